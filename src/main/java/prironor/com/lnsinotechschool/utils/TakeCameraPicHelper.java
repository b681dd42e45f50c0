/*
 * Lets an Activity pick a gallery image and turn the result into a local file path. beginSelectPic
 * launches the picker for a result, and the caller then passes the Intent it gets back to
 * endSelectPic. endSelectPic tries a file URI first, then the MediaStore DATA column, and last
 * copies the content into a cache folder. getSmallBitmap decodes a path with power-of-two
 * downsampling, and saveImageToSD hands saving to BitmapUtils.
 */
package prironor.com.lnsinotechschool.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;

/**
 * 从相册选图：beginSelectPic 打开相册（请求码 16193），endSelectPic 由返回结果得到本地路径。
 */
public class TakeCameraPicHelper {

    /**
     * Request code that the Activity's onActivityResult receives for the picker result.
     */
    private static final int REQUEST_SELECT_PIC = 16193;

    /**
     * Cache folder under the external storage root, built once when the class loads; copies of
     * picked images are written here.
     */
    public static String CACHE_IMAGE_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + TakePhotoUtils.localTempImgDir + File.separator + "cache" + File.separator;

    /**
     * Used both to launch the picker and, later, for its ContentResolver.
     */
    private Activity activity;

    public TakeCameraPicHelper(Activity activity) {
        this.activity = activity;
    }

    public void beginSelectPic() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The MIME type limits the picker to images. setDataAndType is used because setType alone
        // would clear the data URI.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PIC);
    }

    /**
     * 所选图片的本地路径；拿不到文件路径时把内容复制到缓存目录。失败返回 ""。
     */
    public String endSelectPic(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return "";
        }
        // A file URI already carries a path, so no lookup is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            // Asks the provider for the DATA column. A provider that lacks the column can return
            // null or throw, and both outcomes fall through to the copy below.
            Cursor cursor = activity.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                String path = cursor.moveToFirst() ? cursor.getString(0) : null;
                cursor.close();
                // A null path, or a path with no file behind it, also falls through to the copy.
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            try {
                File dir = new File(CACHE_IMAGE_FILE_PATH);
                dir.mkdirs();
                // The millisecond time in the name keeps successive picks apart. The .jpg suffix
                // is fixed whatever the source format is.
                File file = new File(dir, "pick_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    // read returns -1 at the end of the stream; the > 0 test also stops on a
                    // zero-byte read.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
                return file.getAbsolutePath();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * small 为 true 时按 2 的幂缩小，直到再缩一半会使宽或高小于 size；否则原尺寸解码。
     */
    public static Bitmap getSmallBitmap(boolean small, String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (small) {
            // Example: a 4000x3000 image with size 800. At sample 1, the halves 2000 and 1500 are
            // both at least 800, so sample becomes 2. The quarters 1000 and 750 fail on height, so
            // the image decodes at 2000x1500. An undecodable file leaves outWidth at -1, and the
            // loop never runs.
            while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels at the chosen sample, and BitmapFactory returns null
        // if the file cannot be decoded.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static void saveImageToSD(String path, Bitmap bitmap, int quality) {
        BitmapUtils.saveImgToSD(path, bitmap, quality);
    }
}
