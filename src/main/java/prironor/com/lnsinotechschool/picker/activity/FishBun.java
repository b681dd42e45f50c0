/*
 * Fluent entry point for picking images. The setters write into static Define fields that
 * AlbumActivity reads later, so the settings outlast this FishBun instance until something changes
 * them. startAlbum then launches AlbumActivity for a result on the given activity.
 */
package prironor.com.lnsinotechschool.picker.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import prironor.com.lnsinotechschool.picker.bean.Define;

/**
 * 选择相册图片：FishBun.with(activity)...startAlbum()，结果以Define.ALBUM_REQUEST_CODE回到该Activity的
 * onActivityResult，图片文件路径在Define.INTENT_PATH(ArrayList<String>)里。选图用系统相册(见AlbumActivity)。
 */
public class FishBun {

    private final Activity mActivity;

    private FishBun(Activity activity) {
        mActivity = activity;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity);
    }

    public FishBun setPickerCount(int count) {
        // This is a global value, so a count set here also applies to later pickers that do not
        // set their own.
        Define.ALBUM_PICKER_COUNT = count;
        return this;
    }

    public FishBun setActionBarColor(int actionBarColor, int statusBarColor) {
        Define.ACTIONBAR_COLOR = actionBarColor;
        Define.STATUSBAR_COLOR = statusBarColor;
        return this;
    }

    /**
     * 已选图片：系统相册不能预先勾选，故不使用，结果里只有本次新选的图片
     */
    public FishBun setArrayPaths(ArrayList<String> arrayPaths) {
        return this;
    }

    public void startAlbum() {
        mActivity.startActivityForResult(new Intent(mActivity, AlbumActivity.class), Define.ALBUM_REQUEST_CODE);
    }
}
