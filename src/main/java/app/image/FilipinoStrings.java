/*
 * Supplies Filipino text for the user-facing string fields inherited from
 * LocalizedStrings2.BaseStrings. Each field is assigned once in the constructor, so an instance is
 * fully populated as soon as it is built. The class holds no logic; callers read the fields. The
 * texts cover caller ID prompts, after-call actions, quick replies, reminder times, settings
 * screens, legal notices, contact editing forms and permission requests. Several texts carry
 * placeholder markers that must survive any edit to the wording.
 */
package app.image;

/**
 * These are the translated strings
 */
public final class FilipinoStrings extends LocalizedStrings2.BaseStrings {

	/**
	 * The constructor is protected on a final class, so only code in the app.image package can
	 * construct it. The superclass constructor runs first, so any BaseStrings field not assigned
	 * here keeps the value it had from there.
	 */
	protected FilipinoStrings() {
		newFeatureTitle = "Bagong Feature ng Caller ID";
		tryCallerId = "Subukan ang Caller ID";
		declineThanks = "Hindi, salamat";

		// %s is a format specifier; keep exactly one in each of these two messages. If such a text
		// is passed to String.format with one argument, a second specifier would throw
		// MissingFormatArgumentException.
		newFeatureAllowsMessage = "Pinapayagan ng bagong feature ang %s para kilalanin ang mga tawag para sa iyo";
		willIdentifyCallsMessage = "Kikilalanin ng %s ang mga tawag para sa iyo";

		allow = "Pinapayagan";
		deny = "Tanggihan";

		spamCaller = "Spam na tumatawag";
		searchResult = "Resulta sa paghahanap";
		unknownContact = "Hindi kilalang contact";
		writeEmail = "Sumulat ng email";
		setReminder = "I-set ang paalala";
		removeAds = "Tanggalin ang mga patalastas";
		contactWhatsapp = "Makipag-ugnayan gamit ang Whatsapp";
		contactSkype = "Makipag-ugnayan gamit ang Skype";
		searchGoogle = "Maghanap sa Google";
		warnFriends = "Balaan ang iyong mga kaibigan";

		alternatives = "Mga Alternatibo";
		details = "Mga Detalye";
		sponsored = "May Sponsor";
		install = "I-install";

		endCall = "TAPUSIN ANG TAWAG";
		identifyContact = "Makilala ang contact";
		enterName = "Ilagay ang pangalan";
		cancelButton = "Kanselahin";
		reminder = "Paalala";

		// ### is plain text, not a format specifier, so String.format leaves it alone; keep the
		// marker verbatim, here and in spamCallerSmsText below.
		callBack = "Tawagan muli ###";
		avoidSpamCalls = "Iwasan ang mga Spam na Tawag";
		// The \n\n breaks and the escaped quotes around the feature name are part of the message
		// body itself.
		spamCallerSmsText = "Kumusta, gusto ko lang ipaalam sa iyo na nakakatanggap ako ng spam na tawag mula sa numerong ito: ### \n\nKung gusto mong i-block ang mga karaniwang spammer i-download ang CIA app at gamitin ang function na \"I-block ang mga Karaniwang Spammer\".";
		shareContactText = "Kumusta, gusto kong ibahagi ang contact na ito sa iyo. I-click ang attachment para i-save ang contact. \nI-download ang CIA para makilala ang mga hindi kilalang numero:";
		contactSuggestion = "Iminumungkahing contact";
		undo = "I-undo";

		numberBlocked = "Naka-block ang numero";
		numberUnblocked = "Naka-unblock ang numero";
		reminderSet = "Naka-set ang paalala";

		pickTime = "Pumili ng oras";
		// These are display labels only; the numbers in them are part of the words and are not
		// parsed here.
		fiveMinutes = "5 minuto";
		thirtyMinutes = "30 minuto";
		oneHour = "1 oras";
		customTime = "Custom na oras";

		cannotTalkCallLater = "Hindi makakausap ngayon, tatawagan kita mamaya";
		cannotTalkText = "Hindi makakausap ngayon, i-text mo ako";
		onMyWay = "Paparating na ako…";
		customMessage = "Custom na mensahe";
		sms = "SMS";

		drag = "I-drag";
		dismiss = "I-dismiss";

		readMore = "Basahin pa";

		confirmBlockContact = "Sigurado ka bang gusto mong i-block ang contact na ito?";
		noResultsPoorNetwork = "Walang mga resulta dahil sa mahinang coverage ng network.";
		privateNumber = "Pribadong numero...";
		searching = "Naghahanap...";
		callComplete = "Nakumpleto ang tawag";
		noAnswer = "Walang sagot";
		other = "Iba pa";
		redial = "Tumawag muli";
		callNow = "Tumawag ngayon!";
		save = "I-save";
		// ##1 is a separate literal marker from ###, placed after the colon; keep it exactly as
		// written.
		missedCall = "Hindi nasagot na tawag noong: ##1";
		contactSaved = "Na-save ang contact";
		newContact = "Bagong Contact";
		send = "Ipadala";
		foundIn = "Nakita sa";
		foundInContacts = "Nakita sa mga contact";
		writeReviewOptional = "Magsulat ng review (opsyonal)";
		writeReview = "Magsulat ng review";
		ratingSent = "Ipinadala ang rating";
		rateCompany = "I-rate ang kumpanyang ito";
		settings = "mga setting";
		callerIdSettings = "Mga setting ng Caller ID";
		missedCallNotification = "Hindi nasagot na tawag";
		missedCallDescription = "Caller ID pagkatapos nang hindi nasagot na tawag na may maraming opyson para pamahalaan ang impormasyon ng contact.";
		completedCall = "Nakumpleto ang tawag";
		completedCallDescription = "Caller ID pagkatapos makumpleto ang tawag na may maraming opsyon para pamahalaan ang impormasyon ng contact.";
		noAnswerLabel = "Walang sagot";
		noAnswerDescription = "Caller ID pagkatapos na hindi nasagot na tawag na may maraming ospyon para pamahalaan ang impormasyon ng contact.";
		realTimeCallerId = "Real-time na caller ID";
		identifyCallersDescription = "Kilalanin ang mga tumatawag - kahit ang mga wala sa iyong listahan ng contact.";
		extras = "Mga Dagdag";
		showCallerIdPhonebook = "Ipakita ang caller ID para sa mga contact na nasa phonebook";
		realTimePlacement = "Paglalagay ng real-time na caller ID";
		placement = "Paglalagay";
		placementTop = "Itaas";
		placementCenter = "Gitna";
		placementBottom = "Ibaba";
		about = "Tungkol dito";
		readTerms = "Basahin ang mga Tuntunin sa Paggamit at Pagkapribado";
		version = "Bersyon";
		currentScreen = "Kasalukuyang screen";
		changesDelay = "Magkakaroon ng bisa ang mga pagbabago sa loob ng ilang minuto";
		pleaseNote = "Mangyaring tandaan";
		realTimeActiveNote = "Ang Real-time na caller ID ay maaari lamang maging aktibo sa hindi bababa sa isang iba pang naka-activate na tampok na caller ID.";
		unknownCaller = "Hindi kilalang tumatawag";
		notInContactsDescription = "Caller ID pagkatapos ng tawag mula sa numero na wala sa iyong listahan ng contact na may maraming opsyon para pamahalaan ang impormasyon ng contact.";
		freeCallerId = "Libreng Caller ID";
		// Starts in lower case with no subject. \n\n splits it into paragraphs, and its last
		// paragraph repeats readTerms word for word.
		freeCallerIdAnnouncement = "ay mayroon na ngayong libreng caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at ganap mo itong maaayos ayon sa iyong mga kagustuhan.\n\nPaganahin/huwag paganahin ang caller ID sa anumang oras sa mga setting.\n\nBasahin ang mga Tuntunin sa Paggamit at Pagkapribado";
		welcomeTo = "Welcome sa %s";
		// Like welcomeTo, this intro holds one %s; its paragraphs are separated by \n\n inside a
		// single literal.
		callerIdIntroduction = "Kinikilala ng %s ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lumalabas ang Caller ID bilang pop-up sa panahon ng pagtawag at pagkatapos tumawag.\n\nMababago mo ang mga screen ng Caller ID sa iyong mga kagustuhan sa mga setting.\n\nSa pamamagitan ng paggamit ng serbisyong ito, sumasang-ayon ka sa EULA at Patakaran sa Pagkapribado.\n\nMag-enjoy!";
		settingsLabel = "setting";
		// Shares its first paragraph with freeCallerIdAnnouncement, then ends with agreement and
		// disable paragraphs instead of the readTerms text.
		freeCallerIdAnnouncementLegal = "ay mayroon na ngayong libreng caller ID. Kikilalanin nito ang mga tumatawag para sa iyo - kahit ang mga wala sa iyong listahan ng contact. Lalabas ang Caller ID bilang pop-up pagkatapos ng mga tawag at ganap mo itong maaayos ayon sa iyong mga kagustuhan.\n\nSa paggamit ng serbisyong ito, sumasang-ayon ka sa EULA at Patakaran sa Pagkapribado (kasama ang impormasyon tungkol sa cookies).\n\nKung hindi ka sumasang-ayon, paki-disable ang Caller ID sa mga setting.";
		goToApp = "Pumunta sa app";
		block = "I-block";
		map = "MAPA";
		like = "PAGGUSTO";

		unknownContactLabel = "Hindi kilalang contact";
		editPhoneNumberInfo = "I-edit ang impormasyon para sa numero ng telepono:";
		helpIdentifyNumber = "Tulungan ang iba pa na makilala ang numerong ito";
		helpYesLove = "Sige - Gusto kong tumulong!";
		thanksForHelping = "Salamat sa pagtulong!";
		businessNumber = "Numero ng negosyo";
		category = "Kategorya";
		businessName = "Pangalan ng negosyo";
		submit = "I-SAVE";
		firstName = "Pangalan";
		lastName = "Apelyido";
		streetAddress = "Address";
		zipCode = "Zip code";
		city = "Lungsod";
		fillOutFields = "Mangyaring punan ang lahat ng field na kailangang sagutan.";
		dontShowAgain = "Huwag ipakitang muli ang screen na ito para sa numerong ito";

		// The permission texts below are assigned in a different order in
		// PortuguesePortugalStrings. That has no effect, since each field is set exactly once.
		overlayPermissionTitle = "Pahintulot para sa Overlay";
		overlayPermissionMessage = "Para magamit ang libreng caller ID na feature, kailangan naming humingi ng pahintulot para sa overlay. Pagkatapos ma-enable ang pahintulot, pindutin lang ang bumalik";
		okay = "Okay";
		permissionsExplained = "Ipinaliwanag ang mga pahintulot";
		permissionsNeededMessage = "Para magamit ang lahat ng feature ng app kailangan ang mga sumusunod na pahintulot:";
		changesSaved = "Na-save ang mga pagbabago";
		useLocationForSearch = "Gamitin ang iyong lokasyon para pahusayin ang mga resulta ng paghahanap";
		permissionsRequiredMessage = "Upang i-enable ang mga ginagawa ng Caller ID kailangang ibigay ang lahat ng pahintulot. Gusto mo bang baguhin ang mga setting ng pahintulot?";
		enableMoreScreens = "Mangyaring i-enable ang kahit man lamang isa pang screen ng Caller ID upang magamit ang feature na ito";
		// Last assignment; a new BaseStrings field needs a matching line here, or it keeps the
		// superclass value.
		neverAskAgain = "Huwag nang tanungin muli";
	}

}
