package app.image;

/**
 * These Hungarian texts replace the BaseStrings defaults. Any field not assigned here keeps the
 * value BaseStrings gives it.
 */
public final class HungarianStrings extends LocalizedStrings2.BaseStrings {

    /**
     * Every entry is a plain assignment, so the order does not matter. A duplicate assignment
     * would silently let the later value win.
     */
    protected HungarianStrings() {
        newFeatureTitle = "Új hívásazonosító funkció";

        tryCallerId = "Kipróbálom";
        declineThanks = "Köszönöm, nem";
        // "%s" is a format placeholder. The word order puts it mid-sentence, so the format call
        // must supply exactly one argument.
        newFeatureAllowsMessage = "Az új funkcióval a(z) %s azonosíthatja a hívásokat";
        willIdentifyCallsMessage = "A %s azonosítja a bejövő hívásokat";
        allow = "Enged";
        deny = "Tilt";

        spamCaller = "CSALÓ hívás";
        searchResult = "Keresési eredmény";
        unknownContact = "Ismeretlen kapcsolat";

        writeEmail = "E-mail írása";
        setReminder = "Emlékeztető beállítása";
        removeAds = "Hirdetések eltávolítása";
        contactWhatsapp = "Kapcsolódás Whatsapp-pal";
        contactSkype = "Kapcsolódás Skype-pal";
        searchGoogle = "Google keresés";
        warnFriends = "Ismerősök figyelmeztetése";
        alternatives = "Alternatívák";
        details = "Részletek";
        sponsored = "Szponzorált";
        install = "Telepítés";
        endCall = "HÍVÁS BEFEJEZÉSE";
        identifyContact = "Kapcsolat azonosítása";
        enterName = "Név megadása";
        cancelButton = "Mégse";
        reminder = "Emlékeztető";
        // "###" marks where a value is substituted, here before the Hungarian suffix
        // "visszahívása". It must stay attached to that word.
        callBack = "### visszahívása";

        avoidSpamCalls = "Előzze meg a csaló hívásokat!";
        // This text keeps the "###" marker in the middle of a sentence. It also uses Hungarian
        // typographic quotes, which must remain in the literal.
        spamCallerSmsText = "Szia! Szeretnélek figyelmeztetni, hogy csaló hívásokat kapok a következő számról: ### \n\nAz ismert csalók letiltásához töltsd le a CIA alkalmazást és használd az „Ismert csalók letiltása” funkciót.";

        shareContactText = "Szia! Szeretném megosztani veled ezt a kapcsolatot. A kapcsolat mentéséhez kattints a csatolmányra.\n\nIsmeretlen számok azonosításához töltsd le a CIA-t: ";
        contactSuggestion = "Javasolt kapcsolat";
        undo = "Visszavon";
        numberBlocked = "A szám le van tiltva.";
        numberUnblocked = "A szám tiltása feloldva.";
        reminderSet = "Emlékeztető beállítva";
        pickTime = "Időpont választása";
        fiveMinutes = "5 perc";
        thirtyMinutes = "30 perc";
        oneHour = "1 óra";
        customTime = "Egyéni";
        cannotTalkCallLater = "Most nem beszélhetek, később visszahívom.";
        cannotTalkText = "Most nem beszélhetek, írjon SMS-t.";
        onMyWay = "Úton vagyok...";
        customMessage = "Egyéni üzenet";
        sms = "SMS";
        drag = "Húz";
        dismiss = "Elvet";
        readMore = "Bővebben";

        confirmBlockContact = "Biztosan le kívánja tiltani ezt a kapcsolatot?";
        noResultsPoorNetwork = "Nincs eredmény a\u00a0gyenge hálózati lefedettség miatt.";
        privateNumber = "Személyes szám...";
        searching = "Keresés...";
        callComplete = "Hívás befejeződött";
        noAnswer = "Nincs válasz";
        other = "Egyéb";
        redial = "Újratárcsázás";
        callNow = "Hívás most!";
        save = "Mentés";
        // "##1" is a different marker from "###" and "%s". Whatever fills it must look for this
        // exact token.
        missedCall = "Nem fogadott hívás: ##1";
        contactSaved = "A kapcsolat mentve";
        newContact = "Új kapcsolat";
        send = "Küldés";
        foundIn = "Megtaláltam itt";
        foundInContacts = "Megtaláltam a\u00a0kapcsolatok között";

        writeReviewOptional = "Írjon értékelést (választható)";
        writeReview = "Írjon értékelést";
        ratingSent = "Minősítés elküldve";
        rateCompany = "Értékelje a céget";

        settings = "beállítások";
        callerIdSettings = "Hívóazonosító-beállítások";
        missedCallNotification = "Nem fogadott hívás";
        missedCallDescription = "Nem fogadott hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        completedCall = "Sikeres hívás";
        // This text starts in lowercase mid-phrase, unlike its siblings. It reads as a
        // continuation of text placed before it.
        completedCallDescription = "hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        noAnswerLabel = "Nincs válasz";
        noAnswerDescription = "Fel nem vett hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";
        realTimeCallerId = "Valós idejű hívóazonosító";
        identifyCallersDescription = "Hívók azonosítása – még a partnerlistán nem szereplőket is.";
        extras = "Extrák";
        showCallerIdPhonebook = "A telefonkönyvben lévő kapcsolatok hívóazonosítójának megjelenítése";
        realTimePlacement = "Valós idejű hívóazonosító elhelyezése";
        placement = "Elhelyezés";

        placementTop = "Fent";
        placementCenter = "Középen";
        placementBottom = "Lent";

        about = "Infó";
        readTerms = "Olvassa el a használati és adatvédelmi feltételeket";
        version = "Verziószám";
        currentScreen = "Aktuális képernyő";
        changesDelay = "A változások néhány percen belül lépnek érvénybe";
        pleaseNote = "Megjegyzés";
        realTimeActiveNote = "A valós idejű hívóazonosító csak legalább egy másik aktivált hívóazonosító funkcióval együtt lehet aktív.";

        unknownCaller = "Ismeretlen hívó";
        notInContactsDescription = "A névjegyekben nem szereplő számról fogadott hívás utáni hívóazonosító, többféle beállítási lehetőséggel az elérhetőségek kezelésére.";

        freeCallerId = "Ingyenes hívóazonosító";
        // This text begins in lowercase with "most", so it reads as a continuation of text shown
        // before it. The "\n\n" breaks separate its paragraphs.
        freeCallerIdAnnouncement =
                "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA beállításokban bármikor engedélyezheti/letiltja a hívóazonosítót.\n\nOlvassa el a használati és adatvédelmi feltételeket";
        welcomeTo = "Üdvözöl a %s";
        callerIdIntroduction =
                "A %s azonosítja a bejövő hívásokat. Azokat a számokat is, amelyek nem szerepelnek telefonod névjegyzékében. A hívóazonosító felugró ablakban jelenik meg a hívások közben és után.\n\nA hívóazonosító képernyőket módosíthatod a beállítások között.\n\nA szolgáltatás használatával elfogadja a Felhasználási feltételeket és az Adatkezelési nyilatkozatot.\n\nKellemes felhasználást!";
        settingsLabel = "beállítások";
        // This is the legal variant of the announcement above. Its first paragraph is the same, so
        // edits to one usually belong in both.
        freeCallerIdAnnouncementLegal =
                "most ingyenes hívóazonosítót tartalmaz. A funkció azonosítja a hívókat – még a partnerlistán nem szereplőket is. A Hívóazonosító előugró ablak formájában jelenik meg a hívást követően, és teljesen az igényeire alakíthatja.\n\nA szolgáltatás használatával elfogadja a Végfelhasználói licencszerződés (EULA) feltételeit és az Adatvédelmi irányelveket (információkat tartalmaz a cookie-használatról).\n\nHa nem ért velük egyet, kérjük, kapcsolja ki a hívóazonosítót a beállításokban.";
        goToApp = "Az alkalmazáshoz";
        block = "Tiltás";
        map = "TÉRKÉP";
        like = "TETSZIK";
        unknownContactLabel = "Ismeretlen kapcsolat";
        editPhoneNumberInfo = "Adj meg információkat a telefonszámhoz:";
        helpIdentifyNumber = "Segítsen másoknak azonosítani ezt a számot";
        helpYesLove = "Persze – szívesen segítek!";
        thanksForHelping = "Köszönjük a\u00a0segítséget!";
        businessNumber = "Szolgálati telefonszám";
        category = "Kategória";
        businessName = "Vállalkozás neve";
        submit = "MENTÉS";
        firstName = "Utónév";
        lastName = "Vezetéknév";
        streetAddress = "Cím";
        city = "Város";
        zipCode = "Irányítószám";
        fillOutFields = "Töltse ki az összes mezőt";
        dontShowAgain = "Ez a képernyő ne jelenjen meg többé ezzel a számmal kapcsolatban";
        okay = "Rendben";

        permissionsNeededMessage = "Az alkalmazás összes funkciójának használatához a következő engedélyekre van szükséged:";
        permissionsExplained = "Az engedélyekhez tartozó magyarázat";
        overlayPermissionTitle = "Felugró ablak engedélyezése";
        overlayPermissionMessage = "Az ingyenes hívóazonosító használatához engedélyeznie kell a felugró ablakokat. Az engedély megadása után nyomja meg a „vissza” gombot.";
        changesSaved = "Módosítások elmentve";
        useLocationForSearch = "Használja helyszínét a keresési eredmények javításához";
        permissionsRequiredMessage = "A hívóazonosító funkció engedélyezéséhez meg kell adni minden engedélyt. Szeretné módosítani az engedélyezési beállításokat?";

        enableMoreScreens = "Kérjük, engedélyezzen legalább még egy hívóazonosító képernyőt a funkció használatához";
        neverAskAgain = "Ne kérdezze többet";
    }
}
