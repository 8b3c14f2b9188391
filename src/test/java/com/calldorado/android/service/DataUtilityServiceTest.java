package com.calldorado.android.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calldorado.SdkRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServer;

/**
 * Scraping: a number the directory has no page for ends in the scrape report as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class DataUtilityServiceTest {
    private SdkServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A bare server without SdkRun.start, because the service only needs the directory page.
        server = new SdkServer();
        // Set before the service starts, since the URL template is read from this property.
        // tearDown clears it.
        System.setProperty("calldorado.scrape.url", "http://" + server.host() + "/page?country=%s&prefix=%s&number=%s");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty("calldorado.scrape.url");
    }

    private Intent scrape(String number) throws Exception {
        // Country and prefix are given here as "Denmark" and "45", without a plus sign.
        Intent start = new Intent(app, DataUtilityService.class).putExtra("country", "Denmark").putExtra("prefix", "45")
                .putExtra("number", number);
        Robolectric.buildService(DataUtilityService.class, start).create().startCommand(0, 1);
        final Intent[] report = new Intent[1];
        SdkRun.until(() -> {
            // The last report wins, and the wait ends once any report has arrived.
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if ("com.cdo.rapporting.scrap".equals(sent.getAction())) {
                    report[0] = sent;
                }
            }
            return report[0] != null;
        });
        return report[0];
    }

    @Test
    public void numberWithoutAPageIsReportedAsAnError() throws Exception {
        // Exactly one error, for the one number that has no page.
        assertEquals(1, scrape("+4500000000").getStringArrayListExtra("error").size());
    }
}
