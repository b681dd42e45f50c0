/*
 * Collects a new training car's details on one form, uploads four car photos one at a time, and
 * then sends the whole record through AddNewCarPresenter. Color and training type come from
 * ChooseItemUtils pickers, which report back through choiceItem; the six date fields use
 * DatePickDialog. A photo slot is chosen by setting type to "1"–"4". After permission is granted,
 * the photo comes from the camera or the gallery, gets cropped or picked, is uploaded, and comes
 * back in onUploadCarImgSucceed as a server path stored in url–url4. The "添加" button runs
 * addNewCar, which sends the form only when every required field and all four photo URLs are
 * filled in.
 */
package prironor.com.lnsinotechschool.activity.car.addnewcar;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.yalantis.ucrop.UCrop;
import com.zhy.m.permission.MPermissions;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.ChooseItemUtils;
import prironor.com.lnsinotechschool.utils.DateUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.school.R;

/**
 * Acts as the presenter's view, receiving the add and upload outcomes, and as the picker listener,
 * receiving the chosen code for color or training type.
 */
public class AddNewCarActivity extends MVPBaseActivity<AddNewCarContract.View
        , AddNewCarPresenter> implements AddNewCarContract.View, ChooseItemUtils.IChoiceItemListener {
    private EditText carNoEt;
    private EditText carModelEt;
    private EditText carProductEt;
    private EditText carBrandEt;
    private TextView carColorTv;
    private TextView carTeachTypeTv;
    private EditText carShelfNoEt;
    private EditText carEngineNoEt;
    private TextView carBuyDateTv;
    private EditText SALIPoliceNumberEt;
    private EditText insurancePayEt;
    private TextView insurancePayTimeTv;
    private EditText insuranceEffTimeEt;
    private TextView checkDateTv;
    private TextView checkNextDateTv;
    private TextView checkDate2Tv;
    private TextView checkNextDate2Tv;
    private LinearLayout carPhotoLi;
    private LinearLayout carDriveFrontLi;
    private LinearLayout carDriveBackLi;
    private LinearLayout carDriveDetectLi;
    private ImageView carPhotoIv;
    private ImageView carDriveFrontIv;
    private ImageView carDriveBackIv;
    private ImageView carDriveDetectIv;
    /**
     * Starts the camera and produces the captured image for the camera branch of onActivityResult.
     */
    private TakePhotoUtils mUtils;
    /**
     * Opens the gallery and turns a gallery result back into a file path in onActivityResult.
     */
    private TakeCameraPicHelper mHelper;
    /**
     * Local file path of the slot-1 photo, used only to preview it once its upload succeeds;
     * filePath2–filePath4 do the same for slots 2–4.
     */
    private String filePath;
    private String filePath2;
    private String filePath3;
    private String filePath4;
    private ChooseItemUtils utils;
    /**
     * Plate color code from the color picker, for example "2" for 黄色; it stays "" until a choice
     * is made and is sent as platecolor.
     */
    private String color = "";
    /**
     * Training type chosen in the carTeachTypeTv picker and sent as perdritype; empty until
     * chosen.
     */
    private String cx="";
    private final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Photo slot currently in progress ("1" car, "2" front, "3" back, "4" detect); every later
     * step of the photo flow, including the upload callback, reads this same field.
     */
    private String type = "";
    /**
     * Server path of the slot-1 photo, set only by onUploadCarImgSucceed; url2–url4 hold slots
     * 2–4, and addNewCar refuses to submit while any of them is empty.
     */
    private String url = "";
    private String url2 = "";
    private String url3 = "";
    private String url4 = "";

    /**
     * Builds the title bar with its "添加" action, binds the views, then creates the two photo
     * helpers that onActivityResult and createPicSelectDialog depend on.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_car_layout);

        initTitle("新增车辆");
        showRightText("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewCar();
            }
        });
        initViews();

        mHelper = new TakeCameraPicHelper(this);
        mUtils = new TakePhotoUtils(this);
    }

    /**
     * Looks up every form view and wires each clickable one to a picker, a date dialog, or the
     * photo flow.
     */
    private void initViews() {
        carNoEt = (EditText) findViewById(R.id.carNoEt);
        carModelEt = (EditText) findViewById(R.id.carModelEt);
        carProductEt = (EditText) findViewById(R.id.carProductEt);
        carBrandEt = (EditText) findViewById(R.id.carBrandEt);
        carColorTv = (TextView) findViewById(R.id.carColorTv);
        carTeachTypeTv = (TextView) findViewById(R.id.carTeachTypeTv);
        carShelfNoEt = (EditText) findViewById(R.id.carShelfNoEt);
        carEngineNoEt = (EditText) findViewById(R.id.carEngineNoEt);
        carBuyDateTv = (TextView) findViewById(R.id.carBuyDateTv);
        SALIPoliceNumberEt = (EditText) findViewById(R.id.SALIPoliceNumberEt);
        insurancePayEt = (EditText) findViewById(R.id.insurancePayEt);
        insurancePayTimeTv = (TextView) findViewById(R.id.insurancePayTimeTv);
        insuranceEffTimeEt = (EditText) findViewById(R.id.insuranceEffTimeEt);
        checkDateTv = (TextView) findViewById(R.id.checkDateTv);
        checkNextDateTv = (TextView) findViewById(R.id.checkNextDateTv);
        checkDate2Tv = (TextView) findViewById(R.id.checkDate2Tv);
        checkNextDate2Tv = (TextView) findViewById(R.id.checkNextDate2Tv);
        carPhotoLi = (LinearLayout) findViewById(R.id.carPhotoLi);
        carDriveFrontLi = (LinearLayout) findViewById(R.id.carDriveFrontLi);
        carDriveBackLi = (LinearLayout) findViewById(R.id.carDriveBackLi);
        carDriveDetectLi = (LinearLayout) findViewById(R.id.carDriveDetectLi);
        carPhotoIv = (ImageView) findViewById(R.id.carPhotoIv);
        carDriveFrontIv = (ImageView) findViewById(R.id.carDriveFrontIv);
        carDriveBackIv = (ImageView) findViewById(R.id.carDriveBackIv);
        carDriveDetectIv = (ImageView) findViewById(R.id.carDriveDetectIv);


        // Each tap creates a new ChooseItemUtils that replaces the previous one in utils; the
        // picker writes the label into carColorTv and passes the code to choiceItem.
        carColorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels in colorNames and codes in colorCodes are matched by index: "黄色" shows
                // in the view and choiceItem receives "2".
                String[] colorNames = new String[]{"蓝色", "黄色", "黑色", "白色", "绿色", "其他"};
                String[] colorCodes = new String[]{"1", "2", "3", "4", "5", "6"};
                utils = new ChooseItemUtils(AddNewCarActivity.this, colorNames, colorCodes, "请选择颜色",
                        0, carColorTv, AddNewCarActivity.this);
                utils.showItem();
            }
        });
        carTeachTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Finallay.itemCx array is passed as both labels and codes, so choiceItem
                // receives the displayed label itself, and that label becomes cx.
                utils = new ChooseItemUtils(AddNewCarActivity.this, Finallay.itemCx, Finallay.itemCx, "请选择",
                        0, carTeachTypeTv, AddNewCarActivity.this);
                utils.showItem();
            }
        });
        // The integer passed to showDatePickDialog picks the target view: 0 purchase date, 1
        // insurance payment, 2 and 4 check dates, 3 and 5 next-check dates.
        carBuyDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog(0);
            }
        });
        insurancePayTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog(1);
            }
        });
        checkDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog(2);
            }
        });
        checkNextDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog(3);
            }
        });
        checkDate2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog(4);
            }
        });
        checkNextDate2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickDialog(5);
            }
        });

        // type must be set before requestPermission, because the dialog, onActivityResult and the
        // upload callback all route the photo by this value.
        carPhotoLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                requestPermission();
            }
        });
        carDriveFrontLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                requestPermission();
            }
        });
        carDriveBackLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "3";
                requestPermission();
            }
        });
        carDriveDetectLi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "4";
                requestPermission();
            }
        });
    }

    /**
     * Validates the fields in form order and stops at the first empty one, showing its error on
     * that view. carEngineNoEt has no check, so an empty engine number is sent as "". Only after
     * every check passes is the add request sent.
     */
    private void addNewCar() {
        SALIPoliceNumberEt = (EditText) findViewById(R.id.SALIPoliceNumberEt);
        insurancePayEt = (EditText) findViewById(R.id.insurancePayEt);
        insurancePayTimeTv = (TextView) findViewById(R.id.insurancePayTimeTv);
        insuranceEffTimeEt = (EditText) findViewById(R.id.insuranceEffTimeEt);
        checkDateTv = (TextView) findViewById(R.id.checkDateTv);
        checkNextDateTv = (TextView) findViewById(R.id.checkNextDateTv);
        checkDate2Tv = (TextView) findViewById(R.id.checkDate2Tv);
        checkNextDate2Tv = (TextView) findViewById(R.id.checkNextDate2Tv);

        if (TextUtils.isEmpty(carNoEt.getText().toString())) {
            UITool.showEditError(carNoEt, "请填写车牌号");
            return;
        }
        if (TextUtils.isEmpty(carModelEt.getText().toString())) {
            UITool.showEditError(carModelEt, "请输入车辆型号");
            return;
        }
        if (TextUtils.isEmpty(carProductEt.getText().toString())) {
            UITool.showEditError(carProductEt, "请输入生产厂家");
            return;
        }
        if (TextUtils.isEmpty(carBrandEt.getText().toString())) {
            UITool.showEditError(carBrandEt, "请输入车辆品牌");
            return;
        }
        if (TextUtils.isEmpty(carColorTv.getText().toString())) {
            UITool.showEditError(carColorTv, "请输入车辆颜色");
            return;
        }
        if (TextUtils.isEmpty(carTeachTypeTv.getText().toString())) {
            UITool.showEditError(carTeachTypeTv, "请输入培训车型");
            return;
        }
        if (TextUtils.isEmpty(carShelfNoEt.getText().toString())) {
            UITool.showEditError(carShelfNoEt, "请输入车架号");
            return;
        }
        if (TextUtils.isEmpty(carBuyDateTv.getText().toString())) {
            UITool.showEditError(carBuyDateTv, "请输入购买日期");
            return;
        }
        if (TextUtils.isEmpty(SALIPoliceNumberEt.getText().toString())) {
            UITool.showEditError(SALIPoliceNumberEt, "请输入交强险保单号");
            return;
        }
        if (TextUtils.isEmpty(insurancePayEt.getText().toString())) {
            UITool.showEditError(insurancePayEt, "请输入保险金额");
            return;
        }
        if (TextUtils.isEmpty(insurancePayTimeTv.getText().toString())) {
            UITool.showEditError(insurancePayTimeTv, "请输入保险缴纳时间");
            return;
        }
        if (TextUtils.isEmpty(insuranceEffTimeEt.getText().toString())) {
            UITool.showEditError(insuranceEffTimeEt, "请输入保险有效时长");
            return;
        }
        if (TextUtils.isEmpty(checkDateTv.getText().toString())) {
            UITool.showEditError(checkDateTv, "请输入日期");
            return;
        }
        if (TextUtils.isEmpty(checkNextDateTv.getText().toString())) {
            UITool.showEditError(checkNextDateTv, "请输入日期");
            return;
        }
        if (TextUtils.isEmpty(checkDate2Tv.getText().toString())) {
            UITool.showEditError(checkDate2Tv, "请输入日期");
            return;
        }
        if (TextUtils.isEmpty(checkNextDate2Tv.getText().toString())) {
            UITool.showEditError(checkNextDate2Tv, "请输入日期");
            return;
        }
        // The URLs are filled only by successful uploads, so all four photos must have finished
        // uploading before the add request can go out.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url2) || TextUtils.isEmpty(url3) || TextUtils.isEmpty(url4)) {
            MiaxisUtils.showToast("您有车辆相关照片未上传");
        } else {
            mPresenter.onAddCarRequest(getAddCarParams());
        }
    }

    /**
     * Opens a year/month/day picker limited to 10 years either side. The chosen date is formatted
     * as yyyy-MM-dd and written to the view selected by v. For example, v=3 with a pick of
     * 2020-05-01 puts "2020-05-01" into checkNextDateTv. A v outside 0–5 changes nothing.
     */
    private void showDatePickDialog(int v) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(10);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置选择回调
        dialog.setOnChangeLisener(null);
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Only the date part is kept; any time of day in the Date is dropped by the
                // format.
                String s = DateUtils.convertTime(date.getTime(), "yyyy-MM-dd");
                if (v == 0) {
                    carBuyDateTv.setText(s);
                } else if (v == 1) {
                    insurancePayTimeTv.setText(s);
                } else if (v == 2) {
                    checkDateTv.setText(s);
                } else if (v == 3) {
                    checkNextDateTv.setText(s);
                } else if (v == 4) {
                    checkDate2Tv.setText(s);
                } else if (v == 5) {
                    checkNextDate2Tv.setText(s);
                }
            }
        });
        dialog.show();
    }

    /**
     * Offers the items of R.array.pic_dialog_items by position: 0 starts the camera with request
     * code 16192, 1 opens the gallery, and 2 closes the dialog. The order of that array must match
     * these cases.
     */
    public void createPicSelectDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(com.cm.rxbus.R.string.app_name)
                .setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:// 拍摄照片
                                // 启动系统相机
                                mUtils.takePhoto(TakePhotoUtils.localTempImgDir, TakePhotoUtils.localTempImgFileName
                                        , 16192);
                                break;
                            case 1:// 从图库中获取
                                mHelper.beginSelectPic();
                                break;
                            case 2:// do nothing
                                dialog.dismiss();
                                break;
                            default:
                        }
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * 请求拍照权限
     */
    private void requestPermission() {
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
     * Forwards permission results to MPermissions as well as the base class, so requests made
     * through that library receive their answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Tells the two pickers apart by view identity and stores the code for whichever view it
     * belongs to; other views are ignored.
     */
    @Override
    public void choiceItem(TextView v, String code) {
        if (v==carColorTv){
            color = code;
        }else if (v==carTeachTypeTv){
            cx=code;
        }
    }

    /**
     * Ignores any result that is not RESULT_OK. It then routes by request code: 16192 is the
     * camera code set in createPicSelectDialog, 16193 is read through mHelper as a gallery pick,
     * and UCrop.REQUEST_CROP carries a cropped image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String imgPath = "";
            // Processes the captured photo at 500x500 under a file name tied to the slot, car1.jpg
            // through car4.jpg; nothing is uploaded from this branch.
            if (requestCode == 16192) {// 照相
                if (type.equals("1")) {
                    mUtils.captureCameraPhoto(500, 500, "car1.jpg", false, 0, 0);

                } else if (type.equals("2")) {
                    mUtils.captureCameraPhoto(500, 500, "car2.jpg", false, 0, 0);

                } else if (type.equals("3")) {
                    mUtils.captureCameraPhoto(500, 500, "car3.jpg", false, 0, 0);

                } else if (type.equals("4")) {
                    mUtils.captureCameraPhoto(500, 500, "car4.jpg", false, 0, 0);

                }
            } else if (requestCode == 16193) {// 从文件中选择
                // The picked path is stored in the current slot's filePath field even when it is
                // empty; the upload dialog opens only for a non-empty path.
                String path = mHelper.endSelectPic(data);
                if ("1".equals(type)) {
                    filePath = path;

                } else if ("2".equals(type)) {
                    filePath2 = path;

                } else if ("3".equals(type)) {
                    filePath3 = path;

                } else if ("4".equals(type)) {
                    filePath4 = path;

                }

                if (!TextUtils.isEmpty(path)) {  // 从文件中获得照片路劲
                    // When the user confirms, MiaxisUtils.upLoadFile turns the chosen data into
                    // content, and uploadHeader sends it tagged with the current type.
                    ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                        @Override
                        public void transferPicData(String str) {
                            String content = MiaxisUtils.upLoadFile(AddNewCarActivity.this, str);
                            uploadHeader(content, type);
                        }

                        @Override
                        public void cancel() {
                        }
                    }, path);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {// 剪切图片
                // A null Intent means there is nothing to read the crop output from, so the method
                // returns before any dialog opens.
                Bitmap bitmap;
                if (data == null) {
                    return;
                }
                // The cropped bitmap is saved at quality 100 to FileUtils.getPicPath("carN.jpg")
                // for the current slot. That path is both kept for the preview and passed to the
                // upload dialog.
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    bitmap = mUtils.getBitmapFromUri(resultUri);
                    if ("1".equals(type)) {
                        filePath = FileUtils.getPicPath("car1.jpg");
                        BitmapUtils.saveImgToSD(filePath, bitmap, 100);
                        imgPath = filePath;
                    } else if ("2".equals(type)) {
                        filePath2 = FileUtils.getPicPath("car2.jpg");
                        BitmapUtils.saveImgToSD(filePath2, bitmap, 100);
                        imgPath = filePath2;
                    } else if ("3".equals(type)) {
                        filePath3 = FileUtils.getPicPath("car3.jpg");
                        BitmapUtils.saveImgToSD(filePath3, bitmap, 100);
                        imgPath = filePath3;
                    } else if ("4".equals(type)) {
                        filePath4 = FileUtils.getPicPath("car4.jpg");
                        BitmapUtils.saveImgToSD(filePath4, bitmap, 100);
                        imgPath = filePath4;
                    }
                } else {
                    MiaxisUtils.showToast("获取裁剪图片失败");
                }
                // Opened after both crop outcomes; when resultUri was null, imgPath is still ""
                // here.
                ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                    @Override
                    public void transferPicData(String str) {
                        String content = MiaxisUtils.upLoadFile(AddNewCarActivity.this, str);
                        uploadHeader(content, type);
                    }

                    @Override
                    public void cancel() {
                    }
                }, imgPath);
            }
        }
    }

    /**
     * Builds the add-car request. userId comes from preferences key "id" and defaults to "". The
     * four photo keys are shifted against the field names: url goes out as photoPath, and
     * url2–url4 as filePath, filePath2 and filePath3.
     */
    private HashMap<String, String> getAddCarParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", preferencesUtils.getString("id", ""));
        params.put("licnum", carNoEt.getText().toString());
        params.put("manufacture", carProductEt.getText().toString());
        params.put("brand", carBrandEt.getText().toString());
        params.put("model", carModelEt.getText().toString());
        params.put("platecolor", color);
        params.put("perdritype", cx);
        params.put("franum", carShelfNoEt.getText().toString());
        params.put("engnum", carEngineNoEt.getText().toString());
        params.put("buydate", carBuyDateTv.getText().toString());
        params.put("photoPath", url);
        params.put("filePath", url2);
        params.put("filePath2", url3);
        params.put("filePath3", url4);
        params.put("insuranceNum", SALIPoliceNumberEt.getText().toString());
        params.put("insuranceMoney", insurancePayEt.getText().toString());
        params.put("insuranceStartTime", insurancePayTimeTv.getText().toString());
        params.put("insuranceLimitTime", insuranceEffTimeEt.getText().toString());
        params.put("checkTime1", checkDateTv.getText().toString());
        params.put("nextTime1", checkNextDateTv.getText().toString());
        params.put("checkTime2", checkDate2Tv.getText().toString());
        params.put("nextTime2", checkNextDate2Tv.getText().toString());
        return params;
    }

    /**
     * 上传车辆图片
     */
    private void uploadHeader(String path, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("content", path);
        params.put("carId", "");
        params.put("type", type);
        mPresenter.onUploadCarImgRequest(params);
    }

    /**
     * Result code 1 tells the calling screen that a car was added. The slide animation is applied
     * after finish so it covers the exit.
     */
    @Override
    public void onAddCarSucceed(String msg) {
        MiaxisUtils.showToast("车辆新增成功");
        setResult(1);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void onAddCarFailed(String msg) {
        MiaxisUtils.showToast(msg);
    }

    /**
     * Reads the current type at callback time rather than at request time, so the returned path
     * and preview go to whichever slot was tapped last. Since type holds one value, at most one
     * branch runs. The preview loads the local filePath for that slot, not the server path.
     */
    @Override
    public void onUploadCarImgSucceed(String path) {
        if ("1".equals(type)) {
            url = path;
            GlideUtils.showImageInLocal(this, new File(filePath)
                    , R.drawable.default_img, R.drawable.default_img, carPhotoIv);
        }

        if ("2".equals(type)) {
            url2 = path;
            GlideUtils.showImageInLocal(this, new File(filePath2)
                    , R.drawable.default_img, R.drawable.default_img, carDriveFrontIv);
        }

        if ("3".equals(type)) {
            url3 = path;
            GlideUtils.showImageInLocal(this, new File(filePath3)
                    , R.drawable.default_img, R.drawable.default_img, carDriveBackIv);
        }

        if ("4".equals(type)) {
            url4 = path;
            GlideUtils.showImageInLocal(this, new File(filePath4)
                    , R.drawable.default_img, R.drawable.default_img, carDriveDetectIv);
        }
    }

    /**
     * An empty failure message produces no toast.
     */
    @Override
    public void onUploadCarImgFailed(String msg) {
        if (!TextUtils.isEmpty(msg))
            MiaxisUtils.showToast(msg);
    }
}
