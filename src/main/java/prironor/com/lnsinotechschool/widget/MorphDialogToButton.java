package prironor.com.lnsinotechschool.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;

/**
 * 共享元素返回动画：对话框的位置和大小变回按钮，同时背景色由白色过渡到按钮颜色。
 */
@TargetApi(21)
public class MorphDialogToButton extends ChangeBounds {
    private final int color;

    public MorphDialogToButton(int color) {
        this.color = color;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        Animator bounds = super.createAnimator(sceneRoot, startValues, endValues);
        if (endValues == null) {
            return bounds;
        }
        ObjectAnimator background = ObjectAnimator.ofInt(endValues.view, "backgroundColor", Color.WHITE, color);
        background.setEvaluator(new ArgbEvaluator());
        if (bounds == null) {
            return background;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(bounds, background);
        return set;
    }
}
