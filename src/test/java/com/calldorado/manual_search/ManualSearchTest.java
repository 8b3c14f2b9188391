package com.calldorado.manual_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.image.CalldoradoManager;
import app.image.ConfigManager;
import app.image.SearchBadgeOverlay;

import com.calldorado.Calldorado;
import com.calldorado.SdkRun;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.search_dialog.BadgeView;
import com.calldorado.android.ui.CallerIdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkServer;

/**
 * A manual search goes through LoadingActivity and the server stand-in to the after-call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualSearchTest {
    private SdkServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = SdkRun.start();
        app = RuntimeEnvironment.getApplication();
        SdkRun.nameNetworks(app);
    }

    @After
    public void tearDown() {
        SdkRun.stop(server);
    }

    @Test
    public void aNumberInTheDirectoryEndsOnTheAfterCallScreenWithItsName() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // search shows nothing itself. It starts LoadingActivity from the host, and the test
        // builds that activity from the captured intent.
        Calldorado.search(host, new CDOPhoneNumber("+4512345678"));
        Intent loading = shadowOf(host).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        final LoadingActivity loadingActivity = Robolectric.buildActivity(LoadingActivity.class, loading).setup().get();

        // LoadingActivity finishes only once the search reply is in, so this polls instead of
        // idling once.
        SdkRun.until(() -> loadingActivity.isFinishing());
        // The result screen is started through the application, not the host, so it is read from
        // the application's shadow.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(CallerIdActivity.class.getName(), result.getComponent().getClassName());
        CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class, result).setup().get();
        ArrayList<View> name = new ArrayList<>();
        // This is the directory name for this number; finding it shows the reply reached the
        // screen.
        screen.getWindow().getDecorView().findViewsWithText(name, "Jens Hansen", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(name.isEmpty());
        assertTrue(server.requests.stream().anyMatch(request -> "search".equals(request.optString("path"))));
    }

    @Test
    public void anInvalidNumberFailsWithItsCode() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> failures = new ArrayList<>();
        // The '<' fails the number check.
        CalldoradoManager.searchNumber(host, new CDOPhoneNumber("12<34"), new CDOSearchProcessListener() {
            @Override
            public void onSearchSent() {
            }

            @Override
            public void onSearchSuccess() {
            }

            @Override
            public void onSearchFailed(String errorCode) {
                failures.add(errorCode);
            }
        });
        // These checks run right after the call without idling or waiting. The failure is
        // therefore reported synchronously, and no request is sent.
        assertEquals(1, failures.size());
        assertEquals(ErrorCodes.ERROR_PHONENUMBER_CONTAINS_ILLEGAL_CHARS, failures.get(0));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void droppingTheBadgeOnTheCloseViewTurnsItOff() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Overlay drawing must be allowed before the badge is shown.
        ShadowSettings.setCanDrawOverlays(true);
        ClientConfig config = ConfigManager.getInstance(host).getClientConfig();
        config.setSearchBadgeMethodsEnabled(true);
        // With the badge methods enabled, this call sets the static SearchBadgeOverlay.badgeView
        // used below.
        CalldoradoManager.refreshSearchBadge(host);
        View badge = SearchBadgeOverlay.badgeView.findViewById(BadgeView.ID_BADGE);
        DisplayMetrics screen = host.getResources().getDisplayMetrics();

        // The first show opens the search bar: a tap folds it, then a drag drops the badge on the close view.
        long down = SystemClock.uptimeMillis();
        // All events share one downTime. The press is 10 px from the right edge at y 300.
        badge.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, screen.widthPixels - 10, 300, 0));
        badge.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, screen.widthPixels - 10, 300, 0));
        // Work the tap posted, which folds the bar, runs here before the drag begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        badge.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, screen.widthPixels - 10, 300, 0));
        // Both the real clock and the event time advance 250 ms, so the press counts as a drag
        // whichever one the badge measures.
        Thread.sleep(250); // longer than a tap
        // The drop point is the horizontal centre, 5 px above the bottom edge, where the close
        // view is expected.
        badge.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP,
                screen.widthPixels / 2f, screen.heightPixels - 5, 0));

        assertFalse(config.isSearchBadgeEnabled());
        // Dropping it there removes the overlay and clears the static reference, not just the
        // stored flag.
        assertTrue(SearchBadgeOverlay.badgeView == null);
    }
}
