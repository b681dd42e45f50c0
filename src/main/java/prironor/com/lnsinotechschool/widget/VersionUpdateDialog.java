/*
 * Wraps a CustomDialog that shows the current and newest version numbers with release notes. The
 * constructor inflates the layout, fills the texts and shows the dialog at once. OK calls the
 * listener, dismisses and shows a toast, while Cancel only dismisses.
 */
package prironor.com.lnsinotechschool.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class VersionUpdateDialog {
    private CustomDialog mDialog;
    private Context mContext;
    private Button mBtnOk, mBtnCancel;

    /**
     * listener must be non-null, since the OK handler calls it without a check; outside taps do
     * not close the dialog.
     */
    public VersionUpdateDialog(Context context, String currentVersion, String newestVersion, String versionDetail, OnSelectListener listener) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_update, null);
        mDialog = new CustomDialog(context).setContentView(view).setCanceledOnTouchOutside(false);

         mBtnOk = (Button) view.findViewById(R.id.btn_ok);
         mBtnCancel = (Button) view.findViewById(R.id.btn_cancel);
        String currentVersionStr = "当前版本: v"+currentVersion;
        String newestVersionStr = "新版本: v"+newestVersion;
        TextView tvCurrentVersion = (TextView) view.findViewById(R.id.tv_current_version);
        TextView tvNewVersion = (TextView) view.findViewById(R.id.tv_new_version);
        TextView tvVersionDetail = (TextView) view.findViewById(R.id.tv_version_detail);
        tvCurrentVersion.setText(currentVersionStr);
        tvNewVersion.setText(newestVersionStr);
        tvVersionDetail.setText(versionDetail);
        // The dialog is shown before the button listeners are attached, which still runs on the
        // same thread before any click can be handled.
        showDialog();
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss and toast, so work it starts begins while
                // the dialog is still open.
                listener.onBtnOk();
                dismiss();
                MiaxisUtils.showToast("开始下载");
            }
        });

    }

    public void showDialog() {
        mDialog.show();

    }

    public void dismiss() {
        mDialog.dismiss();
    }



    public interface OnSelectListener {
        void onBtnOk();
    }
}
