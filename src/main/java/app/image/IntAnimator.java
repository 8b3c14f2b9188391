package app.image;

import android.animation.ValueAnimator;

/**
 * Animates an int from one value to another; listeners read the current value each frame.
 */
public final class IntAnimator extends AnimatorBase {

    public interface IntAnimatorUpdateListener {
        void onAnimationUpdate(IntAnimator animation);
    }

    private IntAnimator(ValueAnimator animator) {
        super(animator);
    }

    public static IntAnimator of(int from, int to) {
        return new IntAnimator(ValueAnimator.ofInt(from, to));
    }

    public void addUpdateListener(final IntAnimatorUpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Passes this wrapper, not the platform animator, so listeners read the value
                // through getAnimatedValue().
                listener.onAnimationUpdate(IntAnimator.this);
            }
        });
    }

    /**
     * While running, this is an Integer between from and to.
     */
    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }
}
