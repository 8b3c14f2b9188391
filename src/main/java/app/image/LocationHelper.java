/*
 * Keeps a cached device location in static fields, throttled to one update request per 15 minutes.
 * It also maps call details to the numeric screen types and screen names used for ad zones.
 * refreshLocation checks permissions, picks a provider (coarse accuracy first), and registers a
 * listener that stores the first fix and then unregisters itself. getLastLocation only reads the
 * cached value.
 */
package app.image;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Helper class for getting the location
 */
public class LocationHelper {

    private static final String tag = LocationHelper.class.getSimpleName();
    /**
     * Milliseconds of the last request or fix. Starting at 0 lets the first refresh run at once.
     */
    private static long lastRefreshTime = 0;
    /**
     * Stays null until a listener receives its first fix.
     */
    private static Location lastLocation = null;
    /**
     * Kept so that the next request can unregister this listener before replacing it.
     */
    private static LocationListener activeListener = null;

    /**
     * Last known location
     * @return last known location
     */
    public static Location getLastLocation() {
        return lastLocation;
    }

    public static void refreshLocation(final Context ctx) {
        AppLog.logDebug("calldoradoApp", "Trying to refresh location");
        if (ctx == null) {
            AppLog.logDebug("calldoradoApp", "Context not set - quit location refresh");
        } else {
            // 15 minutes is 900000 ms, so a refresh at time t blocks others until t plus 900000.
            // This check runs before taking the lock so early calls return cheaply.
            if (lastRefreshTime + (1000 * 60 * 15) > System.currentTimeMillis()) {
                AppLog.logDebug("calldoradoApp", "It's not time yet for refreshing the location");
                return;
            }

            synchronized (ctx) {

                // Checked again inside the lock, because another thread may have set
                // lastRefreshTime while this one waited.
                if (lastRefreshTime + (1000 * 60 * 15) > System.currentTimeMillis()) {
                    AppLog.logDebug("calldoradoApp", "Another thread updated the loation already");
                    return;
                }

                boolean coarse;
                boolean fine;
                try {
                    coarse = ctx.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    fine = ctx.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                } catch (Exception e) {
                    return;
                }
                if (!coarse && !fine) {
                    AppLog.logDebug("calldoradoApp", "No permissions for requesting the location");
                } else {

                    final LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                    // Ensure a location manager is present
                    if (locationManager == null) {
                        AppLog.logDebug("calldoradoApp", "Unable to fetch a location manager");
                    } else {

                        String provider = null;

                        // Prefer coarse accuracy, without cost
                        final Criteria criteria = new Criteria();
                        criteria.setCostAllowed(false);
                        try {
                            // Passing true to getBestProvider considers only enabled providers. If
                            // no coarse provider is found, fine accuracy is tried when that
                            // permission is granted.
                            if (coarse) {
                                criteria.setAccuracy(Criteria.ACCURACY_COARSE);
                                provider = locationManager.getBestProvider(criteria, true);
                            }
                            if (provider == null) {
                                if (fine) {
                                    criteria.setAccuracy(Criteria.ACCURACY_FINE);
                                    provider = locationManager.getBestProvider(criteria, true);
                                }
                            }

                        } catch (NullPointerException e) {
                            return;
                        }
                        if (provider == null) {
                            AppLog.logDebug("calldoradoApp",  "Unable to fetch a location provider");
                        } else {

                            // Request a single update, the listener unregisters itself
                            lastRefreshTime = System.currentTimeMillis();

                            // The refresh time was set before the request, so no fix at all still
                            // blocks new requests for 15 minutes. The old listener is removed so
                            // it stops receiving updates.
                            if (activeListener != null) {
                                locationManager.removeUpdates(activeListener);
                            }
                            // Zero minimum time and distance let the first available fix through.
                            // Callbacks run on the context's main looper.
                            locationManager.requestLocationUpdates(provider, 0, 0, activeListener = new LocationListener() {
                                @Override
                                public void onLocationChanged(Location location) {
                                    // Stores the fix, restarts the 15 minute window from now, and
                                    // unregisters, so each request yields one update.
                                    lastLocation = location;
                                    lastRefreshTime = System.currentTimeMillis();
                                    locationManager.removeUpdates(this);
                                }

                                @Override
                                public void onProviderDisabled(String provider) {
                                    locationManager.removeUpdates(this);
                                }

                                @Override
                                public void onProviderEnabled(String provider) {
                                }

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {
                                    // A status change or a disabled provider also ends the
                                    // request, leaving lastLocation unchanged.
                                    locationManager.removeUpdates(this);
                                }
                            }, ctx.getMainLooper());
                        }
                    }
                }
            }
        }
    }

    public static String getScreenName(int screenType) {
        // Only type 2 maps to the completed name. Every other type, including 3 to 6 from
        // getScreenType, maps to the missed name.
        if (screenType == 2) {
            return "completed_in_phonebook_business_bottom";
        } else {
            return "missed_not_in_phonebook_unknown_bottom";
        }

    }

    /**
     * Starts at type 2 and changes it by call type. For call type 2 with a result, a missed call
     * gives 3. For call type 3 with a result, a missed call gives 5 if the number is in contacts
     * and 4 if not. No result, or any other call type, gives 6. An unmissed call with a result
     * stays 2.
     */
    public static int getScreenType(Bundle callInfo) {

        int statsTypeForZone = 2;

        int scanType = callInfo.getInt("callType");
        callInfo.getBoolean("isBusiness");
        boolean isInContacts = callInfo.getBoolean("isInContacts");
        boolean wasCallMissed = callInfo.getBoolean("missedCall");
        boolean hasData = callInfo.getBoolean("hasResult");

        switch (scanType) {
            case 2:
                if (hasData) {
                    if (wasCallMissed) {
                        statsTypeForZone = 3;
                    }
                } else {
                    statsTypeForZone = 6;
                }
                break;
            case 3:
                if (hasData) {
                    if (wasCallMissed) {
                        if (isInContacts) {
                            statsTypeForZone = 5;
                        } else {
                            statsTypeForZone = 4;
                        }
                    }
                } else {
                    statsTypeForZone = 6;
                }
                break;
            default:
                statsTypeForZone = 6;
                break;
        }

        AppLog.logDebug(tag, "ScreenType=" + statsTypeForZone);

        return statsTypeForZone;
    }
}
