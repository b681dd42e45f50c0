/*
 * Spinner view that draws a quarter-circle arc and advances its start angle on every frame. Each
 * onDraw schedules the next one while the view is shown.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中转圈：一段不断旋转的圆弧，可见时持续转动
 */
public class ProgressWheel extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mAngle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the arc by half the stroke width so the thick stroke is not clipped at the view's
        // edges.
        float half = mPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mRect, mAngle, 90, false, mPaint);
        // The redraw loop runs only while the view is shown. Once hidden it stops, and it resumes
        // with the next draw.
        if (isShown()) {
            // 8° every 16 ms is a full turn in 45 frames, about 0.72 s.
            mAngle = (mAngle + 8) % 360;
            postInvalidateDelayed(16);
        }
    }
}
