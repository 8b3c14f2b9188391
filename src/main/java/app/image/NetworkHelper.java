/*
 * Static helpers for connectivity and tracking. isNetworkAvailable scans the networks that
 * ConnectivityManager reports. buildTrackingParams joins config values, the country read through
 * the private getCountryIso, and caller-supplied values into one semicolon-delimited string.
 */
package app.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.calldorado.analytics.CalldoradoStatsCommunicationService;
import com.calldorado.android.ClientConfig;

import java.util.Locale;

/**
 * Helper class to determine what kind of networkstate we currently have
 */
public class NetworkHelper {

    private static final String logTag = NetworkHelper.class.getSimpleName();

    public static boolean isNetworkAvailable(CalldoradoStatsCommunicationService context) {

        boolean online = false;
        boolean mobile = false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();

        // Only the WIFI and MOBILE type names count, compared case-insensitively; a connected
        // network of any other type leaves the result false, as does an empty array.
        for (NetworkInfo ni : netInfo) {

            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    online = true;
                }
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    mobile = true;
                }
            }

        }
        return online || mobile;

    }

    private static String getCountryIso(Context context){
        String iso = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Locale.ENGLISH makes the lowercasing independent of the device locale. Any
                // exception from the lookup is swallowed, and iso keeps the value it was given at
                // initialisation.
                iso = telephonyManager.getNetworkCountryIso().toLowerCase(Locale.ENGLISH);
            }
        } catch (Exception e) {

        }
        return iso;
    }

    /**
     *  Builds the tracking parameter string sent to the server
     */
    public static String buildTrackingParams(Context context, String event, long timestamp, String adunitId){
        AppLog.logDebug(logTag, " Timestamp added before server transmit: " + timestamp);

        ConfigManager sh = ConfigManager.getInstance(context.getApplicationContext());
        ClientConfig conf = ConfigManager.getInstance(context.getApplicationContext()).getClientConfig();
        String packageName = conf.getPackageName();
        String country = getCountryIso(context.getApplicationContext());

        String version = sh.getVersionName();
        String clid = conf.getClid();

        // Each pair is written as key=value followed by ';', the last one included, as in
        // "package=p;event=e;...;adid=a;". Values are concatenated unchanged, so a null value
        // appears as the text "null".
        return  "package="+packageName+";" +
                "event=" + event+";" +
                "country=" + country+";" +
                "version=" + version+";" +
                "time="+timestamp + ";" +
                "adunitid=" + adunitId + ";" +
                "apid=" + conf.getApid() + ";" +
                "clid=" + clid + ";adid=" + sh.getAdvertisingId(context) + ";";

    }
}
