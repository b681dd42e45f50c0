/*
 * Screen that loads student reservations through its presenter and shows them in a list inside a
 * pull-to-refresh frame. Loading starts once on creation and again on each pull-down refresh,
 * which resets the page counter to 1 and marks the operation as a refresh. Results come back
 * through onLoadReserveSucceed or onLoadReserveFailed, which update the LoadDataLayout status, the
 * cached list mBean and the adapter, and end the refresh animation.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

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

public class StudentReserveActivity
        extends MVPBaseActivity<StudentReserveContract.View, StudentReservePresenter>
        implements StudentReserveContract.View
{
    private PtrFrameLayout ptrClassicFrameLayout;
    private ListView listView;
    private StudentReserveAdapter mAdapter;
    /**
     * Decides in onLoadReserveSucceed whether results are appended to mBean or replace it; starts
     * as the first-load type.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Page counter, reset to 1 on refresh and incremented after each non-empty result; it is not
     * put into the request map.
     */
    private int mCurrentPage = 1;
    /**
     * Items currently shown; the whole list is handed to the adapter on each result.
     */
    private List<StudentReserveBean> mBean = new ArrayList<>();
    private LoadDataLayout dataLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_reserve);
        initViews();
        initValues();
    }

    private void initViews()
    {
        ptrClassicFrameLayout = findViewById(R.id.pulltorefresh_frame);
        listView = findViewById(R.id.listView);
        dataLayout = findViewById(R.id.dataLoadlayout);
    }

    private void initValues()
    {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                onLoadReserve();
            }
        });
        onLoadReserve();
    }

    private void onLoadReserve()
    {
        // The request carries only an empty planId.
        Map<String, String> map = new HashMap<>();
        map.put("planId","");
        mPresenter.onLoadStudentReserve(map);
    }

    @Override
    public void onLoadReserveSucceed(List<StudentReserveBean> list)
    {
        // A non-empty result advances the page; an empty one changes the status only on page 1, so
        // an empty later page leaves the layout status as it was.
        if (list.size() > 0)
        {
            mCurrentPage++;
            dataLayout.setStatus(11);
        } else if (list.size() <= 0 && mCurrentPage == 1)
        {
            dataLayout.setStatus(12);
        }
        // The adapter is created on the first result and reused afterwards; setAdapter below
        // attaches it again on each result.
        if (mAdapter == null)
        {
            mAdapter = new StudentReserveAdapter(getContext(), R.layout.item_complaints);
        }
        switch (mOprateType)
        {
            case InitView.OPERATEPULL:
                mBean.addAll(list);
                mAdapter.appendList(mBean, mOprateType);
                ptrClassicFrameLayout.loadMoreComplete(true);
                break;
            // Every type other than OPERATEPULL, including the first load and refreshes, replaces
            // the list.
            default:
                mBean.clear();
                mBean.addAll(list);
                mAdapter.appendList(mBean, mOprateType);
                ptrClassicFrameLayout.refreshComplete();
                break;
        }
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadReserveFailed(String message)
    {
        MiaxisUtils.showToast(message);
        dataLayout.setStatus(12);
        ptrClassicFrameLayout.refreshComplete();
    }
}
