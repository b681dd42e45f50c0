/*
 * Item decoration that leaves a gap of mSize pixels after each RecyclerView child and paints that
 * gap light grey. The gap is below each child in a vertical list and to its right in a horizontal
 * one. getItemOffsets reserves the space and onDraw fills it.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 1dp grey divider after each item of a vertical (or horizontal) list.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mOrientation;

    public MyDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // One dp in pixels, truncated and kept at least 1. Density 0.75 truncates to 0 and becomes
        // 1, and density 2.625 becomes 2.
        mSize = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than LinearLayout.VERTICAL is treated as horizontal, here and in
        // onDraw.
        if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayout.VERTICAL) {
                // Spans the width inside the parent's padding, from the child's bottom edge down
                // through the reserved gap.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
