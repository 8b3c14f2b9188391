package com.alvonia.insight.controller;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alvonia.insight.data.BatteryInfo;

/**
 * Reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast.
 */
public class BatteryController {
	private final Context context;

	public BatteryController(Context context) {
		this.context = context;
	}

	public BatteryInfo getBatteryInfo() {
		BatteryInfo info = new BatteryInfo();
		// A null receiver registers nothing and only reads the last sticky broadcast, which can be
		// null.
		Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if (battery != null) {
			int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			// For example, level 45 of scale 50 gives 90.0. Missing extras leave BatteryLevel at
			// its default.
			if (level >= 0 && scale > 0)
				info.BatteryLevel = 100f * level / scale;
			// A non-zero EXTRA_PLUGGED counts as charging, whatever the plug type.
			info.BatteryCharging = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
		}
		return info;
	}
}
