/*
 * Returns a content URI through the support FileProvider on Android 7.0 and later, where exposing
 * file URIs to other apps throws, and a plain file URI on older releases.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri：API 24 起经 FileProvider（prironor.com.school.fileprovider），之前用 file://。
 */
public class FileProviderUtils {

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "prironor.com.school.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
