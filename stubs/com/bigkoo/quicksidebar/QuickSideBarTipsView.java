/* Stand-in for QuickSideBar's QuickSideBarTipsView: shows the letter being touched in a round bubble at the given height. */
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QuickSideBarTipsView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mCenterY = -1;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text, int position, float y) {
        mText = text == null ? "" : text;
        mCenterY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth() / 2f, 28 * getResources().getDisplayMetrics().density);
        float cx = getWidth() - radius;
        float cy = mCenterY < 0 ? getHeight() / 2f : Math.max(radius, Math.min(getHeight() - radius, mCenterY));
        mPaint.setColor(0xCC1E88E5);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextSize(radius);
        canvas.drawText(mText, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
