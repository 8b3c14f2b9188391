/*
 * Supplies Norwegian text for the user-facing strings declared in LocalizedStrings2.BaseStrings.
 * The constructor does nothing but overwrite inherited fields with fixed literals, so the object
 * is fully set when construction returns. No field is read, and the assignments are independent,
 * so reordering them changes nothing. With a protected constructor on a final class, instances can
 * only be made by code in package app.image. Base-class fields not assigned here keep their
 * BaseStrings values.
 */
package app.image;

/**
 * Adds no members; it is a BaseStrings carrying Norwegian values.
 */
public final class NorwegianStrings  extends LocalizedStrings2.BaseStrings {

    /**
     * The implicit super() call runs the BaseStrings no-argument constructor before these lines,
     * so every value written here replaces any default set there.
     */
    protected NorwegianStrings() {
        newFeatureTitle                   = "Ny Caller ID-funksjon";
        // The literals contain non-ASCII letters such as ø and å, so javac must read this file in
        // the encoding it was saved in, or the text is garbled at compile time.
        tryCallerId                       = "Prøv Caller ID";
        declineThanks                     = "Nei takk";
        // Exactly one %s, matching the Indonesian text for this field, so String.format takes a
        // single argument for either language.
        newFeatureAllowsMessage           = "Ny funksjon lar %s identifisere personene som ringer for deg";
        willIdentifyCallsMessage          = "%s identifiserer anrop for deg";
        allow                             = "Tillat";
        deny                              = "Nekt";
        // The uppercase word is part of the literal; no case conversion happens here.
        spamCaller                        = "UØNSKET anrop";
        searchResult                      = "Søkeresultat";
        unknownContact                    = "Ukjent kontakt";
        writeEmail                        = "Skriv en e-post";
        setReminder                       = "Angi påminnelse";
        removeAds                         = "Kvitt deg med annonser";
        contactWhatsapp                   = "Kontakt via Whatsapp";
        contactSkype                      = "Kontakt via Skype";
        searchGoogle                      = "Søk på Google";
        warnFriends                       = "Advar vennene dine";
        alternatives                      = "Alternativer";
        details                           = "Detaljer";
        sponsored                         = "Sponset";
        install                           = "Installer";
        endCall                           = "AVSLUTT SAMTALE";
        identifyContact                   = "Identifiser kontakt";
        enterName                         = "Oppgi navn";
        cancelButton                      = "Avbryt";
        reminder                          = "Påminnelse";
        // ### is not a Formatter specifier, so String.format leaves it untouched. It matches the
        // token in the Indonesian text for this field and must keep that exact form.
        callBack                          = "Ring opp ###";
        avoidSpamCalls                    = "Unngå uønskede anrop";
        // The « and » marks are ordinary characters, so unlike ASCII double quotes they need no
        // backslash escape inside the literal. The \n\n pair separates the two paragraphs.
        spamCallerSmsText                 = "Hei. Jeg vil bare informere deg om at jeg mottar uønskede anrop fra dette nummeret: ###\n\nHvis du ønsker å blokkere aktive, uønskede anrop, kan du laste ned CIA-appen og bruke «blokker aktive uønskede anrop»-funksjonen.";
        // The literal stops at the colon with no trailing space.
        shareContactText                  = "Hei. Jeg vil dele denne kontakten med deg. Klikk på vedlegget for å lagre kontakten.\n\nLast ned CIA for å identifisere ukjente nummer:";
        contactSuggestion                 = "Kontaktforslag";
        undo                              = "Angre";
        numberBlocked                     = "Nummeret er blokkert";
        numberUnblocked                   = "Nummer-blokkeringen er opphevet";
        reminderSet                       = "Påminnelsen er aktivert";
        pickTime                          = "Velg et tidspunkt";
        // Duration labels are display text; the digits here set no numeric value.
        fiveMinutes                       = "5 minutter";
        thirtyMinutes                     = "30 minutter";
        oneHour                           = "1 time";
        customTime                        = "Egendefinert tidspunkt";
        cannotTalkCallLater               = "Kan ikke snakke nå. Jeg ringer deg tilbake senere";
        cannotTalkText                    = "Kan ikke snakke nå, send meg en melding";
        onMyWay                           = "På vei";
        customMessage                     = "Egendefinert melding";
        sms                               = "SMS";
        drag                              = "Dra";
        dismiss                           = "Avvis";
        readMore                          = "Les mer";
        confirmBlockContact               = "Er du sikker på at du vil blokkere denne kontakten?";
        noResultsPoorNetwork              = "Beklager, på grunn av dårlig nettverksdekning fant vi ingen resultater.";
        // The ellipsis is a single … character preceded by a space, not three full stops.
        privateNumber                     = "Privat nummer …";
        searching                         = "Søker …";
        callComplete                      = "Anrop fullført";
        noAnswer                          = "Ingen svar";
        other                             = "Annen";
        redial                            = "Ring opp";
        callNow                           = "Ring nå";
        save                              = "Lagre";
        // ##1 is a separate token from ###; both must stay exactly as written to be found by
        // anything that replaces them.
        missedCall                        = "Tapt anrop på: ##1";
        contactSaved                      = "Kontakt lagret";
        newContact                        = "Ny kontakt";
        send                              = "Send";
        foundIn                           = "Funnet i";
        foundInContacts                   = "Funnet i kontakter";
        writeReviewOptional               = "Skriv en vurdering (valgfritt)";
        writeReview                       = "Skriv en vurdering";
        ratingSent                        = "Vurdering sendt";
        rateCompany                       = "Vurder selskapet";
        // settings and settingsLabel carry the same lowercase word in independent fields.
        settings                          = "innstillinger";
        callerIdSettings                  = "Anropsinnstillinger";
        missedCallNotification            = "Tapt anrop";
        missedCallDescription             = "Anrops-ID etter et tapt anrop med flere alternativer for å behandle kontaktinformasjonen.";
        completedCall                     = "Fullført anrop";
        completedCallDescription          = "Anrops-ID etter en samtale er fullført med flere alternativer for å behandle kontaktinformasjonen.";
        noAnswerLabel                     = "Ingen svar";
        noAnswerDescription               = "Anrops-ID etter et ubesvart anrop med flere alternativer for å behandle kontaktinformasjonen.";
        realTimeCallerId                  = "Anrops-ID i sanntid";
        // The dash is the – character rather than an ASCII hyphen, another non-ASCII character
        // that depends on the source encoding.
        identifyCallersDescription        = "Identifiser innkommende anrop – også de som ikke er i kontaktlisten.";
        extras                            = "Tilleggsfunksjoner";
        showCallerIdPhonebook             = "Vis anrops-ID for kontakter i telefonboken";
        realTimePlacement                 = "Plassering av anrops-ID i sanntid";
        placement                         = "Plassering";
        placementTop                      = "Topp";
        placementCenter                   = "Midten";
        placementBottom                   = "Bunn";
        about                             = "Om";
        readTerms                         = "Les bruker- og personvilkår";
        version                           = "Versjon";
        currentScreen                     = "Gjeldende skjermbilde";
        changesDelay                      = "Endringene trer i kraft om et par minutter";
        pleaseNote                        = "Vær oppmerksom på";
        realTimeActiveNote                = "Anrops-ID i sanntid kan  kun aktiveres dersom minst én annen anrops-ID-funksjon er aktivert.";
        unknownCaller                     = "Ukjent anrop";
        notInContactsDescription          = "Anrops-ID etter anrop fra nummer som ikke er i kontaktlisten din, med flere alternativer for å behandle kontaktinformasjonen.";
        freeCallerId                      = "Gratis anrops-ID";
        // Begins with a lowercase verb and no subject; its paragraphs are separated by \n\n pairs.
        freeCallerIdAnnouncement          = "har nå gratis anrops-ID. Den identifiserer anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vises som et sprettoppvindu etter anrop og kan justeres etter egne preferanser.\n\nAktiver/deaktiver anrops-ID i innstillinger når som helst.\n\nLes bruker- og personvilkår";
        welcomeTo                         = "Velkommen til %s";
        callerIdIntroduction              = "%s identifiserer anrop for deg – selv de du ikke har i kontaktlisten din. Du får opp en boks med anrops-ID under og etter anrop.\n\nDu kan endre anrops-ID-skjermen slik du vil ha den under innstillinger.\n\nVed å bruke denne tjenesten godtar du lisensavtalen for sluttbrukere og personvernet.\n\nKos deg!";
        settingsLabel                     = "innstillinger";
        // privacyPolicy, eula and blocked are set here but not in the Indonesian constructor,
        // which leaves those three at their BaseStrings values.
        privacyPolicy                     = "Personvern";
        eula                              = "EULA";
        block                             = "Blokker";
        blocked                           = "Blokkert";
        map                               = "Kart";
        like                              = "Lik";
        unknownContactLabel               = "Ukjent kontakt";
        editPhoneNumberInfo               = "Rediger informasjon for telefonnummer:";
        helpIdentifyNumber                = "Hjelp andre å identifisere dette nummeret";
        helpYesLove                       = "Absolutt – jeg hjelper gjerne!";
        thanksForHelping                  = "Takk for hjelpen!";
        businessNumber                    = "Bedriftsnummer";
        category                          = "Kategori";
        businessName                      = "Bedriftsnavn";
        submit                            = "Send inn";
        firstName                         = "Fornavn";
        lastName                          = "Etternavn";
        streetAddress                     = "Adresse";
        zipCode                           = "Postnummer";
        city                              = "Sted";
        fillOutFields                     = "Fyll ut";
        dontShowAgain                     = "Ikke vis skjermbildet for dette nummeret igjen";
        // Same opening as freeCallerIdAnnouncement but stored in its own field with different
        // closing paragraphs, so each must be edited on its own.
        freeCallerIdAnnouncementLegal     = "har nå gratis anrops-ID. Den vil identifisere anrop for deg – også de som ikke er i kontaktlisten. Anrops-ID vil vises som et sprettoppvindu etter anropet og kan justeres etter egne preferanser.\n\nVed å bruke denne tjenesten godtar du EULA og personvernserklæringen (inkluderer informasjon om cookies).\n\nHvis du er uenig kan du deaktivere anrops-ID under innstillinger.";
        goToApp                           = "Gå til appen";
        okay                              = "OK";
        permissionsNeededMessage          = "For å kunne bruke alle appens funksjoner, trenger vi følgende tillatelser:";
        permissionsExplained              = "Forklaring på tillatelser";
        overlayPermissionTitle            = "Tillatelse for overlegg";
        overlayPermissionMessage          = "For å bruke gratisfunksjonen anrops-ID trenger vi overleggtillatelse. Etter aktivering, er det bare å trykke på tilbake.";
        changesSaved                      = "Endringer lagret";
        useLocationForSearch              = "Bruk posisjonen din til å forbedre resultater";
        permissionsRequiredMessage        = "For å aktivere Caller ID-funksjoner, må alle tillatelser være gitt. Vil du endre tillatelseinnstillingene?";
        enableMoreScreens                 = "Aktiver minst én eller flere Caller ID-skjermer for å bruke denne funksjonen";
        // Last field set; the constructor ends after this assignment.
        neverAskAgain                     = "Ikke spør igjen";
    }


}
