/*
 * Shows a paged list of registration sites with pull-to-refresh, load-more and a reload layout,
 * and opens a detail screen when a row is clicked. Each load path sets mOprateType first (refresh
 * paths also reset mCurrentPage to 1) and then calls onLoadRegistationSite, which sends the query
 * through the presenter. The result comes back to onLoadSiteSucceed or onLoadSiteFailed, which
 * read mOprateType to choose between replacing and appending. The add button leads to an add
 * screen started with request code 1, and returning from it triggers a fresh first-page load.
 */
package prironor.com.lnsinotechschool.activity.registationsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.registationsite.addnewregistation.AddNewRegistationActivity;
import prironor.com.lnsinotechschool.adapter.item.RegistationSiteAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.model.SiteInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class RegistationSiteActivity extends MVPBaseActivity<RegistationSiteContract.View, RegistationSitePresenter> implements RegistationSiteContract.View {

    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF adapter;

    private LoadDataLayout dataLayout;

    private RegistationSiteAdapter mAdapter;

    /**
     * Operation type of the request in flight; the result callbacks read it, so it must be set
     * before every load.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Next page to request; it only advances when a page comes back non-empty.
     */
    private int mCurrentPage = 1;
    private List<SiteInfo> mSiteInfo = new ArrayList<>();
    /**
     * Every row loaded since the last refresh; row clicks index into this list, not into
     * mSiteInfo, which the adapter was built on.
     */
    private List<SiteInfo> mSiteInfoAll = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_site_layout);
        initViews();
        initValues();
    }

    private void initViews() {
        initTitle("报名点管理");
        initRightBtn("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is gated by a permission check; the add screen is opened from
                // onVerifySucceed below.
                verifyPermission("1147");
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        // ptrClassicFrameLayout is not declared in this class, so it is an inherited field; it
        // must be bound here before initValues attaches handlers to it.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.pulltorefresh_frame);
        dataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
    }

    private void initValues() {
        mAdapter = new RegistationSiteAdapter(getContext(), mSiteInfo, R.layout.listitem_registationsite_layout);
        // The recycler gets this wrapper, and item clicks are registered on the wrapper rather
        // than on mAdapter.
        adapter = new RecyclerAdapterWithHF(mAdapter);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(RegistationSiteActivity.this, RegisterSiteDetailActivity.class);
                // The click position is looked up in mSiteInfoAll, so that list must stay in step
                // with the rows on screen.
                intent.putExtra("info", mSiteInfoAll.get(position));
                startActivity(intent);
            }
        });

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadRegistationSite();
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // mCurrentPage is left alone because it already points past the last page
                // received.
                mOprateType = InitView.OPERATEPULL;
                onLoadRegistationSite();
            }
        });

        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                dataLayout.setStatus(10);
                onLoadRegistationSite();
            }
        });

        // The first load runs like a refresh of page 1.
        dataLayout.setStatus(10);
        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        onLoadRegistationSite();
    }

    /**
     * Name, address and logout filters go out blank, and paging is on with 10 rows per page, so
     * currentPage chooses which page comes back.
     */
    private void onLoadRegistationSite() {
        HashMap<String, String> values = new HashMap<String, String>();


        values.put("userId", preferencesUtils.getString("id", ""));
        values.put("name", "");
        values.put("dqbh", preferencesUtils.getString("dqbh", ""));
        values.put("qxbh", preferencesUtils.getString("qxbh", ""));
        values.put("schoolId", preferencesUtils.getString("schoolId", ""));
        values.put("address", "");
        values.put("logout", "");
        values.put("isPage", "1");
        values.put("pageSize", "10");
        values.put("currentPage", String.valueOf(mCurrentPage));
        mPresenter.onLoadSites(values);

    }

    @Override
    public void onLoadSiteSucceed(List<SiteInfo> data) {
        if (null != data
                && data.size() > 0) {
            // Example: a refresh sends currentPage 1 and gets 10 rows, so mCurrentPage becomes 2
            // and the next load-more asks for page 2.
            mCurrentPage++;
            // A refresh replaces the held rows; a load-more appends to them.
            if (mOprateType != InitView.OPERATEPULL) {
                mSiteInfoAll.clear();
            }
            dataLayout.setStatus(11);
            mSiteInfoAll.addAll(data);
            mAdapter.changeDataByType(data, mOprateType);

        } else {
            // A null or empty result leaves the page counter unchanged; a refresh sets layout
            // status 12, and a load-more only shows a toast.
            if (mOprateType != InitView.OPERATEPULL) {
                dataLayout.setStatus(12);
            } else {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        resetStatus(mOprateType);
    }

    @Override
    public void onLoadSiteFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
        // A failed refresh sets status 13 only when no rows were loaded before; a failed load-more
        // leaves the layout as it is.
        if (mOprateType != InitView.OPERATEPULL) {
            if (mSiteInfoAll.size() == 0) {
                dataLayout.setStatus(13);
            }
        }
        resetStatus(mOprateType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) { //新增
            if (requestCode == 1) {
                // Whatever the resultCode, returning from the add screen reloads page 1.
                dataLayout.setStatus(10);
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadRegistationSite();
            }
        }
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(new Intent(this, AddNewRegistationActivity.class), 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
