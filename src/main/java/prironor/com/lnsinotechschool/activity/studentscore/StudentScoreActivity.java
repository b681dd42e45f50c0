/*
 * Screen listing students' pre-exam scores ten per page, with pull-down refresh, load-more, an
 * ID-card search box and a filter dialog. Every load goes through loadStudentScore, which builds
 * the request from the current filter fields, the page counter and the school id stored in
 * preferences. Each trigger sets mCurrentPage and mOprateType first: refresh, reload, search and
 * filter restart at page 1 with the refresh type, while load-more keeps the page and uses the pull
 * type. The result handlers use that type to choose between replacing and appending rows, and
 * between an empty-state status and a toast.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.common.InitView;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.school.R;

public class StudentScoreActivity
        extends MVPBaseActivity<StudentScoreContract.View, StudentScorePresenter>
        implements StudentScoreContract.View, View.OnClickListener,
        StudentFilterFragment.OnFilterStudentListener
{
    private ListView listView;
    private StudentScoreAdapter mAdapter;
    /**
     * Tells the result handlers whether the last request appended a page (OPERATEPULL) or started
     * over.
     */
    private int mOprateType = InitView.OPERATEFIRST;
    /**
     * Next page to request; it advances only after a non-empty page arrives, so a failed or empty
     * load-more asks for the same page again.
     */
    private int mCurrentPage = 1;
    private List<StudentScoreBean> mBean = new ArrayList<>();
    /**
     * Filter fields kept between requests and sent as empty strings while unset; idCard comes from
     * the search box, the rest from the filter dialog.
     */
    private String idCard = "";
    private String subject = "";
    private String score = "";
    private String count = "";
    private String startTime = "";
    private String endTime = "";
    private EditText mEtStudentName;
    private TextView tv_toolbar;
    private Toolbar toolbar;
    private TextView tvRight;
    private LoadDataLayout dataLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score);
        initViews();
        initValues();
    }

    private void initViews()
    {
        ptrClassicFrameLayout = findViewById(R.id.pulltorefresh_frame);
        listView = findViewById(R.id.listView);
        mEtStudentName = findViewById(R.id.et_student_name);
        tv_toolbar = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        tvRight = findViewById(R.id.txtRight);
        dataLayout = findViewById(R.id.dataLoadlayout);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        tv_toolbar.setText("学员预考成绩");
        tvRight.setText("筛选成绩");
        tvRight.setOnClickListener(this);
    }

    private void initValues()
    {
        // The adapter is attached once here; later results reach it through appendList.
        mAdapter = new StudentScoreAdapter(getContext(), R.layout.item_student_score);
        listView.setAdapter(mAdapter);
        ptrClassicFrameLayout.setLoadMoreEnable(true);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                loadStudentScore();
            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void loadMore()
            {
                mOprateType = InitView.OPERATEPULL;
                loadStudentScore();
            }
        });
        // Status 10 is set before each full load, here and in the reload and filter paths.
        dataLayout.setStatus(10);
        dataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener()
        {
            @Override
            public void onReload(View v, int status)
            {
                mCurrentPage = 1;
                mOprateType = InitView.OPERATEFRESH;
                dataLayout.setStatus(10);
                loadStudentScore();
            }
        });
        loadStudentScore();
        editChangeListener();
    }

    private void editChangeListener()
    {
        mEtStudentName.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the search action starts a query; returning false does not consume the
                // event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    mCurrentPage = 1;
                    mOprateType = InitView.OPERATEFRESH;
                    // The typed text stays the idcard filter for this and later requests, paging
                    // included.
                    idCard = mEtStudentName.getText().toString().trim();
                    loadStudentScore();
                }
                return false;
            }
        });
    }
    private void loadStudentScore()
    {
        // The school id is read from the login preferences on each request; an empty string is
        // sent if none is stored.
        PreferencesUtils preferencesUtils =
                new PreferencesUtils(this, PreferencesUtils.SCHOOL_LOGININFO);
        Map<String, String> map = new HashMap<>();
        map.put("idcard", idCard);//身份证
        map.put("subject", subject);//科目
        //分数
        map.put("score", score);
        //次数
        map.put("count", count);
        //开始时间结束时间
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("isPage", "1");//是否需要分页
        // For example, after the first page the third load-more sends currentPage 4, since the
        // counter rises by one per non-empty page.
        map.put("currentPage", String.valueOf(mCurrentPage));//当前页=分页参数
        map.put("pageSize", "10");//分页大小=分页参数
        map.put("jxbh", preferencesUtils.getString("schoolId", ""));
        mPresenter.onLoadStudentScore(map);
    }

    @Override
    public void onLoadScoreSucceed(List<StudentScoreBean> list)
    {
        // Non-empty page: advance the counter, clear mBean unless appending, then hand only the
        // new rows and the operation type to the adapter.
        if (null != list && list.size() > 0)
        {
            mCurrentPage++;
            if (mOprateType != InitView.OPERATEPULL)
            {
                mBean.clear();
            }
            dataLayout.setStatus(11);
            mBean.addAll(list);
            mAdapter.appendList(list, mOprateType);
        } else
        {
            if (mOprateType != InitView.OPERATEPULL)
            {
                dataLayout.setStatus(12);
            } else
            {
                MiaxisUtils.showToast("没有更多数据了");
            }
        }
        resetStatus(mOprateType);
    }

    @Override
    public void onLoadScoreFailed(String message)
    {
        MiaxisUtils.showToast(message);
        // A failed load-more keeps the rows already shown; only a full load switches to status 12.
        if (mOprateType != InitView.OPERATEPULL)
        {
            dataLayout.setStatus(12);
        }
        resetStatus(mOprateType);
    }

    @Override
    public void onClick(View v)
    {
        // Any click routed here opens the filter dialog; in this class only tvRight uses this
        // activity as its click listener.
        StudentFilterFragment.newInstance(getSupportFragmentManager());
    }

    @Override
    public void onFilterStudentSucceed(String subject, String score, String count, String startTime,
                                       String endTime)
    {
        // The dialog's values replace the five filter fields while idCard is kept, so search and
        // filter apply together.
        this.subject = subject;
        this.score = score;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        mCurrentPage = 1;
        mOprateType = InitView.OPERATEFRESH;
        dataLayout.setStatus(10);
        loadStudentScore();
    }
}
