/*
 * Slides the view up from one measured height below its rest position, overshoots 30 pixels above
 * it, drops back to 10 below, then settles at 0, while fading in.
 */
package prironor.com.lnsinotechschool.animations;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Bounce enter from bottom animation
 */
public class BounceInUpAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
            ObjectAnimator.ofFloat(target, "translationY", target.getMeasuredHeight(), -30, 10, 0),
            ObjectAnimator.ofFloat(target, "alpha", 0, 1, 1, 1)
        );
    }
}
