/*
 * Small image helpers that toSmallBitmap chains together. It reads only the image bounds, picks a
 * power-of-two sample size, and decodes the reduced bitmap. It then turns the bitmap upright by
 * its EXIF orientation and writes it as JPEG. Write and EXIF errors are caught and printed, so
 * callers see a missing file or an unrotated bitmap rather than an exception.
 */
package prironor.com.lnsinotechschool.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 位图保存、按 EXIF 旋转、缩略图。
 */
public class BitmapUtils {

    /**
     * 以 JPEG 写入 path（目录不存在时创建）；bitmap 为空时不做任何事。
     */
    public static void saveImgToSD(String path, Bitmap bitmap, int quality) {
        if (bitmap == null || path == null || path.length() == 0) {
            return;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                out.flush();
            }
        } catch (Exception e) {
            // Failures are only printed. Callers detect them by checking whether the file exists,
            // as toSmallBitmap does.
            e.printStackTrace();
        }
    }

    /**
     * 按 path 文件的 EXIF 方向把 bitmap 转正。
     */
    public static Bitmap getBitmapDegree(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are matched; any other orientation value leaves
            // degree at 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (Exception e) {
            // Unreadable or missing EXIF data leaves degree at 0, so the bitmap comes back
            // unrotated.
            e.printStackTrace();
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new rotated bitmap; the input bitmap is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把 path 的图片缩到 480x800 以内存入缓存目录，返回缩略图路径；失败时返回原路径。
     */
    public static String toSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no pixels are loaded; only outWidth and outHeight are
        // filled in, and they size the sample.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving would still leave the width at least 480 or
        // the height at least 800. A 4000x3000 photo stops at sample 8 and decodes at about
        // 500x375.
        while (options.outWidth / (sample * 2) >= 480 || options.outHeight / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The small file is named after the source file, so shrinking the same file again
        // overwrites the earlier thumbnail.
        String smallPath = TakeCameraPicHelper.CACHE_IMAGE_FILE_PATH + "small_" + new File(path).getName();
        saveImgToSD(smallPath, getBitmapDegree(bitmap, path), 80);
        return new File(smallPath).exists() ? smallPath : path;
    }
}
