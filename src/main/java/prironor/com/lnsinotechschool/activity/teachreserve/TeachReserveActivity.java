/*
 * Shows teach-reserve records in a pull-to-refresh list. On creation it wires the refresh handler
 * and then makes a first load. Each load builds a parameter map and hands it to the presenter,
 * which calls back onLoadTeachReserveSucceed or onLoadTeachReserveFailed. The refresh handler and
 * the success callback share mCurrentPage and mOprateType, so the handler must set both before it
 * starts a load. The success path either replaces or appends rows in mBean, depending on the
 * operation type, and it also updates the status layout.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

/* 学员预约查询 */
public class TeachReserveActivity extends MVPBaseActivity<TeachReserveContract.View, TeachReservePresenter> implements TeachReserveContract.View{
    private PtrFrameLayout ptrClassicFrameLayout;
    private ListView listView;
    private TeachReserveAdapter mAdapter;

    // 1: refresh, 2: load more, 3: initial load
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Page counter that is reset to 1 on refresh and incremented after each non-empty result. It
     * is not sent in the request parameters.
     */
    private int mCurrentPage = 1;

    /**
     * Backing rows for the adapter. They are cleared before each load's rows are added, except for
     * a pull-type load, which appends to them.
     */
    private List<TeachReserveBean> mBean=new ArrayList<>();
    private LoadDataLayout dataLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_reserve);
        initViews();
        initValues();
    }

    private void initViews(){
        ptrClassicFrameLayout= (PtrFrameLayout) findViewById(R.id.pulltorefresh_frame);
        listView= (ListView) findViewById(R.id.listView);
        dataLayout= (LoadDataLayout) findViewById(R.id.dataLoadlayout);
    }

    private void initValues(){
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the page before the load lets an empty refresh result show the no-data
                // status instead of keeping the previous status.
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadTeachReserve();
            }
        });

        onLoadTeachReserve();
    }

    private void  onLoadTeachReserve(){
        Map<String,String> params=new HashMap<>();
        // Both filters are sent as empty strings.
        params.put("idcard","");
        params.put("planTime","");

        mPresenter.onLoadTeachReserve(params);
    }

    @Override
    public void onLoadTeachReserveSucceed(List<TeachReserveBean> tags) {
        // status 11: data shown, 12: no data
        if (tags.size() > 0) {
            mCurrentPage++;
            dataLayout.setStatus(11);
        }else if(tags.size()<=0 && mCurrentPage==1){
            dataLayout.setStatus(12);
        }

        // The adapter is created on the first result and reused for later loads.
        if (mAdapter == null) {
            mAdapter = new TeachReserveAdapter(getContext(), R.layout.item_complaints);
        }
        // Any operation type other than OPERATEPULL, including the initial and refresh types,
        // replaces the rows and ends the refresh indicator. OPERATEPULL appends the rows and ends
        // the load-more state instead.
        if (mOprateType != InitView.OPERATEPULL) {

            mBean.clear();

            mBean.addAll(tags);
            mAdapter.appendList(mBean, mOprateType);
            ptrClassicFrameLayout.refreshComplete();
        } else {
            mBean.addAll(tags);
            mAdapter.appendList(mBean, mOprateType);
            ptrClassicFrameLayout.loadMoreComplete(true);
        }
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadTeachReserveFailed(String errorMsg) {
        MiaxisUtils.showToast(errorMsg);
        // A failure shows the no-data status whatever the page, and it stops the refresh indicator
        // so the spinner does not stay up.
        dataLayout.setStatus(12);
        ptrClassicFrameLayout.refreshComplete();
    }
}
