/*
 * Fills the string fields inherited from LocalizedStrings2.BaseStrings with Dutch text for the
 * caller identification screens, settings, reminders, quick SMS replies, blocking and contact
 * editing. All the work happens in the constructor, which assigns each field once and never reads
 * a field back, so the order of the assignments has no effect. privacyPolicy, eula and blocked,
 * which the Malay set fills, get no assignment here and keep whatever value BaseStrings gives
 * them. The placeholder tokens %s, ### and ##1 stay in the text unchanged, as they do in the Malay
 * set.
 */
package app.image;

/**
 * Declared final, so this one class holds the complete Dutch table and no subclass can override or
 * add to its assignments.
 */
public final class DutchStrings extends LocalizedStrings2.BaseStrings {

    /**
     * The constructor is protected on a final class, so no subclass can call it; the package
     * access that protected includes leaves only code in app.image able to create an instance.
     */
    protected DutchStrings() {
        newFeatureTitle = "Nieuwe functie: nummerherkenning";
        tryCallerId = "Ja, dit wil ik proberen";
        declineThanks = "Nee, bedankt";
        // %s is the java.util.Formatter string specifier. Each translation of this key, like
        // willIdentifyCallsMessage and welcomeTo, holds exactly one, so the same single argument
        // fits every language.
        newFeatureAllowsMessage = "Met de nieuwe functie kan %s bellers voor je herkennen";
        willIdentifyCallsMessage = "%s identificeert oproepen voor je";
        allow = "Toestaan";
        deny = "Weigeren";
        spamCaller = "Spammer";
        searchResult = "Zoekresultaat";
        unknownContact = "Onbekende persoon";
        writeEmail = "Een e-mail schrijven";
        setReminder = "Een herinnering instellen";
        removeAds = "Zonder reclame";
        contactWhatsapp = "Via WhatsApp contact opnemen";
        contactSkype = "Via Skype contact opnemen";
        searchGoogle = "Op Google zoeken";
        warnFriends = "Je vrienden waarschuwen";
        alternatives = "Alternatieven";
        details = "Informatie";
        sponsored = "Gesponsord";
        install = "Installeren";
        endCall = "OPROEP BEËINDIGEN";
        identifyContact = "Contact identificeren";
        enterName = "Naam invoeren";
        cancelButton = "Annuleren";
        reminder = "Herinnering";
        // The ### token leads this string, while the Malay set puts it at the end. Code that fills
        // it therefore has to find the token rather than assume it sits at a fixed end.
        callBack = "### terugbellen";
        avoidSpamCalls = "Spamoproepen vermijden";
        // Each \n\n is a blank-line paragraph break inside the message. The ### token here is the
        // same one that callBack uses.
        spamCallerSmsText = "Hallo, ik wilde je laten weten dat ik spamoproepen krijg van dit nummer: ###\n\nAls je bekende spammers wil blokkeren, download dan de CIA-app en gebruik de functie 'Bekende spammers blokkeren'.";
        // The string ends in a colon and a space, with nothing after it. Keep that trailing space
        // when editing, so that text joined onto the end stays separated.
        shareContactText = "Hallo, ik wil dit contact met jou delen. Klik op de bijlage om het contact op te slaan.\n\nDownload CIA om onbekende nummers te identificeren: ";
        contactSuggestion = "Voorgesteld contact";
        undo = "Ongedaan maken";
        numberBlocked = "Het nummer wordt geblokkeerd";
        numberUnblocked = "Het nummer wordt niet meer geblokkeerd";
        reminderSet = "Herinnering is ingesteld";
        pickTime = "Kies een tijdstip";
        fiveMinutes = "5 minuten";
        thirtyMinutes = "30 minuten";
        oneHour = "1 uur";
        customTime = "Aangepaste tijd";
        cannotTalkCallLater = "Ik kan nu niet opnemen, ik bel later terug";
        cannotTalkText = "Ik kan nu niet opnemen, stuur me een sms";
        onMyWay = "Onderweg...";
        customMessage = "Aangepast bericht";
        sms = "Sms";
        drag = "Slepen";
        dismiss = "Afwijzen";
        readMore = "Lees verder";
        confirmBlockContact = "Weet u zeker dat u deze contactpersoon wilt blokkeren?";
        noResultsPoorNetwork = "Er zijn geen resultaten door gebrekkige netwerkdekking.";
        privateNumber = "Privé nummer…";
        searching = "Zoeken…";
        callComplete = "Oproep voltooid";
        noAnswer = "Geen antwoord";
        other = "Overig";
        redial = "Opnieuw bellen";
        callNow = "Bel nu!";
        save = "Opslaan";
        // ##1 is a separate token from ###, and in both sets it appears only in missedCall, placed
        // after the colon at the end.
        missedCall = "Oproep gemist om: ##1";
        contactSaved = "Contactpersoon opgeslagen";
        newContact = "Nieuwe contactpersoon";
        send = "Verzenden";
        foundIn = "Gevonden in";
        foundInContacts = "Gevonden in contactpersonen";
        writeReviewOptional = "Schrijf een recensie (optioneel)";
        writeReview = "Schrijf een recensie";
        ratingSent = "Beoordeling verzonden";
        rateCompany = "Beoordeel dit bedrijf";
        // settings and settingsLabel hold the same lowercase text but are separate fields, so
        // either can change without affecting the other.
        settings = "instellingen";
        callerIdSettings = "Instellingen voor nummerweergave";
        missedCallNotification = "Gemiste oproep";
        missedCallDescription = "Nummerweergave na een gemiste oproep met opties de contactgegevens op te slaan.";
        completedCall = "Voltooide oproep";
        completedCallDescription = "Nummerweergave nadat een oproep is voltooid met opties de contactgegevens op te slaan.";
        // noAnswerLabel repeats the text of noAnswer, yet it is its own key and must be edited on
        // its own.
        noAnswerLabel = "Geen antwoord";
        noAnswerDescription = "Nummerweergave na een onbeantwoorde oproep met opties de contactgegevens op te slaan.";
        realTimeCallerId = "Realtime nummerweergave";
        identifyCallersDescription = "Weet wie er belt, zelfs als de beller niet in uw contactpersonenlijst staat.";
        extras = "Extra's";
        showCallerIdPhonebook = "Toon nummerweergave voor contactpersonen in het telefoonboek";
        realTimePlacement = "Positie van realtime nummerweergave";
        placement = "Geplaatst";
        placementTop = "Boven";
        placementCenter = "Midden";
        placementBottom = "Onder";
        about = "Over";
        readTerms = "Lees de gebruiks- en privacyvoorwaarden";
        version = "Versie";
        currentScreen = "Huidig scherm";
        changesDelay = "Wijzigingen worden over een paar minuten actief";
        pleaseNote = "Let op";
        realTimeActiveNote = "Realtime nummerweergave kan alleen worden geactiveerd als er ten minste één nummerweergaveoptie is ingeschakeld.";
        unknownCaller = "Onbekende beller";
        notInContactsDescription = "Nummerweergave na een oproep van een nummer dat niet in je contactpersonenlijst staat, met opties de contactgegevens op te slaan.";
        freeCallerId = "Gratis nummerweergave";
        // The text starts in lowercase with no subject, so it reads as the tail of a sentence;
        // keep that form. freeCallerIdAnnouncementLegal shares this first paragraph word for word
        // and differs only in the paragraphs after it.
        freeCallerIdAnnouncement = "beschikt nu over gratis nummerweergave. Er wordt meteen getoond wie er belt, zelfs als diegene niet in uw contactpersonenlijst staat. Nummerweergave wordt na een oproep als een pop-up weergegeven en u kunt de informatie volledig naar wens aanpassen.\n\nSchakel nummerweergave via de instellingen in of uit wanneer u wilt.\n\nLees de gebruiks- en privacyvoorwaarden";
        welcomeTo = "Welkom bij %s";
        // Here %s opens the sentence as its subject, whereas freeCallerIdAnnouncement leaves its
        // subject out entirely.
        callerIdIntroduction = "%s identificeert wie er belt, zelfs als de beller niet in je contactpersonenlijst staat. Nummerweergave laat een popup zien tijdens en na gesprekken.\n\nJe kunt de schermen met de nummerweergave naar eigen wensen veranderen in de instellingen.\n\nDoor gebruik te maken van deze dienst ga je akkoord met de EULA en het Privacybeleid.\n\nVeel plezier!";
        settingsLabel = "instellingen";
        freeCallerIdAnnouncementLegal = "beschikt nu over gratis nummerweergave. Er wordt meteen getoond wie er belt, zelfs als diegene niet in uw contactpersonenlijst staat. Nummerweergave wordt na een oproep als een pop-up weergegeven en u kunt de informatie volledig naar wens aanpassen.\n\nDoor deze dienst te gebruiken, gaat u akkoord met de Gebruiksvoorwaarden en het Privacybeleid (inclusief informatie over cookies).\n\nAls u niet akkoord gaat, schakel Nummerherkenning dan uit in de instellingen.";
        goToApp = "Ga naar de app";
        block = "Blokkeren";
        // map and like are upper case in this set but mixed case in the Malay one. The case comes
        // from each string as written, because this class applies no case change, and the same
        // goes for endCall and submit.
        map = "PLATTEGROND";
        like = "LIKE";
        unknownContactLabel = "Onbekende contactpersoon";
        editPhoneNumberInfo = "Bewerk informatie voor telefoonnummer:";
        helpIdentifyNumber = "Help anderen dit nummer te identificeren";
        helpYesLove = "Natuurlijk, ik help graag!";
        thanksForHelping = "Bedankt voor uw hulp!";
        businessNumber = "Zakelijk nummer";
        category = "Categorie";
        businessName = "Bedrijfsnaam";
        submit = "OPSLAAN";
        firstName = "Voornaam";
        lastName = "Achternaam";
        streetAddress = "Adres";
        zipCode = "Postcode";
        city = "Stad";
        fillOutFields = "Vul alle velden in.";
        dontShowAgain = "Laat dit scherm niet zien bij dit nummer";
        overlayPermissionTitle = "Toestemming voor pop-up";
        // The closing instruction quotes the word for "back" in single quotes, the same quoting
        // style spamCallerSmsText uses for its feature name.
        overlayPermissionMessage = "Om de gratis nummerherkenning te gebruiken, hebben we toestemming nodig voor een pop-up. Druk na de toestemming op 'terug'.";
        okay = "Oké";
        permissionsExplained = "Uitleg rechten";
        permissionsNeededMessage = "Om alle functies van deze app te kunnen gebruiken, zijn de volgende rechten nodig:";
        changesSaved = "Wijzigingen opgeslagen";
        useLocationForSearch = "Gebruik je locatie om de zoekresultaten te verbeteren";
        permissionsRequiredMessage = "Voor nummerherkenning zijn alle toestemmingen nodig. Wil je de instellingen voor de toestemmingen wijzigen?";
        // This text and realTimeActiveNote both say that another caller ID screen must be on
        // before a feature works, so they should be changed together.
        enableMoreScreens = "Als je ten minste nog één nummerherkenningsscherm inschakelt, kun je eigenschap gebruiken";
        neverAskAgain = "Niet meer vragen";
    }
}
