package core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.calldorado.android.ui.wic.WICController;
import com.calldorado.android.ui.wic.WICLayout;

/**
 * Once the caller overlay is laid out, makes it draggable up and down by its drag handle, and hands
 * every touch on it to the fling detector.
 */
public class WicLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final GestureDetector flingDetector;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final RelativeLayout container;
    private final WICLayout wicLayout;
    private final boolean wicShown;
    private float downRawY;
    private int downY;

    public WicLayoutListener(Context context, GestureDetector flingDetector, WindowManager windowManager,
                             WindowManager.LayoutParams params, RelativeLayout container, WICLayout wicLayout,
                             WICController controller, boolean wicShown, ViewTreeObserver observer) {
        this.flingDetector = flingDetector;
        this.windowManager = windowManager;
        this.params = params;
        this.container = container;
        this.wicLayout = wicLayout;
        this.wicShown = wicShown;
    }

    @Override
    public void onGlobalLayout() {
        // Removed on the first call, so the touch listeners are attached once and not on every
        // later layout pass.
        wicLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // When the overlay is not shown nothing is attached, and the listener is already gone
        // either way.
        if (!wicShown) {
            return;
        }
        View.OnTouchListener touch = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch, on the overlay or on its handle, feeds the fling detector before
                // the drag logic runs.
                flingDetector.onTouchEvent(event);
                // Touches outside the drag handle are consumed without moving the window.
                if (v != wicLayout.getDragContainer()) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Moves are measured from the finger's screen Y and the window's Y at the
                    // press.
                    downRawY = event.getRawY();
                    downY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && container.getParent() != null) {
                    // New Y is the start Y plus the finger's travel, e.g. window at 120 and press
                    // at 500, finger at 560 gives 180.
                    params.y = downY + (int) (event.getRawY() - downRawY);
                    windowManager.updateViewLayout(container, params);
                }
                return true;
            }
        };
        wicLayout.setOnTouchListener(touch);
        wicLayout.getDragContainer().setOnTouchListener(touch);
    }
}
