/*
 * Shows a bottom-anchored dialog of wheel pickers for year, month, day, hour and minute, and
 * reports the picked values through one static listener. The factory methods pack visibility
 * flags, a year range and a minute mode into the fragment arguments. onCreateView reads them back,
 * builds each wheel, and sizes the day wheel to the month and leap year. It also hooks year and
 * month change listeners that rebuild the day wheel. The minute wheel follows curr_mode, where "0"
 * offers only 0 and 30 and "1" offers 0 to 59. The OK, cancel and mode controls act only after
 * setmCallBack has set a listener, and dismissing or cancelling clears it again.
 */
package prironor.com.lnsinotechschool.widget.timerpicker;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import prironor.com.school.R;

/**
 * The same click handler serves the OK button, the cancel button and the mode label, telling them
 * apart by view id.
 */
public class ReserveTimePickerDlg extends DialogFragment implements View.OnClickListener {

    /**
     * These keys are shared by the factory arguments, onSaveInstanceState and onCreateView, so
     * each value is written and read back under the same key.
     */
    private static final String Tag_Bundle_Key_Hour = "Tag_Bundle_Key_Hour";
    private static final String Tag_Bundle_Key_Minute = "Tag_Bundle_Key_Minute";
    private static final String Tag_Bundle_Key_Year = "Tag_Bundle_Key_Year";
    private static final String Tag_Bundle_Key_Month = "Tag_Bundle_Key_Month";
    private static final String Tag_Bundle_Key_Day = "Tag_Bundle_Key_Day";
    private static final String Tag_Bundle_Key_Start_Time = "Tag_Bundle_Key_Start_Time";
    private static final String Tag_Bundle_Key_End_Time = "Tag_Bundle_Key_End_Time";
    private static final String Tag_Bundle_Key_Is_Time_Self_Set = "Tag_Bundle_Key_Is_Time_Self_Set";
    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Year = "Tag_Bundle_Key_Is_Time_Self_Set_Year";
    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Month = "Tag_Bundle_Key_Is_Time_Self_Set_Month";
    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Day = "Tag_Bundle_Key_Is_Time_Self_Set_Day";
    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Hour = "Tag_Bundle_Key_Is_Time_Self_Set_Hour";
    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Minute = "Tag_Bundle_Key_Is_Time_Self_Set_Minute";
    private static final String Tag_Bundle_Key_Mode = "Tag_Bundle_Key_Is_Time_Self_Set_Mode";

    private TextView mChooseModeTv;
    private WheelView mWvYear;
    private WheelView mWvMonth;
    private WheelView mWvDay;
    private WheelView mWvHours;
    private WheelView mWvMins;
    private Calendar mCalendar;

    /**
     * Static, so one listener serves every instance, and setting it for a new dialog replaces the
     * one before; onDismiss and onCancel set it back to null.
     */
    private static OnDateTimeSetListener mCallBack;

    /**
     * Inclusive bounds of the year wheel, replaced in onCreateView by the Start_Time and End_Time
     * values, so those two ints are years, not times of day.
     */
    private int mDefaultStartYear = 2014;
    private int mDefaultEndYear = 2033;

    private boolean mIsShowYear = true;   // 是否显示年
    private boolean mIsShowMonth = true;   // 是否显示月
    private boolean mIsShowDay = true;   // 是否显示日
    private boolean mIsShowHour = true;   // 是否显示时
    private boolean mIsShowMinute = true;   // 是否显示分

    /**
     * When false the wheels start at the current time; when true they start from the
     * Is_Time_Self_Set_* keys.
     */
    private boolean mIsSetTimeSelf = false;

    /**
     * Filled only when OK is pressed, from the wheel positions converted to real values.
     */
    private int curr_year;
    private int curr_month;
    private int curr_day;
    private int curr_hour;
    private int curr_minute;
    /**
     * "0" gives a two-choice minute wheel and "1" a full one; changeMode changes nothing for any
     * other value.
     */
    private String curr_mode = "0";

    /**
     * This variant never puts the year, month or day flags, and Bundle.getBoolean returns false
     * for absent keys, so onCreateView hides those three wheels and only hour and minute show.
     */
    public static ReserveTimePickerDlg instance(boolean hour, boolean minute, int start_time, int end_time, String mode) {
        ReserveTimePickerDlg dlg = new ReserveTimePickerDlg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, false);
        bundle.putBoolean(Tag_Bundle_Key_Hour, hour);
        bundle.putBoolean(Tag_Bundle_Key_Minute, minute);
        bundle.putInt(Tag_Bundle_Key_Start_Time, start_time);
        bundle.putInt(Tag_Bundle_Key_End_Time, end_time);
        bundle.putString(Tag_Bundle_Key_Mode, mode);
        dlg.setArguments(bundle);
        return dlg;
    }

    /**
     * Same as the shorter factory, but the caller also chooses whether the year, month and day
     * wheels show.
     */
    public static ReserveTimePickerDlg instance(boolean hour, boolean minute,
                                                boolean year, boolean month,
                                                boolean day, int start_time, int end_time, String mode) {
        ReserveTimePickerDlg dlg = new ReserveTimePickerDlg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, false);
        bundle.putBoolean(Tag_Bundle_Key_Hour, hour);
        bundle.putBoolean(Tag_Bundle_Key_Minute, minute);
        bundle.putBoolean(Tag_Bundle_Key_Year, year);
        bundle.putBoolean(Tag_Bundle_Key_Month, month);
        bundle.putBoolean(Tag_Bundle_Key_Day, day);
        bundle.putString(Tag_Bundle_Key_Mode, mode);
        bundle.putInt(Tag_Bundle_Key_Start_Time, start_time);
        bundle.putInt(Tag_Bundle_Key_End_Time, end_time);
        dlg.setArguments(bundle);
        return dlg;
    }

    /**
     * Saves the flags, mode and year range but not the wheel positions; onCreateView reads this
     * bundle only when the fragment has no arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, mIsSetTimeSelf);
        outState.putBoolean(Tag_Bundle_Key_Hour, mIsShowHour);
        outState.putBoolean(Tag_Bundle_Key_Minute, mIsShowMinute);
        outState.putBoolean(Tag_Bundle_Key_Year, mIsShowYear);
        outState.putBoolean(Tag_Bundle_Key_Month, mIsShowMonth);
        outState.putBoolean(Tag_Bundle_Key_Day, mIsShowDay);
        outState.putString(Tag_Bundle_Key_Mode, curr_mode);
        outState.putInt(Tag_Bundle_Key_Start_Time, mDefaultStartYear);
        outState.putInt(Tag_Bundle_Key_End_Time, mDefaultEndYear);
    }

    /**
     * Must be called before the user acts on the dialog, because every button path checks
     * mCallBack first.
     */
    public static void setmCallBack(OnDateTimeSetListener mCallBack) {
        ReserveTimePickerDlg.mCallBack = mCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame; the custom_dlg theme supplies the look.
        setStyle(STYLE_NO_FRAME, R.style.custom_dlg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments, when present, replace the saved state entirely, so the factory values win
        // over anything saved in onSaveInstanceState.
        if (getArguments() != null) {
            savedInstanceState = getArguments();
        }

        if (savedInstanceState != null) {
            mIsShowHour = savedInstanceState.getBoolean(Tag_Bundle_Key_Hour);
            mIsShowMinute = savedInstanceState.getBoolean(Tag_Bundle_Key_Minute);
            mIsShowYear = savedInstanceState.getBoolean(Tag_Bundle_Key_Year);
            mIsShowMonth = savedInstanceState.getBoolean(Tag_Bundle_Key_Month);
            mIsShowDay = savedInstanceState.getBoolean(Tag_Bundle_Key_Day);
            curr_mode = savedInstanceState.getString(Tag_Bundle_Key_Mode);
            mDefaultStartYear = savedInstanceState.getInt(Tag_Bundle_Key_Start_Time);
            mDefaultEndYear = savedInstanceState.getInt(Tag_Bundle_Key_End_Time);
            mIsSetTimeSelf = savedInstanceState.getBoolean(Tag_Bundle_Key_Is_Time_Self_Set);
        }

        View view = inflater.inflate(R.layout.show_reserve_time_layout, null);
        mChooseModeTv = (TextView) view.findViewById(R.id.chooseModeTv);
        mChooseModeTv.setOnClickListener(this);

        int select_year = 0;
        int select_month = 0;
        int select_day = 0;
        int select_hour = 0;
        int select_minute = 0;

        // Calendar months are already 0-based like the month wheel index; select_minute stays 0,
        // and changeMode resets the minute wheel to its first item anyway.
        if (!mIsSetTimeSelf) {
            mCalendar = Calendar.getInstance();
            select_year = mCalendar.get(Calendar.YEAR);
            select_month = mCalendar.get(Calendar.MONTH);
            select_day = mCalendar.get(Calendar.DAY_OF_MONTH);
            select_hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        } else {
            if (savedInstanceState != null) {
                select_year = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Year);
                // The stored month is 1-based and the wheel index 0-based, so a stored 3 becomes
                // index 2; a stored value below 1, including an absent key, sets index 12.
                select_month = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Month) - 1;
                if (select_month < 0) {
                    select_month = 12;
                }
                select_day = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Day);
                select_hour = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Hour);
                select_minute = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Minute);
            }
        }

        // The day-range checks look up the month number as a string in these lists, so they must
        // exist before the day wheel is built.
        list_big = Arrays.asList(months_big);
        list_little = Arrays.asList(months_little);
        Button btn_ok = (Button) view.findViewById(R.id.btn_time_ok);
        Button btn_cancle = (Button) view.findViewById(R.id.btn_time_cancle);
        btn_ok.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);

        Resources resources = getResources();
        // A pixel size from a dimension resource, assigned to each wheel's TEXT_SIZE at the end.
        int text_size = resources.getDimensionPixelSize(R.dimen.dimen_12_dip);

        mWvYear = (WheelView) view.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(mDefaultStartYear, mDefaultEndYear);
        mWvYear.setAdapter(numericWheelAdapter1);// 设置"年"的显示数据
        mWvYear.setCyclic(true);// 可循环滚动
        mWvYear.setLabel("年");// 添加文字
        // The wheel index is the offset from the start year; with start year S, year S+3 sits at
        // index 3.
        mWvYear.setCurrentItem(select_year - mDefaultStartYear);// 初始化时显示的数据

        mWvMonth = (WheelView) view.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        mWvMonth.setAdapter(numericWheelAdapter2);
        mWvMonth.setCyclic(true);
        mWvMonth.setLabel("月");
        mWvMonth.setCurrentItem(select_month);

        mWvDay = (WheelView) view.findViewById(R.id.day);
        // The day count depends on select_month + 1 as text: a 31-day month, a 30-day month, or
        // February, which is in neither list.
        mWvDay.setCyclic(true);
        // 判断大小月及是否闰年,用来确定"日"的数据

        if (list_big.contains(String.valueOf(select_month + 1))) {
            NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, 31);
            mWvDay.setAdapter(numericWheelAdapter);
        } else if (list_little.contains(String.valueOf(select_month + 1))) {
            NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, 30);
            mWvDay.setAdapter(numericWheelAdapter);
        } else {
            // Gregorian leap rule: a year divisible by 100 but not by 400 fails both tests and
            // gets 28 days, while one divisible by 400 gets 29.
            if ((select_year % 4 == 0 && select_year % 100 != 0) || select_year % 400 == 0)
                mWvDay.setAdapter(new NumericWheelAdapter(1, 29));
            else {
                mWvDay.setAdapter(new NumericWheelAdapter(1, 28));
            }
        }

        mWvDay.setLabel("日");
        // Days start at 1, so day 15 sits at index 14.
        mWvDay.setCurrentItem(select_day - 1);

        mWvHours = (WheelView) view.findViewById(R.id.hour);
        // The hour adapter starts at 0, so the wheel index equals the hour.
        mWvHours.setVisiableItemHeight(120);
        mWvHours.setVisibleItems(3);
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 23);
        mWvHours.setAdapter(numericWheelAdapter3);
        mWvHours.setCyclic(true);
        mWvHours.setCurrentItem(select_hour);

        mWvMins = (WheelView) view.findViewById(R.id.mins);
        mWvMins.setVisiableItemHeight(120);
        // Must run after mWvMins and mChooseModeTv are assigned, since changeMode uses both.
        changeMode();

        // Hiding only changes visibility; a hidden wheel keeps its position and is still read when
        // OK is pressed.
        if (!mIsShowYear) {
            mWvYear.setVisibility(View.GONE);
        }
        if (!mIsShowMonth) {
            mWvMonth.setVisibility(View.GONE);
        }
        if (!mIsShowDay) {
            mWvDay.setVisibility(View.GONE);
        }
        if (!mIsShowHour) {
            mWvHours.setVisibility(View.GONE);
        }
        if (!mIsShowMinute) {
            mWvMins.setVisibility(View.GONE);
        }

        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the day range for the new year, keeping the month from the month wheel,
                // so February switches between 28 and 29.
                int year_num = newValue + mDefaultStartYear;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(mWvMonth.getCurrentItem() + 1))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(mWvMonth.getCurrentItem() + 1))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Index 1 gives month 2, which is in neither list, so the year wheel decides
                // between 28 and 29.
                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    // The year is rebuilt from the year wheel index plus the start year, as in
                    // onClick.
                    if (((mWvYear.getCurrentItem() + mDefaultStartYear) % 4 == 0 && (mWvYear.getCurrentItem() + mDefaultStartYear) % 100 != 0) || (mWvYear.getCurrentItem() + mDefaultStartYear) % 400 == 0)
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        // Registered after the initial positions are set, so the day wheel's first range comes
        // from the checks above.
        mWvYear.addChangingListener(wheelListener_year);
        mWvMonth.addChangingListener(wheelListener_month);

        // 根据屏幕密度来指定选择器字体的大小
        mWvDay.TEXT_SIZE = text_size;
        mWvHours.TEXT_SIZE = text_size;
        mWvMins.TEXT_SIZE = text_size;
        mWvMonth.TEXT_SIZE = text_size;
        mWvYear.TEXT_SIZE = text_size;

        return view;
    }

    /**
     * Both modes turn off cycling and reset the minute wheel to its first item, 0. Mode "0" lists
     * only 0 and 30, formatted "%02d" to show "00" and "30".
     */
    private void changeMode() {
        if ("0".equals(curr_mode)) {
            mChooseModeTv.setText("时间精简");
            Integer[] items = {0, 30};
            mWvMins.setVisibleItems(3);
            mWvMins.setAdapter(new NumberListWheelAdapter(items, "%02d"));
            mWvMins.setCyclic(false);
            mWvMins.setCurrentItem(0);
        }

        if ("1".equals(curr_mode)) {
            mChooseModeTv.setText("时间详细");
            mWvMins.setVisibleItems(3);
            mWvMins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            mWvMins.setCyclic(false);
            mWvMins.setCurrentItem(0);
        }
    }

    /**
     * Needs the view built first, because changeMode writes to mChooseModeTv and mWvMins.
     */
    public void setMode(String mode) {
        curr_mode = mode;
        changeMode();
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Runs after onCreateView, when the dialog exists; it anchors the dialog to the bottom and
        // keeps outside touches from closing it.
        getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_time_ok:

                // Converts indices back to values: the year adds the start year, month and day add
                // 1, and the hour index is the hour.
                curr_year = mWvYear.getCurrentItem() + mDefaultStartYear;
                curr_month = mWvMonth.getCurrentItem() + 1;
                curr_day = mWvDay.getCurrentItem() + 1;
                curr_hour = mWvHours.getCurrentItem();
                // The value, not the index, is read because in mode "0" index 1 means minute 30.
                curr_minute = mWvMins.getCurrentValue();

                // With no listener set, OK and cancel do nothing and the dialog stays open.
                if (mCallBack != null) {
                    mCallBack.onDateTimeSet(curr_year, curr_month, curr_day, curr_hour, curr_minute);
                    dismiss();
                }
                break;
            case R.id.btn_time_cancle:
                if (mCallBack != null) {
                    mCallBack.onDateTimeCancel();
                    dismiss();
                }
                break;
            // Flips between "0" and "1" and sends the new mode to the listener; with no listener
            // set, the mode stays as it is.
            case R.id.chooseModeTv:
                if ("1".equals(curr_mode)) {
                    if (mCallBack != null) {
                        setMode("0"); // 精简
                        mCallBack.noDateChangeMode(curr_mode);
                    }
                } else {
                    if ("0".equals(curr_mode)) {
                        if (mCallBack != null) {
                            setMode("1");
                            mCallBack.noDateChangeMode(curr_mode);
                        }
                    }
                }

                break;
        }
    }

    /**
     * onDateTimeSet gets a 1-based month and day and a 24-hour hour; noDateChangeMode gets the
     * mode already switched to.
     */
    public interface OnDateTimeSetListener {
        void onDateTimeSet(int year, int month, int day, int hour, int mins);

        void noDateChangeMode(String mode);

        void onDateTimeCancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the static listener means the next dialog needs setmCallBack again before its
        // buttons respond.
        mCallBack = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mCallBack = null;
    }

    /**
     * Month numbers as strings, checked against month index plus one; February is in neither list,
     * so it gets the leap-year check.
     */
    private List<String> list_big;
    private List<String> list_little;
    private String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private String[] months_little = {"4", "6", "9", "11"};
}
