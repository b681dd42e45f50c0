/*
 * Instance wrapper over one named, app-private SharedPreferences file that passes each get and put
 * straight through. Every put commits with apply(), which writes to disk in the background and
 * returns at once.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 对一个 SharedPreferences 文件的读写。
 */
public class PreferencesUtils {

    /**
     * A file name for the constructor's name argument.
     */
    public static final String SCHOOL_LOGININFO = "school_login_info";

    private SharedPreferences preferences;

    public PreferencesUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory copy at once, so a getter called right after sees the new
        // value even before the disk write finishes.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
