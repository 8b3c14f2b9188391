/*
 * Acts as one link in a chain of intent handlers: it reacts to this app's own package being
 * replaced by migrating stored settings and re-sending INIT, and forwards any intent it does not
 * take to next. The upgrade path clears two ad preference files, resets the XML id once,
 * reconciles the stored opt-in state, may copy old preference files to new names, then records the
 * current version and starts the callback service. The fields intent, needsSend, next, context and
 * config come from BaseIntentHandler.
 */
package app.image;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.calldorado.android.CalldoradoJobSchedulerService;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.data.Setting;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handles package-upgrade broadcasts in the handler chain: re-runs settings migration after this
 * app is replaced, and passes every other intent to next.
 */
public class PackageUpgradeHandler extends BaseIntentHandler {
    private static final String TAG = PackageUpgradeHandler.class.getSimpleName();


    /**
     * New preference names used by migratePreferences as copy targets; each pairs with an old name
     * beginning with calldorado.
     */
    private final String screenPrioKey = "ciamedia" + ".screenPrio";
    private final String ciamediaPrefsName = "ciamedia";
    private final String statsPrefsName = "com.ciamedia.stats.receiver.shared_preferences";
    private final String adProfileKey = ciamediaPrefsName + ".adProfileContainer";
    private final String targetingKey = ciamediaPrefsName + ".targeting";
    private final String xmlKey = ciamediaPrefsName + ".xml";

    public PackageUpgradeHandler(Context context) {
        super(context);
    }

    @Override
    public void handle(Intent intent) {

        // Both upgrade branches run only when needsSend is set; with it unset, even a
        // package-replaced intent goes straight to next.
        if (intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED) && needsSend) {
            AppLog.logDebug(TAG, " processing intent ...");
            this.intent = intent;
            upgradeSettings();

        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED) && needsSend) {
            // PACKAGE_REPLACED arrives for any app, so the data URI is stripped of its package:
            // prefix and checked for this app's package name; the test is a case-insensitive
            // contains, not equality.
            Uri packageData = intent.getData();


            // Check if the package being upgraded is our own
            if (packageData != null && packageData.toString().trim().toLowerCase().replaceAll("package:", "").contains(context.getPackageName().trim().toLowerCase())) {
                AppLog.logDebug(TAG, "PackageData=" + packageData.toString().trim().toLowerCase().replaceAll("package:", "") + ", AppPackageName=" + context.getPackageName().trim().toLowerCase());
                AppLog.logDebug(TAG, "Running upgrading logic");
                this.intent = intent;
                upgradeSettings();
            } else {
                if (packageData != null) {
                    AppLog.logDebug(TAG, "Skipping upgrade of this package=" + packageData.toString().trim().toLowerCase().replaceAll("package:", "") + ", Calldorado app listening=" + context.getPackageName().trim().toLowerCase());
                }
                // A replaced package that is not this app still reaches the rest of the chain.
                if (next != null) {
                    next.handle(intent);
                }
            }
            // The job is scheduled for every PACKAGE_REPLACED that passes needsSend, whether this
            // app or another one was replaced.
            CalldoradoJobSchedulerService.scheduleJob(context, 2);

        } else if (next != null) {
            next.handle(intent);
        }

    }

    /**
     * Steps run in this order: ad preferences cleared, XML id reset, opt-in reconciled, optional
     * preference migration, then version stored and INIT sent. A version name holding anything but
     * digits and dots makes parseInt throw before any work past the preference clearing.
     */
    private void upgradeSettings() {
        clearFacebookPrefs();

        // the class that will handle all the configurations
        ConfigManager configManager = ConfigManager.getInstance(context.getApplicationContext());

        // the class that will handle all the SDK related configuration properties
        ClientConfig conf = configManager.getClientConfig();

        /*
         * first getting the version name of the currently running client app, replacing all
         * dots in the string, and parsing it as int (so instead of 3.0.17 we will get 3017)
         */
        int currentCalldoradoVersion = Integer.parseInt(configManager.getVersionName().replaceAll("\\.", ""));
        AppLog.logDebug(TAG, "currentCalldoradoVersion " + currentCalldoradoVersion);

        AppLog.logDebug(TAG, "conf.isNewXMLLoaded() " + conf.isNewXmlLoaded());

        try {
            if (!conf.isNewXmlLoaded()) {
                // Marking before the XML work means the reset to id "0" happens on one upgrade
                // only, even if the lines below fail.
                conf.markNewXmlLoaded();
                XMLAttributes attr = XMLAttributes.getInstance(context);
                XmlConfigParser xml = attr.getXmlParser();
                
                if (xml != null) {
                    AppLog.logDebug(TAG, "xml != null");
                    xml.setXlid("0");
                    attr.save();
                } else {
                    AppLog.logDebug(TAG, "xml == null");
                    attr.setXmlParser(new XmlConfigParser("0", ""));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        /*
         * checking if we have an optin value stored
         */
        boolean optinHasBeenShown = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)
                .getBoolean("optInHasBeenShown", false);
        AppLog.logDebug(TAG, "optinHasBeenShown=" + optinHasBeenShown);


        /*
         * this is the stored value to which we will compare the current opt-in state
         */
        SharedPreferences prefs = context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);

        /*
         * if we have the opt-in actually stored, go ahead, overwrite it with the current state,
         * otherwise, set it for the first time
         */
        if (optinHasBeenShown) {
            // Opt-in was shown before: with no stored answer, the opt-in is set to not accepted
            // and the config reset; an accepted opt-in only clears bypassActionRec; a refused one
            // is reset.
            if (!prefs.contains("cfgIsOptInAccepted")) {
                conf.setOptInAccepted(false);
                resetConfig();
            } else if (conf.isOptInAccepted()) {
                conf.setBypassActionRec(false);
            } else if (!conf.isOptInAccepted()) {
                resetConfig();
            }
        } else {
            // Never shown and no bypassActionRec key stored: the opt-in is recorded as shown and
            // accepted, with bypass cleared; if the key exists nothing changes.
            if (!prefs.contains("bypassActionRec")) {
                context.getSharedPreferences("calldorado", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("optInHasBeenShown", true)
                        .commit();
                configManager.getClientConfig().setOptInAccepted(true);
                configManager.getClientConfig().setBypassActionRec(false);
            }
        }

        String packageName = this.getClass().getPackage().getName();

        // With version name 3.0.17 the value is 3017, so this passes, while 1.9.9 gives 199 and
        // skips. Marking first keeps the copy to a single run, after which the inherited config is
        // set up again.
        if (currentCalldoradoVersion >= 2000 && !conf.isTargetingMigrated() && packageName.contains("ciamedia")) {
            conf.markTargetingMigrated();
            migratePreferences();
            config.setup(context);
        }

        AppLog.logDebug(TAG, "Sending INIT");
        conf.setCurrentVersion(currentCalldoradoVersion);
        // Clearing initSent makes startCallbackService send a fresh INIT for the new version.
        conf.setInitSent(false);
        startCallbackService();

        // Load type 4 also starts ad loading right after the upgrade.
        if (conf.getLoadType() == 4) {
            AdLoadingService.start(context, "UPGRADE_INTENT");
        }
    }


    /**
     * Empties both preference files completely, logging a few known keys first;
     * getSharedPreferences returns a file even when none existed, so clearing a missing file just
     * commits an empty edit.
     */
    private void clearFacebookPrefs() {
        SharedPreferences fbPrefs = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE);
        if (fbPrefs != null) {
            if (fbPrefs.contains("deviceIdHash")) {
                AppLog.logDebug(TAG, "FB deviceIdHash: " + fbPrefs.getString("deviceIdHash", "Non existent"));
            }
            fbPrefs.edit().clear().commit();
        }

        SharedPreferences fbFeatureConfPrefs = context.getSharedPreferences("com.facebook.ads.FEATURE_CONFIG", Context.MODE_PRIVATE);
        if (fbFeatureConfPrefs != null) {
            if (fbFeatureConfPrefs.contains("adnw_enable_exoplayer")) {
                AppLog.logDebug(TAG, "FB adnw_enable_exoplayer=" + fbFeatureConfPrefs.getString("adnw_enable_exoplayer", "Non existent"));
            }
            if (fbFeatureConfPrefs.contains("ios_load_app_store_in_background_enabled")) {
                AppLog.logDebug(TAG, "FB ios_load_app_store_in_background_enabled=" + fbFeatureConfPrefs.getString("ios_load_app_store_in_background_enabled", "Non existent"));
            }
            if (fbFeatureConfPrefs.contains("adnw_android_video_caching_enabled")) {
                AppLog.logDebug(TAG, "FB adnw_android_video_caching_enabled=" + fbFeatureConfPrefs.getString("adnw_android_video_caching_enabled", "Non existent"));
            }
            fbFeatureConfPrefs.edit().clear().commit();
        }
    }

    /**
     * Each pair names an old preference file and its new counterpart; contents are copied, and the
     * old files are left in place.
     */
    private void migratePreferences() {
        ArrayList<PrefRename> renames = new ArrayList<>();

        renames.add(new PrefRename("calldorado." + "screenPrio", screenPrioKey));
        renames.add(new PrefRename("calldorado", ciamediaPrefsName));
        renames.add(new PrefRename("com.calldorado.stats.receiver.shared_preferences", statsPrefsName));
        renames.add(new PrefRename("calldorado.adProfileContainer", adProfileKey));
        renames.add(new PrefRename("calldorado.targeting", targetingKey));
        renames.add(new PrefRename("calldorado.xml", xmlKey));

        for (PrefRename pr : renames) {
            copyPreferences(pr);
        }

    }

    /**
     * Copies only Boolean, Float, Integer, Long and String values; any other value type, such as a
     * string set, is logged but not copied. Keys already in the target are overwritten, and an
     * empty source still commits an empty edit.
     */
    private void copyPreferences(PrefRename pref){

        SharedPreferences fromPrefs = context.getSharedPreferences(pref.oldName, Context.MODE_PRIVATE);
        SharedPreferences toPrefs = context.getSharedPreferences(pref.newName, Context.MODE_PRIVATE);

        Map<String, ?> prefsMap = fromPrefs.getAll();

        SharedPreferences.Editor editor = toPrefs.edit();

        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {

            if (entry.getValue().getClass().equals(Boolean.class)) {
                editor.putBoolean((String) entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue().getClass().equals(Float.class)) {
                editor.putFloat((String) entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue().getClass().equals(Integer.class)) {
                editor.putInt((String) entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue().getClass().equals(Long.class)) {
                editor.putLong((String) entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue().getClass().equals(String.class)) {
                editor.putString((String) entry.getKey(), (String) entry.getValue());
            }

            AppLog.logDebug("map values", entry.getKey() + ": " + entry.getValue().toString());
        }

        // commit writes synchronously, so the target file is complete before the next rename in
        // the loop.
        editor.commit();
    }

    /**
     * Turns all ten Setting flags off, raises the reset count by one, then clears the stored
     * config through resetAll.
     */
    public void resetConfig() {
        ClientConfig conf = ConfigManager.getInstance(context).getClientConfig();

        // Reset settings
        conf.setSetting(new Setting(false, false, false, false, false, false, false, false, false, false));
        conf.setResetCount(conf.getResetCount() + 1);

        ConfigManager.getInstance(context).resetAll();
    }

    final class PrefRename {
        public String newName;
        public String oldName;

        /**
         * Arguments come old name first, new name second, the reverse of the field order.
         */
        public PrefRename(String oldKey, String newKey) {
            this.newName = newKey;
            this.oldName = oldKey;
        }
    }
}
