/*
 * Shows one paged list of complaints for its type code, with pull-to-refresh and load-more.
 * Loading the list and handling a complaint both first pass a permission check. The list check
 * uses one code per type; the handling check uses another code per type. onVerifySucceed then
 * either reloads page 1 or opens DealComplaintsActivity for the chosen complaint. A successful
 * return from that screen reloads from page 1. mCurrentPage and mOprateType decide which page is
 * asked for next and whether the results replace or extend the rows.
 */
package prironor.com.lnsinotechschool.activity.complaints;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.dealcomplaints.DealComplaintsActivity;
import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class ComplaintsFragment extends MVPBaseFragment<ComplaintsContract.View, ComplaintsPresenter> implements ComplaintsContract.View,ComplaintsAdapter.DealComplaintListener {

    /**
     * PULL makes the next result append; any other value makes it replace the list.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Next page to request, counting from 1. It only moves forward when a page comes back
     * non-empty.
     */
    private int mCurrentPage = 1;
    private LoadDataLayout dataLayout;
    private ComplaintsAdapter mAdapter;
    private ListView listView;
    /**
     * Kept at "1" when no arguments are given. It is sent as the "type" parameter and chooses
     * which permission codes are checked.
     */
    private String type = "1";

    /**
     * Rows currently shown. A failure uses it to tell whether anything is already on screen.
     */
    private List<ComplaintsBean> mBean = new ArrayList<>();


    public static ComplaintsFragment newInstance(String type) {
        ComplaintsFragment fragment = new ComplaintsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaints,container,false);
        initViews(view);
        initValues();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so type is set before initValues starts the
        // permission check.
        if (getArguments()!=null){
            type = getArguments().getString("type");
        }
    }

    private void initViews(View view) {
        ptrClassicFrameLayout = (PtrFrameLayout) view.findViewById(R.id.pulltorefresh_frame);
        listView = (ListView) view.findViewById(R.id.listView);
        dataLayout = (LoadDataLayout) view.findViewById(R.id.dataLoadlayout);
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int what) {
                // Reloading goes through the permission check, so data loads only from
                // onVerifySucceed.
                if ("1".equals(type)) {
                    verifyPermission("1049");
                }else{
                    verifyPermission("1050");
                }
            }
        });
    }

    private void initValues() {
        preferencesUtils = new PreferencesUtils(getActivity(),PreferencesUtils.SCHOOL_LOGININFO);
        mAdapter = new ComplaintsAdapter(getContext(),R.layout.item_complaints);
        mAdapter.setDealComplaintListener(this);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh starts again from page 1 and replaces the rows.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadComplaints();
            }
        });

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more keeps mCurrentPage, which already points one past the last page
                // received.
                mOprateType = InitView.OPERATEPULL;
                loadComplaints();
            }
        });

        // The first load starts only once this permission check succeeds.
        if ("1".equals(type)) {
            verifyPermission("1049");
        }else{
            verifyPermission("1050");
        }



    }

    private void loadComplaints() {
        PreferencesUtils preferencesUtils = new PreferencesUtils(getActivity(),PreferencesUtils.SCHOOL_LOGININFO);
        Map<String,String> params = new HashMap<>();
        params.put("type",type);
        // The objectId is the stored login id, or "" if none is saved. For page 2 the request has
        // pageSize "10" and currentPage "2".
        params.put("objectId",preferencesUtils.getString("id",""));
        params.put("isPage","1");
        params.put("pageSize","10");
        params.put("currentPage",String.valueOf(mCurrentPage));
        mPresenter.onLoadComplaints(params);
    }

    @Override
    public void onLoadComplaintsSucceed(List<ComplaintsBean> data) {
        // Example: page 1 returning 10 rows moves mCurrentPage to 2 and sets status 11. An empty
        // page 1 sets status 12. An empty later page leaves the status and the page number as they
        // are, so the next load-more asks for that page again.
        if (data.size()>0){
            mCurrentPage++;
            dataLayout.setStatus(11);
        }else if (data.size()<=0&&mCurrentPage==1){
            dataLayout.setStatus(12);
        }

        // Refresh replaces mBean and hands it to the adapter; load-more appends the new page to
        // both.
        if (mOprateType!=InitView.OPERATEPULL){
            mBean.clear();
            mBean.addAll(data);
            mAdapter.appendList(mBean,mOprateType);
            // Refresh and the first load finish through resetStatus. Load-more instead reports
            // completion to the frame.
            resetStatus(mOprateType);
        }else{
            mBean.addAll(data);
            mAdapter.appendList(data,mOprateType);
            ptrClassicFrameLayout.loadMoreComplete(true);
        }

        // The adapter is attached on the first successful result only.
        if (listView.getAdapter() == null) {
            listView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onLoadComplaintsFailed(String msg) {
        MiaxisUtils.showToast(msg);
        // Status 12 is set only when nothing is shown; rows already loaded stay after a failed
        // refresh or load-more.
        if (mBean.isEmpty()) {
            dataLayout.setStatus(12);
        }
        resetStatus(mOprateType);
    }


    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
       // The codes from toDealComplaint open the handling screen for the stored complaint ID. Any
       // other code is the list check and triggers a fresh load from page 1.
       if (verifyType.equals("1224")||verifyType.equals("1226")){
            Intent intent = new Intent(getContext(), DealComplaintsActivity.class);
            intent.putExtra("id",complaintId);
            startActivityForResult(intent, 1);
        }else{
            mCurrentPage = 1;
            mOprateType = InitView.OPERATEFRESH;
            dataLayout.setStatus(10);
            loadComplaints();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; leaving the handling screen any other way keeps the
        // current list.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            mCurrentPage = 1;
            mOprateType = InitView.OPERATEFRESH;
            loadComplaints();
        }
    }

    @Override
    protected void onVerifyFailed() {
        super.onVerifyFailed();
        // A refused handling right leaves the loaded list as it is.
        if (!verifyType.equals("1224")&&!verifyType.equals("1226")){
            // A refused list permission sets status 13.
            dataLayout.setStatus(13);
        }
    }


    /**
     * Holds the chosen row's ID between the permission request and onVerifySucceed. A second tap
     * before the result arrives replaces it.
     */
    private String complaintId;
    @Override
    public void toDealComplaint(String id) {
        complaintId = id;
        if ("1".equals(type)) {
            verifyPermission("1224");
        }else{
            verifyPermission("1226");
        }
    }
}
