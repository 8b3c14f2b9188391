/*
 * Loads one Flurry native ad and turns it into a view for the ad framework that AdView2 defines.
 * The constructor starts the Flurry agent when the profile has an API key. refresh builds a
 * FlurryAdNative with location, gender and age targeting and registers this object as its
 * listener, then initialize fetches it. The result arrives through onFetched or onError, which
 * call the listener inherited from AdView2. refresh must run before initialize, or initialize
 * reports "loader is null"; errorReported keeps one failure from reaching the listener twice
 * within a load cycle.
 */
package com.calldorado.android.ad.adaptor;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.image.AdProfileModel;
import app.image.DateParser;
import app.image.AdView2;
import app.image.ConfigManager;
import app.image.StatsEvents;
import app.image.AppLog;
import app.image.UserProfile;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.flurry.android.ads.FlurryAdTargeting;
import com.flurry.android.ads.FlurryGender;

import java.util.Calendar;

public class FlurryLoader extends AdView2 implements FlurryAdNativeListener {
    private final String logTag = FlurryLoader.class.getSimpleName();
    /**
     * Guards flurryAdNative and adLayout across refresh, initialize and createView; the Flurry
     * callbacks below do not take it.
     */
    private final Object lock = new Object();
    private final Context context;
    private final String apiKey;
    /**
     * Null until refresh runs with a non-empty ad unit id and an API key; initialize fetches only
     * after that.
     */
    private FlurryAdNative flurryAdNative = null;
    private RelativeLayout adLayout;
    /**
     * Set once a failure has gone to the listener and cleared by refresh, so each load cycle gives
     * at most one adFailed event and one onError call.
     */
    private boolean errorReported = false;

    public FlurryLoader(Context context, AdProfileModel profile) {
        this.context = context;
        apiKey = profile.getApiKey();
        name = profile.getAdUnitId();
        zoneId = "flurry";
        AppLog.logDebug(logTag, "API key: " + apiKey);
        AppLog.logDebug(logTag, "AdUnitId: " + name);

        // Without an API key the agent is never built; refresh then does nothing and initialize
        // reports the null key.
        if(apiKey != null) {
            new FlurryAgent.Builder()
                    .withLogEnabled(true)
                    .withListener(new FlurryAgentListener() {
                        @Override
                        public void onSessionStarted() {

                        }
                    })
                    .build(context, apiKey);
        }
    }

    @Override
    public void refresh() {
        synchronized (lock) {
            // Both the ad unit id (kept in name) and the API key are needed; otherwise
            // flurryAdNative keeps its previous value, which may still be null.
            if(!TextUtils.isEmpty(name) && apiKey != null) {
                flurryAdNative = new FlurryAdNative(context, name);
                FlurryAdTargeting flurryAdTargeting = new FlurryAdTargeting();

                Location getLastLocation = DateParser.getLastLocation(context);
                // Location targeting is skipped when no last location is known; the double
                // coordinates are narrowed to float for the Flurry call.
                if (getLastLocation != null) {
                    float latitude = (float) getLastLocation.getLatitude();
                    float longitude = (float) getLastLocation.getLongitude();
                    flurryAdTargeting.setLocation(latitude, longitude);
                }
                UserProfile profile = ConfigManager.getInstance(context).getTargetingManager()
                        .loadTargeting("allInOne");
                String gender = profile != null ? profile.gender : null;
                // Any non-empty value other than exactly "male" or "female", such as "Male", is
                // sent as UNKNOWN; an empty or missing gender sets no gender at all.
                if (!TextUtils.isEmpty(gender)) {
                    FlurryGender targeting = FlurryGender.UNKNOWN;
                    if(gender.equals("male")) {
                        targeting = FlurryGender.MALE;
                    } else if(gender.equals("female")) {
                        targeting = FlurryGender.FEMALE;
                    }
                    flurryAdTargeting.setGender(targeting);
                }
                // The same "allInOne" profile is loaded again before the birth date is read; a
                // null profile gives a null birth date.
                profile = ConfigManager.getInstance(context).getTargetingManager()
                        .loadTargeting("allInOne");
                Calendar birthDate = profile != null ? DateParser
                        .parseBirthday(profile.birthDate) : null;
                // When getAge returns -1, no age is set.
                int age = DateParser.getAge(birthDate);
                if (age != -1) {
                    flurryAdTargeting.setAge(age);
                }

                flurryAdNative.setTargeting(flurryAdTargeting);
                // Starts a new load cycle, so a failure in it can be reported again.
                errorReported = false;
                flurryAdNative.setListener(this);
                FlurryAgent.onStartSession(context);
            }
        }
    }

    @Override
    public void initialize(Context context) {
        synchronized (lock) {
            if(apiKey == null) {
                // Reported at once, because refresh never creates a native ad without an API key.
                listener.onError("API key is null");
            } else if (flurryAdNative != null) {
                // Exceptions thrown directly by fetchAd become one listener error here; failures
                // reported later by Flurry come back through onError below.
                try {
                    flurryAdNative.fetchAd();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null && !errorReported) {
                        logEventWithValue(context, StatsEvents.adFailed, "flurry");
                        listener.onError(e.getMessage());
                        errorReported = true;
                    }
                }
            } else {
                // Reached when refresh has not run yet or its checks failed.
                logEventWithValue(context, StatsEvents.adFailed, "flurry");
                listener.onError("loader is null");
            }
        }
    }

    @Override
    public ViewGroup createView() {
        synchronized (lock) {
            // Null until onFetched has built a view from an unexpired ad.
            return adLayout;
        }
    }

    /**
     * Called when the native ad has been fetched; builds the ad view if the ad is not expired.
     */
    @Override
    public void onFetched(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onFetched");
        AppLog.logInfo(logTag, "onReceiveAd  " + Thread.currentThread());
        logEventWithValue(context, StatsEvents.adLoaded, "flurry");
        // An ad that is already expired is still logged as loaded, but it produces no view and no
        // listener call.
        if(!flurryAdNative.isExpired()) {
            FlurryNativeAd nativeAd = new FlurryNativeAd(context);
            nativeAd.populateAd(flurryAdNative, 0);
            adLayout = nativeAd;
            // Registers the built layout with the native ad as its tracking view, so the view
            // createView returns is the one Flurry follows.
            flurryAdNative.setTrackingView(adLayout);
            // Sets the inherited enabled flag, which onError also checks before it reports
            // anything.
            enabled = true;
            listener.onAdLoaded();
        }
    }

    @Override
    public void onShowFullscreen(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onShowFullscreen");
        logEventWithValue(context, StatsEvents.adShowFullscreen, "flurry");
    }

    @Override
    public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onCloseFullscreen");
        logEventWithValue(context, StatsEvents.adCloseFullscreen, "flurry");
    }

    @Override
    public void onAppExit(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onAppExit");
        logEventWithValue(context, StatsEvents.adAppExit, "flurry");
    }

    @Override
    public void onClicked(FlurryAdNative flurryAdNative) {
        // Clicks are logged through logEvent rather than logEventWithValue with a StatsEvents
        // constant.
        logEvent(context, "flurry");
        AppLog.logInfo(logTag, "Flurry onClicked");
    }

    @Override
    public void onImpressionLogged(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onImpressionLogged");
        logEventWithValue(context, StatsEvents.adImpression, "flurry");
    }

    @Override
    public void onExpanded(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onExpanded");
        logEventWithValue(context, StatsEvents.adExpanded, "flurry");
    }

    @Override
    public void onCollapsed(FlurryAdNative flurryAdNative) {
        AppLog.logInfo(logTag, "Flurry onCollapsed");
        logEventWithValue(context, StatsEvents.adCollapsed, "flurry");
    }

    @Override
    public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType adErrorType, int errorCode) {
        // Only fetch errors are handled; errors of any other type are ignored here.
        if (adErrorType.equals(FlurryAdErrorType.FETCH)) {
            AppLog.logInfo(logTag, "onFailedToReceiveAd errorCode = " + errorCode);
            // Once enabled is true, from a loaded ad or an earlier error, later fetch errors go
            // unreported; refresh resets only errorReported, not enabled.
            if (!enabled) {
                enabled = true;
                if(!errorReported) {
                    logEventWithValue(context, StatsEvents.adFailed, "flurry");
                    if(adErrorType != null) {
                        listener.onError(adErrorType.toString());
                    } else {
                        listener.onError("FlurryAdErrorType is null");
                    }
                    errorReported = true;
                }
            }
        }
    }
}
