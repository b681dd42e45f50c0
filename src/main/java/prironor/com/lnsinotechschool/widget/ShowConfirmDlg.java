/*
 * Dialog showing a message and one OK button. The message and listener are stored by the
 * constructor and bound to the layout in onCreate. A click first dismisses the dialog, then passes
 * the OK button view to the listener if one was given.
 */
package prironor.com.lnsinotechschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prironor.com.school.R;

/**
 * Message dialog with one OK button; OK closes it and then calls the listener.
 */
public class ShowConfirmDlg extends Dialog {
    private final String mMsg;
    private final View.OnClickListener mOkListener;

    public ShowConfirmDlg(Context context, String msg, View.OnClickListener okListener) {
        super(context, R.style.transparent_dialog);
        mMsg = msg;
        mOkListener = okListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_show_confirm);
        ((TextView) findViewById(R.id.tv_confirm_msg)).setText(mMsg);
        Button ok = (Button) findViewById(R.id.btn_confirm_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With a null listener, OK only closes the dialog.
                if (mOkListener != null) {
                    mOkListener.onClick(v);
                }
            }
        });
    }
}
