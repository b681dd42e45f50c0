/*
 * Compresses one image file through a builder. get takes the application context, the setters
 * store options, and launch runs compress on a new thread and posts the result to the main looper.
 * compress skips missing or small files, clamps the gear to 1 to 3, and decodes at a power-of-two
 * sample so the long side fits. It then optionally rotates by EXIF through BitmapUtils and saves a
 * uniquely named JPEG in the cache directory. The listener gets either the new file or the input
 * file when a step fails.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 图片压缩：按档位（gear）缩小并写成 JPEG 到缓存目录，在主线程回调结果文件。
 */
public class ImageUtils {

    public interface OnCompressListener {
        void onSuccess(File file);
    }

    public static class ImageCompressUtils {
        private final Context context;
        private File file;
        private boolean rotate = true;
        private int gear = 1;
        private int minSizeKb;
        private OnCompressListener listener;

        private ImageCompressUtils(Context context) {
            // Keeps the application context, so the thread started by launch does not hold on to
            // an activity. A context with no application context is kept as it is.
            this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        }

        public static ImageCompressUtils get(Context context) {
            return new ImageCompressUtils(context);
        }

        public ImageCompressUtils load(File file) {
            this.file = file;
            return this;
        }

        /**
         * 是否按 EXIF 方向转正。
         */
        public ImageCompressUtils isRotate(boolean rotate) {
            this.rotate = rotate;
            return this;
        }

        /**
         * 档位 1/2/3：长边分别不超过 1920/1280/960 像素，JPEG 质量 90/75/60。
         */
        public ImageCompressUtils putGear(int gear) {
            this.gear = gear;
            return this;
        }

        /**
         * 小于该大小（KB）的文件不压缩，原样返回。
         */
        public ImageCompressUtils setMinSize(int minSizeKb) {
            this.minSizeKb = minSizeKb;
            return this;
        }

        public ImageCompressUtils setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 后台压缩；无法解码时回调原文件。
         */
        public void launch() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final File result = compress();
                    // Posting to the main looper lets the listener update views directly.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onSuccess(result);
                            }
                        }
                    });
                }
            }).start();
        }

        private File compress() {
            // With setMinSize(200), a 150 KB file is returned untouched. Multiplying by a long
            // keeps large thresholds from overflowing an int.
            if (file == null || !file.exists() || file.length() < minSizeKb * 1024L) {
                return file;
            }
            // Gear values outside 1 to 3 are clamped, so 0 acts as 1 and 5 acts as 3.
            int level = Math.max(1, Math.min(gear, 3));
            int maxSide = new int[]{1920, 1280, 960}[level - 1];
            int quality = new int[]{90, 75, 60}[level - 1];
            String path = file.getAbsolutePath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Doubles the sample until the decoded long side fits. A 4000x3000 photo at gear 2
            // (1280 limit) needs sample 4 and decodes at 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return file;
            }
            if (rotate) {
                bitmap = BitmapUtils.getBitmapDegree(bitmap, path);
            }
            // Using nanoTime in the name keeps separate compressions from writing to the same
            // file.
            File out = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
            BitmapUtils.saveImgToSD(out.getAbsolutePath(), bitmap, quality);
            // saveImgToSD does not report errors, so whether the output file exists decides
            // between returning it and returning the input.
            return out.exists() ? out : file;
        }
    }
}
