/*
 * Holds one ad placement profile: a name, a provider and a raw clientConfig string of
 * ';'-separated key=value pairs, read from and written to JSON by fromJson and toJson. After
 * provider and clientConfig are set, a caller runs applyConfig. It resets the derived fields,
 * checks the shape of the string, then picks a parser by provider name, ignoring case. That parser
 * fills adUnitId, adSize, publisherId, apiKey, strict or the numeric site, page, format and height
 * fields, and decides valid. getAdTimeout returns the stored timeout unless a debug timeout from
 * the client configuration applies.
 */
package app.image;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.android.ClientConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdProfileModel implements Serializable {
    /**
     * siteId, pageId, formatId and height are set only by parseSmartAdConfig. applyConfig does not
     * reset them, so they keep values from an earlier call on the same object.
     */
    public int siteId = 0;
    public int pageId = 0;
    public int formatId = 0;
    public int height = 0;
    private static final String TAG = AdProfileModel.class.getSimpleName();
    private String name = null;
    private String provider = null;
    private String clientConfig = null;
    /**
     * Stays false until applyConfig decides it; fromJson and both constructors leave it false.
     */
    private boolean valid = false;
    private String adSize = "";
    private Boolean strict = false;
    private String publisherId = "";
    private String apiKey;
    private String adUnitId = "";
    /**
     * Only ever assigned here, so getClickZone returns 1.
     */
    private int clickZone = 1;
    private Map<String, String> pubnativeValues = new HashMap();
    /**
     * Controls how long to wait for an ad to load
     */
    private long adTimeout = 3600000;


    public AdProfileModel() {
    }

    public int getClickZone() {
        return clickZone;
    }


    /**
     * parses the clientConfig and sets the appropriate values for the SDK to use.
     */
    public void applyConfig() {
        // clear values
        valid = false;
        // Only these five fields are reset. apiKey and the smartad integers survive a second
        // applyConfig call, so a reused model can carry them over.
        strict = false;
        adSize = "";
        adUnitId = "";
        publisherId = "";

        // Sanity check
        String[] parts = getClientConfig().split(";");
        // Each ';' piece must split on '=' into an even number of parts, and the loop stops at the
        // first odd piece. Example: "adunitid=123;adsize=" makes the second piece split into
        // ["adsize"], because split drops trailing empty strings. That is length 1, so valid is
        // false and no provider parser runs. An empty clientConfig gives one empty piece of length
        // 1 and is rejected too. A null clientConfig makes split throw NullPointerException.
        for (String keyValuePair : parts) {
            String[] info = keyValuePair.split("=");
            if (info.length % 2 != 0) {
                valid = false;
                break;
            } else {
                valid = true;
            }
        }

        AppLog.logDebug(TAG, "Setting up values, valid=" + valid + ", getProvider()=" + getProvider());
        // provider must be non-null here because equalsIgnoreCase is called on it. A provider
        // matching none of the names keeps the cleared fields and valid stays true.
        if (valid) {
            if (getProvider().equalsIgnoreCase("smaato")) {
                parseSmaatoConfig();
            } else if (getProvider().equalsIgnoreCase("dfp")) {
                parseDfpConfig();

            }
            //This is mopub
            else if (getProvider().equalsIgnoreCase("mopub")) {
                // This branch splits the string on ';' and then each piece on '=', reading
                // info[0] and info[1] of each piece.
                String s = getClientConfig();
                AppLog.logDebug("ServerConfig Mopub", "ServerConfig: " + s);
                for (String keyValuePair : s.split(";")) {
                    String[] info = keyValuePair.split("=");
                    AppLog.logDebug("ServerConfig info Mopub", "info: " + info.toString());
                    String key = info[0];
                    String value = info[1];
                    AppLog.logDebug("Mopub", "Key and value = " + key + ", " + value);

                    // Keys match regardless of case, and a repeated key overwrites the earlier
                    // one: "adunitid=a;adunitid=b" leaves adUnitId as b.
                    if (key.equalsIgnoreCase("adunitid")) {
                        adUnitId = value;
                    } else if (key.equalsIgnoreCase("adsize")) {
                        adSize = value;
                    }
                }
                if (!adUnitId.isEmpty()) valid = true;
                // Without an adsize key, mopub falls back to BANNER.
                if (adSize.isEmpty()) adSize = "BANNER";
            }
            else if (getProvider().equalsIgnoreCase("flurry")) {
                parseFlurryConfig();
            } else if (getProvider().equalsIgnoreCase("facebook")) {
                parseFacebookConfig();
            } else if (getProvider().equalsIgnoreCase("smartad")) {
                parseSmartAdConfig();
            }


            AppLog.logDebug("BANNERZONE", "NAME = " + name + " : " +
                    "PROVIDER = " + provider + " : " +
                    "ID = " + adUnitId + " : Size = " + adSize);
        }
    }

    /**
     * Maps adspaceid to adUnitId, applicationid to publisherId, and also reads strict and adsize.
     * A piece without a value sets valid false and returns before the defaults below run, so
     * adSize stays "" and strict stays false.
     */
    private void parseSmaatoConfig() {
        String[] configArray = getClientConfig().split(";");
        String strictVal = null;
        for (String keyValuePair : configArray) {
            String[] info = keyValuePair.split("=");
            if (info.length > 1) {
                String key = info[0];
                String value = info[1];

                if (key.equalsIgnoreCase("adspaceid")) {
                    adUnitId = value;
                } else if (key.equalsIgnoreCase("applicationid")) {
                    publisherId = value;
                } else if (key.equalsIgnoreCase("strict")) {
                    strictVal = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    adSize = value;
                }
            } else {
                valid = false;
                return;
            }
        }
        // Sets valid true only when both ids are non-empty and pass isNumeric; otherwise valid
        // keeps whatever it held on entry.
        if (!adUnitId.isEmpty() &&
                !publisherId.isEmpty() &&
                PhoneNumberFormatter.isNumeric(publisherId) &&
                PhoneNumberFormatter.isNumeric(adUnitId))
            valid = true;
        // strict is false only for the value false, in any case. "strict=FALSE" gives false, while
        // "strict=no" or no strict key at all gives true.
        if (strictVal != null && strictVal.equalsIgnoreCase("false")) strict = false;
        else strict = true;
        if (adSize.isEmpty()) adSize = "BANNER";
    }

    /**
     * Same shape as the smaato parser but reads only adunitid and adsize. An early return on a
     * malformed piece skips the VIDEO default.
     */
    private void parseDfpConfig() {
        String[] configArray = getClientConfig().split(";");
        for (String keyValuePair : configArray) {
            String[] info = keyValuePair.split("=");
            if (info.length > 1) {
                String key = info[0];
                String value = info[1];

                if (key.equalsIgnoreCase("adunitid")) {
                    adUnitId = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    adSize = value;
                }
            } else {
                valid = false;
                return;
            }
        }
        if (!adUnitId.isEmpty()) valid = true;
        // dfp defaults to VIDEO, where the other providers default to BANNER.
        if (adSize.isEmpty()) adSize = "VIDEO";
    }

    /**
     * The first loop only logs each raw piece. The second does the parsing, with the same adunitid
     * and adsize keys as dfp.
     */
    private void parseFacebookConfig() {
        String s = getClientConfig();
        String TAG = AdProfileModel.class.getSimpleName();
        AppLog.logDebug(TAG, "Facebook clientConfig: " + s);
        String[] info = s.split(";");

        for (int i = 0; i < info.length; i++) {
            String value = info[i];
            AppLog.logDebug(TAG, "Facebook info: " + value);
        }

        for (String keyValuePair : info) {
            String[] info2 = keyValuePair.split("=");
            if (info2.length > 1) {
                String key = info2[0];
                String value = info2[1];

                if (key.equalsIgnoreCase("adunitid")) {
                    adUnitId = value;
                } else if (key.equalsIgnoreCase("adsize")) {
                    adSize = value;
                }
            } else {
                valid = false;
                return;
            }
        }

        if (!adUnitId.isEmpty()) valid = true;
        if (adSize == null || adSize.isEmpty()) adSize = "BANNER";
    }

    /**
     * Flurry keys use underscores (api_key, adunit_id), unlike the other providers, and adSize is
     * not read, so it stays "".
     */
    private void parseFlurryConfig() {
        String s = getClientConfig();
        String TAG = AdProfileModel.class.getSimpleName();
        AppLog.logDebug(TAG, "Flurry clientConfig: " + s);
        String[] info = s.split(";");

        for (String keyValuePair : info) {
            String[] info2 = keyValuePair.split("=");
            if (info2.length > 1) {
                String key = info2[0];
                String value = info2[1];

                if (key.equalsIgnoreCase("api_key")) {
                    apiKey = value;
                } else if (key.equalsIgnoreCase("adunit_id")) {
                    adUnitId = value;
                }
            } else {
                valid = false;
                return;
            }
        }

        // Both values must be non-empty. apiKey is not cleared by applyConfig, so a key left from
        // an earlier call can satisfy this check.
        if (!TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(adUnitId)) valid = true;
        else valid = false;
    }

    /**
     * Each recognised value goes through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException out of applyConfig. After a successful parse valid keeps the true set
     * by the sanity check. On a malformed piece, break has the same effect as return because
     * nothing follows the loop.
     */
    private void parseSmartAdConfig() {
        String[] configArray = getClientConfig().split(";");
        for (String keyValuePair : configArray) {
            String[] info = keyValuePair.split("=");
            if (info.length > 1) {
                String key = info[0];
                String value = info[1];

                if (key.equalsIgnoreCase("siteid")) {
                    siteId = Integer.parseInt(value);
                } else if (key.equalsIgnoreCase("pageid")) {
                    pageId = Integer.parseInt(value);
                } else if (key.equalsIgnoreCase("formatid")) {
                    formatId = Integer.parseInt(value);
                } else if (key.equalsIgnoreCase("height")) {
                    height = Integer.parseInt(value);
                }
            } else {
                valid = false;
                break;
            }
        }
    }

    /**
     * Builds a test profile. The facebook branch presets adUnitId and adSize, which applyConfig
     * would clear and then derive again as the same values. Any other name gets a dfp config whose
     * adSize comes out as VIDEO. valid stays false until applyConfig runs.
     */
    public AdProfileModel(String providerName) {
        if ("facebook".equalsIgnoreCase(providerName)) {
            AppLog.logDebug(TAG, "Facebook test profile model used");
            name = "FACEBOOK_TEST_AD_PROFILE";
            provider = "facebook";
            clientConfig = "adunitid=YOUR_FACEBOOK_PLACEMENT_ID;adsize=MEDIUM";
            adUnitId = "YOUR_FACEBOOK_PLACEMENT_ID";
            adSize = "MEDIUM";
        } else {
            name = "TROLOLOTESTNAME";
            provider = "dfp";
            clientConfig = "adunitid=YOUR_AD_UNIT_ID;adsize=VIDEO";
        }
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }

    public String getClientConfig() {
        return clientConfig;
    }

    public boolean isValid() {
        return valid;
    }

    public String getAdSize() {
        return adSize;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The debug timeout wins only when all four hold: context is non-null, debug timeout is
     * enabled, it is non-zero, and resultSource is TIMER. Example: enabled, 5000 and TIMER returns
     * 5000, while the same settings with null resultSource or null context return adTimeout.
     */
    public long getAdTimeout(Context context, AdQueueItem.ResultSource resultSource) {
        ClientConfig config;
        if (context != null) {
            config = ConfigManager.getInstance(context).getClientConfig();

            if (config.isDebugAdTimeoutEnabled() && config.getDebugAdTimeout() != 0 && resultSource != null && resultSource == AdQueueItem.ResultSource.TIMER) {
                AppLog.logDebug(TAG, "getDebugAdTimeout=" + config.getDebugAdTimeout());
                return config.getDebugAdTimeout();
            }
        }

        AppLog.logDebug(TAG, "getAdTimeout=" + adTimeout);
        return adTimeout;
    }

    @Override
    public String toString() {
        return "AdProfileModel{" +
                "name='" + name + '\'' +
                ", provider='" + provider + '\'' +
                ", clientConfig='" + clientConfig + '\'' +
                ", valid=" + valid +
                ", adsize='" + adSize + '\'' +
                ", strict=" + strict +
                ", publisherID='" + publisherId + '\'' +
                ", adunitID='" + adUnitId + '\'' +
                ", clickZone=" + clickZone +
                ", siteId=" + siteId +
                ", pageId=" + pageId +
                ", formatId=" + formatId +
                ", height=" + height +
                ", pubnativeValues=" + pubnativeValues +
                ", adTimeout=" + adTimeout +
                '}';
    }

    /**
     * Each key is read in its own try block, so a missing key leaves only that field at its
     * default: null name, provider and config, or the initial adTimeout. applyConfig is not called
     * here, so derived fields and valid stay unset until the caller runs it.
     */
    protected static AdProfileModel fromJson(JSONObject json) {
        AdProfileModel model = new AdProfileModel();
        try {
            model.name = json.getString("name");
        } catch (JSONException e) {

        }
        try {
            model.provider = json.getString("sdk-provider");
        } catch (JSONException e) {
        }
        try {
            model.adTimeout = json.getInt("ad-timeout");
        } catch (JSONException e) {
        }
        try {
            model.clientConfig = json.getString("config");
        } catch (JSONException e) {
        }

        return model;
    }

    /**
     * Returns null for a null model. The keys mirror fromJson, so name, provider, config and
     * timeout survive a round trip. The null resultSource means the debug timeout is never
     * written, only the stored one. A null field passed to put removes that key in org.json, so
     * unset fields are left out.
     */
    public static JSONObject toJson(Context context, AdProfileModel model) {
        JSONObject json = null;
        if (model != null) {
            json = new JSONObject();

            try {
                json.put("name", model.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                json.put("sdk-provider", model.getProvider());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                json.put("config", model.getClientConfig());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                json.put("ad-timeout", model.getAdTimeout(context, null));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
