/*
 * Shows a coach's student evaluations in a paged list with pull-to-refresh and load-more. First
 * load, pull-down refresh, reload from the status layout and load-more all call loadCoachEva,
 * which sends the current page to the presenter. The presenter answers through
 * onLoadCoachEvaSucceed or onLoadCoachEvaFailed. mOprateType records which trigger started the
 * request, so the answer can replace or append rows. mCurrentPage advances only when a page comes
 * back with rows.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.item.CoachEvaAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.model.HoursEvaBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class CoachEvaluateActivity extends MVPBaseActivity<CoachEvaluateContract.View, CoachEvaluatePresenter> implements CoachEvaluateContract.View {


    private RecyclerView mRecyclerView;
    private LoadDataLayout dataLayout;
    private CoachEvaAdapter mAdapter;
    /**
     * Set by each trigger before it requests. It stays at the first-load type until the user
     * refreshes or loads more.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * One-based page to request next. It is reset to 1 on refresh or reload and is raised by one
     * after each page that has rows.
     */
    private int mCurrentPage = 1;
    /**
     * Holds only the most recent non-empty page.
     */
    private List<HoursEvaBean> mBean = new ArrayList<>();
    /**
     * Holds every row shown so far. Its size decides whether a failed load switches the layout to
     * status 13.
     */
    private List<HoursEvaBean> mBeanAll = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_eva_layout);
        initViews();
        initValues();
    }

    private void initViews() {
        initTitle("学员评价");
        ptrClassicFrameLayout = (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcvListView);
        dataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
    }

    private void initValues() {
        // The adapter starts empty and is filled only through changeDataByType.
        mAdapter = new CoachEvaAdapter(getContext(), new ArrayList<HoursEvaBean>(), R.layout.item_coach_eva_adapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadCoachEva();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The page number is left as is because it already points past the last loaded
                // page. For example, after pages 1 and 2 load, mCurrentPage is 3.
                mOprateType = InitView.OPERATEPULL;//加载更多
                loadCoachEva();
            }
        });
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                // Like the first load below, a reload sets status 10 before requesting.
                dataLayout.setStatus(10);
                loadCoachEva();
            }
        });
        dataLayout.setStatus(10);
        loadCoachEva();
    }

    private void loadCoachEva() {
        Map<String, String> params = new HashMap<>();
        params.put("stuId", "");
        params.put("classId", "");
        // The coach id comes from the launching intent's "id" extra, while stuId and classId are
        // sent empty. Each page asks for 10 rows.
        params.put("coachId", getIntent().getStringExtra("id"));
        params.put("isPage", "1");
        params.put("pageSize", "10");
        params.put("currentPage", String.valueOf(mCurrentPage));
        mPresenter.onLoadCoachEva(params);
    }

    @Override
    public void onLoadCoachEvaSucceed(List<HoursEvaBean> results) {
        if (results != null && results.size() > 0) {
            // The page counter moves only on a non-empty reply. An empty load-more therefore asks
            // for the same page again next time.
            mCurrentPage++;
            mBean.clear();
            dataLayout.setStatus(11);
            mBean.addAll(results);
            // The adapter gets the operation type with the rows, so it can tell a replace from an
            // append.
            mAdapter.changeDataByType(results, mOprateType);
            // A first load or refresh replaces the running total, and a load-more appends to it.
            // For example, a refresh returning 10 rows and then a load-more returning 4 leave 14
            // rows in mBeanAll, with mCurrentPage at 3.
            if (mOprateType != InitView.OPERATEPULL) {
                mBeanAll.clear();
                mBeanAll.addAll(mBean);
            } else {
                mBeanAll.addAll(mBean);
            }
        } else {
            if (mOprateType != InitView.OPERATEPULL) {// 刷新时没有数据
                mBeanAll.clear();
                dataLayout.setStatus(12);
            } else {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        // Called on every success path with the type that started the request.
        resetStatus(mOprateType);
    }

    @Override
    public void onLoadCoachEvaFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
        // Status 13 is shown only when a first load or refresh fails with nothing loaded. A failed
        // load-more, or a failed refresh while earlier rows exist, keeps the current list on
        // screen.
        if (mOprateType != InitView.OPERATEPULL && mBeanAll.size() == 0)
            dataLayout.setStatus(13);
        resetStatus(mOprateType);

    }
}
