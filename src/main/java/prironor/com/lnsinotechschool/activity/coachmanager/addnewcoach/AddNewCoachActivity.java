/*
 * Collects a new coach's profile in a form and submits it through the presenter for review. Text
 * inputs are read directly at submit time, while each chooser stores its code value in a string
 * field through choiceItem, and two date pickers write formatted dates into their text views. The
 * avatar has to be uploaded before submitting. A camera or album result goes through the
 * upload-type dialog, the file is turned into content by MiaxisUtils.upLoadFile and sent, and the
 * returned URL is kept in url. Submitting stays disabled until the agreement box is ticked, and a
 * successful add posts a LoadEvent and closes the screen.
 */
package prironor.com.lnsinotechschool.activity.coachmanager.addnewcoach;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.event.BusManager;
import prironor.com.lnsinotechschool.event.item.LoadEvent;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.ChooseItemUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.lnsinotechschool.widget.timerpicker.MyDateTimePickerDlg;
import prironor.com.school.R;

/**
 * Serves as the View for AddNewCoachPresenter, which calls back into the four on... result
 * methods. It is also the click handler for every tappable field and the listener that receives
 * chooser results.
 */
public class AddNewCoachActivity extends MVPBaseActivity<AddNewCoachContract.View, AddNewCoachPresenter> implements
        AddNewCoachContract.View, View.OnClickListener, ChooseItemUtils.IChoiceItemListener {

    private ImageView uploadAvaIv;
    private LinearLayout uploadAvaLi;
    /**
     * Free-text inputs; submitAudit and getData read their text at the moment of submission
     * instead of caching it.
     */
    private EditText coachNameTv, coachIdCardTv, coachDrivingTv, coachPhoneTv, certifiCardTv,
            nativePlaceTv, addressTv;
    /**
     * Chooser fields show the label while the code goes into the matching m... string, but the two
     * date fields hold the exact text that is submitted.
     */
    private TextView coachSexTv, coachStatusTv, coachEntrytimeTv, coachDrivingCxTv, coachTeachingCxTv,
            coachTrainTypeTv, certifiGradeTv, healthTv, literacyTv, drivingCardTimeTv, illegalityTv;
    /**
     * Each selection field holds the code value from its chooser, not the shown label. An empty
     * string means nothing has been chosen yet, and submitAudit rejects the form in that case.
     */
    private String mTeachingCx = "";
    private String mDrivingCx = "";
    private String mCoachSex = "";
    private String mGrade = "";
    private String mHealth = "";
    private String mStatus = "";
    private String mTrainType = "";
    private String mLiteracy = "";
    private String mIllegality = "";
    /**
     * mUtils drives camera capture and cropping, and mHelper drives album picking; both results
     * come back through onActivityResult.
     */
    private TakePhotoUtils mUtils;
    private TakeCameraPicHelper mHelper;
    /**
     * A new instance replaces this one on every chooser tap, so it only ever refers to the latest
     * dialog.
     */
    private ChooseItemUtils itemUtils;
    private CheckBox agreeProtocolCb;
    private LinearLayout agreeProtocolLi;
    /**
     * Where the cropped bitmap is saved before being offered to the upload-type dialog.
     */
    private String filePath;
    private final String[] permissions = new String[]{"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
    /**
     * Empty until onUploadAvaSucceed stores the uploaded address; submitAudit blocks submission
     * while it is empty.
     */
    private String url = "";
    /**
     * Set to the picked path first, then overwritten by whatever path the upload-type dialog hands
     * back.
     */
    private String upLoadFileLocalPath; //上传文件的本地路径

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_coach_layout);
        initViews();
        // The helpers are created after the views and hold this activity, which receives their
        // results in onActivityResult.
        mHelper = new TakeCameraPicHelper(this);
        mUtils = new TakePhotoUtils(this);
    }

    private void initViews() {
        initTitle("新增教练");
        initRightBtn("提交审核", this);
        // The submit button starts disabled, and only ticking the agreement checkbox enables it,
        // so submitAudit cannot run before agreement.
        commonTitleAddPicBtn.setEnabled(false);

        uploadAvaLi = (LinearLayout) findViewById(R.id.uploadAvaLi);
        uploadAvaIv = (ImageView) findViewById(R.id.uploadAvaIv);
        coachNameTv = (EditText) findViewById(R.id.coachNameTv);
        coachIdCardTv = (EditText) findViewById(R.id.coachIdCardTv);
        coachDrivingTv = (EditText) findViewById(R.id.coachDrivingTv);
        coachPhoneTv = (EditText) findViewById(R.id.coachPhoneTv);
        coachSexTv = (TextView) findViewById(R.id.coachSexTv);
        coachStatusTv = (TextView) findViewById(R.id.coachStatusTv);
        coachEntrytimeTv = (TextView) findViewById(R.id.coachEntrytimeTv);
        coachDrivingCxTv = (TextView) findViewById(R.id.coachDrivingCxTv);
        coachTeachingCxTv = (TextView) findViewById(R.id.coachTeachingCxTv);
        coachTrainTypeTv = (TextView) findViewById(R.id.coachTrainTypeTv);
        drivingCardTimeTv = (TextView) findViewById(R.id.drivingCardTimeTv);
        certifiCardTv = (EditText) findViewById(R.id.certifiCardTv);
        certifiGradeTv = (TextView) findViewById(R.id.certifiGradeTv);
        healthTv = (TextView) findViewById(R.id.healthTv);
        literacyTv = (TextView) findViewById(R.id.literacyTv);
        nativePlaceTv = (EditText) findViewById(R.id.nativePlaceTv);
        illegalityTv = (TextView) findViewById(R.id.illegalityTv);
        addressTv = (EditText) findViewById(R.id.addressTv);
        agreeProtocolCb = (CheckBox) findViewById(R.id.agreeProtocolCb);
        agreeProtocolLi = (LinearLayout) findViewById(R.id.agreeProtocolLi);

        // Every listed view routes to onClick, which dispatches on the view id; a view left off
        // this list would never open its chooser or picker.
        coachTeachingCxTv.setOnClickListener(this);
        certifiGradeTv.setOnClickListener(this);
        coachDrivingCxTv.setOnClickListener(this);
        coachSexTv.setOnClickListener(this);
        coachTrainTypeTv.setOnClickListener(this);
        literacyTv.setOnClickListener(this);
        illegalityTv.setOnClickListener(this);
        uploadAvaLi.setOnClickListener(this);
        coachStatusTv.setOnClickListener(this);
        agreeProtocolLi.setOnClickListener(this);
        agreeProtocolCb.setOnClickListener(this);
        drivingCardTimeTv.setOnClickListener(this);
        coachEntrytimeTv.setOnClickListener(this);
        healthTv.setOnClickListener(this);
    }

    /**
     * 点击提交审核，
     */
    private void submitAudit() {
        // Required fields are every text input except the certificate number and address, plus
        // every chooser code except mGrade, so those three may be sent empty. Any missing required
        // field gives one generic toast that does not say which field it is.
        if (!TextUtils.isEmpty(coachNameTv.getText().toString()) && !TextUtils.isEmpty(coachIdCardTv.getText().toString())
                && !TextUtils.isEmpty(coachDrivingTv.getText().toString())
                && !TextUtils.isEmpty(coachPhoneTv.getText().toString())
                && !TextUtils.isEmpty(mCoachSex) && !TextUtils.isEmpty(mStatus)
                && !TextUtils.isEmpty(coachEntrytimeTv.getText().toString())
                && !TextUtils.isEmpty(mDrivingCx) && !TextUtils.isEmpty(mTeachingCx)
                && !TextUtils.isEmpty(drivingCardTimeTv.getText().toString())
                && !TextUtils.isEmpty(mHealth) && !TextUtils.isEmpty(mLiteracy)
                && !TextUtils.isEmpty(nativePlaceTv.getText().toString())
                && !TextUtils.isEmpty(mIllegality) && !TextUtils.isEmpty(mTrainType)) {
            // These checks run only once the form is complete, avatar first and then phone length,
            // so a form without an avatar never reports a bad phone number.
            if (TextUtils.isEmpty(url)) {
                MiaxisUtils.showToast("您暂未上传头像");
                return;
            } else if (coachPhoneTv.getText().toString().length() != 11) {
                MiaxisUtils.showToast("手机号码不符合要求,请重输");
                return;
            }
            // The result arrives later in onAddCoachSucceed or onAddCoachFailed.
            mPresenter.onAddCoachRequest(getData());
        } else {
            MiaxisUtils.showToast("您有未填完的信息");
        }
    }

    /**
     * Builds the request form from the current values, with the server's field names as keys;
     * userId comes from the stored id preference and defaults to empty.
     */
    private HashMap<String, String> getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", preferencesUtils.getString("id", ""));
        map.put("name", coachNameTv.getText().toString());
        map.put("sex", mCoachSex);
        map.put("photoPath", url);
        map.put("idcard", coachIdCardTv.getText().toString());
        map.put("employstatus", mStatus);
        map.put("mobile", coachPhoneTv.getText().toString());
        map.put("hiredate", coachEntrytimeTv.getText().toString());
        map.put("drilicence", coachDrivingTv.getText().toString());
        map.put("fstdrilicdate", drivingCardTimeTv.getText().toString());
        map.put("address", addressTv.getText().toString());
        // Codes cross over here. The driving-licence chooser stores into mTeachingCx (see
        // choiceItem), which is sent as dripermitted, and the teaching chooser's mDrivingCx is
        // sent as teachpermitted, so change both places together.
        map.put("teachpermitted", mDrivingCx);
        map.put("tciType", mTrainType);
        map.put("dripermitted", mTeachingCx);
        map.put("healthState", mHealth);
        map.put("eduLevel", mLiteracy);
        map.put("origo", nativePlaceTv.getText().toString());
        map.put("isIllegal", mIllegality);
        map.put("occupationno", certifiCardTv.getText().toString());
        map.put("occupationlevel", mGrade);
        // Always sent as 1, since submission is only reachable with the agreement box ticked.
        map.put("isAgeree", "1");
        return map;
    }

    @Override
    public void onClick(View v) {
        // Each chooser case builds a new ChooseItemUtils from display labels and parallel code
        // values, and the picked code comes back through choiceItem.
        switch (v.getId()) {
            case R.id.common_title_add_pic_btn://提交审核
                submitAudit();
                break;
            case R.id.coachDrivingCxTv: //驾照车型
                // Both vehicle-type choosers use Finallay.itemCx for both labels and values, so
                // the stored code equals the shown text.
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, Finallay.itemCx, Finallay.itemCx,
                        "选择车型", 0, coachDrivingCxTv, this);
                itemUtils.showItem();
                break;
            case R.id.coachTeachingCxTv: //教科车型
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, Finallay.itemCx, Finallay.itemCx,
                        "选择车型", 0, coachTeachingCxTv, this);
                itemUtils.showItem();
                break;
            case R.id.coachSexTv: //教练性别
                // Labels and values are parallel arrays, so the label at index i maps to the code
                // at index i; choosing 女, for example, stores 2.
                String[] coachSexName = new String[]{"男", "女"};
                String[] coachSexValue = new String[]{"1", "2"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, coachSexName, coachSexValue, "选择性别",
                        0, coachSexTv, this);
                itemUtils.showItem();
                break;
            case R.id.certifiGradeTv: //职业资格等级
                String[] certifiGradeCxName = new String[]{"一级", "二级", "三级", "四级"};
                String[] certifiGradeCxValue = new String[]{"1", "2", "3", "4"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, certifiGradeCxName, certifiGradeCxValue, "职业资格等级",
                        0, certifiGradeTv, this);
                itemUtils.showItem();
                break;
            case R.id.healthTv: //健康状况
                String[] healthName = new String[]{"健康", "亚健康", "疾病"};
                String[] healthValue = new String[]{"1", "2", "3"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, healthName, healthValue, "健康状况",
                        0, healthTv, this);
                itemUtils.showItem();
                break;
            case R.id.uploadAvaLi://上传头像
                requestPermission();
                break;
            case R.id.coachStatusTv://供职状态
                String[] coachStatusName = new String[]{"在职", "离职"};
                // Status codes start at 0: 在职 stores 0 and 离职 stores 1.
                String[] coachStatusValue = new String[]{"0", "1"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, coachStatusName, coachStatusValue, "供职状态",
                        0, coachStatusTv, this);
                itemUtils.showItem();
                break;
            case R.id.coachTrainTypeTv://准教类别
                String[] trainTypeName = new String[]{"实操", "理论", "实操+理论", "模拟", "实操+模拟","理论+模拟","实操+理论+模拟", "科目鉴定"};
                String[] trainTypeValue = new String[]{"1", "2","3", "4", "5", "6","7", "8"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, trainTypeName, trainTypeValue, "准教类别",
                        0, coachTrainTypeTv, this);
                itemUtils.showItem();
                break;
            case R.id.literacyTv://文化程度
                String[] literacyName = new String[]{"无", "博士", "硕士", "本科", "大专", "中专", "高中","初中","小学"};
                // 无 maps to 0, then the levels run from 1 for 博士 down to 8 for 小学.
                String[] literacyValue = new String[]{"0", "1", "2", "3", "4", "5","6","7","8"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, literacyName, literacyValue, "文化程度",
                        0, literacyTv, this);
                itemUtils.showItem();
                break;
            case R.id.illegalityTv://是否有过违规
                String[] illegalityName = new String[]{"否", "是"};
                // 否 maps to 1 and 是 maps to 2.
                String[] illegalityValue = new String[]{"1", "2"};
                itemUtils = new ChooseItemUtils(AddNewCoachActivity.this, illegalityName, illegalityValue, "请选择",
                        0, illegalityTv, this);
                itemUtils.showItem();
                break;
            case R.id.coachEntrytimeTv://入职日期
                // The picker offers years from 1900 to this year.
                MyDateTimePickerDlg.instance(false, false,
                        true, true, true, 1900, Calendar.getInstance().get(Calendar.YEAR)).show(getSupportFragmentManager(), null);
                // The callback is set statically on the dialog class after show, so the date field
                // tapped last owns it and a later tap replaces it.
                MyDateTimePickerDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                        // Zero-padded output: year 2019, month 3, day 7 gives 2019-03-07. The
                        // month is used exactly as the picker passes it, and hour and minute are
                        // ignored.
                        String birthday = String.format("%04d-%02d-%02d", year, month, day);
                        coachEntrytimeTv.setText(birthday);
                    }

                    @Override
                    public void onDateTimeCancel() {
                    }
                });
                break;
            case R.id.drivingCardTimeTv://初次领证日期
                // Same picker settings as the entry date: years 1900 to the current year.
                MyDateTimePickerDlg.instance(false, false, true,
                        true, true, 1900, Calendar.getInstance().get(Calendar.YEAR)).show(getSupportFragmentManager(), null);
                MyDateTimePickerDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                        String birthday = String.format("%04d-%02d-%02d", year, month, day);
                        drivingCardTimeTv.setText(birthday);
                    }

                    @Override
                    public void onDateTimeCancel() {
                    }
                });
                break;
            case R.id.agreeProtocolLi:
                // Tapping the row forwards to the checkbox, so the checkbox case below runs just
                // as it would for a direct tap.
                agreeProtocolCb.performClick();
                break;
            //友好提示
            case R.id.agreeProtocolCb:
                // performClick has already toggled the box, so isChecked gives the new state, and
                // the submit button's enabled state follows it.
                if (agreeProtocolCb.isChecked()) {
                    agreeProtocolCb.setChecked(true);
                    // The first-time notice shows while the isFirstCountTime preference is true,
                    // which is the default when it is unset; this class only reads that
                    // preference.
                    if (preferencesUtils.getBoolean("isFirstCountTime", true)) {
                        FirstTimeWarningFragment.newInstance(getSupportFragmentManager());
                    }
                    commonTitleAddPicBtn.setEnabled(true);
                } else {
                    agreeProtocolCb.setChecked(false);
                    commonTitleAddPicBtn.setEnabled(false);
                }
                break;
        }
    }

    private void requestPermission() {
        // The photo source dialog opens only after the permission callback reports success; on
        // denial the user gets a toast and nothing else.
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

    public void createPicSelectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Item positions must match R.array.pic_dialog_items: 0 takes a photo, 1 picks from the
        // album and 2 cancels.
        builder.setTitle(com.cm.rxbus.R.string.app_name).setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0://拍照
                        // 16192 is the request code that onActivityResult checks to recognise the
                        // camera result.
                        mUtils.takePhoto(TakePhotoUtils.localTempImgDir, TakePhotoUtils.localTempImgFileName, 16192);
                        break;
                    case 1://从相册选择照片
                        mHelper.beginSelectPic();//开始选择图片
                        break;
                    case 2://取消
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16192) { //拍照
                // The camera result is handed to captureCameraPhoto with 300, 360 and a fixed file
                // name; nothing is uploaded in this branch.
                mUtils.captureCameraPhoto(300, 360, "school_ava.jpg",
                        false, 0, 0);
            } else if (requestCode == 16193) { //相册选择
                final String pickPath = mHelper.endSelectPic(data);//完成图片选择
                // Stored before the dialog so the picked path is kept even if the user cancels; a
                // confirmed choice overwrites it.
                upLoadFileLocalPath = pickPath;
                // An empty path, meaning nothing was picked, skips both the dialog and the upload.
                if (!TextUtils.isEmpty(pickPath)) {
                    ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                                @Override
                                public void transferPicData(String filePath) {
                                    upLoadFileLocalPath = filePath;
                                    // The file is turned into a content string and uploaded at
                                    // once, and the URL arrives in onUploadAvaSucceed.
                                    String content = MiaxisUtils.upLoadFile(AddNewCoachActivity.this, upLoadFileLocalPath);
                                    uploadHeader(content);
                                }

                                @Override
                                public void cancel() {

                                }
                            }
                            , pickPath);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {//裁剪后返回
                // Without data there is no crop output to read.
                if (data == null) {
                    return;
                }
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    Bitmap bitmap = mUtils.getBitmapFromUri(resultUri);
                    // The crop is re-saved at quality 100 to the avatar path, and that path is
                    // what the dialog receives.
                    filePath = FileUtils.getAvaPicPath();
                    BitmapUtils.saveImgToSD(filePath,
                            bitmap, 100);
                } else {
                    MiaxisUtils.showToast("获取裁剪图片失败");
                }
                ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
                            // The parameter filePath shadows the field, so upLoadFileLocalPath
                            // takes the path the dialog returns, not necessarily the saved one.
                            @Override
                            public void transferPicData(String filePath) {
                                upLoadFileLocalPath = filePath;
                                String content = MiaxisUtils.upLoadFile(AddNewCoachActivity.this, upLoadFileLocalPath);
                                uploadHeader(content);
                            }

                            @Override
                            public void cancel() {

                            }
                        }
                        , filePath);
            }
        }
    }

    /**
     * Sends the encoded file with the user id as keyword; the progress shown here is dismissed by
     * either upload callback.
     */
    private void uploadHeader(String content) {
        showProgressInfo("正在上传头像…");
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("keyword", preferencesUtils.getString("id", ""));
        mPresenter.onUploadAvaRequest(map);
    }

    @Override
    public void choiceItem(TextView view, String value) {
        if (view == coachDrivingCxTv) {
            mTeachingCx = value;
        } else if (view == coachTeachingCxTv) {
            mDrivingCx = value;
        } else if (view == coachSexTv) {
            mCoachSex = value;
        } else if (view == certifiGradeTv) {
            mGrade = value;
        } else if (view == healthTv) {
            mHealth = value;
        } else if (view == coachStatusTv) {
            mStatus = value;
        } else if (view == coachTrainTypeTv) {
            mTrainType = value;
        } else if (view == literacyTv) {
            mLiteracy = value;
        } else if (view == illegalityTv) {
            mIllegality = value;
        }
    }

    @Override
    public void onAddCoachSucceed(String body) {
        // An empty server message falls back to a default success toast.
        if (TextUtils.isEmpty(body)) {
            MiaxisUtils.showToast("添加教练成功");
        } else {
            MiaxisUtils.showToast(body);
        }
        // The LoadEvent is posted on the shared bus before the screen closes.
        BusManager.getBus().post(new LoadEvent());
        finish();
    }

    @Override
    public void onAddCoachFailed(String error) {
        // An empty error shows nothing, so a failure without a message gives no feedback.
        if (!TextUtils.isEmpty(error)) {
            MiaxisUtils.showToast(error);
        }
    }

    @Override
    public void onUploadAvaSucceed(String url) {
        dismissProgress();
        // Keeps the uploaded URL. submitAudit requires it, and getData sends it as photoPath.
        this.url = url;
        GlideUtils.showImage(this, this.url, uploadAvaIv);
    }

    @Override
    public void onUploadAvaFailed(String error) {
        dismissProgress();
        // The error text is shown as given, after the progress is dismissed.
        MiaxisUtils.showToast(error);
    }
}
