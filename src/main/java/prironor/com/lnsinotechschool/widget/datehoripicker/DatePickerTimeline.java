/*
 * Horizontal strip of day cells, one TextView per day from the construction day through mLastDate
 * inclusive. buildDays rebuilds the strip whenever the last date changes. A click on a cell calls
 * select to recolour all cells and then reports the cell's date and position to the listener. The
 * first date is fixed when the view is created.
 */
package prironor.com.lnsinotechschool.widget.datehoripicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 横向日期条：从今天起每天一格，直到最后可见日期（默认30天）；点击某天即选中并回调。
 */
public class DatePickerTimeline extends HorizontalScrollView {
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int DEFAULT_DAYS = 30;
    /**
     * Background of the selected cell. Its text turns white, other cells get dark grey text on a
     * transparent background.
     */
    private static final int SELECTED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    private final LinearLayout mStrip;
    private final Calendar mFirstDate;
    private Calendar mLastDate;
    private int mSelectedIndex = 0;
    private OnDateSelectedListener mListener;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day, int index);
    }

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip);
        mFirstDate = Calendar.getInstance();
        mLastDate = (Calendar) mFirstDate.clone();
        // Adds DEFAULT_DAYS - 1 because the range is inclusive: today plus 29 days gives 30 cells.
        mLastDate.add(Calendar.DAY_OF_MONTH, DEFAULT_DAYS - 1);
        buildDays();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    /**
     * @param month 从0开始的月份
     */
    public void setLastVisibleDate(int year, int month, int day) {
        // Only the year, month and day are set. The time of day left over from getInstance does
        // not matter because buildDays compares with key.
        mLastDate = Calendar.getInstance();
        mLastDate.set(year, month, day);
        // A new range always starts with the first cell selected.
        mSelectedIndex = 0;
        buildDays();
    }

    private void buildDays() {
        mStrip.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        Calendar day = (Calendar) mFirstDate.clone();
        int index = 0;
        // 今天总是第一格；最后可见日期早于今天时只显示今天
        do {
            final int year = day.get(Calendar.YEAR);
            final int month = day.get(Calendar.MONTH);
            final int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
            // Final copies captured by the click listener, since day and index keep changing.
            final int position = index;
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes WEEKS.
            cell.setText(WEEKS[day.get(Calendar.DAY_OF_WEEK) - 1] + "\n" + dayOfMonth);
            cell.setLayoutParams(new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mListener != null) {
                        mListener.onDateSelected(year, month, dayOfMonth, position);
                    }
                }
            });
            mStrip.addView(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
            index++;
        } while (key(day) <= key(mLastDate));
        // Keeps the current selection but clamps it to the last cell. The strip always has at
        // least one cell.
        select(Math.min(mSelectedIndex, mStrip.getChildCount() - 1));
    }

    /**
     * Comparable date number that ignores time of day. Month (0–11) times 100 and day (≤31) never
     * overflow into the next field, so month 11 day 31 of year Y gives Y*10000+1131. That is below
     * (Y+1)*10000+1 for the following day.
     */
    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private void select(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            TextView cell = (TextView) mStrip.getChildAt(i);
            cell.setBackgroundColor(i == index ? SELECTED_COLOR : Color.TRANSPARENT);
            cell.setTextColor(i == index ? Color.WHITE : Color.DKGRAY);
        }
    }
}
