/*
 * Formats byte counts as short size strings, takes the extension from a file name, and builds
 * image file paths on external storage, creating the folder first. Every path getter returns an
 * empty string after showing a toast when external storage is not mounted, so callers must treat
 * "" as failure. Photos go either in DCIM/Camera or in the folder named by
 * TakePhotoUtils.localTempImgDir, and getUri turns such a path into a Uri suited to the running
 * API level.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

import prironor.com.lnsinotechschool.takephoto.TakePhotoUtils;

/**
 * 文件操作助手类
 */
public class FileUtils {

    /**
     *
     * @return formated size
     */
    public static String formatFileLength(long fileS) {
        String fileSizeString = null;
        // Shifts pick the unit: 1 << 30 bytes or more is GB, 1 << 20 or more is MB and 512 or more
        // is KB, so 512 bytes already prints as "0.5 KB"; zero and negative sizes fall through to
        // plain bytes.
        if ((fileS >> 30) > 0) {
            // Multiplying by 10, rounding and dividing by 10 keeps one decimal: 1610612736 bytes
            // gives round(15.0) = 15, printed as "1.5 GB".
            fileSizeString = Math.round(fileS * 10.0F / (1024 * 1024 * 1024)) / (float) 10 + " GB";
        } else if ((fileS >> 20) > 0) {
            fileSizeString = formatSizeMb(fileS);
        } else if ((fileS >> 9) > 0) {
            fileSizeString = Math.round(fileS * 10.0F / 1024) / (float) 10 + " KB";
        } else {
            fileSizeString = fileS + " B";
        }
        return fileSizeString;
    }

    /**
     * Uses the same one-decimal rounding in units of 1024 * 1024, so 1572864 gives 15 and then
     * "1.5 MB".
     */
    public static String formatSizeMb(long val) {
        return Math.round(val * 10.0F / (1024 * 1024)) / (float) 10 + " MB";
    }


    /**
     * 获取文件的扩展名
     *
     * @param filename
     * @return
     */
    public static String getExtension(String filename) {
        if (null == filename) {
            return null;
        }
        // The extension is cut at the last dot and keeps the dot, so "a.tar.gz" gives ".gz" and a
        // name with no dot gives "".
        int dot = filename.lastIndexOf(".");
        return dot >= 0 ? filename.substring(dot) : "";
    }

    /**
     * 获取图片的存放路径
     */
    public static String getPracticePicPath() {
        String picPath = "";
        String picName = "";
        // When storage is not mounted, picPath stays empty, and the check below turns that into a
        // toast and an empty result.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DCIM/Camera";
            File temp = new File(picPath);
            if (!temp.exists()) {
                temp.mkdirs();
            }
        }
        if (TextUtils.isEmpty(picPath)) {
            MiaxisUtils.showToast("无法保存照片，请检查SD卡是否挂载");
            return "";
        }
        // A millisecond timestamp names the file, so two calls made at least a millisecond apart
        // get different files.
        picName = System.currentTimeMillis() + "s.jpg";
        return picPath + File.separator + picName;
    }

    /**
     * 获取实习指派的图片的存放路径
     */
    public static String getAssignPicPath() {
        String picPath = "";
        String picName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + TakePhotoUtils.localTempImgDir + File.separator;
            File temp = new File(picPath);
            if (!temp.exists()) {
                temp.mkdirs();
            }
        }
        if (TextUtils.isEmpty(picPath)) {
            MiaxisUtils.showToast("无法保存照片，请检查SD卡是否挂载");
            return "";
        }
        // The name is fixed, so each assignment photo overwrites the previous one at this path.
        picName = TakePhotoUtils.CACHE_IMG_ASSIGN;
        return picPath + picName;
    }


    /**
     * 获取指定文件名的图片的存放路径
     * @param num 文件名
     */
    public static String getPicPath(String num) {
        String picPath = "";
        String picName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + TakePhotoUtils.localTempImgDir + File.separator;
            File temp = new File(picPath);
            if (!temp.exists()) {
                temp.mkdirs();
            }
        }
        if (TextUtils.isEmpty(picPath)) {
            MiaxisUtils.showToast("无法保存照片，请检查SD卡是否挂载");
            return "";
        }
        // num is used as the whole file name, and no extension is added.
        picName = num;
        return picPath + picName;
    }

    /**
     * 保存头像的路径
     */
    public static String getAvaPicPath() {
        String picPath = "";
        String picName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DCIM/Camera";
            File temp = new File(picPath);
            if (!temp.exists()) {
                temp.mkdirs();
            }
        }
        if (TextUtils.isEmpty(picPath)) {
            MiaxisUtils.showToast("无法保存照片，请检查SD卡是否挂载");
            return "";
        }
        // The name is fixed, so each saved avatar replaces the previous file.
        picName = "school_ava.jpg";
        return picPath + File.separator + picName;
    }

    /**
     * 保存考核人头像的路径
     */
    public static String getAssessorAvaPicPath() {
        String picPath = "";
        String picName = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                    + "DCIM/Camera";
            File temp = new File(picPath);
            if (!temp.exists()) {
                temp.mkdirs();
            }
        }
        if (TextUtils.isEmpty(picPath)) {
            MiaxisUtils.showToast("无法保存照片，请检查SD卡是否挂载");
            return "";
        }
        // Folder and name match getAvaPicPath, so both methods return one shared path.
        picName = "school_ava.jpg";
        return picPath + File.separator + picName;
    }

    /**
     * 递归创建文件夹
     */
    public static File createDir(String path) {
        File dir = new File(path);
        // The parent is everything before the last separator of the absolute path, so "/a/b/c"
        // gives "/a/b".
        File partionFile = new File(dir.getAbsolutePath().substring(0
                , dir.getAbsolutePath().lastIndexOf(File.separator)));
        // A missing parent is created by recursing upward until an existing ancestor is found, and
        // then mkdirs builds this level. Otherwise only this folder is created if absent. The File
        // is returned whether or not creation succeeded.
        if (!partionFile.exists()) {
            createDir(partionFile.getPath());
            dir.mkdirs();
        } else {
            File temp = new File(path);
            if (!temp.exists()) {
                temp.mkdirs();
            }
        }
        return dir;
    }

    public static Uri getUri(Context context, String path){
        File file = new File(path);
        // From API 24 a content URI from FileProvider replaces file URIs, and the authority string
        // must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                return FileProvider.getUriForFile(context,
                        "pakgename.fileprovider",file);
            } catch (Exception e) {
                // A failure, such as a path outside the provider's configured roots, is logged,
                // and the method falls through to return null.
                e.printStackTrace();
            }
        } else {
            return Uri.fromFile(file);
        }
        return null;
    }
}
