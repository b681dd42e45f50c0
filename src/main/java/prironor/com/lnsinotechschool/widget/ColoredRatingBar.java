/*
 * Read-only rating view. setRating clamps the value to 0..5 and redraws, and onMeasure asks for
 * five 16dp squares plus padding. onDraw draws each star grey, then draws it again in orange,
 * clipped to the filled fraction. buildStar writes into the one shared Path, which onDraw draws
 * right after each call.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 只读的五角星评分条：画5颗星，按评分（可为小数）填充颜色。
 */
public class ColoredRatingBar extends View {
    private static final int NUM_STARS = 5;
    /**
     * Kept within 0..5 by setRating; it starts at 0, so all stars start empty.
     */
    private float rating;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public ColoredRatingBar(Context context) {
        this(context, null);
    }

    public ColoredRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.rgb(0xFF, 0xA7, 0x26));
    }

    public void setRating(float rating) {
        // Example: 7 becomes 5, -1 becomes 0, and 3.5 stays 3.5.
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp in pixels. At density 2 a star is 32 px, so the wanted size is 160 by 32 plus
        // padding, and resolveSize then fits it to the parent's spec.
        int star = (int) (16 * getResources().getDisplayMetrics().density);
        int w = resolveSize(star * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each star gets a fifth of the inner width as its cell. The star's size is the smaller of
        // that width and the inner height, and the star is centred in its cell.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUM_STARS;
        float size = Math.min(h, w);
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * w + (w - size) / 2;
            float top = getPaddingTop() + (h - size) / 2;
            buildStar(left + size / 2, top + size / 2, size / 2);
            canvas.drawPath(starPath, emptyPaint);
            // Fill fraction of star i. With rating 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0, so the left half of the fourth star is filled.
            float part = Math.max(0, Math.min(1, rating - i));
            if (part > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * part, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points at 36-degree steps, starting straight up at -90 degrees. Even k are the
            // outer tips at r and odd k are the inner corners at 0.4r, which gives a five-pointed
            // star.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
