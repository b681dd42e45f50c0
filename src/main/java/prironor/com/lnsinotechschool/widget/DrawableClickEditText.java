/*
 * When a listener is set and a right compound drawable exists, the field takes every touch whose x
 * lies within the drawable's width left of the right padding and calls the listener on finger
 * lift. All other touches go to normal text editing.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText that reports taps on its right compound drawable.
 */
public class DrawableClickEditText extends AppCompatEditText {

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }

    private DrawableRightListener mRightListener;

    public DrawableClickEditText(Context context) {
        super(context);
    }

    public DrawableClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableRightListener(DrawableRightListener listener) {
        mRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; the order is left, top, right,
        // bottom.
        Drawable right = getCompoundDrawables()[2];
        if (mRightListener != null && right != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mRightListener.onDrawableRightClick(this);
            }
            // Down and move events in the zone are consumed as well, so the cursor does not jump
            // there.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
