/*
 * Lets the user pick one student and reserve them into the plan whose id comes from the launching
 * Intent. The user types a keyword and searches, taps a result to select it, then submits. Both
 * requests go through the presenter and come back through the onSearchStu* and onReservePlan*
 * callbacks, which dismiss the progress dialog shown when the request starts. reservePhone and
 * reserveIdCard carry the selected student from the tap to the submit. Only a tap enables the
 * start button, and a new search result or an emptied search box disables it again. The screen
 * finishes with RESULT_OK after a successful reservation, or RESULT_CANCELED when the user
 * cancels.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.reservestu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.ArcMotion;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.pickfaceimage.StudentBean;
import prironor.com.lnsinotechschool.adapter.base.RecycleBaseAdapter;
import prironor.com.lnsinotechschool.adapter.item.ReserveStudentAdapter;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.lnsinotechschool.widget.MorphButtonToDialog;
import prironor.com.lnsinotechschool.widget.MorphDialogToButton;
import prironor.com.school.R;

/**
 * 预约培训
 */

public class ReserveStuActivity extends MVPBaseActivity<ReserveStuContract.View, ReserveStuPresenter> implements ReserveStuContract.View {
    private LinearLayout mContainer;
    private Button mStartReserveBt, mCancelReserveBt;
    private RecyclerView mRecyclerView;
    private EditText mEdSearch;
    private Button btnSearch;
    private ReserveStudentAdapter mAdapter;
    /**
     * Read from the "planId" extra in onCreate; if the extra is absent this is null and is sent
     * unchanged by getPlanParam.
     */
    private String planId = "";
    /**
     * The same list instance is handed to mAdapter and later cleared and refilled in place, so the
     * adapter and this field stay the same object.
     */
    private List<StudentBean> stuBean = new ArrayList<>();
    /**
     * Details of the tapped student; an empty ID card means nothing is selected, and submit then
     * refuses to send.
     */
    private String reservePhone = "";
    private String reserveIdCard = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservestu_layout);
        mContainer = findViewById(R.id.container);
        mEdSearch = findViewById(R.id.etSearch);
        mRecyclerView = findViewById(R.id.recycle_view);
        btnSearch = findViewById(R.id.btnSearch);
        mStartReserveBt = findViewById(R.id.start_reserve_bt);
        mCancelReserveBt = findViewById(R.id.cancel_reserve_bt);
        // The morph transition APIs used here exist only from Lollipop on, so older devices open
        // the screen without the shared-element animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupSharedElementTransitionsButton(this, mContainer);
        }

        Intent mIntent = getIntent();
        this.planId = mIntent.getStringExtra("planId");

        mAdapter = new ReserveStudentAdapter(this, stuBean, R.layout.list_reserve_student_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, Object o) {
                // The start button becomes usable only once a concrete student has been chosen
                // from the results.
                mStartReserveBt.setEnabled(true);
                StudentBean mBean = (StudentBean) o;
                // Setting the name fires afterTextChanged, but because the text is non-empty the
                // selection stored just below survives.
                mEdSearch.setText(mBean.getTSO_NAME());
                reservePhone = mBean.getTSO_PHONE();
                reserveIdCard = mBean.getTSO_IDCARD();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchStudent();
            }
        });
        mEdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box resets the state; editing to some other text keeps the last
                // tapped student and leaves submit enabled.
                if (s.length() == 0) {
                    reserveIdCard = "";
                    reservePhone = "";
                    mStartReserveBt.setEnabled(false);
                    stuBean.clear();
                    mAdapter.setDatas(stuBean);
                }
            }
        });
        mStartReserveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID card is the value checked before sending; the phone may be empty and is
                // sent as it is.
                if (!TextUtils.isEmpty(reserveIdCard)) {
                    showProgressInfo("正在预约…");
                    mPresenter.onReservePlan(getPlanParam(reserveIdCard, reservePhone));
                } else {
                    MiaxisUtils.showToast("获取该学员信息有误, 请重新搜索该学员");
                }
            }
        });

        mCancelReserveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition plays the dialog-to-button return morph; both branches
                // report RESULT_CANCELED to the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    setResult(Activity.RESULT_CANCELED);
                    finishAfterTransition();
                } else {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            }
        });
    }

    /**
     * For example, ID card A and phone B with planId P produce {idcard=A, telphone=B, planId=P}.
     * These are the parameters posted to the "saveReserve" endpoint.
     */
    private Map<String, String> getPlanParam(String reserveIdCard, String reservePhone) {
        Map<String, String> params = new HashMap<>();
        params.put("idcard", reserveIdCard);
        params.put("telphone", reservePhone);
        params.put("planId", planId);

        return params;
    }

    /**
     * Installs an enter morph from button to dialog and a return morph from dialog to button, both
     * red, on an arc path, with fast_out_slow_in easing. With a null sharedView neither transition
     * is given an explicit target.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setupSharedElementTransitionsButton(@NonNull Activity activity, @Nullable View sharedView) {
        ArcMotion arcMotion = new ArcMotion();
        // The 50-degree minimums keep the path visibly curved even when the start and end points
        // line up almost horizontally or vertically.
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);

        final int color = ContextCompat.getColor(activity, R.color.red);
        Interpolator easeInOut = AnimationUtils.loadInterpolator(activity, android.R.interpolator.fast_out_slow_in);

        MorphButtonToDialog sharedEnter = new MorphButtonToDialog(color);
        sharedEnter.setPathMotion(arcMotion);
        sharedEnter.setInterpolator(easeInOut);

        MorphDialogToButton sharedReturn = new MorphDialogToButton(color);
        sharedReturn.setPathMotion(arcMotion);
        sharedReturn.setInterpolator(easeInOut);

        if (sharedView != null) {
            sharedEnter.addTarget(sharedView);
            sharedReturn.addTarget(sharedView);
        }

        activity.getWindow().setSharedElementEnterTransition(sharedEnter);
        activity.getWindow().setSharedElementReturnTransition(sharedReturn);
    }

    /**
     * 搜索学员
     */
    private void searchStudent() {
        // Leading and trailing spaces are trimmed, so a box holding only spaces counts as empty:
        // it shows an inline error and no request is sent.
        String keyWord = mEdSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            UITool.showEditError(mEdSearch, "请输入查询条件");
            return;
        }
        showProgressInfo("请稍等……");
        Map<String, String> params = new HashMap<>(2);
        params.put("keyWord", keyWord);

        mPresenter.onSearchStudent(params);
    }

    @Override
    public void onSearchStuSucceed(List<StudentBean> data) {
        dismissProgress();
        // A fresh result may not contain the earlier pick, so the user must tap again; the old
        // phone and ID card stay in the fields, but the disabled button cannot submit them.
        mStartReserveBt.setEnabled(false);
        // A null or empty result hides the list and shows the no-data view. The previous entries
        // remain in the adapter but are not visible.
        if (data != null && data.size() > 0) {
            stuBean.clear();
            mRecyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.tvNoData).setVisibility(View.GONE);
            stuBean.addAll(data);
            mAdapter.setDatas(stuBean);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchStuFailed(String message) {
        mStartReserveBt.setEnabled(false);
        dismissProgress();
        // An empty message leaves the list and the no-data view as they were. The model passes an
        // empty message when the HTTP request itself fails.
        if (!TextUtils.isEmpty(message)) {
            MiaxisUtils.showToast(message);
            mRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.tvNoData).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReservePlanSucceed(String message) {
        dismissProgress();
        MiaxisUtils.showToast("预约成功");
        // Both branches report RESULT_OK, so the caller can refresh; on Lollipop and later the
        // return morph plays before the screen closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setResult(Activity.RESULT_OK);
            finishAfterTransition();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onReservePlanFailed(String message) {
        dismissProgress();
        // An empty message dismisses the dialog silently, and the screen stays open so the user
        // can retry.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MiaxisUtils.showToast(message);
    }
}
