/*
 * Chooses the set of caller ID display texts for the device's current default locale. A table
 * built once at class load maps locale codes to a single instance of each language subclass.
 * getLocalizedStrings turns the default locale into such a code, looks it up, and falls back to
 * the English instance. BaseStrings holds the English text as field initializers, which each
 * language subclass overwrites in its constructor, and maps Android permission names to titles and
 * status messages. The table hands out the same instance on every call and its fields are public
 * and mutable, so a change to a field is seen by every caller.
 */
package app.image;

import android.Manifest;
import android.provider.Settings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocalizedStrings2 {
	/**
	 * Computed once at class load as the simple class name, "LocalizedStrings2".
	 */
	private static final String logTag = LocalizedStrings2.class.getSimpleName();

    /**
     * Unmodifiable map with locale codes as keys, and their associated language specific
     * string objects as values.
     */
    private static final Map<String, BaseStrings> localeStrings =
            Collections.unmodifiableMap(new HashMap<String, BaseStrings>() {
                // HashMap is Serializable and this is an anonymous subclass, so it declares its
                // own serialVersionUID; the number only identifies this class's serialized form.
                private static final long serialVersionUID = 4010297242206593546L;

				{
                        // Instance initializer of the anonymous map. It runs during construction,
                        // before the unmodifiableMap wrapper is applied, so these puts are the
                        // only way entries get in; any later put through localeStrings throws
                        // UnsupportedOperationException. All 32 language objects are created here
                        // at class load, not on first use.
                        put("cs", new CallerIdStringsCs());
						put("da", new DanishCallerIdStrings());
                        put("de", new GermanStrings());
						put("en", new EnglishStrings());
                        // Spanish, Portuguese and Chinese keys carry a region suffix in the -r
                        // form and are reached only through the switch in getLocalizedStrings.
                        // That switch always rewrites a bare "es", "pt" or "zh", so no key of that
                        // form is needed.
                        put("es-rES", new CallerIdStringsEs2());
                        put("es-rLA", new CallerIdStringsEs());
						put("fi", new CallerIdStringsFi());
                        put("fr", new FrenchStrings());
						put("hi", new HindiStrings());
                        put("hu", new HungarianStrings());
                        put("in", new IndonesianStrings());
                        put("it", new ItalianStrings());
                        put("ja", new JapaneseStrings());
						put("ko", new CallerIdStrings5());
                        put("nb", new NorwegianStrings());
                        put("nl", new DutchStrings());
                        put("pl", new PolishCallerIdStrings());
                        put("pt-rBR", new PortugueseBrazilStrings());
                        put("pt-rPT", new PortuguesePortugalStrings());
                        put("ro", new RomanianStrings());
                        put("ru", new RussianStrings());
                    	put("sk", new CallerIdStrings());
						put("sl", new SloveneStrings());
						put("sv", new SwedishStrings());
						put("th", new LocalizedStrings());
                        // Matched only when Locale.getLanguage() returns exactly "fil"; no rewrite
                        // in the switch produces it.
                        put("fil", new FilipinoStrings());
						put("tr", new CallerIdStrings3());
						put("uk", new CallerIdStrings2());
						put("vi", new CallerIdStrings4());
						put("ms", new MalayStrings());
                        put("zh-rCN", new DialerStrings());
                        put("zh-rTW", new ChineseTraditionalStrings());
                }
            });

    /**
     * @return If strings specific for {@link Locale#getDefault()} exist, then these are returned.
     *         If these are not supported, then defaults to English.
     */
    public static  BaseStrings getLocalizedStrings() {
        // Spanish, Portuguese and Chinese have separate mappings depending on the country.
        final String language = Locale.getDefault().getLanguage();
        // Starts as the bare language code. Only the three split languages replace it below; every
        // other language is looked up as-is, so de_AT and de_DE both give "de".
        String languageCode = language;
        // getCountry returns an empty string, not null, when the locale has no region. So
        // contentEquals can be called directly, and an empty country takes the else branch in each
        // case.
        final String country = Locale.getDefault().getCountry();

        // A String switch compares with equals. getLanguage returns an empty string for a locale
        // without a language, which falls to default and then to the English fallback.
        switch (language) {
            case "es":
                // Only Spain maps to es-rES; every other or missing country, for example es_MX or
                // a bare "es", goes to es-rLA.
                if (country.contentEquals("ES")) {
                    languageCode = "es-rES";
                } else {
                    languageCode = "es-rLA";
                }
                break;
            case "pt":
                // Only Portugal gets pt-rPT; Brazil, any other country and no country at all get
                // pt-rBR.
                if (country.contentEquals("PT")) {
                    languageCode = "pt-rPT";
                } else {
                    languageCode = "pt-rBR";
                }
                break;
            case "zh":
                // Only Taiwan gets zh-rTW; every other country, including an empty one, gets
                // zh-rCN.
                if (country.contentEquals("TW")) {
                    languageCode = "zh-rTW";
                } else {
                    languageCode = "zh-rCN";
                }
                break;
            default:
                break;
        }

        // containsKey is checked first because get on an absent key returns null. Example:
        // language "xx" has no entry, so the "en" instance is returned. The result is the shared
        // instance stored in the table, not a new object.
        return localeStrings.containsKey(languageCode) ? localeStrings.get(languageCode) : localeStrings.get("en");
    }

    /**
     * This abstract class should be extended for every language which should be supported by the
     * caller ID. Any string in this class can be overridden by lower hierarchy classes in
     * {@link #localeStrings}.
     */
    public static abstract class BaseStrings {
		/**
		 * Each field here holds the English text, which a language subclass keeps unless its
		 * constructor assigns the field again. Public fields can be assigned from subclasses in
		 * other files; the private ones further down can only be changed by code inside
		 * LocalizedStrings2.
		 */
		public String appNotApprovedTitle = "App not approved for Calldorado Release";
		public String appNotApprovedMessage = "This app has not yet been approved for release with Calldorado, please submit an APK on My Calldorado for review. You can still continue to test your app.";
        public String spamCaller = "SPAM caller";
        public String searchResult = "Search result";
        public String unknownContact = "Unknown contact";
        public String writeEmail = "Write an email";
        public String setReminder = "Set a reminder";
        public String removeAds = "Get rid of ads";
        public String contactWhatsapp = "Contact with Whatsapp";
        public String contactSkype = "Contact with Skype";
        public String searchGoogle = "Search on Google";
        public String warnFriends = "Warn your friends";
        public String alternatives = "Alternatives";
        public String details = "Details";
        public String sponsored = "Sponsored";
        public String install = "install";
        public String endCall = "END CALL";
        public String identifyContact = "Identify contact";
        public String enterName = "Enter name";
        public String cancelButton = "Cancel";
        public String reminder = "Reminder";
        /**
         * ### is a marker that translations keep in the same form, for example "Rappeler ###" in
         * FrenchStrings.
         */
        public String callBack = "Call back ###";
        public String avoidSpamCalls = "Avoid Spam Calls";
        public String spamCallerSmsText = "Hi I just wanted to let you know that I am receiving spam calls from this number: ### \n\nIf you want to block common spammers download CIA app and use the \"Block Common Spammers\" function";
        public String shareContactText = "Hi, i want to share this contact with you. Click on the attachment to save the contact.\n\nDownload CIA to identify unknown numbers: ";
        public String contactSuggestion = "Contact suggestion";
        public String confirmBlockContact = "Are you sure you want to block this contact?";
        public String undo = "Undo";
        public String numberBlocked = "The number is blocked";
        public String numberUnblocked = "The number is unblocked";
        public String reminderSet = "Reminder is set";
        public String pickTime = "Pick a time";
        public String fiveMinutes = "5 minutes";
        public String thirtyMinutes = "30 minutes";
        public String oneHour = "1 hour";
        public String customTime = "Custom time";
        public String cannotTalkCallLater = "Can’t talk right now, I’ll call you later";
        public String cannotTalkText = "Can’t talk right now, text me";
        public String onMyWay = "On my way…";
        public String customMessage = "Custom message";
        public String sms = "SMS";
        public String drag = "Drag";
        public String dismiss = "Dismiss";
        public String readMore = "Read more";
        public String noResultsPoorNetwork = "Sorry, no results due to poor network coverage.";
        public String privateNumber = "Private number...";
        public String searching = "Searching...";
        public String callComplete = "Call complete";
        public String noAnswer = "No answer";
        public String other = "Other";
        public String redial = "Redial";
        public String callNow = "Call now";
        public String save = "Save";
        public String missedCall = "Missed call";
        public String contactSaved = "Contact saved";
        public String newContact = "New Contact";
        public String send = "Send";
        public String foundIn = "Found in";
        public String foundInContacts = "Found in contacts";
        public String writeReviewOptional = "Write a review (optional)";
        public String writeReview = "Write a review";
        public String ratingSent = "Rating sent";
        public String rateCompany = "Rate this company";

        public String settings = "settings";
        public String callerIdSettings = "Caller ID settings";
        public String missedCallNotification = "Missed call";
        public String missedCallDescription = "Caller ID after a missed call with multiple options to handle contact information.";
        public String completedCall = "Completed call";
        public String completedCallDescription = "Caller ID after a call is completed with multiple options to handle contact information.";
        public String noAnswerLabel = "No answer";
        public String noAnswerDescription = "Caller ID after an unanswered call with multiple options to handle contact information.";
        public String realTimeCallerId = "Real-time caller ID";
        public String identifyCallersDescription = "Identify callers - even the ones not in your contact list.";
        public String extras = "Extras";
        public String showCallerIdPhonebook = "Show caller ID for contacts in phonebook";
        public String realTimePlacement = "Placement of real-time caller ID";
        public String placement = "Placement";
        public String placementTop = "Top";
        public String placementCenter = "Center";
        public String placementBottom = "Bottom";
        public String about = "About";
        public String readTerms = "Read the Usage and Privacy Terms";
        public String version = "Version";
        public String currentScreen = "Current screen";
        public String changesDelay = "Changes will take effect in a few minutes";
        public String pleaseNote = "Please note";
        public String realTimeActiveNote = "Real-time caller ID can only be active with at least one other caller ID feature activated.";
        public String unknownCaller = "Unknown caller";
        public String notInContactsDescription = "Caller ID after a call from a number not in your contact list with multiple options to handle contact information.";
        public String freeCallerId = "Free Caller ID";
        public String freeCallerIdAnnouncement = "now has free caller ID. It will identify callers for you - even the ones not in your contact list. Caller ID will show as a pop-up after calls and you can fully adjust it to your preferences.\n\nEnable/disable caller ID in settings at any time.\n\nRead the Usage and Privacy Terms";
        /**
         * %s is a format slot; translations keep exactly one, for example "Bienvenue sur %s" in
         * FrenchStrings.
         */
        public String welcomeTo = "Welcome to %s";
        public String callerIdIntroduction = "%s identifies callers for you - even the ones not in your contact list. Caller ID shows as a pop-up during and after calls.\n\nYou can modify Caller ID screens to your preferences in settings.\n\nBy using this service, you agree to the EULA and Privacy Policy.\n\nEnjoy!";
        public String settingsLabel = "settings";
        public String privacyPolicy = "Privacy Policy";
        public String eula = "EULA";
		
		public String block = "Block";
		public String blocked = "Blocked";
		public String map = "Map";
		public String like = "Like";
		public String unknownContactLabel = "Unknown contact";
		public String editPhoneNumberInfo = "Edit info for phone number:";
		public String helpIdentifyNumber = "Help others identify this number";
		public String helpYesLove = "Sure - I'd love to help!";
		public String thanksForHelping = "Thanks for helping out!";
		public String businessNumber = "Business number";
		public String category = "Category";
		public String businessName = "Business name";
		public String submit = "Submit";
		public String firstName = "First name";
		public String lastName = "Last name";
		public String streetAddress = "Street address";
		public String zipCode = "Zip code";
		public String city = "City";
		public String fillOutFields = "Please fill out ";
		public String dontShowAgain = "Don’t show this screen for this number again";

        public String freeCallerIdAnnouncementLegal = "now has free caller ID. It will identify callers for you - even the ones not in your contact list. Caller ID will show as a pop-up after calls and you can fully adjust it to your preferences.\n\nBy using this service, you agree to the EULA and Privacy Policy (includes info about cookies).\n\nIf you do not agree, please disable Caller ID in the settings.";
        public String goToApp = "Go to app";

        public String changesSaved = "Changes saved";
        
        public String useLocationForSearch = "Use your location to improve search results";

        public String permissionsRequiredMessage = "In order to enable Caller ID functions all permissions must be granted. Do you wish to change permissions settings?";

        public String enableMoreScreens = "Please enable more screens in order to use this feature.";

        public String overlayPermissionTitle = "Overlay Permission";
        public String overlayPermissionMessage = "In order to use the free caller ID feature, we must ask for the overlay permission. After enabling the permission just press back";
        public String okay = "Okay";

        public String permissionsExplained = "Permissions explained";
        public String permissionsNeededMessage = "In order to be able to use all app features the following permissions are needed:";
        public String permissionsExplanationPlaceholder = "explain something about why we need permissions set here";
        public String cancelDialog = "Cancel";
        public String next = "Next";
        /**
         * These permission titles and messages are private, so a language subclass in its own file
         * cannot assign them. They reach callers only through the three getPermission methods and
         * therefore stay English in every locale.
         */
        private String phoneStateName = "Phone State";
        private String fineLocationName = "Fine Location";
        private String contactsName = "Contacts";
        private String overlayName = "Overlay";
        private String phoneStateActivatedMessage = "Phone state permission is activated. This allows us to bla. bla..";
        private String fineLocationActivatedMessage = "Fine location permission is activated. This allows us to bla. bla..";
        private String contactsActivatedMessage = "Write contacts permission is activated. This allows us to bla. bla..";
        private String overlayActivatedMessage = "Overlay permission is activated";
        private String defaultActivatedMessage = "Permission is activated. We're happy";
        private String phoneStateNotActivatedMessage = "Phone state permission is not activated. We need you to activate this permission to bla. bla. To grant the permission, please click this field";
        private String fineLocationNotActivatedMessage = "Fine location permission is not activated. We need you to activate this permission to bla. bla. To grant the permission, please click this field";
        private String contactsNotActivatedMessage = "Write contacts permission is not activated. We need you to activate this permission to bla. bla. To grant the permission, please click this field";
        private String overlayNotActivatedMessage = "Overlay permission is not activated. It needs to be activated for Calldorado to work.\n" +
                "p\n" +
                "p\n" +
                "p\n" +
                "p\n" +
                "p\n" +
                "p\n" +
                "p\n" +
                "\n" +
                "p\n" +
                "p";

        private String defaultNotActivatedMessage = "Default permission needs to be activated. Please click this field to grant permission";


        /**
         * Maps a permission name to its title by exact string match; the case labels are
         * compile-time constants, as a switch requires. Settings.ACTION_MANAGE_OVERLAY_PERMISSION
         * is an intent action rather than a Manifest permission, but it is matched the same way.
         * With no default branch, an unknown name returns the empty string it started with, and a
         * null name throws NullPointerException from the switch.
         */
        public String getPermissionTitle(String permissionName)
        {
            String title = "";
            switch (permissionName)
            {
                case Manifest.permission.READ_PHONE_STATE:
                    title = phoneStateName;
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    title = fineLocationName;
                    break;
                case Manifest.permission.WRITE_CONTACTS:
                    title = contactsName;
                    break;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                    title = overlayName;
                    break;
            }
            return title;
        }

        /**
         * Matches the same four names as getPermissionTitle. An unknown name falls to the default
         * branch and gets defaultActivatedMessage, so the initial empty value is always replaced;
         * a null name still throws NullPointerException.
         */
        public String getPermissionActivatedMessage(String permissionName)
        {
            String message = "";
            switch (permissionName)
            {
                case Manifest.permission.READ_PHONE_STATE:
                    message = phoneStateActivatedMessage;
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    message = fineLocationActivatedMessage;
                    break;
                case Manifest.permission.WRITE_CONTACTS:
                    message = contactsActivatedMessage;
                    break;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                    message = overlayActivatedMessage;
                    break;
                // The last branch needs no break, since nothing follows it.
                default:
                    message = defaultActivatedMessage;
            }
            return message;
        }

        /**
         * Counterpart for a permission not yet granted: the same four names,
         * defaultNotActivatedMessage for any other name, NullPointerException for null. Neither
         * this method nor getPermissionActivatedMessage checks the permission's real state, so the
         * caller chooses which one to call.
         */
        public String getPermissionNotActivatedMessage(String permissionName)
        {
            String message = "";
            switch (permissionName)
            {
                case Manifest.permission.READ_PHONE_STATE:
                    message = phoneStateNotActivatedMessage;
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    message = fineLocationNotActivatedMessage;
                    break;
                case Manifest.permission.WRITE_CONTACTS:
                    message = contactsNotActivatedMessage;
                    break;
                case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                    message = overlayNotActivatedMessage;
                    break;
                default:
                    message = defaultNotActivatedMessage;
            }
            return message;
        }

        /**
         * Declared after the methods, yet still set before any subclass constructor body runs,
         * because all field initializers execute in textual order during BaseStrings construction.
         * FrenchStrings, for example, overwrites neverAskAgain and newFeatureTitle through deny,
         * but not playCallRecording.
         */
        public String neverAskAgain = "Never ask again";
        public String newFeatureTitle = "New Caller ID Feature";
        public String tryCallerId = "Try Caller ID";
        public String declineThanks = "No, thanks";
        /**
         * The same kind of %s slot as welcomeTo; FrenchStrings keeps exactly one.
         */
        public String newFeatureAllowsMessage = "New feature allows %s to identify calls for you";
        public String willIdentifyCallsMessage = "%s will identify calls for you";
        public String allow = "Allow";
        public String deny = "Deny";
        public String playCallRecording = "Play call recording";
    }
}
