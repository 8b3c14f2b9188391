package app.image;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Animates a float property of a view (for example "translationY") through the given values.
 */
public final class PropertyAnimator extends AnimatorBase {

    private PropertyAnimator(ObjectAnimator animator) {
        super(animator);
    }

    /**
     * The values are keyframes; a single value animates from the property's current value to it.
     */
    public static PropertyAnimator create(View view, String property, float[] values) {
        return new PropertyAnimator(ObjectAnimator.ofFloat(view, property, values));
    }
}
