/*
 * Shows one repair status as a paged list in a pull-to-refresh ListView, and opens
 * RepairDetailActivity when a row is tapped. getDeviceRepair builds the request from CurrentPage,
 * coachOutId and status, sends it through DevRepairPresenter, and the answer returns in
 * returnRepairListResult or loadError. OprateType records whether the pending request is a refresh
 * or a load-more, and that decides whether the results replace the rows or are appended to them.
 * CurrentPage moves forward only when a page comes back non-empty, and reLoad restarts at page 1
 * with a new coach filter.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.repairdetail.RepairDetailActivity;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.main.fragment.BaseLazyFragment;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/**
 * 设备报修列表
 */

public class DevRepairListFragment extends BaseLazyFragment implements DevRepairContract.View,AdapterView.OnItemClickListener {
    private PtrFrameLayout ptrClassicFrameLayout;
    /**
     * Any value other than OPERATEPULL, including the starting OPERATEFIRST, is handled as a
     * replace in returnRepairListResult and loadError.
     */
    private int OprateType = InitView.OPERATEFIRST;//1刷新，2加载更多,3,不刷新
    private ListView listView;
    /**
     * One-based number of the next page to request.
     */
    private int CurrentPage = 1;
    private LoadDataLayout dataLayout;
    private DevRepairPresenter mPresenter;
    private DevRepairAdapter mAdapter;
    private String coachOutId = "";
    private String status = "";
    private boolean isPrepare = false;
    /**
     * Holds the same rows, in the same order, as the adapter, so onItemClick can map a list
     * position to its record.
     */
    private List<DevRepairBean> mBean = new ArrayList<>();

    /**
     * The status goes into the arguments so that it is still there when the fragment is recreated;
     * onCreate reads it back.
     */
    public static DevRepairListFragment newInstance(String status){
        DevRepairListFragment fragment = new DevRepairListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_pair_listitem_layout, container, false);
        isPrepare = true;
        lazyLoad();
        ptrClassicFrameLayout = (PtrFrameLayout)rootView.findViewById(R.id.pulltorefresh_frame);
        listView = (ListView) rootView.findViewById(R.id.listView);
        dataLayout = (LoadDataLayout) rootView.findViewById(R.id.dataLoadlayout);
        // A pull-down resets the fragment to page 1 and marks a refresh, so the result replaces
        // the current rows.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                CurrentPage = 1;
                OprateType = InitView.OPERATEFRESH;
                getDeviceRepair();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // CurrentPage already points at the next page, so a load-more request asks for that
            // page without changing it.
            @Override
            public void loadMore() {
                OprateType = InitView.OPERATEPULL;
                getDeviceRepair();
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            status = getArguments().getString("status");
        }
        mPresenter = new DevRepairPresenter(this);
        // The first fetch starts here, with page 1 and an empty coach id.
        getDeviceRepair();
    }

    private void getDeviceRepair() {
        HashMap<String,String> map = new HashMap<>();
        map.put("isPage","1");
        map.put("pageSize","10");
        // With pageSize 10, after two non-empty pages CurrentPage is 3, so the next load-more
        // sends currentPage=3.
        map.put("currentPage",String.valueOf(CurrentPage));
        map.put("coachOutId",coachOutId);
        map.put("status",status);
        // Only the status "0" tab passes true, and that value reaches the model's loading
        // argument.
        if ("0".equals(status)) {
            mPresenter.getRepairData(getContext(),map,true);
        }else {
            mPresenter.getRepairData(getContext(),map,false);
        }

    }

    @Override
    public void returnRepairListResult(List<DevRepairBean> list) {

        // An empty list on page 1 sets status 12. An empty list on a later page changes neither
        // the status nor CurrentPage, so the next load-more asks for the same page again.
        if (list.size() > 0) {
            CurrentPage++;
            dataLayout.setStatus(11);
        } else if (list.size() <= 0 && CurrentPage == 1) {
            dataLayout.setStatus(12);
        }
        if (mAdapter == null){
            mAdapter = new DevRepairAdapter(getContext(),R.layout.item_dev_repair);
        }
        // Refresh and first load clear mBean and refill it, then switch load-more back on; a
        // load-more appends only the new rows to both mBean and the adapter.
        if (OprateType != InitView.OPERATEPULL) {
            mBean.clear();
            mBean.addAll(list);
            mAdapter.appendList(mBean, OprateType);
            ptrClassicFrameLayout.refreshComplete();
            ptrClassicFrameLayout.setLoadMoreEnable(true);
        } else {
            mBean.addAll(list);
            mAdapter.appendList(list, OprateType);
            ptrClassicFrameLayout.loadMoreComplete(true);
        }
        // The adapter is attached only once, and later results update it in place.
        if (listView.getAdapter() == null) {
            listView.setAdapter(mAdapter);
        }
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), RepairDetailActivity.class);
        intent.putExtra("data", mBean.get(position));
        startActivity(intent);
    }

    @Override
    public void loadError(String msg) {
        MiaxisUtils.showToast(msg);
        dataLayout.setStatus(12);
        // Only the indicator that matches the pending request is stopped.
        if (OprateType != InitView.OPERATEPULL) {
            ptrClassicFrameLayout.refreshComplete();
        } else {
            ptrClassicFrameLayout.loadMoreComplete(true);
        }
    }

    /**
     * Called by the activity when a coach is chosen or a bus event arrives; the new filter applies
     * to this request and to all later ones.
     */
    public void reLoad(String outId){
        CurrentPage = 1;
        OprateType = InitView.OPERATEFRESH;
        coachOutId = outId;
        getDeviceRepair();
    }

    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoad() {

    }
}
