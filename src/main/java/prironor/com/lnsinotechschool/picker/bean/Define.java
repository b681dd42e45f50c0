/*
 * Static settings shared by the photo picker: toolbar and status bar colors, thumbnail size, grid
 * column count, selection limit, request codes and an intent key.
 */
package prironor.com.lnsinotechschool.picker.bean;

import android.graphics.Color;

/**
 * Fields without final can be reassigned at runtime, and PickerController.setButtonTitle reads
 * ALBUM_PICKER_COUNT on every call, so a new limit shows on the next button update.
 */
public class Define {

    // 拍照(ActionBar)的背景色
    public static int ACTIONBAR_COLOR = Color.parseColor("#3F51B5");
    // 拍照界面(StatusBar)的背景色
    public static int STATUSBAR_COLOR = Color.parseColor("#303F9F");
    //拍照界面缩略图尺寸
    public static int ALBUM_THUMNAIL_SIZE = -1;
    //拍照界面Grid界面显示数
    public static int PHOTO_SPAN_COUNT = 3;

    // 拍照的最大数量
    public static int ALBUM_PICKER_COUNT = 10;

    // 拍照请求代码
    public static final int ALBUM_REQUEST_CODE = 27;
    //相册权限申请
    public static final int PERMISSION_STORAGE = 28;

    public static String INTENT_PATH = "intent_path";
}
