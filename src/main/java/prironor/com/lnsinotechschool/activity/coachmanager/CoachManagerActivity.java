/*
 * Shows a list of coaches and lets the user refresh it, load more, retry after a failure, open a
 * coach's details or start adding a coach. Every trigger runs loadCoachList, which builds the
 * request from stored preferences and asks the presenter; the presenter answers through
 * returnCoachListData or showErrorTip. mOprateType records which trigger started the current
 * request so those callbacks can reset the matching state. The activity also listens on the event
 * bus from initView until onDestroy and reloads on each LoadEvent.
 */
package prironor.com.lnsinotechschool.activity.coachmanager;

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

import prironor.com.lnsinotechschool.activity.coachdetail.coachdetail.CoachDetailActivity;
import prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach.AddNewCoachActivity;
import prironor.com.lnsinotechschool.adapter.item.CoachAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.event.BusManager;
import prironor.com.lnsinotechschool.event.item.LoadEvent;
import prironor.com.lnsinotechschool.event.item.Subscribe;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * 教练管理
 */

public class CoachManagerActivity extends BaseActivity<CoachManagerPresenter, CoachManagerModel> implements CoachManagerContract.View {

    private LoadDataLayout loadDataLayout;
    private RecyclerView mRecyclerView;
    private CoachAdapter mAdapter;
    private RecyclerAdapterWithHF adapter;
    private List<CoachBean> mBeanList = new ArrayList<>();
    /**
     * Set back to 1 on refresh, but loadCoachList does not send it, so it has no effect on which
     * coaches are requested.
     */
    private int mCurrentPage = 1;
    /**
     * Starts as OPERATEFIRST and is overwritten by refresh and load more; reload and bus events
     * leave the last value in place.
     */
    private int mOprateType = InitView.OPERATEFIRST;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coachmanager_layout;
    }

    @Override
    public void initView() {
        initToolbar("教练管理", null);
        initRightBtn("新增教练", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CoachManagerActivity.this, AddNewCoachActivity.class));
            }
        });
        // ptrClassicFrameLayout is an inherited field and must be assigned before the refresh and
        // load-more handlers below are attached to it.
        ptrClassicFrameLayout = (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        // The adapter is built over mBeanList itself, so returnCoachListData refills that same
        // list rather than swapping in a new one.
        mAdapter = new CoachAdapter(this, mBeanList, R.layout.list_student_item);
        adapter = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF recyclerAdapterWithHF, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(CoachManagerActivity.this, CoachDetailActivity.class);
                // The position indexes mBeanList directly, which is the list the adapter holds.
                intent.putExtra("coachInfo", mBeanList.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        mRecyclerView.requestFocus();

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks the request as a refresh so that resetStatus receives OPERATEFRESH when
                // the answer arrives.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadCoachList();
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load more sends the same full request as a refresh, and the result replaces
                // mBeanList rather than being appended.
                mOprateType = InitView.OPERATEPULL;
                loadCoachList();
            }
        });

        loadDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int vid) {
                // Reload keeps the previous mOprateType, so a retry after a failed load more is
                // still treated as load more.
                loadDataLayout.setStatus(10);
                loadCoachList();
            }
        });
        // The presenter dismisses this progress through stopLoading on both success and failure.
        showLoading("请稍后…");
        loadCoachList();
        // Registered after the first request is issued, so no LoadEvent can start a request before
        // it.
        BusManager.getBus().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadCoachList() {
        HashMap<String, String> map = new HashMap<>();
        // dqbh, qxbh and schoolId come from preferences and default to empty strings; name, idcard
        // and mobile are always sent empty.
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("name", "");
        map.put("idcard", "");
        map.put("mobile", "");
        mPresenter.getCoachList(mContext, map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Override
    public void returnCoachListData(List<CoachBean> datas) {
        // The pull or load-more state is reset first, whether or not any data came back.
        resetStatus(mOprateType);
        // A null or empty answer sets status 12 and leaves mBeanList untouched; for example, an
        // empty refresh after three coaches were shown keeps those three rows in the adapter.
        if (datas != null && datas.size() > 0) {
            loadDataLayout.setStatus(11);
            mBeanList.clear();
            mBeanList.addAll(datas);
            mAdapter.setDatas(mBeanList);
        } else {
            loadDataLayout.setStatus(12);
        }
    }

    @Override
    public void showLoading(String content) {
        showProgressInfo(content);
    }

    @Override
    public void stopLoading() {
        dismissProgress();
    }

    @Override
    public void showErrorTip(String errortip) {
        // Empty messages, such as the one sent on a transport failure, show no toast.
        if (!TextUtils.isEmpty(errortip)) {
            ToastUtils.makeText(mContext, errortip, true).show();
        }
        // A failed load more keeps the current list visible instead of switching the layout to
        // status 13.
        if (mOprateType != InitView.OPERATEPULL) {
            loadDataLayout.setStatus(13);
        }
        resetStatus(mOprateType);
    }

    @Subscribe
    public void onLoadEvent(LoadEvent event) {
        loadCoachList();
    }
}
