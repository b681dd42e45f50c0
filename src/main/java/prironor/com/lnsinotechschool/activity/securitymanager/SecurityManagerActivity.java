/*
 * Shows the school's security staff as a vertical list with a letter side bar. On start, and on
 * each reload request, it shows a progress dialog and asks the presenter for the list, sending
 * region and school keys read from preferences. The presenter dismisses the progress and hands the
 * result to returnSecurityListData, which fills mBeanList and binds it to the adapter. Touching a
 * side-bar letter scrolls to the first matching entry, and tapping an entry opens its detail
 * screen.
 */
package prironor.com.lnsinotechschool.activity.securitymanager;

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

import prironor.com.lnsinotechschool.activity.SecurityDetailActivity;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.SecurityAdapter;
import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.model.SecurityBean;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * 安全员管理页面
 */
public class SecurityManagerActivity extends BaseActivity<SecurityPresenter, SecurityModel>
        implements SecurityContract.View, RecycleBaseAdapter.OnItemClickListener, OnQuickSideBarTouchListener {

    private SecurityAdapter adapter;

    private QuickSideBarTipsView mQuickSideBarTipsView;
    private QuickSideBarView mQuickSideBarView;
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with the adapter. Side-bar scrolling and item clicks read it by index,
     * so positions in the view match indexes here.
     */
    private List<SecurityBean> mBeanList = new ArrayList<>();
    private LoadDataLayout loadDataLayout;//空数据页面

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_manager_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initToolbar("安全员", null);
        mRecyclerView = findViewById(R.id.recycle_view);
        mQuickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        mQuickSideBarView = findViewById(R.id.quickSideBarView);
        loadDataLayout = findViewById(R.id.dataLoadlayout);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                showLoading("请稍后…");
                loadSecurityList();
            }
        });
        showLoading("请稍后…");
        loadSecurityList();
    }

    /**
     * Builds the request from the stored dqbh, qxbh and schoolId values, each defaulting to an
     * empty string when no preference is stored; the name, idcard and mobile filters are always
     * sent empty.
     */
    private void loadSecurityList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dqbh", preferencesUtils.getString("dqbh", ""));
        params.put("qxbh", preferencesUtils.getString("qxbh", ""));
        params.put("schoolId", preferencesUtils.getString("schoolId", ""));
        params.put("name", "");//安全员名字 可以空
        params.put("idcard", "");//安全员身份证
        params.put("mobile", "");//电话
        mPresenter.getSecurityList(mContext, params);
    }

    @Override
    public void returnSecurityListData(List<SecurityBean> beanList) {
        // A null or empty result only changes the layout status and leaves mBeanList and the
        // adapter untouched; a non-empty result is appended to mBeanList before binding.
        if (beanList != null && beanList.size() > 0) {
            loadDataLayout.setStatus(11);
            mBeanList.addAll(beanList);
            setListData();
        } else {
            loadDataLayout.setStatus(12);
        }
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
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.makeText(this, msg, true).show();
        }
    }

    private void setListData() {
        mQuickSideBarView.setOnQuickSideBarTouchListener(this);

        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is created once around mBeanList; later calls hand it the list again through
        // setDatas instead of building a new adapter.
        if (adapter == null) {
            adapter = new SecurityAdapter(this, mBeanList, R.layout.list_student_item);
        } else {
            adapter.setDatas(mBeanList);
        }

        //添加 Decoration
        final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        mRecyclerView.addItemDecoration(decoration);
        //设置适配器
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        mRecyclerView.requestFocus();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        mQuickSideBarTipsView.setText(letter, position, y);
        // Linear scan for the first entry whose getZM() text starts with the touched letter, which
        // is then scrolled to the top with zero offset. Example: ZM values A, B, B, C and letter B
        // scroll to index 1; a letter with no match leaves the list where it is.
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
    public void onItemClickListener(int position, Object bean) {
        Intent intent = new Intent(this, SecurityDetailActivity.class);
        // position indexes mBeanList directly, which holds because the adapter was built on that
        // same list; the chosen SecurityBean travels to the detail screen as the securityInfo
        // extra.
        intent.putExtra("securityInfo", mBeanList.get(position));
        startActivity(intent);
    }
}
