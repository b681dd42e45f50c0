/*
 * Vertical picker wheel that draws the adapter's items around the current item and moves it by
 * touch. Drags and fling steps all go through scrollByPixels, which keeps a pixel offset within
 * about half a row and turns each half-row crossed into a change of the current item. Every change
 * is reported to the changing listeners. computeScroll feeds the Scroller's positions to
 * scrollByPixels as deltas. Once neither a fling nor a finger is active, it animates any leftover
 * offset back to zero, which snaps the row to the centre.
 */
package prironor.com.lnsinotechschool.widget.timerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows visibleItems rows with the current item in the middle; dragging or
 * flinging moves the current item, which then snaps to the centre. Changing listeners hear every
 * change of the current item.
 */
public class WheelView extends View {
    /** Text size in px of the items. */
    public int TEXT_SIZE;

    private WheelAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private int mItemHeight;
    private String mLabel;
    private boolean mCyclic;
    /**
     * Notified on every change of the current item, whether from setCurrentItem, a drag or a
     * fling.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    /**
     * Non-null only while a touch gesture is in progress. computeScroll relies on this to avoid
     * snapping under the finger.
     */
    private VelocityTracker mVelocity;
    private float mLastY;
    /**
     * Scroller's previous y, so its absolute positions can be turned into per-frame deltas.
     */
    private int mLastScrollerY;
    /**
     * Pixel shift of the rows from their rest position. Positive moves them down, and
     * scrollByPixels keeps it within about ±itemHeight/2.
     */
    private int mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TEXT_SIZE = (int) (16 * getResources().getDisplayMetrics().scaledDensity);
        mScroller = new Scroller(context);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        int count = getCount();
        if (mCurrentItem >= count) {
            // Keeps the current index inside the new adapter's range, or 0 when it is empty.
            mCurrentItem = Math.max(0, count - 1);
        }
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setVisiableItemHeight(int height) {
        mItemHeight = height;
        requestLayout();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** The numeric value of the current item's text, or its index when the text is no number. */
    public int getCurrentValue() {
        try {
            // Example: the item "07" from a "%02d" adapter gives 7. Any failure, including a
            // missing adapter, falls back to the index.
            return Integer.parseInt(mAdapter.getItem(mCurrentItem).trim());
        } catch (Exception e) {
            return mCurrentItem;
        }
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        // Ignored while there are no items.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        // Cancels any partial scroll so the chosen item sits exactly in the centre.
        mOffset = 0;
        // Listeners hear only real changes, after clamping.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener l : mChangingListeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int itemHeight() {
        // Falls back to twice the text size, never below 1. A zero height would keep the loops in
        // scrollByPixels from ending.
        return mItemHeight > 0 ? mItemHeight : Math.max(1, TEXT_SIZE * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(TEXT_SIZE);
        int chars = mAdapter == null ? 2 : Math.max(2, mAdapter.getMaximumLength());
        // Allows twice the width of the widest item in "0" glyphs, at least 2 characters, plus
        // twice the label width.
        float textWidth = mPaint.measureText("0") * chars * 2;
        if (mLabel != null) {
            textWidth += mPaint.measureText(mLabel) * 2;
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setTextSize(TEXT_SIZE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Offset from a row's centre to its text baseline, which centres the glyphs vertically on
        // y.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        // One row beyond the visible half on each side, so rows sliding in while mOffset is
        // non-zero are drawn. With 5 visible rows, i runs from −3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                // Wraps negative indices too: with 10 items, −1 becomes 9.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + mOffset;
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            mPaint.setFakeBoldText(i == 0);
            canvas.drawText(mAdapter.getItem(index), centerX, y + baseline, mPaint);
        }
        mPaint.setFakeBoldText(false);
        if (mLabel != null) {
            mPaint.setColor(Color.BLACK);
            // The label is drawn left-aligned 4 px after the current item's centred text, then
            // alignment is restored for later draws.
            float textHalf = mPaint.measureText(mAdapter.getItem(mCurrentItem)) / 2f;
            mPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(mLabel, centerX + textHalf + 4, centerY + baseline, mPaint);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }
        mPaint.setColor(Color.LTGRAY);
        // The two lines bound the centre row, one row height apart.
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mPaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed when disabled or empty, so they fall through to the parent.
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        if (mVelocity == null) {
            mVelocity = VelocityTracker.obtain();
        }
        mVelocity.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap.
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollByPixels((int) (event.getY() - mLastY));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, used as the fling's starting speed.
                mVelocity.computeCurrentVelocity(1000);
                int vy = (int) mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                // The fling starts from y = 0, so computeScroll's deltas begin from zero.
                mLastScrollerY = 0;
                // Bounds of ±Integer.MAX_VALUE/2 leave the fling effectively unlimited. The item
                // limits are enforced in scrollByPixels.
                mScroller.fling(0, 0, 0, vy, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                break;
        }
        return true;
    }

    /** Moves the items by dy px (positive = down, towards earlier items). */
    private void scrollByPixels(int dy) {
        int h = itemHeight();
        int count = getCount();
        mOffset += dy;
        int newItem = mCurrentItem;
        // Each crossing of half a row moves the current item by one. With h = 40, a drag of +25
        // makes the offset 25 > 20, so it becomes −15 and the item moves one back.
        while (mOffset > h / 2) {
            mOffset -= h;
            newItem--;
        }
        while (mOffset < -h / 2) {
            mOffset += h;
            newItem++;
        }
        if (mCyclic) {
            newItem = ((newItem % count) + count) % count;
        } else if (newItem <= 0 && (newItem < 0 || mOffset > 0)) {
            newItem = 0;
            mOffset = 0;
            mScroller.forceFinished(true);
        } else if (newItem >= count - 1 && (newItem > count - 1 || mOffset < 0)) {
            newItem = count - 1;
            mOffset = 0;
            mScroller.forceFinished(true);
        }
        if (newItem != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = newItem;
            for (OnWheelChangedListener l : mChangingListeners) {
                l.onChanged(this, old, newItem);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, its position change since the previous frame is applied as a
        // drag.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            scrollByPixels(y - mLastScrollerY);
            mLastScrollerY = y;
            // When a fling ends between rows, a 200 ms scroll of −mOffset brings the nearest row
            // to the centre.
            if (mScroller.isFinished() && mOffset != 0) {
                mLastScrollerY = 0;
                mScroller.startScroll(0, 0, 0, -mOffset, 200);
            }
            postInvalidate();
        } else if (mOffset != 0 && mVelocity == null) {
            mLastScrollerY = 0;
            mScroller.startScroll(0, 0, 0, -mOffset, 200);
            postInvalidate();
        }
    }
}
