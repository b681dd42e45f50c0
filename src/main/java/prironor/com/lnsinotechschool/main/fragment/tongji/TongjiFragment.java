/*
 * Shows a school's statistics for a chosen period as three parts: a headline count, the change
 * against the previous period, and a line chart. The statistic is either the apply kind or the
 * drop kind, chosen with two tab views. The period lives in startTime, endTime and a cycle type.
 * It starts as today, can be replaced through a TimeCyclePickerFragment hosted in showTimeSchFL,
 * and can be stepped back or forward with the arrow views using per-unit offset indexes. Each
 * change calls loadStatistics, and the presenter answers through returnApplyData, returnDropData
 * or returnDataFail. dealData then turns the reply into mValues, and setData pushes those values
 * into the chart with x labels chosen by dateType.
 */
package prironor.com.lnsinotechschool.main.fragment.tongji;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import prironor.com.lnsinotechschool.fragment.TimeCyclePickerFragment;
import prironor.com.lnsinotechschool.model.TongjiInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseFragment;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.widget.MyMarkerView;
import prironor.com.school.R;

/**
 * @describe：统计fragment
 */

public class TongjiFragment extends MVPBaseFragment<TongjiContract.View, TongjiPresenter> implements TongjiContract.View, OnChartValueSelectedListener {
    private TextView timeSelectTv;
    private TextView applyTongjiTv;
    private TextView flunkTongjiTv;
    private TextView lastDateTitleTv;
    private TextView lastDateNumTv;
    private TextView acceptPeopleNumTv;
    private TextView timeSelectLeftTv;
    private TextView timeSelectRightTv;
    private FrameLayout showTimeSchFL;
    /**
     * True while the picker is not shown. setOpenStatus sets it to false on opening, and
     * closeFragment sets it back to true only when it finds and removes the picker.
     */
    private boolean isNotOpen = true;
    private LineChart mChart;
    /**
     * Chart values with one point per x position; setData places mValues[i - 1] at x = i, so the
     * first point sits at x 1 rather than 0.
     */
    private int[] mValues;
    /**
     * Rebuilt on each data update in setData and handed to a new CustomXValueFormatter.
     */
    private ArrayList<String> listLabel;

    //选择时间的标识
    private String type = "1";
    /**
     * Offsets from the current day, week or month, where 0 is the current unit and -1 the one
     * before; changeIndex resets them after a pick and the arrow handlers step them by one.
     */
    private int weekIndex = 0;
    private int dayIndex = 0;
    private int monthIndex = 0;

    /**
     * Bounds of the shown period as strings produced by DateUtils; they go to the presenter
     * unchanged and are also shown in timeSelectTv.
     */
    private String startTime = "";
    private String endTime = "";
    //时间类型   1：日    2：周   3：月   4：其他
    private String dateType = "1";
    //申请 / 缺档
    private String statType = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container; the fragment framework adds it.
        View view = inflater.inflate(R.layout.frg_tongji_layout, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        initViews(view);
        // Both ends are the same date, so the first query covers a single day, matching the
        // default type "1" and dateType "1".
        startTime = DateUtils.getCurrentDateByDot();
        endTime = DateUtils.getCurrentDateByDot();
        setTimeInfo("今日");
        // The first load shows no progress dialog, unlike every later reload triggered by a pick,
        // a tab or an arrow.
        loadStatistics();
    }

    private void setTimeInfo(String label) {
        // With label "今日" and both dates equal to D the text reads "今日(D至D)"; with an empty label,
        // which the arrow handlers pass for offsets other than 0 and -1, only "D至D" is shown.
        if (!"".equals(label)) {
            timeSelectTv.setText(label + "(" + startTime + "至" + endTime + ")");
        } else {
            timeSelectTv.setText(startTime + "至" + endTime);
        }
    }

    /**
     * Opens or closes the picker according to the passed flag, which onClick takes from isNotOpen,
     * so repeated taps on timeSelectTv alternate between the two.
     */
    public void setOpenStatus(boolean isNotOpen) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        if (isNotOpen) {
            showTimeSchFL.setVisibility(View.VISIBLE);
            // The picker is shown preselected on the current type and placed into showTimeSchFL
            // under a fixed tag, which closeFragment uses to find it.
            TimeCyclePickerFragment picker = TimeCyclePickerFragment.showDlg(type);
            // Runs when the user picks a period. It stores the new bounds and type, resets the
            // step offsets, closes the picker, derives dateType and then reloads.
            picker.registerListener(new TimeCyclePickerFragment.ChooseTimeListener() {
                @Override
                public void chooseTimeCycle(String cycleName, String cycleStart, String cycleEnd, String cycleType) {
                    startTime = cycleStart;
                    endTime = cycleEnd;
                    type = cycleType;
                    // The offsets are reset here so later arrow taps step from the picked period
                    // rather than from a previous one.
                    changeIndex(type);
                    setTimeInfo(cycleName);
                    closeFragment();
                    // Cycle types map in pairs: types 1 and 2 give dateType 1, 3 and 4 give 2, 5
                    // and 6 give 3, and any other type, including "0", gives 4.
                    if (type.equals("1") || type.equals("2")) {
                        dateType = "1";
                    } else if (type.equals("3") || type.equals("4")) {
                        dateType = "2";
                    } else if (type.equals("5") || type.equals("6")) {
                        dateType = "3";
                    } else {
                        dateType = "4";
                    }
                    // For dateType 4 the stepping arrows are hidden, so that range can only be
                    // changed by picking again.
                    if (dateType.equals("4")) {
                        timeSelectLeftTv.setVisibility(View.GONE);
                        timeSelectRightTv.setVisibility(View.GONE);
                    } else {
                        timeSelectLeftTv.setVisibility(View.VISIBLE);
                        timeSelectRightTv.setVisibility(View.VISIBLE);
                    }

                    showProgressInfo("请稍后…");
                    loadStatistics();
                }
            });
            // replace swaps out any fragment already in showTimeSchFL; the tag is what
            // closeFragment looks the picker up by.
            transaction.replace(R.id.showTimeSchFL, picker, TimeCyclePickerFragment.TAG_SHOW_DLG);
            transaction.commit();
            // Set after commit so the next tap on timeSelectTv takes the close branch.
            this.isNotOpen = false;
        } else {
            closeFragment();
        }
    }

    /**
     * Sets the three offsets for a freshly picked type. Types 2, 4 and 6 put the day, week or
     * month offset at -1, which the arrow handlers label "昨日", "上周" and "上月". Every other listed
     * type zeroes all three, and an unlisted type leaves them unchanged.
     */
    private void changeIndex(String cycleType) {
        if (cycleType.equals("1")) {
            dayIndex = 0;
            weekIndex = 0;
            monthIndex = 0;
        }
        if (cycleType.equals("2")) {
            dayIndex = -1;
            weekIndex = 0;
            monthIndex = 0;
        }
        if (cycleType.equals("3")) {
            dayIndex = 0;
            weekIndex = 0;
            monthIndex = 0;
        }
        if (cycleType.equals("4")) {
            dayIndex = 0;
            weekIndex = -1;
            monthIndex = 0;
        }
        if (cycleType.equals("5")) {
            dayIndex = 0;
            weekIndex = 0;
            monthIndex = 0;
        }
        if (cycleType.equals("6")) {
            dayIndex = 0;
            weekIndex = 0;
            monthIndex = -1;
        }
    }

    private void closeFragment() {
        // The removal runs 100 ms later on a Handler tied to the calling thread's looper. When
        // called from the picker's own callback, it therefore happens after that callback has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                        .beginTransaction();
                TimeCyclePickerFragment picker = (TimeCyclePickerFragment) getActivity().getSupportFragmentManager().findFragmentByTag(TimeCyclePickerFragment.TAG_SHOW_DLG);
                // The container is hidden even when no picker is found, but isNotOpen is only
                // reset when one is actually removed.
                showTimeSchFL.setVisibility(View.GONE);
                if (picker != null) {
                    transaction.remove(picker).commit();
                    isNotOpen = true;
                }
            }
        }, 100);
    }

    private void initViews(View view) {
        showTimeSchFL = (FrameLayout) view.findViewById(R.id.showTimeSchFL);
        timeSelectTv = (TextView) view.findViewById(R.id.timeSelectTv);
        timeSelectLeftTv = (TextView) view.findViewById(R.id.timeSelectLeftTv);
        timeSelectRightTv = (TextView) view.findViewById(R.id.timeSelectRightTv);

        applyTongjiTv = (TextView) view.findViewById(R.id.applyTongjiTv);
        flunkTongjiTv = (TextView) view.findViewById(R.id.flunkTongjiTv);

        // The apply tab starts selected, matching the initial statType "1".
        applyTongjiTv.setSelected(true);
        flunkTongjiTv.setSelected(false);

        lastDateTitleTv = (TextView) view.findViewById(R.id.lastDateTitleTv);
        lastDateNumTv = (TextView) view.findViewById(R.id.lastDateNumTv);
        acceptPeopleNumTv = (TextView) view.findViewById(R.id.acceptPeopleNumTv);

        // The chart must be found before initLineChart, which configures it and seeds it with one
        // data set.
        mChart = (LineChart) view.findViewById(R.id.chartDataLc);
        initLineChart();

        // Taps on the tabs, the period text and both arrows all go to this fragment's onClick.
        flunkTongjiTv.setOnClickListener(this);
        applyTongjiTv.setOnClickListener(this);

        timeSelectTv.setOnClickListener(this);
        timeSelectLeftTv.setOnClickListener(this);
        timeSelectRightTv.setOnClickListener(this);
    }

    /**
     * Configures the chart once and seeds it through setData with a single zero point. That first
     * setData call finds no data and so builds the styled data set that every later update reuses.
     */
    private void initLineChart() {


        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);

        mChart.setBackgroundColor(getResources().getColor(R.color.bg_color_common));
        // disable touch gestures
        mChart.setTouchEnabled(false);
        // disable scaling and dragging
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        setMarkView();

        XAxis xAxis = mChart.getXAxis();
        //x轴字体颜色
        xAxis.setTextColor(Color.WHITE);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        // Hides x labels only until the first data update, when setData installs a
        // CustomXValueFormatter.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //设置x值不显示
                return "";
            }
        });


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // The y range is fixed at 0 to 100 here, and setData does not change it afterwards.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(1f, 1f, 0f);
        leftAxis.setDrawZeroLine(false);

        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setSpaceTop(5);

        mChart.getAxisRight().setEnabled(false);
        //设置Xpoint点的数量
        mValues = new int[1];
        // Placeholder of one zero value so the chart has a data set before any reply arrives.
        mValues[0] = 0;
        xAxis.setLabelCount(mValues.length);
        //数据填充
        setData(mValues.length);
        //启动动画
        mChart.animateX(2500);
        mChart.getLegend().setForm(Legend.LegendForm.LINE);
    }

    private void setMarkView() {
        // The marker shows details for a highlighted entry; setChartView lets it stay inside the
        // chart bounds.
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Builds entries from the first count values of mValues at x positions 1..count. On the first
     * call it creates and styles the data set. On later calls it replaces that set's values and
     * sets the x labels for the current dateType. Callers pass mValues.length, so count never
     * exceeds the array.
     */
    private void setData(int count) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 1; i < count + 1; i++) {
            float val = mValues[i - 1];

            // Each entry carries the dot drawable, drawn because the data set has
            // setDrawIcons(true).
            values.add(new Entry(i, val, getResources().getDrawable(R.drawable.dot)));

        }

        LineDataSet set1;

        // Only the seeding call from initLineChart reaches the else branch; after that, data with
        // one set exists and updates go through here.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // A new label list is built each time, so labels from a previous period type never
            // leak into the new formatter.
            listLabel = new ArrayList<>();
            //设置Xpoint点的数量
            mChart.getXAxis().setLabelCount(count - 1);
            //刷新
            mChart.getXAxis().resetAxisMaximum();
            mChart.getXAxis().resetAxisMinimum();
            // Labels by dateType: one label with the start date for a day, weekday names for a
            // week, four week names for a month. The free range gets a null list, which the
            // formatter renders as empty labels.
            if (dateType.equals("1")) {
                listLabel.add(startTime);
                mChart.getXAxis().setValueFormatter(new CustomXValueFormatter(listLabel));
            } else if (dateType.equals("2")) {
                listLabel.add("周一");
                listLabel.add("周二");
                listLabel.add("周三");
                listLabel.add("周四");
                listLabel.add("周五");
                listLabel.add("周六");
                listLabel.add("周日");
                mChart.getXAxis().setValueFormatter(new CustomXValueFormatter(listLabel));
            } else if (dateType.equals("3")) {
                listLabel.add("第一周");
                listLabel.add("第二周");
                listLabel.add("第三周");
                listLabel.add("第四周");
                mChart.getXAxis().setValueFormatter(new CustomXValueFormatter(listLabel));
            } else {
                mChart.getXAxis().setValueFormatter(new CustomXValueFormatter(null));
            }
            // The data and chart are notified after the values and axis change so that axis bounds
            // and label positions are recomputed for the new point count.
            mChart.invalidate();
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "人数");
            // Icons are enabled so the per-entry dot drawables are drawn.
            set1.setDrawIcons(true);
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setDrawCircleHole(false);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFormLineWidth(1f);
            // The dash pattern applies to the legend form line, not to the data line itself.
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // Below API 18 a plain fill color replaces the gradient drawable.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_blue);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);

        }
    }

    /**
     * Maps an x value to a label from a fixed list, treating x 1 as the first label because
     * setData starts entries at 1.
     */
    public class CustomXValueFormatter implements IAxisValueFormatter {
        private List<String> labels;

        public CustomXValueFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // A null list, used for the free range, hides every label.
            if (labels == null) {
                return "";
            }
            // Values of 0 or beyond the list size get no label; for example, x 8 with seven
            // weekday names is blank.
            if (value == 0 || value > labels.size()) {
                return "";
            }
            // Fractional values are truncated after subtracting 1, so x 3 and x 3.5 both give
            // index 2, which is "周三" for the weekday list.
            return labels.get((int) (value - 1) % labels.size());
        }
    }

    /**
     * The tab cases set statType and reload with a progress dialog. The period text toggles the
     * picker, and the arrows step the period.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.applyTongjiTv:
                applyTongjiTv.setSelected(true);
                flunkTongjiTv.setSelected(false);
                statType = "1";
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            case R.id.flunkTongjiTv:
                applyTongjiTv.setSelected(false);
                flunkTongjiTv.setSelected(true);
                statType = "2";
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            case R.id.timeSelectTv:
                // isNotOpen is passed as the flag, so a tap opens the picker when it is closed and
                // closes it when it is open.
                setOpenStatus(isNotOpen);
                break;
            case R.id.timeSelectLeftTv:
                changeTimeByType();
                break;
            case R.id.timeSelectRightTv:
                changeTimeByTypeNext();
                break;
            default:
                break;
        }
    }

    /**
     * 向前切换一个时间段（日/周/月）
     */
    private void changeTimeByType() {
        // Steps the period one unit back according to type, recomputes the bounds, relabels
        // (current unit, previous unit, or dates only) and reloads. Types outside 0 to 6 do
        // nothing.
        switch (type) {
            case "0":
            case "1":
            case "2":
                // dayIndex is decremented before use, so from 0 the first tap loads offset -1 and
                // labels it "昨日".
                dayIndex--;
                startTime = DateUtils.getDay(dayIndex);
                endTime = DateUtils.getDay(dayIndex);
                if (dayIndex == 0) {
                    setTimeInfo("今日");
                } else if (dayIndex == -1) {
                    setTimeInfo("昨日");
                } else {
                    setTimeInfo("");
                }
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            case "3":
            case "4":
                weekIndex--;
                // The week start is the date DateUtils.getWeekDate(0) returns, shifted by 7 days
                // per step. With weekIndex -2 the start is 14 days earlier and the end 6 days
                // after the start, giving a 7-day range.
                startTime = DateUtils.getNextDayByIndicate(DateUtils.getWeekDate(0), 7 * weekIndex);
                endTime = DateUtils.getNextDayByIndicate(startTime, 6);
                if (weekIndex == 0) {
                    setTimeInfo("本周");
                } else if (weekIndex == -1) {
                    setTimeInfo("上周");
                } else {
                    setTimeInfo("");
                }
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            case "5":
            case "6":
                monthIndex--;
                // Month bounds come from DateUtils by offset, so the range length follows the
                // month.
                startTime = DateUtils.getMonthFirstDay(monthIndex);
                endTime = DateUtils.getMonthLastDay(monthIndex);
                if (monthIndex == 0) {
                    setTimeInfo("本月");
                } else if (monthIndex == -1) {
                    setTimeInfo("上月");
                } else {
                    setTimeInfo("");
                }
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            default:
                break;
        }
    }

    /**
     * The schoolId comes from preferences, with "" when none is stored. statType "1" asks for
     * apply data and any other value asks for drop data; both replies end in dealData.
     */
    private void loadStatistics() {
        if ("1".equals(statType)) {
            mPresenter.getApplyStatistics(getActivity(), preferencesUtils.getString("schoolId", ""), dateType, startTime, endTime);
        } else {
            mPresenter.getDropStatistics(getActivity(), preferencesUtils.getString("schoolId", ""), dateType, startTime, endTime);
        }
    }


    /**
     * 向后切换一个时间段（日/周/月）
     */
    private void changeTimeByTypeNext() {
        // Mirror of changeTimeByType one unit forward. The same labels apply, so stepping from -2
        // back to -1 shows "昨日", "上周" or "上月" again.
        switch (type) {
            case "0":
            case "1":
            case "2":
                dayIndex++;
                startTime = DateUtils.getDay(dayIndex);
                endTime = DateUtils.getDay(dayIndex);
                if (dayIndex == 0) {
                    setTimeInfo("今日");
                } else if (dayIndex == -1) {
                    setTimeInfo("昨日");
                } else {
                    setTimeInfo("");
                }
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            case "3":
            case "4":
                weekIndex++;
                startTime = DateUtils.getNextDayByIndicate(DateUtils.getWeekDate(0), 7 * weekIndex);
                endTime = DateUtils.getNextDayByIndicate(startTime, 6);
                if (weekIndex == 0) {
                    setTimeInfo("本周");
                } else if (weekIndex == -1) {
                    setTimeInfo("上周");
                } else {
                    setTimeInfo("");
                }
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            case "5":
            case "6":
                monthIndex++;
                startTime = DateUtils.getMonthFirstDay(monthIndex);
                endTime = DateUtils.getMonthLastDay(monthIndex);
                if (monthIndex == 0) {
                    setTimeInfo("本月");
                } else if (monthIndex == -1) {
                    setTimeInfo("上月");
                } else {
                    setTimeInfo("");
                }
                showProgressInfo("请稍后…");
                loadStatistics();
                break;
            default:
                break;
        }

    }

    /**
     * Touch is disabled in initLineChart, and both selection callbacks do nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Both replies dismiss the progress dialog and share dealData, so the apply and drop views
     * differ only in the numbers received.
     */
    @Override
    public void returnApplyData(TongjiInfo tongjiInfo) {
        dismissProgress();
        dealData(tongjiInfo);
    }

    @Override
    public void returnDropData(TongjiInfo tongjiInfo) {
        dismissProgress();
        dealData(tongjiInfo);
    }

    /**
     * Turns a reply into the headline count, the change text and mValues, then redraws through
     * setData. It branches on the cycle type: single day, 7-day week keyed by date, 4-bucket month
     * by day of month, or a free range taking values in order.
     */
    private void dealData(TongjiInfo tongjiInfo) {
        int difference = 0;
        // If either total is empty, both are set to "0" and the difference stays 0. For example, a
        // current total of "12" and a previous total of "9" show "3人".
        if (TextUtils.isEmpty(tongjiInfo.getCURRENTNUM()) || TextUtils.isEmpty(tongjiInfo.getLASTNUM())) {
            tongjiInfo.setCURRENTNUM("0");
            tongjiInfo.setLASTNUM("0");
        } else {
            difference = Integer.parseInt(tongjiInfo.getCURRENTNUM()) - Integer.parseInt(tongjiInfo.getLASTNUM());
        }
        // Types 1 and 2 plot one point, the current total.
        if ("1".equals(type) || "2".equals(type)) {
            lastDateTitleTv.setVisibility(View.VISIBLE);
            lastDateNumTv.setVisibility(View.VISIBLE);
            lastDateTitleTv.setText("比前一天");
            lastDateNumTv.setText(difference + "人");
            acceptPeopleNumTv.setText(tongjiInfo.getCURRENTNUM() + "人");
            mValues = new int[1];
            mValues[0] = Integer.parseInt(tongjiInfo.getCURRENTNUM());
            setData(mValues.length);
        } else if ("3".equals(type) || "4".equals(type)) {
            lastDateTitleTv.setVisibility(View.VISIBLE);
            lastDateNumTv.setVisibility(View.VISIBLE);
            lastDateTitleTv.setText("比前一周");
            lastDateNumTv.setText(difference + "人");
            acceptPeopleNumTv.setText(tongjiInfo.getCURRENTNUM() + "人");
            mValues = new int[7];
            mValues[0] = 0;
            mValues[1] = 0;
            mValues[2] = 0;
            mValues[3] = 0;
            mValues[4] = 0;
            mValues[5] = 0;
            mValues[6] = 0;
            // Each week point is matched by date string: the seven days from startTime to endTime
            // form an index list, and a reply day not found there is ignored, leaving that slot at
            // 0.
            if(tongjiInfo.getNums().size() > 0) {
                List<String> list = new ArrayList<String>();
                String nextDay1 = DateUtils.getNextDayByIndicate(startTime,1);
                String nextDay2 = DateUtils.getNextDayByIndicate(startTime,2);
                String nextDay3 = DateUtils.getNextDayByIndicate(startTime,3);
                String nextDay4 = DateUtils.getNextDayByIndicate(startTime,4);
                String nextDay5 = DateUtils.getNextDayByIndicate(startTime,5);
                list.add(startTime);
                list.add(nextDay1);
                list.add(nextDay2);
                list.add(nextDay3);
                list.add(nextDay4);
                list.add(nextDay5);
                list.add(endTime);
                for(int i=0;i<tongjiInfo.getNums().size();i++) {
                    // For example, a reply day equal to the date two days after startTime lands in
                    // slot 2, the third point, which is labelled "周三".
                    int index = list.indexOf(tongjiInfo.getNums().get(i).getDAY());
                    if(index != -1) {
                        mValues[index] = Integer.parseInt(tongjiInfo.getNums().get(i).getNUM());
                    }
                }
            }
            setData(mValues.length);
        } else if ("5".equals(type) || "6".equals(type)) {
            lastDateTitleTv.setVisibility(View.VISIBLE);
            lastDateNumTv.setVisibility(View.VISIBLE);
            lastDateTitleTv.setText("比前一月");
            lastDateNumTv.setText(difference + "人");
            acceptPeopleNumTv.setText(tongjiInfo.getCURRENTNUM() + "人");
            mValues = new int[4];
            mValues[0] = 0;
            mValues[1] = 0;
            mValues[2] = 0;
            mValues[3] = 0;
            if(tongjiInfo.getNums().size() > 0) {
                for(int i=0;i<tongjiInfo.getNums().size();i++) {
                    // Reply days are parsed as yyyy-MM-dd and summed into four buckets by day of
                    // month. A day or number that fails to parse is caught and that entry skipped.
                    String day = tongjiInfo.getNums().get(i).getDAY();
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = format.parse(day);
                        int dateInt = date.getDate();
                        // Days 1–7 go to bucket 0, days 8–14 to bucket 1 and days 15–21 to bucket
                        // 2. Everything from day 22 on, including days 29–31, goes to bucket 3, so
                        // day 10 adds to the second point.
                        if(dateInt > 0 && dateInt<= 7) {
                            mValues[0] += Integer.parseInt(tongjiInfo.getNums().get(i).getNUM());
                        } else if(dateInt > 7 && dateInt<= 14) {
                            mValues[1] += Integer.parseInt(tongjiInfo.getNums().get(i).getNUM());
                        } else if(dateInt > 14&& dateInt<= 21) {
                            mValues[2] += Integer.parseInt(tongjiInfo.getNums().get(i).getNUM());
                        } else {
                            mValues[3] += Integer.parseInt(tongjiInfo.getNums().get(i).getNUM());
                        }
                    }catch (Exception e) {
                    }
                }
            }
            setData(mValues.length);
        } else {
            // The free range has no previous-period comparison, so the change row is hidden.
            lastDateTitleTv.setVisibility(View.GONE);
            lastDateNumTv.setVisibility(View.GONE);
            acceptPeopleNumTv.setText(tongjiInfo.getCURRENTNUM() + "人");
            // One point per reply entry, in the order received; an empty list gives a single zero
            // point so the chart still has data.
            if (tongjiInfo.getNums().size() > 0) {
                mValues = new int[tongjiInfo.getNums().size()];
                for (int i = 0; i < tongjiInfo.getNums().size(); i++) {
                    mValues[i] = Integer.parseInt(tongjiInfo.getNums().get(i).getNUM());
                }
            } else {
                mValues = new int[1];
                mValues[0] = 0;
            }
            setData(mValues.length);
        }
    }

    /**
     * A failed request only dismisses the progress dialog, leaving the previous numbers and chart
     * on screen.
     */
    @Override
    public void returnDataFail() {
        dismissProgress();
    }
}
