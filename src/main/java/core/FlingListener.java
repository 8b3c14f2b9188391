package core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.calldorado.android.ui.wic.WICLayout;

/**
 * Detects a sideways fling on the caller overlay, which dismisses it.
 */
public class FlingListener implements GestureDetector.OnGestureListener {

    public interface FlingCallback {
        void onFling();
    }

    private final WICLayout wicLayout;
    private final FlingCallback callback;
    private final int minVelocity;

    public FlingListener(Context context, WICLayout wicLayout, FlingCallback callback) {
        this.wicLayout = wicLayout;
        this.callback = callback;
        // Four times the platform's minimum fling speed, scaled to screen density, so only a brisk
        // swipe counts.
        this.minVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // With e1 null, dx stays 0, which never passes the distance test, so no fling is reported.
        float dx = e1 == null ? 0 : e2.getX() - e1.getX();
        // Horizontal speed must beat both the threshold and the vertical speed, and the finger
        // must travel over a quarter of the overlay width, e.g. more than 100 px on a 400 px
        // overlay.
        if (Math.abs(velocityX) > minVelocity && Math.abs(velocityX) > Math.abs(velocityY)
                && Math.abs(dx) > wicLayout.getWidth() / 4f) {
            callback.onFling();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
}
