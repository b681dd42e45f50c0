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
    private String sConcel;
    private View.OnClickListener listener;
    private View.OnClickListener listener2;
    Context context;

    public ShowWarningDialog(Context context, String sInfo, String sConfirm, String sConcel, View.OnClickListener listener, View.OnClickListener listener2) {
        super(context, R.style.transparent_dialog);
        // Back closes the dialog without calling either listener, but outside touches do not close
        // it.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.context = context;
        this.sInfo = sInfo;
        this.sConfirm = sConfirm;
        this.sConcel = sConcel;
        this.listener = listener;
        this.listener2 = listener2;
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

        // The window is 80% of the display width and centred. It is set after setContentView, so
        // the layout uses this size.
        wl.width = (int) (deviceWidth * 0.8);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        findViewById(R.id.btn_confirm_dlg_ok).setOnClickListener(this);
        mTvShow = (TextView) findViewById(R.id.tv_show_info_dlg_confirm);
        mConfirmTv = (TextView) findViewById(R.id.btn_confirm_dlg_ok);
        mCancelTv = (TextView) findViewById(R.id.btn_confirm_dlg_cancel);
        mTvShow.setText(sInfo);
        mConfirmTv.setText(sConfirm);
        mCancelTv.setText(sConcel);
        mConfirmTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_dlg_cancel:
                // Each listener runs after the dialog is dismissed, so it may open another dialog.
                // Either listener may be null.
                dismiss();
                if (this.listener2 != null) {
                    listener2.onClick(v);
                }
                break;
            case R.id.btn_confirm_dlg_ok:
                dismiss();
                if (this.listener != null) {
                    listener.onClick(v);
                }
                break;
        }
    }


}
