package prironor.com.lnsinotechschool.animations;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 视图动画基类：子类在 prepare 中把动画加入 getAnimatorAgent() 返回的 AnimatorSet。
 */
public abstract class BaseViewAnimator {

    private AnimatorSet mAnimatorSet = new AnimatorSet();

    public abstract void prepare(View target);

    public AnimatorSet getAnimatorAgent() {
        return mAnimatorSet;
    }
}
