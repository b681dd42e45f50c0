/*
 * Previews a picture from a file path, writes a copy of it into the camera cache directory, and
 * hands that copy's path to a listener when OK is pressed. showDlg stores the listener and path in
 * static fields shared by all instances, then shows the dialog. onCreate wires the buttons and
 * starts a ResetShowPicTask that loads the bitmap, saves the cache copy and displays the result.
 * Tapping the size label flips the choice and reruns the task, and both cancel and dismiss clear
 * the statics, recycle the shown bitmap and cancel the task.
 */
package prironor.com.lnsinotechschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import prironor.com.lnsinotechschool.helper.BaseDbSingleTask;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.school.R;

public class ShowUploadPicTypeDlg extends Dialog implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Static, so a second showDlg call replaces the listener and path for any dialog still open.
     */
    private static SetPicDataListener mListen;
    private static String sInfo;
    private Context context;

    /**
     * The statics must be set before show(), because show() runs onCreate, which starts the task
     * that reads sInfo.
     */
    public static Dialog showDlg(Context context, SetPicDataListener listener, String sInfo) {
        ShowUploadPicTypeDlg.mListen = listener;
        ShowUploadPicTypeDlg.sInfo = sInfo;
        ShowUploadPicTypeDlg dialog = new ShowUploadPicTypeDlg(context, R.style.custom_dlg);
        dialog.show();
        return dialog;
    }

    public ShowUploadPicTypeDlg(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Window width is 90% of the display width, e.g. 1080 px gives 972.
        getWindow().getAttributes().width = (int) (manager.getDefaultDisplay().getWidth() * 0.9f);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    private TextView mTvShowBig;
    private ImageView mIvShowPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_show_upload_pic_layout);
        findViewById(R.id.btn_confirm_dlg_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm_dlg_ok).setOnClickListener(this);
        mTvShowBig = (TextView) findViewById(R.id.tv_upload_type_big);
        mIvShowPic = (ImageView) findViewById(R.id.iv_upload_type_pic);
        mTvShowBig.setOnClickListener(this);
        showPic(true);
        resetIsUploadSmall(true);
    }

    private void showPic(boolean isToSmall) {
        // With no path set, no task starts and mPathUpload stays null, so OK then passes null to
        // the listener.
        if (!TextUtils.isEmpty(sInfo)) {
            // mTask keeps only the latest task for dismiss to cancel; an earlier task still
            // running is not cancelled here.
            mTask = new ResetShowPicTask(isToSmall);
            mTask.executeParallelly();
        }
    }

    private ResetShowPicTask mTask;
    private String mPathUpload;

    class ResetShowPicTask extends BaseDbSingleTask<Void, Void, Void> {
        private boolean isToSmall;
        private Bitmap mBitmap;

        public ResetShowPicTask(boolean isToSmall) {
            this.isToSmall = isToSmall;
        }

        @Override
        protected Void onLoad(Void... params) {
            if (!TextUtils.isEmpty(sInfo)) {
                String sPath = sInfo;
                File file = new File(sPath);
                File cacheDir = new File(TakeCameraPicHelper.CACHE_IMAGE_FILE_PATH);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // The copy keeps the source file name inside the cache directory, e.g. a source
                // named a.jpg maps to CACHE_IMAGE_FILE_PATH + "a.jpg"; an old copy is deleted
                // first only when the source also exists.
                String sPathFile = TakeCameraPicHelper.CACHE_IMAGE_FILE_PATH + file.getName();
                try {
                    File cachedFile = new File(sPathFile);
                    if (cachedFile.exists() && file.exists()) {
                        cachedFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The flag and 200 go straight to getSmallBitmap; any exception is ignored,
                    // which can leave mBitmap null and the copy unwritten, yet mPathUpload is
                    // still assigned below.
                    mBitmap = TakeCameraPicHelper.getSmallBitmap(isToSmall, sPath, 200);
                    TakeCameraPicHelper.saveImageToSD(sPathFile, BitmapUtils.getBitmapDegree(mBitmap, sPath), 80);
                } catch (Exception e) {

                }
                mPathUpload = sPathFile;
            }
            return null;
        }

        @Override
        protected void onUI(Void param) {
            // A null bitmap leaves the previous preview and label untouched.
            if (mBitmap != null && mIvShowPic != null) {
                // The previously shown bitmap is recycled before replacement; mBitmapSaveFirst
                // then holds the new one so dismissSetInfoNull can recycle it.
                if (mBitmapSaveFirst != null) {
                    mBitmapSaveFirst.recycle();
                    mBitmapSaveFirst = null;
                    System.gc();
                }
                mIvShowPic.setImageBitmap(mBitmap);
                mBitmapSaveFirst = mBitmap;
                try {
                    File uploadFile = new File(mPathUpload);
                    if (uploadFile.exists() && mTvShowBig != null) {

                        // The label shows the byte size of the saved cache copy, formatted for the
                        // context.
                        String sSize = Formatter.formatFileSize(context, uploadFile.length());
                        mTvShowBig.setText(String.format("原图大小(%s)", sSize));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True while the small variant is chosen; the label then carries the default icon, otherwise
     * the select icon.
     */
    private boolean isUploadSmallPic;

    private void resetIsUploadSmall(boolean isUploadSmallPic) {
        if (isUploadSmallPic) {
            mTvShowBig.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_day_choice_state_default, 0, 0, 0);
        } else {
            mTvShowBig.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_day_choice_state_select, 0, 0, 0);
        }
        this.isUploadSmallPic = isUploadSmallPic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_dlg_cancel:
                if (mListen != null) {
                    mListen.cancel();
                }
                dismiss();
                break;
            case R.id.btn_confirm_dlg_ok:
                if (mListen != null) {
                    // Sends whatever mPathUpload holds at click time, which is the previous
                    // choice's path if the new task has not finished.
                    mListen.transferPicData(mPathUpload);
                }
                dismiss();
                break;
            case R.id.tv_upload_type_big:
                //上传那张图
                if (!isUploadSmallPic) {
                    resetIsUploadSmall(true);
                    showPic(true);

                } else {
                    resetIsUploadSmall(false);
                    showPic(false);
                }
                break;
        }
    }

    @Override
    public void cancel() {
        // Dialog.cancel also leads to dismiss, so the cleanup can run twice; the second run finds
        // the fields already null.
        super.cancel();
        dismissSetInfoNull();

    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissSetInfoNull();
    }

    public interface SetPicDataListener {
        public void transferPicData(String sFilePath);

        public void cancel();
    }

    /**
     * Clearing the statics keeps a later dialog from using this one's listener or path.
     */
    private void dismissSetInfoNull() {
        mListen = null;
        sInfo = null;
        if (mBitmapSaveFirst != null) {
            mBitmapSaveFirst.recycle();
            mBitmapSaveFirst = null;
            System.gc();
        }
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    private Bitmap mBitmapSaveFirst;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Swallow the back key so the dialog can only be closed with its buttons
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
