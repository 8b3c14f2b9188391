/*
 * Keeps one screen-priority object and one legacy id in the SharedPreferences file
 * "calldorado.screenPrio" and caches each in a field after the first read. It also builds the
 * effective Setting from client and server flags. The screen priority is stored as JSON text under
 * "screenPrio": setScreenPrio updates the field and the stored entry together under lock, while
 * getScreenPrio reads the stored entry only while the field is null. The legacy id follows the
 * same cache-then-read pattern without the lock.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import com.calldorado.data.Setting;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenPrioManager {
    /**
     * Null means not yet read from preferences.
     */
    String legacySpid;
    private static final String TAG = ScreenPrioManager.class.getSimpleName();
    private final String prefsName = "calldorado.screenPrio";
    private ScreenPriorityParser screenPrio = null;
    private Context c;
    /**
     * Guards screenPrio together with its "screenPrio" preference entry.
     */
    private Object lock = new Object();


    public ScreenPrioManager(Context context) {
        c = context;
    }

    /**
     * client settings combined with server settings
     */
    public Setting getCombinedSetting() {

        Setting clientSetting = ConfigManager.getInstance(c).getClientConfig().getSetting();

        Setting serverSetting = ConfigManager.getInstance(c).getClientConfig().getServerSetting();

        // Each of the first nine flags is true only when both sides are true. For example, client
        // wic true and server wic false gives false. The location flag comes from the client
        // alone.
        Setting actualSetting = new Setting(
                clientSetting.isWic() && serverSetting.isWic(),
                clientSetting.isWic_in_contacts() && serverSetting.isWic_in_contacts(),
                clientSetting.isRedial() && serverSetting.isRedial(),
                clientSetting.isRedial_in_contacts() && serverSetting.isRedial_in_contacts(),
                clientSetting.isMissed_call() && serverSetting.isMissed_call(),
                clientSetting.isMissed_call_in_contacts() && serverSetting.isMissed_call_in_contacts(),
                clientSetting.isCompleted_call() && serverSetting.isCompleted_call(),
                clientSetting.isCompleted_call_in_contacts() && serverSetting.isCompleted_call_in_contacts(),
                clientSetting.isShow_unknown_caller() && serverSetting.isShow_unknown_caller(),
                clientSetting.isLocation_enabled());

        AppLog.logDebug(TAG, "clientSetting = " + clientSetting.toString());
        AppLog.logDebug(TAG, "serverSetting = " + serverSetting.toString());
        AppLog.logDebug(TAG, "actualSetting = " + actualSetting.toString());

        return actualSetting;
    }

    public String getScreenPrioValue() {
        // Gives "0" when nothing is stored or the stored JSON failed to parse. The second call
        // returns the value cached by the first.
        return getScreenPrio() != null ? getScreenPrio().getValue() : "0";
    }

    public void setScreenPrio(ScreenPriorityParser screenPriority) {
        synchronized (lock) {
            screenPrio = screenPriority;
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences p = c.getSharedPreferences(prefsName, 0);
            SharedPreferences.Editor e = p.edit();

            if (screenPrio != null) {
                e.putString("screenPrio", String.valueOf(ScreenPriorityParser.toJson(screenPriority)));
            } else {
                // Clearing stores "", which getScreenPrio treats as nothing stored.
                e.putString("screenPrio", "");
            }
            // commit writes synchronously, so the entry is on disk before the lock is released.
            e.commit();
        }
    }

    public ScreenPriorityParser getScreenPrio() {
        synchronized (lock) {
            // Preferences are read only while the cache is null, so after a null set or an empty
            // entry, every call reads them again.
            if (screenPrio == null) {
                try {
                    SharedPreferences p = c.getSharedPreferences(prefsName, 0);
                    String s = p.getString("screenPrio", "");


                    if (s != null && !s.isEmpty()) {

                        screenPrio = ScreenPriorityParser.fromJson(new JSONObject(s));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure leaves the bad text stored, so the next call tries to parse
                    // it again.
                    screenPrio = null;
                }
            }
        }
        return screenPrio;
    }

    public String getLegacySpid() {
        if (legacySpid == null) {
            SharedPreferences p = c.getSharedPreferences(prefsName, 0);
            // Defaults to "0" when never set; once cached, it is not read again.
            legacySpid = p.getString("legacySpid","0");
        }
        return legacySpid;
    }

    public void setLegacySpid(String spid) {
        legacySpid = spid;

        SharedPreferences p = c.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor e = p.edit();

        e.putString("legacySpid", spid);

        e.commit();
    }
}
