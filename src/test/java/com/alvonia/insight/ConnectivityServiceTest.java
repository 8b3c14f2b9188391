package com.alvonia.insight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alvonia.insight.service.ConnectivityService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.image.EncodedConfigBlob;
import servers.insight.GeoIpServer;
import servers.insight.NtpServer;
import servers.insight.ShadowSSLCertificateSocketFactory;
import servers.insight.TlsTestHost;
import servers.insight.UploadServer;

/**
 * The connectivity test against the stand-in test host (TLS on 443 for the configured host name, which
 * the hosts file points at 127.0.0.1), with the ISP lookup, the ICMP follow-up and the upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSSLCertificateSocketFactory.class)
public class ConnectivityServiceTest {
	/**
	 * Only the length is checked: it sets the expected body byte count.
	 */
	private static final byte[] FAVICON = new byte[5000];
	private static TlsTestHost testHost;
	private static GeoIpServer geoIp;
	private static UploadServer upload;
	private static NtpServer ntp;

	@BeforeClass
	public static void startServers() throws Exception {
		// Serves only /favicon.ico under the given certificate; other paths are missing, which the
		// 404 test relies on.
		testHost = new TlsTestHost(443, Paths.get("stubs/servers/insight-test-host.pem"), Collections.singletonMap("/favicon.ico", FAVICON));
		// Every address starting with 127. maps to this record; the third field is the name
		// IspInfo reports.
		geoIp = new GeoIpServer(Collections.singletonMap("127.", new String[]{"AS64500", "Loopback Net", "Loopback ISP", "Loopback ISP Ltd"}));
		upload = new UploadServer();
		// Port 0 takes a free port; the SDK learns it through the property below.
		ntp = new NtpServer(0);
		// Set before any test so the SDK sends lookups, uploads and time queries to the local
		// servers.
		System.setProperty("insight.GEOIP_URL", geoIp.url());
		System.setProperty("insight.UPLOAD_URL", upload.url());
		System.setProperty("insight.ntp.port", String.valueOf(ntp.port()));
	}

	@AfterClass
	public static void stopServers() throws Exception {
		testHost.close();
		geoIp.close();
		upload.close();
		ntp.close();
		System.clearProperty("insight.GEOIP_URL");
		System.clearProperty("insight.UPLOAD_URL");
		System.clearProperty("insight.ntp.port");
	}

	@After
	public void tearDown() {
		System.clearProperty("insight.CONNECTIVITY_TEST_FILENAME");
		// Unhooks the listener so a later run cannot set a finished test's flag.
		InsightCore.setOnConnectivityTestListener(null);
	}

	/** Starts the SDK on Wi-Fi, switches the connectivity test on and runs it; returns the stored CT result. */
	private JsonObject runTest(boolean[] finished) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports a connected Wi-Fi network before init, so the SDK sees one.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		InsightCore.init(app, EncodedConfigBlob.getEncodedData());
		InsightCore.setOnConnectivityTestListener(new InsightCore.OnConnectivityTestListener() {
			public void onConnectivityTestStarted() { }
			public void onConnectivityTestFinished(boolean success) { finished[0] = true; }
		});
		InsightCore.setConnectivityTestEnabled(true);

		// Enabling the test starts ConnectivityService; it is taken from the started-service queue
		// and run by hand below.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ConnectivityService.class.getName(), started.getComponent().getClassName());
		// A test runs once 0.8 of the interval has passed since the last one, or since boot.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
		Robolectric.buildService(ConnectivityService.class, started).create().startCommand(0, 1);
		// The test runs on other threads, so the looper is idled in real time until the listener
		// reports the finish.
		idleUntil(finished);

		List<JsonObject> tests = new ArrayList<>();
		for (String json : InsightCore.getDatabaseHelper().getResults(10).values()) {
			JsonObject result = JsonParser.parseString(json).getAsJsonObject();
			// Only connectivity results (CT) count; other stored types are ignored.
			if (result.get("FileType").getAsString().equals("CT"))
				tests.add(result);
		}
		assertEquals(1, tests.size());
		return tests.get(0);
	}

	private static void idleUntil(boolean[] done) throws InterruptedException {
		// At most 600 rounds of 100 ms, about a minute, each advancing the main looper and letting
		// worker threads run.
		for (int i = 0; i < 600 && !done[0]; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		assertTrue("timed out", done[0]);
	}

	@Test
	public void testSucceedsAgainstTestHostAndIsUploaded() throws Exception {
		JsonObject result = runTest(new boolean[1]);

		// Expected counts come from the host's own header, e.g. a header of h bytes gives
		// HeaderBytesRead h and BytesRead h + 5000.
		int header = TlsTestHost.header("200 OK", FAVICON.length).length();
		assertTrue(result.get("Success").getAsBoolean());
		assertEquals(200, result.get("HTTPStatus").getAsInt());
		assertEquals("127.0.0.1", result.get("ServerIp").getAsString());
		assertEquals(header, result.get("HeaderBytesRead").getAsLong());
		assertEquals(header + FAVICON.length, result.get("BytesRead").getAsLong());
		assertEquals("SSLOwnTs", result.get("TestType").getAsString());
		assertEquals("Loopback ISP", result.getAsJsonObject("IspInfo").get("IspName").getAsString());

		// The ICMP follow-up to the server address ends the run, and the upload sends the stored results.
		boolean[] uploaded = new boolean[1];
		for (int i = 0; i < 600 && !uploaded[0]; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
			// Polls until an uploaded body holds an LTR result; the CT status is then checked in
			// the same bodies.
			uploaded[0] = upload.received.stream().anyMatch(body -> body.contains("\"FileType\":\"LTR\""));
		}
		assertTrue(upload.received.toString(), uploaded[0]);
		assertTrue(upload.received.toString().contains("\"HTTPStatus\":200"));
	}

	@Test
	public void testFailsOnNon200Answer() throws Exception {
		// Points the test at a path the host does not serve, so it answers 404.
		System.setProperty("insight.CONNECTIVITY_TEST_FILENAME", "/missing.ico");
		// Upload count before the run; a failed test must add no upload.
		int received = upload.received.size();

		JsonObject result = runTest(new boolean[1]);

		assertFalse(result.get("Success").getAsBoolean());
		assertEquals(404, result.get("HTTPStatus").getAsInt());
		assertTrue(result.get("ErrorReason").getAsString().contains("404"));
		assertEquals(received, upload.received.size());
	}
}
