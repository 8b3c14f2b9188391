/*
 * Turns outgoing-call and phone-state broadcasts into a call-state machine that, for each call,
 * looks up the number, fills an in-call overlay through wicController, and after the call decides
 * whether to open CallerIdActivity or report the call as skipped. handle filters broadcasts by the
 * combined settings, maps the state extra to a TelephonyManager state and stores it, then
 * onCallStateChanged2 acts only when the state differs from the static lastState. A lookup yields
 * a local contact Search, stored as the contact search, or a server search that createSearch
 * requests by broadcast after setting running. Worker threads register in threads, wait on lock
 * while running is set, then act on the server search; each new call clears both searches and
 * interrupts the registered threads. phoneStateData, clientConfig and the static fields carry the
 * call between broadcasts, and workers read them after waking.
 */
package app.image;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ad.AdLoadingService;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import app.image.EventDao;
import com.calldorado.android.db.dao.EventModel;
import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.wic.WICController;
import com.calldorado.data.Item;
import com.calldorado.data.Phone;
import com.calldorado.data.Search;
import com.calldorado.data.Setting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Handles phone events, call states etc...
 */
public class CallStateHandler extends BaseIntentHandler {

    Context context;

    static final String TAG = CallStateHandler.class.getSimpleName();

    /**
     * Static, so it outlives one handler instance; holds the dialed number from the last
     * NEW_OUTGOING_CALL broadcast, and in the shown code it is only read for log lines.
     */
    private static String savedNumber;
    /**
     * Raw EXTRA_INCOMING_NUMBER from the latest PHONE_STATE broadcast, overwritten with null when
     * the extra is absent; the incoming overlay passes it to setRecordParams and writes it into
     * the contact Search instead of the normalized number.
     */
    private static String lastIncomingNumber;
    /**
     * Previous call state for the debounce in onCallStateChanged2; shared by all instances and
     * reloaded from phoneStateData by each constructor, so the IDLE default only holds before the
     * first instance exists.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;

    private ClientConfig clientConfig;
    private WICController wicController;

    /**
     * Shared record of the current call (number, state, start time, length, success and blocked
     * flags); worker threads read it after waking, so whatever the broadcast path wrote last
     * decides what they show.
     */
    PhoneStateData phoneStateData;

    private boolean isSendingSms = false;
    /**
     * Combined screen settings, reloaded on every handle call; every on/off decision for the
     * overlay, missed call, redial, completed call and unknown caller reads this snapshot,
     * including decisions made later on worker threads.
     */
    private Setting settings;

    /**
     * Tied to the last mapped phone state: 1 for RINGING, 2 for OFFHOOK, 3 for IDLE, and -1 before
     * the first mapping; an unrecognized state string leaves the previous value. It is passed to
     * setRecordParams when the overlay is shown.
     */
    private int callRecorderCommandType = -1;
    /**
     * Set to true by handle when the feature_config type is 3 or 4; both this flag and the next
     * must be true before setRecordParams is called. This class never sets either back to false.
     */
    private boolean isCallLoadingFeatureEnabled = false;
    private boolean isCallLoadingDisabledInHostingApp = false;
    /**
     * Last "type" value read from feature_config, passed unchanged to every wicController.show
     * call; it stays 0 if the preference has never been present.
     */
    private int recordingType;

    /**
     * Takes the shared collaborators from config and reloads the static lastState from
     * phoneStateData, so a new instance continues the debounce from the stored call state instead
     * of from IDLE.
     */
    public CallStateHandler(Context context) {
        super(context);
        this.context = context;
        clientConfig = config.getClientConfig();
        wicController = config.getWicController();
        phoneStateData = config.getPhoneStateData();
        lastState = phoneStateData.getCallState();
        targetingManager = config.getTargetingManager();
    }

    /**
     * Declared after the constructor but without an initializer, so the constructor's assignment
     * stands; used only to set the country code from a normalized number.
     */
    private TargetingManager targetingManager;

    /**
     * Returns false only when both arguments are non-null and number exactly equals an entry in
     * the array stored under countryCode in EmergencyNumbers.EMERGENCY_NUMBERS; a null argument or
     * a country with no entry gives true. Matching is plain string equality, so "112" and "+112"
     * are different numbers. Callers use a false result to skip lookups, searches and after-call
     * screens.
     */
    private boolean isNumberAllowed(String countryCode, String number) {
        AppLog.logDebug("#€%", "mcc = " + countryCode + " : number = " + number);

        if (number != null && countryCode != null) {
            String[] entry = EmergencyNumbers.EMERGENCY_NUMBERS.get(countryCode);
            if (entry != null) {
                for (String emergencyNumber : entry) {
                    if (emergencyNumber.equals(number)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Handles one broadcast. The SMS trigger goes straight to onIncomingCallEnded; otherwise the
     * recording-feature flags and settings are refreshed, then the intent either records the
     * dialed number, drives the state machine, or goes to next. When everything is disabled or
     * needsSend is false, the intent is passed to next without being processed here.
     */
    @Override
    public void handle(Intent intent) {

        int state;
        String stateString = null;

        // The SMS trigger skips state parsing and onCallStateChanged2; it only reloads settings,
        // which onIncomingCallEnded reads, and reuses whatever number phoneStateData still holds.
        if (intent.getBooleanExtra("shouldTriggerAcFromSms", false)) {
            AppLog.logDebug(TAG, "processIntent()   starting Aftercall after sending a sms");
            settings = config.getScreenPrioManager().getCombinedSetting();

            onIncomingCallEnded();

        } else {
            SharedPreferences prefs = context.getSharedPreferences("feature_config", Context.MODE_PRIVATE);
            // Only types 3 and 4 turn on the call-loading flag, and both read the same key from a
            // second preferences file; any other stored value still becomes recordingType.
            if (prefs.contains("type")) {
                recordingType = prefs.getInt("type", 0);

                if (recordingType == 3) {
                    isCallLoadingFeatureEnabled = true;

                    prefs = context.getSharedPreferences("cdoCallRecordFeature", Context.MODE_PRIVATE);
                    isCallLoadingDisabledInHostingApp = prefs.getBoolean("isCallLoadingDisabledInHostingApp", false);

                } else if (recordingType == 4) {
                    isCallLoadingFeatureEnabled = true;

                    prefs = context.getSharedPreferences("cdoCallRecordFeature", Context.MODE_PRIVATE);
                    isCallLoadingDisabledInHostingApp = prefs.getBoolean("isCallLoadingDisabledInHostingApp", false);
                }
            }

            AppLog.logDebug(TAG, "handleRecordingFeature()     isCallLoadingFeatureEnabled = " + isCallLoadingFeatureEnabled
                    + ",       isCallLoadingDisabledInHostingApp = " + isCallLoadingDisabledInHostingApp);

            // Re-read on every broadcast, so a settings change made between calls takes effect at
            // the next state change.
            settings = config.getScreenPrioManager().getCombinedSetting();

            boolean allDisabled = settings.isAllDisabled();
            if (!allDisabled && needsSend) {
                if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                    AppLog.logDebug(TAG, " processing intent NEW_OUTGOING_CALL ...");
                    // The dialed number arrives before the OFFHOOK broadcast; stored in
                    // phoneStateData, it survives that later broadcast because handle only
                    // overwrites the number with a non-null one, and onOutgoingCallStarted then
                    // looks it up. The active flag that RINGING sets is cleared here.
                    savedNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

                    AppLog.logDebug(TAG, "PrevmSavedNumber: " + phoneStateData.getPhoneNumber());
                    phoneStateData.setPhoneNumber(savedNumber);
                    phoneStateData.setCallActive(false);

                    AppLog.logInfo(TAG, "TelephonyManager.EXTRA_INCOMING_NUMBER: " + savedNumber);
                    AppLog.logDebug(TAG, "PhoneStateData.phoneNumber: " + phoneStateData.getPhoneNumber());

                } else if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                    AppLog.logDebug(TAG, "Processing intent PHONE_STATE ...");

                    // A missing state extra leaves stateString null, which falls through to the
                    // IDLE default below.
                    if (intent != null && intent.getExtras() != null && intent.getExtras().getString(TelephonyManager.EXTRA_STATE) != null) {
                        stateString = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
                        AppLog.logInfo(TAG, "TelephonyManager.EXTRA_STATE: " + stateString);
                    }

                    String number = null;
                    if (intent != null && intent.getExtras() != null) {
                        number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                    }
                    // lastIncomingNumber takes the value even when it is null, while
                    // phoneStateData keeps its number unless a non-null one arrives; for example,
                    // an OFFHOOK broadcast without a number keeps the number saved from
                    // NEW_OUTGOING_CALL.
                    lastIncomingNumber = number;

                    if (number != null) {
                        phoneStateData.setPhoneNumber(number);
                    }

                    AppLog.logInfo(TAG, "TelephonyManager.EXTRA_INCOMING_NUMBER: " + number);
                    AppLog.logDebug(TAG, "mSavedNumber: " + savedNumber);
                    AppLog.logDebug(TAG, "PhoneStateData.phoneNumber: " + phoneStateData.getPhoneNumber());

                    // Maps the extra to a TelephonyManager state and a command type: IDLE gives 3,
                    // OFFHOOK gives 2, RINGING gives 1. An unknown or missing string becomes IDLE
                    // but keeps the previous command type.
                    if (stateString != null && stateString.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                        state = TelephonyManager.CALL_STATE_IDLE;
                        callRecorderCommandType = 3;

                    } else if (stateString != null && stateString.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                        state = TelephonyManager.CALL_STATE_OFFHOOK;
                        callRecorderCommandType = 2;

                    } else if (stateString != null && stateString.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                        state = TelephonyManager.CALL_STATE_RINGING;
                        callRecorderCommandType = 1;

                    } else {
                        state = TelephonyManager.CALL_STATE_IDLE;
                    }

                    AppLog.logDebug(TAG, "state: " + state);
                    // Stored before onCallStateChanged2 runs, so inside it
                    // phoneStateData.getCallState() already returns the new state while lastState
                    // still holds the old one; the IDLE checks on the after-call paths rely on
                    // this order.
                    phoneStateData.setCallState(state);

                    onCallStateChanged2(state, number);
                } else {
                    if (next != null) {
                        next.handle(intent);
                    }
                }
            } else {
                // Both disabled cases still hand the intent to next; only the all-disabled case is
                // reported.
                if (allDisabled) {
                    CalldoradoStatsReceiver.reportAllDisabled(context);
                }
                if (next != null) {
                    next.handle(intent);
                }
            }
        }
    }


    /**
     * Acts on transitions rather than states: RINGING starts the incoming lookup, OFFHOOK not
     * preceded by RINGING starts the outgoing lookup, and IDLE closes the overlay, measures the
     * call and picks the after-call path. lastState is updated only at the end, so an early return
     * inside a case leaves it at the old value.
     */
    private void onCallStateChanged2(int state, String number) {

        AppLog.logDebug(TAG, "onCallStateChanged() state: " + state + ", number: " + number + ", mLastState: " + lastState);

        // Repeated broadcasts for one state, for example two IDLE broadcasts in a row, stop here,
        // so reports and screens fire once per transition.
        if (lastState == state) {
            //No change, debounce extras
            System.out.println("Last state return....");
            return;
        }

        switch (state) {

            case TelephonyManager.CALL_STATE_RINGING:
                AppLog.logDebug(TAG, "CALL_STATE_RINGING 1");
                CalldoradoStatsReceiver.reportCallStarted(context);

                phoneStateData.setCallActive(true);
                AppLog.logDebug(TAG, "CALL_STATE_RINGING 2");
                // Unlike handle, this stores the passed number even when it is null.
                phoneStateData.setPhoneNumber(number);
                AppLog.logDebug(TAG, "CALL_STATE_RINGING 3");


                AppLog.logDebug(TAG, "CALL_STATE_RINGING 4");
                // Ringing records a start time so an unanswered call still has one for the
                // elapsed-time check at IDLE; OFFHOOK overwrites it if the call is answered.
                final Date timeWhenCallWasInitiated = new Date();
                phoneStateData.setTimeWhenCallWasInitiated(timeWhenCallWasInitiated.getTime());
                AppLog.logDebug(TAG, "CALL_STATE_RINGING 5");

                // Shows the overlay and may broadcast a server search before the ad-loading state
                // is sent.
                startIncomingSearch();
                AppLog.logDebug(TAG, "CALL_STATE_RINGING 6");
                AppLog.logDebug(TAG, phoneStateData.toString());

                AdLoadingService.sendCallState(context, 2, "START_CALL_INTENT");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:

                AppLog.logDebug(TAG, "CALL_STATE_OFFHOOK 1");
                // OFFHOOK always resets the start time, so an answered incoming call is measured
                // from pickup: ringing at 10:00:00, answered at 10:00:08 and idle at 10:01:08
                // gives a length of 60 seconds.
                final Date timeWhenCallWasInitiated2 = new Date();
                phoneStateData.setTimeWhenCallWasInitiated(timeWhenCallWasInitiated2.getTime());

                // OFFHOOK reached from IDLE means a dialed call; OFFHOOK after RINGING is an
                // answered incoming call and only needs the timestamp reset above.
                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                    //Outgoing call
                    phoneStateData.setCallActive(false);

                    AppLog.logDebug("#€%&", "timestamp = " + phoneStateData.getTimestamp() + " : toOld ? " + phoneStateData.isCallOld());
                    // On API level 19 or lower, a number that phoneStateData reports as old is
                    // cleared before the outgoing lookup runs.
                    if (Build.VERSION.SDK_INT <= 19 && phoneStateData.isCallOld()) {
                        AppLog.logDebug("#€%&", "timestamp = " + phoneStateData.isCallOld());
                        phoneStateData.setPhoneNumber((String) null);
                    }

                    AppLog.logDebug(TAG, phoneStateData.toString());
                    onOutgoingCallStarted();

                    CalldoradoStatsReceiver.reportCallStarted(context);

                    AdLoadingService.sendCallState(context, 3, "START_CALL_INTENT");
                }
                break;

            // Ends the call: closes the overlay, sets length and success, may request a server
            // search, then runs the missed or no-answer path for an unsuccessful call or the
            // completed-call path otherwise, and finally reports the end with its call type.
            case TelephonyManager.CALL_STATE_IDLE:
                AppLog.logDebug(TAG, "CALL_STATE_IDLE 1");

                CalldoradoStatsReceiver.reportCallIdle(context);

                wicController.destroy(true, "CALLSTATE IDLE");
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                // The blocked flag is cleared only in normal ringer mode; in silent or vibrate
                // mode it carries over, and the missed-call path below then shows nothing for the
                // number.
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {

                    AppLog.logDebug(TAG, "unmuting phone");
                    phoneStateData.setBlocked(false);
                }

                AppLog.logDebug(TAG, "Destroyed from TelephonyManager.CALL_STATE_IDLE");

                final Date now = new Date();
                AppLog.logDebug(TAG, "CALL_STATE_IDLE 2");
                if (phoneStateData.isIncomingCall()) {
                    AppLog.logDebug(TAG, "CALL_STATE_IDLE 3");
                    // An incoming call that reached OFFHOOK was answered. The length is kept in
                    // whole seconds by integer division: 65 500 ms gives 65.
                    if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        AppLog.logDebug(TAG, "CALL_STATE_IDLE 4");
                        final long callLength = now.getTime() - phoneStateData.getTimeWhenCallWasInitiated();
                        SimpleDateFormat lengthFormat = new SimpleDateFormat("mm:ss:ms");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss:ms");
                        AppLog.logDebug(TAG, "timeWhenLastStateChangeWasInitiated: " + (dateFormat.format(now)));
                        AppLog.logDebug(TAG, " phoneStateData.getTimeWhenCallWasInitiated(): "
                                + (dateFormat.format(phoneStateData.getTimeWhenCallWasInitiated())));
                        AppLog.logDebug(TAG, "callLength without reading the log: " + (lengthFormat.format(callLength)));
                        phoneStateData.setCallLength((now.getTime() - phoneStateData
                                .getTimeWhenCallWasInitiated()) / 1000);
                        phoneStateData.setLastCallSuccessful(true);
                    } else {
                        AppLog.logDebug(TAG, "CALL_STATE_IDLE 5");
                        phoneStateData.setLastCallSuccessful(false);
                        phoneStateData.setCallLength(0);

                        boolean nonForeignNumber = true;
                        // The flag turns false when any configured foreign entry starts with the
                        // current number, so the entry is the longer string: number "+4512"
                        // matches entry "+45123456", but number "+45123456" does not match entry
                        // "+45". A null number leaves the flag true.
                        for (String foreignNumber : ConfigManager.getInstance(context).getClientConfig().getForeignNumbers()) {
                            if (phoneStateData.getPhoneNumber() != null && foreignNumber != null
                                    && foreignNumber.startsWith(phoneStateData.getPhoneNumber())) {
                                nonForeignNumber = false;
                            }
                        }

                        // Sends the number to the configured foreign package in an explicit
                        // broadcast, then calls markFirstDeclinedSent.
                        if (clientConfig.isFirstDeclinedForeign() && nonForeignNumber) {

                            final Intent declinedIntent = new Intent("org.example.dialer.FIRST_DECLINED_FOREIGN");
                            declinedIntent.putExtra("phonenumber", phoneStateData.getPhoneNumber());

                            declinedIntent.setPackage(clientConfig.getForeignPackageName());
                            context.sendBroadcast(declinedIntent);
                            clientConfig.markFirstDeclinedSent();
                        }
                        BlockList blockList = BlockList.getInstance(context);
                        // A nonzero block-list id for the number leaves the method here, before
                        // the search, the after-call screens, the end-of-call reports and the
                        // lastState update below.
                        if ((blockList != null && blockList
                                .findBlockedId(phoneStateData.getPhoneNumber()) != 0)) {
                            AppLog.logDebug(TAG, "onMissedCall blocked number calling: "
                                    + phoneStateData.getPhoneNumber());
                            return;
                        }
                    }
                } else {
                    AppLog.logDebug(TAG, "CALL_STATE_IDLE 6");
                    AppLog.logDebug(TAG, "phoneStateData.hasReadCallLogPermission() "
                            + phoneStateData.hasReadCallLogPermission() + " mLastState:" + lastState);

                    // For an outgoing call that reached OFFHOOK, success needs the length in whole
                    // seconds to exceed the minimum converted to seconds: with a minimum of 5000
                    // ms, a 5 s call is unsuccessful and a 6 s call succeeds. An outgoing call
                    // that never reached OFFHOOK keeps its earlier length and success.
                    if (lastState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        if (phoneStateData.hasReadCallLogPermission()) {
                            AppLog.logDebug(TAG, "CALL_STATE_IDLE 7");

                            final long callLength = now.getTime() - phoneStateData.getTimeWhenCallWasInitiated();
                            SimpleDateFormat lengthFormat = new SimpleDateFormat("mm:ss:ms");
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss:ms");
                            AppLog.logDebug(TAG, "timeWhenLastStateChangeWasInitiated: " + (dateFormat.format(now)));
                            AppLog.logDebug(TAG, " phoneStateData.getTimeWhenCallWasInitiated(): "
                                    + (dateFormat.format(phoneStateData.getTimeWhenCallWasInitiated())));
                            AppLog.logDebug(TAG, "callLength without reading the log: " + (lengthFormat.format(callLength)));

                            // The delay is 500 ms, or 2 s once the call passed 300 000 ms (five
                            // minutes); it is stored only when call-log permission is granted.
                            final long missedCallWaitDelay = (callLength > 300000) ? 2 * 1000 : 500;
                            phoneStateData.setMissedCallDelay(missedCallWaitDelay);
                        } else {
                            AppLog.logDebug(TAG, "CALL_STATE_IDLE 8");
                        }
                        phoneStateData.setCallLength((now.getTime() - phoneStateData
                                .getTimeWhenCallWasInitiated()) / 1000);
                        phoneStateData.setLastCallSuccessful(phoneStateData.getCallLength() > config.getClientConfig().getMinCallLengthMs() / 1000L);
                        AppLog.logDebug(TAG, "phoneStateData - setIsTheLastCallSuccessful= " + phoneStateData.isLastCallSuccessful());
                    }
                }

                AppLog.logDebug(TAG, phoneStateData.toString());
                AppLog.logDebug(TAG, config.getClientConfig().getServerSearch()
                        + " : " + running
                        + " : " + config.getClientConfig().getContactSearch());
                // Uses the same start timestamp, so for an answered call the elapsed time counts
                // from pickup. Calls longer than longCallThresholdSeconds are stored as PHONECALL
                // events with the number and a UTC timestamp.
                long elapsed = System.currentTimeMillis() - phoneStateData
                        .getTimeWhenCallWasInitiated();

                AppLog.logDebug("TIMING", "elapsed time : " + elapsed);
                if (elapsed > clientConfig.getLongCallThresholdSeconds() * 1000) {


                    AppLog.logDebug("TIMING", "above one minute" + elapsed);
                    String num = phoneStateData.getPhoneNumber();
                    final EventModel.Screen category = EventModel.Screen.UNKNOWN;

                    // EventModel.dateFormat is a shared static formatter; its zone is set to UTC
                    // each time before the current time is formatted.
                    EventModel.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    final String time = EventModel.dateFormat.format(Calendar.getInstance().getTime());
                    EventDao.getInstance(context).insert(
                            new EventModel(category,
                                    false,
                                    false,
                                    false,
                                    EventModel.Action.PHONECALL,
                                    time,
                                    "unknown",
                                    num)
                    );
                }
                // Requests a server search after the call only when neither a server nor a contact
                // search is stored; createSearch also ignores the request while running is set.
                if (isNumberAllowed(ConfigManager.getInstance(context).getMcc(context), phoneStateData.getPhoneNumber())) {
                    if (config.getClientConfig().getServerSearch() == null
                            && config.getClientConfig().getContactSearch() == null) {
                        AppLog.logDebug(TAG, "CALL_STATE_IDLE 9");
                        AppLog.logDebug(TAG, "Create AB search for outgoing missed call...");
                        AppLog.logDebug(TAG, "running: " + running);
                        createSearch(true, phoneStateData.getPhoneNumber());
                    }
                }

                AppLog.logDebug(TAG, "CALL_STATE_IDLE 10");
                AppLog.logDebug(TAG, "blocked " + phoneStateData.isBlocked());
                // Unsuccessful call: an unanswered incoming call follows the missed-call settings,
                // an unanswered outgoing call the redial settings. Contacts and unknown numbers
                // have separate switches, and a set blocked flag shows nothing and reports
                // nothing.
                if (!phoneStateData.isLastCallSuccessful()) {
                    AppLog.logDebug(TAG, "CALL_STATE_IDLE 11");
                    AppLog.logDebug(TAG, "PhoneStateData on MissedCall: " + phoneStateData.toString());
                    wicController.destroy(true, "CALLSTATE onMissedCall");
                    AppLog.logDebug(TAG, "Destroyed from onMissedCall()");
                    AppLog.logDebug(TAG, "mSavedNumber: " + savedNumber);
                    String number2 = phoneStateData.getPhoneNumber();
                    AppLog.logDebug(TAG, "PhoneStateData.phoneNumber: : " + number2);
                    if (number2 != null && !number2.isEmpty()) {

                        if (!phoneStateData.isBlocked()) {
                            Contact c = ContactApi.getApi().getContact(context, number2);
                            if (phoneStateData.isIncomingCall()) {
                                AppLog.logDebug(TAG, "Missed Call - Number: " + number2);
                                if (c == null) {
                                    AppLog.logDebug(TAG, "Missed Call - contact = null ");
                                    if (settings.isMissed_call()) {
                                        AppLog.logDebug(TAG, "Missed Call - startActivityAfterMissedCall");
                                        startActivityAfterMissedCall();
                                    } else {
                                        CalldoradoStatsReceiver.reportCallSkipped(context);
                                    }
                                } else if (settings.isMissed_call_in_contacts()) {
                                    AppLog.logDebug(TAG, "Missed Call - contact!=null " + c);
                                    startActivityAfterMissedCall();
                                } else {
                                    AppLog.logDebug(TAG, "Missed Call - else of doom ");
                                }

                            } else {
                                AppLog.logDebug(TAG, "No answer - Number: " + number2);
                                // p records that a skip was already reported because unknown
                                // callers are hidden, so the redial check below does not report a
                                // second skip for the same call.
                                boolean p = false;
                                // For an unknown outgoing number, both the no-result thread and
                                // the redial screen can start for the same call when both settings
                                // are on.
                                if (c == null) {
                                    if (settings.isShow_unknown_caller()) {
                                        startNoResultThread("NoResAct onMissedCall");
                                    } else {
                                        p = true;
                                        CalldoradoStatsReceiver.reportCallSkipped(context);
                                    }
                                    AppLog.logDebug(TAG, "No answer - contact == null ");
                                    if (settings.isRedial()) {
                                        AppLog.logDebug(TAG, "No answer - startActivityAfterMissedCall ");
                                        startActivityAfterMissedCall();

                                    } else if (!p) {
                                        CalldoradoStatsReceiver.reportCallSkipped(context);
                                    }
                                } else if (settings.isRedial_in_contacts()) {
                                    AppLog.logDebug(TAG, "No answer - contact != null ");

                                    startActivityAfterMissedCall();

                                } else {
                                    CalldoradoStatsReceiver.reportCallSkipped(context);
                                    AppLog.logDebug(TAG, "No answer - else of doom ");
                                }
                            }
                        }
                    } else {
                        // A missing or empty number counts as hidden: only the hidden-number
                        // report is sent.
                        CalldoradoStatsReceiver.reportHiddenNumber(context, System.currentTimeMillis());

                        AppLog.logDebug(TAG, "mSavedNumber is null - hidden number. Don't display anything!");
                    }
                } else {
                    // Successful call: incoming ones go to onIncomingCallEnded, outgoing ones are
                    // handled inline below.
                    if (phoneStateData.isIncomingCall()) {
                        AppLog.logDebug(TAG, "CALL_STATE_IDLE 12");
                        onIncomingCallEnded();
                    } else {
                        AppLog.logDebug(TAG, "CALL_STATE_IDLE 13");
                        AppLog.logDebug(TAG, "Outgoing Call Ended: " + savedNumber + " .Destroying WIC Screen...");

                        final String number2 = phoneStateData.getPhoneNumber();
                        AppLog.logDebug(TAG, "Outgoing Call Ended - PhoneStateData.phoneNumber : "
                                + number2 + " .Destroying WIC Screen...");

                        // Recording is ended before the overlay is destroyed, in the same order as
                        // onIncomingCallEnded.
                        wicController.endRecording2();
                        wicController.destroy(true, "CALLSTATE onOutgoingCallEnded");

                        AppLog.logDebug(TAG, "Destroyed from onOutgoingCallEnded");
                        final boolean isInContactsDatabase = ContactApi.getApi().getName(context, number2) != null;

                        final long callLength = phoneStateData.getCallLength();
                        AppLog.logDebug(TAG, "Setting call length in adProfileContainer: "
                                + callLength);
                        final boolean isCompletedCallEnabled = settings.isCompleted_call();
                        AppLog.logDebug(TAG, "completed_call_enabled:"
                                + isCompletedCallEnabled);

                        final boolean isCompletedCallInContactsEnabled = settings
                                .isCompleted_call_in_contacts();
                        AppLog.logDebug(TAG, "completed_call_in_contacts:"
                                + isCompletedCallInContactsEnabled);

                        final boolean allowedNumber = isNumberAllowed(ConfigManager.getInstance(context).getMcc(context), number2);

                        // p holds whether the completed-call screen is on for this kind of number,
                        // contact or not; q records that a skip was already reported, so this path
                        // reports at most one skip per call.
                        boolean p = (!isInContactsDatabase && isCompletedCallEnabled) ||
                                (isInContactsDatabase && isCompletedCallInContactsEnabled);

                        boolean q = false;
                        if (allowedNumber && settings.isShow_unknown_caller()) {
                            startNoResultThread("NoResAct onOutCallEnded");
                        } else {
                            q = true;
                            CalldoradoStatsReceiver.reportCallSkipped(context);
                        }
                        if (allowedNumber) {
                            if (p) {
                                AppLog.logDebug(TAG, "contactSearch from ServerConfig (SharedPreferences): "
                                        + config.getClientConfig().getContactSearch());
                                // With no contact search, the step is handed to a SearchWaitThread
                                // built with this handler and the step's name; with a contact
                                // search, the screen opens at once as an outgoing contact call,
                                // provided the state is IDLE.
                                if (config.getClientConfig().getContactSearch() == null) {
                                    Thread t = new SearchWaitThread(this, "startActivityAfterSuccessfulOutgoingCall");
                                    t.start();
                                } else if (phoneStateData.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                                    AppLog.logDebug(TAG, "starting activity after successfull outgoing call");
                                    generateIntentAndBroadcast(null, true, 3, true);
                                } else {
                                    AppLog.logWarning(TAG, "Activity will not start as the Phone State" + " is not IDLE! ");
                                }
                            } else if (!q) {
                                CalldoradoStatsReceiver.reportCallSkipped(context);
                            }
                        }
                    }
                }
                // 2 marks an incoming call and 3 an outgoing one, the same mapping as the activity
                // extras; both branches replace the first assignment.
                int callType = 2;
                if (phoneStateData.isIncomingCall()) {
                    callType = 2;
                } else {
                    callType = 3;
                }

                AdLoadingService.sendCallState(context, callType, "END_CALL_INTENT");

                CalldoradoStatsReceiver.reportCallEnded(context);

                break;
        }
        // Reached for every handled transition except the block-list return; storing the state
        // again keeps phoneStateData in line with lastState.
        lastState = state;
        phoneStateData.setCallState(state);
        AppLog.logDebug(TAG, "CALL_STATE_IDLE 14 mLastState" + lastState + ", state: " + state);
    }

    /**
     * Clears both searches and interrupts every registered worker so nothing from an earlier call
     * is shown, then, once a guid is set, looks the number up locally, requests a server search
     * when no contact matches, and shows the overlay either filled with the contact or with a
     * searching status that a WicSearchThread later replaces.
     */
    private void startIncomingSearch() {
        AppLog.logDebug(TAG, "Incoming Call - Number from PhoneStateData: "
                + phoneStateData.getPhoneNumber());

        clientConfig.setServerSearch(null);
        clientConfig.setContactSearch(null);

        if (!threads.isEmpty()) {
            for (Thread t : threads) {
                AppLog.logDebug(TAG, "Interrupting thread " + t.getName());
                t.interrupt();
            }
        }
        // While the guid equals "0", only an INITSDK broadcast to this package is sent; no lookup
        // or overlay runs for this call.
        if (config.getClientConfig().getGuid().compareTo("0") == 0) {
            AppLog.logDebug(TAG, " Guid is not set");
            Intent intent2 = new Intent();
            intent2.setAction("com.calldorado.android.intent.INITSDK");

            intent2.setPackage(context.getPackageName());
            context.sendBroadcast(intent2);
        } else {
            String sen2 = PhoneNumberFormatter.normalizeNumber(phoneStateData.getPhoneNumber());
            // The normalized number must contain at least one digit and pass isNumberAllowed;
            // otherwise there is no lookup, no search and no overlay.
            if (PhoneNumberFormatter.containsDigit(sen2)
                    && isNumberAllowed(ConfigManager.getInstance(context).getMcc(context), sen2)) {
                AppLog.logDebug(TAG, " Phonenumber is valid");

                Contact contact = ContactApi.getApi().getContact(context, sen2);
                // Search.build gets the raw number while the contact lookup uses the normalized
                // one. A null result means no contact: it triggers the server search and selects
                // the non-contact overlay branch.
                Search ss = Search.build(context, contact, phoneStateData.getPhoneNumber());
                clientConfig.setContactSearch(ss);

                if (ss == null) {
                    // Passes false as the local flag, where the outgoing path passes true;
                    // createSearch forwards it as the isAb extra.
                    createSearch(false, sen2);
                }
                targetingManager.setCountryCode(sen2);
                boolean wicEnable = settings.isWic();
                boolean wicEnableInContacs = settings.isWic_in_contacts();

                if (ss != null) {

                    if (wicEnableInContacs) {

                        if (isCallLoadingFeatureEnabled && isCallLoadingDisabledInHostingApp) {
                            AppLog.logDebug(TAG, "Setting data for Call recording feature, 1:"
                                    + "    callRecorderCommandType = " + callRecorderCommandType
                                    + ",    phone = " + lastIncomingNumber);

                            wicController.setRecordParams(callRecorderCommandType, lastIncomingNumber);
                        }

                        wicController.show(context, true, recordingType, isCallLoadingDisabledInHostingApp);

                        // The first phone of the first item is replaced with the raw broadcast
                        // number before the Search goes to the overlay; the same object is already
                        // stored as the contact search, so later screens see the change.
                        if (Search.hasItems(ss)) {
                            if(ss.getItems().get(0).hasPhones()) {
                                ss.getItems().get(0).getPhones().get(0).setNumber(lastIncomingNumber);
                            }
                        }
                        wicController.setReply(ss);
                        wicController.makeVisible();
                        wicController.scheduleHide();
                    }
                } else {
                    if (wicEnable) {
                        if (isCallLoadingFeatureEnabled && isCallLoadingDisabledInHostingApp) {
                            AppLog.logDebug(TAG, "Setting data for Call recording feature, 2:"
                                    + "    callRecorderCommandType = " + callRecorderCommandType
                                    + ",    phone = " + sen2);

                            wicController.setRecordParams(callRecorderCommandType, lastIncomingNumber);
                        }

                        wicController.show(context, true, recordingType, isCallLoadingDisabledInHostingApp);

                        // running is true when a server request is pending, so the searching text
                        // appears only while a result is awaited.
                        if (running) {
                             wicController.setStatus(
                             LocalizedStrings2.getLocalizedStrings().searching, sen2
                             );
                        }

                        // The thread blocks on lock, so the wait runs off the broadcast thread; it
                        // posts the overlay update back to the main looper.
                        WicSearchThread wst = new WicSearchThread();
                        wst.start();
                    }
                }
            }
        }
    }

    /**
     * Runs after an answered incoming call and for the SMS trigger. It starts the completed-call
     * flow when the number is allowed and the contact or non-contact setting permits, and
     * separately starts the no-result thread when unknown callers are shown.
     */
    private void onIncomingCallEnded() {
        AppLog.logDebug(TAG, "Incoming call ended.");

        wicController.endRecording2();
        wicController.destroy(true, "CALLSTATE Incoming call ended");
        AppLog.logDebug(TAG, "Destroyed from onIncomingCallEnded");

        String t = phoneStateData.getPhoneNumber();

        final boolean isInContactsDatabase = ContactApi.getApi().getName(context, t) != null;
        final boolean allowedNumber = isNumberAllowed(
                ConfigManager.getInstance(context).getMcc(context), t);

        // r records that a skip was already reported, so the unknown-caller branch does not report
        // a second one; with p false and unknown callers shown, the skip is reported and the
        // no-result thread still starts.
        boolean p = false;

        if (isInContactsDatabase) {
            p = settings.isCompleted_call_in_contacts() ? true : false;
            if (!p) {
                AppLog.logWarning(TAG, "Not starting activity! ScreenConfig completed_call_in_contacts"
                        + ": " + settings.isCompleted_call_in_contacts());
            }
        } else {
            p = settings.isCompleted_call() ? true : false;
            if (!p) {
                AppLog.logWarning(TAG, "Not starting activity! ScreenConfig completedCall" + ": "
                        + settings.isCompleted_call());
            }
        }

        boolean r = false;

        if (allowedNumber && p) {
            startActivityAfterSuccessfulIncomingCall();
        } else {
            CalldoradoStatsReceiver.reportCallSkipped(context);
            r = true;
        }
        if (allowedNumber) {
            if (settings.isShow_unknown_caller()) {
                startNoResultThread("NoResAct OnIncomingEnded");
            } else if (!r) {
                CalldoradoStatsReceiver.reportCallSkipped(context);
            }
        }
    }

    /**
     * Runs like startIncomingSearch for a dialed call, with these differences: the search is
     * requested with the local flag true, the overlay is shown with false, and the normalized
     * number is written into the contact Search and passed to setRecordParams.
     */
    private void onOutgoingCallStarted() {
        AppLog.logDebug(TAG, "Outgoing Call - Number: " + savedNumber);
        AppLog.logDebug(TAG, "outgoing Call - Number from PhoneStateData: "
                + phoneStateData.getPhoneNumber());
        clientConfig.setServerSearch(null);
        clientConfig.setContactSearch(null);
        for (Thread t : threads) {
            AppLog.logDebug(TAG, "Interrupting thread " + t.getName());
            t.interrupt();
        }
        if (config.getClientConfig().getGuid().compareTo("0") == 0) {
            AppLog.logDebug(TAG, " Guid is not set! Sending INIT intent.");
            Intent intent2 = new Intent();
            intent2.setAction("com.calldorado.android.intent.INITSDK");

            intent2.setPackage(
                    context.getPackageName()
            );

            context.sendBroadcast(intent2);
        } else {
            String sen2 = PhoneNumberFormatter.normalizeNumber(phoneStateData.getPhoneNumber());
            if (PhoneNumberFormatter.containsDigit(sen2)
                    && isNumberAllowed(ConfigManager.getInstance(context).getMcc(context), sen2)) {
                AppLog.logDebug(TAG, " Phonenumber is valid");


                Contact contact = ContactApi.getApi().getContact(context, sen2);
                Search ss = Search.build(context, contact, phoneStateData.getPhoneNumber());
                clientConfig.setContactSearch(ss);

                if (ss == null) {
                    createSearch(true, sen2);
                }
                targetingManager.setCountryCode(sen2);

                boolean wicEnable = settings.isWic();
                boolean wicEnableInContacs = settings.isWic_in_contacts();

                AppLog.logDebug(TAG, "wicInContactsEnabled " + wicEnableInContacs + ", wicEnabled "
                        + wicEnable);

                if (ss != null) { //in contacts
                    if (wicEnableInContacs) {

                        if (Search.hasItems(ss)) {
                            if(ss.getItems().get(0).hasPhones()) {
                                ss.getItems().get(0).getPhones().get(0).setNumber(sen2);
                            }
                        }

                        if (isCallLoadingFeatureEnabled && isCallLoadingDisabledInHostingApp) {
                            AppLog.logDebug(TAG, "Setting data for Call recording feature, 3:"
                                    + "    callRecorderCommandType = " + callRecorderCommandType
                                    + ",    phone = " + sen2);

                            wicController.setRecordParams(callRecorderCommandType, sen2);
                        }

                        wicController.show(context, false, recordingType, isCallLoadingDisabledInHostingApp);

                        wicController.setReply(ss);
                        wicController.makeVisible();
                        wicController.scheduleHide();
                    }
                } else { //Not in contacts
                    if (wicEnable) {

                        if (isCallLoadingFeatureEnabled && isCallLoadingDisabledInHostingApp) {
                            AppLog.logDebug(TAG, "Setting data for Call recording feature, 4:"
                                    + "    callRecorderCommandType = " + callRecorderCommandType
                                    + ",    phone = " + sen2);

                            wicController.setRecordParams(callRecorderCommandType, sen2);
                        }

                        wicController.show(context, false, recordingType, isCallLoadingDisabledInHostingApp);

                        AppLog.logDebug(TAG, "running " + running);
                        if (running) {
                            wicController.setStatus(
                                    LocalizedStrings2.getLocalizedStrings().searching, sen2
                            );
                        }
                        // An OutOfMemoryError from starting the thread is caught and logged, and
                        // the overlay stays as shown.
                        try {
                            WicSearchThread wst = new WicSearchThread();
                            wst.start();
                        } catch (OutOfMemoryError ex) {
                            ex.printStackTrace();
                            AppLog.logWarning(TAG, "Exception e = " + ex.getMessage());
                        }
                    } else {
                        AppLog.logWarning(TAG, "!!! Wic is disabled in ScreenConfig !!!");
                    }
                }
            }
        }
    }

    /**
     * Starts only when no contact search exists. The thread waits for the pending server search,
     * then opens the no-result screen only when that search exists with a nonzero return code
     * other than 101, the call is IDLE, unknown callers are shown and the number is neither empty
     * nor one of the four values listed below; every other outcome reports the idle time.
     */
    private void startNoResultThread(final String name) {
        AppLog.logDebug(TAG, "fromWhere: " + name);

        if (config.getClientConfig().getContactSearch() == null) {
            Thread t = new Thread("startNoResultActivity") {
                @Override public void run() {
                    // Registering in threads lets a new call interrupt this waiter; the thread
                    // removes itself when run ends.
                    threads.add(this);
                    AppLog.logDebug(TAG, threads.size()
                            + " running threads after successful outgoing call.");

                    AppLog.logDebug(TAG, "Lock count startNoResultActivity: "
                            + lock.getHoldCount());
                    synchronized (lock) {
                        AppLog.logDebug(TAG, "Lock held by startNoResultActivity: "
                                + lock.isHeldByCurrentThread());
                        // Waits on lock's monitor while running is set; without a notify on lock
                        // after running is cleared, the wait does not return. An interrupt ends
                        // the loop, but the result check below still runs.
                        while (running) {
                            if (!isInterrupted()) {
                                try {
                                    AppLog.logDebug(TAG, "Thread " + this
                                            .getName() + " waiting after successful outgoing call");
                                    lock.wait();
                                } catch (InterruptedException e) {
                                    interrupt();
                                    e.printStackTrace();
                                }
                            } else {
                                break;
                            }
                        }
                        AppLog.logDebug(TAG, "Thread " + this
                                .getName() + " released after successful outgoing call");
                        Search search2 = config.getClientConfig().getServerSearch();
                        AppLog.logDebug(TAG, "serverSearch=" + search2 + " number on phonestate = "
                                + phoneStateData.getPhoneNumber());
                        if (search2 != null && search2.getReturnCode() != 0 && phoneStateData.getCallState() == TelephonyManager.CALL_STATE_IDLE && settings
                                .isShow_unknown_caller() && phoneStateData.getPhoneNumber() != null && !phoneStateData.getPhoneNumber()
                                .isEmpty()) {
                            String num = phoneStateData.getPhoneNumber();
                            // hidden numbers get no result screen
                            boolean b = false;
                            if (num == null) {
                                b = true;
                            } else {
                                if (num.length() == 0 || num.compareTo("-1") == 0 || num
                                        .compareTo("(-1)") == 0 || num
                                        .compareTo("-2") == 0 || num
                                        .compareTo("(-2)") == 0) {
                                    b = true;
                                }
                            }

                            if (!b && search2
                                    .getReturnCode() != 101) {
                                showNoResultActivity("startThreadNoResultActivity");
                            } else {
                                CalldoradoStatsReceiver
                                        .reportCallIdleTime(context, System.currentTimeMillis());
                            }
                        } else {
                            CalldoradoStatsReceiver
                                    .reportCallIdleTime(context, System.currentTimeMillis());
                        }
                    }
                    threads.remove(this);
                    AppLog.logDebug(TAG, threads.size()
                            + " threads running after successfull outgoing call.");
                }
            };
            t.start();

        }
    }

    /**
     * Opens CallerIdActivity with hasResult false, unless the number appears, ignoring case, in
     * the no-show list of the contact search result. The call type is 2 for incoming and 3 for
     * outgoing.
     */
    private void showNoResultActivity(String from) {
        AppLog.logDebug(TAG, "Start No Result from: " + from);

        if (settings.isShow_unknown_caller()) {
            ContactSearchResult csr = clientConfig.getContactSearchResult();
            boolean intoContacts = false;

            if (csr != null) {
                for (String contactNumber : csr.getNoShowList()) {
                    if (contactNumber.equalsIgnoreCase(phoneStateData.getPhoneNumber())) {
                        intoContacts = true;
                        break;
                    }
                }
            }

            if (intoContacts) {
                return;
            }

            int callType = 2;
            if (phoneStateData.isIncomingCall()) {
                callType = 2;
            } else {
                callType = 3;
            }

            generateIntentAndBroadcast(null, false, callType, false);

        }
    }

    /**
     * For a contact, the screen opens at once from the contact search; otherwise a thread waits
     * for the server search and opens the screen with it only when its return code is 0 and the
     * call is IDLE. A null or empty number is reported as hidden.
     */
    private void startActivityAfterSuccessfulIncomingCall() {
        AppLog.logDebug(TAG, "startActivityAfterSuccessfulIncomingCall. mSavedNumber: " + savedNumber);
        String num = phoneStateData.getPhoneNumber();
        AppLog.logDebug(TAG, "PhoneStateData.phoneNumber: " + num);

        if (num != null && !num.isEmpty()) {
            if (config.getClientConfig().getContactSearch() == null) {

                Thread t = new Thread("startActivityAfterSuccessfulIncomingCall") {
                    @Override public void run() {
                        threads.add(this);
                        AppLog.logDebug(TAG, threads.size()
                                + " running threads after successfull incoming call.");

                        AppLog.logDebug(TAG, "Lock count startActivityAfterSuccessfulIncomingCall: "
                                + lock.getHoldCount());
                        synchronized (lock) {

                            AppLog.logDebug(TAG, "Lock held by startActivityAfterSuccessfulIncomingCall: "
                                    + lock.isHeldByCurrentThread());
                            while (running) {
                                if (!isInterrupted()) {
                                    try {
                                        AppLog.logDebug(TAG, "Thread " + this
                                                .getName() + " waiting after successfull incoming call");
                                        lock.wait();
                                    } catch (InterruptedException e) {
                                        interrupt();
                                        e.printStackTrace();
                                    }
                                } else {
                                    break;
                                }
                            }
                            AppLog.logDebug(TAG, "Thread " + this
                                    .getName() + " released after successfull incoming call");
                            Search search = config.getClientConfig().getServerSearch();
                            AppLog.logDebug(TAG, "serverSearch=" + search);
                            if (search != null && search.getReturnCode() == 0 && phoneStateData.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                                AppLog.logDebug(TAG, "starting activity after successfull incoming call");
                                generateIntentAndBroadcast(search, false, 2, true);

                            } else {
                                CalldoradoStatsReceiver.reportCallIdleTime(context, System.currentTimeMillis());

                                if (search == null) {
                                    AppLog.logWarning(TAG, "Search was null on successful incoming " + "call " + this.getName());
                                } else {
                                    AppLog.logWarning(TAG, "Activity will not start as the " + "Phone State is not IDLE or the ret code is not OK! Server returned code: " + search.getReturnCode());
                                }
                            }
                        }
                        threads.remove(this);
                        AppLog.logDebug(TAG, threads.size()
                                + " threads running after successfull incoming call.");
                    }
                };

                t.start();

            } else {
                Search contactSearch2 =
                        config.getClientConfig().getContactSearch();
                AppLog.logDebug(TAG, "contactSearch=" + contactSearch2);

                if (phoneStateData.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                    AppLog.logDebug(TAG, "starting activity after successfull incoming call");
                    generateIntentAndBroadcast(null, true, 2, true);

                } else {
                    AppLog.logWarning(TAG, "Activity will not start as the Phone State" + " is not IDLE! ");
                }
            }
        } else {
            CalldoradoStatsReceiver.reportHiddenNumber(context, System.currentTimeMillis());

            AppLog.logDebug(TAG, "mSavedNumber is null - hidden number. Don't display anything!");
        }
    }

    /**
     * A wait of -1 turns the missed-call screen off. A positive wait sleeps on the calling thread,
     * for example 10 seconds as 10 000 ms, and is then reset to 0 so later calls do not wait. An
     * interrupted sleep is ignored and the method goes on.
     */
    private void startActivityAfterMissedCall() {
        AppLog.logDebug(TAG,
                "startActivityAfterMissedCall()   isSendingSms = " + isSendingSms);

        int missedCallWait = clientConfig.getMissedCallWaitSeconds();

        if (missedCallWait != -1) {
            if (missedCallWait > 0) {
                AppLog.logDebug(TAG, "waiting for user to send sms");
                try {
                    // The product is computed in int arithmetic before widening to long, so waits
                    // above 2 147 483 seconds overflow.
                    long waiting = missedCallWait * 1000;
                    Thread.sleep(waiting);
                } catch (InterruptedException ie) {

                }
                clientConfig.setMissedCallWaitSeconds(0);
            }

            // Without a contact search, a server search is requested and a MissedCallThread
            // without the contact fallback waits for it. With a contact, an incoming call opens
            // the screen at once; an outgoing one starts a MissedCallThread that can fall back to
            // the contact search, requesting a server search first only when missedCallMode is 1.
            Search contactSearch2 = config.getClientConfig().getContactSearch();
            if (contactSearch2 == null) {
                createSearch(true, phoneStateData.getPhoneNumber());
                MissedCallThread missedCallThread = new MissedCallThread(false);
                missedCallThread.start();
            } else {
                if (phoneStateData.isIncomingCall()) {
                    AppLog.logDebug(TAG, "contactSearch=" + contactSearch2);
                    if (phoneStateData.getCallState() == TelephonyManager.CALL_STATE_IDLE) {

                        // Inside this incoming branch the ternary always yields 2.
                        generateIntentAndBroadcast(null, true, (phoneStateData.isIncomingCall() ? 2 : 3), true);
                    } else {
                        AppLog.logWarning(TAG,
                                "Activity will not start as the Phone State"
                                        + " is not IDLE! ");
                    }

                } else {
                    if (clientConfig.getMissedCallMode() == 1) {
                        createSearch(true, phoneStateData.getPhoneNumber());
                    }

                    MissedCallThread missedCallThread = new MissedCallThread(true);
                    missedCallThread.start();
                }
            }
        }
    }

    /**
     * Only one search is in flight at a time. A new request is ignored while running
     * is set or a server result is already stored.
     */
    private void createSearch(boolean localSearch, String phone) {
        // The phone must be non-null and pass isNumberAllowed; a request is then sent only when no
        // server search is stored and none is running.
        if (phone != null && isNumberAllowed(ConfigManager.getInstance(context).getMcc(context), phone)) {
            if (config.getClientConfig().getServerSearch() == null && !running) {

                Intent intent2 = new Intent();
                AppLog.logDebug(TAG, "Lock hasQueuedThreads createSearch 1: " + lock
                        .hasQueuedThreads());
                // Set before the broadcast, so a second createSearch and every worker reaching its
                // wait loop see a search in flight; the waiters stay blocked until running is
                // cleared and lock is notified.
                running = true;
                AppLog.logDebug(TAG, "Lock hasQueuedThreads createSearch 2: " + lock
                        .hasQueuedThreads());
                // The IV from CipherUtil.randomBytes is sent raw in the iv extra next to the
                // Base64 ciphertext, so the receiver gets both. getBytes uses the platform default
                // charset.
                byte[] ivbytes = CipherUtil.randomBytes();
                byte[] bytes = CipherUtil.encrypt(phone.getBytes(), ivbytes);
                AppLog.logDebug(TAG, "Phone number encrypted: " + Base64Encoder.encode(bytes));

                AppLog.logDebug(TAG, "its connected direct send the search!");
                intent2.putExtra("iv", ivbytes);
                intent2.putExtra("phone", Base64Encoder.encode(bytes));
                intent2.putExtra("isAb", localSearch);
                intent2.putExtra("manualSearch", false);
                intent2.setAction("com.calldorado.android.intent.SEARCH");
                intent2.setPackage(context.getPackageName());
                context.sendBroadcast(intent2);
            }
        }
    }

    /**
     * Builds the extras for CallerIdActivity and starts it through startCallerIdActivity; nothing
     * is broadcast. missedCall is the inverse of the stored success flag, and time is the call
     * start as HH:mm in the default locale.
     */
    final void generateIntentAndBroadcast(Search search, boolean isInContactsDatabase, int callType,
            boolean hasResult) {
        AppLog.logDebug(TAG, "generateIntentAndBroadcast");

        Bundle extras = new Bundle();

        AppLog.logDebug(TAG, "callType = " + callType);
        extras.putInt("callType", callType);
        extras.putBoolean("missedCall", !phoneStateData.isLastCallSuccessful());
        extras.putBoolean("hasResult", hasResult);
        extras.putString("time", new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(phoneStateData.getTimeWhenCallWasInitiated()));
        extras.putBoolean("outgoing", !phoneStateData.isIncomingCall());

        extras.putBoolean("isBusiness", false);

        // With no search passed, the contact search is serialized; if there is none, a minimal
        // Search is built with one item holding the current number and return code 0, so the
        // screen always gets a search string. In that case search stays null and isBusiness stays
        // false.
        if (search == null) {
            search = config.getClientConfig().getContactSearch();
            JSONObject jo = Search.toJson(config
                    .getClientConfig().getContactSearch());

            if (jo != null) {
                extras.putString("search", jo.toString());
            } else {
                Search ss = new Search();
                Item item = new Item();
                ArrayList<Phone> phones = new ArrayList<>();
                com.calldorado.data.Phone phone = new com.calldorado.data.Phone();
                phone.setNumber(phoneStateData.getPhoneNumber());
                phones.add(phone);
                item.setPhones(phones);

                ArrayList<Item> ii = new ArrayList<>();
                ii.add(item);

                ss.setItems(ii);
                ss.setReturnCode(0);

                AppLog.logDebug(TAG, "ss= " + ss.toString());

                jo = Search.toJson(ss);
                extras.putString("search", jo.toString());
            }
        } else {
            AppLog.logDebug(TAG, "search= " + search.toString());
            extras.putString("search", Search.toJson(search).toString());
        }

        // isBusiness comes from the first item when the search has items; the extra was already
        // put as false, so this only overwrites it.
        if (search != null) {
            Item firstItem = Search.getFirstItem(search);
            if (firstItem != null && Search.hasItems(search)) {
                extras.putBoolean("isBusiness", firstItem.isBusiness());
            } else {
                extras.putBoolean("isBusiness", false);
            }
        }

        extras.putBoolean("isInContacts", isInContactsDatabase);
        extras.putString("from", "generateIntentAndBroadcast");
        extras.putString("phone", phoneStateData.getPhoneNumber());

        startCallerIdActivity(extras);
    }

    /**
     * usePostLoading is always true here, and isIncoming is true only for call type 2. screen_type
     * is computed after isIncoming is put, so LocationHelper.getScreenType sees the full extras.
     */
    private void startCallerIdActivity(Bundle extras) {
        AppLog.logInfo(TAG, "Banner loaded - starting activity!");
        Intent dialogIntent = new Intent(context, CallerIdActivity.class);
        int callType = extras.getInt("callType");
        boolean hasVideo;
        boolean isBusiness = extras.getBoolean("isBusiness");
        AppLog.logDebug(TAG, "IsBusiness value: " + isBusiness);
        hasVideo = true;

        extras.putBoolean("usePostLoading", hasVideo);

        boolean isIncoming = false;
        if (callType == 2) {
            isIncoming = true;
        } else {
            isIncoming = false;
        }

        extras.putBoolean("isIncoming", isIncoming);
        extras.putInt("screen_type", LocationHelper.getScreenType(extras));

        dialogIntent.putExtras(extras);

        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context such
        // as this handler's.
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_FROM_BACKGROUND);

        // The call state is read again from the application-wide ConfigManager just before
        // starting, so a call that began while a worker waited skips the screen and reports the
        // skip. This local config shadows the field.
        ConfigManager config = ConfigManager.getInstance(context.getApplicationContext());

        if (config.getPhoneStateData().getCallState() == TelephonyManager.CALL_STATE_IDLE) {
            try {
                AppLog.logDebug(TAG, "Starting calleridactivity");

                CalldoradoStatsReceiver.reportActivityStart(context);
                context.startActivity(dialogIntent);

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {

            CalldoradoStatsReceiver.reportCallSkipped(context);
            AppLog.logDebug(TAG, "Skipping start of activity");
        }
    }

    /**
     * Waits for the pending server search after a missed or unanswered call. isInContacts picks
     * the fallback when that search is unusable: the contact search for a contact; for other
     * numbers, only the no-result screen on return code 100 for an incoming call.
     */
    final class MissedCallThread extends Thread {

        private final boolean isInContacts;

        public MissedCallThread(boolean isInContacts) {
            super("StartThreadAfterMissedCall");
            AppLog.logDebug(TAG, "Is in contacts=" + isInContacts);
            this.isInContacts = isInContacts;
        }

        /**
         * Also removes the thread from threads; the catch in run calls it too, so an interrupted
         * waiter leaves threads before run's own final removal.
         */
        @Override public void interrupt() {
            super.interrupt();
            if (this != null) {
                AppLog.logDebug(TAG, this.getName() + " interrupting - after waiting thread.");
                threads.remove(this);
                AppLog.logDebug(TAG, threads.size()
                        + " running threads while on missed call.");
            } else {
                AppLog.logError(TAG, "Couldn't interrupt thread since it's null!");
            }
        }

        @Override
        public void run() {
            threads.add(this);
            for (Thread t : threads) {
                AppLog.logDebug(TAG, t.getName()
                        + " running while on missed call.");
            }

            AppLog.logDebug(TAG, "Lock count StartThreadAfterMissedCall: "
                    + lock.getHoldCount());
            synchronized (lock) {
                AppLog.logDebug(TAG, "Lock held by StartThreadAfterMissedCall: "
                        + lock.isHeldByCurrentThread());
                while (running) {
                    if (!isInterrupted()) {
                        try {
                            AppLog.logDebug(TAG, this.getName() + " waiting on missed call");
                            lock.wait();
                        } catch (InterruptedException e) {
                            interrupt();
                            AppLog.logDebug(TAG, "Thread " + this.getName() + " exception");
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
                AppLog.logDebug(TAG, this.getName() + " released on missed call");

                Search serverSearch =
                        config.getClientConfig().getServerSearch();

                // A server search with return code 0 in IDLE state wins over the contact search.
                // The contact fallback runs even when the state is not IDLE; startCallerIdActivity
                // then skips the screen.
                if (serverSearch != null && serverSearch.getReturnCode() == 0 && phoneStateData
                        .getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                    AppLog.logDebug(TAG, "serverSearch on missed call:" + serverSearch);
                    startActivityForSearch(serverSearch);
                } else {
                    if (isInContacts) {
                        AppLog.logDebug(TAG, "contactSearch on missed call:" +
                                config.getClientConfig().getContactSearch());
                        AppLog.logDebug(TAG, "serverSearch on missed call:" + serverSearch);
                        startActivityForSearch(config.getClientConfig().getContactSearch());
                    } else {
                        if (serverSearch == null) {
                            CalldoradoStatsReceiver
                                    .reportCallIdleTime(context, System.currentTimeMillis());

                            AppLog.logWarning(TAG, "Search was null on missed call " + this
                                    .getName());
                        } else {
                            AppLog.logWarning(TAG,
                                    "Activity will not start as the Phone State" + " is =" + phoneStateData
                                            .getCallState() + " or ret code is not OK! Server returned code: "
                                            + serverSearch.getReturnCode());
                            if (serverSearch.getReturnCode() == 100 && phoneStateData
                                    .isIncomingCall()) {
                                showNoResultActivity("StartThreadAfterMissedCall");
                            }
                        }
                    }
                }

            }
            threads.remove(this);
            for (Thread t : threads) {
                AppLog.logDebug(TAG, t.getName()
                        + " running while on missed call.");
            }

        }

        /**
         * Needs a non-empty number and a non-null search; the call type passed on is 2 for
         * incoming and 3 for outgoing.
         */
        private void startActivityForSearch(Search search) {
            String num = phoneStateData.getPhoneNumber();
            if (!num.isEmpty() && search != null) {
                generateIntentAndBroadcast(search, isInContacts, (phoneStateData.isIncomingCall() ? 2 : 3), true);
            } else {
                AppLog.logWarning(TAG,
                        "Something went wrong!"
                                + " phoneStateData.getPhoneNumber(): "
                                + phoneStateData.getPhoneNumber() + ", search: " + search);
            }
        }

    }

    /**
     * Waits for the pending server search, then updates the overlay: with no first item it shows
     * the unknown-caller status with the number, otherwise the search itself, and with no server
     * search the overlay is destroyed.
     */
    final class WicSearchThread extends Thread {

        public WicSearchThread() {
            super("ShowServerSearchOnWIC");
        }

        @Override public void interrupt() {
            super.interrupt();
            if (this != null) {
                AppLog.logDebug(TAG, this.getName() + " interrupting on WIC");
                threads.remove(this);
                AppLog.logDebug(TAG, threads.size()
                        + " running threads while on WIC.");
            } else {
                AppLog.logError(TAG, "Couldn't interrupt thread since it's null!");
            }
        }

        @Override public void run() {
            threads.add(this);
            AppLog.logDebug(TAG, threads.size()
                    + " running threads.");

            AppLog.logDebug(TAG, "Lock count ShowServerSearchOnWIC: "
                    + lock.getHoldCount());
            synchronized (lock) {
                AppLog.logDebug(TAG, "Lock held by ShowServerSearchOnWIC: "
                        + lock.isHeldByCurrentThread());
                while (running) {
                    if (!isInterrupted()) {
                        try {
                            AppLog.logDebug(TAG, "Thread " + this.getName() + " waiting on WIC");
                            lock.wait();
                        } catch (InterruptedException e) {
                            interrupt();
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }
                AppLog.logDebug(TAG, "Thread " + this.getName() + " released on WIC");
                final Search search = config.getClientConfig().getServerSearch();

                if (search != null) {
                    // Android views may only be touched on the main thread, so the update is
                    // posted to the main looper instead of running on this worker.
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override public void run() {
                            if (Search.getFirstItem(search) == null) {
                                wicController.setStatus(
                                        LocalizedStrings2.getLocalizedStrings().unknownCaller,
                                        phoneStateData.getPhoneNumber()
                                );
                            } else {
                                wicController.setReply(
                                        search
                                );
                            }
                            wicController.makeVisible();
                            wicController.scheduleHide();
                        }
                    });
                } else {
                    AppLog.logWarning(TAG, "Search was null in WIC " + this.getName());
                    new Handler(context.getMainLooper()).post(new Runnable() {
                        @Override public void run() {
                            wicController.destroy(true, "comm error | in phonestate");
                        }
                    });
                }
            }
            threads.remove(this);
            AppLog.logDebug(TAG, threads.size()
                    + " running threads while on WIC.");
        }
    }

}
