package com.alvonia.insight;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's GUID: made once, then kept in the app's preferences.
 */
public class DeviceInfoHelper {
	private static final String PREFS = "insight_device";
	private final Context context;

	public DeviceInfoHelper(Context context) {
		this.context = context;
	}

	public String getGuid() {
		// The lock is on the class, so two instances cannot each make and store a different GUID.
		synchronized (DeviceInfoHelper.class) {
			SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
			String guid = prefs.getString("guid", null);
			if (guid == null) {
				guid = UUID.randomUUID().toString();
				// commit writes before returning, so the GUID is stored by the time it is handed
				// out.
				prefs.edit().putString("guid", guid).commit();
			}
			return guid;
		}
	}
}
