/*
 * Supplies the Czech text for the caller-ID screens, settings, permission prompts and share
 * messages. The single constructor assigns fields inherited from LocalizedStrings2.BaseStrings,
 * and readers get the text later through those fields. No other code runs. Each line is an
 * independent assignment, so their order has no effect, and any field not assigned here keeps
 * whatever value BaseStrings gives it.
 */
package app.image;

/**
 * Holds no state of its own: every value lives in the fields it inherits from
 * LocalizedStrings2.BaseStrings.
 */
public final class CallerIdStringsCs extends LocalizedStrings2.BaseStrings {
  /**
   * Because the class is final, no subclass can call this protected constructor, so in practice
   * only code in the app.image package can create the Czech set.
   */
  protected CallerIdStringsCs() {
    newFeatureTitle = "Nová funkce Caller ID";
    tryCallerId = "Vyzkoušejte Caller ID";
    declineThanks = "Ne, děkuji";

    // The single %s is a java.util.Formatter slot for one argument. If this text goes through
    // String.format, any literal percent sign added to it must be written as %%, or formatting
    // will throw.
    newFeatureAllowsMessage = "Nová funkce umožní %s rozpoznat volajícího";
    willIdentifyCallsMessage = "%s za vás identifikuje hovory";
    allow = "Povolit";
    deny = "Zamítnout";

    spamCaller = "SPAM volající";
    searchResult = "Výsledek vyhledávání";
    unknownContact = "Neznámý kontakt";
    writeEmail = "Napsat email";
    setReminder = "Nastavit připomenutí";
    removeAds = "Zbavte se reklam";
    contactWhatsapp = "Kontakt přes Whatsapp";
    contactSkype = "Kontakt přes Skype";
    searchGoogle = "Vyhledat na Google";
    warnFriends = "Varujte své přátele";
    alternatives = "Alternativy";
    details = "Podrobnosti";
    sponsored = "Sponzorováno";
    install = "Instalovat";
    endCall = "UKONČIT HOVOR";
    identifyContact = "Identifikujte kontakt";
    enterName = "Zadejte jméno";
    cancelButton = "Zrušit";
    reminder = "Připomenutí";
    // Formatter does not treat ###, so %s-style formatting leaves it unchanged. The Spanish
    // callBack and spamCallerSmsText use the same token in the same role.
    callBack = "Zavolat zpět ###";
    avoidSpamCalls = "Vyhněte se spam hovorům";
    // The two literals are joined at compile time into one constant. The \n\n puts a blank line
    // between the line with the ### number and the advice, and the quoted feature name needs
    // escaped double quotes.
    spamCallerSmsText =
        "Ahoj, chtěl(a) jsem Ti jen dát vědět, že dostávám spam hovor z čísla: ### \n\n"
            + "Pokud chceš známé spammery blokovat, stáhni si aplikaci CIA a použij funkci \"Blokovat známé spammery\".";

    // Ends with a colon and no trailing space, while the Spanish text ends with a colon and a
    // space. Anything joined directly after it is therefore spaced differently in each language.
    shareContactText =
        "Ahoj, chtěl(a) bych s Tebou sdílet tento kontakt. Pro uložení kontaktu klikni na přílohu.\n\nPro identifikaci neznámých čísel si stáhni aplikaci CIA:";
    contactSuggestion = "Návrh kontaktu";
    undo = "Zpět";
    numberBlocked = "Číslo je blokováno";
    numberUnblocked = "Číslo je odblokováno";
    reminderSet = "Připomenutí nastaveno";
    pickTime = "Zvolte si čas";
    fiveMinutes = "5 minut";
    thirtyMinutes = "30 minut";
    oneHour = "1 hodina";
    customTime = "Vlastní čas";
    cannotTalkCallLater = "V tuto chvíli nemohu hovořit, zavolám Vám později";
    cannotTalkText = "V tuto chvíli nemohu hovořit, napište mi textovou zprávu";
    onMyWay = "Jsem na cestě...";
    customMessage = "Vlastní vzkaz";
    sms = "SMS";
    drag = "Táhnout";
    dismiss = "Propustit";
    readMore = "Přečtěte si více";
    confirmBlockContact = "Určitě chcete blokovat tento kontakt?";
    noResultsPoorNetwork = "Nenašly se žádné výsledky kvůli slabému signálu.";
    privateNumber = "Soukromé číslo...";
    searching = "Vyhledávání";
    callComplete = "Hovor ukončen";
    noAnswer = "Volaný hovor nepřijal";
    other = "Další";
    redial = "Vytočit znovu";
    callNow = "Zavolat hned!";
    save = "Uložit";
    // ##1 is another marker that Formatter does not recognise. The Spanish missedCall also puts it
    // at the end of the text.
    missedCall = "Zmeškaný hovor: ##1";
    contactSaved = "Kontakt uložen";
    newContact = "Nový kontakt";
    send = "Odeslat";
    foundIn = "Nalezeno v";
    foundInContacts = "Nalezeno v kontaktech";
    writeReviewOptional = "Napsat recenzi (nepovinné)";
    writeReview = "Napsat recenzi";
    ratingSent = "Hodnocení odesláno";
    rateCompany = "Hodnotit tuto společnost";

    // settings and settingsLabel hold the same lowercase word but are separate fields, so editing
    // one leaves the other unchanged. The same applies to noAnswer and noAnswerLabel.
    settings = "nastavení";
    callerIdSettings = "Nastavení Caller ID";
    missedCallNotification = "Zmeškaný hovor";
    missedCallDescription =
        "Caller ID po zmeškaném hovoru s několika možnostmi naložení s kontaktní informací.";
    completedCall = "Ukončený hovor";
    completedCallDescription =
        "Calller ID po ukončení hovoru s několika možnostmi naložení s kontaktní informací.";
    noAnswerLabel = "Volaný hovor nepřijal";
    noAnswerDescription =
        "Caller ID po nepřijatém hovoru s několika možnostmi naložení s kontaktní informací.";
    realTimeCallerId = "Caller ID v reálném čase.";
    identifyCallersDescription = "Identifikujte volající - i ty, které nemáte ve svém seznamu.";
    // Same text as other ("Další"), though the two fields are used separately.
    extras = "Další";
    showCallerIdPhonebook = "Zobrazit Caller ID u kontaktů v telefonním seznamu";
    realTimePlacement = "Umístění Caller ID v reálném čase";
    placement = "Umístění";
    placementTop = "Nahoře";
    placementCenter = "Uprostřed";
    placementBottom = "Dole";
    about = "O";
    readTerms = "Přečtěte si Podmínky používání a ochrany osobních údajů";
    version = "Verze";
    currentScreen = "Aktuální obrazovka";
    changesDelay =
        "Změny se projeví za několik minut";
    pleaseNote = "Upozorňujeme";
    realTimeActiveNote =
        "Caller ID v reálném čase může být aktivní jen s minimálně jednou další aktivovanou funkcí Caller ID.";
    unknownCaller = "Neznámý volající";
    notInContactsDescription =
        "Caller ID po zavolání z čísla, které není ve vašem seznamu kontaktů, s několika možnostmi naložení s kontaktní informací.";

    freeCallerId = "Caller ID zdarma";
    // Starts in lowercase with no subject and no %s, so the sentence only reads correctly when
    // other text is shown before it.
    freeCallerIdAnnouncement =
        "má nyní funkci Caller ID. Identifikuje za vás volajícího včetně těch, kteří nejsou ve vašem seznamu. Caller ID se zobrazí jako vyskakovací okno po hovoru a můžete si jej upravovat zcela podle vašich potřeb.\n\n"
            + "Zobrazování Caller ID můžete kdykoliv povolit/zakázat v nastavení.\n\n"
            + "Přečtěte si Podmínky používání a ochrany osobních údajů";
    // Has no trailing newline, while the Spanish welcomeTo ends with \n, so the two languages lay
    // out differently when shown as they are.
    welcomeTo = "Vítejte v %s";
    // Only the first piece contains %s. Each \n\n gives a blank line between paragraphs once the
    // pieces are joined into one constant.
    callerIdIntroduction =
        "%s za vás identifikuje volající – i ty, kteří nejsou ve vašem seznamu kontaktů."
            + " Caller ID se zobrazuje během hovoru a po jeho skončení jako pop-up okno.\n\n"
            + "V nastavení si můžete změnit obrazovky Caller ID podle vašich představ\n\n"
            + "Používáním této služby souhlasíte s podmínkami licenční smlouvy s koncovým uživatelem a zásadami ochrany osobních údajů.\n\n"
            + "Užijte si to!";

    // Its first paragraph matches freeCallerIdAnnouncement word for word. After that, the settings
    // hint and terms line are replaced by the consent and opt-out sentences.
    freeCallerIdAnnouncementLegal =
        "má nyní funkci Caller ID. Identifikuje za vás volajícího včetně těch, kteří nejsou ve vašem seznamu. Caller ID se zobrazí jako vyskakovací okno po hovoru a můžete si jej upravovat zcela podle vašich potřeb.\n\n"
            + "Používáním této služby vyjadřujete souhlas s EULA a Zásadami ochrany osobních údajů (obsahují informace o cookies).\n\n"
            + "Pokud s nimi nesouhlasíte, zablokujte prosím Caller ID v nastavení.";

    settingsLabel = "nastavení";
    goToApp = "Přejít do aplikace";
    block = "Blokovat";
    map = "MAPA";
    like = "TO SE MI LÍBÍ";
    unknownContactLabel = "Neznámý kontakt";
    editPhoneNumberInfo = "Editovat info o telefonním čísle:";
    helpIdentifyNumber = "Pomozte ostatním identifikovat toto číslo";
    helpYesLove = "Jistě - rád(a) pomohu!";
    thanksForHelping = "Díky za pomoc!";
    businessNumber = "Pracovní číslo";
    category = "Kategorie";
    businessName = "Obchodní jméno";
    submit = "ULOŽIT";
    firstName = "Křestní jméno";
    lastName = "Příjmení";
    streetAddress = "Adresa";
    zipCode = "PSČ";
    city = "Město";
    fillOutFields = "Vyplňte prosím všechna políčka.";
    dontShowAgain = "U tohoto čísla příště nezobrazujte tuto obrazovku";
    overlayPermissionTitle = "Povolení překrývání oken";
    overlayPermissionMessage =
        "Aby bylo možné využívat bezplatnou funkci Caller ID, musíme požádat o povolení překrývání oken. Po povolení překrývání jen klepněte zpět";
    okay = "OK";
    permissionsExplained = "Vysvětlení povolení";
    permissionsNeededMessage =
        "Aby bylo možné využívat všechny funkce aplikace, jsou zapotřebí následující povolení:";
    changesSaved = "Změny uloženy";
    useLocationForSearch = "Pro zlepšení výsledků vyhledávání použijte svou polohu";
    permissionsRequiredMessage =
        "Aby mohly fungovat funkce Caller ID, je třeba udělit všechna povolení. Chcete změnit povolení v nastavení?";
    enableMoreScreens =
        "Povolte prosím alespoň jednu další Caller ID obrazovku, abyste mohli využívat tuto funkci";
    // Last assignment. A field added to BaseStrings later needs a line here too, or the Czech set
    // shows the BaseStrings value for it.
    neverAskAgain = "Příště se neptat";
  }
}
