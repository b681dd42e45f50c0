/*
 * Shows a paged list of student drop-out records and lets the user narrow it with search filters.
 * initView wires pull-to-refresh, load-more and reload to loadDropList, then fetches page 1. Each
 * fetch builds request params from mCurrentPage and the four filter fields and hands them to the
 * presenter, which answers through returnDropListData or showErrorTip. mOprateType is set before
 * every fetch and tells those handlers whether to replace or append rows and which status to show.
 * Confirming the search dialog, or coming back from RegisterActivity with result code 1, restarts
 * at page 1 with the current filters.
 */
package prironor.com.lnsinotechschool.activity.applydrop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import prironor.com.lnsinotechschool.activity.applydrop.register.RegisterActivity;
import prironor.com.lnsinotechschool.adapter.item.DropAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.DropBean;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class ApplyDropActivity extends BaseActivity<ApplyDropPresenter, ApplyDropModel> implements ApplyDropContract.View {

    private RecyclerView mRecyclerView;

    /**
     * Rows handed to DropAdapter. returnDropListData clears it before any load that is not a
     * load-more, then passes the new page to changeDataByType.
     */
    private List<DropBean> mBeanList = new ArrayList<>();
    private DropAdapter mAdapter;
    /**
     * Wraps mAdapter. This wrapper, not mAdapter, is the adapter attached to the RecyclerView.
     */
    private RecyclerAdapterWithHF adapter;

    /**
     * The next page to request. It only advances when a page comes back with at least one row, so
     * an empty or failed load-more asks for the same page again next time.
     */
    private int mCurrentPage = 1;//当前第几页
    /**
     * The reply handlers read whatever value this holds when the reply arrives, not the value it
     * had when the request was sent.
     */
    private int mOprateType = InitView.OPERATEFIRST;//1刷新  2加载更多  3其他情况

    private LoadDataLayout mDatalayout;

    private Button registerBt;

    private TextView tvTextRight;

    /**
     * The filters start as empty strings, so every request sends all four keys. They stay set
     * across refreshes until the search dialog replaces them.
     */
    private String mStuName = "";
    private String mIdCard = "";
    private String mStartTime = "";
    private String mEndTime = "";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applydrop_layout;
    }

    @Override
    public void initView() {
        initToolbar("退学登记", null);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        registerBt = (Button) findViewById(R.id.registerBt);
        mDatalayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        ptrClassicFrameLayout = (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        tvTextRight = (TextView) findViewById(R.id.txtRight);

        tvTextRight.setOnClickListener(this);
        tvTextRight.setText("搜索");
        registerBt.setOnClickListener(this);

        // The register button is shown only when the stored userType is exactly "1". A missing
        // value falls back to "" and hides it.
        PreferencesUtils preferencesUtils = new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        String userType = preferencesUtils.getString("userType", "");
        if(TextUtils.equals("1", userType)){
            registerBt.setVisibility(View.VISIBLE);
        }else{
            registerBt.setVisibility(View.GONE);
        }

        // Creates mAdapter, which returnDropListData uses, so this runs before any load is
        // started.
        setListData();

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down restarts at page 1 in refresh mode, so the reply replaces the list
                // instead of adding to it.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadDropList();
            }
        });

        // 上拉加载更多
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more leaves mCurrentPage alone, so it asks for the page after the last one
                // that returned rows.
                mOprateType = InitView.OPERATEPULL;
                loadDropList();
            }
        });

        mDatalayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                // Status 10 is set before the request. The reply later moves it to 11, 12 or 13.
                mDatalayout.setStatus(10);
                loadDropList();
            }
        });

        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        mDatalayout.setStatus(10);
        loadDropList();
    }

    /**
     * Always asks for 10 rows per page. The user id comes from the stored login info, and the
     * reply arrives asynchronously through the presenter.
     */
    private void loadDropList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("isPage", "1");
        params.put("pageSize", "10");
        params.put("currentPage", String.valueOf(mCurrentPage));
        params.put("userId", preferencesUtils.getString("id", ""));

        params.put("name", mStuName);
        params.put("idcard", mIdCard);
        params.put("startTime", mStartTime);
        params.put("endTime", mEndTime);
        mPresenter.getDropList(mContext, params);
    }

    private void setListData() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new DropAdapter(this, mBeanList, R.layout.activity_apply_dropout_listitem);
        adapter = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapter);
        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {
            }
        });
        mRecyclerView.requestFocus();
    }

    @Override
    public void returnDropListData(List<DropBean> mDetail) {
        // Example: a refresh returns 10 rows for page 1, so mCurrentPage becomes 2 and the list is
        // replaced. A following load-more that returns no rows only shows a toast, and
        // mCurrentPage stays 2.
        if(mDetail != null && mDetail.size() > 0){
            mCurrentPage++;
            if(mOprateType != InitView.OPERATEPULL){
                mBeanList.clear();
            }
            mDatalayout.setStatus(11);
            mAdapter.changeDataByType(mDetail, mOprateType);
        }else{
            if(mOprateType != InitView.OPERATEPULL){
                // An empty first page sets status 12, while an empty load-more keeps the rows
                // already shown.
                mDatalayout.setStatus(12);
            }else{
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        // Runs on both branches with the current mode.
        resetStatus(mOprateType);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Empty messages, such as the model's "" for HTTP failures, show no toast. Any failure
        // outside load-more shows the retry status, and the refresh state is reset.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(mContext, msg, true).show();
        }
        if (mOprateType != InitView.OPERATEPULL) {
            mDatalayout.setStatus(13);
        }
        resetStatus(mOprateType);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.registerBt:
                // Code "1103" goes to verifyPermission, and RegisterActivity opens only through
                // onVerifySucceed.
                verifyPermission("1103");
                break;
            case R.id.txtRight:
                // Unlike reload, this path does not set status 10 before loading.
                StudentQuitFragment.newInstance(getSupportFragmentManager(), new StudentQuitFragment.OnQueryListener() {
                    @Override
                    public void onInteractionConfirm(String stuName, String idCard, String startTime, String endTime) {
                        mStuName = stuName;
                        mIdCard = idCard;
                        mStartTime = startTime;
                        mEndTime = endTime;

                        mCurrentPage = 1;
                        mOprateType = InitView.OPERATEFRESH;
                        loadDropList();
                    }
                });
                break;
        }
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, RegisterActivity.class), 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves the list as it is.
        if (requestCode == 1 && resultCode == 1) {
            mCurrentPage = 1;
            mOprateType = InitView.OPERATEFRESH;
            loadDropList();
        }
    }
}
