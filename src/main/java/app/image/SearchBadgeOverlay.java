/*
 * Shows a draggable floating search badge in a system overlay window, plus a close target window
 * pinned to the bottom of the screen. show() adds both windows and puts a touch listener on the
 * badge image. A short tap expands or collapses a search bar inside the badge. A drag moves the
 * badge within screen limits and, on release, slides it to the nearer side edge. Releasing over
 * the close target removes both windows and disables the badge in the client config. All state
 * lives in static fields shared by show(), expand(), the collapse paths and removeViews(), and
 * those methods rely on the views, window managers and limits that show() sets up.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calldorado.Calldorado;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.search_dialog.BadgeView;
import com.calldorado.android.search_dialog.CloseView;
import com.calldorado.manual_search.CDOPhoneNumber;

import java.util.Calendar;

/**
 * Class containing variables and functions for the searchBadge.
 */
public class SearchBadgeOverlay {

    /**
     * Overlay root holding the badge image, search container and input; it is non-null while the
     * overlay is on screen, and show() returns early while it is set, so only one badge exists at
     * a time.
     */
    public static View badgeView;
    public static View closeView;
    /**
     * Set true once the badge window is added and false after a successful removal; a failed
     * removal leaves it unchanged.
     */
    public static boolean badgeShown = false;
    static final String TAG = SearchBadgeOverlay.class.getSimpleName();

    static ImageView closeImage;
    static ImageView badgeImage;

    /**
     * True while the search container is visible; expand() only acts when this is false, and each
     * collapse path clears it before animating so a second collapse is skipped.
     */
    static boolean expanded = false;

    /**
     * Drag bounds for the badge window's x and y, computed in show() relative to half the screen
     * size, so the two x limits are mirror images around zero; ACTION_MOVE clamps to them and the
     * edge slide stops at them.
     */
    static int leftLimitX;
    static int rightLimitX;
    static int topLimitY;
    static int bottomLimitY;

    /**
     * The badge's window manager and its current layout parameters; the params object is replaced
     * on every expand and collapse, and its x and y are changed directly while dragging and
     * sliding.
     */
    static WindowManager badgeWindowManager;
    static WindowManager.LayoutParams badgeLayoutParams;
    private static WindowManager closeWindowManager;
    private static WindowManager.LayoutParams closeLayoutParams;
    static FrameLayout badgeContainer;

    /**
     * Pixels moved by the next frame of an edge slide; it is reset to 1dp when a slide starts and
     * doubles each frame, so the badge accelerates toward the edge.
     */
    static int slideStep;
    /**
     * Set on ACTION_UP when the finger is released over the close target; the slide runnables
     * check it so a removed badge is not animated.
     */
    static boolean overCloseView = false;
    /**
     * Fade bookkeeping for dragging over the close target: fadeInProgress is true while an alpha
     * animation runs, fadedIn records whether the badge is inside the target, and fadeInReady is
     * cleared on entry so repeated moves inside the target do not restart the fade.
     */
    static boolean fadeInProgress = false;
    static boolean fadedIn = false;
    static boolean fadeInReady = true;

    /**
     * Tests raw screen coordinates against a box centred horizontally at the bottom of the screen,
     * CloseView.HEIGHT tall and CloseView.WIDTH wide. For example, on a 1080-pixel-wide screen
     * with a close view 200 pixels wide, x must lie between 440 and 640 inclusive. It reads
     * DisplayInfo.displayMetrics, which show() fills in, so it must not run before show().
     */
    static boolean isOverCloseView(float rawX, float rawY) {
        if (rawY >= DisplayInfo.displayMetrics.heightPixels - CloseView.HEIGHT
                && rawX >= (DisplayInfo.displayMetrics.widthPixels / 2) - CloseView.WIDTH / 2
                && rawX <= (DisplayInfo.displayMetrics.widthPixels / 2) + CloseView.WIDTH / 2) {
            return true;
        } else return false;
    }

    /**
     * Rebuilds badgeLayoutParams at the given width and position. The collapsed form uses
     * FLAG_NOT_FOCUSABLE, so the window never takes key input and touches outside it reach the
     * apps behind. The expanded form uses FLAG_NOT_TOUCH_MODAL instead, which lets the window take
     * focus so the search field can receive typing.
     */
    static void createBadgeLayoutParams(boolean isInitial, int width, int x, int y){

        if(isInitial) {
            badgeLayoutParams = new WindowManager.LayoutParams(
                    width,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    x,
                    y,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
        }

        else{
            badgeLayoutParams = new WindowManager.LayoutParams(
                    width,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    x,
                    y,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);
        }
    }

    /**
     * Timer for the auto-collapse after expand(); it is kept so a new expand or removeViews() can
     * cancel the pending collapse.
     */
    private static Handler hideHandler;
    private static Runnable hideRunnable;

    /**
     * Creates and adds both overlay windows, computes drag limits, restores or initialises the
     * saved position, and attaches the badge touch handling. On the very first show it also
     * expands the search bar straight away.
     */
    public static void show(final Activity activity) {
        // A non-null badgeView means the overlay is already up, so repeated calls do nothing until
        // removeViews() clears it.
        if (badgeView != null) {
            return;
        }

        // Without permission to draw over other apps, addView with TYPE_PHONE would fail, so the
        // method returns before touching any state.
        if (!PermissionUtil.canDrawOverlays(activity)) {
            return;
        }

        // Fills the shared display info that isOverCloseView() and the touch handler read for
        // screen size.
        DisplayInfo.windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayInfo.displayMetrics = activity.getResources().getDisplayMetrics();
        DisplayInfo.display = DisplayInfo.windowManager.getDefaultDisplay();

        badgeShown = true;

        badgeView = new BadgeView(activity);
        ((BadgeView)badgeView).setDoneKey(new BadgeView.DoneKey(){
            @Override
            public void onDone() {
                // The done key runs the search first, because searchFromInput() reads and clears
                // the text in the input field before the bar is collapsed.
                searchFromInput(activity);

                final ClientConfig config = ConfigManager.getInstance(activity).getClientConfig();
                config.setSearchBarExpanded(false);
                // Hide expanded searchbar
                if(expanded) {
                    expanded = false;

                    // Collapse animation: x scales from 1 to 0, pivoted on the container's right
                    // edge and vertical centre, so the bar shrinks toward the right over 300 ms.
                    ScaleAnimation scaleAnimation
                            = new ScaleAnimation(1f, 0f, 1f,1f,
                            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(300);
                    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {}

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Once the collapse animation ends, the badge window is removed and
                            // re-added with collapsed, non-focusable params at the saved position,
                            // rather than just updated in place.
                            badgeContainer.setVisibility(View.GONE);

                            if (badgeView != null) {
                                try {
                                    badgeWindowManager.removeViewImmediate(badgeView);
                                    badgeShown = false;
                                } catch (IllegalArgumentException e) {
                                    AppLog.logErrorWithException(TAG, "IllegalArgumentException", e);
                                } catch (Exception e) {
                                    AppLog.logErrorWithException(TAG, "Exception", e);
                                }
                            }

                            createBadgeLayoutParams(true, WindowManager.LayoutParams.WRAP_CONTENT, config.getSearchBadgeX(), config.getSearchBadgeY());
                            badgeWindowManager.addView(badgeView, badgeLayoutParams);

                            badgeShown = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {}
                    });

                    badgeContainer.startAnimation(scaleAnimation);

                } // expanded
            }
        });

        // The close target's image (id 1004) gets a scale-in animation on each drag start, and the
        // badge's image (1001) and search container (1002) are found next. The container starts
        // hidden so the badge first appears collapsed.
        closeImage = (ImageView)(closeView = new CloseView(activity)).findViewById(1004);

        badgeImage = (ImageView)badgeView.findViewById(1001);
        badgeContainer = (FrameLayout)badgeView.findViewById(1002);
        badgeContainer.setVisibility(View.GONE);

        // Worked example: on a 1080x1920 screen with a 100x100 badge, x is clamped to -490..490
        // and y to -860..860.
        rightLimitX = DisplayInfo.displayMetrics.widthPixels / 2 - badgeView.getWidth() / 2;
        leftLimitX = (DisplayInfo.displayMetrics.widthPixels / 2) - DisplayInfo.displayMetrics.widthPixels + badgeView.getWidth() / 2;
        topLimitY = (DisplayInfo.displayMetrics.heightPixels / 2) - DisplayInfo.displayMetrics.heightPixels + badgeView.getHeight();
        bottomLimitY = (DisplayInfo.displayMetrics.heightPixels / 2) - badgeView.getHeight();

        final ClientConfig config = ConfigManager.getInstance(activity).getClientConfig();

        // On first show the badge is placed at the right limit and 100dp below the top limit.
        // Later shows reuse the position saved in the config.
        if(config.isSearchBadgeFirstShow()) {
            config.setSearchBadgeX(rightLimitX);
            config.setSearchBadgeY(topLimitY + (activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics())) : 0));
        }

        // The close window uses BOTTOM gravity with default x and y, so it sits centred along the
        // bottom edge; this matches the box isOverCloseView() tests.
        closeWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        closeLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        closeLayoutParams.gravity = Gravity.BOTTOM;

        closeWindowManager.addView(closeView, closeLayoutParams);
        closeWindowManager.updateViewLayout(closeView, closeLayoutParams);

        // The close target stays hidden until a drag starts, on ACTION_DOWN.
        closeView.setVisibility(View.GONE);

        badgeWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // The badge is added collapsed, WRAP_CONTENT wide and not focusable, at the saved x and y.
        createBadgeLayoutParams(true, WindowManager.LayoutParams.WRAP_CONTENT, config.getSearchBadgeX(), config.getSearchBadgeY());
        badgeWindowManager.addView(badgeView, badgeLayoutParams);

        final float densityInPixels = (activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics())) : 0);
        // Margin used when the badge snaps onto the close view
        final int snapMargin = (activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources().getDisplayMetrics())) : 0);

        // The listener's fields hold the drag origin. ACTION_MOVE places the badge at the window
        // position captured on ACTION_DOWN plus the finger's raw displacement since then. The down
        // time lets ACTION_UP tell a tap from a drag.
        badgeImage.setOnTouchListener(new View.OnTouchListener() {

            private int viewStartX;
            private int viewStartY;
            private float touchDownX;
            private float touchDownY;
            private long touchDownTime;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean pass = true;

                final int action = motionEvent.getAction();
                switch (action) {

                    case MotionEvent.ACTION_DOWN:
                        // The start x is taken from the side the badge was last snapped to, not
                        // from the current params. With a 1080-pixel screen and a 120-pixel image,
                        // the start x is 480 on the right side or -480 on the left.
                        if (config.isSearchBadgeOnLeft()) {
                            viewStartX = -DisplayInfo.displayMetrics.widthPixels / 2 + badgeImage.getWidth() / 2;
                        } else {
                            viewStartX = DisplayInfo.displayMetrics.widthPixels / 2 - badgeImage.getWidth() / 2;
                        }

                        viewStartY = badgeLayoutParams.y;
                        touchDownX = motionEvent.getRawX();
                        touchDownY = motionEvent.getRawY();
                        touchDownTime = Calendar.getInstance().getTimeInMillis();

                        // The close target only appears while the bar is collapsed; it grows from
                        // nothing, pivoted at its bottom centre, over 300 ms.
                        if (!expanded) {
                            closeView.setVisibility(View.VISIBLE);

                            ScaleAnimation scaleAnimation
                                    = new ScaleAnimation(0f, 1f, 0f,1f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
                            scaleAnimation.setDuration(300);
                            closeImage.startAnimation(scaleAnimation);
                        } else {
                            if (closeView != null) {
                                closeView.setVisibility(View.GONE);
                            }
                        }

                        pass = true;
                        break;
                    case MotionEvent.ACTION_UP:

                        // The y position is saved on every release, tap or drag, because edge
                        // snapping only ever changes x.
                        config.setSearchBadgeY(badgeLayoutParams.y);

                        final long upTouchTime = Calendar.getInstance().getTimeInMillis() - touchDownTime;
                        boolean clickEvent;

                        // A release within 200 ms of the press counts as a tap whatever the finger
                        // travelled. A tap while expanded runs the search and collapses; a tap
                        // while collapsed expands.
                        if (upTouchTime < 200) {
                            clickEvent = true;
                            pass = true;

                            if (expanded) {
                                searchFromInput(activity);

                                final ClientConfig config2 = ConfigManager.getInstance(activity).getClientConfig();
                                config2.setSearchBarExpanded(false);
                                // Hide expanded searchbar
                                if(expanded) {
                                    expanded = false;

                                    ScaleAnimation scaleAnimation
                                            = new ScaleAnimation(1f, 0f, 1f,1f,
                                            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
                                    scaleAnimation.setDuration(300);
                                    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                                    scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {}

                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            badgeContainer.setVisibility(View.GONE);

                                            if (badgeView != null) {
                                                try {
                                                    badgeWindowManager.removeViewImmediate(badgeView);
                                                    badgeShown = false;
                                                } catch (IllegalArgumentException e) {
                                                    AppLog.logErrorWithException(TAG, "IllegalArgumentException", e);
                                                } catch (Exception e) {
                                                    AppLog.logErrorWithException(TAG, "Exception", e);
                                                }
                                            }

                                            createBadgeLayoutParams(true, WindowManager.LayoutParams.WRAP_CONTENT, config2.getSearchBadgeX(), config2.getSearchBadgeY());
                                            badgeWindowManager.addView(badgeView, badgeLayoutParams);

                                            badgeShown = true;
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {}
                                    });

                                    badgeContainer.startAnimation(scaleAnimation);

                                } // expanded
                            } else {
                                // Show expanded searchbar
                                expand(activity);
                            }
                        } else {
                            clickEvent = false;
                        }

                        // Releasing inside the close box while collapsed removes both windows,
                        // disables the badge, and re-arms first-show so the next show() starts
                        // from the default position and expanded.
                        if (!expanded) {
                            if (isOverCloseView(motionEvent.getRawX(), motionEvent.getRawY())) {
                                overCloseView = true;

                                removeViews();

                                final ClientConfig config3 = ConfigManager.getInstance(activity).getClientConfig();
                                config3.setSearchBadgeEnabled(false);
                                config3.setSearchBadgeFirstShow(true);
                            } else {
                                overCloseView = false;
                            }

                            if (closeView != null) {
                                closeView.setVisibility(View.VISIBLE);
                            }
                        }

                        // The close target is hidden on every release, so it is only visible for
                        // the duration of a drag.
                        if (closeView != null) {
                            closeView.setVisibility(View.GONE);
                        }

                        // Only drags snap. The badge goes to the side of the screen where the
                        // finger was lifted: a raw x below half the width snaps left, otherwise
                        // right.
                        if (!clickEvent) {

                            final int screenHalf = DisplayInfo.displayMetrics.widthPixels / 2;
                            if (screenHalf > (int)motionEvent.getRawX()) {
                                AppLog.logDebug(TAG, "ACTION UP - RUN LEFT");
                                config.setSearchBadgeOnLeft(true);

                                if (badgeView != null && badgeImage != null && !overCloseView) {
                                    AppLog.logDebug(TAG, "Animating to left edge " + true + ", searchBadgeWMParams.x=" + badgeLayoutParams.x);

                                    // The Handler is created on the touch-event thread, so each
                                    // slide frame runs there too. Frames are posted every 16 ms,
                                    // about one frame at 60 Hz.
                                    final Handler leftSlider = new Handler();
                                    final Runnable leftSlidingRunnable;
                                    slideStep = activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics())) : 0;

                                    final ClientConfig config4 = ConfigManager.getInstance(activity).getClientConfig();
                                    leftSlidingRunnable = new Runnable() {
                                        @Override
                                        public void run() {

                                            // Each frame moves by slideStep and then doubles it.
                                            // At 2 px per dp the moves are 2, 4, 8, 16 px, about
                                            // 30 px after four frames. The slide stops once x
                                            // passes the limit, without clamping back, or when the
                                            // badge was dropped on the close target. The x where
                                            // it stopped is then saved.
                                            if (badgeLayoutParams.x > leftLimitX && !overCloseView) {
                                                badgeLayoutParams.x -= slideStep;
                                                slideStep *= 2;

                                                badgeWindowManager.updateViewLayout(badgeView, badgeLayoutParams);
                                                leftSlider.postDelayed(this, 16);
                                            } else {
                                                config4.setSearchBadgeX(badgeLayoutParams.x);
                                                slideStep = activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                                                        TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics())) : 0;
                                            }
                                        }
                                    };

                                    leftSlider.postDelayed(leftSlidingRunnable, 16);
                                }
                            } else {   // ACTION_UP ≥
                                AppLog.logDebug(TAG, "ACTION UP - RUN RIGHT");
                                config.setSearchBadgeOnLeft(false);

                                if (badgeView != null && badgeImage != null && !overCloseView) {
                                    AppLog.logDebug(TAG, "Animating to left edge " + false + ", searchBadgeWMParams.x=" + badgeLayoutParams.x);

                                    final Handler rightSlider = new Handler();
                                    final Runnable rightSlidingRunnable;
                                    slideStep = activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP, 1, activity.getResources().getDisplayMetrics())) : 0;

                                    final ClientConfig config4 = ConfigManager.getInstance(activity).getClientConfig();
                                    rightSlidingRunnable = new Runnable() {
                                        @Override
                                        public void run() {

                                            // Mirror of the left slide: x grows by a doubling step
                                            // until it reaches or passes rightLimitX, then the
                                            // final x is saved.
                                            if (badgeLayoutParams.x < rightLimitX && !overCloseView) {
                                                badgeLayoutParams.x += slideStep;
                                                slideStep *= 2;

                                                badgeWindowManager.updateViewLayout(badgeView, badgeLayoutParams);
                                                rightSlider.postDelayed(this, 16);
                                            } else {
                                                config4.setSearchBadgeX(badgeLayoutParams.x);
                                                slideStep = activity != null ? (int) Math.ceil(TypedValue.applyDimension(
                                                        TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics())) : 0;
                                            }
                                        }
                                    };

                                    rightSlider.postDelayed(rightSlidingRunnable, 16);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Clamping happens before the close-box test, so a snap onto the close
                        // target below overrides the clamped position.
                        badgeLayoutParams.x = viewStartX + (int) (motionEvent.getRawX() - touchDownX);
                        badgeLayoutParams.y = viewStartY + (int) (motionEvent.getRawY() - touchDownY);

                        if (badgeLayoutParams.x > rightLimitX) {
                            badgeLayoutParams.x = rightLimitX;
                        } else if (badgeLayoutParams.x < leftLimitX) {
                            badgeLayoutParams.x = leftLimitX;
                        }

                        if (badgeLayoutParams.y < topLimitY) {
                            badgeLayoutParams.y = topLimitY;
                        } else if (badgeLayoutParams.y > bottomLimitY) {
                            badgeLayoutParams.y = bottomLimitY;
                        }

                        // Fade only when the badge enters or leaves the close view
                        boolean fadeChanged = false;
                        // Over the close box the badge is pinned to the bottom of the screen,
                        // snapMargin from the bottom and with x set to snapMargin, whatever the
                        // finger's exact position. fadedIn is set on every such move, but
                        // fadeChanged is only raised on the first move inside.
                        if (isOverCloseView
                                (motionEvent.getRawX(), motionEvent.getRawY())) {
                            badgeLayoutParams.y = DisplayInfo.displayMetrics.heightPixels - (badgeImage.getHeight() + snapMargin);
                            badgeLayoutParams.x = snapMargin;
                            fadedIn = true;
                            if (fadeInReady) {
                                fadeInReady = false;
                                fadeChanged = true;
                            }
                        } else {
                            // Leaving the box re-arms fadeInReady, and a fade back is only
                            // requested if the badge had been faded, so each enter and each leave
                            // produces at most one fade request.
                            fadeInReady = true;
                            if (fadedIn) {
                                fadedIn = false;
                                fadeChanged = true;
                            }
                        }

                        if (fadeChanged) {
                            final boolean shouldFade = fadedIn;

                            AppLog.logDebug(TAG, "Should fade: " + shouldFade + ", fadingAnimationInProgress=" + fadeInProgress);

                            // A fade request that arrives while another fade is still running is
                            // dropped. setFillAfter keeps the badge at 0.6 or 1 alpha after the
                            // 300 ms animation ends.
                            if (badgeImage != null && !fadeInProgress) {
                                final Animation alphaAnimation;
                                if (shouldFade) {
                                    alphaAnimation = new AlphaAnimation(1f, 0.6f);
                                } else {
                                    alphaAnimation = new AlphaAnimation(0.6f, 1f);
                                }
                                alphaAnimation.setDuration(300);
                                alphaAnimation.setFillAfter(true);
                                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        fadeInProgress = true;
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        fadeInProgress = false;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {}
                                });
                                badgeImage.startAnimation(alphaAnimation);
                            }
                        }

                        // Applies the clamped or snapped position to the badge window on every
                        // move event.
                        badgeWindowManager.updateViewLayout(badgeView, badgeLayoutParams);
                        pass = true;
                        break;
                    // Other actions, such as ACTION_CANCEL, report the event as not consumed.
                    default:
                        pass = false;
                }

                return pass;
            }
        });

        // First-show is cleared here, after the listener is attached, and the bar opens once so
        // the user sees the search field.
        if (config.isSearchBadgeFirstShow()) {
            config.setSearchBadgeFirstShow(false);
            expand(activity);
        }
    }

    /**
     * Runs a search with whatever was typed in the badge's input field (id 1003). Empty text
     * starts no search. Non-empty text is wrapped as a phone number, passed to Calldorado.search
     * with the activity, and then cleared. The keyboard is hidden in both cases.
     */
    public static void searchFromInput(Activity activity) {
        final EditText editText = (EditText)badgeView.findViewById(1003);

        // The touch listener returns false, so it consumes nothing and the field's own touch
        // handling still runs.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
            Calldorado.search(activity, new CDOPhoneNumber(editText.getText()
                    .toString()));
            editText.setText("");
        }
        AppUtils.hideKeyboard(activity, editText);
    }

    /**
     * Opens the search container only when it is collapsed and show() has set badgeContainer. It
     * switches the badge window to full width with focusable params at the saved position, then
     * scales the container's x from 0 to 1, pivoted on its right edge, so the bar grows leftward.
     */
    public static void expand(final Activity activity) {
        if(expanded == false && badgeContainer != null) {
            final ClientConfig config = ConfigManager.getInstance(activity).getClientConfig();

            expanded = true;
            badgeContainer.setVisibility(View.VISIBLE);

            createBadgeLayoutParams(false, WindowManager.LayoutParams.MATCH_PARENT, config.getSearchBadgeX(), config.getSearchBadgeY());
            badgeWindowManager.updateViewLayout(badgeView, badgeLayoutParams);

            ScaleAnimation scaleAnimation
                    = new ScaleAnimation(0f, 1f, 1f,1f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            badgeContainer.startAnimation(scaleAnimation);

            // Each expand restarts the 3-second auto-collapse timer.
            scheduleAutoCollapse(activity, config);
        }
    }

    /**
     * Cancels any pending collapse and schedules a new one after 3000 ms. The collapse is skipped
     * entirely if the config reports the search bar in use when the timer fires. There is no
     * retry; the next expand() schedules again.
     */
    private static void scheduleAutoCollapse(final Activity activity, final ClientConfig config) {
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }

        hideRunnable = new Runnable() {
            @Override
            public void run() {
                if (!config.isSearchBarInUse()) {
                    // Inside the run, the fresh config from ConfigManager replaces the parameter;
                    // only the in-use check above reads the parameter passed in.
                    final ClientConfig config = ConfigManager.getInstance(activity).getClientConfig();
                    config.setSearchBarExpanded(false);
                    // Hide expanded searchbar
                    if (expanded) {
                        expanded = false;

                        ScaleAnimation scaleAnimation
                                = new ScaleAnimation(1f, 0f, 1f, 1f,
                                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(300);
                        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                badgeContainer.setVisibility(View.GONE);

                                if (badgeView != null) {
                                    try {
                                        badgeWindowManager.removeViewImmediate(badgeView);
                                        badgeShown = false;
                                    } catch (IllegalArgumentException e) {
                                        AppLog.logErrorWithException(TAG, "IllegalArgumentException", e);
                                    } catch (Exception e) {
                                        AppLog.logErrorWithException(TAG, "Exception", e);
                                    }
                                }

                                createBadgeLayoutParams(true, WindowManager.LayoutParams.WRAP_CONTENT, config.getSearchBadgeX(), config.getSearchBadgeY());
                                badgeWindowManager.addView(badgeView, badgeLayoutParams);

                                badgeShown = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        badgeContainer.startAnimation(scaleAnimation);
                    } // expanded
                } // isSearchBarInUse
            }
        };

        // A new Handler is made per schedule on the calling thread, and it is stored with its
        // runnable so removeViews() and later schedules can cancel it.
        hideHandler = new Handler();
        hideHandler.postDelayed(hideRunnable, 3000L);
    }

    /**
     * Tears down both overlay windows and resets the shared state so show() can build a fresh
     * badge. Removal failures, such as a view that was never attached, are logged and do not stop
     * the rest of the teardown.
     */
    static void removeViews() {
        if (badgeView != null) {
            try {
                badgeWindowManager.removeViewImmediate(badgeView);
                badgeShown = false;
            } catch (IllegalArgumentException e) {
                AppLog.logErrorWithException(TAG, "IllegalArgumentException", e);
            } catch (Exception e) {
                AppLog.logErrorWithException(TAG, "Exception", e);
            }
        }

        if (closeView != null) {
            try {
                closeWindowManager.removeViewImmediate(closeView);
            } catch (IllegalArgumentException e) {
                AppLog.logErrorWithException(TAG, "IllegalArgumentException", e);
            } catch (Exception e) {
                AppLog.logErrorWithException(TAG, "Exception", e);
            }
        }

        // The pending auto-collapse is cancelled so it cannot re-add the badge window after
        // removal.
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        expanded = false;

        // Clearing the views is what lets the next show() get past its already-shown check.
        badgeView = null;
        closeView = null;
    }

    /**
     * Public entry point for removing the overlay; it does the same teardown as releasing the
     * badge over the close target, but leaves the config flags untouched.
     */
    public static void hide() {
        removeViews();
    }
}
