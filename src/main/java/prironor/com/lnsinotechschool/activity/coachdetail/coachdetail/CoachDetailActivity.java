/*
 * Shows one coach's details from the CoachBean passed in the launching intent, in two tabs: a
 * base-info fragment and a lock-record fragment. The base-info fragment calls back through
 * uploadCoachPicListener to start either an avatar upload or a contract upload. For the avatar,
 * the flow is: permission request, a camera/gallery dialog, UCrop cropping, saving to
 * school_coach.jpg, conversion with MiaxisUtils.upLoadFile, and finally the presenter's upload
 * request. On success the fragment's image is refreshed and a LoadEvent is posted. The contract
 * path lives in a static field that a broadcast receiver can update, and it is handed to the
 * contract upload screen.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.coachdetail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.coachdetail.CoachBaseInfoFrg;
import prironor.com.lnsinotechschool.activity.coachdetail.ObjectLockFragment;
import prironor.com.lnsinotechschool.activity.uploadcoachcontract.UploadCoachContractActivity;
import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.event.BusManager;
import prironor.com.lnsinotechschool.event.item.LoadEvent;
import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.school.R;

public class CoachDetailActivity extends MVPBaseActivity<CoachDetailContract.View, CoachDetailPresenter> implements CoachDetailContract.View, CoachBaseInfoFrg.uploadCoachPicListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPage;
    /**
     * Read from the "coachInfo" extra in initView and dereferenced there at once, so the launching
     * intent must carry it.
     */
    private CoachBean mCoachBean;
    /**
     * Index 0 holds the base-info fragment and index 1 the lock-record fragment;
     * onUploadAvaSucceed reads index 0.
     */
    private ArrayList<Fragment> fragments;
    private TakePhotoUtils mUtils;
    private String upLoadFileLocalPath;
    /**
     * Set on a crop result to the location where the cropped JPEG is saved before upload.
     */
    private String filePath;
    /**
     * Registered in initView and unregistered in onDestroy; both calls must stay paired.
     */
    private PathReceiver mReceiver;
    private final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * An intent with this action and a non-empty "path" extra replaces the stored contract path.
     */
    public static String ACTION_PATH = "prironor.com.lnsinotechschool.activity.pathreceiver";
    /**
     * Static so the static PathReceiver can write it without holding an activity reference; seeded
     * from the bean in initView.
     */
    private static String procolPath = "";

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_detail_layout);
        // Must run after setContentView, because the findViewById calls need the inflated layout.
        initView();
    }

    private void initView() {
        initTitle("教练详情");
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPage = (ViewPager) findViewById(R.id.viewPage);
        mCoachBean = (CoachBean) getIntent().getSerializableExtra("coachInfo");

        String[] titles = {"基本信息", "锁定记录"};

        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mUtils = new TakePhotoUtils(this);
        fragments = new ArrayList<Fragment>();
        CoachBaseInfoFrg frg = CoachBaseInfoFrg.newInstance(mCoachBean);
        // Registering this activity routes the fragment's upload requests to uploadCoachAva and
        // uploadCoachContract.
        frg.setUploadListener(this);
        fragments.add(frg);
        fragments.add(ObjectLockFragment.newInstance("2", mCoachBean.getTCI_COACHNUM()));
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPage.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPage);
        // This is only the starting value; a later ACTION_PATH broadcast can overwrite it before
        // the contract screen opens.
        procolPath = mCoachBean.getTCI_PROTOCOL_PATH();
        //监听合同路径更新
        mReceiver = new PathReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION_PATH);
        registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Ignores a broadcast whose "path" is missing or empty, so such a broadcast cannot clear a
     * known path.
     */
    private static class PathReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_PATH.equals(intent.getAction()) && !TextUtils.isEmpty(intent.getStringExtra("path"))) {
                procolPath = intent.getStringExtra("path");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this unregister the receiver registered in initView would outlive the activity.
        unregisterReceiver(mReceiver);
    }

    private void requestPermission() {
        // The dialog opens whenever hasPermission is called; the isAll flag is not checked.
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
     * The item positions handled below must match the order of R.array.pic_dialog_items: 0 takes a
     * photo, 1 picks from the gallery, 2 dismisses.
     */
    public void createPicSelectDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(com.cm.rxbus.R.string.app_name)
                .setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Request code 16192 must match the camera branch in
                                // onActivityResult.
                                mUtils.takePhoto(TakePhotoUtils.localTempImgDir,
                                        TakePhotoUtils.localTempImgFileName, 16192);
                                break;
                            case 1:
                                mUtils.pickPhoto();
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onUploadAvaSucceed(String serverPath) {
        MiaxisUtils.showToast("上传头像成功");
        // The instanceof check guards the cast if the fragment order ever changes.
        if(fragments.get(0) instanceof CoachBaseInfoFrg){
            ((CoachBaseInfoFrg) fragments.get(0)).showImg(serverPath);
        }
        // Lets bus subscribers reload after the avatar changes.
        BusManager.getBus().post(new LoadEvent());
    }

    @Override
    public void onUploadAvaFailed(String errorMessage) {
        MiaxisUtils.showToast(errorMessage);
    }

    @Override
    public void uploadCoachAva() {
        requestPermission();
    }

    @Override
    public void uploadCoachContract() {
        // Contract upload goes through the base activity's verifyPermission; the contract screen
        // itself opens in onVerifySucceed.
        verifyPermission("1187");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results drive the photo flow; the else branch handles the contract
        // screen's return.
        if (resultCode == RESULT_OK) {
            // 拍照返回
            if (requestCode == 16192) {
                // Crops the camera shot to 400x400 under the fixed name school_coach.jpg.
                mUtils.captureCameraPhoto(400, 400, "school_coach.jpg", false, 0, 0);
                // 相册选图返回
            } else if (requestCode == 16193) {
                // Gallery branch: the picked URI is used if present; otherwise a Bitmap in the
                // "data" extra is inserted into MediaStore to get a content URI. insertImage
                // returns null on failure, which leads to the failure toast.
                Uri uri = data.getData();
                if (uri != null) {
                    mUtils.setCutParams(400, 400, uri, "school_coach.jpg", false, 0, 0);
                } else {
                    // uri为null时从extras中取Bitmap
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap bitmap = (Bitmap) extras.get("data");
                        String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                        uri = insertedPath != null ? Uri.parse(insertedPath) : null;
                    }
                    if (uri != null) {
                        mUtils.setCutParams(400, 400, uri, "school_coach.jpg", false, 0, 0);
                    } else {
                        MiaxisUtils.showToast("获取照片失败");
                    }
                }
            } else if (requestCode == UCrop.REQUEST_CROP) { // 图片裁剪返回
                if (data == null) {
                    return;
                } else {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // The bitmap is saved at quality 100 to school_coach.jpg, then converted
                        // by MiaxisUtils.upLoadFile. Because the same fixed name is used, each
                        // crop overwrites the previous file.
                        Bitmap bitmap = mUtils.getBitmapFromUri(resultUri);
                        filePath = FileUtils.getPicPath("school_coach.jpg");
                        BitmapUtils.saveImgToSD(filePath, bitmap, 100);
                        String content = MiaxisUtils.upLoadFile(this, filePath);
                        uploadHeader(content);
                    } else {
                        MiaxisUtils.showToast("获取裁剪图片失败");
                    }
                }
            }
        } else if (requestCode == 1 && resultCode == 1) {
            this.finish();
        }
    }

    /**
     * 上传头像图片
     */
    private void uploadHeader(String content) {
        // The server receives the converted image as "content" and the coach's id as "coachId".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("content", content);
        map.put("coachId", mCoachBean.getTCI_ID());
        mPresenter.onUploadAvaRequest(map);
    }

    @Override
    protected void onVerifySucceed() {
        super.onVerifySucceed();
        // Opens the contract upload screen with the latest known contract path and the coach id,
        // expecting its result under request code 1.
        Intent intent = new Intent(this, UploadCoachContractActivity.class);
        intent.putExtra("path", procolPath);
        intent.putExtra("id", mCoachBean.getTCI_ID());
        startActivityForResult(intent, 1);
    }
}
