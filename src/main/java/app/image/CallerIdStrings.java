/*
 * Supplies the Slovak text for the caller-ID screens by filling inherited string fields in the
 * constructor, so building one instance yields a complete string set. Nothing is read or computed
 * here, and some texts carry markers such as %s, ### or ##1 that the code using the fields must
 * replace before display.
 */
package app.image;

/**
 * Slovak string set; each field is inherited from LocalizedStrings2.BaseStrings and only assigned
 * here, so a field left unset keeps whatever value the parent gives it.
 */
public final class CallerIdStrings extends LocalizedStrings2.BaseStrings {

	/**
	 * Protected on a final class means no subclass can call it, so only code in the app.image
	 * package can construct this set. Every assignment runs during construction, after the parent
	 * constructor, so these values replace any defaults the parent set.
	 */
	protected CallerIdStrings() {
		// The order of assignments does not matter, because each one writes a separate field and
		// none reads another.
		newFeatureTitle = "Funkcia identifikácie nového volajúceho";
		tryCallerId = "Vyskúšať identifikáciu volajúceho";
		declineThanks = "Nie, vďaka";
		// %s marks where one value is inserted; with a single value such as a service name, the
		// whole phrase becomes one finished sentence.
		newFeatureAllowsMessage = "Nová funkcia umožňuje službe %s identifikovať pre vás hovory";
		willIdentifyCallsMessage = "%s bude za vás identifikovať hovory";
		allow = "Povoliť";
		deny = "Zakázať";
		spamCaller = "Nežiadaný volajúci";
		searchResult = "Výsledok vyhľadávania";
		unknownContact = "Neznámy kontakt";
		writeEmail = "Napísať e-mail";
		setReminder = "Nastaviť pripomienku";
		removeAds = "Zbavte sa reklám";
		contactWhatsapp = "Kontaktovať cez Whatsapp";
		contactSkype = "Kontaktovať cez Skype";
		searchGoogle = "Vyhľadať na Googli";
		warnFriends = "Upozornite priateľov";
		alternatives = "Alternatívy";
		details = "Podrobnosti";
		sponsored = "Sponzorované";
		install = "Nainštalovať";
		// Stored in capitals, so the label appears in upper case whether or not the view styles
		// it.
		endCall = "UKONČIŤ HOVOR";
		identifyContact = "Identifikovat kontakt";
		enterName = "Zadať meno";
		cancelButton = "Zrušiť";
		reminder = "Pripomienka";
		// Uses ### as its insertion marker rather than %s, so code that fills %s texts will leave
		// this marker in place.
		callBack = "Zavolajte späť ###";
		avoidSpamCalls = "Vyhnúť sa nežiadaným hovorom";
		// Contains ### for the reported number, followed by a \n\n paragraph break before the
		// second paragraph.
		spamCallerSmsText = "Ahoj, len ťa chcem informovať, že z tohto čísla dostávam nevyžiadané hovory: ### \n\nAk chceš zablokovať spoločných nežiadaných volajúcich, stiahni si aplikáciu CIA a použi funkciu „Blokovať spoločných nežiadaných volajúcich“.";
		shareContactText = "Ahoj, chcem sa s tebou podeliť o tento kontakt. Ak si ho chceš uložiť, klikni na odkaz.\n\nAk chceš identifikovať neznáme čísla, stiahni si CIA: ";
		contactSuggestion = "Návrhy kontaktu";
		undo = "Späť";
		numberBlocked = "Číslo je zablokované";
		numberUnblocked = "Číslo je odblokované";
		reminderSet = "Pripomienka nastavená";
		pickTime = "Vybrať čas";
		fiveMinutes = "5 minút";
		thirtyMinutes = "30 minút";
		oneHour = "1 hodina";
		customTime = "Vlastný čas";

		// The quick-reply texts from here down to customMessage are separate from the labels above
		// and can be changed without affecting them.
		cannotTalkCallLater = "Momentálne nemôžem hovoriť, zavolám neskôr";
		cannotTalkText = "Teraz nemôžem hovoriť, pošli mi správu";
		onMyWay = "Som na ceste…";
		customMessage = "Vlastná správa";
		sms = "SMS";
		drag = "Presunúť";
		dismiss = "Zmazať";
		readMore = "Čítať ďalej";
		confirmBlockContact = "Skutočne chcete blokovať tento kontakt?";
		noResultsPoorNetwork = "Z dôvodu slabého pokrytia siete sa nenašli žiadne výsledky.";
		privateNumber = "Súkromné číslo...";
		searching = "Vyhľadáva sa...";
		callComplete = "Hovor dokončený";
		noAnswer = "Bez odpovede";
		other = "Ostatné";
		redial = "Zavolať znova";
		callNow = "Zavolať teraz!";
		save = "Uložiť";
		// ##1 is a marker for the missed-call time; like ###, it differs from %s and needs its own
		// substitution.
		missedCall = "Zmeškaný hovor o: ##1";
		contactSaved = "Kontakt uložený";
		newContact = "Nový kontakt";
		send = "Odoslať";
		foundIn = "Nájdené v";
		foundInContacts = "Nájdené v kontaktoch";
		writeReviewOptional = "Napísať recenziu (nepovinné)";
		writeReview = "Napísať recenziu";
		ratingSent = "Hodnotenie odoslané";
		rateCompany = "Ohodnotiť túto spoločnosť";
		// Lower-case form, while settingsLabel below holds a different, inflected form, so the two
		// fields cannot stand in for each other.
		settings = "nastavenia";
		callerIdSettings = "Nastavenia ID volajúceho";
		missedCallNotification = "Zmeškaný hovor";
		missedCallDescription = "ID volajúceho po zmeškanom hovore s viacerými možnosťami, ako spracovať kontaktné informácie.";
		completedCall = "Dokončený hovor";
		completedCallDescription = "ID volajúceho po dokončení hovoru s viacerými možnosťami, ako spracovať kontaktné informácie.";
		// Same text as noAnswer, but assigned to a separate field, so each can be changed alone.
		noAnswerLabel = "Bez odpovede";
		noAnswerDescription = "ID volajúceho po neprijatom hovore s viacerými možnosťami, ako spracovať kontaktné informácie.";
		realTimeCallerId = "ID volajúceho v reálnom čase";
		identifyCallersDescription = "Identifikácia volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov.";
		extras = "Extra nastavenia";
		showCallerIdPhonebook = "Zobraziť ID volajúceho pre kontakty v telefónnom zozname";
		realTimePlacement = "Poloha ID volajúceho v reálnom čase";
		placement = "Umiestnenie";
		placementTop = "Navrchu";
		placementCenter = "V strede";
		placementBottom = "Dole";
		about = "Informácie";
		readTerms = "Prečítajte si Zmluvné podmienky použitia a Pravidlá ochrany osobných údajov";
		version = "Verzia";
		currentScreen = "Aktuálna obrazovka";
		changesDelay = "Zmeny sa uplatnia za pár minút";
		pleaseNote = "Všimnite si";
		realTimeActiveNote = "ID volajúceho v reálnom čase môže byť aktívne iba v prípade, ak je aktívna aspoň jedna iná funkcia ID volajúceho.";
		unknownCaller = "Neznámy volajúci";
		notInContactsDescription = "ID volajúceho po hovore z čísla, ktoré nie je vo vašom zozname kontaktov s viacerými možnosťami, ako spracovať kontaktné informácie.";
		freeCallerId = "Bezplatné ID volajúceho";
		// Starts in lower case with no subject, so it only reads as a sentence after text placed
		// before it; \n\n separates its three paragraphs.
		freeCallerIdAnnouncement = "teraz poskytuje bezplatné ID volajúceho. Bude pre vás identifikovať volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov. ID volajúceho sa zobrazí ako vyskakovacia správa po hovoroch a túto možnosť môžete plne prispôsobiť vašim požiadavkám.\n\nAk chcete povoliť/zakázať ID volajúceho, navštívte kedykoľvek nastavenia.\n\nPrečítajte si Zmluvné podmienky použitia a Pravidlá ochrany osobných údajov";
		welcomeTo = "Vitajte v službe %s";
		// Has one %s, at the start, for the name being introduced.
		callerIdIntroduction = "%s pre vás identifikuje volajúcich – dokonca aj tých, ktorých nemáte v telefónom zozname. ID volajúceho sa zobrazuje ako vyskakovacie okno počas hovoru a po ňom.\n\nObrazovka s ID volajúceho sa dá v nastaveniach upraviť podľa vašich požiadaviek.\n\nPoužívaním tejto služby súhlasíte so zmluvou EULA a pravidlami ochrany osobných údajov.\n\nUžite si to!";
		settingsLabel = "nastaveniach";
		// Like freeCallerIdAnnouncement it starts in lower case, but its closing paragraphs give
		// consent wording in place of the plain terms reference.
		freeCallerIdAnnouncementLegal = "teraz poskytuje bezplatné ID volajúceho. Bude pre vás identifikovať volajúcich - dokonca aj tých, ktorých nemáte v zozname kontaktov. ID volajúceho sa zobrazí ako vyskakovacia správa po hovoroch a túto možnosť môžete plne prispôsobiť vašim požiadavkám.\n\nPoužívaním tejto služby vyjadrujete súhlas so zmluvou EULA a pravidlami ochrany súkromia (vrátane informácií o súboroch cookie).\n\nAk nesúhlasíte, deaktivujte v nastaveniach identifikáciu volajúceho.";
		goToApp = "Prejsť do aplikácie";
		block = "Blokovať";
		map = "MAPA";
		like = "PÁČI SA MI TO";
		// Same text as unknownContact, kept as a separate field.
		unknownContactLabel = "Neznámy kontakt";
		editPhoneNumberInfo = "Upraviť údaje telefónneho čísla:";
		helpIdentifyNumber = "Pomôžte ostatným identifikovať toto číslo";
		helpYesLove = "Jasné - rád/rada pomôžem!";
		thanksForHelping = "Ďakujeme za pomoc!";
		businessNumber = "Pracovné číslo";
		category = "Kategória";
		businessName = "Pracovné meno";
		// Stored in capitals, like endCall, map and like.
		submit = "ULOŽIŤ";
		firstName = "Krstné meno";
		lastName = "Priezvisko";
		streetAddress = "Adresa";
		zipCode = "PSČ";
		city = "Mesto";
		fillOutFields = "Vyplňte, prosím, všetky polia";
		dontShowAgain = "Túto obrazovku pre toto číslo už viac nezobrazovať";
		okay = "OK";
		permissionsNeededMessage = "Ak chcete používať všetky funkcie aplikácie, sú potrebné nasledujúce povolenia:";
		permissionsExplained = "Vysvetlenie povolení";
		overlayPermissionTitle = "Povolenie na prekrytie";
		overlayPermissionMessage = "Ak chcete používať funkciu bezplatnej identifikácie volajúceho, potrebujeme povolenie na prekrytie. Po udelení povolenia jednoducho stlačte šípku späť";
		changesSaved = "Zmeny boli uložené";
		useLocationForSearch = "Použite svoju polohu na zlepšenie výsledkov vyhľadávania";
		permissionsRequiredMessage = "Na zapnutie identifikácie volajúceho musíte udeliť aplikácii všetky povolenia. Chcete zmeniť nastavenia povolení?";
		enableMoreScreens = "Ak chcete použiť túto funkciu, povoľte ešte aspoň jednu obrazovku ID volajúceho";
		// Last assignment. Any inherited field not assigned above keeps the value the parent gives
		// it.
		neverAskAgain = "Nikdy sa ma znova nepýtať";
	}

}
