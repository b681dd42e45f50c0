/*
 * Shows a message with confirm and cancel buttons whose texts and click listeners come from the
 * constructor. onCreate inflates the layout, sizes the window and fills the texts. Each button
 * first dismisses the dialog and then calls its listener, if one was given.
 */
package prironor.com.lnsinotechschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import prironor.com.school.R;

public class ShowWarningDialog extends Dialog implements View.OnClickListener {

    private TextView mTvShow;
    private TextView mConfirmTv, mCancelTv;

    private String sInfo;
    private String sConfirm;
    private String sCancel;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    Context context;

    /**
     * Any listener may be null; its button then only dismisses. Back still cancels the dialog, but
     * outside taps do not, and back calls neither listener.
     */
    public ShowWarningDialog(Context context, String sInfo, String sConfirm, String sCancel, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context, R.style.transparent_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.sInfo = sInfo;
        this.sConfirm = sConfirm;
        this.sCancel = sCancel;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dlg_show_warning);
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        double deviceWidth = windowManager.getDefaultDisplay().getWidth();

        // Width is 80% of the display width, centred, e.g. 1080 px gives 864.
        wl.width = (int) (deviceWidth * 0.8);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        findViewById(R.id.btn_confirm_dlg_ok).setOnClickListener(this);
        mTvShow = (TextView) findViewById(R.id.tv_show_info_dlg_confirm);
        mConfirmTv = (TextView) findViewById(R.id.btn_confirm_dlg_ok);
        mCancelTv = (TextView) findViewById(R.id.btn_confirm_dlg_cancel);
        mTvShow.setText(sInfo);
        mConfirmTv.setText(sConfirm);
        mCancelTv.setText(sCancel);
        mConfirmTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dismissing before calling the listener lets the listener open another dialog without
        // this one still on screen; the clicked view is passed through unchanged.
        switch (v.getId()) {
            case R.id.btn_confirm_dlg_cancel:
                dismiss();
                if (this.cancelListener != null) {
                    cancelListener.onClick(v);
                }
                break;
            case R.id.btn_confirm_dlg_ok:
                dismiss();
                if (this.confirmListener != null) {
                    confirmListener.onClick(v);
                }
                break;
        }
    }


}
