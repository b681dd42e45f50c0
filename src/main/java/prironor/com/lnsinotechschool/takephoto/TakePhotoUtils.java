/*
 * Wraps a host Activity to launch the camera, the gallery picker and the UCrop cropper, then
 * reads, scales and saves the resulting images. takePhoto stores the target file's path in the
 * static localPath and its URI in mCurrentUri. The cropping overload of captureCameraPhoto reuses
 * that URI, so takePhoto must run first on the same instance or cropping does nothing. The
 * no-argument overload reads localPath instead, so it depends on the last takePhoto call from any
 * instance. Results come back through the host Activity's onActivityResult, not through this
 * class.
 */
package prironor.com.lnsinotechschool.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import prironor.com.lnsinotechschool.AppManager;
import prironor.com.lnsinotechschool.utils.FileUtils;

/**
 * 拍照工具类
 */

public class TakePhotoUtils {
    private Activity activity;
    //照片存放路径
    public static String localTempImgDir = "辽宁驾培/fileXzz";
    //存放照片文件名
    public static String localTempImgFileName = "photoFile";
    //临时存放照片文件名
    public static String tmpName = SystemClock.currentThreadTimeMillis() +".jpg";
    //图片存放本地路径
    public static String localPath = "";


    public static final String CACHE_IMG_ASSIGN = "school_assign.jpg";
    public static final String CACHE_IMG_ASSIGNTMP = "school_assigntmp.jpg";
    /**
     * Stays null until takePhoto runs with storage mounted.
     */
    private Uri mCurrentUri;
    public TakePhotoUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 拍照
     *
     * @param picName 图片名称
     * @param filePath 图片保存的本地路径
     * @param requestCode 跳转请求码
     */
    public void takePhoto( String filePath, String picName,int requestCode) {

        String state = Environment.getExternalStorageState();
        File path = new File(Environment.getExternalStorageDirectory() + "/" + filePath);
        // Static and overwritten on every call, even when storage is not mounted. For example,
        // localTempImgDir and localTempImgFileName give <external storage>/辽宁驾培/fileXzz/photoFile.
        localPath = Environment.getExternalStorageDirectory() + File.separator + filePath + "/" + picName;

        // The folder is created before the mount check, so it is attempted even when the Toast
        // branch is taken.
        if (!path.exists()) {
            FileUtils.createDir(path.getPath());
        }
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            //拍照intent
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(path, picName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mCurrentUri = FileProvider.getUriForFile(AppManager.getInstance(), "prironor.com.school.fileprovider", file);
            } else {
                mCurrentUri = Uri.fromFile(file);
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Below Lollipop the intent's grant flag does not reach the EXTRA_OUTPUT URI, so each
            // camera app that can handle the intent is granted read and write access explicitly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                List<ResolveInfo> resInfoList = AppManager.getInstance().getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    AppManager.getInstance().grantUriPermission(packageName, mCurrentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            intent.putExtra("orientation", 0);
            // With an output URI, the camera writes the full-size image to this file instead of
            // returning a thumbnail in the result data.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentUri);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(AppManager.getInstance(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
            return;
        }

    }
    /**
     * 从相册中选取照片
     */
    public void pickPhoto()
    {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The host Activity must match this request code in onActivityResult to receive the picked
        // image URI.
        activity.startActivityForResult(intent, 16193);
    }
    /**
     * 拍照后裁剪
     */
    public void captureCameraPhoto(int mWidth, int mHeight, String newFileName,boolean isScaleRatio,float w,float h) {
        // Returns without cropping when no photo has been requested on this instance.
        if(mCurrentUri==null){
            return;
        }
        setCutParams(mWidth,mHeight,mCurrentUri,newFileName,isScaleRatio,w,h);
    }
    /**
     * 将拍摄的照片插入系统图库, 返回其URI
     */
    public Uri captureCameraPhoto() {
        File file = new File(TakePhotoUtils.localPath);
        Uri imageFileUri = null;//输出图片
        try {
            // Copies the file into the system gallery and returns the new content URI string, or
            // null on failure; a missing file also leaves the result null.
            String inserted = MediaStore.Images.Media.insertImage(AppManager.getInstance().getContentResolver(),
                    file.getAbsolutePath(), null, null);
            if (inserted != null) {
                imageFileUri = Uri.parse(inserted);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return imageFileUri;
    }
    /**
     * 设置裁剪的参数
     */
    public void setCutParams(int mWidth, int mHeight, Uri imageFileUri, String newFileName,boolean isScaleRatio,float w,float h) {
        //创建UCrop.Options对象配置压缩图片信息
        UCrop.Options options = new UCrop.Options();

        //裁剪结果保存到缓存目录下的 newFileName
        UCrop uCroper = UCrop.of(imageFileUri, Uri.fromFile(new File(AppManager.getInstance().getCacheDir(), newFileName)));
        // When isScaleRatio is false, w and h are ignored and the crop box is fixed at 4:3.
        if(isScaleRatio){
            uCroper.withAspectRatio(w,h);
        }else{
            uCroper.withAspectRatio(4, 3);
       }

        //设置裁剪结果的最大宽高, 单位是px
        uCroper.withMaxResultSize(mWidth, mHeight);
        /*
	     * 设置图片压缩质量 [0-100]: 值越小, 结果图片就越模糊, 存储容量越小, 值越大, 结果图片就越清晰, 容量越大.
	     */
        options.setCompressionQuality(100);
        //CompressFormat: 设置转储的图片格式为 JPEG
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        //显示底部控件
        options.setHideBottomControls(false);
        //不允许用户随意的裁剪
        options.setFreeStyleCropEnabled(false);
        uCroper.withOptions(options);
        // UCrop returns the cropped file, saved under newFileName in the cache directory, to the
        // host Activity's onActivityResult.
        uCroper.start(activity);
    }


    /**
     * 根据URI获得位图
     *
     * @param uri URI
     * @return 位图
     */
    public Bitmap getBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        try {
            // Any read error is swallowed, so callers must treat null as failure.
            bitmap = MediaStore.Images.Media.getBitmap(AppManager.getInstance().getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }


    /**
     * 缩放图片
     *
     * @param bmp 将要被缩放的原图片
     * @param newWidth 缩放后的宽度
     * @param newHeight 缩放后的高度
     */
    public void scaleBitmap(Bitmap bmp, int newWidth, int newHeight,String dtype) {
        // Any dtype other than "1" or "2", including null, keeps this default path.
        String savePath = FileUtils.getAssignPicPath();
        if("1".equals(dtype)){
            //图片1
            savePath = FileUtils.getAssignPicPath();
        }else if("2".equals(dtype)){
            //图片2
            savePath = FileUtils.getAvaPicPath();
        }


        File jpgFile = new File(savePath);
        if (jpgFile.exists()) {
            jpgFile.delete();
        }
        FileOutputStream imageStream = null;
        try {
            imageStream = new FileOutputStream(new File(savePath));
            Matrix matrix = new Matrix();
            // Each axis is scaled on its own, so the aspect ratio can change: for example, an
            // 800x600 bitmap scaled to 400x400 gets factors 0.5 and about 0.667.
            float scaleWidght = ((float) newWidth) / bmp.getWidth();
            float scaleHeight = ((float) newHeight) / bmp.getHeight();
            matrix.postScale(scaleWidght, scaleHeight);
            Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
            resizeBmp.compress(Bitmap.CompressFormat.JPEG, 100, imageStream);
            imageStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (imageStream != null) {
                try {
                    imageStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
