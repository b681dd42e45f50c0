/*
 * Shows one car in three tabs: base information, lock records and photo upload. It also drives
 * choosing, cropping and uploading photos for four numbered slots. modifyPhoto records the slot in
 * type and offers camera or gallery. Camera results go to a 500x500 crop. Crop and gallery results
 * set that slot's file path and refresh the upload tab. uploadPhoto sends a file through the
 * presenter. type is shared state across these asynchronous steps and survives recreation through
 * the saved instance state. Photo picking is gated by a flag that the permission request sets.
 */
package prironor.com.lnsinotechschool.activity.cardetail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.activity.car.addnewcar.AddNewCarContract;
import prironor.com.lnsinotechschool.activity.car.addnewcar.AddNewCarPresenter;
import prironor.com.lnsinotechschool.activity.cardetail.carbaseinfo.CarBaseInfoFragment;
import prironor.com.lnsinotechschool.activity.cardetail.uploadcarlicence.UploadCarLicenceFragment;
import prironor.com.lnsinotechschool.activity.coachdetail.ObjectLockFragment;
import prironor.com.lnsinotechschool.adapter.FragmentAdapter;
import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.school.R;

/**
 * Description:车辆详情界面
 */

public class CarDetailActivity extends MVPBaseActivity<AddNewCarContract.View, AddNewCarPresenter>
        implements AddNewCarContract.View
        , UploadCarLicenceFragment.UploadLiscenseListener
        , CarBaseInfoFragment.IGetCarInfoListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPage;

    private ArrayList<Fragment> fragments;

    /**
     * This may be null when the starting intent carries no "carInfo" extra. initView then builds
     * the upload tab with empty paths.
     */
    private CarBean carBean;
    private String carId;//车辆id
    private String carNumber;//车牌号
    /**
     * This is a separate extra from carId. uploadHeader sends this value under the "carId" key,
     * while carId goes to the base-info tab.
     */
    private String id;//车辆ID
    private boolean hasCameraPermission = false;
    private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Slots "1" to "4" map to filePath, filePath2, filePath3 and filePath4. Each is set when a
     * gallery pick or crop for that slot completes.
     */
    private String filePath = "";//保存4个车辆图片路径
    private String filePath2 = "";
    private String filePath3 = "";
    private String filePath4 = "";
    private TakeCameraPicHelper mHelper;
    private TakePhotoUtils mUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail_layout);
        initView();
        // Restoring type lets a camera, gallery or crop result that arrives after recreation still
        // update the right slot.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    /**
     * 初始化控件
     */
    public void initView() {
        initTitle("车辆详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives result code 1 when the user leaves through the toolbar
                // arrow.
                setResult(1);
                finish();
            }
        });
        mHelper = new TakeCameraPicHelper(this);
        mUtils = new TakePhotoUtils(this);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mViewPage = (ViewPager) findViewById(R.id.viewPage);
        carBean = (CarBean) this.getIntent().getSerializableExtra("carInfo");
        carId = this.getIntent().getStringExtra("carId");
        carNumber = this.getIntent().getStringExtra("carNumber");
        id = this.getIntent().getStringExtra("id");
        // The tab order must match the fragment order built below. showCarImgToFrg and
        // getCarPhotoInfo expect the upload fragment at index 2.
        String[] titles = {"基本信息", "锁定记录", "上传照片"};
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[2]));
        fragments = new ArrayList<>();

        CarBaseInfoFragment carBaseInfoFragment = CarBaseInfoFragment.newInstance(carBean, carId);
        carBaseInfoFragment.setCarPhotoListener(this);
        fragments.add(carBaseInfoFragment);
        // This tab is built only from carNumber and a fixed "3". It does not use carBean.
        fragments.add(ObjectLockFragment.newInstance("3", carNumber));

        // With carBean present, its photo path and three file-info fields fill the four slot URLs
        // in order. Otherwise all four URLs are empty strings.
        if (carBean != null) {
            UploadCarLicenceFragment uploadCarLicenceFragment = UploadCarLicenceFragment.newInstance(carNumber, carBean.getTCO_PHOTO_PATH(),
                    carBean.getTCO_FILE_INFO(), carBean.getTCO_FILE_INFO2(), carBean.getTCO_FILE_INFO3());
            uploadCarLicenceFragment.setUploadListner(this);
            fragments.add(uploadCarLicenceFragment);
        } else {
            UploadCarLicenceFragment uploadCarLicenceFragment = UploadCarLicenceFragment.newInstance(carNumber, "", "", "", "");
            uploadCarLicenceFragment.setUploadListner(this);
            fragments.add(uploadCarLicenceFragment);
        }
        FragmentAdapter adapter
                = new FragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPage.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPage);
        // hasCameraPermission stays false until the grant callback runs. Until then, modifyPhoto
        // refuses to open the picker.
        requestPermission();
    }

    /**
     * 获取拍照所需的权限
     */
    private void requestPermission() {

        // The callbacks only set the flag. Nothing here retries the request after a denial.
        PermissionApi.requestTakePhotoPermission(this, new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                hasCameraPermission = true;

            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                hasCameraPermission = false;
                MiaxisUtils.showToast("获取权限失败");
            }
        });
    }

    /**
     * 当前要上传的照片类型
     */
    private String type;

    @Override
    public void modifyPhoto(String type) {
        // type is saved before the permission check. A result arriving later is therefore matched
        // against the most recently requested slot.
        this.type = type;
        if (hasCameraPermission) {
            createPicSelectDialog();
        } else {
            MiaxisUtils.showToast("您已禁止相关权限, 不能上传照片, 请在手机设置里开启权限");
        }
    }

    public void createPicSelectDialog() {
        new AlertDialog.Builder(this).setTitle(com.cm.rxbus.R.string.app_name)
                .setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // Index 0 opens the camera with request code 16192, which onActivityResult
                        // watches for. Index 1 starts a gallery pick. Index 2 only dismisses the
                        // dialog.
                        switch (id) {
                            case 0:    //拍摄
                                mUtils.takePhoto(TakePhotoUtils.localTempImgDir, TakePhotoUtils.localTempImgFileName, 16192);
                                break;
                            case 1:  //相册选取
                                mHelper.beginSelectPic();
                                break;
                            case 2:    //取消
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    @Override
    public void uploadPhoto(String type, String path) {
        // The string returned for the file at path is what the server receives as "content". The
        // slot travels separately as type.
        String content = MiaxisUtils.upLoadFile(this, path);
        uploadHeader(content, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous path and image.
        if (resultCode == RESULT_OK) {
            // A camera shot is sent to cropping at 500x500, named after its slot. With type "3",
            // for example, the crop targets car3.jpg. A type outside "1" to "4" starts no crop.
            if (requestCode == 16192) {
                if ("1".equals(type)) {
                    mUtils.captureCameraPhoto(500, 500, "car1.jpg", false, 0, 0);
                } else if ("2".equals(type)) {
                    mUtils.captureCameraPhoto(500, 500, "car2.jpg", false, 0, 0);
                } else if ("3".equals(type)) {
                    mUtils.captureCameraPhoto(500, 500, "car3.jpg", false, 0, 0);

                } else if ("4".equals(type)) {
                    mUtils.captureCameraPhoto(500, 500, "car4.jpg", false, 0, 0);
                }

            } else if (requestCode == 16193) {

                // A gallery pick is used as it is, without cropping. Its path replaces the slot's
                // path directly.
                String tempPicPath = mHelper.endSelectPic(data);

                if ("1".equals(type)) {
                    filePath = tempPicPath;
                    showCarImgToFrg(filePath);
                } else if ("2".equals(type)) {
                    filePath2 = tempPicPath;
                    showCarImgToFrg(filePath2);

                } else if ("3".equals(type)) {
                    filePath3 = tempPicPath;
                    showCarImgToFrg(filePath3);

                } else if ("4".equals(type)) {
                    filePath4 = tempPicPath;
                    showCarImgToFrg(filePath4);
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {

                // A crop result with no data is dropped without a message. A result with data but
                // no output URI shows a toast below.
                if (data == null) {
                    return;
                }
                Uri uri = UCrop.getOutput(data);
                String tempPicPath = "";
                Bitmap bitmap = null;
                if (uri != null) {
                    bitmap = mUtils.getBitmapFromUri(uri);
                    if ("1".equals(type)) {
                        // The cropped bitmap is written at quality 100 to the slot's fixed file
                        // name. It overwrites that slot's previous crop.
                        filePath = FileUtils.getPicPath("car1.jpg");
                        BitmapUtils.saveImgToSD(filePath, bitmap, 100);
                        tempPicPath = filePath;
                    } else if ("2".equals(type)) {
                        filePath2 = FileUtils.getPicPath("car2.jpg");
                        BitmapUtils.saveImgToSD(filePath2, bitmap, 100);
                        tempPicPath = filePath2;

                    } else if ("3".equals(type)) {
                        filePath3 = FileUtils.getPicPath("car3.jpg");
                        BitmapUtils.saveImgToSD(filePath3, bitmap, 100);
                        tempPicPath = filePath3;

                    } else if ("4".equals(type)) {
                        filePath4 = FileUtils.getPicPath("car4.jpg");
                        BitmapUtils.saveImgToSD(filePath4, bitmap, 100);
                        tempPicPath = filePath4;
                    }

                    // If type is not "1" to "4", tempPicPath is still "" when it is passed to
                    // showCarImgToFrg.
                    showCarImgToFrg(tempPicPath);
                } else {
                    MiaxisUtils.showToast("获取裁剪图片失败");
                }

            }
        }
    }

    /**
     * @description 显示相关图片
     */
    public void showCarImgToFrg(String path) {
        // The upload tab is given the reduced copy returned here, not the full-size file at path.
        String thumbImgPath = BitmapUtils.toSmallBitmap(path);
        //刷新第3个页面显示图片
        if (fragments.get(2) instanceof UploadCarLicenceFragment) {
            ((UploadCarLicenceFragment) fragments.get(2)).showImg(type, thumbImgPath);
        }
    }

    /**
     * 上传车辆照片
     *
     * @param content 要上传的图片
     */
    private void uploadHeader(String content, String type) {
        // The server receives three form fields. "content" holds the file string, "carId" holds
        // the id extra, and "type" holds the slot number.
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("carId", id);
        map.put("type", type);
        mPresenter.onUploadCarImgRequest(map);
    }


    /**
     * 上传车辆照片成功
     */
    @Override
    public void onUploadCarImgSucceed(String mesggae) {
        // The server's reply text is not shown. Only a fixed success toast appears.
        MiaxisUtils.showToast("上传成功");

    }

    /**
     * 上传车辆照片失败
     */
    @Override
    public void onUploadCarImgFailed(String msg) {
        // The failure text is either the network error message or the model's fixed parse-failure
        // message.
        MiaxisUtils.showToast(msg);
    }

    /**
     * 获取车辆照片信息
     *
     * @param firstUrl  第一张图片
     * @param secondUrl 第二张图片
     * @param thirdUrl  第三张图片
     * @param forthUrl  第四张图片
     */
    @Override
    public void getCarPhotoInfo(String firstUrl, String secondUrl, String thirdUrl, String forthUrl) {
        // These URLs come from the base-info tab and are forwarded to the upload tab at index 2.
        // A tab not created yet takes its urls from its arguments, so they go there as well.
        if (fragments.get(2) instanceof UploadCarLicenceFragment) {
            UploadCarLicenceFragment photos = (UploadCarLicenceFragment) fragments.get(2);
            // The new arguments come from building a throwaway instance with newInstance. They are
            // copied into the live fragment's existing bundle, so the tab keeps its identity.
            photos.getArguments().putAll(UploadCarLicenceFragment.newInstance(carNumber, firstUrl, secondUrl, thirdUrl, forthUrl).getArguments());
            photos.setAllUrl(firstUrl, secondUrl, thirdUrl, forthUrl);
            // When the tab has no view yet, showImgAll is not called. The URLs stored above are
            // used when the view is created.
            if (photos.getView() != null) photos.showImgAll();
        }

    }

    @Override
    public void onAddCarSucceed(String mesggae) {

    }

    @Override
    public void onAddCarFailed(String msg) {

    }
}
