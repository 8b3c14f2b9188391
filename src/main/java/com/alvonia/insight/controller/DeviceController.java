package com.alvonia.insight.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;

import com.alvonia.insight.data.DeviceInfo;
import com.alvonia.insight.data.MemoryInfo;
import com.alvonia.insight.data.StorageInfo;
import com.alvonia.insight.data.TrafficInfo;
import com.alvonia.insight.enums.IdleStates;
import com.alvonia.insight.enums.MemoryStates;
import com.alvonia.insight.enums.ScreenStates;
import com.alvonia.insight.util.TrafficCounters;

import java.io.File;

/**
 * Snapshots of the device: memory, storage, traffic counters, screen and idle state.
 */
public class DeviceController {

	public static MemoryInfo getMemoryInfo(Context context) {
		MemoryInfo info = new MemoryInfo();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am != null) {
			ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(memory);
			info.MemoryTotal = memory.totalMem;
			info.MemoryFree = memory.availMem;
			// Used is total minus available. For example, 4,000 MB total and 1,500 available gives
			// 2,500 used.
			info.MemoryUsed = memory.totalMem - memory.availMem;
			info.MemoryState = memory.lowMemory ? MemoryStates.Low : MemoryStates.Normal;
		}
		return info;
	}

	public static TrafficInfo getTrafficInfo() {
		TrafficInfo info = new TrafficInfo();
		info.TotalRxBytes = TrafficStats.getTotalRxBytes();
		info.TotalTxBytes = TrafficStats.getTotalTxBytes();
		info.MobileRxBytes = TrafficCounters.getMobileRxBytes();
		info.MobileTxBytes = TrafficCounters.getMobileTxBytes();
		// Wi-Fi is total minus mobile, and a negative mobile counter counts as 0. For example,
		// total 1,000 with mobile -1 gives Wi-Fi 1,000.
		info.WifiRxBytes = info.TotalRxBytes - Math.max(0, info.MobileRxBytes);
		info.WifiTxBytes = info.TotalTxBytes - Math.max(0, info.MobileTxBytes);
		return info;
	}

	public static DeviceInfo getDeviceInfo(Context context) {
		DeviceInfo info = new DeviceInfo();
		// String.valueOf turns a null Build field into the text "null".
		info.DeviceManufacturer = String.valueOf(Build.MANUFACTURER);
		info.DeviceName = String.valueOf(Build.MODEL);
		info.OSVersion = String.valueOf(Build.VERSION.RELEASE);
		info.SdkVersion = Build.VERSION.SDK_INT;
		return info;
	}

	public static StorageInfo getStorageInfo(Context context) {
		StorageInfo info = new StorageInfo();
		long[] internal = sizeAndAvailable(Environment.getDataDirectory());
		info.StorageInternalSize = internal[0];
		info.StorageInternalAvailable = internal[1];
		long[] external = sizeAndAvailable(Environment.getExternalStorageDirectory());
		info.StorageExternalSize = external[0];
		info.StorageExternalAvailable = external[1];
		return info;
	}

	private static long[] sizeAndAvailable(File dir) {
		try {
			StatFs stat = new StatFs(dir.getPath());
			// blockSize is held as a long so the products are computed in long. For example,
			// 1,000,000 blocks of 4,096 bytes is 4,096,000,000, which is past the int range.
			long blockSize = stat.getBlockSize();
			return new long[] { stat.getBlockCount() * blockSize, stat.getAvailableBlocks() * blockSize };
		} catch (RuntimeException ex) {
			// A path that StatFs cannot read gives size 0 and available 0.
			return new long[2];
		}
	}

	public static ScreenStates getScreenState(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		if (pm == null)
			return ScreenStates.Unknown;
		return pm.isScreenOn() ? ScreenStates.On : ScreenStates.Off;
	}

	public static IdleStates getIdleState(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// isDeviceIdleMode exists only from API 23, so older devices report Unknown.
		if (pm == null || Build.VERSION.SDK_INT < 23)
			return IdleStates.Unknown;
		return pm.isDeviceIdleMode() ? IdleStates.Idle : IdleStates.NonIdle;
	}
}
