package core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades a view out, then reports that it is hidden.
 */
public final class ViewHider {

    public interface HideCallback {
        void onHidden();
    }

    public static void hide(final View view, final HideCallback callback) {
        // Only when the 250 ms fade ends is the view set GONE and the callback run, so callers
        // must wait for onHidden.
        view.animate().alpha(0f).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                callback.onHidden();
            }
        });
    }
}
