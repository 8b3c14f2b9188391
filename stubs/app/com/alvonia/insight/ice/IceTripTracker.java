package com.alvonia.insight.ice;

import com.alvonia.insight.data.LocationInfo;

/**
 * Stand-in for the client of the train's on-board Wi-Fi portal (its trip and position service), which no
 * machine here can reach: it knows no position and reports no trip.
 */
public class IceTripTracker {

	public static LocationInfo getCurrentLocationInfo() {
		return null;
	}

	public void requestTripInfo(IceTripListener listener) {
		listener.onTripInfoReceived(null);
	}
}
