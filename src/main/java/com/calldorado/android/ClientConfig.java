package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;
import android.text.TextUtils;

import app.image.AddressResponse;
import app.image.ContactSearchResult;
import app.image.FollowUpList;
import app.image.PackageConfig;
import app.image.PackageInfoParser;
import app.image.SkuParser;

import com.calldorado.data.Search;
import com.calldorado.data.Setting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The SDK's client config, kept in its own SharedPreferences file. Every setter writes through;
 * the values the server sends with its config reply are kept as they come.
 */
public class ClientConfig {

    /**
     * Name of the preferences file; renaming it makes every install read defaults again, since the
     * old file is no longer read.
     */
    public static final String PREFS_NAME = "calldorado.clientConfig";
    /**
     * Server hosts ("host:port", comma separated) used until the server sends its own list.
     */
    public static final String HOSTS_PROPERTY = "calldorado.hosts";
    /**
     * Length of the search-rate window in isSearchAllowed and setSearchInProgress.
     */
    private static final long MINUTE_MS = 60000L;
    private final Context context;
    private final SharedPreferences prefs;

    public ClientConfig(Context context) {
        // The application context, so this long-lived object never holds an Activity.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes the whole config to disk now.
     */
    public void save() {
        // Setters write with apply(), which runs in the background; this commit() runs on the
        // calling thread and reports the result.
        prefs.edit().commit();
    }

    /**
     * Writes one key at once. Boolean, Integer and Long keep their type, so they must be read back
     * with the matching getter, or SharedPreferences throws ClassCastException.
     */
    private void put(String key, Object value) {
        SharedPreferences.Editor e = prefs.edit();
        // Null removes the key, so the getter falls back to its default again.
        if (value == null) {
            e.remove(key);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else {
            // Strings and every other object, such as a JSONObject, are stored via toString() and
            // parsed back with json().
            e.putString(key, value.toString());
        }
        e.apply();
    }

    private String s(String key, String def) { return prefs.getString(key, def); }

    private int i(String key, int def) { return prefs.getInt(key, def); }

    private boolean b(String key, boolean def) { return prefs.getBoolean(key, def); }

    /**
     * Missing or unparsable JSON both give null.
     */
    private JSONObject json(String key) {
        try {
            String v = prefs.getString(key, null);
            return v == null ? null : new JSONObject(v);
        } catch (JSONException e) {
            return null;
        }
    }

    private Setting setting(String key) {
        try {
            String v = prefs.getString(key, null);
            // Missing or unparsable switches both give all ten switches on.
            return v == null ? new Setting(true, true, true, true, true, true, true, true, true, true)
                    : Setting.createSetting(new JSONArray(v));
        } catch (JSONException e) {
            return new Setting(true, true, true, true, true, true, true, true, true, true);
        }
    }

    private List<String> list(String key) {
        String v = prefs.getString(key, "");
        // "".split(",") yields [""], so an empty string is checked first to give an empty list.
        // The list is a new ArrayList, so callers may change it.
        return v.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(v.split(",")));
    }

    // Identity

    public String getPackageName() { return s("packageName", context.getPackageName()); }

    public void setPackageName(String packageName) { put("packageName", packageName); }

    public String getAccountId() { return s("accountId", null); }

    public void setAccountId(String accountId) { put("accountId", accountId); }

    public String getAppId() { return s("appId", null); }

    public void setAppId(String appId) { put("appId", appId); }

    public String getApid() { return s("apid", "0"); }

    public void setApid(String apid) { put("apid", apid); }

    /**
     * The client id the server gave; "0" until then.
     */
    public String getClid() { return s("clid", "0"); }

    /**
     * A random id made on first use; sent in place of the clid while that is "0".
     */
    public synchronized String getGuid() {
        // Synchronized and written with commit(), so two first callers cannot make two ids, and
        // the id is on disk before it is returned.
        String guid = s("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString("guid", guid).commit();
        }
        return guid;
    }

    public String getDiid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Request sequence number: the count of finished server exchanges.
     */
    public String getRseq() { return String.valueOf(i("rseq", 0)); }

    public void markCommSuccess() {
        // rseq counts every exchange, whether it succeeded or failed; a success also resets the
        // failure count to 0.
        prefs.edit().putInt("rseq", i("rseq", 0) + 1).putInt("commFailures", 0).apply();
    }

    public void markCommFailure() {
        // Both counters go into one edit, so rseq and commFailures change together.
        prefs.edit().putInt("rseq", i("rseq", 0) + 1).putInt("commFailures", i("commFailures", 0) + 1).apply();
    }

    public boolean getCfgSrvHandshake() { return b("cfgSrvHandshake", false); }

    public void completeCfgSrvHandshake() { put("cfgSrvHandshake", true); }

    /**
     * The loading state is the stateId value under another name, not a separate key.
     */
    public int getLoadingState() { return getStateId(); }

    public void setLoadingState(int state) { setStateId(state); }

    // Server hosts

    /**
     * The server's own address list when it sent one, else the hosts of the system property
     * {@link #HOSTS_PROPERTY}.
     */
    public List<String> getHosts() {
        JSONObject ar = json("addressResponse");
        if (ar != null) {
            List<String> addresses = AddressResponse.fromJson(ar).getAddresses();
            // An address list that is stored but empty also falls back to the system property.
            if (!addresses.isEmpty()) {
                return addresses;
            }
        }
        List<String> hosts = new ArrayList<>();
        // Entries are trimmed and blanks dropped, e.g. "h1:80, ,h2:81" gives [h1:80, h2:81]. An
        // unset property gives an empty list.
        for (String host : System.getProperty(HOSTS_PROPERTY, "").split(",")) {
            if (!host.trim().isEmpty()) {
                hosts.add(host.trim());
            }
        }
        return hosts;
    }

    public int getHostIndex() { return i("hostIndex", 0); }

    public void setHostIndex(int index) { put("hostIndex", index); }

    public void setAddressResponse(AddressResponse response) { put("addressResponse", AddressResponse.toJson(response)); }

    public void clearAddressResponse() { put("addressResponse", null); }

    public void setAddressRetries(int retries) { put("addressRetries", retries); }

    /**
     * The id of the server's address list; "0" before one arrived.
     */
    public String getSaid() {
        JSONObject ar = json("addressResponse");
        // The address response's message serves as its id.
        String said = ar == null ? null : AddressResponse.fromJson(ar).getMessage();
        return said == null ? "0" : said;
    }

    // Send state

    /**
     * When the settings are due to be sent; far in the future until the first config reply.
     */
    public Date getLastSentDate() { return new Date(prefs.getLong("lastSentDate", Long.MAX_VALUE)); }

    /**
     * Stored as epoch milliseconds.
     */
    public void setLastSentDate(Date date) { put("lastSentDate", date.getTime()); }

    /**
     * Defaults to the epoch, a date always in the past.
     */
    public Date getRetryDate() { return new Date(prefs.getLong("retryDate", 0L)); }

    public void setRetryDate(Date date) { put("retryDate", date.getTime()); }

    public int getStateId() { return i("stateId", 0); }

    public void setStateId(int stateId) { put("stateId", stateId); }

    public int getSentStateId() { return i("sentStateId", 0); }

    public void setSentStateId(int stateId) { put("sentStateId", stateId); }

    public int getSclid() { return i("sclid", 0); }

    public void setSclid(int sclid) { put("sclid", sclid); }

    public PackageConfig getPackageConfig() {
        try {
            JSONObject o = json("packageConfig");
            // A stored object that PackageConfig cannot read gives null, the same as none stored.
            return o == null ? null : PackageConfig.fromJson(o);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setPackageConfig(PackageConfig packageConfig) { put("packageConfig", PackageConfig.toJson(packageConfig)); }

    public PackageInfoParser getPackageInfo() {
        try {
            JSONObject o = json("packageInfo");
            return o == null ? null : PackageInfoParser.fromJson(o);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setPackageInfo(PackageInfoParser packageInfo) { put("packageInfo", PackageInfoParser.toJson(packageInfo)); }

    /**
     * The stored follow-up list, or an empty one (id "") before the server sent one.
     */
    public FollowUpList getFollowUpList() {
        JSONObject o = json("followUpList");
        // Never null; callers get an empty list instead.
        return o == null ? new FollowUpList() : FollowUpList.fromJson(o);
    }

    public void setFollowUpList(FollowUpList list) { put("followUpList", FollowUpList.toJson(list)); }

    public boolean isReferralSent() { return b("referralSent", false); }

    public void registerReferral() { put("referralSent", true); }

    public String getGoogleReferral() { return s("googleReferral", null); }

    public void setInitSent(boolean sent) { put("initSent", sent); }

    public void setCurrentVersion(int version) { put("currentVersion", version); }

    public void setBypassActionRec(boolean bypass) { put("bypassActionRec", bypass); }

    public boolean isNewXmlLoaded() { return b("newXmlLoaded", false); }

    public void markNewXmlLoaded() { put("newXmlLoaded", true); }

    public boolean isTargetingMigrated() { return b("targetingMigrated", false); }

    public void markTargetingMigrated() { put("targetingMigrated", true); }

    public int getResetCount() { return i("resetCount", 0); }

    public void setResetCount(int count) { put("resetCount", count); }

    public int getLogFileNumber() { return i("logFileNumber", 0); }

    public void setLogFileNumber(int number) { put("logFileNumber", number); }

    // Opt-in and screens

    public boolean isOptInAccepted() { return b("optInAccepted", false); }

    public void setOptInAccepted(boolean accepted) { put("optInAccepted", accepted); }

    public boolean showOptInDialog() { return b("showOptInDialog", true); }

    public void setShowOptInDialog(boolean show) { put("showOptInDialog", show); }

    public void setOptinState(int state) { put("optinState", state); }

    /**
     * The user's screen switches; all on until set.
     */
    public Setting getSetting() { return setting("setting"); }

    public void setSetting(Setting setting) { put("setting", Setting.toJson(setting)); }

    /**
     * The server's screen switches for this app (from screen-priority); all on until set.
     */
    public Setting getServerSetting() { return setting("serverSetting"); }

    public void setServerSetting(Setting setting) { put("serverSetting", Setting.toJson(setting)); }

    /**
     * Each dismissal adds one, and shouldShowCheckbox turns true after the first.
     */
    public void markDismissed() { put("dismissCount", i("dismissCount", 0) + 1); }

    /**
     * The "don't ask again" box is offered once the permission dialog was dismissed before.
     */
    public boolean shouldShowCheckbox() { return i("dismissCount", 0) > 0; }

    public void setDontAskAgain(boolean dontAskAgain) { put("dontAskAgain", dontAskAgain); }

    public void setWicPosition(int position) { put("wicPosition", position); }

    /**
     * Seconds before the caller overlay hides; 0 means the look's display time.
     */
    public int getWicDelay() { return i("wicDelay", 0); }

    public void setRecording(boolean recording) { put("recording", recording); }

    // Calls

    public long getMinCallLengthMs() { return prefs.getLong("minCallLengthMs", 5000L); }

    public int getLongCallThresholdSeconds() { return i("longCallThreshold", 60); }

    public int getMissedCallWaitSeconds() { return i("missedCallWait", 0); }

    public void setMissedCallWaitSeconds(int seconds) { put("missedCallWait", seconds); }

    public int getMissedCallMode() { return i("missedCallMode", 0); }

    public String getForeignPackageName() { return s("foreignPackageName", null); }

    public List<String> getForeignNumbers() { return list("foreignNumbers"); }

    /**
     * True while a foreign package is configured and has not been told of a declined call yet.
     */
    public boolean isFirstDeclinedForeign() { return getForeignPackageName() != null && !b("firstDeclinedSent", false); }

    public void markFirstDeclinedSent() { put("firstDeclinedSent", true); }

    // Searches

    public Search getServerSearch() { return search("serverSearch"); }

    /**
     * A null search removes the key, so the getter returns null again.
     */
    public void setServerSearch(Search search) { put("serverSearch", search == null ? null : Search.toJson(search)); }

    public Search getContactSearch() { return search("contactSearch"); }

    public void setContactSearch(Search search) { put("contactSearch", search == null ? null : Search.toJson(search)); }

    private Search search(String key) {
        JSONObject o = json(key);
        return o == null ? null : Search.fromJson(o);
    }

    public ContactSearchResult getContactSearchResult() {
        JSONObject o = json("contactSearchResult");
        return o == null ? null : ContactSearchResult.fromJson(o);
    }

    public boolean isManualSearch() { return b("manualSearch", false); }

    public void setManualSearch(boolean manual) { put("manualSearch", manual); }

    /**
     * At most this many searches may start per minute; the default is 4.
     */
    public int getSearchLimitPerMinute() { return i("searchLimit", 4); }

    /**
     * A search that starts is counted; isSearchAllowed then looks at the searches of the last
     * minute.
     */
    public synchronized void setSearchInProgress(boolean inProgress) {
        // Only a starting search is recorded; passing false changes nothing.
        if (inProgress) {
            long now = System.currentTimeMillis();
            // The new time goes first, and older times are kept only while under a minute old.
            // E.g. at now=100000, 70000 is kept and 30000 is dropped, so the list stays short.
            StringBuilder times = new StringBuilder().append(now);
            for (String t : list("searchTimes")) {
                if (now - Long.parseLong(t) < MINUTE_MS) {
                    times.append(',').append(t);
                }
            }
            put("searchTimes", times.toString());
        }
    }

    public synchronized boolean isSearchAllowed() {
        int recent = 0;
        for (String t : list("searchTimes")) {
            // Only the starts of the last 60 s count. The result is true while that count is at
            // most the limit, e.g. 4 recent starts with limit 4 still gives true.
            if (System.currentTimeMillis() - Long.parseLong(t) < MINUTE_MS) {
                recent++;
            }
        }
        return recent <= getSearchLimitPerMinute();
    }

    // Search badge

    public boolean isSearchBadgeMethodsEnabled() { return b("searchBadgeMethods", false); }

    public void setSearchBadgeMethodsEnabled(boolean enabled) { put("searchBadgeMethods", enabled); }

    public boolean isSearchBadgeEnabled() { return b("searchBadgeEnabled", true); }

    public void setSearchBadgeEnabled(boolean enabled) { put("searchBadgeEnabled", enabled); }

    public boolean isSearchBadgeActive() { return b("searchBadgeActive", false); }

    public void setSearchBadgeActive(boolean active) { put("searchBadgeActive", active); }

    public int getSearchBadgeX() { return i("searchBadgeX", 0); }

    public void setSearchBadgeX(int x) { put("searchBadgeX", x); }

    public int getSearchBadgeY() { return i("searchBadgeY", 0); }

    public void setSearchBadgeY(int y) { put("searchBadgeY", y); }

    public boolean isSearchBadgeFirstShow() { return b("searchBadgeFirstShow", true); }

    public void setSearchBadgeFirstShow(boolean first) { put("searchBadgeFirstShow", first); }

    public boolean isSearchBadgeOnLeft() { return b("searchBadgeOnLeft", false); }

    public void setSearchBadgeOnLeft(boolean left) { put("searchBadgeOnLeft", left); }

    public void setSearchBarExpanded(boolean expanded) { put("searchBarExpanded", expanded); }

    public boolean isSearchBarInUse() { return b("searchBarInUse", false); }

    public void setSearchBarInUse(boolean inUse) { put("searchBarInUse", inUse); }

    // Purchases

    public String getSuid() { return s("suid", "0"); }

    public List<String> getSkuFromSdk() { return list("skus"); }

    /**
     * The host app's own SKUs; the app names none.
     */
    public List<String> getSkuFromApp() { return list("appSkus"); }

    public void setSkuSettings(SkuParser sku) {
        // suid and skus are written in one edit, so they never disagree on disk.
        prefs.edit().putString("suid", sku.getSuid()).putString("skus", TextUtils.join(",", sku.getSkus())).apply();
    }

    public List<String> getOwnedItems() { return list("ownedItems"); }

    /**
     * An empty list is stored as "", which getOwnedItems reads back as an empty list.
     */
    public void setOwnedItems(List<String> items) { put("ownedItems", TextUtils.join(",", items)); }

    public List<String> getActiveSubs() { return list("activeSubs"); }

    public void setActiveSubs(List<String> subs) { put("activeSubs", TextUtils.join(",", subs)); }

    public boolean isPremium() { return b("premium", false); }

    public void setPremium(boolean premium) { put("premium", premium); }

    public boolean isFreeUser() { return !isPremium(); }

    /**
     * Ads are shown to free users only.
     */
    public boolean isEnabled() { return isFreeUser(); }

    // Ads and targeting

    public String getProfileKeys() { return s("profileKeys", "developer"); }

    public int getLoadType() { return i("loadType", 4); }

    public void setLoadType(int loadType) { put("loadType", loadType); }

    public int getEnableCache() { return i("enableCache", 0); }

    public void setEnableCache(int enableCache) { put("enableCache", enableCache); }

    public int getInlineFeatureSet() { return i("inlineFeatureSet", 0); }

    public void setInlineFeatureSet(int set) { put("inlineFeatureSet", set); }

    public boolean isForceNofill() { return b("forceNofill", false); }

    public void setForceNofill(boolean forceNofill) { put("forceNofill", forceNofill); }

    public long getDebugAdTimeout() { return prefs.getLong("debugAdTimeout", 0L); }

    /**
     * Null removes the key, so the getter returns 0 again.
     */
    public void setDebugAdTimeout(Long timeout) { put("debugAdTimeout", timeout); }

    /**
     * Only a debuggable build uses the debug ad timeout.
     */
    public boolean isDebugAdTimeoutEnabled() { return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0; }

    public long getAftercallCreatedAt() { return prefs.getLong("aftercallCreatedAt", 0L); }

    public boolean isAddt() { return b("addt", false); }

    public void setAddt(Boolean addt) { put("addt", addt); }

    public boolean isTenjinEnabled() { return b("tenjin", false); }

    public void setTenjinEnabled(boolean enabled) { put("tenjin", enabled); }

    public boolean isP3Enabled() { return b("p3Enabled", false); }

    public void setP3Enabled(boolean enabled) { put("p3Enabled", enabled); }

    public boolean isMmEnabled() { return b("mmEnabled", false); }

    public void setMmEnabled(boolean enabled) { put("mmEnabled", enabled); }

    /**
     * Three states: null while the server never set it, else the stored flag.
     */
    public Boolean getKill() { return prefs.contains("kill") ? b("kill", false) : null; }

    /**
     * Null removes the key, so getKill returns null again.
     */
    public void setKill(Boolean kill) { put("kill", kill); }

    // The rest of the server's config reply, kept as sent.

    public void setFeatureSet(String v) { put("featureSet", v); }

    public void setFeatureFlags(int v) { put("featureFlags", v); }

    public void setCtx(Integer v) { put("ctx", v); }

    public void setCt(Integer v) { put("ct", v); }

    public void setSlt(int v) { put("slt", v); }

    public void setLpc(int v) { put("lpc", v); }

    public void setRtc(int v) { put("rtc", v); }

    public void setRtcs(int v) { put("rtcs", v); }

    public void setRtcFlag(int v) { put("rtcFlag", v); }

    public void setCtimo(long v) { put("ctimo", v); }

    public void setCalltime(int v) { put("calltime", v); }

    public void setOd(boolean v) { put("od", v); }

    public void setCardMode(int v) { put("cardMode", v); }

    public void setLayoutType(int v) { put("layoutType", v); }

    public void setAdTimeout(long v) { put("adTimeout", v); }

    public void setAdProvider(String v) { put("adProvider", v); }

    public void setAdRefresh(int v) { put("adRefresh", v); }

    public void setAdMargin(int v) { put("adMargin", v); }

    public void setBannerType(int v) { put("bannerType", v); }

    public void setBannerSize(int v) { put("bannerSize", v); }

    public void setCacheTime(long v) { put("cacheTime", v); }

    public void setUpdateInfo(String v) { put("updateInfo", v); }

    public void setNotificationsEnabled(boolean v) { put("notificationsEnabled", v); }

    public void setInline(Boolean v) { put("inline", v); }

    public void setContactShare(Boolean v) { put("contactShare", v); }

    public void setUiDelay(int v) { put("uiDelay", v); }

    public void setPl(Boolean v) { put("pl", v); }

    public void setTooltipCounter(int v) { put("tooltipCounter", v); }

    public void setFbClick(int v) { put("fbClick", v); }

    public void setAdPrioMgr(boolean v) { put("adPrioMgr", v); }

    public void setBlockHome(boolean v) { put("blockHome", v); }

    public void setBlockBack(boolean v) { put("blockBack", v); }
}
