package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Targeting data for the ads: the stored user profiles and the server's targeting replies, in
 * their own preferences file.
 */
public class TargetingManager {

    static final String PREFS_NAME = "calldorado.targeting";
    private final SharedPreferences prefs;

    public TargetingManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The profile stored under a key ("developer", "allInOne", ...), or null.
     */
    public UserProfile loadTargeting(String key) {
        JSONObject json = load("profile_" + key);
        return json == null ? null : UserProfile.fromJson(json);
    }

    /**
     * A null profile removes the stored one.
     */
    public void saveTargeting(UserProfile profile, String key) {
        // The "profile_" prefix keeps profile keys apart from the other keys in this file.
        store("profile_" + key, profile == null ? null : UserProfile.toJson(profile));
    }

    /**
     * The profile the host app hands over.
     */
    public void setUserProfile(UserProfile profile) {
        saveTargeting(profile, "developer");
    }

    /**
     * JSON array of phone numbers the host app hands over.
     */
    public void setPhoneNumbers(String numbers) {
        prefs.edit().putString("phoneNumbers", numbers).apply();
    }

    public void setCountryCode(String countryCode) {
        prefs.edit().putString("countryCode", countryCode).apply();
    }

    public NameListResponse getNameList() {
        JSONObject json = load("nameList");
        return json == null ? null : NameListResponse.fromJson(json);
    }

    public void setNameLists(NameListResponse nameList) {
        store("nameList", NameListResponse.toJson(nameList));
    }

    public void setCurrent(SimpleResponse current) {
        store("current", SimpleResponse.toJson(current));
    }

    public void setSingleTargetAvailable(Boolean available) {
        // A null Boolean throws NullPointerException on unboxing.
        prefs.edit().putBoolean("singleTarget", available).apply();
    }

    public void setHistoric(ServerResponse historic) {
        store("historic", ServerResponse.toJson(historic));
    }

    /**
     * The version of the historic targeting reply, sent back as taid; "0" before the first one.
     */
    public String getId() {
        JSONObject json = load("historic");
        String version = json == null ? null : ServerResponse.fromJson(json).getVersion();
        // A missing or unreadable historic reply, or one without a version, gives "0".
        return version == null ? "0" : version;
    }

    /**
     * Ad keywords as key, value, key, value...: the current targeting reply's pairs, then the
     * historic one's.
     */
    public List<String> buildRequestParams() {
        List<String> params = new ArrayList<>();
        // The current reply counts only while singleTarget is set. reset clears both, so a later
        // setCurrent is ignored until the flag is set again.
        if (prefs.getBoolean("singleTarget", false)) {
            JSONObject current = load("current");
            if (current != null) {
                params.addAll(SimpleResponse.fromJson(current).getData());
            }
        }
        JSONObject historic = load("historic");
        if (historic != null) {
            params.addAll(ServerResponse.fromJson(historic).getData());
        }
        return params;
    }

    /**
     * Drops the current (single) targeting once an ad waterfall has ended.
     */
    public void reset() {
        // The removal and the flag go in one edit, so they are applied together.
        prefs.edit().remove("current").putBoolean("singleTarget", false).apply();
    }

    private JSONObject load(String key) {
        String s = prefs.getString(key, null);
        try {
            // Stored text that does not parse is treated as absent rather than failing the caller.
            return s == null ? null : new JSONObject(s);
        } catch (JSONException e) {
            return null;
        }
    }

    private void store(String key, JSONObject json) {
        // Putting a null string removes the key, so a null reply clears what was stored.
        prefs.edit().putString(key, json == null ? null : json.toString()).apply();
    }
}
