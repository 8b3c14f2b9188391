package com.alvonia.insight.controller;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.alvonia.insight.InsightCore;
import com.alvonia.insight.data.LocationInfo;

/**
 * Location fixes from the providers a mode names. GPS fixes also correct the SDK's clock.
 */
public class LocationController implements LocationListener {

	/**
	 * RailNet: on a train's Wi-Fi, where GPS gets no fix, the network provider only. Passive: only fixes
	 * that other apps request.
	 */
	public enum ProviderMode {
		RailNet, GpsAndNetwork, Passive
	}

	private final LocationManager locationManager;
	private Location lastLocation;

	public LocationController(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void startListening(ProviderMode mode) {
		// Earlier requests are removed first, so switching mode never leaves an old provider
		// running.
		stopListening();
		if (mode == ProviderMode.Passive) {
			request(LocationManager.PASSIVE_PROVIDER);
		} else {
			request(LocationManager.NETWORK_PROVIDER);
			if (mode == ProviderMode.GpsAndNetwork)
				request(LocationManager.GPS_PROVIDER);
		}
	}

	private void request(String provider) {
		try {
			// Providers absent on the device are skipped. Updates come at least 10000 ms apart,
			// with no minimum distance, on the main looper.
			if (locationManager != null && locationManager.getAllProviders().contains(provider))
				locationManager.requestLocationUpdates(provider, 10000, 0, this, Looper.getMainLooper());
		} catch (SecurityException ex) {
			// no location permission: getLastLocationInfo stays empty
		}
	}

	public void stopListening() {
		if (locationManager != null)
			locationManager.removeUpdates(this);
	}

	/**
	 * The newest fix received or known to the providers; an empty LocationInfo when there is none.
	 */
	public LocationInfo getLastLocationInfo() {
		// A local copy, because the callbacks write lastLocation.
		Location location = lastLocation;
		if (location == null && locationManager != null) {
			try {
				// Only enabled providers are asked, and the fix with the newest time wins.
				for (String provider : locationManager.getProviders(true)) {
					Location known = locationManager.getLastKnownLocation(provider);
					if (known != null && (location == null || known.getTime() > location.getTime()))
						location = known;
				}
			} catch (SecurityException ex) {
				// no location permission
			}
		}
		LocationInfo info = new LocationInfo();
		if (location != null) {
			info.LocationProvider = location.getProvider() != null ? location.getProvider() : "";
			info.LocationLatitude = location.getLatitude();
			info.LocationLongitude = location.getLongitude();
			info.LocationAltitude = location.getAltitude();
			info.LocationAccuracy = location.getAccuracy();
			info.LocationSpeed = location.getSpeed();
			info.LocationTimestampMillis = location.getTime();
		}
		return info;
	}

	@Override
	public void onLocationChanged(Location location) {
		lastLocation = location;
		// Only GPS fixes correct the clock, and only after init, because the time server is null
		// before it.
		if (LocationManager.GPS_PROVIDER.equals(location.getProvider()) && InsightCore.isInitialized())
			InsightCore.getTimeServer().updateFromGps(location);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
