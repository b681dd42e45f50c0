/*
 * Dialog subclass whose four constructors each request a window without a title. The alpha and
 * gravity form also changes how the window behind the dialog is dimmed and where the dialog sits.
 */
package prironor.com.lnsinotechschool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * Title-less Dialog base; the (alpha, gravity) form also sets the dim amount behind it and its
 * position on screen.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before any content is set, so it is placed in the
        // constructor, ahead of anything a subclass does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, float alpha, int gravity) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If there is no window, dim and gravity are left at their defaults and no error is
        // raised.
        if (getWindow() != null) {
            // alpha is the dim amount for what lies behind the dialog, from 0 (none) to 1 (fully
            // dark), not the dialog's own transparency.
            getWindow().setDimAmount(alpha);
            getWindow().setGravity(gravity);
        }
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
