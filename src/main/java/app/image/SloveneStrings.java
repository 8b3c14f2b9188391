/*
 * Supplies Slovene text for the string fields of LocalizedStrings2.BaseStrings by overwriting them
 * one after another in the constructor, after the parent's constructor has run. Fields it does not
 * assign keep the parent's values. The %s, ### and ##1 tokens appear in the same fields as in the
 * Portuguese class, placed where Slovene word order puts them.
 */
package app.image;

/**
 * Slovene values for the fields inherited from LocalizedStrings2.BaseStrings. Every assignment
 * overwrites an inherited field, so each name must exist in the parent.
 */
public final class SloveneStrings extends LocalizedStrings2.BaseStrings {
    /**
     * The class is final and the constructor protected, so only code in app.image can create an
     * instance.
     */
    protected SloveneStrings() {
        newFeatureTitle = "Nova funkcija ID klicatelja";
        tryCallerId = "Preizkusi jo";
        declineThanks = "Ne, hvala";
        // %s falls mid-sentence, after "aplikaciji". With String.format and the argument "X" the
        // text reads "Nova funkcija omogoča aplikaciji X, da za vas prepozna klicatelja".
        newFeatureAllowsMessage = "Nova funkcija omogoča aplikaciji %s, da za vas prepozna klicatelja";
        willIdentifyCallsMessage = "%s za vas prepozna klice";
        allow = "Dovoli";
        deny = "Zavrni";

        spamCaller = "NEŽELEN klicatelj";
        searchResult = "Rezultati iskanja";
        unknownContact = "Neznan stik";

        writeEmail = "Napiši e-pošto";
        setReminder = "Nastavi opomnik";
        removeAds = "Odstrani oglase";
        contactWhatsapp = "Kontaktiraj prek Whatsapp";
        contactSkype = "Kontaktiraj prek Skypa";
        searchGoogle = "Poišči na Googlu";
        warnFriends = "Opozori prijatelje";

        alternatives = "Druge možnosti";
        details = "Podrobnosti";
        sponsored = "Sponzorirano";
        install = "Namesti";
        // The capitals are stored in the value, as with map, like and submit further on.
        endCall = "KONČAJ KLIC";

        identifyContact = "Prepoznaj stik";
        enterName = "Vnesi ime";
        cancelButton = "Prekliči";
        reminder = "Opomnik";
        // ### follows "Vrni klic", so a value put in its place ends the label.
        callBack = "Vrni klic ###";
        avoidSpamCalls = "Izogni se neželenim klicem";
        // Here ### is followed by a space before the paragraph break. The feature name appears
        // twice: in English between escaped quotes, then in Slovene in parentheses.
        spamCallerSmsText = "Zdravo, želel sem te obvestiti, da prejemam neželene klice za številko : ### \n\nČe želite blokirati pogoste neželene klicatelje, prenesite aplikacijo CIA in uporabite funkcijo \"Block Common Spammers\" (Blokiraj pogoste neželene klicatelje).";
        // The value ends with a colon and no trailing space, so text appended straight after it
        // touches the colon.
        shareContactText = "Zdravo, s teboj želim deliti ta stik. Klikni na priponko, če ga želiš shraniti.\n\nZa prepoznavanje neznanih številk prenesi aplikacijo CIA:";
        contactSuggestion = "Predlagan stik";
        undo = "Razveljavi";
        numberBlocked = "Številka je blokirana";
        numberUnblocked = "Številka je deblokirana";
        reminderSet = "Opomnik je nastavljen";

        pickTime = "Izberi čas";
        fiveMinutes = "5 minut";
        thirtyMinutes = "30 minut";
        oneHour = "1 ura";
        customTime = "Poljubni čas";
        cannotTalkCallLater = "Trenutno ne morem govoriti, te pokličem nazaj.";
        cannotTalkText = "Trenutno ne morem govoriti, pošlji sporočilo";
        onMyWay = "Prihajam ...";
        customMessage = "Poljubno sporočilo";
        sms = "SMS";
        drag = "Potegni";
        dismiss = "Spusti";
        readMore = "Preberi več";
        confirmBlockContact = "Ali ste prepričani, da želite blokirati ta stik?";
        noResultsPoorNetwork = "Ni rezultatov zaradi slabe omrežne pokritosti.";
        privateNumber = "Zasebna številka ...";
        searching = "Iskanje ...";
        // callComplete and completedCall use different words here ("končan" and "zaključen"),
        // while noAnswer and noAnswerLabel match. Each field is set on its own.
        callComplete = "Klic končan";
        noAnswer = "Ni odgovora";
        other = "Drugo";
        redial = "Ponovno klicanje";
        callNow = "Pokliči zdaj!";
        save = "Shrani";
        // ##1 closes the value after the colon, so a value V placed there reads "Neodgovorjen
        // klic: V".
        missedCall = "Neodgovorjen klic: ##1";
        contactSaved = "Kontakt shranjen";
        newContact = "Nov kontakt";
        send = "Pošlji";
        foundIn = "Najdeno v";
        foundInContacts = "Najdeno v kontaktih";
        writeReviewOptional = "Napiši recenzijo (opcijsko)";
        writeReview = "Napiši recenzijo";
        ratingSent = "Ocena poslana";
        rateCompany = "Oceni podjetje";
        // "nastavitvah" is an inflected form that fits inside a sentence rather than standing
        // alone as a title. It matches settingsLabel.
        settings = "nastavitvah";

        callerIdSettings = "Nastavitve ID klica";
        missedCallNotification = "Zgrešen klic";
        missedCallDescription = "ID klica po zgrešenem klicu z več možnostmi obdelovanja kontaktnih podatkov.";
        completedCall = "Klic zaključen";
        completedCallDescription = "ID klica po zaključenem klicu z več možnostmi obdelovanja kontaktnih podatkov.";
        noAnswerLabel = "Ni odgovora";
        noAnswerDescription = "ID klica po neodgovorjenem klicu z več možnostmi obdelovanja kontaktnih podatkov.";
        realTimeCallerId = "ID klica v živo";
        identifyCallersDescription = "Identifikacija klica - tudi kontaktov, ki jih nimate na seznamu.";
        extras = "Dodatno";
        showCallerIdPhonebook = "Prikaži ID klica za kontakte v telefonskem imeniku";
        realTimePlacement = "Postavitev ID klica v živo";
        placement = "Postavitev";
        placementTop = "Zgornja stran";
        placementCenter = "Središče";
        placementBottom = "Spodnja stran";
        about = "O";
        readTerms = "Preberite pogoje uporabe in zasebnosti";
        version = "Različica";
        currentScreen = "Trenutni zaslon";
        changesDelay = "Spremembe bodo uveljavljene čez nekaj minut";
        pleaseNote = "Pomnite";
        realTimeActiveNote = "ID klica v živo je lahko aktiven le z najmanj eno aktivirano dodatno funkcijo drugega klica.";

        unknownCaller = "Neznan klicatelj";
        notInContactsDescription = "ID klica po klicu številke, ki ni v vašem seznamu stikov, z več možnostmi obdelovanja kontaktnih podatkov.";
        freeCallerId = "Brezplačni ID klica";
        // Like the Portuguese counterpart, the value begins in lowercase with no subject. Its last
        // paragraph equals readTerms.
        freeCallerIdAnnouncement = "sedaj ima brezplačni ID klica. Za vas bo prepoznal, kdo kliče - tudi, če kontakta nimate na seznamu. ID klica bo prikazan kot pojavno okence po klicih, lahko pa ga tudi popolnoma prilagodite.\n\nKadarkoli lahko omogočite/onemogočite ID klica v nastavitvah.\n\nPreberite pogoje uporabe in zasebnosti";

        welcomeTo = "Dobrodošli v aplikaciji %s";

        // %s opens the text. The dash before "tudi" is a different character from the plain hyphen
        // used in freeCallerIdAnnouncement, so a search for "-" will not find it.
        callerIdIntroduction = "%s za vas prepozna klicatelje − tudi tiste, ki jih nimate v svojem seznamu stikov. ID klicatelja je prikazan kot pojavni element med klici in po njih.\n\nV nastavitvah lahko prikaz ID klicatelja spremenite po svojih željah.\n\nZ uporabo te storitve se strinjate s sporazumom EULA in Pravilnikom o zasebnosti.\n\nUživajte!";


        settingsLabel = "nastavitvah";

        // Its first paragraph is shared with freeCallerIdAnnouncement. The last sentence keeps the
        // English feature name in parentheses beside the Slovene one.
        freeCallerIdAnnouncementLegal = "sedaj ima brezplačni ID klica. Za vas bo prepoznal, kdo kliče - tudi, če kontakta nimate na seznamu. ID klica bo prikazan kot pojavno okence po klicih, lahko pa ga tudi popolnoma prilagodite.\n\nZ uporabo te storitve se strinjate z EULA in Pravilnikom o zasebnosti (vključuje informacije o piškotkih).\n\nČe se ne strinjate, onemogočite ID klica (Caller ID) v nastavitvah.";
        goToApp = "Pojdi v aplikacijo";

        block = "Blokiraj";
        map = "NAČRT";
        like = "VŠEČ";
        unknownContactLabel = "Neznan kontakt";

        editPhoneNumberInfo = "Uredi informacije za tel. številko:";
        helpIdentifyNumber = "Pomagajte drugim, da prepoznajo to številko";
        helpYesLove = "Seveda - z veseljem pomagam!";
        thanksForHelping = "Hvala za pomoč!";

        businessNumber = "Poslovna številka";
        category = "Kategorija";
        businessName = "Poslovno ime";
        // The value is stored in capitals, "SHRANI", separately from save ("Shrani"), so the two
        // buttons can differ in case.
        submit = "SHRANI";

        firstName = "Ime";
        lastName = "Priimek";
        streetAddress = "Naslov";
        zipCode = "Poštna št.";
        city = "Mesto";

        fillOutFields = "Izpolnite vsa polja";
        dontShowAgain = "Ne prikaži več zaslona za to številko";
        okay = "V redu";

        // The remaining permission and screen messages hold no tokens, so they can be shown as
        // written.
        permissionsNeededMessage = "Če želite uporabljati vse funkcije aplikacije, so potrebna naslednja dovoljenja:";
        permissionsExplained = "Razlaga dovoljenj";
        overlayPermissionTitle = "Dovoljenje za prekrivanje";
        overlayPermissionMessage = "Če želite uporabljati brezplačno funkcijo ID klicatelja, morate odobriti dovoljenje za prekrivanje. Ko ste ga odobrili, samo pritisnite nazaj.";


        changesSaved = "Spremembe shranjene";

        useLocationForSearch = "Uporabite svojo lokacijo in izboljšajte rezultate iskanja";
        permissionsRequiredMessage = "Če želite omogočiti funkcije ID klica, morate odobriti vsa dovoljenja. Ali želite spremeniti nastavitve za dovoljenja?";

        enableMoreScreens = "Omogočite vsaj še en zaslon ID klica za uporabo te funkcije";
        neverAskAgain = "Ne vprašaj več";
    }
}
