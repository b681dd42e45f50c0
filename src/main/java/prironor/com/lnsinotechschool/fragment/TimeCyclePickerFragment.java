/*
 * Shows a date-range chooser with six preset periods and a custom start/end range, and reports
 * each choice to a registered ChooseTimeListener as a display name, start date, end date and a
 * type code from "1" to "7". The code passed to showDlg only decides which preset is highlighted
 * when the view is built, and presets report to the listener only when tapped. Tapping the start
 * or end field sets isStart and opens one shared date picker. Its onDateSet callback writes the
 * picked date into the field that isStart names, after checking it against the other field. The
 * custom range is reported only on confirm, once both fields hold dates.
 */
package prironor.com.lnsinotechschool.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class TimeCyclePickerFragment extends Fragment implements View.OnClickListener, OnDateSetListener {
    public final static String TAG_SHOW_DLG = "TimeCyclePickerFragment";
    /**
     * Preset code read from the arguments: "1" to "6" highlight today, yesterday, this week, last
     * week, this month and last month, and any other value highlights today.
     */
    private String type = "";

    private TextView timeSelectTodayTv, timeSelectYesterdayTv, timeSelectThisWeekTv, timeSelectLastWeekTv;
    private TextView timeSelectThisMonthTv, timeSelectLastMonthTv, defineDateTv;
    private LinearLayout infinteLi;
    private TextView tvStartTime, tvEndTime, confirmTv;
    /**
     * 0 when the start field opened the picker and 1 for the end field; onDateSet reads it to
     * choose the target field, and it starts at 0.
     */
    private int isStart;

    private TimePickerDialog mDialogDayOfMonth;
    /**
     * Currently highlighted preset, kept so that clickCycle can clear it when another preset is
     * chosen.
     */
    private View mLastView;
    private ChooseTimeListener mListener;

    /**
     * Ten 365-day years in milliseconds, 315,360,000,000. Because 10L makes every multiplication
     * long, the product does not overflow int's limit of about 2.1 billion.
     */
    private long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
    /**
     * Format of the dates written into the custom start and end fields: four-digit year,
     * zero-padded month and zero-padded day, joined by hyphens.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Returns a new instance that is not yet shown, with the preset code in its arguments. The
     * caller shows it, and the listener must be set separately through registerListener or taps
     * report nothing.
     */
    public static TimeCyclePickerFragment showDlg(String type) {
        TimeCyclePickerFragment dlg = new TimeCyclePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        dlg.setArguments(bundle);
        return dlg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the code falls back to "0", which reaches the default branch and
        // highlights today.
        type = getArguments() == null ? "0" : getArguments().getString("type");
        View view = inflater.inflate(R.layout.frg_time_cycle_layout, container, false);

        initViews(view);

        // Only changes the highlight; the listener is not called during view creation.
        switch (type) {
            case "1":
                clickCycle(timeSelectTodayTv);
                break;
            case "2":
                clickCycle(timeSelectYesterdayTv);
                break;
            case "3":
                clickCycle(timeSelectThisWeekTv);
                break;
            case "4":
                clickCycle(timeSelectLastWeekTv);
                break;
            case "5":
                clickCycle(timeSelectThisMonthTv);
                break;
            case "6":
                clickCycle(timeSelectLastMonthTv);
                break;
            default:
                clickCycle(timeSelectTodayTv);
                break;
        }

        return view;
    }

    private void initViews(View view) {
        timeSelectTodayTv = (TextView) view.findViewById(R.id.timeSelectTodayTv);
        timeSelectYesterdayTv = (TextView) view.findViewById(R.id.timeSelectYesterdayTv);
        timeSelectThisWeekTv = (TextView) view.findViewById(R.id.timeSelectThisWeekTv);
        timeSelectLastWeekTv = (TextView) view.findViewById(R.id.timeSelectLastWeekTv);
        timeSelectThisMonthTv = (TextView) view.findViewById(R.id.timeSelectThisMonthTv);
        timeSelectLastMonthTv = (TextView) view.findViewById(R.id.timeSelectLastMonthTv);
        defineDateTv = (TextView) view.findViewById(R.id.defineDateTv);

        infinteLi = (LinearLayout) view.findViewById(R.id.infinteLi);
        tvStartTime = (TextView) view.findViewById(R.id.tvStartTime);
        tvEndTime = (TextView) view.findViewById(R.id.tvEndTime);
        confirmTv = (TextView) view.findViewById(R.id.confirmTv);

        timeSelectTodayTv.setOnClickListener(this);
        timeSelectYesterdayTv.setOnClickListener(this);
        timeSelectThisWeekTv.setOnClickListener(this);
        timeSelectLastWeekTv.setOnClickListener(this);
        timeSelectThisMonthTv.setOnClickListener(this);
        timeSelectLastMonthTv.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        defineDateTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        // One picker is built per view and reused for both fields. Its range is fixed at ten years
        // either side of the moment the view was created, and it reports back through onDateSet.
        mDialogDayOfMonth = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId(getResources().getString(R.string.title))
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)//是否循环滚动
                .setMinMillseconds(System.currentTimeMillis()-tenYears)
                .setMaxMillseconds(System.currentTimeMillis()+tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setType(Type.YEAR_MONTH_DAY)// 设置类型，年、月、日三个单位的选择、年选择、月选择、日选择
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Holds a single listener, replacing any earlier one; with none set, taps only move the
     * highlight.
     */
    public void registerListener(ChooseTimeListener listener) {
        mListener = listener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timeSelectTodayTv:
                clickCycle(timeSelectTodayTv);
                if (mListener != null) {
                    mListener.chooseTimeCycle("今日", DateUtils.getCurrentDateByDot(), DateUtils.getCurrentDateByDot(), "1");
                }
                break;
            case R.id.timeSelectYesterdayTv:
                clickCycle(timeSelectYesterdayTv);
                if (mListener != null) {
                    mListener.chooseTimeCycle("昨日", DateUtils.getDay(-1), DateUtils.getDay(-1), "2");
                }
                break;
            case R.id.timeSelectThisWeekTv:
                clickCycle(timeSelectThisWeekTv);
                if (mListener != null) {
                    mListener.chooseTimeCycle("本周", DateUtils.getWeekDate(0), DateUtils.getWeekDate(1), "3");
                }
                break;
            case R.id.timeSelectLastWeekTv:
                clickCycle(timeSelectLastWeekTv);
                if (mListener != null) {
                    // The end of last week is derived from its start through getNextDayByIndicate
                    // with an offset of 6.
                    mListener.chooseTimeCycle("上周", DateUtils.getWeekDate(-1), DateUtils.getNextDayByIndicate(DateUtils.getWeekDate(-1), 6), "4");
                }
                break;
            case R.id.timeSelectThisMonthTv:
                clickCycle(timeSelectThisMonthTv);
                if (mListener != null) {
                    mListener.chooseTimeCycle("本月", DateUtils.getMonthFirstDay(0), DateUtils.getMonthLastDay(0),"5");
                }
                break;
            case R.id.timeSelectLastMonthTv:
                clickCycle(timeSelectLastMonthTv);
                if (mListener != null) {
                    mListener.chooseTimeCycle("上月", DateUtils.getMonthFirstDay(-1), DateUtils.getMonthLastDay(-1), "6");
                }
                break;
            case R.id.defineDateTv:
                // Toggles the custom-range row between shown and hidden; a row in the INVISIBLE
                // state is left as it is.
                if (infinteLi.getVisibility() == View.VISIBLE) {
                    infinteLi.setVisibility(View.GONE);
                } else if (infinteLi.getVisibility() == View.GONE) {
                    infinteLi.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvStartTime :
                isStart = 0;
                showPicker();
                break;
            case R.id.tvEndTime :
                // onDateSet runs only after the user confirms a date, so isStart is already 1 when
                // it is read.
                showPicker();
                isStart = 1;
                break;
            case R.id.confirmTv:
                // Both custom fields must hold a date. onDateSet has already checked each date
                // against the other field when it was set, so the order is not checked again here.
                if (tvStartTime.getText().toString().equals("") || tvEndTime.getText().toString().equals("")) {
                    MiaxisUtils.showToast("请选择时间");
                } else {
                    if (mListener != null) {
                        mListener.chooseTimeCycle("自定义", tvStartTime.getText().toString(), tvEndTime.getText().toString(), "7");
                    }
                }
                break;
        }
    }

    private void showPicker() {
        mDialogDayOfMonth.show(getChildFragmentManager(), "year_month");
    }

    /**
     * Selects the tapped preset and deselects the previous one; tapping the preset that is already
     * selected keeps it selected instead of toggling it off.
     */
    private void clickCycle(TextView clickView) {
        clickView.setSelected(true);
        if (mLastView != null && mLastView != clickView) {
            mLastView.setSelected(false);
        }

        mLastView = clickView;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (isStart == 0) {
            String startTime = getDateToString(millseconds);
            if (!TextUtils.isEmpty(tvEndTime.getText().toString()) &&
                    DateUtils.judgeIsExceed(startTime, tvEndTime.getText().toString())) {
                MiaxisUtils.showToast("开始时间不能大于结束时间");
                tvStartTime.setText("");
                return;
            }

            tvStartTime.setText(startTime);
        } else {
            String endTime = getDateToString(millseconds);
            if (!TextUtils.isEmpty(tvStartTime.getText().toString()) &&
                    DateUtils.judgeIsExceed(tvStartTime.getText().toString(), endTime)) {
                MiaxisUtils.showToast("开始时间不能大于结束时间");
                tvEndTime.setText("");
                return;
            }

            tvEndTime.setText(endTime);
        }
    }

    /**
     * Converts epoch milliseconds to a string through sf, using the device's default time zone.
     */
    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    /**
     * timerType carries the preset code "1" to "6", or "7" for a confirmed custom range.
     */
    public interface ChooseTimeListener {
        void chooseTimeCycle(String timeCycleName, String startTime, String endTime, String timerType);
    }
}
