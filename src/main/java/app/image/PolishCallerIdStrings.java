/*
 * Supplies the Polish text for the caller ID screens by assigning, in one constructor, the
 * user-facing string fields it inherits from LocalizedStrings2.BaseStrings. The base class
 * constructor runs first, so each value here overwrites the base value of the same field, and any
 * field this body leaves out keeps what BaseStrings set. Because the class is final and the
 * constructor protected, only code in app.image can create one. Markers such as %s, ### and ##1
 * are stored as literal text and are never replaced here.
 */
package app.image;

public final class PolishCallerIdStrings extends LocalizedStrings2.BaseStrings {

    /**
     * Only assigns constants, so running it again on a new instance yields identical values, and
     * moving a line between groups changes nothing.
     */
    protected PolishCallerIdStrings(){
        // CALLER ID DECIDE SCREEN
        newFeatureTitle = "Nowa funkcja identyfikacji numerów";
        tryCallerId = "Sprawdź numer";
        declineThanks = "Nie, dziękuję";
        // The %s here and in the next line is a java.util.Formatter slot; each string has exactly
        // one, matching a single argument if it is formatted.
        newFeatureAllowsMessage = "Nowa funkcja pozwala aplikacji %s sprawdzać numery";
        willIdentifyCallsMessage = "%s rozpozna dzwoniące do Ciebie osoby";
        allow = "Pozwól";
        // Unlike the Danish file, deny ("Zabroń") and dismiss ("Odrzuć") hold different words, so
        // the two buttons are distinct in this language.
        deny = "Zabroń";

        // CALLER ID SCREEN
        spamCaller = "Spammer";
        searchResult = "Wynik wyszukiwania";
        unknownContact = "Nieznany kontakt";
        writeEmail = "Napisz e-mail";
        setReminder = "Ustaw przypomnienie";
        removeAds = "Pozbądź się reklam";
        contactWhatsapp = "Skontaktuj się w WhatsApp";
        contactSkype = "Skontaktuj się na Skype";
        searchGoogle = "Wyszukaj w Google";
        warnFriends = "Ostrzeż znajomych";
        alternatives = "Alternatywy";
        details = "Szczegóły";
        sponsored = "Sponsorowane";
        install = "Instaluj";
        endCall = "ZAKOŃCZ POŁĄCZENIE";
        identifyContact = "Identyfikuj kontakt";
        enterName = "Wpisz nazwę";
        cancelButton = "Anuluj";
        reminder = "Przypomnienie";
        // ### is plain text, not a format specifier; spamCallerSmsText uses the same marker, so
        // both strings must keep the identical spelling.
        callBack = "Oddzwoń ###";
        avoidSpamCalls = "Unikaj spammerów";
        // \n\n inserts a blank line between paragraphs, and the escaped \" pairs quote the feature
        // name inside the message.
        spamCallerSmsText = "Hej, otrzymuję niechciane połączenia z tego numeru: ###\n\nJeżeli chcesz zablokować znanych spammerów pobierz aplikację CIA i użyj funkcji \"Blokuj znanych spammerów\".";
        // Ends in a colon and a space, so text joined onto the end follows "numery: " directly.
        shareContactText = "Hej, piszę żeby udostępnić Ci ten kontakt. Kliknij załącznik by go zapisać.\n\nPobierz aplikację CIA identyfikującą nieznane numery: ";
        contactSuggestion = "Propozycje kontaktu";
        undo = "Cofnij";
        numberBlocked = "Numer jest zablokowany";
        numberUnblocked = "Numer jest odblokowany";
        reminderSet = "Ustawiono przypomnienie";
        pickTime = "Wybierz czas";
        fiveMinutes = "5 minut";
        thirtyMinutes = "30 minut";
        oneHour = "1 godzina";
        customTime = "Inny czas";
        cannotTalkCallLater = "Teraz nie mogę rozmawiać, oddzwonię później";
        cannotTalkText = "Teraz nie mogę rozmawiać, napisz SMSa";
        onMyWay = "Już jadę...";
        customMessage = "Własna wiadomość";
        sms = "SMS";
        drag = "Przeciągnij";
        dismiss = "Odrzuć";
        readMore = "Więcej";
        confirmBlockContact = "Na pewno chcesz zablokować ten kontakt?";
        noResultsPoorNetwork = "Brak wyników ze względu na słaby zasięg sieci.";
        privateNumber = "Numer prywatny...";
        searching = "Szukanie...";
        callComplete = "Rozmowa zakończona";
        noAnswer = "Brak odpowiedzi";
        other = "Inne";
        redial = "Zadzwoń ponownie";
        callNow = "Zadzwoń teraz!";
        save = "Zapisz";
        // ##1 is a separate literal marker from ###, stored exactly as written.
        missedCall = "Nieodebrane połączenie o: ##1";
        contactSaved = "Kontakt zapisany";
        newContact = "Nowy Kontakt";
        send = "Wyślij";
        foundIn = "Znaleziono w";
        foundInContacts = "Znaleziono w kontaktach";
        writeReviewOptional = "Napisz opinię (opcjonalne)";
        writeReview = "Napisz opinię";
        ratingSent = "Opinia wysłana";
        rateCompany = "Oceń tą firmę";

        // CALLER ID SETTINGS
        settings = "ustawienia";
        callerIdSettings = "Ustawienia Identyfikatora Dzwoniącego";
        missedCallNotification = "Nieodebrane połączenie";
        missedCallDescription = "Identyfikator dzwoniącego po nieodebranym połączeniu z wieloma opcjami dalszych działań na kontakcie.";
        // Holds the same words as callComplete above, but the two are separate fields, so either
        // can change without affecting the other.
        completedCall = "Rozmowa zakończona";
        completedCallDescription = "Identyfikator dzwoniącego po zakończonej rozmowie z wieloma opcjami dalszych działań na kontakcie.";
        noAnswerLabel = "Brak odpowiedzi";
        noAnswerDescription = "Identyfikator dzwoniącego po nieodebranej rozmowie z wieloma opcjami dalszych działań na kontakcie.";
        realTimeCallerId = "Identyfikator dzwoniącego w czasie rzeczywistym";
        identifyCallersDescription = "Identyfikuj osoby dzwoniące - nawet te, których nie masz na liście kontaktów.";
        extras = "Dodatki";
        showCallerIdPhonebook = "Pokazuj identyfikator dzwoniącego dla kontaktów z książki telefonicznej.";
        realTimePlacement = "Umieszczenie identyfikatora dzwoniącego w czasie rzeczywistym";
        placement = "Zamówienie";
        placementTop = "Góra";
        placementCenter = "Środek";
        placementBottom = "Dół";
        about = "O nas";
        readTerms = "Przeczytaj Warunki Używania oraz Prywatności";
        version = "Wersja";
        currentScreen = "Bieżący ekran";
        changesDelay = "Zmiany zostaną wykonane w przeciągu kilku minut";
        pleaseNote = "Uwaga";
        realTimeActiveNote = "Identyfikator dzwoniącego w czasie rzeczywistym może być aktywny tylko z przynajmniej jeszcze jedną opcją identyfikatora dzwoniącego.";

        // FREE CALLER ID
        unknownCaller = "Nieznany numer";
        notInContactsDescription = "Identyfikator dzwoniącego po połączeniu od numeru spoza listy kontaktów z wieloma opcjami dalszych działań na kontakcie.";
        freeCallerId = "Darmowy Identyfikator Dzwoniącego";
        // Starts in lowercase without a subject, as does freeCallerIdAnnouncementLegal, so the
        // text reads as the end of a sentence rather than a full one.
        freeCallerIdAnnouncement = "teraz ma darmowy identyfikator dzwoniącego. Zidentyfikuje on dla Ciebie osoby dzwoniące - nawet te, których nie masz na swojej liście kontaktów. Identyfikator Dzwoniącego wyświetli się jako pop-up po rozmowach i możesz go w pełni przystosować do swoich preferencji.\n\nWłącz/wyłącz identyfikator dzwoniącego w ustawieniach w dowolnym momencie.\n\nPrzeczytaj Warunki Używania oraz Prywatności";
        welcomeTo = "Witamy w %s";
        // Combines one %s slot with several \n\n breaks; a literal percent sign added here would
        // have to be written %% if the string is formatted.
        callerIdIntroduction = "%s identyfikuje dzwoniące do Ciebie osoby - nawet te, których nie masz w kontaktach. ID dzwoniącego pojawi się w wyskakującym okienku podczas połączeń i po nich.\n\nEkran ID dzwoniącego można dostosować do własnych preferencji w ustawieniach.\n\nKorzystając z usługi, wyrażasz zgodę na warunki Umowy licencyjnej użytkownika końcowego (EULA) oraz Polityki prywatności.\n\nMiłego korzystania!";
        settingsLabel = "ustawieniach";
        // Shares its first paragraph word for word with freeCallerIdAnnouncement, so a wording
        // change there must be copied here to keep the two alike.
        freeCallerIdAnnouncementLegal = "teraz ma darmowy identyfikator dzwoniącego. Zidentyfikuje on dla Ciebie osoby dzwoniące - nawet te, których nie masz na swojej liście kontaktów. Identyfikator Dzwoniącego wyświetli się jako pop-up po rozmowach i możesz go w pełni przystosować do swoich preferencji.\n\nKorzystając z niniejszej usługi wyrażasz zgodę na Licencję Użytkownika (EULA) oraz Politykę Prywatności (zawiera informacje na temat cookies).\n\nJeżeli nie wyrażasz zgody, wyłącz identyfikację numeru dzwoniącego w ustawieniach.";
        goToApp = "Idź do aplikacji";

        // GENERAL
        block = "Zablokuj";
        map = "MAPA";
        like = "POLUB";
        unknownContactLabel = "Nieznany kontakt";
        editPhoneNumberInfo = "Edytuj informacje dla numeru telefonu:";
        helpIdentifyNumber = "Pomóż innym zidentyfikować ten numer";
        helpYesLove = "Jasne - chętnie pomogę!";
        thanksForHelping = "Dziękujemy za pomoc!";
        businessNumber = "Numer firmowy";
        category = "Kategoria";
        businessName = "Nazwa firmy";
        submit = "ZAPISZ";
        firstName = "Imię";
        lastName = "Nazwisko";
        streetAddress = "Adres";
        zipCode = "Kod pocztowy";
        city = "Miasto";
        // fillOutFields ends with a period, unlike its Danish counterpart, so code comparing or
        // trimming these labels sees different final characters per locale.
        fillOutFields = "Proszę, uzupełnij pola.";
        dontShowAgain = "Nie pokazuj tego ekranu ponownie dla tego numeru";

        // Permissions
        okay = "OK";
        permissionsNeededMessage = "Poniższe uprawnienia są potrzebne do korzystania ze wszystkich funkcji aplikacji:";
        permissionsExplained = "Wyjaśnienie uprawnień";
        overlayPermissionTitle = "Zezwolenie na rysowanie na innych aplikacjach";
        // The Polish quote marks „ and ” around "wstecz" are ordinary characters in a Java string,
        // so they need no escaping, unlike the straight double quotes in spamCallerSmsText.
        overlayPermissionMessage = "Aby móc korzystać z darmowej funkcji identyfikowania dzwoniących, wymagane jest zezwolenie na rysowanie na innych aplikacjach. Po włączeniu uprawnienia naciśnij przycisk „wstecz”.";
        changesSaved = "Zmiany zapisano";
        useLocationForSearch = "Skorzystaj z lokalizacji by poprawić wyniki wyszukiwania";
        permissionsRequiredMessage = "Aby uruchomić funkcję identyfikacji połączeń musisz udzielić wszystkich pozwoleń. Czy chcesz zmienić ustawienia pozwoleń?";
        enableMoreScreens = "Włącz jeszcze przynajmniej jeden ekran identyfikacji połączeń, by móc skorzystać z tej funkcji.";
        neverAskAgain = "Nie pytaj ponownie";
    }

}
