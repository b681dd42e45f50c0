/*
 * Lists theory rooms page by page with pull-to-refresh, load-more, a filter dialog and an add
 * button, sending requests to SchoolroomPresenter through SchoolroomContract. Every load path
 * first sets mCurrentPage and mOprateType and then calls onLoadSchoolRoom. That method builds the
 * request map from stored login values, the current filters and the page number. Results return in
 * onLoadSucceed or onLoadFailed, which read mOprateType to decide whether rows are replaced or
 * appended. mBeanAll mirrors the adapter's rows so that item clicks can look up the tapped bean by
 * position.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.picker.bean.DividerItemDecoration;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class SchoolroomActivity extends MVPBaseActivity<SchoolroomContract.View, SchoolroomPresenter> implements SchoolroomContract.View, FilterDialogFragment.OnSelectedResultListener
{
    private Toolbar toolbar;
    private TextView tv_toolbar, txtRight;
    private Button filterSchoolRoom;
    private RecyclerView mRecyclerView;
    private SchoolRoomAdapter mAdapter;
    private RecyclerAdapterWithHF adapter;
    private LoadDataLayout dataLayout;
    /**
     * Tells onLoadSucceed and onLoadFailed which kind of load is in flight; load-more is the only
     * type that keeps the existing rows.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Next page to request, starting at 1; it moves forward only when a reply contains rows.
     */
    private int mCurrentPage = 1;
    /**
     * Holds every row shown, in adapter order, for the item click handler; it is cleared for any
     * result that is not load-more and appended to for load-more.
     */
    private List<SchoolRoomBean> mBeanAll = new ArrayList<>();
    /**
     * Filters reported by the filter dialog; they stay empty until the dialog reports a selection
     * and are then sent with every later request, refreshes included.
     */
    private String schoolType = "";
    private String auditStatus = "";

    @Override   
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_room);
        initViews();
        initValues();
    }

    private void initViews()
    {
        tv_toolbar = (TextView) findViewById(R.id.tv_toolbar);
        txtRight = (TextView) findViewById(R.id.txtRight);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        filterSchoolRoom = (Button) findViewById(R.id.common_title_add_pic_btn);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        final LinearLayoutManager manager = new LinearLayoutManager(this);   
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        ptrClassicFrameLayout = (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        dataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override   
            public void onClick(View v)
            {
                finish();
            }
        });
        tv_toolbar.setText("理论教室");
        txtRight.setText("新增");
        filterSchoolRoom.setVisibility(View.VISIBLE);
        filterSchoolRoom.setText("刷选");
        filterSchoolRoom.setBackgroundResource(R.color.transparent);
    }

    public void initValues()
    {
        //初始化网格
        mAdapter = new SchoolRoomAdapter(getContext(), new ArrayList<SchoolRoomBean>(), R.layout.item_school_room);
        adapter = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener()
        {
            @Override   
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position)
            {
                // Rows whose audit status is "0" only show a toast; any other status opens the
                // detail screen with the bean as the "info" extra.
                if (TextUtils.equals("0", mBeanAll.get(position).getTR_AUDIT_STATUS()))
                {
                    MiaxisUtils.showToast("待审核状态，无法操作！");
                } else
                {
                    Intent intent = new Intent(SchoolroomActivity.this, SchoolRoomDetailActivity.class);
                    intent.putExtra("info", mBeanAll.get(position));
                    startActivity(intent);
                }
            }
        });
        //添加下拉刷新的功能
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler()
        {
            @Override   
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // Refresh restarts from page 1 so that the reply replaces the list instead of
                // being appended to it.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadSchoolRoom();
            }
        });
        //添加上拉加载的功能
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override   
            public void loadMore()
            {
                // Load-more leaves mCurrentPage alone, because it already points past the last
                // page that returned rows.
                mOprateType = InitView.OPERATEPULL;
                onLoadSchoolRoom();
            }
        });
        // Status 10 is set before the first load and again before each retry, filter change and
        // post-add reload; onLoadSucceed later sets 11 or 12.
        dataLayout.setStatus(10);
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener()
        {
            @Override   
            public void onReload(View v, int status)
            {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                dataLayout.setStatus(10);
                onLoadSchoolRoom();
            }
        });
        //初始化数据
        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        onLoadSchoolRoom();
        txtRight.setOnClickListener(new View.OnClickListener()
        {
            @Override   
            public void onClick(View v)
            {
                Intent intent = new Intent(SchoolroomActivity.this, AddSchoolRoomActivity.class);
                // Request code 3 is matched in onActivityResult to reload the list after a room is
                // added.
                startActivityForResult(intent, 3);
            }
        });
        filterSchoolRoom.setOnClickListener(new View.OnClickListener()
        {
            @Override   
            public void onClick(View v)
            {
                FilterDialogFragment.newInstance(getSupportFragmentManager());
            }
        });
    }

    @Override   
    public void onSuccess(String schoolType, String auditStatus)
    {
        // New filters apply from page 1, so the list reloads as a refresh and the filtered rows
        // replace the old ones.
        this.schoolType = schoolType;
        this.auditStatus = auditStatus;
        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        dataLayout.setStatus(10);
        onLoadSchoolRoom();
    }

    private void onLoadSchoolRoom()
    {
        PreferencesUtils utils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        Map<String, String> map = new HashMap<>();
        map.put("userId", utils.getString("id", ""));//用户id
        map.put("trName", "");//理论教室名称
        map.put("schoolId", utils.getString("schoolId", ""));//所属学校
        map.put("dqbh", utils.getString("dqbh", ""));//地区编号
        map.put("qxbh", utils.getString("qxbh", ""));//区县编号
        map.put("trAddress", "");//理论教室地址
        map.put("type", schoolType);//类型 1：理论教室  2：模拟训练教学室   3：通用 4 教具教室
        map.put("auditStatus", auditStatus);//审核状态
        // Pages are requested 10 rows at a time, numbered by mCurrentPage.
        map.put("isPage", "1");//是否分页
        map.put("pageSize", "10");//每页大小
        map.put("currentPage", String.valueOf(mCurrentPage));//当前页
        mPresenter.onLoadSchoolRoom(map);
    }

    @Override   
    public void onLoadSucceed(List<SchoolRoomBean> info)
    {
        if (info != null && info.size() > 0)
        {
            // Example: the first refresh returns 10 rows, so the page goes from 1 to 2 and the
            // next load-more asks for page 2; if that reply is empty, the page stays at 2.
            mCurrentPage++;
            if (mOprateType != InitView.OPERATEPULL)
            {
                // For any load that is not load-more, mBeanAll is emptied before the new rows are
                // added, and the same rows go to the adapter with the same operation type, which
                // keeps click positions aligned.
                mBeanAll.clear();
            }
            this.dataLayout.setStatus(11);
            mBeanAll.addAll(info);
            mAdapter.changeDataByType(info, mOprateType);
        } else
        {
            // An empty reply on a refresh or first load switches the layout to status 12; on
            // load-more the current rows stay and only a toast appears.
            if (mOprateType != InitView.OPERATEPULL)
            {
                this.dataLayout.setStatus(12);
            } else
            {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        // resetStatus runs after every reply, whether or not it has rows, and receives the
        // operation type of that load.
        resetStatus(mOprateType);
    }

    @Override   
    public void onLoadFailed(String error)
    {
        MiaxisUtils.showToast(error);
        // A failure outside load-more switches to status 12, the same status an empty first page
        // uses; a failed load-more keeps the current rows.
        if (mOprateType != InitView.OPERATEPULL)
        {
            this.dataLayout.setStatus(12);
        }
        resetStatus(mOprateType);
    }

    @Override   
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen triggers a reload, which restarts at page 1.
        if (requestCode == 3 && resultCode == RESULT_OK)
        {
            dataLayout.setStatus(10);
            mCurrentPage = 1;
            mOprateType = InitView.OPERATEFRESH;
            onLoadSchoolRoom();
        }
    }
}
