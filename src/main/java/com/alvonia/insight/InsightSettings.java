package com.alvonia.insight;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's state that outlives the process: service switches, truststore check times, traffic backup.
 */
public class InsightSettings {
	private final SharedPreferences prefs;

	public InsightSettings(Context context) {
		prefs = context.getSharedPreferences("insight_settings", Context.MODE_PRIVATE);
	}

	public boolean isServiceEnabled(String service) {
		// Every service is off until it is switched on.
		return prefs.getBoolean("enabled_" + service, false);
	}

	public void setServiceEnabled(String service, boolean enabled) {
		// apply writes in the background, but the new value is visible to readers at once.
		prefs.edit().putBoolean("enabled_" + service, enabled).apply();
	}

	public long getTruststoreLastCheck() {
		// 0 until the first check is stored.
		return prefs.getLong("truststore_last_check", 0);
	}

	public void setTruststoreLastCheck(long millis) {
		prefs.edit().putLong("truststore_last_check", millis).apply();
	}

	public String getTruststoreTimestamp() {
		// Empty until the first timestamp is stored.
		return prefs.getString("truststore_timestamp", "");
	}

	public void setTruststoreTimestamp(String timestamp) {
		prefs.edit().putString("truststore_timestamp", timestamp).apply();
	}

	public String getTrafficAccumulatorBackup() {
		return prefs.getString("traffic_accumulator_backup", "");
	}

	public void setTrafficAccumulatorBackup(String backup) {
		prefs.edit().putString("traffic_accumulator_backup", backup).apply();
	}
}
