/*
 * Lets the user pick a year, month, day, hour and minute on five WheelViews inside a frameless
 * DialogFragment, and hands the result to one static listener. The static factory methods put
 * visibility flags, a year range and, optionally, an initial date and time into the arguments
 * Bundle. onCreateView reads that Bundle, giving arguments priority over saved state. It then
 * inflates the layout, fills and positions each wheel, and hides the wheels that are switched off.
 * The year and month wheel listeners rebuild the day wheel so its length matches the month and
 * leap year. setmCallBack must be called before the OK or cancel button can report anything;
 * dismissal clears the listener unless the activity is only changing configuration.
 */
package prironor.com.lnsinotechschool.widget.timerpicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import prironor.com.school.R;

/**
 * 日期时间选择对话框。
 * <p/>
 * 使用方法：
 * 1.通过instance()系列静态方法创建实例：
 * MyDateTimePickerDlg dlg = MyDateTimePickerDlg.instance();
 * <p/>
 * 2.通过静态方法setmCallBack()设置OnDateTimeSetListener，用于返回选择的数据或取消事件：
 * MyDateTimePickerDlg.setmCallBack(该activity中的OnDateTimeSetListener的实现);
 * <p/>
 * 3.调用show()方法显示：
 * dlg.show(getSupportFragmentManager(),"ab");
 * <p/>
 * 4.在onCreate()中通过setStyle()设置为无框样式和自定义主题。
 * <p/>
 * 5.在onActivityCreated()中设置对话框宽度为屏幕的百分之九十，并设置触摸外部不会消失。
 */
public class MyDateTimePickerDlg extends DialogFragment implements View.OnClickListener {

    /**
     * Year wheel; its item index is an offset from mDefaultStartYear, so item 0 is the first
     * selectable year.
     */
    private WheelView mWvYear;

    /**
     * Month wheel; its item index is the month minus one, the same 0-based numbering that
     * Calendar.MONTH uses.
     */
    private WheelView mWvMonth;

    /**
     * Day wheel; its item index is the day minus one, and its adapter is replaced whenever the
     * year or month changes so its length fits the month.
     */
    private WheelView mWvDay;

    private WheelView mWvHours;

    private WheelView mWvMins;

    /**
     * First selectable year; onCreateView overwrites it with the value read from the Bundle.
     */
    private int mDefaultStartYear = 2014;

    private int mDefaultEndYear = 2033;

    /**
     * Values confirmed with OK, filled in onClick just before the listener is called.
     */
    private int curr_minute;
    private int curr_hour;
    private int curr_day;
    private int curr_month;
    private int curr_year;

    /**
     * A false flag hides the matching wheel with GONE in onCreateView.
     */
    private boolean mIsShowYear = true;
    private boolean mIsShowMonth = true;
    private boolean mIsShowDay = true;
    private boolean mIsShowHour = true;
    private boolean mIsShowMinute = true;
    /**
     * When true, onCreateView takes the initial date and time from the self-set Bundle keys
     * instead of from the current clock.
     */
    private boolean mIsSetTimeSelf = false;
    /**
     * Set in onSaveInstanceState while the activity is being recreated for a configuration change,
     * so that onDismiss keeps the static listener.
     */
    private boolean mChangingConfig = false;

    private Calendar mCalendar;

    /**
     * Built over months_big and months_little in onCreateView, so the day wheel can look up a
     * month number with contains().
     */
    private List<String> list_big;

    private List<String> list_little;

    /**
     * Months with 31 days, stored as strings because lookups use String.valueOf of the month
     * number; February is in neither list and falls through to the leap-year test.
     */
    private String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};

    private String[] months_little = {"4", "6", "9", "11"};

    /**
     * These keys are used both in the factory arguments and in the saved state, so onCreateView
     * can read either Bundle the same way.
     */
    private static final String Tag_Bundle_Key_Is_Time_Self_Set = "Tag_Bundle_Key_Is_Time_Self_Set";

    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Year = "Tag_Bundle_Key_Is_Time_Self_Set_Year";

    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Month = "Tag_Bundle_Key_Is_Time_Self_Set_Month";

    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Day = "Tag_Bundle_Key_Is_Time_Self_Set_Day";

    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Hour = "Tag_Bundle_Key_Is_Time_Self_Set_Hour";

    private static final String Tag_Bundle_Key_Is_Time_Self_Set_Minute = "Tag_Bundle_Key_Is_Time_Self_Set_Minute";

    private static final String Tag_Bundle_Key_Hour = "Tag_Bundle_Key_Hour";

    private static final String Tag_Bundle_Key_Minute = "Tag_Bundle_Key_Minute";

    private static final String Tag_Bundle_Key_Year = "Tag_Bundle_Key_Year";

    private static final String Tag_Bundle_Key_Month = "Tag_Bundle_Key_Month";

    private static final String Tag_Bundle_Key_Day = "Tag_Bundle_Key_Day";

    private static final String Tag_Bundle_Key_Start_Time = "Tag_Bundle_Key_Start_Time";

    private static final String Tag_Bundle_Key_End_Time = "Tag_Bundle_Key_End_Time";

    /**
     * Shows all five wheels over 2014 to 2033 and opens at the current date.
     */
    public static MyDateTimePickerDlg instance() {
        return instance(true, true, 2014, 2033);
    }

    /**
     * Puts no year, month or day flags, so those wheels stay shown.
     */
    public static MyDateTimePickerDlg instance(boolean isHourShown, boolean isMinuteShown) {

        return instance(isHourShown, isMinuteShown, 2014, 2033);
    }

    /**
     * Never self-set, so the dialog opens at the current date and hour, with the minute wheel at
     * 0.
     */
    public static MyDateTimePickerDlg instance(boolean isHourShown, boolean isMinuteShown, int startTime, int endTime) {
        MyDateTimePickerDlg mMyDateTimePickerDlg = new MyDateTimePickerDlg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, false);
        bundle.putBoolean(Tag_Bundle_Key_Hour, isHourShown);
        bundle.putBoolean(Tag_Bundle_Key_Minute, isMinuteShown);
        bundle.putInt(Tag_Bundle_Key_Start_Time, startTime);
        bundle.putInt(Tag_Bundle_Key_End_Time, endTime);
        mMyDateTimePickerDlg.setArguments(bundle);
        return mMyDateTimePickerDlg;
    }

    /**
     * The only factory that can hide the year, month or day wheel.
     */
    public static MyDateTimePickerDlg instance(boolean isHourShown, boolean isMinuteShown, boolean isYearShown, boolean isMonthShown, boolean isDayShown, int startTime, int endTime) {
        MyDateTimePickerDlg mMyDateTimePickerDlg = new MyDateTimePickerDlg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, false);
        bundle.putBoolean(Tag_Bundle_Key_Hour, isHourShown);
        bundle.putBoolean(Tag_Bundle_Key_Minute, isMinuteShown);
        bundle.putBoolean(Tag_Bundle_Key_Year, isYearShown);
        bundle.putBoolean(Tag_Bundle_Key_Month, isMonthShown);
        bundle.putBoolean(Tag_Bundle_Key_Day, isDayShown);
        bundle.putInt(Tag_Bundle_Key_Start_Time, startTime);
        bundle.putInt(Tag_Bundle_Key_End_Time, endTime);
        mMyDateTimePickerDlg.setArguments(bundle);
        return mMyDateTimePickerDlg;
    }

    //可在该方法中自行设置初始显示的时间

    /**
     * @param isTimeSelfSet 表示初始显示的年、月、日、时、分是否由接口调用者决定
     * @param startTime     年份选择的起始年
     * @param endTime       年份选择的结束年
     * @param selfYear      初始年
     * @param selfMonth     初始月（1-12）
     * @param selfDay       初始日
     * @param selfHour      初始时
     * @param selfMinute    初始分
     * @return 对话框实例
     */
    public static MyDateTimePickerDlg instance(boolean isTimeSelfSet, int startTime, int endTime, int selfYear, int selfMonth, int selfDay, int selfHour, int selfMinute) {
        // Hour and minute are always shown here, and no year, month or day flags are put, so those
        // wheels show too. selfMonth is stored as 1 to 12 and shifted to a 0-based index in
        // onCreateView.
        MyDateTimePickerDlg mMyDateTimePickerDlg = new MyDateTimePickerDlg();
        Bundle bundle = new Bundle();
        bundle.putBoolean(Tag_Bundle_Key_Hour, true);
        bundle.putBoolean(Tag_Bundle_Key_Minute, true);
        bundle.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, isTimeSelfSet);
        bundle.putInt(Tag_Bundle_Key_Is_Time_Self_Set_Year, selfYear);
        bundle.putInt(Tag_Bundle_Key_Is_Time_Self_Set_Month, selfMonth);
        bundle.putInt(Tag_Bundle_Key_Is_Time_Self_Set_Day, selfDay);
        bundle.putInt(Tag_Bundle_Key_Is_Time_Self_Set_Hour, selfHour);
        bundle.putInt(Tag_Bundle_Key_Is_Time_Self_Set_Minute, selfMinute);
        bundle.putInt(Tag_Bundle_Key_Start_Time, startTime);
        bundle.putInt(Tag_Bundle_Key_End_Time, endTime);
        mMyDateTimePickerDlg.setArguments(bundle);
        return mMyDateTimePickerDlg;
    }

    //---------------------------------------保存DialogFragment当前的状态-----------------------------------
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the flags and the year range. onCreateView reads them only when the fragment has
        // no arguments, because arguments replace the saved Bundle.
        super.onSaveInstanceState(outState);
        outState.putBoolean(Tag_Bundle_Key_Is_Time_Self_Set, mIsSetTimeSelf);
        outState.putBoolean(Tag_Bundle_Key_Hour, mIsShowHour);
        outState.putBoolean(Tag_Bundle_Key_Minute, mIsShowMinute);
        outState.putBoolean(Tag_Bundle_Key_Year, mIsShowYear);
        outState.putBoolean(Tag_Bundle_Key_Month, mIsShowMonth);
        outState.putBoolean(Tag_Bundle_Key_Day, mIsShowDay);
        outState.putInt(Tag_Bundle_Key_Start_Time, mDefaultStartYear);
        outState.putInt(Tag_Bundle_Key_End_Time, mDefaultEndYear);
        // Recomputed every time state is saved, so it is true only when the save belongs to a
        // configuration-change recreation.
        mChangingConfig = getActivity() != null && getActivity().isChangingConfigurations();
    }

    //--------------------------------------Activity和Fragment进行交互，Activity监听Fragment---------------------------
    //通过该接口将选择的数据返回给调用者
    private static OnDateTimeSetListener mCallBack;

    /**
     * This replaces the listener for all instances. It is cleared on dismiss or cancel, but kept
     * while the dialog is only recreated for a configuration change.
     */
    public static void setmCallBack(OnDateTimeSetListener mCallBack) {
        MyDateTimePickerDlg.mCallBack = mCallBack;
    }

    //---------------------------------------------------------------------------------------------------------------
    //    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.custom_dlg)
    //       第一个参数表示无框样式，第二个参数为自定义主题
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.custom_dlg);
    }

    //---------------------------------------------------------------------------------------------------------
    //有setArguments()传入的参数时优先使用该参数，否则使用保存的状态
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            savedInstanceState = getArguments();
        }
        // Missing hour and minute flags read as false, missing numbers as 0. The two- and
        // four-argument instance() and the self-set factory put no year, month or day flags, so
        // those flags default to shown.
        if (savedInstanceState != null){
            mIsShowHour = savedInstanceState.getBoolean(Tag_Bundle_Key_Hour);
            mIsShowMinute = savedInstanceState.getBoolean(Tag_Bundle_Key_Minute);
            mIsShowYear = savedInstanceState.getBoolean(Tag_Bundle_Key_Year, true);
            mIsShowMonth = savedInstanceState.getBoolean(Tag_Bundle_Key_Month, true);
            mIsShowDay = savedInstanceState.getBoolean(Tag_Bundle_Key_Day, true);
            mDefaultStartYear = savedInstanceState.getInt(Tag_Bundle_Key_Start_Time);
            mDefaultEndYear = savedInstanceState.getInt(Tag_Bundle_Key_End_Time);
            mIsSetTimeSelf = savedInstanceState.getBoolean(Tag_Bundle_Key_Is_Time_Self_Set);
        }

        View myDlgView = inflater.inflate(R.layout.show_time_select_dlg, null);
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        // Calendar.MONTH is already 0-based, so it maps straight onto the month wheel index. The
        // minute is fixed at 0 rather than taken from the clock.
        if (!mIsSetTimeSelf) {
            mCalendar = Calendar.getInstance();
            year = mCalendar.get(Calendar.YEAR);
            month = mCalendar.get(Calendar.MONTH);
            day = mCalendar.get(Calendar.DAY_OF_MONTH);
            hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            minute = 0;
        } else {
            if (savedInstanceState != null) {
                //时间是由回调函数的调用者自己去设置的
                year = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Year);
                // The caller passes a 1-based month, so 3 (March) becomes wheel index 2.
                month = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Month);
                month -= 1;
                month = (month < 0 ? 12 : month);
                day = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Day);
                hour = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Hour);
                minute = savedInstanceState.getInt(Tag_Bundle_Key_Is_Time_Self_Set_Minute);
            }
        }

        // Built before the listeners below, which read these lists on every year or month change.
        list_big = Arrays.asList(months_big);
        list_little = Arrays.asList(months_little);
        Button mDateSelectConfirmBtn = (Button) myDlgView
                .findViewById(R.id.btn_time_ok);
        Button mDateSelectCancleBtn = (Button) myDlgView
                .findViewById(R.id.btn_time_cancle);
        // Both buttons go to onClick, which tells them apart by view id.
        mDateSelectConfirmBtn.setOnClickListener(this);
        mDateSelectCancleBtn.setOnClickListener(this);

        // Pixel size from a dimension resource, so the wheel text scales with screen density; it
        // is applied to all five wheels at the end.
        int textSize = getResources().getDimensionPixelSize(R.dimen.dimen_12_dip);

        mWvYear = (WheelView) myDlgView.findViewById(R.id.year);
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(mDefaultStartYear, mDefaultEndYear);
        mWvYear.setAdapter(numericWheelAdapter1);// 设置"年"的显示数据
        mWvYear.setCyclic(true);// 可循环滚动
        mWvYear.setLabel("年");// 添加文字
        // Offset from the start year: with a start of 2014 and a year of 2016, the wheel starts at
        // item 2.
        mWvYear.setCurrentItem(year - mDefaultStartYear);// 初始化时显示的数据

        mWvMonth = (WheelView) myDlgView.findViewById(R.id.month);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
        mWvMonth.setAdapter(numericWheelAdapter2);
        mWvMonth.setCyclic(true);
        mWvMonth.setLabel("月");
        mWvMonth.setCurrentItem(month);

        mWvDay = (WheelView) myDlgView.findViewById(R.id.day);
        mWvDay.setCyclic(true);
        // The initial day range comes from month + 1. Index 1 is February, which is in neither
        // list, so it gets 29 days in 2016 (divisible by 4, not by 100) and 28 in 2015. It also
        // gets 29 in 2000 and 28 in 1900.
        if (list_big.contains(String.valueOf(month + 1))) {
            mWvDay.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            mWvDay.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                mWvDay.setAdapter(new NumericWheelAdapter(1, 29));
            else
                mWvDay.setAdapter(new NumericWheelAdapter(1, 28));
        }
        mWvDay.setLabel("日");
        // Days are 1-based, so day 15 goes to item 14.
        mWvDay.setCurrentItem(day - 1);

        mWvHours = (WheelView) myDlgView.findViewById(R.id.hour);
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
                0, 23);
        mWvHours.setAdapter(numericWheelAdapter3);
        mWvHours.setCyclic(true);// 可循环滚动
        // The hours adapter runs from 0 to 23, so the item index equals the hour.
        mWvHours.setCurrentItem(hour);// 初始化时显示的数据

        mWvMins = (WheelView) myDlgView.findViewById(R.id.mins);
        // "%02d" pads minutes to two digits, so 5 shows as "05"; the item index equals the minute.
        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(
                0, 59, "%02d");
        mWvMins.setAdapter(numericWheelAdapter4);
        mWvMins.setCyclic(true);// 可循环滚动
        mWvMins.setCurrentItem(minute);// 初始化时显示的数据
        // Hiding only changes visibility. onClick still reads all five wheels, so a hidden wheel
        // reports the position it was given above.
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

        // 添加"年"监听
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Turns the index back into a year for the leap-year test. Only February's length
                // depends on it; the 31- and 30-day branches ignore it.
                int year_num = newValue + mDefaultStartYear;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(mWvMonth.getCurrentItem() + 1))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(mWvMonth.getCurrentItem() + 1))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0)
                            || year_num % 400 == 0)
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        // 添加"月"监听
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The month number is the index plus one. For February, the year comes from the
                // year wheel: index 2 with a start of 2014 gives 2016, so the day wheel gets 29
                // days.
                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    mWvDay.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((mWvYear.getCurrentItem() + mDefaultStartYear) % 4 == 0 && (mWvYear
                            .getCurrentItem() + mDefaultStartYear) % 100 != 0)
                            || (mWvYear.getCurrentItem() + mDefaultStartYear) % 400 == 0)
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        mWvDay.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        // Only the year and month wheels get listeners, and both only rebuild the day adapter.
        mWvYear.addChangingListener(wheelListener_year);
        mWvMonth.addChangingListener(wheelListener_month);

        // 根据屏幕密度来指定选择器字体的大小(不同屏幕可能不同)
        mWvDay.TEXT_SIZE = textSize;
        mWvHours.TEXT_SIZE = textSize;
        mWvMins.TEXT_SIZE = textSize;
        mWvMonth.TEXT_SIZE = textSize;
        mWvYear.TEXT_SIZE = textSize;

        return myDlgView;
    }

    //在该方法中通过getDialog()获取Dialog对象并设置其尺寸等属性
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the dialog width to 90% of the display width, so a 1080-pixel display gives 972.
        // Touches outside are ignored, so the dialog ends through the buttons or through a cancel
        // such as the back key.
        super.onActivityCreated(savedInstanceState);
        // 设置当前dialog的宽为屏幕宽度的0.9
        getDialog().getWindow().getAttributes().width = (int) (getActivity().getWindowManager().getDefaultDisplay()
                .getWidth() * 0.9F);
        //设置触摸dialog外不取消
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Converts each index back into a value. For example, items 2, 0, 14, 9 and 5 with a
            // start of 2014 give 2016, month 1, day 15, 9:05.
            case R.id.btn_time_ok:
                //得滑轮上显示的数值
                curr_year = mWvYear.getCurrentItem() + mDefaultStartYear;
                curr_month = mWvMonth.getCurrentItem() + 1;
                curr_day = mWvDay.getCurrentItem() + 1;
                curr_hour = mWvHours.getCurrentItem();
                curr_minute = mWvMins.getCurrentItem();
                // dismiss() is also inside this check, so without a listener the dialog stays open
                // after OK.
                if (mCallBack != null) { //没有设置回调时不返回数据
                    mCallBack.onDateTimeSet(curr_year, curr_month, curr_day, curr_hour, curr_minute);
                    //dismiss()是使该对话框消失，调用该方法之后会触发onDismiss()
                    dismiss();
                }
                break;
            case R.id.btn_time_cancle:
                // Dismissing here runs onDismiss rather than onCancel, so the listener is kept
                // during a configuration change.
                if (mCallBack != null) {
                    mCallBack.onDateTimeCancel();
                    dismiss();
                }
                break;
        }

    }

    /**
     * 对话框消失时将静态的mCallBack置空（仅因配置变更重建时保留）
     *
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // mCallBack is static and shared by every instance. Clearing it releases the listener, so
        // setmCallBack must be called again before the next dialog is used. It is kept when the
        // dialog is only being recreated for a configuration change.
        if (!mChangingConfig) {
            mCallBack = null;
        }
    }

    //对话框取消时将静态的mCallBack置空
    @Override
    public void onCancel(DialogInterface dialog) {
        // Unlike onDismiss, this clears the listener without checking mChangingConfig.
        super.onCancel(dialog);
        mCallBack = null;
    }


    /**
     * 时间设置事件监听器
     */
    public interface OnDateTimeSetListener {
        /**
         * The month and day are 1-based, the year is the full year, the hour is 0 to 23 and the
         * minute is 0 to 59.
         */
        void onDateTimeSet(int curr_year, int curr_month, int curr_day, int curr_hour, int curr_minute);

        /**
         * Called only from the cancel button; onCancel does not call it.
         */
        void onDateTimeCancel();
    }


}
