/*
 * Shows one assessor's details, read from the "assessorInfo" intent extra, and lets the user
 * replace the assessor's avatar. Tapping the avatar asks for photo permissions and then opens a
 * chooser for camera or gallery. The chosen image comes back through onActivityResult, which may
 * first save a cropped image to a file. ShowUploadPicTypeDlg then returns a path, and
 * MiaxisUtils.upLoadFile turns that path into content. uploadHeader previews the image and hands
 * content to the presenter, and the result comes back as a toast. The fields upLoadFileLocalPath
 * and filePath carry image paths between these steps.
 */
package prironor.com.lnsinotechschool.activity.assessor.assessormanagerdetail;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCrop;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.AssessorBean;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.permission.OnPermission;
import prironor.com.lnsinotechschool.permission.PermissionApi;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.BitmapUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.GlideUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.TakeCameraPicHelper;
import prironor.com.lnsinotechschool.widget.ShowUploadPicTypeDlg;
import prironor.com.school.R;

public class AssessorManagerDetailActivity
		extends MVPBaseActivity<AssessorManagerDetailContract.View, AssessorManagerDetailPresenter>
		implements AssessorManagerDetailContract.View {

	private TextView mTvSchoolNum;
	private TextView mTvTeachCountryNum;
	private TextView mTvName;
	private TextView mTvSex;
	private TextView mTvIdCard;
	private TextView mTvPhone;
	private TextView mTvAddress;
	private TextView mTvDriverNum;
	private TextView mTvGetDriverDate;
	private TextView mTvCareerQNum;
	private TextView mTvCareerQLevel;
	private TextView mTvDriverCarType;
	private TextView mTvTeachCarType;
	private TextView mTvCareerStatus;
	private TextView mTvCareerDate;
	private TextView mTvLeaveDate;
	private TextView mTvRegisterStatus;
	private TextView mTvRegisterTime;
	/**
	 * Set once in initValue. Its EI_ID is sent with every avatar upload, so uploads need this
	 * extra to have been present.
	 */
	private AssessorBean mAssessorBean;
	private ImageView uploadAvaIv;
	private final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
	/**
	 * upLoadFileLocalPath holds the image that uploadHeader previews. filePath is where the
	 * cropped image is saved, and it keeps that value between crops.
	 */
	private String upLoadFileLocalPath, filePath;
	/**
	 * Both helpers are created in initView. They must exist before the avatar is tapped or any
	 * activity result arrives.
	 */
	private TakePhotoUtils mUtils;
	private TakeCameraPicHelper mHelper;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_assessor_detail_layout);
		// initView also fills the screen, because it calls initValue at its end, after every view
		// has been looked up.
		initView();
	}

	public void initView() {
		uploadAvaIv = ((ImageView) findViewById(R.id.uploadAvaIv));
		mTvSchoolNum = ((TextView) findViewById(R.id.tv_school_num));
		mTvTeachCountryNum = ((TextView) findViewById(R.id.tv_assessor_country_num));
		mTvName = ((TextView) findViewById(R.id.tv_name));
		mTvSex = ((TextView) findViewById(R.id.tv_sex));
		mTvIdCard = ((TextView) findViewById(R.id.tv_id_card));
		mTvPhone = ((TextView) findViewById(R.id.tv_phone));
		mTvAddress = ((TextView) findViewById(R.id.tv_address));
		mTvDriverNum = ((TextView) findViewById(R.id.tv_driver_num));
		mTvGetDriverDate = ((TextView) findViewById(R.id.tv_get_driver_date));
		mTvCareerQNum = ((TextView) findViewById(R.id.tv_career_q_num));
		mTvCareerQLevel = ((TextView) findViewById(R.id.tv_career_q_level));
		mTvDriverCarType = ((TextView) findViewById(R.id.tv_driver_car_type));
		mTvTeachCarType = ((TextView) findViewById(R.id.tv_teach_car_type));
		mTvCareerStatus = ((TextView) findViewById(R.id.tv_career_status));
		mTvCareerDate = ((TextView) findViewById(R.id.tv_career_date));
		mTvLeaveDate = ((TextView) findViewById(R.id.tv_leave_date));
		mTvRegisterStatus = ((TextView) findViewById(R.id.tv_register_status));
		mTvRegisterTime = ((TextView) findViewById(R.id.tv_register_time));

		uploadAvaIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPermission();
			}
		});

		// These helpers are created before initValue runs. A result handled in onActivityResult
		// relies on them being non-null.
		mHelper = new TakeCameraPicHelper(this);
		mUtils = new TakePhotoUtils(this);
		initValue();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled. A cancelled camera, gallery pick or crop leaves
		// every field and the preview unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// camera capture finished
				case 16192:
					// The camera image is not uploaded here. It is handed to mUtils with the
					// arguments 400, 400 and the fixed name school_assessor.jpg for further
					// processing.
					mUtils.captureCameraPhoto(400, 400,  "school_assessor.jpg",false, 0, 0);
					break;
				// picture picked from gallery
				case 16193:
					String picPath = mHelper.endSelectPic(data);
					// The field is overwritten even when the pick returns an empty path. In that
					// case no dialog opens and nothing is uploaded.
					upLoadFileLocalPath = picPath;
					if (!TextUtils.isEmpty(picPath))
						ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
							@Override
							public void transferPicData(String path) {
								upLoadFileLocalPath = path;
								// content holds upLoadFile's return value, sent as the avatar
								// content, while upLoadFileLocalPath keeps the on-disk image for
								// the preview.
								String content = MiaxisUtils.upLoadFile(AssessorManagerDetailActivity.this, upLoadFileLocalPath);
								uploadHeader(content);
							}

							@Override
							public void cancel() {

							}
						}, picPath);
					break;
				case UCrop.REQUEST_CROP:
					// A crop result without data returns early, before filePath or the dialog are
					// touched.
					if (data == null)
						return;
					Uri uri = UCrop.getOutput(data);
					if (uri != null) {
						Bitmap uriBm = mUtils.getBitmapFromUri(uri);
						filePath = FileUtils.getAssessorAvaPicPath();
						// The cropped bitmap is written at quality 100 to the fixed assessor
						// avatar path. That same path is the one offered to the dialog below.
						BitmapUtils.saveImgToSD(filePath, uriBm, 100);
					} else {
						MiaxisUtils.showToast("获取裁剪图片失败");
					}

					ShowUploadPicTypeDlg.showDlg(this, new ShowUploadPicTypeDlg.SetPicDataListener() {
						@Override
						public void transferPicData(String path) {
							upLoadFileLocalPath = path;
							String content = MiaxisUtils.upLoadFile(AssessorManagerDetailActivity.this, upLoadFileLocalPath);
							uploadHeader(content);
						}

						@Override
						public void cancel() {

						}
					}, filePath);
					break;
			}
		}
	}

	/**
	 * Previews from upLoadFileLocalPath, not from content, so callers must set that field first;
	 * content goes to the server as "content" with the assessor's EI_ID.
	 */
	private void uploadHeader(String content) {
		Bitmap myBitmap = BitmapFactory.decodeFile(upLoadFileLocalPath);//指定路径查找该图片
		uploadAvaIv.setImageBitmap(myBitmap);
		HashMap<String, String> values = new HashMap<>();
		values.put("content", content);
		values.put("eiId", mAssessorBean.getEI_ID());
		// The preview was already set above, so the new image stays on screen even if this request
		// later fails. The outcome arrives through onUploadAvaSucceed or onUploadAvaFailed.
		mPresenter.onUploadAvaRequest(values);
	}

	private void requestPermission() {
		PermissionApi.requestTakePhotoPermission(this, new OnPermission() {
			@Override
			public void hasPermission(List<String> granted, boolean isAll) {
				// The chooser opens whenever this callback fires, whether or not isAll is true.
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
		builder.setTitle(com.cm.rxbus.R.string.app_name);
		// The index of each item in pic_dialog_items must match these cases: 0 is camera, 1 is
		// gallery and 2 dismisses.
		builder.setItems(R.array.pic_dialog_items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						// 16192 is the request code that onActivityResult matches for a finished
						// camera capture. The two values must stay equal.
						mUtils.takePhoto(TakePhotoUtils.localTempImgDir, TakePhotoUtils.localTempImgFileName, 16192);
						break;
					case 1:
						mHelper.beginSelectPic();
						break;
					case 2:
						dialog.dismiss();
						break;
				}
			}
		});

		builder.create().show();
	}

	private void initValue() {
		initTitle("考核员详情");
		// The bean comes from the Serializable extra "assessorInfo" put in the launching intent.
		// Every line below reads from it.
		mAssessorBean = ((AssessorBean) getIntent().getSerializableExtra("assessorInfo"));
		mTvAddress.setText(mAssessorBean.getEI_ADDRESS());
		mTvName.setText(mAssessorBean.getEI_NAME());
		mTvIdCard.setText(mAssessorBean.getEI_IDCARD());
		mTvTeachCountryNum.setText(mAssessorBean.getEI_EXAMNUM());
		mTvGetDriverDate.setText(mAssessorBean.getEI_FSTDRILICDATE());
		mTvPhone.setText(mAssessorBean.getEI_MOBILE());
		mTvRegisterTime.setText(mAssessorBean.getEI_RECORD_DATE());
		mTvSchoolNum.setText(mAssessorBean.getEI_SCHOOL_ID());
		mTvDriverCarType.setText(mAssessorBean.getEI_DRIPERMITTED());
		mTvTeachCarType.setText(mAssessorBean.getEI_TEACHPERMITTED());
		mTvDriverNum.setText(mAssessorBean.getEI_DRILICENCE());
		mTvCareerDate.setText(mAssessorBean.getEI_HIREDATE());
		mTvLeaveDate.setText(mAssessorBean.getEI_LEAVEDATE());
		mTvCareerQLevel.setText(mAssessorBean.getEI_OCCUPATIONLEVEL());
		mTvCareerQNum.setText(mAssessorBean.getEI_OCCUPATIONNO());
		// Filing status is derived only from the record date. A null or empty date selects the
		// first label, and any other value selects the second.
		if (TextUtils.isEmpty(mAssessorBean.getEI_RECORD_DATE())) {
			mTvRegisterStatus.setText("未备案");
		} else {
			mTvRegisterStatus.setText("已备案");
		}
		// Only the exact string "0" selects the first employment label. Any other value, null
		// included, selects the second.
		if (TextUtils.equals("0", mAssessorBean.getEI_EMPLOYSTATUS())) {
			mTvCareerStatus.setText("在职");
		} else {
			mTvCareerStatus.setText("离职");
		}
		// Only "1" selects the first label. Any other value, null or empty included, shows the
		// second one.
		if (TextUtils.equals("1", mAssessorBean.getEI_SEX())) {
			mTvSex.setText("男");
		} else {
			mTvSex.setText("女");
		}
		// Shows the stored photo from its path through GlideUtils. A later upload replaces it with
		// a local bitmap preview.
		GlideUtils.showImage(this, mAssessorBean.getEI_PHOTO_PATH(), uploadAvaIv);
	}

	@Override
	public void onUploadAvaSucceed(String result) {
		MiaxisUtils.showToast("上传成功");
	}

	@Override
	public void onUploadAvaFailed(String msg) {
		MiaxisUtils.showToast(msg);
	}
}
