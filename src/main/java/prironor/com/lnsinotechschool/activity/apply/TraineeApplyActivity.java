/*
 * Drives the trainee sign-up form: it collects field text and dialog choices, uploads a cropped
 * photo, then submits everything through the presenter. Getting a photo runs a permission request,
 * the camera, a crop result in onActivityResult, scaling and Base64 encoding, then the upload,
 * whose returned address lands in photoUrl via returnHeadImgCallBackData. Dialog choices store
 * codes (traintype, cardtype, bustype, sexType, perdritype, trainMode) apart from the label shown.
 * commitData refuses to submit until a photo address and all required texts are present, and the
 * presenter's reply ends the screen through returnApplyResult.
 */
package prironor.com.lnsinotechschool.activity.apply;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;
import com.zhy.m.permission.MPermissions;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.main.BaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.ChooseItemUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.lnsinotechschool.widget.timerpicker.MyDateTimePickerDlg;
import prironor.com.school.R;

/**
 * Acts as the view for ApplyPresenter and as the listener for ChooseItemUtils, whose picks arrive
 * in choiceItem(TextView, String).
 */
public class TraineeApplyActivity extends BaseActivity<ApplyPresenter, TraineeApplyModel> implements TraineeApplyContract.ApplyView, ChooseItemUtils.IChoiceItemListener {

    // UI references.
    private TextView assignCarTypeTv, idCardTypeTv, assignTypeTv, getPhotoTv, assignSexTv, perdriTypeTv,fstDriLicDateTv, trainModeTv;
    private EditText assignNameTv, assignIdentifyNumTv, assignPhoneTv, assignAddressTv, assignTuijianrenTv, driLicNumTv;
    private ImageView reviewImgIv;
    private Button assignCommitBt;
    /**
     * Holds the add-license fields, which are shown only while bustype is "1".
     */
    private LinearLayout zengjiaLi;
    /**
     * Last date picked in the first-license date dialog; submission reads the text view instead.
     */
    private String fstDriLicTime;
    
    final String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    public final static String FRAGMENT_TAG = "camera";// 相机拍照
    /**
     * Request code for the camera intent, matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 1002;
    private TakePhotoUtils mPhotoUtils;
    //车型集合
    private String[] cxArray;
    
    private boolean isOpen = false;
    /**
     * bustype and cardtype start at what confirming the first entry of their dialogs would set.
     * traintype keeps "C1" until a vehicle type is confirmed.
     */
    private String bustype = "0";//商务类型
    private String traintype = "C1";//车型
    private String cardtype = "1";//证件
    private String perdritype = "";//准驾车型 
    /**
     * Server address of the uploaded photo; it stays empty until an upload succeeds, and
     * commitData blocks submission while it is empty.
     */
    private String photoUrl = "";
    /**
     * Path of the scaled photo file that gets Base64-encoded for upload.
     */
    private String filePath = "";
    /**
     * Training-mode code "0", "1" or "2", set from the trainModeTv chooser.
     */
    private String trainMode = "0";
    @Override
    public void initPresenter(){
        // Hands this view and the model to the presenter; the presenter's mView and mModel calls
        // rely on it.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
    	initViews();
    }
    
    private void initViews(){
        initToolbar("学员报名",null);
        assignCarTypeTv = (TextView) findViewById(R.id.assignCarTypeTv);
        idCardTypeTv = (TextView) findViewById(R.id.idCardTypeTv);
        assignTypeTv = (TextView) findViewById(R.id.assignTypeTv);
        getPhotoTv = (TextView) findViewById(R.id.getPhotoTv);
        assignNameTv = (EditText) findViewById(R.id.assignNameTv);
        assignSexTv = (TextView) findViewById(R.id.assignSexTv);
        assignIdentifyNumTv = (EditText) findViewById(R.id.assignIdentifyNumTv);
        assignPhoneTv = (EditText) findViewById(R.id.assignPhoneTv);
        assignAddressTv = (EditText) findViewById(R.id.assignAddressTv);
        assignTuijianrenTv = (EditText) findViewById(R.id.assignTuijianrenTv);
        assignCommitBt = (Button) findViewById(R.id.assignCommitBt);
        perdriTypeTv = (TextView) findViewById(R.id.perdriTypeTv);
        driLicNumTv = (EditText) findViewById(R.id.driLicNumTv);
        fstDriLicDateTv = (TextView) findViewById(R.id.fstDriLicDateTv);
        zengjiaLi = (LinearLayout) findViewById(R.id.zengjiaLi);
        reviewImgIv = (ImageView) findViewById(R.id.reviewImgIv);
        trainModeTv = (TextView) findViewById(R.id.trainModeTv);
        
        assignCommitBt.setOnClickListener(this);
        perdriTypeTv.setOnClickListener(this);
        fstDriLicDateTv.setOnClickListener(this);
        getPhotoTv.setOnClickListener(this);
        assignCarTypeTv.setOnClickListener(this);
        idCardTypeTv.setOnClickListener(this);
        assignTypeTv.setOnClickListener(this);
        assignSexTv.setOnClickListener(this);
        trainModeTv.setOnClickListener(this);
        //初始化拍照工具
        mPhotoUtils = new TakePhotoUtils(this);
       
        //从本地保存的经营范围初始化车型列表
        String cartypes = preferencesUtils.getString("busiscope", "");
        // An empty preference yields an empty array rather than one blank entry, which onClick
        // checks to block the vehicle dialog.
        if(TextUtils.isEmpty(cartypes)){
        	cxArray = new String[0];
        }else{
        	cxArray = cartypes.split(",");
        }
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.assignCarTypeTv:
            	// With no stored vehicle types only a toast is shown, so traintype keeps its
            	// starting value.
            	if(cxArray.length == 0 ){
            		MiaxisUtils.showToast("您暂无车型可选择");
            		return;
            	}
            	// The first argument selects how choiceItem's confirm button stores the pick: "1"
            	// vehicle, "2" ID type, "3" business type, "4" sex, "5" licensed class.
            	choiceItem("1",cxArray, "请选择车型",assignCarTypeTv);
            	break;
            case R.id.idCardTypeTv:
            	choiceItem("2",getResources().getStringArray(R.array.idcard_group_name),"请选择证件类型",idCardTypeTv);
            	break;
            case R.id.assignTypeTv:
            	choiceItem("3",getResources().getStringArray(R.array.apply_group_name),"请选择报名类型",assignTypeTv);
            	break;
            case R.id.getPhotoTv:
            	// Starts the photo chain; the camera result comes back through onActivityResult.
            	requestPermission();
            	break;
            case R.id.assignSexTv:
            	String[] sex = new String[]{"男","女"};
            	choiceItem("4",sex,"请选择性别",assignSexTv);
            	break;
            case R.id.perdriTypeTv:
            	choiceItem("5",getResources().getStringArray(R.array.cartype_group_name),"请选择车型",perdriTypeTv);
            	break;
            case R.id.fstDriLicDateTv:
            	
            	//初始化日期选择框并显示
                MyDateTimePickerDlg.instance(false, false, true, true, true, 1950, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)).show(getSupportFragmentManager(), null);
                // The listener is set through the class, not through the instance just shown.
                // Years run from 1950 to this year.
                MyDateTimePickerDlg.setmCallBack(new MyDateTimePickerDlg.OnDateTimeSetListener() {
                    @Override
                    public void onDateTimeSet(int year, int month, int day, int hour, int minute) {
                    	// Zero-pads each part, e.g. 2005, 3, 7 gives "2005-03-07", using the
                    	// values exactly as the picker passes them.
                    	fstDriLicTime = String.format("%02d-%02d-%02d", year,month,day);
                        fstDriLicDateTv.setText(fstDriLicTime);
                    }

                    @Override
                    public void onDateTimeCancel() {
                        //当日期选择框取消
                    }
                });

            	break;
            case R.id.assignCommitBt:
            	commitData();
            	break;
            case R.id.trainModeTv:
            	// Labels and codes are parallel arrays, so the second label maps to "1" in
            	// choiceItem(TextView, String).
            	String[] item = new String[]{"传统模式","先学后付","分段式收费"};
            	String[] value = new String[]{"0","1","2"};
            	ChooseItemUtils mChoiceItem = new ChooseItemUtils(this,item,value,"请选择模式",0,trainModeTv,this);
            	mChoiceItem.showItem();
            	break;
        }
    }
    
    //提交学员报名数据到服务端
    private void commitData(){
    	// Text is compared with "" without trimming, so a field holding only spaces passes this
    	// check.
    	if("".equals(photoUrl)||
                "".equals(assignNameTv.getText().toString())||
                "".equals(assignSexTv.getText().toString())||
                "".equals(assignIdentifyNumTv.getText().toString())||
                "".equals(assignPhoneTv.getText().toString())||
                "".equals(assignAddressTv.getText().toString())||
                "".equals(assignTuijianrenTv.getText().toString())){
    		ToastUtils.makeText(mContext, "信息未完善,不能提交报名数据", true).show();
    		return;
    	}
    	//校验电话号码
		if (assignPhoneTv.getText().toString().length()<11){
			// Only a lower bound is checked: 10 characters are rejected, while 12 pass.
			ToastUtils.makeText(mContext, "手机号不得小于11位", true).show();
			return;
		}
		
		//如果业务类型是增驾，必须填写所有相关字段
		if(bustype.equals("1")){
			// For add-license, perdritype must also be set, which happens only when a chosen class
			// label contains "-".
			if("".equals(perdritype)||
	                "".equals(perdriTypeTv.getText().toString())||
	                "".equals(fstDriLicDateTv.getText().toString())||
	                "".equals(driLicNumTv.getText().toString())){
				ToastUtils.makeText(mContext, "信息未完善,不能提交报名数据", true).show();
				return;
			}
		}
		
		//组装并提交报名数据
		HashMap<String, String> params = new HashMap<>();
        // Taken from the stored "id" preference, or "" if it is absent.
        params.put("userId", preferencesUtils.getString("id",""));
        params.put("name", assignNameTv.getText().toString());
        params.put("idcard", assignIdentifyNumTv.getText().toString());
        // sexType is "1" for the first sex option and "2" for the second, set when the sex dialog
        // is confirmed.
        params.put("sex", sexType);
        params.put("phone", assignPhoneTv.getText().toString());
        params.put("cardtype", cardtype);
        params.put("source", assignTuijianrenTv.getText().toString());
        params.put("bustype",bustype);
        params.put("traintype", traintype);
        params.put("perdritype", perdritype);
        params.put("drilicnum", driLicNumTv.getText().toString());
        // Sent as the displayed text, in the same form as fstDriLicTime.
        params.put("fstdrilicdate", fstDriLicDateTv.getText().toString());
        params.put("address", assignAddressTv.getText().toString());
        params.put("photo",photoUrl);
        params.put("trainMode", trainMode);
        // The presenter shows a loading dialog, and the model posts these fields to the
        // "addStudent" endpoint.
        mPresenter.sendApplyData(params);
    }
    
    /**
     * Shows a single-choice dialog with the first entry checked. pos tracks the highlighted row
     * and only confirm applies it, so cancelling leaves both the text and the codes as they were.
     */
    private void choiceItem(final String type,final String[] lists,String title,final TextView tv){
    	 final String[] cxList = lists;
    	 // Reset because pos is shared by every dialog and the first row starts checked; without
    	 // it, confirming at once would reuse the previous dialog's row.
    	 pos = 0;
         AlertDialog.Builder builder=new AlertDialog.Builder(this);
         builder.setSingleChoiceItems(cxList, 0, new DialogInterface.OnClickListener() {
         	@Override
 			public void onClick(DialogInterface dialog, int which) {
         		pos = which;
 			}
 		});
         builder.setTitle(title);
         builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
 			@Override
 			public void onClick(DialogInterface dialog, int which) {
 				//点击确定
				tv.setText(cxList[pos]);
				if(type.equals("1")){
					String cx = cxList[pos];
					// traintype is the text before the first "-" (for example, "C1-x" gives "C1"),
					// or the whole label when it has none (the business scope holds bare codes).
					traintype = cx.split("-")[0];
				}else if(type.equals("2")){
					// Codes are one-based positions, e.g. the third ID type gives "3".
					cardtype = String.valueOf(pos+1);
				} else if(type.equals("3")){
					// Position 2 maps to "9", not "2". Only "1" shows the add-license fields,
					// which commitData then requires.
					switch (pos) {
					case 0:
						bustype = "0";
						zengjiaLi.setVisibility(View.GONE);
						break;
					case 1:
						bustype = "1";
						zengjiaLi.setVisibility(View.VISIBLE);
						break;
					case 2:
						bustype = "9";
						zengjiaLi.setVisibility(View.GONE);
						break;
					}
				} else if(type.equals("4")){
					if(pos == 0){
						sexType = "1";
					}
					if(pos == 1){
						sexType = "2";
					}
				} else if(type.equals("5")){
					String cx = cxList[pos];
					// A label without "-" leaves perdritype at its previous value, though the text
					// view still changes.
					if(cx.contains("-")){
						perdritype = cx.split("-")[0];
					}
				}
 			}
 		});
         builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
 			@Override
 			public void onClick(DialogInterface dialog, int which) {
 				dialog.dismiss();
 			}
 		});
         AlertDialog alertDialog=builder.create();
         alertDialog.show();
    }
    
    /**
     * Row highlighted in the open dialog, shared by all choiceItem dialogs.
     */
    private int pos = 0;
    /**
     * Null until the sex dialog is confirmed.
     */
    private String sexType;

    /**
     * 请求照相权限
     * 
     */
    private void requestPermission() {
        PermissionApi.requestTakePhotoPermission(this,new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
            	// On grant the camera opens with REQUEST_CODE_CAPTURE_CAMERA; the all flag is not
            	// checked.
            	mPhotoUtils.takePhoto(TakePhotoUtils.localTempImgDir,TakePhotoUtils.localTempImgFileName,REQUEST_CODE_CAPTURE_CAMERA);
            }

            @Override
            public void noPermission(List<String> denied, boolean never) {
                MiaxisUtils.showToast( "获取权限失败");
            }
        });
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to MPermissions before the default handling.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    /**
     * 返回服务端保存图片的地址，然后将地址保存在本地变量，提交报名数据时提交
     */
    @Override
    public void returnHeadImgCallBackData(String imgPath) {
    	// An empty address leaves photoUrl and the button text unchanged, so submission stays
    	// blocked until a retake succeeds.
    	if(!TextUtils.isEmpty(imgPath)){
			photoUrl = imgPath;
			reviewImgIv.setVisibility(View.VISIBLE);
			GlideUtils.showImage(mContext, imgPath, reviewImgIv);
			getPhotoTv.setText("已拍照，点击重拍");
			getPhotoTv.setTextColor(getResources().getColor(R.color.red));
		}
    }

	/**
     * 报名结果反馈
     */
    @Override
    public void returnApplyResult(String msg) {
        ToastUtils.makeText(mContext, msg, true).show();
        // Closes the form after showing the server's message, using a slide-out animation.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void showLoading(String message) {
		// An empty message skips the dialog; stopLoading still dismisses whatever is open.
		if(!message.equals("")){
			showProgressInfo(message);
		}
    }

    @Override
    public void stopLoading() {
		dismissProgress();
    }

    @Override
    public void showErrorTip(String msg) {
        // The model reports HTTP failures with "", so those end with no toast.
        if(!msg.equals("")) {
            ToastUtils.makeText(mContext, msg, true).show();
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
        	case REQUEST_CODE_CAPTURE_CAMERA:
        		//处理拍照结果
        		if (resultCode == RESULT_OK) {
                    // A cancelled capture skips this, leaving any earlier photo and photoUrl in
                    // place.
                    mPhotoUtils.captureCameraPhoto(300,360, "school_assign.jpg",false, 0, 0);
        		}
        	break;
	        case UCrop.REQUEST_CROP://图片裁剪通过
	            // A crop result with no data ends here without a toast.
	            if (data == null) {
					return;
				}
	            final Uri resultUri = UCrop.getOutput(data);
	            if (resultUri != null) {
	            	Bitmap bitmap = mPhotoUtils.getBitmapFromUri(resultUri);
	            	// The file at this path is what GetImageStr encodes, so it must hold the
	            	// scaled picture by the time it is read.
	            	filePath = FileUtils.getAssignPicPath();
	            	mPhotoUtils.scaleBitmap(bitmap,100,120,"1");
	            	String content = UITool.GetImageStr(filePath);
	            	// The presenter closes this dialog on either upload outcome.
	            	showLoading("正在上传图片…");
	            	mPresenter.sendRequest(content);
	            } else {
	            	MiaxisUtils.showToast( "获取裁剪图片失败");
	            }
	            break;
        }
		
	}

	@Override
	public void choiceItem(TextView clickView, String value) {
		// Only the training-mode chooser uses this callback; values from other views are ignored.
		if(clickView == trainModeTv){
			trainMode = value;
		}
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_assign_layout;
	}
	
}
