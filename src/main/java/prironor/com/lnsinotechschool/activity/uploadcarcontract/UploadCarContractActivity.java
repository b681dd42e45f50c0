/*
 * Lets the user replace a car's protocol image and upload it for the car id passed in the intent
 * extras. The image at the "path" extra is loaded first and, once ready, turned into Base64 in
 * base64Byte. Taking a photo, picking from the gallery or deleting replaces or clears that same
 * field, and the top-right upload action sends whatever it holds. Camera and gallery results come
 * back through onActivityResult, and each ends in ShowUploadPicTypeDlg, whose callback encodes the
 * chosen file and shows it. Presenter results close the progress dialog; on success the screen
 * returns result code 1 and finishes.
 */
package prironor.com.lnsinotechschool.activity.uploadcarcontract;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.Base64Image;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.school.R;

/**
 * 上传车辆协议
 */

public class UploadCarContractActivity extends MVPBaseActivity<UploadCarContractContract.View,
        UploadCarContractPresenter> implements UploadCarContractContract.View {
    private ImageView coachProtocolIv;
    private Button takePicBt;
    private Button delPicBt;
    private TakeCameraPicHelper mHelper;
    // 拍照和存储所需的权限
    final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private TakePhotoUtils mUtils;
    /**
     * Set to a fresh millisecond-timestamp name when a camera photo returns. The crop branch later
     * builds its save path from it, so it is only meaningful after the camera branch has run.
     */
    private String fileName;
    /**
     * Local path of the last chosen picture: first the gallery helper's path, then the path the
     * type dialog reports.
     */
    private String upLoadFileLocalPath;
    /**
     * 待上传图片的Base64数据
     */
    private String base64Byte;
    /**
     * 协议图片的路径
     */
    private String protocolPath;
    /**
     * 车辆的id
     */
    private String carId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_car_contract_layout);

        coachProtocolIv = (ImageView) findViewById(R.id.coachProtocolIv);
        takePicBt = (Button) findViewById(R.id.takePicBt);
        delPicBt = (Button) findViewById(R.id.delPicBt);
        mHelper = new TakeCameraPicHelper(this);
        mUtils = new TakePhotoUtils(this);
        protocolPath = getIntent().getStringExtra("path");
        carId = getIntent().getStringExtra("id");

        // 显示网络图片
        RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.loading_img)
                .error(R.drawable.ic_error_icon).dontAnimate().priority(Priority.NORMAL);
        // The listener captures the loaded drawable as Base64, so an unchanged existing image can
        // be uploaded again without taking a new picture.
        Glide.with(this)
                .load(protocolPath)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide still apply its error drawable. base64Byte
                        // keeps its previous value (null at start), so upload is refused until a
                        // new picture is set.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 1、转位图
                        Bitmap bitmap = MiaxisUtils.drawableToBitmap(resource.getCurrent());
                        // 2、得到Base64数据
                        base64Byte = Base64Image.GetImageByByte(bitmap);
                        // Returning false lets Glide put the drawable into coachProtocolIv as
                        // usual after the encoding above.
                        return false;
                    }
                })
                .into(coachProtocolIv);

        initTitle("上传驾驶证");
        // 显示右上角的上传按钮
        showRightText("上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // base64Byte is null before any image is ready and empty after delete;
                // TextUtils.isEmpty treats both as empty, so nothing is sent without an image.
                if (TextUtils.isEmpty(base64Byte)) {
                    MiaxisUtils.showToast("请先上传驾驶证");
                    return;
                }
                showProgressInfo("正在上传中…");
                HashMap<String, String> params = new HashMap<>();
                // carId：车辆的id
                params.put("carId", carId);
                // content：协议图片
                params.put("content", base64Byte);
                // The reply comes back through uploadCarProtocolSucceed or
                // uploadCarProtocolFailed, and both dismiss the progress shown above.
                mPresenter.uploadCarProtocol(params);
            }
        });

        takePicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });

        delPicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string is enough to block uploads because the upload check uses
                // TextUtils.isEmpty; the preview goes back to the placeholder drawable.
                base64Byte = "";
                coachProtocolIv.setImageDrawable(getResources().getDrawable(R.drawable.loading_img));
            }
        });
    }

    private void requestPermission() {
        // The choice dialog opens only from the granted callback; a denial just shows a toast.
        PermissionApi.requestTakePhotoPermission(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                createPicSelectDialog();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                MiaxisUtils.showToast("获取权限失败");
            }
        });
    }

    /**
     * 弹出选择图片对话框
     */
    public void createPicSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cm.rxbus.R.string.app_name)
                .setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // item is the position in pic_dialog_items: 0 starts the camera, 1 the
                        // gallery, 2 dismisses, and any other value does nothing.
                        switch (item) {
                            case 0: {    // 启动相机
                                // Request code 16192 is the one onActivityResult treats as a
                                // finished camera capture.
                                mUtils.takePhoto(TakePhotoUtils.localTempImgDir,
                                        TakePhotoUtils.localTempImgFileName,
                                        16192);
                            }
                            break;
                            case 1: {    // 从图库中选择
                                mHelper.beginSelectPic();
                            }
                            break;
                            case 2: { // 取消操作
                                dialog.dismiss();
                            }
                            break;
                            default: {
                                break;
                            }
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, leaving the current image and base64Byte untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16192) { // 调用摄像头拍照
                // The name is stored in a field rather than a local because the crop result branch
                // needs it in a later callback.
                fileName = System.currentTimeMillis() + ".jpg";
                mUtils.captureCameraPhoto(600,
                        480, fileName,
                        false, 0.0f, 0.0f);
            } else if (requestCode == 16193) { // 图库选择
                // An empty path from the helper means no picture was resolved, and nothing further
                // happens.
                upLoadFileLocalPath = mHelper.endSelectPic(data);
                if (!TextUtils.isEmpty(upLoadFileLocalPath)) {
                    // The dialog reports the final file path; only then are base64Byte and the
                    // preview updated, while cancel leaves both as they were.
                    ShowUploadPicTypeDlg.showDlg(UploadCarContractActivity.this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                        @Override
                        public void transferPicData(String path) {
                            upLoadFileLocalPath = path;
                            base64Byte = MiaxisUtils.upLoadFile(UploadCarContractActivity.this, upLoadFileLocalPath);
                            GlideUtils.showImageInLocal(UploadCarContractActivity.this,
                                    new File(upLoadFileLocalPath), R.drawable.loading_img,
                                    R.drawable.loading_img, coachProtocolIv);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, upLoadFileLocalPath);
                }

            } else if (requestCode == UCrop.REQUEST_CROP) { //修剪照片
                // A crop result without an Intent carries no output URI, so the branch stops here.
                if (null == data) {
                    return;
                }
                Uri uri = UCrop.getOutput(data);
                if (uri != null) {
                    Bitmap bitmap = mUtils.getBitmapFromUri(uri);
                    // The cropped bitmap is saved at quality 100 under the path built from
                    // fileName, which is the same path handed to the dialog below.
                    BitmapUtils.saveImgToSD(FileUtils.getPicPath(fileName), bitmap, 100);
                } else {
                    MiaxisUtils.showToast("获取裁剪图片失败");
                }
                // As in the gallery flow, the dialog callback encodes the chosen file into
                // base64Byte and shows it from disk.
                ShowUploadPicTypeDlg.showDlg(UploadCarContractActivity.this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                    @Override
                    public void transferPicData(String path) {
                        upLoadFileLocalPath = path;
                        base64Byte = MiaxisUtils.upLoadFile(UploadCarContractActivity.this, path);
                        GlideUtils.showImageInLocal(UploadCarContractActivity.this,
                                new File(upLoadFileLocalPath), R.drawable.loading_img, R.drawable.loading_img,
                                coachProtocolIv);
                    }

                    @Override
                    public void cancel() {
                    }
                }, FileUtils.getPicPath(fileName));
            }
        }
    }

    @Override
    public void uploadCarProtocolSucceed(String msg) {
        dismissProgress();
        MiaxisUtils.showToast("上传成功");
        // The opener receives result code 1 only here; leaving the screen any other way keeps the
        // default result.
        setResult(1);
        UploadCarContractActivity.this.finish();
    }

    @Override
    public void uploadCarProtocolFailed(String msg) {
        dismissProgress();
        // UploadCarContractModel sends an empty message for a failed request, so that case only
        // closes the progress dialog without a toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MiaxisUtils.showToast(msg);
    }
}
