/*
 * Lets the user build a list of contract photo slots shown in a two-column grid, fill each slot
 * from the camera (with a crop step) or the gallery, and send the photos to the server as Base64
 * through the presenter. Existing image paths and the coach id arrive as intent extras, and a plus
 * tile is kept as the last list entry. The curPos field links a slot's take-photo tap to the later
 * activity result that stores an image into that slot. On success the slot paths are joined and
 * broadcast with CoachDetailActivity.ACTION_PATH, a LoadEvent is posted on the bus, and the screen
 * finishes.
 */
package prironor.com.lnsinotechschool.activity.uploadcoachcontract;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.coachdetail.coachdetail.CoachDetailActivity;
import prironor.com.lnsinotechschool.adapter.item.GridContactPicAdapter;
import prironor.com.lnsinotechschool.common.Base64;
import prironor.com.lnsinotechschool.event.BusManager;
import prironor.com.lnsinotechschool.event.item.LoadEvent;
import prironor.com.lnsinotechschool.model.ContractInfo;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

public class UploadCoachContractActivity extends MVPBaseActivity<UploadCoachContractContract.View, UploadCoachContractPresenter> implements UploadCoachContractContract.View, GridContactPicAdapter.OnRecyclerviewListener, View.OnClickListener {
    private RecyclerView mContractView;
    private GridContactPicAdapter adapter;
    /**
     * Backing list of slots: onCreate appends the plus tile last, and new empty slots are inserted
     * at size-1 so the plus tile stays at the end.
     */
    private List<ContractInfo> mContractInfos = new ArrayList<>();
    /**
     * Comma-separated image paths from the "path" extra, used to pre-fill slots.
     */
    private String protocolPath = "";
    final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private StaggeredGridLayoutManager mManager;
    /**
     * Index of the slot whose take-photo button was tapped; the result handlers write the chosen
     * image into this slot.
     */
    private int curPos = 0;
    private String coachId = "";
    /**
     * 照片选择工具类
     */
    private TakeCameraPicHelper mHelper;
    private TakePhotoUtils mUtils;
    /**
     * Reused across upload presses; it is cleared before each build of the comma-joined Base64
     * content.
     */
    private StringBuffer base64Byte;
    private String upLoadFileLocalPath;
    /**
     * Set when the camera returns and read again in the crop branch to build the save path, so
     * both results must reach the same activity instance.
     */
    private String fileName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_coach_contract_layout);
        initTitle("上传合同");
        showRightText("上传", this);
        mContractView = (RecyclerView) findViewById(R.id.recycle_view);

        adapter = new GridContactPicAdapter(this, this, mContractInfos);

        mHelper = new TakeCameraPicHelper(this);
        mUtils = new TakePhotoUtils(this);
        base64Byte = new StringBuffer();
        protocolPath = getIntent().getStringExtra("path");
        coachId = getIntent().getStringExtra("id");
        // Each comma-separated path becomes a filled slot, e.g. "a.jpg,b.jpg" gives two slots, and
        // with the plus tile the list holds three entries.
        if (!TextUtils.isEmpty(protocolPath)) {
            if (protocolPath.contains(",")) {
                String[] split = protocolPath.split(",");
                for (String tempStr : split) {
                    ContractInfo i = new ContractInfo();
                    i.setPath(tempStr);
                    i.setPlus(false);
                    mContractInfos.add(i);
                }
            } else {
                ContractInfo i = new ContractInfo();
                i.setPath(protocolPath);
                i.setPlus(false);
                mContractInfos.add(i);
            }
        }
        // The plus tile has an empty path and is always added, so an empty "path" extra still
        // yields one tile.
        ContractInfo i = new ContractInfo();
        i.setPath("");
        i.setPlus(true);
        mContractInfos.add(i);
        // Two columns, scrolling vertically.
        mManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mContractView.setLayoutManager(mManager);
        mContractView.setAdapter(adapter);
        adapter.setData(mContractInfos);
    }

    @Override
    public void uploadCoachProtocolSucceed(String msg) {
        dismissProgress();
        // An empty or null message skips the toast, the broadcast and finish, but the progress
        // dialog is still dismissed.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MiaxisUtils.showToast("上传成功");
        // Lets bus subscribers reload after the upload.
        BusManager.getBus().post(new LoadEvent());
        List<ContractInfo> data = adapter.getData();
        // The size check keeps substring from being called with an end of -1; e.g. paths "a.jpg"
        // and "b.jpg" build "a.jpg,b.jpg," and the trailing comma is cut.
        if (data.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (ContractInfo info : data) {
                buffer.append(info.getPath()).append(",");
            }
            String substring = buffer.substring(0, buffer.length() - 1);
            Intent intent = new Intent(CoachDetailActivity.ACTION_PATH);
            intent.putExtra("path", substring);
            sendBroadcast(intent);
        }

        finish();
    }

    @Override
    public void uploadCoachProtocolFailed(String msg) {
        dismissProgress();
        // The model reports plain HTTP failures with an empty reason, so those only close the
        // progress dialog with no toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        MiaxisUtils.showToast(msg);
    }

    @Override
    public void onClickListener(View view, int pos) {
        switch (view.getId()) {
            // The position is stored for the result handlers; the source dialog only opens after
            // the permission callback grants access.
            case R.id.takePicBt:
                requestPermission();
                curPos = pos;
                break;
            // Adds an empty, non-plus slot to the adapter and inserts the same object into the
            // list just before the plus tile.
            case R.id.plusItemIv:
                ContractInfo i = new ContractInfo();
                i.setPath("");
                i.setPlus(false);
                adapter.addData(i);
                mContractInfos.add(mContractInfos.size() - 1, i);
                break;
            // The same index is removed from the list and the adapter so that both stay aligned.
            case R.id.delPicBt:
                mContractInfos.remove(pos);
                adapter.removeData(pos);
                break;
            default:
                break;
        }
    }

    private void requestPermission() {
        // If permission is granted, the source dialog opens; if it is denied, only a toast is
        // shown.
        PermissionApi.requestTakePhotoPermission(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                createPicSelectDialog();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                MiaxisUtils.showToast("获取权限失败");
            }
        });
    }

    public void createPicSelectDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(com.cm.rxbus.R.string.app_name);
        // Item 0 starts the camera with request code 16192, item 1 starts gallery selection, and
        // item 2 closes the dialog.
        dialog.setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mUtils.takePhoto(TakePhotoUtils.localTempImgDir, TakePhotoUtils.localTempImgFileName, 16192);
                        break;
                    case 1:
                        mHelper.beginSelectPic();
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK is ignored, so a cancelled camera or gallery leaves the
        // slot unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16192) {//拍照
                // The timestamp-based name is kept in a field for the UCrop.REQUEST_CROP branch,
                // which saves the cropped image under it.
                fileName = System.currentTimeMillis() + "jpg";
                mUtils.captureCameraPhoto(400, 320, fileName, true, 3, 4);
            } else if (requestCode == 16193) {//选择照片
                // If the gallery returns an empty path, nothing else happens and the slot stays as
                // it was.
                upLoadFileLocalPath = mHelper.endSelectPic(intent);
                if (!TextUtils.isEmpty(upLoadFileLocalPath)) {
                    // The dialog callback's path replaces the selected one; that file is
                    // Base64-encoded and stored in the adapter at curPos, and the list entry gets
                    // the same path. Cancel leaves the slot untouched.
                    ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                        @Override
                        public void transferPicData(String path) {
                            upLoadFileLocalPath = path;
                            String base64Image = MiaxisUtils.upLoadFile(UploadCoachContractActivity.this, upLoadFileLocalPath);
                            adapter.saveImgData(curPos, base64Image, upLoadFileLocalPath);
                            mContractInfos.get(curPos).setPath(upLoadFileLocalPath);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, upLoadFileLocalPath);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A crop result without an intent carries no output URI, so it is dropped.
                if (intent == null) {
                    return;
                }
                Uri resultUri = UCrop.getOutput(intent);
                // The cropped bitmap is saved at quality 100 to the path built from fileName; if
                // there is no URI, only a toast is shown, and the dialog below still opens with
                // that path.
                if (resultUri != null) {
                    Bitmap bitmapFromUri = mUtils.getBitmapFromUri(resultUri);
                    BitmapUtils.saveImgToSD(FileUtils.getPicPath(fileName), bitmapFromUri, 100);
                } else {
                    MiaxisUtils.showToast("获取裁剪图片失败");
                }

                // Same slot update as the gallery branch, starting from the saved crop path.
                ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                            @Override
                            public void transferPicData(String path) {
                                upLoadFileLocalPath = path;
                                String base64Image = MiaxisUtils.upLoadFile(UploadCoachContractActivity.this, upLoadFileLocalPath);
                                adapter.saveImgData(curPos, base64Image, upLoadFileLocalPath);
                                mContractInfos.get(curPos).setPath(upLoadFileLocalPath);
                            }

                            @Override
                            public void cancel() {

                            }
                        },
                        FileUtils.getPicPath(fileName));
            }
        }
    }

    /**
     * Reads the whole file into a buffer sized by file.length() and Base64-encodes it; a missing
     * file or a read exception shows a toast and returns an empty string.
     */
    public String upLoadFile(File file) {
        String encodedString = "";
        if (null != file && file.exists()) {
            try (FileInputStream fin = new FileInputStream(file)) {
                byte[] buffer = new byte[(int) file.length()];
                fin.read(buffer);
                encodedString = Base64.encode(buffer);// 返回Base64编码后的字符串
            } catch (Exception e) {
                ToastUtils.makeText(UploadCoachContractActivity.this, "上传失败", true).show();
                e.printStackTrace();
                return encodedString;
            }
        } else {
            ToastUtils.makeText(UploadCoachContractActivity.this, "上传失败", true).show();
        }

        return encodedString;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtRight:
                // A size of one means only the plus tile is left, so there is nothing to send.
                if (mContractInfos.size() == 1) {
                    MiaxisUtils.showToast("请先上传照片");
                    return;
                }
                base64Byte.setLength(0);
                HashMap<Integer, String> base64ByPosition = adapter.getBase64ByPosition();
                // getBase64ByPosition is keyed by slot position, so the keys are looked up from 0
                // to the list size. Slots without data are skipped.
                for (int i = 0; i < mContractInfos.size(); i++) {
                    if (!TextUtils.isEmpty(base64ByPosition.get(i))) {
                        base64Byte.append(base64ByPosition.get(i)).append(",");
                    }
                }
                // Slots exist, but none holds Base64 data yet.
                if (base64Byte.length() == 0) {
                    MiaxisUtils.showToast("请先上传照片");
                    return;
                }
                showProgressInfo("正在上传中…");
                // Drops the trailing comma, e.g. data at positions 0 and 2 builds "AAA,CCC," and
                // sends "AAA,CCC".
                base64Byte.deleteCharAt(base64Byte.length() - 1);
                // The server receives coachId and the comma-joined Base64 images as content; the
                // progress dialog is closed in the succeed and failed callbacks.
                HashMap<String, String> map = new HashMap<>();
                map.put("coachId", coachId);
                map.put("content", base64Byte.toString());
                mPresenter.uploadCoachProtocol(map);
                break;
            default:
                break;
        }
    }

}
