package com.alvonia.insight.controller;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.CellSignalStrength;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.alvonia.insight.data.RadioInfo;
import com.alvonia.insight.enums.ConnectionTypes;
import com.alvonia.insight.enums.NetworkGenerations;
import com.alvonia.insight.enums.NetworkTypes;

/**
 * The cell radio and the active connection. The signal level is known only while listening.
 */
public class RadioController {
	private final TelephonyManager telephonyManager;
	private final ConnectivityManager connectivityManager;
	private PhoneStateListener signalListener;
	/**
	 * Written on the listener's callback thread and read by getRadioInfo on the caller's, hence
	 * volatile. It is 0 until the first callback and keeps its last value after stopListening.
	 */
	private volatile int signalDbm;

	public RadioController(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public RadioInfo getRadioInfo() {
		RadioInfo info = new RadioInfo();
		NetworkInfo active = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
		// Only a connected mobile or Wi-Fi network sets the type; any other connected network
		// leaves ConnectionType Unknown.
		if (active != null && active.isConnected()) {
			if (active.getType() == ConnectivityManager.TYPE_MOBILE)
				info.ConnectionType = ConnectionTypes.Mobile;
			else if (active.getType() == ConnectivityManager.TYPE_WIFI)
				info.ConnectionType = ConnectionTypes.WiFi;
		}
		if (telephonyManager != null) {
			String operator = telephonyManager.getNetworkOperator();
			// The first three characters are the MCC and the rest the MNC, e.g. "12345" gives
			// "123" and "45". A string of three or fewer leaves both empty.
			if (operator != null && operator.length() > 3) {
				info.MCC = operator.substring(0, 3);
				info.MNC = operator.substring(3);
			}
			info.IsRoaming = telephonyManager.isNetworkRoaming();
			try {
				info.NetworkType = NetworkTypes.fromCode(telephonyManager.getNetworkType());
			} catch (SecurityException ex) {
				// without READ_PHONE_STATE the type stays Unknown
			}
		}
		// 0 unless startListening has run and a signal update has arrived.
		info.RXLevel = signalDbm;
		return info;
	}

	public void startListening() {
		// Repeated calls register no second listener.
		if (telephonyManager == null || signalListener != null)
			return;
		signalListener = new PhoneStateListener() {
			@Override
			public void onSignalStrengthsChanged(SignalStrength signalStrength) {
				signalDbm = toDbm(signalStrength);
			}
		};
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}

	public void stopListening() {
		if (signalListener != null) {
			// telephonyManager is non-null here, because a listener is only created when it is.
			telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
			signalListener = null;
		}
	}

	private static int toDbm(SignalStrength signalStrength) {
		// From API 29 only the first reported cell's dBm is used, and 0 is returned when no cell
		// is reported.
		if (Build.VERSION.SDK_INT >= 29) {
			for (CellSignalStrength cell : signalStrength.getCellSignalStrengths())
				return cell.getDbm();
			return 0;
		}
		int asu = signalStrength.getGsmSignalStrength();
		// GSM ASU to dBm, where 99 means unknown. For example, asu 10 gives -113 + 20 = -93 dBm.
		return asu == 99 ? 0 : -113 + 2 * asu;
	}

	/**
	 * null for a type of no known generation.
	 */
	public static NetworkGenerations getNetworkGeneration(NetworkTypes networkType) {
		// A null networkType throws NullPointerException here. Unknown and any type not listed
		// return null.
		switch (networkType) {
		case GPRS: case EDGE: case CDMA: case RTT1x: case IDEN: case GSM:
			return NetworkGenerations.Gen2;
		case UMTS: case EVDO_0: case EVDO_A: case EVDO_B: case HSDPA: case HSUPA: case HSPA: case EHRPD: case HSPAP:
			return NetworkGenerations.Gen3;
		case LTE:
			return NetworkGenerations.Gen4;
		default:
			return null;
		}
	}
}
