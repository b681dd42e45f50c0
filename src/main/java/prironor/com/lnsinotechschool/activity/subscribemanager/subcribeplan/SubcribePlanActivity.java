/*
 * Shows a coach's training plans for one day in a three-column grid and lets the user pick a plan,
 * then either reserve it or view its reservations. The coach comes from the "coachInfo" intent
 * extra. The day comes from the timeline picker and starts as the current date. Every load builds
 * its query in getPlanParams and goes to the presenter, which answers through onLoadPlansSucceed
 * or onLoadPlansFailed. Item presses arrive in statePressCallback, which sets mCurPostition, the
 * index that both buttons read.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu.LookReserveStuActivity;
import prironor.com.lnsinotechschool.activity.subscribemanager.reservestu.ReserveStuActivity;
import prironor.com.lnsinotechschool.adapter.base.SpacesItemDecoration;
import prironor.com.lnsinotechschool.adapter.item.TraineeMyCoachPlanAdapter;
import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.model.JsonPlanInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.widget.LoadDataLayout;
import prironor.com.lnsinotechschool.widget.datehoripicker.DatePickerTimeline;
import prironor.com.school.R;

public class SubcribePlanActivity extends MVPBaseActivity<SubcribePlanContract.View, SubcribePlanPresenter> implements SubcribePlanContract.View, TraineeMyCoachPlanAdapter.ClickStatePressListener {

    /**
     * Must be present as the "coachInfo" extra, since getPlanParams reads it for the very first
     * load in onCreate.
     */
    private CoachBean2 mCoachBean;
    private RecyclerView mRecyclerView;
    /**
     * Current date as parsed in onCreate, with a 1-based month; meaningful only when isGetDate is
     * true, and used only to decide whether a picked day gets the "今天" label.
     */
    private int curYear;
    private int curMonth;
    private int curDay;
    /**
     * Sent as planTime; each timeline pick replaces it with year-MM-dd, zero-padded.
     */
    private String date = "";
    /**
     * List handed to the adapter at construction; refilled in place on each successful load and
     * indexed by mCurPostition.
     */
    private List<JsonPlanInfo> jsonInfos = new ArrayList<>();
    private TraineeMyCoachPlanAdapter mAdapter;
    private TextView mPlanContentTv;
    private TextView mTraineePlanNumberTv;
    private Button mTraineeWantReserveBt;
    private Button mTraineeHaveReserveBt;
    private TextView mti_timeline_lbl_value;
    /**
     * True only when the current date split into exactly three parts; when false, every picked day
     * is labeled as a plain date.
     */
    private boolean isGetDate = false;
    /**
     * Index into jsonInfos of the last pressed plan; reset to 0 after each non-empty load and read
     * by both buttons.
     */
    private int mCurPostition = 0;
    private LoadDataLayout loadDataLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcrimanager_layout);

        DatePickerTimeline timeline = findViewById(R.id.timeline);

        mti_timeline_lbl_value = findViewById(R.id.mti_timeline_lbl_value);
        loadDataLayout = findViewById(R.id.dataLoadlayout);
        mRecyclerView = findViewById(R.id.recycle_view);
        mPlanContentTv = findViewById(R.id.plan_content_tv);
        mTraineePlanNumberTv = findViewById(R.id.plan_number_tv);
        mTraineeWantReserveBt = findViewById(R.id.trainee_want_reserve_bt);
        mTraineeHaveReserveBt = findViewById(R.id.trainee_have_reserve_bt);
        // Stays off until a plan is pressed, since statePressCallback is the only place that
        // enables it.
        mTraineeHaveReserveBt.setEnabled(false);
        initTitle("教练计划");


        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(15));
        mAdapter = new TraineeMyCoachPlanAdapter(this, jsonInfos, R.layout.activity_plan_griditem);
        // Routes cell presses to statePressCallback.
        mAdapter.setStateListener(this);
        mRecyclerView.setAdapter(mAdapter);

        date = DateUtils.getCurrentDate();
        // Expects three dash-separated numeric parts; otherwise the "today" comparison in the date
        // listener is skipped.
        String temps[] = date.split("-");
        if (temps.length == 3) {
            isGetDate = true;
            curYear = Integer.parseInt(temps[0]);
            curMonth = Integer.parseInt(temps[1]);
            curDay = Integer.parseInt(temps[2]);
            mti_timeline_lbl_value.setText("今天" + "  " + date);
        } else {
            isGetDate = false;
        }


        mCoachBean = (CoachBean2) getIntent().getSerializableExtra("coachInfo");


        timeline.setOnDateSelectedListener(new DatePickerTimeline.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int index) {
                // The picker month is 0-based, so month 8 becomes "09", and day 5 becomes "05".
                String mStringMonth = String.format("%02d", (month + 1));
                String mStringDay = String.format("%02d", day);
                // The list is about to be replaced, so both actions wait for a fresh plan press.
                mTraineeWantReserveBt.setEnabled(false);
                mTraineeHaveReserveBt.setEnabled(false);

                date = year + "-" + mStringMonth + "-" + mStringDay;

                // Both branches load the same query; the only difference is the "今天" prefix when
                // the picked day equals the parsed current date.
                if (!isGetDate || year != curYear || (month + 1) != curMonth || day != curDay) {

                    mti_timeline_lbl_value.setText(year + "-" + mStringMonth + "-" + mStringDay);
                    // 10: loading
                    loadDataLayout.setStatus(10);
                    mPresenter.onLoadPlans(getPlanParams());
                } else {
                    mti_timeline_lbl_value.setText("今天" + "  " + year + "-" + mStringMonth + "-" + mStringDay);
                    loadDataLayout.setStatus(10);
                    mPresenter.onLoadPlans(getPlanParams());

                }
            }
        });


        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // A retry from the error or empty view repeats the query for the currently
                // selected day.
                mTraineeWantReserveBt.setEnabled(false);
                mTraineeHaveReserveBt.setEnabled(false);
                loadDataLayout.setStatus(10);
                mPresenter.onLoadPlans(getPlanParams());

            }
        });


        mTraineeWantReserveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only passes a permission code to the base activity; the reserve screen itself is
                // opened from onVerifySucceed.
                verifyPermission("1171");
            }
        });


        mTraineeHaveReserveBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubcribePlanActivity.this, LookReserveStuActivity.class);
                // Reads the last pressed plan. This button can only be enabled by a press, and
                // reloads disable it, so mCurPostition points at that plan.
                intent.putExtra("planId", jsonInfos.get(mCurPostition).getID());
                // Shared-element transitions need API 21; older devices start the screen without
                // the animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(SubcribePlanActivity.this, mTraineeWantReserveBt, getString(R.string.reserve_view));
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    startActivity(intent);
                }


            }
        });

        // Initial load for the current date, before any pick.
        loadDataLayout.setStatus(10);
        mPresenter.onLoadPlans(getPlanParams());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from either child screen turns both buttons off, so a plan must be pressed
        // again before acting on it.
        mTraineeWantReserveBt.setEnabled(false);
        mTraineeHaveReserveBt.setEnabled(false);
    }

    /**
     * Builds the form body: the coach's getSFZHM value under "idcard" and the selected day under
     * "planTime".
     */
    private Map<String, String> getPlanParams() {
        Map<String, String> temp = new HashMap<>();
        temp.put("idcard", mCoachBean.getSFZHM());
        temp.put("planTime", date);
        return temp;
    }

    @Override
    public void onLoadPlansSucceed(List<JsonPlanInfo> jsonPlanInfos) {
        // Cleared first, so a null or empty result leaves no stale plans behind.
        jsonInfos.clear();
        if (jsonPlanInfos != null && jsonPlanInfos.size() > 0) {
            jsonInfos.addAll(jsonPlanInfos);
            String km = "";
            // The summary describes the first plan. KM "2" or "3" maps to a subject label; any
            // other value leaves the label blank.
            if ("2".equals(jsonInfos.get(0).getKM()))
                km = "科目二";
            else if ("3".equals(jsonInfos.get(0).getKM()))
                km = "科目三";

            // A new list resets the selection to the first item, which matches the summary shown.
            mCurPostition = 0;
            mPlanContentTv.setText("教练员" + jsonInfos.get(0).getUSERNAME() + "发布" + km + ", 价格为" + jsonInfos.get(0).getMONEY() + "元/小时");
            mTraineePlanNumberTv.setText("计划可预约" + jsonInfos.get(0).getPI_NUM() + "人，已预约" + jsonInfos.get(0).getPI_HAV_NUM() + "人，" + jsonInfos.get(0).getHAVNUM() + "人也申请此预约");
            // 11: loaded, 12: no data
            loadDataLayout.setStatus(11);
            mAdapter.setDatas(jsonInfos);
        } else {
            loadDataLayout.setStatus(12);
        }
    }

    @Override
    public void onLoadPlansFailed(String message) {
        // The model sends an empty message for HTTP failures, so those show the network-error
        // state with no toast. Parse and request errors carry text, show the failed state and are
        // toasted.
        if (TextUtils.isEmpty(message)) {
            // 14: network error
            loadDataLayout.setStatus(14);
        } else {
            // 13: failed
            loadDataLayout.setStatus(13);
            MiaxisUtils.showToast(message);
        }
    }

    /**
     * Updates the summary for the pressed plan and enables the view-reservations button on any
     * press. When state is true, the want button is disabled and the selection flags are left as
     * they are. Otherwise, the selection moves to this plan, and the want button is enabled only
     * when istate is "-1".
     */
    @Override
    public void statePressCallback(int position, boolean state, String istate) {


        mTraineeHaveReserveBt.setEnabled(true);
        String km = "";
        if ("2".equals(jsonInfos.get(position).getKM()))
            km = "科目二";
        else if ("3".equals(jsonInfos.get(position).getKM()))
            km = "科目三";


        mPlanContentTv.setText("教练员" + jsonInfos.get(position).getUSERNAME() + "发布" + km + ", 价格为" + jsonInfos.get(position).getMONEY() + "元/小时");
        mTraineePlanNumberTv.setText("计划可预约" + jsonInfos.get(position).getPI_NUM() + "人，已预约" + jsonInfos.get(position).getPI_HAV_NUM() + "人，" + jsonInfos.get(position).getHAVNUM() + "人也申请此预约");
        mCurPostition = position;
        if (state) {
            mTraineeWantReserveBt.setEnabled(false);
        } else {
            // Single selection: each FLAG is cleared and only the pressed one is set. For example,
            // pressing 2 in a list of 4 leaves FLAG true only at index 2, and the adapter then
            // redraws.
            for (int i = 0; i < jsonInfos.size(); i++) {
                jsonInfos.get(i).setFLAG(false);
                if (i == position) {
                    jsonInfos.get(i).setFLAG(true);
                }
            }

            if ("-1".equals(istate)) {
                mTraineeWantReserveBt.setEnabled(true);
            } else {
                mTraineeWantReserveBt.setEnabled(false);
            }


            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches onVerifySucceed, so a RESULT_OK from the reserve screen fetches
        // the day's plans again.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {
            loadDataLayout.setStatus(10);
            mPresenter.onLoadPlans(getPlanParams());
        }
    }

    /**
     * Opens the reserve screen for the pressed plan with request code 1, so onActivityResult can
     * reload when it returns RESULT_OK.
     */
    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        Intent intent = new Intent(SubcribePlanActivity.this, ReserveStuActivity.class);
        intent.putExtra("planId", jsonInfos.get(mCurPostition).getID());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(SubcribePlanActivity.this, mTraineeWantReserveBt, getString(R.string.reserve_view));
            startActivityForResult(intent, 1, optionsCompat.toBundle());
        } else {

            startActivityForResult(intent, 1);
        }

    }
}
