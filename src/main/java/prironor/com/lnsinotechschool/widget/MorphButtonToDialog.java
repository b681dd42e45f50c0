/*
 * Shared-element transition that moves and resizes a view as ChangeBounds does while also fading
 * its background colour from one colour to another. createAnimator takes the bounds animator from
 * the superclass and, when there is an end view, plays a colour animator on that view alongside
 * it. The one-argument constructor ends on white.
 */
package prironor.com.lnsinotechschool.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;

/**
 * 共享元素进入动画：按钮的位置和大小变为对话框，同时背景色由按钮颜色过渡到白色。
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MorphButtonToDialog extends ChangeBounds {
    private final int fromColor;
    private final int toColor;

    public MorphButtonToDialog(int color) {
        this(color, Color.WHITE);
    }

    MorphButtonToDialog(int fromColor, int toColor) {
        this.fromColor = fromColor;
        this.toColor = toColor;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Null when the superclass finds nothing to animate, for example when the bounds did not
        // change.
        Animator bounds = super.createAnimator(sceneRoot, startValues, endValues);
        // Without an end view there is nothing to recolour, so only the bounds animation, possibly
        // null, is returned.
        if (endValues == null) {
            return bounds;
        }
        ObjectAnimator background = ObjectAnimator.ofInt(endValues.view, "backgroundColor", fromColor, toColor);
        // ArgbEvaluator interpolates each colour channel separately. Plain integer interpolation
        // would pass through unrelated colours.
        background.setEvaluator(new ArgbEvaluator());
        if (bounds == null) {
            return background;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(bounds, background);
        return set;
    }
}
