/* Stand-in for MPAndroidChart 3.0's LineChart (a renderer): keeps the LineData, axes, legend, description, marker and
   switches the app sets (all readable back) and draws plainly: the first data set as a polyline with its points (or the
   entries' icons) and the x-axis labels from the x axis' formatter, over the left axis' fixed range when one is set. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Only the first data set is drawn here, and the touch, drag, scale and pinch flags, the selection
 * listener, marker, legend, description, grid background and right axis are kept but never used;
 * MPAndroidChart draws every data set, handles gestures and highlights, and calls the listener and
 * draws the marker on a tap.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private OnChartValueSelectedListener mSelectionListener;
    private MarkerView mMarker;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return mDrawGridBackground;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    /** No animation: the data is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF888888);
            // The no-data text is fixed in this stub; MPAndroidChart draws a settable no-data text
            // instead.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float pad = 16 * density;
        float left = pad;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad - (mXAxis.isEnabled() ? mPaint.getTextSize() * 1.5f : 0);
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMax <= xMin) {
            xMin -= 1;
            xMax += 1;
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0, mData.getYMin());
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        mPaint.setColor(0xFFBBBBBB);
        canvas.drawLine(left, bottom, right, bottom, mPaint);

        Path path = new Path();
        float[] xs = new float[set.getEntryCount()];
        float[] ys = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = left + (e.getX() - xMin) / (xMax - xMin) * (right - left);
            ys[i] = bottom - (Math.max(yMin, Math.min(yMax, e.getY())) - yMin) / (yMax - yMin) * (bottom - top);
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < xs.length; i++) {
            Entry e = set.getEntryForIndex(i);
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int half = (int) (Math.max(icon.getIntrinsicWidth(), 8 * density) / 2);
                icon.setBounds((int) xs[i] - half, (int) ys[i] - half, (int) xs[i] + half, (int) ys[i] + half);
                icon.draw(canvas);
            } else {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius() * density, mPaint);
            }
            if (mXAxis.isEnabled() && mXAxis.getValueFormatter() != null) {
                mPaint.setColor(mXAxis.getTextColor());
                // Labels sit under each entry here and ignore the label count, while
                // MPAndroidChart spaces x-axis labels over the axis range using that count.
                String label = mXAxis.getValueFormatter().getFormattedValue(e.getX(), mXAxis);
                canvas.drawText(label == null ? "" : label, xs[i], bottom + mPaint.getTextSize() * 1.3f, mPaint);
            }
        }
    }
}
