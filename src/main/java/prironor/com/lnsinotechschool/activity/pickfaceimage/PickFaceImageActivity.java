/*
 * Lets a user look up a student by keyword, shows the student's record photo beside a face image,
 * and takes, crops, shrinks and uploads a new face image through the presenter. Search results
 * arrive in onSearchStuSucceed, which builds a two-slot mBeanList (slot 0 the student record, slot
 * 1 the face image) that initListData renders. A new picture comes from the camera or gallery and
 * goes through UCrop. The cropped result replaces slot 1 and is saved as a 320x240 JPEG, and the
 * path of that file in filePath gates uploading. The fields isTake, filePath and mStudentBean
 * carry state between these asynchronous callbacks, and a student must be found before a crop
 * result is accepted.
 */
package prironor.com.lnsinotechschool.activity.pickfaceimage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.MVPBaseActivity;
import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;
import prironor.com.lnsinotechschool.utils.FileProviderUtils;
import prironor.com.lnsinotechschool.utils.FileUtils;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UITool;
import prironor.com.lnsinotechschool.widget.BottomPopupOption;
import prironor.com.lnsinotechschool.widget.ShowWarningDialog;
import prironor.com.school.R;

/**
 * Implements the contract's View, so the presenter reports search and upload outcomes back through
 * the success, failed and error callbacks below; mPresenter is inherited, not declared here.
 */
public class PickFaceImageActivity extends MVPBaseActivity<PickFaceImageContract.View,
        PickFaceImagePresenter> implements PickFaceImageContract.View {

    private Toolbar toolbar;
    private TextView tv_toolbar;

    private ImageView imageView1;
    private ImageView imageView2;

    private Button mBtnSearch;
    private EditText mEdSearch;
    private TextView mTvNoData;
    private Button mBtnUpload, mBtnTake;


    private Uri photoUri;
    /**
     * Path of the scaled JPEG written by scaleBitmap; onUpLoadImage refuses to upload while it is
     * empty, and setBeanData or a failed scale resets it to null.
     */
    private String filePath;
    private String picPath;

    /**
     * Request codes told apart in onActivityResult, alongside UCrop.REQUEST_CROP for the crop
     * step.
     */
    private static final int REQUEST_CODE_CAPTURE_CAMERA = 1002;

    private static final int PHOTO_PICK_CODE = 3;

    /**
     * Read as two slots once filled: index 0 holds the student's record photo and details, index 1
     * the face image to show or replace.
     */
    private List<FaceImageBean> mBeanList = new ArrayList<>();
    /**
     * Set when a photo has been cropped or uploaded; initListData uses it to enable upload when
     * slot 1 has no file path.
     */
    private boolean isTake = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_face_image);
        initViews();
    }

    private void initViews() {
        tv_toolbar = findViewById(R.id.tv_toolbar);
        toolbar = findViewById(R.id.toolbar);
        imageView1 = findViewById(R.id.photoView1);
        imageView2 = findViewById(R.id.photoView2);
        mBtnSearch = findViewById(R.id.btnSearch);
        mEdSearch = findViewById(R.id.etSearch);
        mTvNoData = findViewById(R.id.tvNoData);
        mBtnUpload = findViewById(R.id.btnUpload);
        mBtnTake = findViewById(R.id.btnTake);

        tv_toolbar.setText("采集人脸照片");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        UITool.setEditWithClearButton(mEdSearch, R.drawable.ic_et_delete);

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before the search drops the old slots; setBeanData refills both on
                // success, and if the search fails the list stays empty so onUpLoadImage and the
                // crop result refuse to proceed.
                mBeanList.clear();
                searchStudent();
            }
        });

        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpLoadImage();
            }
        });

        mBtnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTakePhoto();
            }
        });

        mTvNoData.setVisibility(View.VISIBLE);

        // A non-empty cardId extra pre-fills the search box and starts a search at once, so the
        // screen can open already showing a student.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cardId"))) {
            mEdSearch.setText(getIntent().getStringExtra("cardId"));
            searchStudent();
        }

        // Two empty placeholders give mBeanList its two slots before any search; setBeanData
        // replaces them.
        for (int i = 0; i < 2; i++) {
            FaceImageBean bean = new FaceImageBean();
            mBeanList.add(bean);
        }
    }

    /**
     * 查询学生基本信息
     */
    private void searchStudent() {
        // Trimmed keyword; blank input shows an inline error on the field and sends no request.
        String keyWord = mEdSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            UITool.showEditError(mEdSearch, "请输入查询条件");
            return;
        }

        Map<String, String> map = new HashMap<>(2);
        map.put("keyWord", keyWord);
        mPresenter.onSearchStudent(map);
    }

    /**
     * 初始化绑定列表界面
     */
    private void initListData(List<FaceImageBean> beans) {
        // Lists shorter than two are ignored. A non-empty file path is loaded through Glide;
        // otherwise the bean's bitmap is shown directly, which may be null for slot 0.
        if (beans.size() >= 2) {
            FaceImageBean bean = beans.get(0);
            if (!TextUtils.isEmpty(bean.getFilePath())) {
                showAvaImage(bean.getFilePath(), imageView1);
            } else {
                imageView1.setImageBitmap(bean.getBitMap());
            }
            if (!TextUtils.isEmpty(bean.getStuName())) {
                String name = "姓名：" + bean.getStuName();
                ((TextView) findViewById(R.id.tvName)).setText(name);
            }
            if (!TextUtils.isEmpty(bean.getCardId())) {
                ((TextView) findViewById(R.id.tvCardId)).setText(bean.getCardId());
            }
            // Slot 1 decides the upload button: an existing face path enables it, otherwise it
            // follows isTake, so the camera-icon placeholder leaves it disabled until a photo is
            // taken.
            bean = beans.get(1);
            if (!TextUtils.isEmpty(bean.getFilePath())) {
                mBtnUpload.setEnabled(true);
                showAvaImage(bean.getFilePath(), imageView2);
            } else {
                if (isTake) {
                    mBtnUpload.setEnabled(true);
                } else {
                    mBtnUpload.setEnabled(false);
                }
                imageView2.setImageBitmap(bean.getBitMap());
            }
        }
    }


    private void onUpLoadImage() {
        // filePath is only set once scaleBitmap succeeds, so this blocks uploading before a photo
        // has been cropped and saved.
        if (TextUtils.isEmpty(filePath) || mBeanList.size() < 2) {
            MiaxisUtils.showToast("还没有拍照，不能上传!");
            return;
        }
        // Captured now so the dialog's confirm handler uses the slot-1 bean as it was when the
        // button was pressed.
        final FaceImageBean bean = mBeanList.get(1);
        new ShowWarningDialog(this, "上传后不能修改，是否上传照片？", "确认上传", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The saved JPEG at filePath is turned into a string by UITool.GetImageStr
                        // and sent as content; faceId is sent as an empty string when the slot has
                        // none, so the key is always present.
                        String strImage = UITool.GetImageStr(filePath);
                        Map<String, String> params = new HashMap<>();
                        params.put("uploadType", "1");
                        params.put("stuId", bean.getStuId());
                        params.put("content", strImage);
                        if (TextUtils.isEmpty(bean.getFaceId())) {
                            params.put("faceId", "");
                        } else {
                            params.put("faceId", bean.getFaceId());
                        }
                        mPresenter.onLoadFaceImage(params);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }
        ).show();

    }

    /**
     * 拍照之前先弹出弹窗选择是拍照还是选取相册
     */
    private void onTakePhoto() {
        // Position 0 opens the camera and 1 the gallery; each dismisses the popup after launching.
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(this);
        bottomPopupOption.setItemText("拍照", "相册");
        bottomPopupOption.showPopupWindow();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        takePhoto();
                        bottomPopupOption.dismiss();
                        break;
                    case 1:
                        pickPhoto();
                        bottomPopupOption.dismiss();
                        break;
                }
            }
        });
    }


    @Override
    public void onLoadFaceSucceed(String data) {
        // Setting isTake keeps the upload button enabled on the next initListData.
        MiaxisUtils.showToast("上传图片成功");
        isTake = true;
    }

    @Override
    public void onDeleteImageSucceed() {

    }

    @Override
    public void onDeleteImageError(String error) {
        MiaxisUtils.showToast(error);
    }

    @Override
    public void onLoadFaceError(String error) {
        MiaxisUtils.showToast(error);
    }

    private StudentBean mStudentBean;

    @Override
    public void onSearchStuSucceed(final List<StudentBean> beans) {
        mTvNoData.setVisibility(View.GONE);
        // One match is shown at once; several open ChooseStudentFragment and the chosen index
        // selects the student; none shows the no-data text again.
        if (beans.size() == 1) {
            mStudentBean = beans.get(0);
            setBeanData(mStudentBean);
        } else if (beans.size() > 1) {
            ChooseStudentFragment.newInstance(getSupportFragmentManager(), beans, new ChooseStudentFragment.ChooseNameListener() {
                @Override
                public void chooseStudentName(int choosePos) {
                    mStudentBean = beans.get(choosePos);
                    setBeanData(mStudentBean);

                }
            });
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds both slots for the student. Each starts as a placeholder with the student ID, state
     * 4 and the camera-icon bitmap, and filePath is cleared so a photo saved for an earlier
     * student is not uploaded for this one.
     */
    private void setBeanData(StudentBean bean) {
        FaceImageBean faceImageBean;
        mBeanList.clear();
        filePath = null;
        for (int i = 0; i < 2; i++) {
            faceImageBean = new FaceImageBean();
            faceImageBean.setStuId(bean.getTSO_ID());
            faceImageBean.setState(4);
            faceImageBean.setBitMap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_take_photo));
            mBeanList.add(faceImageBean);
        }
        // The loop runs size+1 times: i = 0 fills slot 0 from the student's own fields, and each
        // later i overwrites slot 1 with FACELIST entry i-1, so the last entry wins. With three
        // faces the loop runs i = 0..3 and slot 1 ends with FACELIST index 2; with none only slot
        // 0 changes and slot 1 keeps the placeholder.
        for (int i = 0; i <= bean.getFACELIST().size(); i++) {
            faceImageBean = new FaceImageBean();
            if (i == 0) {
                faceImageBean.setStuId(bean.getTSO_ID());
                faceImageBean.setStuName(bean.getTSO_NAME());
                faceImageBean.setCardId(bean.getTSO_IDCARD());
                faceImageBean.setFilePath(bean.getTSO_PHOTO_PATH());
                mBeanList.set(0, faceImageBean);
            } else {
                StudentBean.FACELISTBean facelistBean = bean.getFACELIST().get(i - 1);
                faceImageBean.setFilePath(facelistBean.getFACE());
                faceImageBean.setStuId(bean.getTSO_ID());
                faceImageBean.setState(facelistBean.getSTATE());
                faceImageBean.setFaceId(facelistBean.getID());
                mBeanList.set(1, faceImageBean);
            }
        }
        // The list holds two entries after the code above, so initListData runs every time.
        if (mBeanList.size() > 0) {
            initListData(mBeanList);
        } else {
            mTvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchStuFailed(String error) {
        MiaxisUtils.showToast(error);
        mTvNoData.setVisibility(View.VISIBLE);
    }


    private void takePhoto() {
        // The temp directory is created before the mounted check, and the camera then writes its
        // output to a fixed file inside it.
        String storageState = Environment.getExternalStorageState();
        //sdcard路径
        File file = new File(Environment.getExternalStorageDirectory() + "/" + TakePhotoUtils.localTempImgDir);
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {//判断是否插入Sd卡
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //调用android自带的照相机
            //在临时文件目录中创建图片文件
            File imageFile = new File(file, TakePhotoUtils.localTempImgFileName);

            // Stored statically so onActivityResult can find the picture when the camera returns
            // no data URI.
            TakePhotoUtils.localPath = imageFile.getAbsolutePath();
            //通过这个方式得到文件的uri

            Uri uri;
            // From Android N on, a file URI handed to another app is rejected, so a FileProvider
            // content URI is used; older versions pass the file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, "prironor.com.school.fileprovider",
                        imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  //将uri传递给相机，返回时用到
            intent.putExtra("orientation", ExifInterface.ORIENTATION_UNDEFINED);
            startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMERA); //调用相机的回调时会用到requestCode的值
        } else {
            Toast.makeText(this.getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }

    }

    private void pickPhoto() {
        Intent intent0 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent0, PHOTO_PICK_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTO_PICK_CODE:
                // A gallery result normally carries a content URI to crop; without one, a bitmap
                // in the extras under "data" is first inserted into MediaStore so UCrop has a URI
                // to read.
                Uri uri = data.getData();
                if (uri != null) {
                    setCutParams(uri);
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = (Bitmap) extras.get("data");
                        String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null);
                        if (insertedPath != null) {
                            setCutParams(Uri.parse(insertedPath));
                            isTake = true;
                        } else {
                            MiaxisUtils.showToast("获取照片失败");
                            isTake = false;
                        }
                    } else {
                        MiaxisUtils.showToast("获取照片失败");
                        isTake = false;
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // A crop result needs a searched student, because the new slot-1 bean takes its
                // stuId from mStudentBean and its faceId from the current slot 1.
                if (mStudentBean == null || mBeanList.size() < 2) {
                    MiaxisUtils.showToast("请先查询学员信息");
                    break;
                }
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // getBitmapFromUri returns null on failure; scaleBitmap then fails inside its
                    // try on the null bitmap and leaves filePath null, so upload stays blocked.
                    Bitmap bitmap = getBitmapFromUri(resultUri);
                    FaceImageBean bean = new FaceImageBean();
                    bean.setFaceId(mBeanList.get(1).getFaceId());
                    bean.setStuId(mStudentBean.getTSO_ID());
                    bean.setBitMap(bitmap);
                    isTake = true;
                    // Replacing slot 1 with a bean that has no file path makes initListData show
                    // the bitmap and, with isTake set, enable upload.
                    mBeanList.set(1, bean);
                    initListData(mBeanList);
                    scaleBitmap(bitmap);
                } else {
                    MiaxisUtils.showToast("获取裁剪图片失败");
                    isTake = false;
                }
                break;
            // Camera apps given EXTRA_OUTPUT may return no data URI, so the fallback builds one
            // from the file path saved in takePhoto.
            case REQUEST_CODE_CAPTURE_CAMERA:
                if (data != null && data.getData() != null) {
                    setCutParams(data.getData());
                } else {
                    Uri portraitUri = FileProviderUtils.getUriForFile(this,
                            new File(TakePhotoUtils.localPath));
                    setCutParams(portraitUri);
                }
                break;

        }
    }

    private Bitmap getBitmapFromUri(Uri uri) {
        try {
            //读取uri所在的图片
            return MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", e.getMessage());
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every crop writes to the same lnschool.png in the cache directory, overwriting the previous
     * one. The ratio is locked at 640:480 (4:3) with free-style cropping off, the output is capped
     * at 640x480, and PNG ignores the compression quality.
     */
    private void setCutParams(Uri inputUri) {
        UCrop.Options options = new UCrop.Options();

        UCrop uCrop = UCrop.of(inputUri, Uri.fromFile(new File(getCacheDir(), "lnschool.png")));
        uCrop.withAspectRatio(640, 480);
        uCrop.withMaxResultSize(640, 480);
        options.setCompressionQuality(1);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        uCrop.withOptions(options);
        uCrop.start(this);
    }


    /**
     * Scales each axis on its own to exactly 320x240, then writes a JPEG at quality 80 to a path
     * from FileUtils.getPracticePicPath. A 640x480 crop gives factors 0.5 and 0.5; a 600x480 one
     * gives 0.533 and 0.5. Any exception resets filePath to null and closes the stream.
     */
    public void scaleBitmap(final Bitmap origin) {
        FileOutputStream out = null;
        try {
            filePath = FileUtils.getPracticePicPath();
            out = new FileOutputStream(new File(filePath));

            int newWidth = 320;
            int newHeight = 240;

            Matrix matrix = new Matrix();
            float scaleWidth = ((float) newWidth) / origin.getWidth();
            float scaleHeight = ((float) newHeight) / origin.getHeight();
            matrix.postScale(scaleWidth, scaleHeight);

            Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);

            newBM.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
            filePath = null;
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Null target views are skipped. fitCenter scales the image within the view, with default_img
     * while loading and ic_error on failure; both listener methods return false, so Glide still
     * sets the drawable or error image itself.
     */
    private void showAvaImage(String url, ImageView v) {
        if (v == null)
            return;
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.ic_error);
        Glide.with(PickFaceImageActivity.this)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })

                .into(v);
    }


}
