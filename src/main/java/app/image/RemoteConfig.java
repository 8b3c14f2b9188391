/*
 * Parses a settings object from JSON into typed fields and exposes each one through a getter. The
 * constructor sets defaults. fromJson overwrites each field whose key is present and convertible,
 * reading every key in its own try, so a missing or mistyped key skips only that field. Fields are
 * private and only the constructor and fromJson assign them. JSON keys mostly use hyphens and
 * differ from field names, as with "stats-dns" for statsDns and "contactshare" for contactShare.
 */
package app.image;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds settings delivered as JSON. The boxed fields (ret, cstid, ctx, ct, kill, pl, addt, inline,
 * contactShare, delay) can be null, and null means the key was never received where the
 * constructor leaves them null. Callers must null-check those fields before unboxing them.
 * notificationState -1, and null retryDate, updateInfo and appId, likewise mean "not sent".
 */
public final class RemoteConfig implements Serializable
{

    /**
     * Not set in the constructor, so it is false until "cs" is read; ctimo likewise stays 0
     * without "ctimo".
     */
    private boolean cs;
    private long ctimo;
    /**
     * Starts at -1 rather than null, so a reply without "ret" gives -1 from getRet.
     */
    private Integer ret;
    private String errorString;
    private String apid;
    private String clid;
    private int statsEnable;
    private String statsDns;
    private String featureSet;
    private int frequencyRange;
    private int blockTime;
    private String logLevel;
    private Integer cstid;
    private Integer ctx;
    private Integer ct;
    private Boolean kill;
    private Boolean pl;
    private Boolean addt;
    private int tooltipCounter;
    private Boolean inline;
    private Boolean contactShare;
    /**
     * lpc, slt, rtc and rtcs have no constructor defaults, so each stays 0 when its key is absent.
     */
    private int lpc;
    private int slt;
    private int rtc;
    private int rtcs;
    private Long delay;
    private int sclid;
    private boolean od;
    private boolean contactImage;
    private int useAb;
    private int odType;
    private long odTimeout;
    private int commRetryCount;
    private int uiDelay;
    private String targetingPriority;
    private int fbClick;
    private int searchThrottle;
    private int calltime;
    private int loadType;
    private boolean tenjin;
    private boolean adPrioMgr;
    private int enableCache;
    private boolean p3Enable;
    private boolean mmEnabled;
    private boolean blockHome;
    private boolean blockBack;
    private boolean searchBadge;
    private boolean nativeAction;
    private boolean reviewDialog;
    /**
     * From featureFlags down to retryDate, no field except notificationState gets a constructor
     * default. Absent keys leave these at Java's 0, 0L or null.
     */
    private int featureFlags;
    private int cardMode;
    private int layoutType;
    private long adTimeout;
    private String adProvider;
    private int adRefresh;
    private int adMargin;
    private int bannerType;
    private int bannerSize;
    private long cacheTime;
    private String updateInfo;
    private int notificationState;
    private String appId;
    private int optinState;
    private Date retryDate;

    /**
     * Sets defaults for only part of the fields; the rest keep Java's zero, false or null. Among
     * the boxed fields, ret starts at -1, cstid at 0, and inline and contactShare at false. ctx,
     * ct, kill, pl, addt and delay start as null.
     */
    public RemoteConfig()
    {
        cs = false;
        ret = Integer.valueOf(-1);
        errorString = null;
        apid = null;
        clid = null;
        statsEnable = -1;
        statsDns = null;
        featureSet = null;
        logLevel = null;
        frequencyRange = 0;
        // A reply without "block-time" yields 1000.
        blockTime = 1000;
        cstid = Integer.valueOf(0);
        ctx = null;
        ct = null;
        kill = null;
        pl = null;
        addt = null;
        // Used when "tooltip-counter" is absent; searchThrottle and loadType below likewise
        // default to 4.
        tooltipCounter = 4;
        inline = Boolean.valueOf(false);
        contactShare = Boolean.valueOf(false);
        delay = null;
        sclid = 0;
        od = false;
        contactImage = true;
        // useAb and fbClick default to 1, not 0.
        useAb = 1;
        odType = 0;
        odTimeout = 0L;
        commRetryCount = 0;
        uiDelay = 0;
        // Empty string rather than null when "targeting-priority" is absent.
        targetingPriority = "";
        fbClick = 1;
        searchThrottle = 4;
        // Integer.MAX_VALUE, the largest int, when "calltime" is absent.
        calltime = 0x7fffffff;
        tenjin = false;
        adPrioMgr = false;
        loadType = 4;
        enableCache = 0;
        p3Enable = false;
        mmEnabled = false;
        blockHome = false;
        blockBack = false;
        searchBadge = false;
        // nativeAction and reviewDialog, like contactImage, default to true, unlike the other
        // flags.
        nativeAction = true;
        reviewDialog = true;
        // -1 marks a reply without "notification-state"; optinState has no such marker and stays
        // 0.
        notificationState = -1;
    }

    /**
     * A null json throws NullPointerException at the first read, because only JSONException is
     * caught. Conversions follow org.json. getInt truncates a decimal, so 2.9 gives 2, and also
     * accepts a numeric string. getBoolean accepts "true" or "false" in any letter case. A key
     * holding an unconvertible value leaves the default.
     */
    public static RemoteConfig fromJson(JSONObject json)
    {
        RemoteConfig remoteConfig = new RemoteConfig();
        try
        {
            // Overwrites the -1 default only when "ret" converts to an int.
            remoteConfig.ret = Integer.valueOf(json.getInt("ret"));
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.calltime = json.getInt("calltime");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.statsDns = json.getString("stats-dns");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.logLevel = json.getString("log-level");
        }
        catch(JSONException e) { }

        try
        {
            remoteConfig.frequencyRange = json.getInt("frequency-range");
        }
        catch(JSONException e) { }

        try
        {
            remoteConfig.blockTime = json.getInt("block-time");
        }
        catch(JSONException e) { }


        try
        {
            remoteConfig.statsEnable = json.getInt("stats-enable");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.apid = json.getString("apid");
        }
        catch(JSONException e) { }
        try
        {
            // addt stays null until this key is read, so a null getAddt means the key never
            // arrived.
            remoteConfig.addt = Boolean.valueOf(json.getBoolean("addt"));
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.clid = json.getString("clid");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.inline = Boolean.valueOf(json.getBoolean("inline"));
        }
        catch(JSONException e) { }
        try {
            remoteConfig.useAb = json.getInt("use-ab");
        }
        catch (JSONException e) { }
        try
        {
            remoteConfig.contactShare = Boolean.valueOf(json.getBoolean("contactshare"));
        }
        catch(JSONException e) { }
        try
        {
            // This key and "feature_set" use underscores, unlike the hyphenated keys around them.
            remoteConfig.errorString = json.getString("error_string");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.featureSet = json.getString("feature_set");
        }
        catch(JSONException e) { }
        try
        {
            // Autoboxing stores the int; ctx and ct stay null without their keys.
            remoteConfig.ctx = json.getInt("ctx");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.ct = json.getInt("ct");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.kill = Boolean.valueOf(json.getBoolean("kill"));
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.pl = Boolean.valueOf(json.getBoolean("pl"));
        }
        catch(JSONException e) { }
        try
        {
            // Absent "cstid" keeps the 0 default, not null.
            remoteConfig.cstid = Integer.valueOf(json.getInt("cstid"));
        }
        catch(JSONException e) { }
        try
        {
            // getLong truncates a decimal value the same way getInt does.
            remoteConfig.delay = Long.valueOf(json.getLong("delay"));
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.sclid = json.getInt("sclid");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.lpc = json.getInt("lpc");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.ctimo = json.getLong("ctimo");
        }
        catch(JSONException e) { }
        try
        {
            remoteConfig.cs = json.getBoolean("cs");
        }
        catch(JSONException e) { }
        try {
            remoteConfig.slt = json.getInt("slt");
        } catch (JSONException e) { }
        try {
            remoteConfig.rtc = json.getInt("rtc");
        } catch (JSONException e) { }
        try {
            remoteConfig.rtcs = json.getInt("rtcs");
        } catch (JSONException e) { }
        try {
            // The key is all lowercase, unlike the field name.
            remoteConfig.contactImage = json.getBoolean("contactimage");
        } catch (JSONException e) { }
        try {
            remoteConfig.od = json.getBoolean("od");
        } catch (JSONException e) { }
        try {
            remoteConfig.odType = json.getInt("od-type");
        } catch (JSONException e) { }
        try {
            remoteConfig.odTimeout = json.getLong("od-timeout");
        } catch (JSONException e) { }
        try {
            remoteConfig.tooltipCounter = json.getInt("tooltip-counter");
        } catch (JSONException e) { }
        try {
            remoteConfig.commRetryCount = json.getInt("comm-retry-count");
        } catch (JSONException e) { }
        try {
            remoteConfig.uiDelay = json.getInt("ui-delay");
        } catch (JSONException e) { }
        try {
            remoteConfig.fbClick = json.getInt("fb-click");
        } catch (JSONException e) { }
        try {
            remoteConfig.targetingPriority = json.getString("targeting-priority");
        } catch (JSONException e) { }
        try {
            remoteConfig.searchThrottle = json.getInt("search-throttle");
        } catch (JSONException e) { }
        try {
            remoteConfig.tenjin = json.getBoolean("tenjin");
        } catch (JSONException e) { }
        try {
            remoteConfig.adPrioMgr = json.getBoolean("ad-prio-mgr");
        } catch (JSONException e) { }
        try {
            remoteConfig.p3Enable = json.getBoolean("p3-enable");
        } catch (JSONException e) { }
        try {
            remoteConfig.mmEnabled = json.getBoolean("mm-enabled");
        } catch (JSONException e) { }
        try {
            remoteConfig.loadType = json.getInt("load-type");
        } catch (JSONException e) { }
        try {
            remoteConfig.enableCache = json.getInt("enable-cache");
        } catch (JSONException e) { }
        try {
            remoteConfig.blockHome = json.getBoolean("block-home");
        } catch (JSONException e) { }
        try {
            remoteConfig.blockBack = json.getBoolean("block-back");
        } catch (JSONException e) { }
        try {
            remoteConfig.searchBadge = json.getBoolean("search-badge");
        } catch (JSONException e) { }
        try {
            remoteConfig.nativeAction = json.getBoolean("native-action");
        } catch (JSONException e) { }
        try {
            remoteConfig.reviewDialog = json.getBoolean("review-dialog");
        } catch (JSONException e) { }

        try {
            remoteConfig.featureFlags = json.getInt("feature-flags");
        } catch (JSONException e) { }
        try {
            remoteConfig.cardMode = json.getInt("card-mode");
        } catch (JSONException e) { }
        try {
            remoteConfig.layoutType = json.getInt("layout-type");
        } catch (JSONException e) { }
        try {
            remoteConfig.adTimeout = json.getLong("ad-timeout");
        } catch (JSONException e) { }
        try {
            remoteConfig.adProvider = json.getString("ad-provider");
        } catch (JSONException e) { }
        try {
            remoteConfig.adRefresh = json.getInt("ad-refresh");
        } catch (JSONException e) { }
        try {
            remoteConfig.adMargin = json.getInt("ad-margin");
        } catch (JSONException e) { }
        try {
            remoteConfig.bannerType = json.getInt("banner-type");
        } catch (JSONException e) { }
        try {
            remoteConfig.bannerSize = json.getInt("banner-size");
        } catch (JSONException e) { }
        try {
            remoteConfig.cacheTime = json.getLong("cache-time");
        } catch (JSONException e) { }
        try {
            remoteConfig.updateInfo = json.getString("update-info");
        } catch (JSONException e) { }
        try {
            remoteConfig.notificationState = json.getInt("notification-state");
        } catch (JSONException e) { }
        try {
            remoteConfig.appId = json.getString("app-id");
        } catch (JSONException e) { }
        try {
            remoteConfig.optinState = json.getInt("optin-state");
        } catch (JSONException e) { }
        try {
            // Epoch milliseconds; stays null when absent.
            remoteConfig.retryDate = new Date(json.getLong("retry-date"));
        } catch (JSONException e) { }

        return remoteConfig;
    }
    public long getCtimo()
    {
        return ctimo;
    }

    /**
     * Never null, since only the constructor and fromJson assign it and both store a boxed value.
     */
    public Integer getRet()
    {
        return ret;
    }

    public String getErrorString()
    {
        return errorString;
    }

    public String getApid()
    {
        return apid;
    }

    public String getClid()
    {
        return clid;
    }

    /**
     * -1 when "stats-enable" was not received.
     */
    public int getStatsEnable()
    {
        return statsEnable;
    }


    public String getStatsDns()
    {
        return statsDns;
    }

    public String getFeatureSet()
    {
        return featureSet;
    }

    /**
     * Never null: 0 by default, else the received value.
     */
    public Integer getCstid()
    {
        return cstid;
    }

    public Integer getCtx()
    {
        return ctx;
    }

    public Integer getCt()
    {
        return ct;
    }

    public Boolean getKill()
    {
        return kill;
    }

    public Boolean getAddt()
    {
        return addt;
    }

    /**
     * 4 when "tooltip-counter" was absent.
     */
    public int getTooltipCounter()
    {
        return tooltipCounter;
    }

    /**
     * Never null: false by default, else the received value; the same holds for getContactShare.
     */
    public Boolean getInline()
    {
        return inline;
    }

    public Boolean getContactShare()
    {
        return contactShare;
    }

    public int getLpc()
    {
        return lpc;
    }

    public int getSlt()
    {
        return slt;
    }

    public int getRtc()
    {
        return rtc;
    }

    public int getRtcs()
    {
        return rtcs;
    }

    public Long getDelay()
    {
        return delay;
    }

    public int getSclid()
    {
        return sclid;
    }

    public boolean getOd()
    {
        return od;
    }

    /**
     * true when "contactimage" was absent.
     */
    public boolean getContactImage()
    {
        return contactImage;
    }

    /**
     * 1 when "use-ab" was absent.
     */
    public int getUseAb()
    {
        return useAb;
    }

    public int getOdType()
    {
        return odType;
    }

    public long getOdTimeout()
    {
        return odTimeout;
    }

    public int getUiDelay()
    {
        return uiDelay;
    }

    public String getTargetingPriority()
    {
        // Empty rather than null when "targeting-priority" was absent.
        return targetingPriority;
    }

    /**
     * 1 when "fb-click" was absent.
     */
    public int getFbClick()
    {
        return fbClick;
    }

    /**
     * 4 when "search-throttle" was absent.
     */
    public int getSearchThrottle()
    {
        return searchThrottle;
    }

    public Boolean getPl()
    {
        return pl;
    }

    public boolean getTenjin()
    {
        return tenjin;
    }

    public boolean getAdPrioMgr()
    {
        return adPrioMgr;
    }

    public boolean getP3Enable()
    {
        return p3Enable;
    }

    public boolean getMmEnabled()
    {
        return mmEnabled;
    }

    /**
     * Integer.MAX_VALUE when "calltime" was absent.
     */
    public int getCalltime()
    {
        return calltime;
    }

    /**
     * 4 when "load-type" was absent.
     */
    public int getLoadType()
    {
        return loadType;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public int getFrequencyRange() {
        return frequencyRange;
    }

    /**
     * 1000 when "block-time" was absent.
     */
    public int getBlockTime() {
        return blockTime;
    }

    public int getEnableCache() {
        return enableCache;
    }

    public boolean getBlockHome() {
        return blockHome;
    }

    public boolean getBlockBack() {
        return blockBack;
    }

    public boolean getSearchBadge()
    {
        return searchBadge;
    }

    /**
     * true when "native-action" was absent.
     */
    public boolean getNativeAction()
    {
        return nativeAction;
    }

    /**
     * true when "review-dialog" was absent.
     */
    public boolean getReviewDialog()
    {
        return reviewDialog;
    }

    public int getFeatureFlags()
    {
        return featureFlags;
    }

    public int getCardMode()
    {
        return cardMode;
    }

    public int getLayoutType()
    {
        return layoutType;
    }

    public long getAdTimeout()
    {
        return adTimeout;
    }

    /**
     * Null when "ad-provider" was absent, since the constructor does not set it.
     */
    public String getAdProvider()
    {
        return adProvider;
    }

    public int getAdRefresh()
    {
        return adRefresh;
    }

    public int getAdMargin()
    {
        return adMargin;
    }

    public int getBannerType()
    {
        return bannerType;
    }

    public int getBannerSize()
    {
        return bannerSize;
    }

    public long getCacheTime()
    {
        return cacheTime;
    }

    public String getUpdateInfo()
    {
        return updateInfo;
    }

    /**
     * -1 when "notification-state" was absent.
     */
    public int getNotificationState()
    {
        return notificationState;
    }

    public String getAppId()
    {
        return appId;
    }

    /**
     * 0 both when "optin-state" was absent and when it was sent as 0.
     */
    public int getOptinState()
    {
        return optinState;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this config too.
     */
    public Date getRetryDate()
    {
        return retryDate;
    }
}
