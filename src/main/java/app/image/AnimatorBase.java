package app.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Thin wrapper over a platform {@link ValueAnimator}, shared by {@link PropertyAnimator} and {@link IntAnimator}.
 */
public abstract class AnimatorBase {

    public interface AnimatorEndListener {
        void onAnimationEnd();
    }

    protected final ValueAnimator animator;

    AnimatorBase(ValueAnimator animator) {
        this.animator = animator;
    }

    /**
     * Each call adds one more platform listener. It also runs after a cancel, because the platform
     * calls onAnimationEnd after onAnimationCancel.
     */
    public void addListener(final AnimatorEndListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
    }

    /**
     * Returns this so calls can be chained, e.g. setDuration(300).start().
     */
    public AnimatorBase setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }
}
