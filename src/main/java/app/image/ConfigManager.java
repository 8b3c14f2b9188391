package app.image;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.calldorado.android.ClientConfig;
import com.calldorado.android.ui.wic.WICController;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;

/**
 * Process-wide holder of the SDK's stored config objects. Each one is created on first use and
 * reads its own preferences file.
 */
public class ConfigManager {

    /**
     * Whether the SDK may show its screens: KILLED once the server has sent kill=true.
     */
    public enum RuntimeState {
        RUNNING, KILLED;

        /**
         * The value is the ordinal: RUNNING is 0 and KILLED is 1. Reordering the constants changes
         * these numbers.
         */
        public int getValue() {
            return ordinal();
        }
    }

    private static final String VERSION_NAME = "3.0.17";
    private static final String ADVERTISING_ID_UNAVAILABLE = "00000000-0000-0000-0000-000000000000";
    private static ConfigManager instance;
    private final Context context;
    private ClientConfig clientConfig;
    private AdZone adZone;
    private TargetingManager targetingManager;
    private PhoneStateData phoneStateData;
    private ScreenPrioManager screenPrioManager;
    private WICController wicController;

    private ConfigManager(Context context) {
        // Keeps only the application context, so this process-wide instance never holds an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later contexts are ignored.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /**
     * Drops the cached objects so that each is read again from its preferences file.
     */
    public synchronized void setup(Context context) {
        // The WICController is not dropped here, so the same instance lives on through setup and
        // resetAll.
        clientConfig = null;
        adZone = null;
        targetingManager = null;
        phoneStateData = null;
        screenPrioManager = null;
    }

    /**
     * Clears the stored client config, ad zones and targeting, then starts over from defaults.
     */
    public synchronized void resetAll() {
        for (String name : new String[]{ClientConfig.PREFS_NAME, "calldorado.banners", TargetingManager.PREFS_NAME}) {
            // commit() writes synchronously, so the files are already empty when setup drops the
            // cached objects and the getters read them again.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        setup(context);
    }

    public void saveConfig() {
        getClientConfig().save();
    }

    public synchronized ClientConfig getClientConfig() {
        if (clientConfig == null) {
            clientConfig = new ClientConfig(context);
        }
        return clientConfig;
    }

    public synchronized AdZone getAdZone() {
        if (adZone == null) {
            adZone = new AdZone(context);
        }
        return adZone;
    }

    public synchronized TargetingManager getTargetingManager() {
        if (targetingManager == null) {
            targetingManager = new TargetingManager(context);
        }
        return targetingManager;
    }

    public synchronized PhoneStateData getPhoneStateData() {
        if (phoneStateData == null) {
            phoneStateData = new PhoneStateData(context);
        }
        return phoneStateData;
    }

    public synchronized ScreenPrioManager getScreenPrioManager() {
        if (screenPrioManager == null) {
            screenPrioManager = new ScreenPrioManager(context);
        }
        return screenPrioManager;
    }

    public synchronized WICController getWicController() {
        if (wicController == null) {
            wicController = new WICController();
        }
        return wicController;
    }

    public RuntimeState getRuntimeState() {
        // Only an explicit TRUE means KILLED; a null kill flag reads as RUNNING.
        return Boolean.TRUE.equals(getClientConfig().getKill()) ? RuntimeState.KILLED : RuntimeState.RUNNING;
    }

    public FirebaseJobDispatcher getJobDispatcher() {
        // Builds a new dispatcher on every call.
        return new FirebaseJobDispatcher(context);
    }

    public String getVersionName() {
        return VERSION_NAME;
    }

    /**
     * Device model, sent as "am" on the first request.
     */
    public String getAm() {
        return Build.MODEL;
    }

    /**
     * Android release, sent as "av" on the first request.
     */
    public String getAv() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Binary id: the package and the SDK version of this build.
     */
    public String getBnid() {
        // e.g. "com.example.app:3.0.17".
        return context.getPackageName() + ":" + VERSION_NAME;
    }

    /**
     * No advertising-id provider is present, so the id reads as the all-zero id that stands for
     * "not available".
     */
    public String getAdvertisingId(Context context) {
        return ADVERTISING_ID_UNAVAILABLE;
    }

    public String getMcc(Context context) {
        String operator = getOperator(context);
        // The MCC is the first three digits, so "310260" gives "310". An operator shorter than
        // three characters gives "".
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public String getMnc(Context context) {
        String operator = getOperator(context);
        // The MNC is everything after the first three digits, so "310260" gives "260". Exactly
        // three characters give "".
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    /**
     * MCC+MNC of the network, or of the SIM when no network is registered.
     */
    private static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String operator = tm.getNetworkOperator();
        // Fewer than three characters cannot hold an MCC, so the SIM operator is used instead.
        if (operator == null || operator.length() < 3) {
            operator = tm.getSimOperator();
        }
        return operator == null ? "" : operator;
    }
}
