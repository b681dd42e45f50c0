/*
 * Wraps one Dialog built with the custom_dlg style and forwards content, outside-tap cancel, show
 * and dismiss to it. The setters return this, so calls can be chained before show.
 */
package prironor.com.lnsinotechschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import prironor.com.school.R;

/**
 * Thin wrapper over a title-less Dialog whose setters chain.
 */
public class CustomDialog {
    private final Dialog mDialog;

    public CustomDialog(Context context) {
        mDialog = new Dialog(context, R.style.custom_dlg);
    }

    public CustomDialog setContentView(View view) {
        mDialog.setContentView(view);
        return this;
    }

    public CustomDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
