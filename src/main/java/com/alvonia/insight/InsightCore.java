package com.alvonia.insight;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alvonia.insight.controller.RadioController;
import com.alvonia.insight.controller.WifiController;
import com.alvonia.insight.database.DatabaseHelper;
import com.alvonia.insight.database.StatsDatabase;
import com.alvonia.insight.service.ConnectivityService;
import com.alvonia.insight.time.TimeSyncManager;
import com.alvonia.insight.traffic.TrafficMonitor;
import com.alvonia.insight.upload.UploadManager;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The SDK's entry: init reads the signed configuration, then the service switches start and stop the
 * measurements, and the getters hand the shared parts to the SDK's classes.
 */
public class InsightCore {
	private static final String TAG = InsightCore.class.getSimpleName();
	private static final String CONNECTIVITY_TEST = "ConnectivityTest", COVERAGE_MAPPER = "CoverageMapperService",
			VOICE = "VoiceService", APP_USAGE = "AppUsageService", TRAFFIC_ANALYZER = "TrafficAnalyzer";

	private static Context context;
	private static InsightConfig insightConfig;
	private static InsightSettings insightSettings;
	private static DatabaseHelper databaseHelper;
	private static StatsDatabase statsDatabase;
	private static UploadManager uploadManager;
	private static WifiController wifiController;
	private static RadioController radioController;
	private static TimeSyncManager timeServer;
	private static TrafficMonitor trafficMonitor;
	private static String guid;
	private static OnConnectivityTestListener onConnectivityTestListener;
	/** SHA-256 of the public key (X.509 DER) that signs the SDK's config. */
	private static final String CONFIG_KEY_SHA256 = "10a8cc0674e7187a579c3c43d7566bdebd790c2b65c072178b68aace6a6dccba";

	public interface OnConnectivityTestListener {
		void onConnectivityTestStarted();

		void onConnectivityTestFinished(boolean success);
	}

	/**
	 * encodedConfig holds, with big-endian lengths: an 8-byte length and the public key (X.509 DER), an 8-byte
	 * length and the config text (JSON), a 4-byte length and the text's SHA256withRSA signature by that key.
	 * A config whose key is not the SDK's own, or that does not verify, leaves the core uninitialized. A read
	 * config starts the services that are switched on; further calls for the same application change nothing.
	 */
	public static synchronized void init(Context ctx, byte[] encodedConfig) {
		Context appContext = ctx.getApplicationContext();
		if (isInitialized() && context == appContext)
			return;
		insightConfig = null;
		try {
			ByteBuffer in = ByteBuffer.wrap(encodedConfig);
			byte[] key = new byte[(int) in.getLong()];
			in.get(key);
			String keyHash = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(key)));
			if (!CONFIG_KEY_SHA256.equals(keyHash)) {
				Log.e(TAG, "Config is not signed by the SDK's key");
				return;
			}
			byte[] text = new byte[(int) in.getLong()];
			in.get(text);
			byte[] signature = new byte[in.getInt()];
			in.get(signature);

			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
			verifier.update(text);
			if (!verifier.verify(signature)) {
				Log.e(TAG, "Config signature does not verify");
				return;
			}
			InsightConfig config = new InsightConfig(new String(text, "UTF-8"));

			context = appContext;
			insightSettings = new InsightSettings(appContext);
			databaseHelper = new DatabaseHelper(appContext);
			statsDatabase = new StatsDatabase(appContext);
			uploadManager = new UploadManager(appContext, databaseHelper);
			wifiController = new WifiController(appContext);
			radioController = new RadioController(appContext);
			guid = new DeviceInfoHelper(appContext).getGuid();
			trafficMonitor = null;
			insightConfig = config;
			timeServer = new TimeSyncManager();
		} catch (Exception ex) {
			Log.e(TAG, "Config not readable: " + ex);
			return;
		}
		startServices();
	}

	public static boolean isInitialized() {
		return insightConfig != null;
	}

	/** Starts the switched-on services that are not running. */
	public static void startServices() {
		if (getConnectivityTestEnabled()) {
			context.startService(new Intent(context, ConnectivityService.class));
		}
		if (getTrafficAnalyzerEnabled()) {
			if (trafficMonitor == null) {
				trafficMonitor = new TrafficMonitor(context);
			}
			trafficMonitor.start();
		}
	}

	public static boolean getConnectivityTestEnabled() {
		return insightSettings.isServiceEnabled(CONNECTIVITY_TEST);
	}

	public static void setConnectivityTestEnabled(boolean enabled) {
		insightSettings.setServiceEnabled(CONNECTIVITY_TEST, enabled);
		if (enabled) {
			startServices();
		} else {
			context.stopService(new Intent(context, ConnectivityService.class));
		}
	}

	public static boolean getTrafficAnalyzerEnabled() {
		return insightSettings.isServiceEnabled(TRAFFIC_ANALYZER);
	}

	public static void setTrafficAnalyzerEnabled(boolean enabled) {
		insightSettings.setServiceEnabled(TRAFFIC_ANALYZER, enabled);
		if (enabled) {
			startServices();
		} else if (trafficMonitor != null) {
			trafficMonitor.stop();
		}
	}

	// The coverage mapper, voice and app-usage measurements are not part of this SDK build: their switches
	// are only kept.
	public static boolean getCoverageMapperServiceEnabled() {
		return insightSettings.isServiceEnabled(COVERAGE_MAPPER);
	}

	public static void setCoverageMapperServiceEnabled(boolean enabled) {
		insightSettings.setServiceEnabled(COVERAGE_MAPPER, enabled);
	}

	public static boolean getVoiceServiceEnabled() {
		return insightSettings.isServiceEnabled(VOICE);
	}

	public static void setVoiceServiceEnabled(boolean enabled) {
		insightSettings.setServiceEnabled(VOICE, enabled);
	}

	public static boolean getAppUsageServiceEnabled() {
		return insightSettings.isServiceEnabled(APP_USAGE);
	}

	public static void setAppUsageServiceEnabled(boolean enabled) {
		insightSettings.setServiceEnabled(APP_USAGE, enabled);
	}

	public static InsightConfig getInsightConfig() {
		return insightConfig;
	}

	public static InsightSettings getInsightSettings() {
		return insightSettings;
	}

	public static DatabaseHelper getDatabaseHelper() {
		return databaseHelper;
	}

	public static StatsDatabase getStatsDatabase() {
		return statsDatabase;
	}

	public static UploadManager getUploadManager() {
		return uploadManager;
	}

	public static WifiController getWifiController() {
		return wifiController;
	}

	public static RadioController getRadioController() {
		return radioController;
	}

	public static TimeSyncManager getTimeServer() {
		return timeServer;
	}

	public static String getGUID() {
		return guid;
	}

	public static OnConnectivityTestListener getOnConnectivityTestListener() {
		return onConnectivityTestListener;
	}

	public static void setOnConnectivityTestListener(OnConnectivityTestListener listener) {
		onConnectivityTestListener = listener;
	}
}
