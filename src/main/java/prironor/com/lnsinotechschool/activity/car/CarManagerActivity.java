/*
 * Shows the coach's cars as a server-paged list with pull-to-refresh, load-more, reload after an
 * error, and entry points to a car's detail screen and the add-car screen. Each trigger first sets
 * mCurrentPage and mOprateType and then calls loadCarList. The presenter answers through
 * returnCarListData or showErrorTip, and both read mOprateType to decide whether to replace or
 * append and which status to show. dataListAll collects the cars that have arrived and is indexed
 * by the clicked position. A result code of 1 from either child screen reloads from page 1.
 */
package prironor.com.lnsinotechschool.activity.car;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.car.addnewcar.AddNewCarActivity;
import prironor.com.lnsinotechschool.activity.cardetail.CarDetailActivity;
import prironor.com.lnsinotechschool.adapter.base.DividerGridItemDecoration;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.CarAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * 类 名 称：CarManagerActivity 类 描 述：车辆manage页面
 */
public class CarManagerActivity extends BaseActivity<CarManagerPresenter, CarManagerModel>
        implements CarManagerContract.View, RecycleBaseAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;

    /**
     * Row adapter that receives each page together with the operation type; the RecyclerView
     * itself holds the header/footer wrapper built around it.
     */
    private CarAdapter mAdapter;

    private RecyclerAdapterWithHF adapter;

    private LoadDataLayout loadDataLayout;

    private List<CarBean> dataList = new ArrayList<>();

    /**
     * Cleared on every successful refresh or first load and appended to on load-more, so click
     * positions resolve against it.
     */
    private List<CarBean> dataListAll = new ArrayList<>();

    /**
     * Page to request next; reset to 1 by refresh, reload and the initial load, and advanced only
     * when a non-empty page arrives.
     */
    private int mCurrentPage = 1;

    // 1：刷新，2：加载更多，3：首次加载
    private int mOprateType = InitView.OPERATEFIRST;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carlist_layout;
    }

    @Override
    public void initView() {
        // 初始化头部
        initToolbar("教练车辆", null);
        initRightBtn("新增车辆", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen opens only after this check passes, from onVerifySucceed.
                verifyPermission("28");
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        ptrClassicFrameLayout = (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        loadDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);

        mAdapter = new CarAdapter(this, dataList, R.layout.list_car_item);
        adapter = new RecyclerAdapterWithHF(mAdapter);
        // Must run after both adapters exist, since it installs the wrapper and registers the
        // click listener on mAdapter.
        setListData();

        // 下拉刷新
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at page 1 with the refresh type makes the reply replace the list
                // instead of extending it.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadCarList();
            }
        });

        // 上滑加载
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more keeps the page advanced by the last successful load.
                mOprateType = InitView.OPERATEPULL;
                loadCarList();
            }
        });

        // 服务器异常，重新加载
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                // Puts the layout back into the same status the initial load uses before retrying.
                loadDataLayout.setStatus(10);
                loadCarList();

            }
        });

        // mOprateType still holds its first-load value here, so the first reply replaces the
        // (empty) list.
        loadDataLayout.setStatus(10);
        mCurrentPage = 1;
        loadCarList();
    }

    /**
     * 加载车辆数据
     */
    private void loadCarList() {

        // Area, district and school ids come from preferences, falling back to empty strings;
        // paging is on with 10 per page, so after two successful loads mCurrentPage is 3 and the
        // third page of 10 is asked for.
        HashMap<String, String> map = new HashMap<>();
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("licnum", "");
        map.put("isPage", "1");
        map.put("pageSize", "10");
        map.put("currentPage", String.valueOf(mCurrentPage));
        mPresenter.getCarList(mContext, map);

    }

    @Override
    public void returnCarListData(List<CarBean> list) {

        // A null list and an empty list are handled alike; only a non-empty page moves
        // mCurrentPage on, so a load-more that finds nothing asks for the same page again next
        // time.
        if (null != list && list.size() > 0) {
            mCurrentPage++;
            // Only load-more keeps the earlier cars; refresh and first load start dataListAll
            // over.
            if (mOprateType != InitView.OPERATEPULL) {
                dataListAll.clear();
            }
            loadDataLayout.setStatus(11);
            dataListAll.addAll(list);
            // Only the new page is passed, and the type tells the adapter whether to replace or
            // append.
            mAdapter.changeDataByType(list, mOprateType);
        } else {
            // An empty first load or refresh switches to the empty status, while an empty
            // load-more leaves the list in place and just shows a toast.
            if (mOprateType != InitView.OPERATEPULL) {
                loadDataLayout.setStatus(12);
            } else {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        // Called for every outcome with the type that started the request.
        resetStatus(mOprateType);

    }

    @Override
    public void showLoading(String info) {
        showProgressInfo(info);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        // The model sends an empty message on HTTP failure, so no toast appears in that case.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(this, msg, true).show();
        }
        // After a failed load-more the loaded cars stay visible and mCurrentPage is unchanged, so
        // the next attempt requests the same page.
        if (mOprateType != InitView.OPERATEPULL) loadDataLayout.setStatus(13);
        resetStatus(mOprateType);
    }

    private void setListData() {
        LinearLayoutManager layoutManage = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManage);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mRecyclerView.setAdapter(adapter);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.requestFocus();
    }

    /**
     * 进入教练车辆详细信息列表
     */
    @Override
    public void onItemClickListener(int position, Object data) {
        Intent intent = new Intent(this, CarDetailActivity.class);
        // The position indexes dataListAll, which therefore has to stay in step with the rows the
        // adapter shows.
        intent.putExtra("carInfo", dataListAll.get(position));
        intent.putExtra("carId", dataListAll.get(position).getTCO_LICNUM());
        intent.putExtra("carNumber", dataListAll.get(position).getTCO_CARNUM());
        intent.putExtra("id", dataListAll.get(position).getTCO_ID());
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens are started with request code 1, so a result code of 1 from either
        // reloads the list from the first page.
        if (requestCode == 1 && resultCode == 1) {
            loadDataLayout.setStatus(10);
            mCurrentPage = 1;
            mOprateType = InitView.OPERATEFRESH;
            loadCarList();
        }
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        Intent intent1 = new Intent(this, AddNewCarActivity.class);
        // Request code 1 lets onActivityResult refresh the list when the add screen returns result
        // code 1.
        startActivityForResult(intent1,1);
    }
}
