package com.talmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.image.ConfigManager;
import app.image.SearchBadgeOverlay;

import com.calldorado.SdkRun;
import com.calldorado.android.search_dialog.BadgeView;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.manual_search.LoadingActivity;
import com.calldorado.permissions.OptInActivity;
import com.talmelia.browser.BrowserActivity;
import com.talmelia.clipboard.ClipboardActivity;
import com.talmelia.cloud.CloudList;
import com.talmelia.contacts.TextShareActivity;
import com.talmelia.files.FilesActivity;
import com.talmelia.images.ImagesFetch;
import com.talmelia.mail.MailAccess;
import com.talmelia.messages.New_Get_Messages;
import com.talmelia.notes.Notepad;
import com.talmelia.pdf.PDFNameList;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class DashBoardScreenTest {

    /** The splash shows its images at half the screen and opens the dashboard after two seconds, which starts the SDK. */
    @Test
    public void splashOpensDashboardAfterTwoSeconds() {
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        int width = splash.getWindowManager().getDefaultDisplay().getWidth();
        // Integer division: a 1080 px wide display gives 540.
        assertEquals(width / 2, splash.findViewById(R.id.circleImage).getLayoutParams().width);
        // Nothing may be started before the delay elapses.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoardScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // setup runs the dashboard through resume, which is where the SDK start happens.
        Robolectric.buildActivity(DashBoardScreen.class, next).setup();
        // The dashboard starts the caller-ID SDK, whose first step is its opt-in screen.
        Intent optIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OptInActivity.class.getName(), optIn.getComponent().getClassName());
    }

    /** Each of the ten tiles opens its screen. */
    @Test
    public void eachTileOpensItsScreen() {
        // Tiles and screens pair by index, so both arrays must keep the same length and order.
        int[] tiles = { R.id.pdfImg, R.id.browserImg, R.id.ImageImg, R.id.clipBoardImag, R.id.filesImg,
                R.id.cloudServiceImg, R.id.messageImag, R.id.mailImg, R.id.contactImg, R.id.relFour };
        Class<?>[] screens = { PDFNameList.class, BrowserActivity.class, ImagesFetch.class, ClipboardActivity.class,
                FilesActivity.class, CloudList.class, New_Get_Messages.class, MailAccess.class,
                TextShareActivity.class, Notepad.class };
        for (int i = 0; i < tiles.length; i++) {
            // A new dashboard per tile, with its queue cleared, means each click is checked
            // against nothing but its own start.
            DashBoardScreen dashboard = Robolectric.setupActivity(DashBoardScreen.class);
            shadowOf(dashboard).clearNextStartedActivities();
            dashboard.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The menu opens the SDK settings and the terms page. */
    @Test
    public void menuOpensSettingsAndTerms() {
        DashBoardScreen dashboard = Robolectric.setupActivity(DashBoardScreen.class);
        ShadowActivity shadow = shadowOf(dashboard);
        shadow.clearNextStartedActivities();
        assertTrue(shadow.clickMenuItem(R.id.action_settings1));
        Intent settings = shadow.getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The flags are compared for equality, so an extra or missing flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, settings.getFlags());

        assertTrue(shadow.clickMenuItem(R.id.action_settings2));
        Intent terms = shadow.getNextStartedActivity();
        // The terms page is opened as a browsable VIEW intent, and its exact address is compared
        // below.
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertTrue(terms.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("http://ciamedia.com/general-terms-conditions/", terms.getDataString());
    }

    /** From the app: the dashboard shows the SDK's search badge once the server turns it on; a number typed into it is searched. */
    @Test
    public void dashboardShowsTheSearchBadgeWhoseNumberIsSearched() throws Exception {
        // This is the only test here that needs the server, so it starts and stops it itself.
        SdkServer server = SdkRun.start();
        SdkRun.nameNetworks(RuntimeEnvironment.getApplication());
        ShadowSettings.setCanDrawOverlays(true);
        // The flag is set before the dashboard is created, so the badge is shown during its setup.
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).getClientConfig().setSearchBadgeMethodsEnabled(true);
        DashBoardScreen dashboard = Robolectric.setupActivity(DashBoardScreen.class);
        shadowOf(dashboard).clearNextStartedActivities();
        // badgeView is set only while the badge is shown.
        EditText field = SearchBadgeOverlay.badgeView.findViewById(BadgeView.ID_SEARCH_ET);
        field.setText("+4512345678");
        // The DONE action submits the typed number.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(LoadingActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        SdkRun.until(() -> server.requests.stream().anyMatch(request -> "search".equals(request.optString("path"))));
        // hide() clears the static overlay, so no later test finds a badge.
        SearchBadgeOverlay.hide();
        SdkRun.stop(server);
    }
}
