/*
 * Supplies the Danish text for the caller ID screens by assigning, in one constructor, each
 * user-facing string field it inherits from LocalizedStrings2.BaseStrings. Java runs the base
 * class constructor before this body, so every value set here replaces whatever BaseStrings put in
 * the same field, and a field not assigned here keeps the base value. The class is final and its
 * constructor protected, so only code in the app.image package can create an instance. Some values
 * hold the markers %s, ### and ##1 as plain literal text, and nothing in this class fills them in.
 */
package app.image;

public final class DanishCallerIdStrings extends LocalizedStrings2.BaseStrings {

    /**
     * Runs once per instance and only stores constants. The order of the assignments has no
     * effect, because no value reads another, so lines can be moved between the commented groups
     * freely.
     */
    protected DanishCallerIdStrings(){
        // CALLER ID DECIDE SCREEN
        newFeatureTitle = "Ny funktion til nummervisning";
        tryCallerId = "Prøv nummervisning";
        declineThanks = "Nej tak";
        // %s is a java.util.Formatter conversion, so this message and the next each hold exactly
        // one slot; if such a string goes to String.format with one argument, an extra %s would
        // throw MissingFormatArgumentException.
        newFeatureAllowsMessage = "Ny funktion giver %s mulighed for at identificere opkald for dig";
        willIdentifyCallsMessage = "%s identificerer opkald for dig";
        allow = "Tillad";
        // deny here and dismiss further down both hold "Afvis", so the two labels look the same on
        // screen even though they are separate fields.
        deny = "Afvis";

        // CALLER ID SCREEN
        spamCaller = "SPAM-nummer";
        searchResult = "Søgeresultat";
        unknownContact = "Ukendt kontakt";
        writeEmail = "Skriv en e-mail";
        setReminder = "Indstil en påmindelse";
        removeAds = "Slut med reklamer";
        contactWhatsapp = "Kontakt via Whatsapp";
        contactSkype = "Kontakt via Skype";
        searchGoogle = "Søg på Google";
        warnFriends = "Advar dine venner";
        alternatives = "Alternativer";
        details = "Detaljer";
        sponsored = "Sponsoreret";
        install = "Installer";
        endCall = "ASLUT OPKALD";
        identifyContact = "Identificer kontakt";
        enterName = "Indtast navn";
        cancelButton = "Annuller";
        reminder = "Påmindelse";
        // ### is not a format specifier but plain text kept verbatim; the same marker appears
        // inside spamCallerSmsText, so any change to its spelling has to be made in every string
        // that uses it.
        callBack = "Ring tilbage ###";
        avoidSpamCalls = "Undgå Spam-opkald";
        // Each \n\n gives a blank-line paragraph break, and the escaped \" pairs put literal
        // double quotes around the feature name inside the message body.
        spamCallerSmsText = "Hej, jeg ville bare sige, at jeg modtager spam-opkald fra dette nummer: ###\n\nHvis du vil blokere almindeligere spam-opkald, så hent CIA-app'en og brug \"Bloker almindelige spammere\"-funktionen.";
        // Ends with a trailing space after "numre", so anything joined onto the end starts one
        // space later rather than directly after the word.
        shareContactText = "Hej, jeg vil dele denne kontakt med dig. Klik på vedhæftningen for at gemme kontakten.\n\nHent CIA for at identificere ukendte numre ";
        contactSuggestion = "Kontaktforslag";
        undo = "Fortryd";
        numberBlocked = "Nummeret er blokeret";
        numberUnblocked = "Nummeret er ikke længere blokeret";
        reminderSet = "Påmindelse er indstillet";
        pickTime = "Vælg et tidspunkt";
        fiveMinutes = "5 minutter";
        thirtyMinutes = "30 minutter";
        oneHour = "1 time";
        customTime = "Brugerindstillet tid";
        cannotTalkCallLater = "Kan ikke snakke nu, ringer senere";
        cannotTalkText = "Kan ikke snakke nu, skriv til mig";
        onMyWay = "Er på vej...";
        customMessage = "Brugerindstillet besked";
        sms = "SMS";
        drag = "Træk";
        dismiss = "Afvis";
        readMore = "Se mere";
        confirmBlockContact = "Er du sikker på, at du vil blokere denne kontakt?";
        noResultsPoorNetwork = "Der var ingen resultater på grund af dårlig netværksdækning.";
        privateNumber = "Privat nummer...";
        searching = "Søger...";
        callComplete = "Opkald gennemført";
        noAnswer = "Intet svar";
        other = "Andet";
        redial = "Ring igen";
        callNow = "Ring nu!";
        save = "Gem";
        // ##1 is a different literal marker from the ### used in callBack, and it is stored
        // exactly as written.
        missedCall = "Ubesvaret opkald hos: ##1";
        contactSaved = "Kontakt gemt";
        newContact = "Ny kontakt";
        send = "Send";
        foundIn = "Fundet i";
        foundInContacts = "Fundet i kontakter";
        writeReviewOptional = "Skriv en bedømmelse (ikke obligatorisk)";
        writeReview = "Skriv en bedømmelse";
        ratingSent = "Bedømmelse sendt";
        rateCompany = "Bedøm denne virksomhed";

        // CALLER ID SETTINGS
        settings = "indstillinger";
        callerIdSettings = "Caller-ID indstillinger";
        missedCallNotification = "Ubesvaret opkald";
        missedCallDescription = "Caller-ID efter et ubesvaret opkald med flere muligheder for håndtere kontaktoplysninger.";
        completedCall = "Gennemført opkald";
        completedCallDescription = "Caller-ID efter gennemført opkald med flere muligheder for håndtere kontaktoplysninger.";
        noAnswerLabel = "Intet svar";
        noAnswerDescription = "Caller-ID efter ubesvaret opkald med med flere muligheder for håndtere kontaktoplysninger.";
        realTimeCallerId = "Real time Caller-ID";
        identifyCallersDescription = "Identificér numre - selv dem som ikke er på din kontaktliste.";
        extras = "Ekstra";
        showCallerIdPhonebook = "Vis caller-ID for kontakter i telefonbogen";
        realTimePlacement = "Placering af real time caller-ID";
        placement = "Placering";
        // placementTop keeps a trailing space inside the quotes, while placementCenter and
        // placementBottom do not, so lengths and equality checks differ by that one character.
        placementTop = "Top ";
        placementCenter = "Midten";
        placementBottom = "Bund";
        about = "Om";
        readTerms = "Læs betingelserne for brug og privatliv";
        version = "Version";
        currentScreen = "Nuværende skærm";
        changesDelay = "Ændringer vil træde i kraft om få minutter";
        pleaseNote = "Bemærk venligst";
        realTimeActiveNote = "Real time caller-ID kan kun være aktiv med mindst én anden aktiveret caller-ID-indstilling.";

        // FREE CALLER ID
        unknownCaller = "Ukendt nummer";
        notInContactsDescription = "Caller-ID efter opkald fra et nummer, som ikke findes på din kontaktliste, med flere muligheder for at håndtere kontaktoplysninger.";
        freeCallerId = "Gratis Caller-ID";
        // Begins in lowercase with no subject, as does freeCallerIdAnnouncementLegal below, so
        // both read as the rest of a sentence rather than standalone text.
        freeCallerIdAnnouncement = "har nu gratis caller-ID. Det vil identificere numre for dig - selv dem som ikke er på din kontaktliste. Caller-ID vil vises som et pop op-vindue efter opkald og du kan fuldstændig justere det efter dine præferencer.\n\nAktivér/deaktivér caller-ID i indstillinger når som helst.\n\nLæs betingelserne for brug og privatliv";
        welcomeTo = "Velkommen til %s";
        // Mixes a single %s slot with \n\n paragraph breaks; any literal percent sign added to
        // this text would need to be written %% if the string is formatted.
        callerIdIntroduction = "%s identificerer opkald for dig - selv dem, der ikke står i din kontaktliste. Caller ID vises som en pop-up under og efter opkald.\n\nDu kan tilpasse Caller ID-skærme efter din præferencer i indstillingerne.\n\nVed at bruge denne tjeneste accepterer du EULA og fortrolighedspolitikken.\n\nGod fornøjelse!";
        settingsLabel = "indstillingerne";
        // Holds the same opening paragraph as freeCallerIdAnnouncement but a different closing
        // part, so an edit to the shared first paragraph has to be repeated in both fields.
        freeCallerIdAnnouncementLegal = "har nu gratis caller-ID. Det vil identificere numre for dig - selv dem som ikke er på din kontaktliste. Caller-ID vil vises som et pop op-vindue efter opkald og du kan fuldstændig justere det efter dine præferencer.\n\nNår du bruger denne service, erklærer du dig enig i EULA- og Anonymitetspolitikken (inklusive information om cookies).\n\nHvis du ikke er enig, så deaktiver venligst Caller-ID i indstillingerne.";
        goToApp = "Gå til app'en";

        // GENERAL
        block = "Bloker";
        blocked = "Blokeret";
        map = "KORT";
        like = "SYNES GODT OM";
        unknownContactLabel = "Ukendt kontakt";
        editPhoneNumberInfo = "Rediger information for telefonnummer:";
        helpIdentifyNumber = "Hjælp andre med at identificere dette nummer";
        helpYesLove = "Ja - jeg vil gerne hjælpe!";
        thanksForHelping = "Tak for hjælpen!";
        businessNumber = "Forretningsnummer";
        category = "Kategori";
        businessName = "Forretningsnavn";
        submit = "GEM";
        firstName = "Fornavn";
        lastName = "Efternavn";
        streetAddress = "Adresse";
        zipCode = "Postnummer";
        city = "By";
        fillOutFields = "Udfyld venlist alle felter";
        dontShowAgain = "Vis ikke denne skærm igen for dette nummer";
        // Permissions
        overlayPermissionTitle = "Overlapningstilladelse";
        overlayPermissionMessage = "For at bruge den gratis caller ID-funktion, skal vi bede dig om overlapningstilladelsen. Når du har aktiveret tilladelsen, så bare tryk på tilbage";
        okay = "Okay";
        permissionsNeededMessage = "For at kunne bruge alle appfunktioner er følgende tilladelser påkrævede:";
        permissionsExplained = "Forklaring af tilladelser";
        changesSaved = "Ændringer gemt";
        useLocationForSearch = "Brug din placering til at forbedre dine søgeresultater";
        permissionsRequiredMessage = "For at aktivere Caller ID-funktioner skal du give alle tilladelser. Vil du ændre tilladelsesindstillinger?";
        enableMoreScreens = "Aktivér venligst mindst én til Caller ID-skærm for at bruge denne funktion";
        neverAskAgain = "Spørg ikke igen";
    }

}
