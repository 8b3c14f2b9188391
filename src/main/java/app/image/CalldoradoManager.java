/*
 * Provides static entry points through which the host app drives the caller-ID library. It saves
 * targeting data, opens the settings or opt-in screens, sends broadcasts (most limited to this
 * app's package) carrying feature switches, re-engagement content, call-recording state and search
 * requests, and runs a manual number search. It also checks the build setup and shows or hides a
 * search badge overlay. Most methods read or write the shared ClientConfig obtained through
 * ConfigManager.getInstance. The one mutable field kept here, lastError, is rewritten by the setup
 * checks.
 */
package app.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calldorado.Calldorado;
import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;
import com.calldorado.manual_search.CDOPhoneNumber;
import com.calldorado.manual_search.CDOSearchProcessListener;
import com.calldorado.manual_search.LoadingActivity;
import com.calldorado.permissions.CalldoradoPermissionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * A class which handles anything related to Calldorado
 */
public class CalldoradoManager {
    private static final String TAG = CalldoradoManager.class.getSimpleName();
    /**
     * Holds the message of the most recent setup check; checkDependencies resets it to empty and
     * then each dependency branch overwrites it before testing, so after the loop it holds the
     * message of the last dependency examined, whether or not that one passed.
     */
    private static String lastError = "";

    /**
     * Used for submitting user targeting parameters
     *
     * @param activity Activity
     * @param map      Map
     */
    public static void submitTargeting(Context activity, HashMap<Calldorado.TargetingOption, String> map) {

        // The birth date and gender checks below only log; a birthday that cannot be parsed or an
        // unexpected gender is still copied into the profile unchanged.
        String birthday = map.get(Calldorado.TargetingOption.BirthDate);
        if (birthday != null) {
            Calendar cal = DateParser.parseBirthday(birthday);
            if (cal == null) {
                Log.e("CDO targeting", "Birthday cannot be parsed into a Calendar object. Please review the format of the birthday parameter");
            }
        }

        String gender = map.get(Calldorado.TargetingOption.Gender);
        // The comparison is case-sensitive, so "Male" or "FEMALE" is logged as invalid.
        if (gender != null && (!gender.equals("male") && !gender.equals("female"))) {
            Log.e("CDO targeting", "Gender has to be either 'male' or 'female'. Please review the format of the gender parameter");
        }

        UserProfile userProfile = null;
        if(map != null) {
            // Each targeting option absent from the map leaves its profile field null.
            userProfile = new UserProfile();
            userProfile.birthDate = map.get(Calldorado.TargetingOption.BirthDate);
            userProfile.gender = map.get(Calldorado.TargetingOption.Gender);
            userProfile.education = map.get(Calldorado.TargetingOption.Education);
            userProfile.maritalStatus = map.get(Calldorado.TargetingOption.MaritalStatus);
            userProfile.householdIncome = map.get(Calldorado.TargetingOption.HouseholdIncome);
            userProfile.parentalStatus = map.get(Calldorado.TargetingOption.ParentalStatus);
            userProfile.interests = map.get(Calldorado.TargetingOption.Interests);
        }
        // The profile is saved with the source label "developer" through the targeting manager of
        // the shared config.
        ConfigManager.getInstance(activity).getTargetingManager().saveTargeting(userProfile, "developer");
    }

    /**
     * Opens the library's settings screen in a new task; CLEAR_TOP reuses a running instance by
     * finishing the activities above it, and EXCLUDE_FROM_RECENTS keeps the task out of the
     * recent-apps list.
     */
    public static void openSettings(Activity activity) {
        Intent settingsIntent = new Intent(activity, SettingsActivity.class);
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(settingsIntent);
    }

    /**
     * Sends all feature switches in one broadcast: each call screen has an on flag and a second
     * flag for numbers in contacts, plus single flags for unknown callers and location; note that
     * enableInCall and withContacts_InCall go out under the "completed_call" keys.
     */
    public static void sendPriorityBroadcast(Context activity,
                                             boolean enableWIC,
                                             boolean withContacts_WIC,
                                             boolean enableRedial,
                                             boolean withContacts_Redial,
                                             boolean enableMissed,
                                             boolean withContacts_Missed,
                                             boolean enableInCall,
                                             boolean withContacts_InCall,
                                             boolean enableUnknownCaller,
                                             boolean enableLocation) {
        final Intent broadcastPriority = new Intent();
        broadcastPriority.setAction("com.calldorado.android.intent.PRIORITY");

        broadcastPriority.putExtra("wic", enableWIC);
        broadcastPriority.putExtra("wic_in_contacts", withContacts_WIC);
        broadcastPriority.putExtra("redial", enableRedial);
        broadcastPriority.putExtra("redial_in_contacts", withContacts_Redial);
        broadcastPriority.putExtra("missed_call", enableMissed);
        broadcastPriority.putExtra("missed_call_in_contacts", withContacts_Missed);
        broadcastPriority.putExtra("completed_call", enableInCall);
        broadcastPriority.putExtra("completed_call_in_contacts", withContacts_InCall);
        broadcastPriority.putExtra("unknown_caller", enableUnknownCaller);
        broadcastPriority.putExtra("location_enabled", enableLocation);
        // Setting the package limits delivery to receivers inside this app.
        broadcastPriority.setPackage(activity.getApplicationContext().getPackageName());
        activity.sendBroadcast(broadcastPriority);
    }

    /**
     * Broadcasts one re-engagement item built from the field's name, deep link, message, image
     * (both as an id and as raw bytes) and start and end dates, plus a fixed "from" marker of
     * setupDynamicReengagement.
     */
    public static void sendDynamicReEngagement(Context context, final Calldorado.ReEngagementField field) {
        final Intent broadcastReEngagement = new Intent();
        broadcastReEngagement.setAction("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT");
        broadcastReEngagement.setPackage(context.getApplicationContext().getPackageName());

		broadcastReEngagement.putExtra("name", field.getFieldName());
		broadcastReEngagement.putExtra("url", field.getDeeplinkUrl());
        broadcastReEngagement.putExtra("message", field.getMessage());
		broadcastReEngagement.putExtra("image_id", field.getImageId());
		broadcastReEngagement.putExtra("image", field.getImageByteArray());
		broadcastReEngagement.putExtra("start_date", field.getStartDate());
		broadcastReEngagement.putExtra("end_date", field.getEndDate());

        broadcastReEngagement.putExtra("from", "setupDynamicReengagement");
        context.sendBroadcast(broadcastReEngagement);
    }

    /**
     * Announces that a re-engagement item was shown; a null item is sent with an empty name and is
     * not logged.
     */
    public static void broadcastReEngagementShown(CallerIdActivity activity, ReEngagement reEngagement) {
        final Intent broadcastReEngamentShown = new Intent();
        broadcastReEngamentShown.setAction("com.calldorado.android.intent.DYNAMIC_RE_ENGAGEMENT_SHOWN");
        broadcastReEngamentShown.putExtra("reEngagementName", reEngagement != null ? reEngagement.getName() : "");
        if (reEngagement != null) {
            AppLog.logInfo(Calldorado.class.getSimpleName(), "broadcastDynamicReEngagementShown reEngagement=" + reEngagement.toString());
        }
        // Unlike the other broadcasts in this class, this one sets no package,
        // so it is not restricted to this app.
        activity.sendBroadcast(broadcastReEngamentShown);
    }

    /**
     * Signals the start or stop of a call recording for a number: value is sent as isStart, and
     * fromCdo is always true.
     */
    public static void sendCallRecording(Context activity, String phoneNumber, String name, boolean value) {
        final Intent broadcastPriority = new Intent();
        broadcastPriority.setAction("com.calldorado.android.intent.CALL_RECORDING");
        broadcastPriority.putExtra("phoneNumber", phoneNumber);
        broadcastPriority.putExtra("name", name);
        broadcastPriority.putExtra("fromCdo", true);
        broadcastPriority.putExtra("isStart", value);
        broadcastPriority.setPackage(activity.getApplicationContext().getPackageName());
        activity.sendBroadcast(broadcastPriority);
        AppLog.logDebug(TAG, "Wic Call recording button receiver send");
    }

    /**
     * Runs the default initialisation with the opt-in presentation left to the server
     * (ServerControlled) and false and null for the remaining arguments.
     */
    public static void initStandardSetup(Activity context) {
        AppLog.logDebug(TAG, "running standard calldorado setup");
        CalldoradoPermissionHandler.initCalldorado(context, false, Calldorado.OptInPresentationType.ServerControlled, null);
    }

    /**
     * Shows the opt-in screen on its own, with the presentation type chosen by the caller.
     */
    public static void showOptIn(Activity activity, Calldorado.OptInPresentationType optinType) {
        CalldoradoPermissionHandler.showStandAloneOptin(activity, false, null, optinType);
    }

    /**
     * Looks up one number on demand. A true result from rejectInvalidNumber, which also receives
     * the listener, ends the call at once; otherwise, if the per-minute limit allows, a matching
     * local contact is answered directly and any other number is encrypted and broadcast for a
     * server search. With no listener the outcome is shown in LoadingActivity; with one, progress
     * goes through ManualSearchManager.
     */
    public static void searchNumber(Activity activity, CDOPhoneNumber cdoPhoneNumber, CDOSearchProcessListener listener) {
        if (PhoneNumberFormatter.rejectInvalidNumber(cdoPhoneNumber, listener)) {
            return;
        }
        CalldoradoStatsReceiver.sendStatsEvent(activity, StatsEvents.apiSearch);
        ClientConfig clientConfig = ConfigManager.getInstance(activity).getClientConfig();
        // The in-progress flag is set before the limit check, so it is also set when the search is
        // refused below.
        clientConfig.setSearchInProgress(true);
        if (clientConfig.isSearchAllowed()) {
            CalldoradoStatsReceiver.sendStats(activity);
            Search contactSearch = null;
            // The local contact lookup is tried only when WRITE_CONTACTS is granted; without it
            // contactSearch stays null and the server path runs.
            if (PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_CONTACTS)) {
                contactSearch = Search.build(activity, ContactApi.getApi().getContact(activity, cdoPhoneNumber.getPhoneNumber()), cdoPhoneNumber.getPhoneNumber());
            }

            if (contactSearch == null) {
                AppLog.logDebug(TAG, "contactSearch==null making a serversearch");
                Intent searchBroadcast = new Intent();
                // A fresh IV is made for each search and sent under "iv" beside the ciphertext,
                // which travels Base64-encoded as a string because the cipher output is raw bytes.
                byte[] iv = CipherUtil.randomBytes();
                byte[] encryptedPhoneByte = CipherUtil.encrypt(cdoPhoneNumber.getPhoneNumber().getBytes(), iv);
                searchBroadcast.putExtra("iv", iv);
                searchBroadcast.putExtra("phone", Base64Encoder.encode(encryptedPhoneByte));
                searchBroadcast.putExtra("isAb", false);
                searchBroadcast.putExtra("manualSearch", true);
                searchBroadcast.setAction("com.calldorado.android.intent.SEARCH");
                searchBroadcast.setPackage(activity.getPackageName());
                // LOCAL_CONTACT false marks the server path, in contrast to true in the
                // local-contact branch below.
                if (listener == null) {
                    Intent loadingIntent = new Intent(activity, LoadingActivity.class);
                    loadingIntent.putExtra("LOCAL_CONTACT", false);
                    activity.startActivity(loadingIntent);
                } else {
                    ManualSearchManager.getInstance(activity).setListener(listener);
                }
                // The number is stored in ManualSearchManager and PhoneStateData before the
                // broadcast goes out, so that state is in place when the search request is
                // handled.
                ManualSearchManager.getInstance(activity).setPhoneNumber(cdoPhoneNumber.getPhoneNumber());
                PhoneStateData phoneStateData = new PhoneStateData(activity);
                phoneStateData.setPhoneNumber(cdoPhoneNumber.getPhoneNumber());
                activity.sendBroadcast(searchBroadcast);
            } else {
                AppLog.logDebug(TAG, "contactSearch=" + contactSearch.toString());
                // The local result is stored through setServerSearch and no broadcast is sent.
                ConfigManager.getInstance(activity).getClientConfig().setServerSearch(contactSearch);
                if (listener == null) {
                    Intent loadingIntent = new Intent(activity, LoadingActivity.class);
                    loadingIntent.putExtra("LOCAL_CONTACT", true);
                    activity.startActivity(loadingIntent);
                } else {
                    ManualSearchManager.getInstance(activity).setListener(listener);
                    // With a listener, sent and then success are reported at once in that order,
                    // since no request leaves the device.
                    ManualSearchManager.getInstance(activity).notifySearchSent();
                    ManualSearchManager.getInstance(activity).notifySearchSuccess();
                }
            }
        } else {
            // When the limit is reached, the message naming the per-minute limit is only printed;
            // a listener gets ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED, and a caller without one gets
            // no signal.
            try {
                throw new Exception("Search too fast - limited to " + clientConfig.getSearchLimitPerMinute() + " a minute.");
            } catch (final Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onSearchFailed("ERROR_SEARCH_LIMIT_PER_MINUTE_REACHED");
                }
            }
        }
    }

    /**
     * Runs start-up checks that report only through logs and lastError: missing account or app
     * IDs, the listed dependencies, then the RecyclerView and AppCompat support classes; the
     * exceptions it builds are caught in place.
     */
    public static void checkSetup(Activity activity) {

        String tag = "Calldorado";

        ConfigManager configManager = ConfigManager.getInstance(activity);

        String accId = configManager.getClientConfig().getAccountId();
        String appId = configManager.getClientConfig().getAppId();
        AppLog.logDebug(TAG, "SoftCheck()   accountId = " + accId + ",      apId = " + appId);

        // Null and empty IDs are treated alike; the %s in the message is filled with the app name
        // from XMLAttributes.
        if (accId == null || accId.isEmpty() || appId == null || appId.isEmpty()) {

            String error = "Unless running %s for the first time, " +
                "" + "please check Build.Gradle for having setup Calldorado IDs correctly.";
            error = String.format(error, "" + XMLAttributes.getInstance(activity).getAppName());

            AppLog.logError(tag, error);
        }

        // Runs before the support-class checks, so a failing check below replaces whatever message
        // this step left in lastError.
        checkDependencies();

        String appcompatInfinite = "android.support.v7.widget.RecyclerView";
        String appcompatv7Tag = "recyclerview";

        // Each support library is detected by loading one class it is known to contain, by name.
        if (!isClassPresent(appcompatInfinite, appcompatv7Tag)) {
            lastError = "Calldorado Exception: RecyclerView is not available. " +
                "Please add library ../recyclerview to project";
            try {
                throw new RuntimeException(lastError);
            } catch (final Exception e) {
            }
        }

        appcompatv7Tag = "appcompat_v7";
        appcompatInfinite = "android.support.v7.appcompat.R";
        if (!isClassPresent(appcompatInfinite, appcompatv7Tag)) {
            lastError = "Calldorado Exception: AppCompat_v7 is not available. " +
                "Please add library ../appcompat_v7 to project";
            try {
                throw new RuntimeException(lastError);
            } catch (final Exception e) {
            }
        }
    }

    /**
     * Checks that a known class of each listed dependency can be loaded.
     */
    private static void checkDependencies() {
        // Rewritten for each dependency, so only that dependency's own check decides whether it is
        // logged.
        boolean result = true;
        lastError = "";

        // Entries are name:version pairs joined by commas; for example "libphonenumber:7.2.5"
        // yields the version ":7.2.5" and the message coordinate
        // "com.googlecode.libphonenumber:libphonenumber:7.2.5".
        final String fixedDependencyList = "dfp:9.4.0,facebook:4.23.0,mopub:4.15.0," +
            "smaato:5.0.8,flurry:7.1.1";
        final String updatingDependencyList = "libphonenumber:7.2.5";

        final List<String> fixedDependencyNameArray = Arrays.asList(fixedDependencyList.split(","));
        final List<String> updatingDependencyNameArray = Arrays.asList(updatingDependencyList.split(","));

        final ArrayList<String> dependencyList = new ArrayList<>();
        dependencyList.addAll(fixedDependencyNameArray);
        dependencyList.addAll(updatingDependencyNameArray);

        AppLog.logDebug(TAG, "dependencyList.size() = " + dependencyList.size() +
            ",     dependencyList = " + dependencyList.toString());

        String dependencyName;
        String dependencyVersion;
        String className;

        for (String dependency : dependencyList) {
            dependencyVersion = "";
            if (dependency != null && dependency.contains(":")) {
                // The substring starts at the colon and keeps it, so the messages add the version
                // with no separator; an entry without a colon gets an empty version.
                dependencyVersion = dependency.substring(dependency.indexOf(":"));
            }
            // Prefix matching reduces each entry to a bare name for the switch; an entry that
            // matches no prefix keeps its full text and reaches the default case.
            if (dependency.startsWith("facebook")) {
                dependency = "facebook";
            } else if (dependency.startsWith("dfp")) {
                dependency = "dfp";
            } else if (dependency.startsWith("mopub")) {
                dependency = "mopub";
            } else if (dependency.startsWith("pubnative")) {
                dependency = "pubnative";
            } else if (dependency.startsWith("inmobinative")) {
                dependency = "inmobinative";
            } else if (dependency.startsWith("smaato")) {
                dependency = "smaato";
            } else if (dependency.startsWith("libphonenumber")) {
                dependency = "libphonenumber";
            } else if (dependency.startsWith("flurry")) {
                dependency = "flurry";
            }

            dependencyName = dependency;

            AppLog.logDebug(TAG, "dependency name = " + dependency);

            // Each case first writes its install hint to lastError and then tests one class from
            // that library; the hint is logged only if the class fails to load.
            switch (dependency) {
                case "dfp":
                    lastError = "Missing dependency discovered. Please add following " +
                        "dependency to Gradle file: compile " +
                        "'com.google.android.gms:play-services-ads" + dependencyVersion + "'";
                    className = "com.google.android.gms.ads.doubleclick.PublisherAdView";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "facebook":
                    lastError = "Missing dependency discovered. Please add following " +
                        "dependency to Gradle file: compile " +
                        "'com.facebook.android:audience-network-sdk" + dependencyVersion + "'";
                    className = "com.facebook.ads.NativeAd";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "mopub":
                    lastError = "Missing dependency discovered. Please add following " +
                        "dependency to Gradle file: compile " +
                        "'com.mopub:mopub-sdk-banner" + dependencyVersion + "'";
                    className = "com.mopub.mobileads.MoPubView";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "pubnative":
                    lastError = "Missing dependency discovered. Please add following " +
                        "dependency to Gradle file: compile " +
                        "'net.pubnative:library" + dependencyVersion + "'";
                    className = "net.pubnative.library.request.model.PubnativeAdModel";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "inmobinative":
                    lastError = "Missing dependency discovered. " +
                        "Please add following dependency to " +
                        "Gradle file: compile " +
                        "'com.inmobi.monetization:inmobi-" +
                        "ads" + dependencyVersion + "'";
                    className = "com.inmobi.ads.InMobiBanner";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "smaato":
                    lastError = "Missing dependency discovered. " +
                        "Please add following dependency to " +
                        "Gradle file: compile '" +
                        "com.smaato:soma" + dependencyVersion + "'";
                    className = "com.smaato.soma.BannerView";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "libphonenumber":
                    lastError = "Missing dependency discovered. " +
                        "Please add following dependency to " +
                        "Gradle file: compile '" +
                        "com.googlecode.libphonenumber:libphonenumber" + dependencyVersion + "'";
                    className = "com.google.i18n.phonenumbers.PhoneNumberUtil";
                    result = isClassPresent(className, dependencyName);
                    break;
                case "flurry":
                    lastError = "Missing dependency discovered. " +
                        "Please add following dependency to " +
                        "Gradle file: compile '" +
                        "com.flurry.android:ads" + dependencyVersion + "'" +
                        " and " + " compile '" +
                        "com.flurry.android:analytics" + dependencyVersion + "'";
                    className = "com.flurry.android.FlurryAgent";
                    result = isClassPresent(className, dependencyName);
                    break;
                // An unknown name counts as passing and is never logged, though lastError still
                // holds the unknown-provider text afterwards.
                default:
                    lastError = "Unknown dependency. A case for this " +
                        "particular dependency should be set up by the " +
                        "Calldorado team. Provider = " + dependency;
                    result = true;
                    break;
            }

            if (!result) {
                AppLog.logError(TAG, "Exception thrown: " + lastError);

                try {
                    throw new RuntimeException(lastError);
                } catch (final Exception e) {
                }
            }
        }
    }

    /**
     * Returns the SDK class when it can be loaded and null when it is absent, so callers must
     * handle null.
     */
    public static Class findTenjinSdk() {
        final String tenjinPackage = "com.tenjin.android.TenjinSDK";

        if (isClassPresent(tenjinPackage, "")) {

            try {
                return Class.forName("com.tenjin.android.TenjinSDK");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Method which reflects on a certain dependency by testing the reachability of a particular class.
     *
     * @param className      the name of the class to be tested
     * @param dependencyName the name of the dependency
     * @return true or false, based on the final result of the reflection test
     */
    private static boolean isClassPresent(final String className, final String dependencyName) {
        // Class.forName loads and initialises the class, so its static initialisers run on
        // success; any Exception from the lookup counts as absent, and dependencyName only feeds
        // the log line, which is why findTenjinSdk can pass an empty one.
        boolean ret;
        try {
            AppLog.logDebug(TAG, "Testing for dependency: " + dependencyName +
                " by checking presence of class: " + className);
            Class.forName(className);

            ret = true;
        } catch (final Exception e) {
            AppLog.logDebug(TAG, "Failed to find local class: " + className);

            ret = false;
        }
        return ret;
    }

    /**
     * Shows the search badge overlay only when the server switch is on, the badge is enabled and
     * not already active, and the app may draw overlays; each failed condition logs and returns
     * without changes.
     */
    public static void refreshSearchBadge(Activity context) {
        ClientConfig clientConfig = ConfigManager.getInstance(context).getClientConfig();

        if (!clientConfig.isSearchBadgeMethodsEnabled()) {
            AppLog.logError(TAG, "Search badge disabled from the serverside." +
                " SearchBadgeMethodsEnabled=" + clientConfig.isSearchBadgeMethodsEnabled());
            return;
        } else if (!clientConfig.isSearchBadgeEnabled() || clientConfig.isSearchBadgeActive()) {

            AppLog.logError(TAG, "Skipping search badge - isSearchBadgeEnabled=" + clientConfig.isSearchBadgeEnabled());
            AppLog.logError(TAG, "Skipping search badge - isSearchBadgeActive=" + clientConfig.isSearchBadgeActive());
            return;
        }

        if (!PermissionUtil.canDrawOverlays(context)) {
            AppLog.logError(TAG, "Skipping search badge - cant draw overlay");
            return;
        }

        SearchBadgeOverlay.show(context);

        // Set only after the overlay is shown, so repeated calls skip at the active check above
        // until disableSearchBadge clears the flag.
        clientConfig.setSearchBadgeActive(true);
    }

    /**
     * Hides the overlay and clears the active flag so refreshSearchBadge can show it again; when
     * the server switch is off, nothing changes.
     */
    public static void disableSearchBadge(Activity context) {

        if (!ConfigManager.getInstance(context).getClientConfig().isSearchBadgeMethodsEnabled()) {
            AppLog.logError(TAG, "Search badge disabled from the serverside");
            return;
        } else {
            SearchBadgeOverlay.hide();

            ConfigManager.getInstance(context).getClientConfig().setSearchBadgeActive(false);
        }
    }
}
