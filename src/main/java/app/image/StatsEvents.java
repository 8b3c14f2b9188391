/*
 * Holds event-name constants for call outcomes, screen clicks, permission and opt-in choices,
 * in-call screen actions and ad lifecycle events. It also holds a per-instance context,
 * preferences handle, list and flag, all set up in the constructor. The constants are static, so
 * they can be read without constructing an instance. Call-related values are PascalCase strings
 * joined from call kind, contact kind and outcome. The later groups are lowercase snake_case
 * strings made of a screen prefix and an action suffix.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class StatsEvents{
    static final String logTag = StatsEvents.class.getSimpleName();


    private Context c;
    /**
     * Opened in the constructor from a named preferences file; it is not reopened afterwards.
     */
    private SharedPreferences sp;
    /**
     * Instance field, not static, so each StatsEvents gets its own list, and that list starts
     * empty.
     */
    private ArrayList<Object> globalStatsObjects;
    /**
     * Starts false for every new instance.
     */
    private boolean statsClicks = false;

    public StatsEvents(Context context){
        c = context;
        globalStatsObjects = new ArrayList<>();
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app; every instance
        // opening the same name gets the same file.
        sp = context.getSharedPreferences("calldorado", 0);
    }


    /**
     * Twelve names for completed incoming calls: four contact kinds (PhonebookBusiness, Business,
     * PhonebookUnknown, Unknown) times three outcomes (Fill, NoFill, NoShow). For example,
     * CompletedCallIncoming + PhonebookBusiness + Fill gives this first value.
     */
    public static String completedCallIncomingPhonebookBusinessFill = "CompletedCallIncomingPhonebookBusinessFill";
    public static String completedCallIncomingPhonebookBusinessNoFill = "CompletedCallIncomingPhonebookBusinessNoFill";
    public static String completedCallIncomingPhonebookBusinessNoShow = "CompletedCallIncomingPhonebookBusinessNoShow";
    public static String completedCallIncomingBusinessFill = "CompletedCallIncomingBusinessFill";
    public static String completedCallIncomingBusinessNoFill = "CompletedCallIncomingBusinessNoFill";
    public static String completedCallIncomingBusinessNoShow = "CompletedCallIncomingBusinessNoShow";
    public static String completedCallIncomingPhonebookUnknownFill = "CompletedCallIncomingPhonebookUnknownFill";
    public static String completedCallIncomingPhonebookUnknownNoFill = "CompletedCallIncomingPhonebookUnknownNoFill";
    public static String completedCallIncomingPhonebookUnknownNoShow = "CompletedCallIncomingPhonebookUnknownNoShow";
    public static String completedCallIncomingUnknownFill = "CompletedCallIncomingUnknownFill";
    public static String completedCallIncomingUnknownNoFill = "CompletedCallIncomingUnknownNoFill";
    public static String completedCallIncomingUnknownNoShow = "CompletedCallIncomingUnknownNoShow";

    /**
     * Mirrors the incoming block with Outgoing in place of Incoming: the same four contact kinds
     * times three outcomes, twelve values.
     */
    public static String completedCallOutgoingPhonebookBusinessFill = "CompletedCallOutgoingPhonebookBusinessFill";
    public static String completedCallOutgoingPhonebookBusinessNoFill = "CompletedCallOutgoingPhonebookBusinessNoFill";
    public static String completedCallOutgoingPhonebookBusinessNoShow = "CompletedCallOutgoingPhonebookBusinessNoShow";
    public static String completedCallOutgoingBusinessFill = "CompletedCallOutgoingBusinessFill";
    public static String completedCallOutgoingBusinessNoFill = "CompletedCallOutgoingBusinessNoFill";
    public static String completedCallOutgoingBusinessNoShow = "CompletedCallOutgoingBusinessNoShow";
    public static String completedCallOutgoingPhonebookUnknownFill = "CompletedCallOutgoingPhonebookUnknownFill";
    public static String completedCallOutgoingPhonebookUnknownNoFill = "CompletedCallOutgoingPhonebookUnknownNoFill";
    public static String completedCallOutgoingPhonebookUnknownNoShow = "CompletedCallOutgoingPhonebookUnknownNoShow";
    public static String completedCallOutgoingUnknownFill = "CompletedCallOutgoingUnknownFill";
    public static String completedCallOutgoingUnknownNoFill = "CompletedCallOutgoingUnknownNoFill";
    public static String completedCallOutgoingUnknownNoShow = "CompletedCallOutgoingUnknownNoShow";

    /**
     * The Redial prefix with the same twelve contact-kind and outcome combinations; the values
     * have no Call or direction part.
     */
    public static String redialPhonebookBusinessFill = "RedialPhonebookBusinessFill";
    public static String redialPhonebookBusinessNoFill = "RedialPhonebookBusinessNoFill";
    public static String redialPhonebookBusinessNoShow = "RedialPhonebookBusinessNoShow";
    public static String redialBusinessFill = "RedialBusinessFill";
    public static String redialBusinessNoFill = "RedialBusinessNoFill";
    public static String redialBusinessNoShow = "RedialBusinessNoShow";
    public static String redialPhonebookUnknownFill = "RedialPhonebookUnknownFill";
    public static String redialPhonebookUnknownNoFill = "RedialPhonebookUnknownNoFill";
    public static String redialPhonebookUnknownNoShow = "RedialPhonebookUnknownNoShow";
    public static String redialUnknownFill = "RedialUnknownFill";
    public static String redialUnknownNoFill = "RedialUnknownNoFill";
    public static String redialUnknownNoShow = "RedialUnknownNoShow";

    /**
     * The MissedCall prefix with the same twelve combinations, which makes forty-eight outcome
     * names across the four call kinds.
     */
    public static String missedCallPhonebookBusinessFill = "MissedCallPhonebookBusinessFill";
    public static String missedCallPhonebookBusinessNoFill = "MissedCallPhonebookBusinessNoFill";
    public static String missedCallPhonebookBusinessNoShow = "MissedCallPhonebookBusinessNoShow";
    public static String missedCallBusinessFill = "MissedCallBusinessFill";
    public static String missedCallBusinessNoFill = "MissedCallBusinessNoFill";
    public static String missedCallBusinessNoShow = "MissedCallBusinessNoShow";
    public static String missedCallPhonebookUnknownFill = "MissedCallPhonebookUnknownFill";
    public static String missedCallPhonebookUnknownNoFill = "MissedCallPhonebookUnknownNoFill";
    public static String missedCallPhonebookUnknownNoShow = "MissedCallPhonebookUnknownNoShow";
    public static String missedCallUnknownFill = "MissedCallUnknownFill";
    public static String missedCallUnknownNoFill = "MissedCallUnknownNoFill";
    public static String missedCallUnknownNoShow = "MissedCallUnknownNoShow";

    /**
     * Click2Call names drop the outcome suffix: four contact kinds for each of the four call
     * kinds, sixteen values in all, each formed as Click2Call plus the matching call-kind name.
     */
    public static String click2CallCompletedCallIncomingPhonebookBusiness = "Click2CallCompletedCallIncomingPhonebookBusiness";
    public static String click2CallCompletedCallIncomingBusiness = "Click2CallCompletedCallIncomingBusiness";
    public static String click2CallCompletedCallIncomingPhonebookUnknown = "Click2CallCompletedCallIncomingPhonebookUnknown";
    public static String click2CallCompletedCallIncomingUnknown = "Click2CallCompletedCallIncomingUnknown";

    public static String click2CallCompletedCallOutgoingPhonebookBusiness = "Click2CallCompletedCallOutgoingPhonebookBusiness";
    public static String click2CallCompletedCallOutgoingBusiness = "Click2CallCompletedCallOutgoingBusiness";
    public static String click2CallCompletedCallOutgoingPhonebookUnknown = "Click2CallCompletedCallOutgoingPhonebookUnknown";
    public static String click2CallCompletedCallOutgoingUnknown = "Click2CallCompletedCallOutgoingUnknown";

    public static String click2CallRedialPhonebookBusiness = "Click2CallRedialPhonebookBusiness";
    public static String click2CallRedialBusiness = "Click2CallRedialBusiness";
    public static String click2CallRedialPhonebookUnknown = "Click2CallRedialPhonebookUnknown";
    public static String click2CallRedialUnknown = "Click2CallRedialUnknown";

    public static String click2CallMissedCallPhonebookBusiness = "Click2CallMissedCallPhonebookBusiness";
    public static String click2CallMissedCallBusiness = "Click2CallMissedCallBusiness";
    public static String click2CallMissedCallPhonebookUnknown = "Click2CallMissedCallPhonebookUnknown";
    public static String click2CallMissedCallUnknown = "Click2CallMissedCallUnknown";

    /**
     * Click2Save repeats the Click2Call layout exactly, with the Save prefix, again sixteen
     * values.
     */
    public static String click2SaveCompletedCallIncomingPhonebookBusiness = "Click2SaveCompletedCallIncomingPhonebookBusiness";
    public static String click2SaveCompletedCallIncomingBusiness = "Click2SaveCompletedCallIncomingBusiness";
    public static String click2SaveCompletedCallIncomingPhonebookUnknown = "Click2SaveCompletedCallIncomingPhonebookUnknown";
    public static String click2SaveCompletedCallIncomingUnknown = "Click2SaveCompletedCallIncomingUnknown";

    public static String click2SaveCompletedCallOutgoingPhonebookBusiness = "Click2SaveCompletedCallOutgoingPhonebookBusiness";
    public static String click2SaveCompletedCallOutgoingBusiness = "Click2SaveCompletedCallOutgoingBusiness";
    public static String click2SaveCompletedCallOutgoingPhonebookUnknown = "Click2SaveCompletedCallOutgoingPhonebookUnknown";
    public static String click2SaveCompletedCallOutgoingUnknown = "Click2SaveCompletedCallOutgoingUnknown";

    public static String click2SaveRedialPhonebookBusiness = "Click2SaveRedialPhonebookBusiness";
    public static String click2SaveRedialBusiness = "Click2SaveRedialBusiness";
    public static String click2SaveRedialPhonebookUnknown = "Click2SaveRedialPhonebookUnknown";
    public static String click2SaveRedialUnknown = "Click2SaveRedialUnknown";

    public static String click2SaveMissedCallPhonebookBusiness = "Click2SaveMissedCallPhonebookBusiness";
    public static String click2SaveMissedCallBusiness = "Click2SaveMissedCallBusiness";
    public static String click2SaveMissedCallPhonebookUnknown = "Click2SaveMissedCallPhonebookUnknown";
    public static String click2SaveMissedCallUnknown = "Click2SaveMissedCallUnknown";

    // background
    public static String activeUsers = "ActiveUsers";
    /**
     * The api_ values switch to snake_case, unlike the PascalCase user-count names beside them, so
     * a search for an event must use the exact value text.
     */
    public static String monthlyActiveUsers = "MonthlyActiveUsers";
    public static String apiSearch = "api_search";
    public static String apiTargeting = "api_targeting";
    public static String apiGetSettings = "api_get_settings";
    public static String apiSetSettings = "api_set_settings";
    public static String apiDynamicReengagement = "api_dynamic_reengagement";


    // settings screen
    public static String settingsClickCompletedcallOff = "settings_click_completedcall_off";
    /**
     * Toggle events come in _off/_on pairs that share a stem; this group has seven stems:
     * completedcall, missedcall, noanswer, realtimecaller, unknowncaller, showforcontacts and
     * uselocation.
     */
    public static String settingsClickCompletedcallOn = "settings_click_completedcall_on";
    public static String settingsClickMissedcallOff = "settings_click_missedcall_off";
    public static String settingsClickMissedcallOn = "settings_click_missedcall_on";
    public static String settingsClickNoanswerOff = "settings_click_noanswer_off";
    public static String settingsClickNoanswerOn = "settings_click_noanswer_on";
    public static String settingsClickRealtimecallerOff = "settings_click_realtimecaller_off";
    public static String settingsClickRealtimecallerOn = "settings_click_realtimecaller_on";
    public static String settingsClickUnknowncallerOff = "settings_click_unknowncaller_off";
    public static String settingsClickUnknowncallerOn = "settings_click_unknowncaller_on";
    /**
     * Placement has a plain click value plus one value per chosen position: bottom, center and
     * top.
     */
    public static String settingsClickPlacement = "settings_click_placement";
    public static String settingsClickPlacementBottom = "settings_click_placement_bottom";
    public static String settingsClickPlacementCenter = "settings_click_placement_center";
    public static String settingsClickPlacementTop = "settings_click_placement_top";
    public static String settingsClickShowforcontactsOff = "settings_click_showforcontacts_off";
    public static String settingsClickShowforcontactsOn = "settings_click_showforcontacts_on";
    public static String settingsClickUselocationOff = "settings_click_uselocation_off";
    public static String settingsClickUselocationOn = "settings_click_uselocation_on";
    public static String settingsClickReadterms = "settings_click_readterms";
    public static String settingsClickSave = "settings_click_save";

    /**
     * Three permissions (phone, contacts, location) times two events, namely enabled in app
     * settings and the click that opens app settings, give six values.
     */
    public static String permissionPhoneEnabledInAppSettings = "permission_phone_enabled_in_app_settings";
    public static String permissionContactsEnabledInAppSettings = "permission_contacts_enabled_in_app_settings";
    public static String permissionLocationEnabledInAppSettings = "permission_location_enabled_in_app_settings";
    public static String permissionPhoneClickGoToAppSettings = "permission_phone_click_go_to_app_settings";
    public static String permissionContactsClickGoToAppSettings = "permission_contacts_click_go_to_app_settings";
    public static String permissionLocationClickGoToAppSettings = "permission_location_click_go_to_app_settings";

    /**
     * Permission dialog answers on the settings screen: contacts, location and phone, each with
     * accept, deny and never_ask_again, nine values.
     */
    public static String settingsClickPermissionContactsAccept = "settings_click_permission_contacts_accept";
    public static String settingsClickPermissionContactsDeny = "settings_click_permission_contacts_deny";
    public static String settingsClickPermissionContactsNeverAskAgain = "settings_click_permission_contacts_never_ask_again";

    public static String settingsClickPermissionLocationAccept = "settings_click_permission_location_accept";
    public static String settingsClickPermissionLocationDeny = "settings_click_permission_location_deny";
    public static String settingsClickPermissionLocationNeverAskAgain = "settings_click_permission_location_never_ask_again";

    public static String settingsClickPermissionPhoneAccept = "settings_click_permission_phone_accept";
    public static String settingsClickPermissionPhoneDeny = "settings_click_permission_phone_deny";
    public static String settingsClickPermissionPhoneNeverAskAgain = "settings_click_permission_phone_never_ask_again";

    /**
     * Same nine permission answers as the settings group, with the app_start_ prefix in place of
     * settings_.
     */
    public static String appStartClickPermissionContactsAccept = "app_start_click_permission_contacts_accept";
    public static String appStartClickPermissionContactsDeny = "app_start_click_permission_contacts_deny";
    public static String appStartClickPermissionContactsNeverAskAgain = "app_start_click_permission_contacts_never_ask_again";

    public static String appStartClickPermissionLocationAccept = "app_start_click_permission_location_accept";
    public static String appStartClickPermissionLocationDeny = "app_start_click_permission_location_deny";
    public static String appStartClickPermissionLocationNeverAskAgain = "app_start_click_permission_location_never_ask_again";

    public static String appStartClickPermissionPhoneAccept = "app_start_click_permission_phone_accept";
    public static String appStartClickPermissionPhoneDeny = "app_start_click_permission_phone_deny";
    public static String appStartClickPermissionPhoneNeverAskAgain = "app_start_click_permission_phone_never_ask_again";

    // optin screen
    public static String settingsOptinDialogClickDeny = "settings_optin_dialog_click_deny";
    /**
     * Settings opt-in events cover dialog and fullscreen forms, each with accept and deny.
     */
    public static String settingsOptinDialogClickAccept = "settings_optin_dialog_click_accept";
    public static String settingsOptinFullscreenClickDeny = "settings_optin_fullscreen_click_deny";
    public static String settingsOptinFullscreenClickAccept = "settings_optin_fullscreen_click_accept";

    /**
     * The app-start opt-in adds an _ignored value for each form, which the settings opt-in group
     * does not have.
     */
    public static String appStartOptinDialogClickDeny = "app_start_optin_dialog_click_deny";
    public static String appStartOptinDialogClickAccept = "app_start_optin_dialog_click_accept";
    public static String appStartOptinFullscreenClickDeny = "app_start_optin_fullscreen_click_deny";
    public static String appStartOptinFullscreenClickAccept = "app_start_optin_fullscreen_click_accept";
    public static String appStartOptinDialogIgnored = "app_start_optin_dialog_ignored";
    public static String appStartOptinFullscreenIgnored = "app_start_optin_fullscreen_ignored";

    // wic - caller feedback
    public static String wicDismiss = "wic_dismiss";
    /**
     * Values for the in-call screen start with wic_, which groups them apart from the aftercall
     * and search screens.
     */
    public static String wicClickMove = "wic_click_move";

    public static String wicClickEndcall = "wic_click_endcall";
    public static String wicClickSilent = "wic_click_silent";
    public static String wicClickBlock = "wic_click_block";
    public static String wicClickBlockSubmit = "wic_click_block_submit";
    public static String wicClickBlockCancel = "wic_click_block_cancel";

    /**
     * SMS choices join the option directly to "sms" with no underscore, e.g. wic_click_smsonmyway,
     * unlike the reminder values below, which use underscores.
     */
    public static String wicClickSms = "wic_click_sms";
    public static String wicClickSmscalllater = "wic_click_smscalllater";
    public static String wicClickSmscancel = "wic_click_smscancel";
    public static String wicClickSmscustomize = "wic_click_smscustomize";
    public static String wicClickSmsonmyway = "wic_click_smsonmyway";
    public static String wicClickSmstextme = "wic_click_smstextme";

    public static String wicClickReminder = "wic_click_reminder";
    /**
     * Reminder delays are spelled into the value, as in reminder_1_hour or reminder_30_min, with
     * customize and cancel as the non-delay choices.
     */
    public static String wicClickReminder1Hour = "wic_click_reminder_1_hour";
    public static String wicClickReminder30Min = "wic_click_reminder_30_min";
    public static String wicClickReminder5Min = "wic_click_reminder_5_min";
    public static String wicClickReminderCustomize = "wic_click_reminder_customize";
    public static String wicClickReminderCancel = "wic_click_reminder_cancel";

    /**
     * This permission group spells the last choice neveraskagain as one word, unlike the
     * never_ask_again values above; matching must use the exact spelling.
     */
    public static String wicSmsPermissionAccept = "wic_sms_permission_accept";
    public static String wicSmsPermissionDeny = "wic_sms_permission_deny";
    public static String wicSmsPermissionNeveraskagain = "wic_sms_permission_neveraskagain";

    /**
     * The aftercall block actions pair block with unblock, and pair submit with cancel for the
     * block dialog.
     */
    public static String aftercallClickBlock = "aftercall_click_block";
    public static String aftercallClickUnblock = "aftercall_click_unblock";
    public static String aftercallClickBlockSubmit = "aftercall_click_block_submit";
    public static String aftercallClickBlockCancel = "aftercall_click_block_cancel";

    public static String aftercallClickCall = "aftercall_click_call";
    public static String aftercallClickEdit = "aftercall_click_edit";
    public static String aftercallClickGopremium = "aftercall_click_gopremium";
    public static String aftercallClickGotoapp = "aftercall_click_gotoapp";
    public static String aftercallClickMaps = "aftercall_click_maps";
    public static String aftercallClickRate = "aftercall_click_rate";

    /**
     * Rating events split into a plain rate submit and a written review that can be submitted or
     * cancelled.
     */
    public static String aftercallClickRateReviewCancel = "aftercall_click_rate_review_cancel";
    public static String aftercallClickRateReviewSubmit = "aftercall_click_rate_review_submit";
    public static String aftercallClickRateSubmit = "aftercall_click_rate_submit";
    public static String aftercallClickRateWriteReview = "aftercall_click_rate_write_review";
    public static String aftercallClickReminder = "aftercall_click_reminder";
    public static String aftercallClickSave = "aftercall_click_save";
    public static String aftercallClickSearchongoogle = "aftercall_click_searchongoogle";
    public static String aftercallClickSettings = "aftercall_click_settings";
    public static String aftercallClickSharethisresult = "aftercall_click_sharethisresult";
    /**
     * The SMS part stays uppercase inside an otherwise lowercase value, so exact-match consumers
     * must keep the case.
     */
    public static String aftercallClickSMS = "aftercall_click_SMS";
    public static String aftercallClickWriteemail = "aftercall_click_writeemail";
    public static String aftercallClickWarnyourfriends = "aftercall_click_warnyourfriends";
    public static String aftercallClickHelpusimprove = "aftercall_click_helpusimprove";

    /**
     * Cancel and submit for the identify-contact form shown after a call.
     */
    public static String aftercallIdentifyContactClickCancel = "aftercall_identify_contact_click_cancel";
    public static String aftercallIdentifyContactClickSubmit = "aftercall_identify_contact_click_submit";

    /**
     * Back presses are split by active or inactive state; home has only an inactive value.
     */
    public static String aftercallClickBackInactive = "aftercall_click_back_inactive";
    public static String aftercallClickBackActive = "aftercall_click_back_active";
    public static String aftercallClickHomeInactive = "aftercall_click_home_inactive";

    /**
     * The first-time dialogue records its link clicks (eula, privacy policy, settings), the ok
     * button, and being ignored.
     */
    public static String firstTimeDialogueClickEula = "first_time_dialogue_click_eula";
    public static String firstTimeDialogueClickOk = "first_time_dialogue_click_ok";
    public static String firstTimeDialogueClickPrivacyPolicy = "first_time_dialogue_click_privacy_policy";
    public static String firstTimeDialogueClickSettings = "first_time_dialogue_click_settings";
    public static String firstTimeDialogueIgnored = "first_time_dialogue_ignored";

    // search activity
    public static String searchClickBlock = "search_click_block";
    /**
     * The search screen reuses the aftercall click suffixes one for one, with the search_ prefix,
     * including the uppercase SMS and the identify-contact pair; it has no back or home values.
     */
    public static String searchClickUnblock = "search_click_unblock";
    public static String searchClickBlockSubmit = "search_click_block_submit";
    public static String searchClickBlockCancel = "search_click_block_cancel";

    public static String searchClickCall = "search_click_call";
    public static String searchClickEdit = "search_click_edit";
    public static String searchClickGopremium = "search_click_gopremium";
    public static String searchClickGotoapp = "search_click_gotoapp";
    public static String searchClickMaps = "search_click_maps";
    public static String searchClickRate = "search_click_rate";

    public static String searchClickRateReviewCancel = "search_click_rate_review_cancel";
    public static String searchClickRateReviewSubmit = "search_click_rate_review_submit";
    public static String searchClickRateSubmit = "search_click_rate_submit";
    public static String searchClickRateWriteReview = "search_click_rate_write_review";
    public static String searchClickReminder = "search_click_reminder";
    public static String searchClickSave = "search_click_save";
    public static String searchClickSearchongoogle = "search_click_searchongoogle";
    public static String searchClickSettings = "search_click_settings";
    public static String searchClickSharethisresult = "search_click_sharethisresult";
    public static String searchClickSMS = "search_click_SMS";
    public static String searchClickWriteemail = "search_click_writeemail";
    public static String searchClickWarnyourfriends = "search_click_warnyourfriends";
    public static String searchClickHelpusimprove = "search_click_helpusimprove";

    public static String searchIdentifyContactClickCancel = "search_identify_contact_click_cancel";
    public static String searchIdentifyContactClickSubmit = "search_identify_contact_click_submit";

    // ad events
    public static String adFailed = "ad_failed";
    /**
     * Ad lifecycle values: failed, loaded, closed, expanded, collapsed, app exit, fullscreen show
     * and close, and impression, nine in all.
     */
    public static String adLoaded = "ad_loaded";
    public static String adClosed = "ad_closed";
    public static String adExpanded = "ad_expanded";
    public static String adCollapsed = "ad_collapsed";
    public static String adAppExit = "ad_app_exit";
    public static String adShowFullscreen = "ad_show_fullscreen";
    public static String adCloseFullscreen = "ad_close_fullscreen";
    public static String adImpression = "ad_impression";
}
