/* Stand-in for AigeStudio's DatePicker view (cn.aigestudio.datepicker.views): a plain month grid. The top row shows
   "< yyyy年M月 >" (tapping its left/right third goes to the previous/next month), then the week days, then the day numbers;
   tapping a day in SINGLE mode calls the OnDatePickedListener with "yyyy-M-d". */
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import cn.aigestudio.datepicker.cons.DPMode;

/**
 * Draws one month in eight equal rows: a title row, a row of week days, then up to six weeks of
 * days. An ACTION_UP tap is mapped back to the same cells, either to change the month or to report
 * the picked day.
 */
public class DatePicker extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 8;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mYear;
    private int mMonth;
    private DPMode mMode;
    private OnDatePickedListener mListener;

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH) + 1;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** month is 1-based. */
    public void setDate(int year, int month) {
        mYear = year;
        mMonth = month;
        invalidate();
    }

    public void setMode(DPMode mode) {
        mMode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mListener = listener;
    }

    private Calendar firstOfMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float cell = 40 * getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (7 * cell) : MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (ROWS * cell);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        mPaint.setTextSize(Math.min(cellH * 0.45f, 16 * getResources().getDisplayMetrics().density));
        float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
        mPaint.setColor(0xFF333333);
        canvas.drawText("<", cellW / 2, cellH / 2 + textOffset, mPaint);
        canvas.drawText(mYear + "年" + mMonth + "月", getWidth() / 2f, cellH / 2 + textOffset, mPaint);
        canvas.drawText(">", getWidth() - cellW / 2, cellH / 2 + textOffset, mPaint);
        mPaint.setColor(0xFF888888);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * i + cellW / 2, cellH * 1.5f + textOffset, mPaint);
        }
        Calendar c = firstOfMonth();
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        mPaint.setColor(0xFF333333);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            canvas.drawText(String.valueOf(d), cellW * (cell % 7) + cellW / 2, cellH * (2 + cell / 7) + cellH / 2 + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        int row = (int) (event.getY() / cellH);
        int col = Math.min(6, (int) (event.getX() / cellW));
        if (row == 0) {
            if (event.getX() < getWidth() / 3f || event.getX() > getWidth() * 2 / 3f) {
                Calendar c = firstOfMonth();
                c.add(Calendar.MONTH, event.getX() < getWidth() / 3f ? -1 : 1);
                setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
            }
            return true;
        }
        Calendar c = firstOfMonth();
        int day = (row - 2) * 7 + col - (c.get(Calendar.DAY_OF_WEEK) - 1) + 1;
        if (row >= 2 && day >= 1 && day <= c.getActualMaximum(Calendar.DAY_OF_MONTH)
                && mMode == DPMode.SINGLE && mListener != null) {
            mListener.onDatePicked(mYear + "-" + mMonth + "-" + day);
        }
        return true;
    }
}
