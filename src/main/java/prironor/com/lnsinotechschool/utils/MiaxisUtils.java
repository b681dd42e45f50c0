/*
 * Static helpers used across the app: a toast that reaches the main thread from any caller,
 * reading a whole file into a Base64 string, an MD5 hex digest, a yyyy-MM-dd date comparison, the
 * app's own version name and code, and drawing any Drawable into a Bitmap. Each method stands
 * alone and keeps no state. The file, digest, date and version helpers catch their exceptions and
 * return "" or 0 instead of throwing.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prironor.com.lnsinotechschool.AppManager;
import prironor.com.lnsinotechschool.common.Base64;

/**
 * 通用工具：提示、文件转 Base64、MD5、日期比较、版本信息。
 */
public class MiaxisUtils {

    /**
     * 任何线程都可调用，提示总在主线程显示。
     */
    public static void showToast(final String msg) {
        // The toast is built inside the Runnable, so Toast.makeText runs on the main looper in
        // both branches below; AppManager.getInstance() serves as the context.
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppManager.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // When the caller is already on the main thread, the toast is shown at once instead of
        // waiting for the next pass of the message loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            // From a background thread the Runnable is queued on a Handler bound to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * 文件内容的 Base64；路径为空、文件不存在或读取失败时返回 ""。
     */
    public static String upLoadFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        // isFile() is false both for a missing path and for a directory, so both cases return "".
        if (!file.isFile()) {
            return "";
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The whole file is held in memory at once, in a buffer sized from file.length().
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than asked for, so the loop repeats until the buffer is
            // full. A -1 from an early end of file stops the loop, and the unfilled tail stays
            // zero.
            while (off < bytes.length) {
                int n = fis.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            // The finally block closes the stream again; a second close on an already closed
            // FileInputStream has no effect.
            fis.close();
            return Base64.encode(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 小写十六进制 MD5。
     */
    public static String md5(String text) {
        try {
            // The text is hashed as UTF-8 bytes. A null text throws inside the try and yields "".
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so byte -1 prints as ff rather than
                // a negative value. %02x pads 10 to 0a, which gives 32 characters for the 16-byte
                // digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 比较两个 yyyy-MM-dd 日期：第一个晚于第二个返回 -1，早于返回 1，相同或无法解析返回 0。
     */
    public static int compare_date(String date1, String date2) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date d1 = format.parse(date1);
            Date d2 = format.parse(date2);
            // The sign is the reverse of Date.compareTo, so the result cannot be used as a
            // Comparator value without flipping it.
            if (d1.after(d2)) {
                return -1;
            } else if (d1.before(d2)) {
                return 1;
            }
        } catch (Exception e) {
            // Unparsable or null input lands here and falls through to 0, the same value returned
            // for equal dates.
            e.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Both a missing package record and a null versionName give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up the calling app's own package with no extra flags. A NameNotFoundException
            // or any other failure gives null, and both version getters check for it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colour drawables, report -1. Math.max turns
        // that into a 1-pixel side, because createBitmap would fail with a width or height of 0 or
        // less.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into whatever rectangle it had
        // before.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
