/*
 * Small static UI helpers: flagging an input error and focusing the field, reading the screen size
 * in pixels, Base64-encoding a file through MiaxisUtils, and giving an EditText a clear icon that
 * follows its text. The clear-button helper adds a TextWatcher and replaces any touch listener the
 * field already had.
 */
package prironor.com.lnsinotechschool.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 界面小工具：输入错误提示、带清除按钮的输入框、屏幕尺寸、图片转 Base64。
 */
public class UITool {

    public static void showEditError(TextView view, String msg) {
        view.setError(msg);
        // The focus moves to the field, so the user lands on the input that carries the error.
        view.requestFocus();
    }

    /**
     * 文件内容的 Base64，失败时为 ""。
     */
    public static String GetImageStr(String filePath) {
        // upLoadFile never uses its context argument, so null is passed.
        return MiaxisUtils.upLoadFile(null, filePath);
    }

    public static int getDisplayHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The value is in pixels, not dp.
        return metrics.heightPixels;
    }

    public static int getDisplayWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 有内容时在右侧显示清除图标，点击图标清空输入。
     */
    public static void setEditWithClearButton(final EditText editText, int drawableRes) {
        // The icon is looked up once and reused. setBounds is needed because setCompoundDrawables,
        // unlike the WithIntrinsicBounds variant, draws with the drawable's existing bounds.
        final Drawable clear = ContextCompat.getDrawable(editText.getContext(), drawableRes);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        // The left, top and bottom drawables are captured now, so any later change to them is
        // overwritten the next time refresh runs.
        final Drawable[] drawables = editText.getCompoundDrawables();
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                editText.setCompoundDrawables(drawables[0], drawables[1],
                        editText.getText().length() > 0 ? clear : null, drawables[3]);
            }
        };
        // Runs once at setup, so a field that already holds text shows the icon at once.
        refresh.run();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh.run();
            }
        });
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap counts only on finger lift, only while the icon is shown, and only inside
                // a strip as wide as the icon just left of the right padding. Returning true there
                // consumes the event, so the cursor does not move.
                if (event.getAction() == MotionEvent.ACTION_UP && editText.getCompoundDrawables()[2] != null
                        && event.getX() > editText.getWidth() - editText.getPaddingRight() - clear.getIntrinsicWidth()) {
                    editText.setText("");
                    return true;
                }
                return false;
            }
        });
    }
}
