/*
 * Shows the assessor list in a RecyclerView with sticky letter headers and a letter side bar. The
 * list is reloaded from the server each time the screen resumes or the load layout asks for a
 * reload. loadAssessorList builds the filter map from saved preferences and goes through the
 * presenter, which calls stopLoading and then either returnAssessorListData or showErrorTip.
 * mBeanList is the one list shared by the adapter, the side-bar jump and item clicks, so all three
 * index the same rows.
 */
package prironor.com.lnsinotechschool.activity.assessor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail.AssessorManagerDetailActivity;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.AssessorAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.AssessorBean;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class AssessorManagerActivity extends BaseActivity<AssessorPresenter, AssessorModel> implements AssessorContract.View, RecycleBaseAdapter.OnItemClickListener, OnQuickSideBarTouchListener {

    private RecyclerView mRecyclerView;
    private QuickSideBarTipsView mQuickSideBarTipsView;
    private QuickSideBarView mQuickSideBarView;
    private LoadDataLayout loadDataLayout;
    private AssessorAdapter adapter;
    /**
     * Filled only in returnAssessorListData; the adapter is given this same list object at setup.
     */
    private List<AssessorBean> mBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_assessor_manager_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initToolbar("考核员", null);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        mQuickSideBarTipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);
        mQuickSideBarView = (QuickSideBarView) findViewById(R.id.quickSideBarView);

        // Must run before any load result arrives, because returnAssessorListData uses the adapter
        // built here.
        setListData();

        loadDataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                showLoading("请稍后…");
                loadAssessorList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume also refreshes the list after returning from the detail screen.
        showLoading("请稍后…");
        loadAssessorList();
    }

    @Override
    public void returnAssessorListData(List<AssessorBean> list) {
        // 12: no data, 11: success
        if (list == null || list.size() <= 0) {
            loadDataLayout.setStatus(12);
            return;
        }
        // Clearing and refilling keeps the same list object that the adapter, the side bar and the
        // click handler use.
        mBeanList.clear();
        mBeanList.addAll(list);
        adapter.setDatas(mBeanList);
        loadDataLayout.setStatus(11);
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
        // Blank texts are dropped. The models send an empty string when a request fails, so that
        // case shows no toast and only closes the progress.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(this, msg, true).show();
        }
    }

    private void loadAssessorList() {
        HashMap<String, String> map = new HashMap<>();
        // Region and school values come from saved preferences and fall back to empty strings;
        // name, idcard and mobile are sent empty.
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("name", "");
        map.put("idcard", "");
        map.put("mobile", "");
        mPresenter.getAssessorList(mContext, map);
    }

    private void setListData() {
        mQuickSideBarView.setOnQuickSideBarTouchListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AssessorAdapter(this, mBeanList, R.layout.list_student_item);
        // The decoration draws its headers from the adapter, so the adapter has to supply a header
        // id for each row.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRecyclerView.requestFocus();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        mQuickSideBarTipsView.setText(letter, position, y);
        // Scans from the top for the first row whose getZM value starts with the touched letter,
        // then scrolls that row to the top with offset 0. String.valueOf turns a null value into
        // the text "null" instead of throwing. If no row matches, the list stays where it is.
        for (int i = 0; i < mBeanList.size(); i++) {
            if (String.valueOf(mBeanList.get(i).getZM()).startsWith(letter)) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        mQuickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onItemClickListener(int position, Object book) {
        Intent intent = new Intent(this, AssessorManagerDetailActivity.class);
        // position indexes mBeanList directly, so this relies on the adapter showing that list in
        // the same order.
        intent.putExtra("assessorInfo", mBeanList.get(position));
        startActivity(intent);
    }

}
