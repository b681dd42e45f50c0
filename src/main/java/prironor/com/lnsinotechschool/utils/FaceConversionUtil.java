/*
 * A singleton, created at class load, that holds an emoji file list. getFileText only clears the
 * list, so it is empty after every call and nothing is read from context.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天表情表。应用未附带表情数据，表保持为空。
 */
public class FaceConversionUtil {

    private static final FaceConversionUtil instance = new FaceConversionUtil();

    private final List<String> emojiFiles = new ArrayList<>();

    public static FaceConversionUtil getInstance() {
        return instance;
    }

    /**
     * 载入表情表；没有表情数据，所以清空后保持为空。
     */
    public void getFileText(Context context) {
        emojiFiles.clear();
    }
}
