/*
 * Fills the inherited string fields of the base strings class with German text. All work happens
 * in the constructor, which assigns fixed literals and computes nothing. Some texts contain the
 * markers %s, ### or ##1, and their spelling must be kept exactly when the wording is edited.
 */
package app.image;

public final class GermanStrings extends LocalizedStrings2.BaseStrings {

    /**
     * A protected constructor on a final class cannot be reached through a subclass, so instances
     * can only be created from within the app.image package.
     */
    protected GermanStrings() {
        newFeatureTitle = "Neue Anrufer-ID-Funktion";
        tryCallerId = "Anrufer-ID testen";
        declineThanks = "Nein danke";
        // Holds a single %s marker, as does willIdentifyCallsMessage below; keep exactly one when
        // rewording so the slot for inserted text stays.
        newFeatureAllowsMessage = "Neue Funktion erlaubt %s, Anrufe für Sie zu identifizieren";
        willIdentifyCallsMessage = "%s erkennt Anrufe für dich";
        allow = "Zulassen";
        deny = "Ablehnen";
        spamCaller = "SPAM-Anrufer";
        searchResult = "Suchergebnis";
        unknownContact = "Unbekannter Kontakt";
        writeEmail = "E-Mail schreiben";
        setReminder = "Erinnerung setzen";
        removeAds = "Werbung loswerden";
        contactWhatsapp = "Mit WhatsApp kontaktieren";
        contactSkype = "Mit Skype kontaktieren";
        searchGoogle = "Mit Google suchen";
        warnFriends = "Ihre Freunde warnen";
        alternatives = "Alternativen";
        details = "Details";
        sponsored = "Gesponsert";
        install = "Installieren";
        endCall = "ANRUF BEENDEN";
        identifyContact = "Kontakt identifizieren";
        enterName = "Name eingeben";
        cancelButton = "Löschen";
        reminder = "Erinnerung";

        // The ### marker comes before the verb to follow German word order; it must stay literally
        // as ###.
        callBack = "### zurückrufen";
        avoidSpamCalls = "Spam-Anrufe vermeiden";
        // The blank line comes from \n\n. The closing quote of the „…" pair is written as \"
        // because a bare ASCII double quote would end the Java literal. The ### marker follows the
        // colon.
        spamCallerSmsText = "Hi, ich wollte dich nur wissen lassen, dass ich Spam-Anrufe erhalte von dieser Nummer: ###\n\nWenn du gängige Spammer blockieren möchtest, dann lade die CIA-App herunter und verwende die Funktion „Gängige Spammer sperren\".";
        // Ends with a colon and a space, so anything placed after this text follows it directly on
        // the same line.
        shareContactText = "Hi, ich möchte diesen Kontakt mit dir teilen. Für Speichern des Kontakts auf den Anhang klicken.\n\nCIA herunterladen, um unbekannte Nummern zu identifizieren: ";
        contactSuggestion = "Kontaktvorschlag";
        undo = "Rückgängig";
        numberBlocked = "Die Nummer ist gesperrt";
        numberUnblocked = "Die Nummer ist nicht gesperrt";
        reminderSet = "Erinnerung ist gesetzt";

        pickTime = "Eine Zeit wählen";
        // These durations are plain labels; the numbers are part of the text and are not read from
        // anywhere here.
        fiveMinutes = "5 Minuten";
        thirtyMinutes = "30 Minuten";
        oneHour = "1 Stunde";
        customTime = "Benutzerdefinierte Zeit";
        cannotTalkCallLater = "Kann gerade nicht sprechen, rufe dich später zurück";
        cannotTalkText = "Kann gerade nicht sprechen, bitte SMS schicken";
        onMyWay = "Bin unterwegs ...";
        customMessage = "Benutzerdefinierte Nachricht";

        sms = "SMS";
        drag = "Ziehen";
        // dismiss and deny carry the same text but are separate fields. The same holds for
        // noAnswer and noAnswerLabel, settings and settingsLabel, and save and submit (which
        // differ in casing), so each can be changed independently.
        dismiss = "Ablehnen";
        readMore = "Weiterlesen";
        confirmBlockContact = "Möchten Sie diesen Kontakt wirklich blockieren?";
        noResultsPoorNetwork = "Keine Angaben möglich, - ungenügende Netzabdeckung.";
        privateNumber = "Nummer nicht öffentlich...";
        searching = "Suche...";
        // completedCall further down holds the same text in a separate field.
        callComplete = "Anruf beendet";
        noAnswer = "Keine Antwort";
        other = "Andere";
        redial = "Anruf wiederholen";

        callNow = "Anrufen";
        save = "Speichern";
        // Uses ##1, a different marker from the ### in callBack; the two are not interchangeable.
        missedCall = "Entgangener Anruf um: ##1";
        contactSaved = "Kontakt gespeichert.";
        newContact = "Neuer Kontakt";
        send = "Abschicken";
        foundIn = "Gefunden in";
        foundInContacts = "In Kontakten gefunden";
        // writeReviewOptional and writeReview hold identical text but are separate fields, so
        // either can be reworded alone.
        writeReviewOptional = "Erfahrungsbericht erstellen";
        writeReview = "Erfahrungsbericht erstellen";
        ratingSent = "Bericht wurde abgeschickt. Vielen Dank!";
        rateCompany = "Kundenbewertung des Unternehmens";

        // Settings screen
        settings = "Einstellungen";
        // The label fields in this group are short titles, and each is followed by a longer
        // description field for the same option.
        callerIdSettings = "Einstellungen Anruferkennung";
        missedCallNotification = "Entgangener Anruf";
        missedCallDescription = "Anrufer-ID eines entgangenen Anrufs mit mehreren Optionen für Kontaktinformationen.";
        completedCall = "Anruf beendet";
        completedCallDescription = "Anrufer-ID eines beendeten Anrufs mit mehreren Optionen für Kontaktinformationen.";
        noAnswerLabel = "Keine Antwort";
        noAnswerDescription = "Anrufer-ID eines nicht angenommenen Anrufs mit mehreren Optionen für Kontaktinformationen.";
        realTimeCallerId = "Echtzeit-Anruferkennung";
        identifyCallersDescription = "Anrufer erkennen - sogar solche, die nicht in den Handy kontakten sind.";
        extras = "Extras";
        showCallerIdPhonebook = "Anruferkennung für Kontake aus dem Telefonbuch anzeigen";
        realTimePlacement = "Platzierung der Echtzeit-Anruferkennung";
        placement = "Platzierung";
        placementTop = "Oben";
        placementCenter = "Mitte";
        placementBottom = "Unten";
        about = "Info";
        readTerms = "AGBs und Datenschutzinformationen lesen";
        version = "Version";

        currentScreen = "Aktuelle Anzeige";
        changesDelay = "Die Änderungen werden in Kürze in Kraft treten";

        pleaseNote = "Bitte beachten";
        realTimeActiveNote = "Echtzeit-Anruferkennung kann nur aktiv sein, wenn zumindest eine weitere Anruferkennungsfunktion aktiviert wurde.";
        unknownCaller = "Unbekannter Anrufer";
        notInContactsDescription = "Anrufer-ID eines beendeten Anrufs von einer Nummer, die nicht auf Ihrer Kontaktliste steht, mit mehreren Optionen für Kontaktinformationen.";

        freeCallerId = "Gratis Anruferkennung";

        // Starts with a lowercase verb and no subject. Its paragraphs are split by \n\n, and the
        // last paragraph names the terms link text that also appears in readTerms.
        freeCallerIdAnnouncement = "bietet Dir jetzt gratis Anruferkennung. Auch Nummern, die nicht in den Handykontakten sind, werden erkannt. Infos werden während und nach Anrufen angezeigt. Du kannst alles nach deinem Wunsch anpassen.\n\nAnruferkennung kann jederzeit unter Einstellungen ein-/ ausgeschalten werden.\n\nAGBs und Datenschutzinformationen lesen";
        welcomeTo = "Willkommen bei %s";
        // The %s marker opens the text; the rest is fixed and split into paragraphs by \n\n.
        callerIdIntroduction = "%s erkennt Anrufer für dich - auch die, die nicht auf deiner Kontaktliste stehen. Die Anrufer-ID wird als Popup während und nach Anrufen angezeigt.\n\nDu kannst die Anrufer-ID-Bildschirme nach Belieben in den Einstellungen verändern.\n\nIndem du diesen Dienst anwendest, stimmst du den EULAs und den Datenschutzrichtlinien zu.\n\nViel Spaß!";
        settingsLabel = "Einstellungen";
        // Repeats the opening of freeCallerIdAnnouncement word for word and replaces only the
        // closing paragraphs with the legal notice.
        freeCallerIdAnnouncementLegal = "bietet Dir jetzt gratis Anruferkennung. Auch Nummern, die nicht in den Handykontakten sind, werden erkannt. Infos werden während und nach Anrufen angezeigt. Du kannst alles nach deinem Wunsch anpassen.\n\nMit der Nutzung dieses Diensts stimmen Sie den EULA und der  Datenschutzrichtlinie (mit Informationen zu Cookies) zu.\n\nSollten Sie diesen nicht zustimmen, deaktivieren Sie bitte Caller ID in den Einstellungen.";

        block = "Blockieren";

        // Written in capitals like endCall and submit.
        map = "MAPPEN";
        like = "LIKEN";

        // Same text as unknownContact above, kept in a separate field.
        unknownContactLabel = "Unbekannter Kontakt";
            editPhoneNumberInfo = "Information zur Telefonnummer bearbeiten:";
        helpIdentifyNumber = "Helfen Sie anderen, diese Nummer zu identifizieren";
        helpYesLove = "Aber sicher - ich helfe gern!";
        thanksForHelping = "Danke für die Hilfe!";

        businessNumber = "Geschäftsnummer";
        category = "Kategorie";
        businessName = "Firmenname";
        submit = "SPEICHERN";

        firstName = "Vorname";
        lastName = "Nachname";
        streetAddress = "Adresse";
        zipCode = "Postleitzahl";
        city = "Stadt";

        fillOutFields="Bitte alle Felder ausfüllen";
        // Negative choices like this one and neverAskAgain are full phrases, not short button
        // labels.
        dontShowAgain = "Diesen Bildschirm  für diese Nummer nicht mehr anzeigen";

        okay = "Okay";
        permissionsNeededMessage = "Um alle Funktionen der App zu nutzen, sind folgende Berechtigungen erforderlich:";
        permissionsExplained = "Berechtigungsdetails";
        overlayPermissionTitle = "Overlay-Genehmigung";
        overlayPermissionMessage ="Um die kostenlose Funktion Anrufererkennung zu benutzen, müssen wir nach der Overlay-Genehmigung fragen. Nach Erteilung der Genehmigung einfach Zurück drücken.";
        changesSaved = "Änderungen gespeichert";
        useLocationForSearch = "Verwenden Sie Ihren Standort, um die Suchergebnisse zu verbessern";
        permissionsRequiredMessage = "Um Anrufererkennungsfunktionen zu aktivieren, müssen alle Berechtigungen erteilt werden. Möchten Sie die Berechtigungseinstellungen ändern?";
        enableMoreScreens = "Bitte aktivieren Sie mindestens einen weiteren Anrufererkennungsbildschirm, um diese Funktion zu nutzen.";
        neverAskAgain = "Nie mehr nachfragen";
    }
}
