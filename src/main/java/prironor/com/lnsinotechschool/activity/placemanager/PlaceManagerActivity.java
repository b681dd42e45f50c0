/*
 * Shows a paged, pull-to-refresh list of training places. Every load goes through onLoadPlace,
 * which builds the query from stored preferences and the current page and hands it to the
 * presenter. The presenter later answers with onLoadPlaceSucceed or onLoadPlaceFailed. First
 * start, pull-down, reload and a return from the add screen all restart at page 1 in refresh mode,
 * while load-more keeps the page and appends. The 新增 button checks a permission first, and the add
 * screen is only opened from onVerifySucceed.
 */
package prironor.com.lnsinotechschool.activity.placemanager;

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

import prironor.com.lnsinotechschool.activity.placemanager.addplace.AddPlaceActivity;
import prironor.com.lnsinotechschool.adapter.item.PlaceAdapter;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.model.PlaceInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/**
 * 训练场地管理
 */
public class PlaceManagerActivity extends MVPBaseActivity<PlaceManagerContract.View, PlaceManagerPresenter>
        implements PlaceManagerContract.View {

    private RecyclerView mRecyclerView;
    private LoadDataLayout dataLayout;
    private PlaceAdapter mAdapter;
    private RecyclerAdapterWithHF adapter;
    /**
     * Mode of the request in flight. It is set before each onLoadPlace call, and both result
     * callbacks read it to choose between replacing and appending.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Next page to request, starting at 1; it only advances when a page comes back non-empty.
     */
    private int mCurrentPage = 1;
    /**
     * Backing list given to PlaceAdapter when the adapter is built.
     */
    private List<PlaceInfo> mPlaceInfo = new ArrayList<>();
    /**
     * Every place loaded since the last refresh, in arrival order; item clicks index into it by
     * adapter position.
     */
    private List<PlaceInfo> mPlaceInfoAll = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placemanager_layout);
        initViews();
        initValues();
    }

    private void initViews() {
        initTitle("训练场地");
        initRightBtn("新增", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyPermission("2042");
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.pulltorefresh_frame);
        dataLayout = (LoadDataLayout) findViewById(R.id.dataLoadlayout);
    }

    private void initValues() {
        mAdapter = new PlaceAdapter(getContext(), mPlaceInfo, R.layout.listitem_place_layout);
        // Clicks are registered on this wrapper rather than on PlaceAdapter.
        adapter = new RecyclerAdapterWithHF(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-down restarts from page 1 so that the result replaces the list.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadPlace();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more leaves mCurrentPage as is, because it already points past the last
                // page received.
                mOprateType = InitView.OPERATEPULL;
                onLoadPlace();
            }
        });
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int what) {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                dataLayout.setStatus(10);
                onLoadPlace();
            }
        });
        adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                Intent intent = new Intent(PlaceManagerActivity.this, PlaceManagerDetailActivity.class);
                // The place is looked up in mPlaceInfoAll and sent as a Serializable extra under
                // the key info, which PlaceManagerDetailActivity reads back.
                intent.putExtra("info", mPlaceInfoAll.get(position));
                startActivity(intent);
            }
        });
        // The first load at startup uses the same refresh setup as the reload listener.
        dataLayout.setStatus(10);
        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        onLoadPlace();
    }

    private void onLoadPlace() {
        HashMap<String, String> map = new HashMap<>();
        // Filters come from stored preferences, and a missing key is sent as an empty string; name
        // is always sent empty.
        map.put("userId", preferencesUtils.getString("id", ""));
        map.put("name", "");
        map.put("dqbh", preferencesUtils.getString("dqbh", ""));
        map.put("qxbh", preferencesUtils.getString("qxbh", ""));
        map.put("schoolId", preferencesUtils.getString("schoolId", ""));
        map.put("isPage", "1");
        map.put("pageSize", "10");
        // Example: after a first page of 10 arrives, mCurrentPage is 2, so load-more sends
        // currentPage=2 with pageSize=10.
        map.put("currentPage", String.valueOf(mCurrentPage));
        mPresenter.onLoadPlace(map);
    }

    @Override
    public void onLoadPlaceSucceed(List<PlaceInfo> infoList) {
        // A null or empty list counts as no more data, not as a failure, and the page number stays
        // unchanged.
        if (infoList != null && infoList.size() > 0) {
            mCurrentPage++;
            // Any mode other than load-more replaces the accumulated list before the new page is
            // added.
            if (InitView.OPERATEPULL != mOprateType) {
                mPlaceInfoAll.clear();
            }
            dataLayout.setStatus(11);
            mPlaceInfoAll.addAll(infoList);
            mAdapter.changeDataByType(infoList, mOprateType);
        } else {
            // 没数据
            if (InitView.OPERATEPULL != mOprateType) {
                // Status 12 is only set for a refresh that returned nothing; an empty load-more
                // shows a toast instead.
                dataLayout.setStatus(12);
            } else {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        // resetStatus receives the current mode on both the data and no-data branches.
        resetStatus(mOprateType);
    }

    @Override
    public void onLoadPlaceFailed(String msg) {
        // An empty message, such as the one the model sends on an HTTP failure, shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
        if (InitView.OPERATEPULL != mOprateType) {
            // Status 13 is only set when nothing has loaded yet, so on a failed refresh the
            // earlier rows stay visible.
            if (0 == mPlaceInfoAll.size()) {
                dataLayout.setStatus(13);
            }
        }
        resetStatus(mOprateType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in onVerifySucceed; result code 1 from the add
        // screen triggers a full reload from page 1.
        if (requestCode == 1 && resultCode == 1) {
            dataLayout.setStatus(10);
            mCurrentPage = 1;
            mOprateType = InitView.OPERATEFRESH;
            onLoadPlace();
        }
    }

    /**
     * 验证权限成功回调
     */
    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // Opened with request code 1 so that onActivityResult can recognise the return from the
        // add screen.
        startActivityForResult(new Intent(this, AddPlaceActivity.class), 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
