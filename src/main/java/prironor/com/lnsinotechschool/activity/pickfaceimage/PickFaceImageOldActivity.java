/*
 * Looks up a student by keyword, shows that student's face photo slots in a two-column grid, and
 * lets the user fill a slot from the camera or gallery, crop it, then upload it or ask for a
 * slot's photo to be deleted. A search goes through the presenter to onSearchStuSucceed, which
 * builds mBeanList in setBeanData and hands it to a new ImageAdapter. A photo follows onTakePhoto,
 * then camera or gallery, then onActivityResult, then UCrop, then scaleBitmap, which leaves a JPEG
 * at filePath tagged with its slot in filePos. onUpLoadImage sends only that file, and the
 * presenter's success callbacks update the slot saved in uploadPos.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.adapter.base.DividerGridItemDecoration;
import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.lnsinotechschool.widget.BottomPopupOption;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.school.R;

public class PickFaceImageOldActivity extends MVPBaseActivity<PickFaceImageContract.View, PickFaceImagePresenter> implements PickFaceImageContract.View, ImageAdapter.OnImageItemListener {
    private Toolbar toolbar;
    private TextView tv_toolbar;
    private Uri photoUri;
    private RecyclerView mRecyclerView;
    private ImageAdapter mAdapter;
    private List<FaceImageBean> mBeanList = new ArrayList<>();
    /**
     * Path of the last JPEG written by scaleBitmap. An upload is refused while this is empty or was
     * written for another slot (filePos).
     */
    private String filePath;
    /**
     * Slot of the last upload or delete request; the success callbacks change the state of this
     * list entry, so it is set before either request is sent.
     */
    private int uploadPos;
    /**
     * Slot chosen for a new photo; onTakePhoto also writes it to preferences, and the crop result
     * reads it back from there rather than from this field.
     */
    private int takePosition;
    /**
     * Slot that filePath was produced for; it is -1 until the first crop finishes, which matches
     * no real slot index.
     */
    private int filePos = -1;
    private final static int PHOTO_PICK_CODE = 3;
    private static final int REQUEST_CODE_CAPTURE_CAMERA = 1002;
    /**
     * Preferences file named Images; its key position carries the chosen slot across the camera,
     * gallery and crop activities.
     */
    private PreferencesUtils mPfUtils;
    /**
     * Student whose slots are shown; the crop result copies its TSO_ID into the new entry, so a
     * student must be chosen before a photo is taken.
     */
    private StudentBean mStudentBean;
    private EditText mEdSearch;
    private Button mBtnSearch;
    private String picPath;
    private TextView mTvNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_face_image_old);
        initViews();
        initValues();
    }

    private void initViews() {
        tv_toolbar = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.recycleView);
        mBtnSearch = findViewById(R.id.btnSearch);
        mEdSearch = findViewById(R.id.etSearch);
        mTvNoData = findViewById(R.id.tvNoData);

        tv_toolbar.setText("采集人脸照片");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        UITool.setEditWithClearButton(mEdSearch, R.drawable.ic_et_delete);

        // 点击查询按钮
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先清空之前的数据
                mBeanList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // 调用查询接口
                searchStudent();
            }
        });

        // The no-data hint stays visible until a search returns at least one student.
        mTvNoData.setVisibility(View.VISIBLE);
        // 如果传参cardId不为空，则进行查询
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cardId"))) {
            // The field is filled first because searchStudent reads its keyword from the field,
            // not from the intent.
            mEdSearch.setText(getIntent().getStringExtra("cardId"));
            searchStudent();
        }
    }

    /**
     * Reads the trimmed keyword; an empty one marks the field with an error and sends nothing,
     * otherwise the presenter gets a one-entry map under keyWord.
     */
    private void searchStudent() {
        // 获取查询条件
        String cardId = mEdSearch.getText().toString().trim();
        if (TextUtils.isEmpty(cardId)) {
            UITool.showEditError(mEdSearch, "请输入查询条件");
            return;
        }
        Map<String, String> map = new HashMap<>(2);
        map.put("keyWord", cardId);
        mPresenter.onSearchStudent(map);
    }

    private void initValues() {
        mPfUtils = new PreferencesUtils(getApplicationContext(), "Images");

    }

    /**
     * Installs a fresh ImageAdapter over the shared list on every call, with the activity as its
     * item listener.
     */
    private void initListData(List<FaceImageBean> list) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The divider is added only when no adapter exists yet, so later searches do not stack
        // another decoration on the same RecyclerView.
        if (mAdapter == null) {
            mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        }
        mAdapter = new ImageAdapter(this, list, R.layout.item_face_image);
        mRecyclerView.setAdapter(mAdapter);
        // 设置监听
        mAdapter.setOnListener(this);
    }

    /**
     * 上传照片监听
     */
    @Override
    public void onUpLoadImage(final int position, boolean isDelete) {
        // isDelete true sends a delete request for this slot's faceId. Otherwise the photo scaled
        // for this slot is uploaded after the user confirms.
        uploadPos = position;
        final FaceImageBean bean = mBeanList.get(position);
        if (isDelete) {
            Map<String, String> deleteMap = new HashMap<>();
            deleteMap.put("id", bean.getFaceId());
            // 调用删除接口
            mPresenter.onDeleteImage(deleteMap);
        } else {
            // The cropped file must belong to this very slot: after a crop for slot 1, filePos is
            // 1, so tapping upload on slot 0 shows the toast and sends nothing.
            if (TextUtils.isEmpty(filePath) || filePos != position) {
                MiaxisUtils.showToast("还没有拍照，不能上传!");
                return;
            }
            // 弹出提示框
            new ShowWarningDialog(this, "上传后不能修改，是否上传照片？", "确认上传", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file at filePath is turned into the content string only once the user
                    // confirms.
                    String file = UITool.GetImageStr(filePath);
                    Map<String, String> map = new HashMap<>();
                    // The slot index doubles as the upload type, matching setBeanData, which puts
                    // each face at the index equal to its TYPE.
                    map.put("uploadType", String.valueOf(position));
                    map.put("stuId", bean.getStuId());
                    map.put("content", file);
                    // A slot with no faceId still sends the key, with an empty string.
                    if (TextUtils.isEmpty(bean.getFaceId())) {
                        map.put("faceId", "");
                    } else {
                        map.put("faceId", bean.getFaceId());
                    }
                    mPresenter.onLoadFaceImage(map);
                }
            }, new View.OnClickListener() {
                // Cancelling sends nothing.
                @Override
                public void onClick(View v) {

                }
            }).show();

        }
    }

    @Override
    public void onTakePhoto(int position) {
        // The slot is kept both in the field and in preferences; the crop branch of
        // onActivityResult reads the preference copy.
        takePosition = position;
        mPfUtils.putInt("position", position);
        // A position of -1 sends a delete request instead of opening the chooser.
        if (position == -1) {
            // 调用删除接口
            Map<String, String> deleteMap = new HashMap<>();
            mPresenter.onDeleteImage(deleteMap);
        } else {
            final BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
            bottomPopupOption.setItemText("拍照", "相册");
            bottomPopupOption.showPopupWindow();
            bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Item 0 opens the camera and item 1 the gallery; any other index does nothing
                    // and does not call dismiss.
                    switch (position) {
                        case 0:
                            takePhoto();
                            bottomPopupOption.dismiss();
                            break;
                        case 1:
                            pickPhoto();
                            bottomPopupOption.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onLoadFaceSucceed(String message) {
        MiaxisUtils.showToast("上传图片成功");
        // Sets state 0 on the slot recorded in uploadPos and redraws only that item.
        mBeanList.get(uploadPos).setState(0);
        mAdapter.notifyItemChanged(uploadPos);
    }

    @Override
    public void onLoadFaceError(String message) {
        MiaxisUtils.showToast(message);
    }

    @Override
    public void onSearchStuSucceed(final List<StudentBean> beanList) {
        mTvNoData.setVisibility(View.GONE);
        // One match is shown at once; several open a chooser, and the list fills only after a
        // pick; an empty result brings the no-data hint back.
        if (beanList.size() == 1) {
            mStudentBean = beanList.get(0);
            setBeanData(mStudentBean);
        } else if (beanList.size() > 1) {
            // 弹出选择框
            ChooseStudentFragment.newInstance(getSupportFragmentManager(), beanList, new ChooseStudentFragment.ChooseNameListener() {
                @Override
                public void chooseStudentName(int position) {
                    mStudentBean = beanList.get(position);
                    setBeanData(mStudentBean);
                }
            });
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds two entries with add and then overwrites them by index, so it expects mBeanList to be
     * empty on entry.
     */
    private void setBeanData(StudentBean studentBean) {
        // 先添加两个占位项
        for (int j = 0; j < 2; j++) {
            FaceImageBean bean = new FaceImageBean();
            bean.setStuId(studentBean.getTSO_ID());
            // Placeholders carry state 4 and the ic_take_photo drawable, so a slot with no stored
            // face still shows that image.
            bean.setState(4);
            bean.setBitMap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_take_photo));
            mBeanList.add(bean);
        }
        // 集合的角标应该与人脸照片type一一对应
        for (int i = 0; i <= studentBean.getFACELIST().size(); i++) {
            // 添加数据到集合
            FaceImageBean imageBean = new FaceImageBean();
            // The loop makes one pass more than FACELIST holds: pass 0 puts the profile-photo
            // entry in slot 0, and pass i places face i-1. With one face of TYPE 1 the list
            // becomes [profile, that face]; with no faces, slot 1 stays a placeholder.
            if (i == 0) {
                imageBean.setStuId(studentBean.getTSO_ID());
                imageBean.setStuName(studentBean.getTSO_NAME());
                imageBean.setCardId(studentBean.getTSO_IDCARD());
                imageBean.setFilePath(studentBean.getTSO_PHOTO_PATH());
                mBeanList.set(0, imageBean);
            } else {
                StudentBean.FACELISTBean faceBean = studentBean.getFACELIST().get(i - 1);
                imageBean.setFilePath(faceBean.getFACE());
                imageBean.setStuId(studentBean.getTSO_ID());
                imageBean.setState(faceBean.getSTATE());
                imageBean.setFaceId(faceBean.getID());
                // set only replaces, so the list stays two long and TYPE must be 0 or 1 here; a
                // face of TYPE 0 replaces the profile entry written in pass 0.
                mBeanList.set(faceBean.getTYPE(), imageBean);
            }
        }
        if (mBeanList.size() <= 0) {
            // 没有数据的提示
            mTvNoData.setVisibility(View.VISIBLE);
            return;
        }
        // 初始化列表
        initListData(mBeanList);
    }

    @Override
    public void onSearchStuFailed(String message) {
        MiaxisUtils.showToast(message);
        mTvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteImageSucceed() {
        MiaxisUtils.showToast("申请成功，等待审核");
        // State 2 is set on the uploadPos slot together with the awaiting-review toast.
        mBeanList.get(uploadPos).setState(2);
        mAdapter.notifyItemChanged(uploadPos);
    }

    @Override
    public void onDeleteImageError(String message) {
        MiaxisUtils.showToast(message);
    }

    /**
     * Points the camera at a fixed file in an external directory and stores its path in
     * TakePhotoUtils.localPath, because the result handler reads the file from there when the
     * camera returns no Uri.
     */
    private void takePhoto() {
        String takePhotoStatus = Environment.getExternalStorageState();
        File path = new File(Environment.getExternalStorageDirectory() + "/" + TakePhotoUtils.localTempImgDir);
        // The directory is created before the mount check, so this is attempted even when storage
        // is not mounted.
        if (!path.exists()) {//文件不存在
            path.mkdirs();
        }
        if (takePhotoStatus.equals(Environment.MEDIA_MOUNTED)) {
            // 创建intent，传递图片
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(path, TakePhotoUtils.localTempImgFileName);
            TakePhotoUtils.localPath = file.getAbsolutePath();
            // 判断版本
            Uri photoOutputUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoOutputUri = FileProvider.getUriForFile(this, "prironor.com.school.fileprovider", file);
            }else{
                photoOutputUri = Uri.fromFile(file);
            }
            intent.putExtra("orientation", 0);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);//图片输出路径
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMERA);
        } else {
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 从相册中选择照片
     */
    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_PICK_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the slot as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_PICK_CODE://相册
                    Uri photoPickUri = data.getData();
                    // A picker normally returns a content Uri; otherwise a bitmap under the data
                    // extra is saved to MediaStore to get a Uri that UCrop can read.
                    if (photoPickUri != null) {
                        setCutParams(photoPickUri);
                    } else {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap photoPickBitmap = (Bitmap) bundle.get("data");
                            String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), photoPickBitmap, null, null);
                            if (insertedPath != null) {
                                setCutParams(Uri.parse(insertedPath));
                            } else {
                                MiaxisUtils.showToast("获取照片失败");
                            }
                        } else {
                            MiaxisUtils.showToast("获取照片失败");
                        }
                    }
                    break;
                case REQUEST_CODE_CAPTURE_CAMERA://拍摄

                    // Some camera apps return a Uri in the result; otherwise the full image sits
                    // at TakePhotoUtils.localPath and is first inserted into MediaStore.
                    if (data != null && data.getData() != null) {
                        setCutParams(data.getData());
                        break;
                    }

                    File file = new File(TakePhotoUtils.localPath);
                    Uri takePhotoUri = null;
                    try {
                        takePhotoUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), null, null));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    setCutParams(takePhotoUri);
                    break;
                case UCrop.REQUEST_CROP://裁剪返回
                    // The slot comes from preferences, defaulting to 0, since this result arrives
                    // after the picker or camera and the crop activity.
                    takePosition = mPfUtils.getInt("position", 0);
                    Uri finalOutputUri = UCrop.getOutput(data);
                    if (finalOutputUri != null) {
                        Bitmap bitmap = getBitmapFromUri(finalOutputUri);
                        FaceImageBean bean = new FaceImageBean();
                        bean.setState(1);
                        // The old faceId is carried over so the upload can send it; state 1 marks
                        // the local crop until onLoadFaceSucceed sets 0.
                        bean.setFaceId(mBeanList.get(takePosition).getFaceId());
                        bean.setStuId(mStudentBean.getTSO_ID());
                        bean.setBitMap(bitmap);
                        mBeanList.set(takePosition, bean);
                        mAdapter.notifyItemChanged(takePosition);
                        // filePos is set before scaleBitmap, which clears filePath and sets it
                        // again only if the JPEG was written.
                        filePos = takePosition;
                        scaleBitmap(bitmap);
                    } else {
                        MiaxisUtils.showToast("获取裁剪图片失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Returns null after logging on any failure, such as a Uri that cannot be opened.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every crop writes to the same lnschool.png in the cache directory, overwriting the last one;
     * the fixed 4:3 ratio, with free-style cropping off, and the 640x480 cap match the size
     * scaleBitmap produces.
     */
    private void setCutParams(Uri photoUri) {
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(photoUri, Uri.fromFile(new File(this.getCacheDir(), "lnschool.png")));
        uCrop.withAspectRatio(4, 3);
        uCrop.withMaxResultSize(640, 480);
        options.setCompressionQuality(1);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(false);//设置是否隐藏底部容器
        options.setFreeStyleCropEnabled(false);// 设置是否允许自由裁剪
        uCrop.withOptions(options);
        uCrop.start(PickFaceImageOldActivity.this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 对照片进行压缩,生成新的文件
    public void scaleBitmap(Bitmap bitmap) {
        // Cleared first so that a failed write leaves no earlier path that onUpLoadImage would
        // accept.
        filePath = null;
        FileOutputStream fileOutputStream = null;
        try {
            int width = 640;
            int height = 480;
            String path = FileUtils.getPracticePicPath();
            File file = new File(path);
            fileOutputStream = new FileOutputStream(file);
            Matrix matrix = new Matrix();
            // 图片压缩尺寸设置
            float scaleWidth = (float) width / bitmap.getWidth();
            float scaleHeight = (float) height / bitmap.getHeight();
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // 存入文件
            boolean saved = resizeBmp.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();
            if (saved) {
                filePath = path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
