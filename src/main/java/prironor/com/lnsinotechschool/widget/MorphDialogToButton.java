/*
 * Reverse of MorphButtonToDialog: the same bounds change with the colour going from white back to
 * the given colour.
 */
package prironor.com.lnsinotechschool.widget;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;

/**
 * 共享元素返回动画：对话框的位置和大小变回按钮，同时背景色由白色过渡到按钮颜色。
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MorphDialogToButton extends MorphButtonToDialog {

    public MorphDialogToButton(int color) {
        super(Color.WHITE, color);
    }
}
