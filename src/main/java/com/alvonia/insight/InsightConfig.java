package com.alvonia.insight;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's settings: the config text that InsightCore.init reads (a JSON object), over built-in defaults. A
 * system property "insight.KEY" overrides both; that is how a machine points the SDK's servers elsewhere.
 */
public class InsightConfig {
	private final JSONObject values;

	public InsightConfig(String configText) throws JSONException {
		values = new JSONObject(configText);
	}

	private String get(String key, String defaultValue) {
		// The system property is read on every call, so it wins over the config text and can
		// change between calls.
		String value = System.getProperty("insight." + key);
		return value != null ? value : values.optString(key, defaultValue);
	}

	public String PROJECT_ID() { return get("PROJECT_ID", ""); }

	public String P3ST_CONTROL_SERVER() { return get("P3ST_CONTROL_SERVER", ""); }

	public String CONNECTIVITY_TEST_HOSTNAME() { return get("CONNECTIVITY_TEST_HOSTNAME", ""); }

	/**
	 * This is the only setting whose default is not empty or a number: "/".
	 */
	public String CONNECTIVITY_TEST_FILENAME() { return get("CONNECTIVITY_TEST_FILENAME", "/"); }

	/** Base URL of the GeoIP server, ending in "/"; none by default, so no lookup succeeds until one is set. */
	public String GEOIP_URL() { return get("GEOIP_URL", ""); }

	/** Base URL of the result upload server, ending in "/"; none by default, so results stay stored. */
	public String UPLOAD_URL() { return get("UPLOAD_URL", ""); }

	/**
	 * Numbers are parsed on every call; a non-numeric value throws NumberFormatException here, not
	 * at construction.
	 */
	public long CONNECTIVITY_TEST_INTERVAL() { return Long.parseLong(get("CONNECTIVITY_TEST_INTERVAL", "3600000")); }

	/** Battery percent below which no test runs; -1 turns the check off. */
	public float CONNECTIVITY_TEST_MIN_BATTERY_LEVEL() { return Float.parseFloat(get("CONNECTIVITY_TEST_MIN_BATTERY_LEVEL", "-1")); }

	public long CONNECTIVITY_TEST_TRUSTSTORE_UPDATE_INTERVAL() { return Long.parseLong(get("CONNECTIVITY_TEST_TRUSTSTORE_UPDATE_INTERVAL", "86400000")); }

	/**
	 * The key is spelled as stored, and a respelled key would read a different setting.
	 * parseBoolean gives false for anything other than "true" in any case.
	 */
	public boolean BANDWDITH_TEST_MANAGER_GET_IMEI_IMSI() { return Boolean.parseBoolean(get("BANDWDITH_TEST_MANAGER_GET_IMEI_IMSI", "false")); }

	public boolean CONNECTIVITY_TEST_ENABLED_IN_ROAMING() { return Boolean.parseBoolean(get("CONNECTIVITY_TEST_ENABLED_IN_ROAMING", "false")); }

	public boolean STATSMANAGER_ENABLED() { return Boolean.parseBoolean(get("STATSMANAGER_ENABLED", "true")); }

	public boolean START_SERVICES_IN_FOREGROUND() { return Boolean.parseBoolean(get("START_SERVICES_IN_FOREGROUND", "false")); }
}
