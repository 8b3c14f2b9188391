/*
 * Stores ad configuration in a private SharedPreferences file: the publisher id, the list of zones
 * with their profile ids, and the list of ad profiles. Each setter keeps the value in memory and
 * writes it as a string, JSON for the lists, synchronously with commit. Each getter returns the
 * cached value and reads the preference only while the cache is null. getProviderIdsForZone and
 * getProfilesForIds are used in sequence: a zone name yields profile ids, and those ids select
 * profiles.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdZone {
    private static final String TAG = AdZone.class.getSimpleName();
    private String prefsName = "calldorado.banners";
    private Context context = null;
    private String publisherId = null;
    private Object publisherIdLock = new Object();

    private Object zonesLock = new Object();
    private Object profilesLock = new Object();

    private BannerPositionParser bannerZones = null;
    private BannerPriorityParser bannerProfiles = null;

    public AdZone(Context context) {
        this.context = context;
    }

    /**
     * A null id is stored as an empty string, which getPublisherId later reads back as "0".
     */
    public void setPublisherId(String publisherId) {
        synchronized (publisherIdLock) {
            this.publisherId = publisherId;
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (this.publisherId != null) {
                editor.putString("bpid", this.publisherId);
            } else {
                editor.putString("bpid", "");
            }
            editor.commit();
        }
    }

    /**
     * Falls back to "0" when nothing, or an empty string, was saved. Once read, the value stays
     * cached, so later changes written straight to the preference are not seen.
     */
    public String getPublisherId() {
        synchronized (publisherIdLock) {
            if (this.publisherId == null) {
                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                this.publisherId = preferences.getString("bpid", "");
                if (this.publisherId.isEmpty()) {
                    this.publisherId = "0";
                }
            }
        }
        return this.publisherId;
    }

    public void setBannerZones(BannerPositionParser bannerZones) {
        synchronized (zonesLock) {
            this.bannerZones = bannerZones;
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (this.bannerZones != null) {
                editor.putString("bannerZones", String.valueOf(BannerPositionParser.toJson(bannerZones)));
            } else {
                editor.putString("bannerZones", "");
            }
            editor.commit();
        }
    }

    /**
     * Parses the stored JSON only while the cache is null. A missing or empty string leaves it
     * null, and malformed JSON prints the stack trace and also yields null, so the next call tries
     * to parse again.
     */
    public BannerPositionParser getBannerZones() {
        synchronized (zonesLock) {
            if (bannerZones == null) {
                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String s = preferences.getString("bannerZones", "");
                    AppLog.logDebug(TAG, "s=" + s);
                    if (s != null && !s.isEmpty()) {
                        bannerZones = BannerPositionParser.fromJson(new JSONObject(s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    bannerZones = null;
                }
            }
        }
        AppLog.logDebug(TAG, "adZoneList=" + bannerZones);
        return bannerZones;
    }

    public void setBannerProfiles(BannerPriorityParser bannerProfiles) {
        synchronized (zonesLock) {
            this.bannerProfiles = bannerProfiles;
            SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (this.bannerProfiles != null) {
                // Unlike the zone list, the profile list needs the context to be serialized.
                editor.putString("bannerProfiles", String.valueOf(BannerPriorityParser.toJson(context, bannerProfiles)));
            } else {
                editor.putString("bannerProfiles", "");
            }
            editor.commit();
        }
    }

    /**
     * Loads lazily in the same way as getBannerZones and returns null when nothing is stored or
     * the JSON can't be parsed.
     */
    public BannerPriorityParser getBannerProfiles() {
        synchronized (profilesLock) {
            if (bannerProfiles == null) {
                SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                try {
                    String s = preferences.getString("bannerProfiles", "");
                    if (s != null && !s.isEmpty()) {
                        bannerProfiles = BannerPriorityParser.fromJson(new JSONObject(s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    bannerProfiles = null;
                }
            }
        }
        return bannerProfiles;
    }

    /**
     * Returns the ids of the first zone whose name matches ignoring case, or null when the zone
     * list is missing, empty or has no match. For zones "A" and "B" and zoneName "b", it logs once
     * for A and returns B's ids.
     */
    public ArrayList<String> getProviderIdsForZone(String zoneName) {
        BannerPositionParser adZoneList = getBannerZones();
        if (adZoneList != null && !adZoneList.isEmpty()) {
            for (AdZone2 model : adZoneList) {
                if (model.getName().equalsIgnoreCase(zoneName)) {
                    return model.getProviderIds();
                } else {
                    AppLog.logError(TAG, "No zones match the zonename");
                }
            }
        } else {
            AppLog.logError(TAG, "No zonelist");
        }

        return null;
    }

    /**
     * Returns null for a null or empty id list, an empty list when no profiles are stored, and
     * otherwise the profiles whose names match the ids ignoring case, in the order of the ids.
     * Each id takes at most the first matching profile, ids with no match add nothing, and a
     * repeated id adds the same profile twice.
     */
    public BannerPriorityParser getProfilesForIds(ArrayList<String> zoneProfileIdsList) {

        BannerPriorityParser list = null;
        if (zoneProfileIdsList == null || zoneProfileIdsList.isEmpty()) {
            AppLog.logError(TAG, "zoneProfileIdsList is null or empty");
            return list;
        }

        list = new BannerPriorityParser();

        BannerPriorityParser profiles = getBannerProfiles();
        if (profiles == null || profiles.isEmpty()) {
            AppLog.logError(TAG, "AdProviderList is null or empty");
            return list;
        }

        for (String profileId : zoneProfileIdsList) {
            for (AdProfileModel model : profiles) {
                if (model.getName().equalsIgnoreCase(profileId)) {
                    list.add(model);
                    break;
                } else {
                    AppLog.logError(TAG, "No model matches the ID");
                }
            }
        }

        return list;
    }
}
