package app.image;

/**
 * Romanian translations of the caller ID strings.
 */
public final class RomanianStrings extends LocalizedStrings2.BaseStrings {
    /**
     * The class is final, so no subclass can call this protected constructor, which leaves only
     * code in package app.image able to create an instance. Any BaseStrings field not assigned
     * here keeps whatever value BaseStrings itself gives it, so a field added there without a line
     * here will not show Romanian text.
     */
    protected RomanianStrings() {
        newFeatureTitle = "Caracteristic\u0103 nou\u0103 ID apelant";
        tryCallerId = "\u00cencerca\u021bi ID apelant";
        declineThanks = "Nu, nu mul\u021bumesc.";
        // Keeps exactly one %s marker. If a java.util.Formatter pattern like this gets an extra %
        // or loses the marker, formatting fails or leaves the argument out, so edits to the
        // translation must keep it intact.
        newFeatureAllowsMessage = "Noua caracteristic\u0103 permite %s s\u0103 identifice apelurile pentru dvs.";
        // Like the line above, this holds a single %s marker that must survive any change to the
        // wording.
        willIdentifyCallsMessage = "%s va identifica apelurile pentru dvs";
        allow = "Permit";
        deny = "Nu permit";
        spamCaller = "Apelant SPAM";
        searchResult = "Rezultat de c\u0103utare";
        unknownContact = "Contact necunoscut";
        writeEmail = "Scrie\u021bi un e-mail";
        setReminder = "Setare memento";
        removeAds = "Renun\u021ba\u021bi la reclame";
        contactWhatsapp = "Contact cu Whatsapp";
        contactSkype = "Contact prin Skype";
        searchGoogle = "C\u0103utare cu Google";
        warnFriends = "Avertiza\u021bi prietenii";
        alternatives = "Alternative";
        details = "Detalii";
        sponsored = "Sponzorizat";
        install = "Instalare";
        endCall = "TERMINARE APEL";
        identifyContact = "Identificare contact";
        enterName = "Introducere nume";
        cancelButton = "Anulare";
        reminder = "Memento";
        // The ### token is not a Formatter specifier, so whatever replaces it depends on those
        // exact three characters staying in the text.
        callBack = "Suna\u021bi \u00eenapoi ###";
        avoidSpamCalls = "Evita\u021bi apelurile spam";
        // The pair of \n characters puts a blank line between the greeting and the advice. The ###
        // token must stay in place for the number to be inserted.
        spamCallerSmsText = "Bun\u0103 ziua, doresc s\u0103 v\u0103 anun\u021b c\u0103 primesc apeluri spam de la acest num\u0103r: ### \n\nDac\u0103 dori\u021bi s\u0103 bloca\u021bi spammerii obi\u0219ui\u021bi, desc\u0103rca\u021bi aplica\u021bia CIA \u0219i folosi\u021bi func\u021bia Blocare spammeri obi\u0219nui\u021bi.";
        // The trailing space is part of the stored value. Removing it changes the text wherever
        // this string is joined to something that follows it.
        shareContactText = "Bun\u0103 ziua, doresc s\u0103 partajez acest contact cu dvs. Face\u021bi clic pe ata\u0219ament pentru a salva contactul. Desc\u0103rca\u021bi CIA pentru a identifica numere necunoscute. ";
        contactSuggestion = "Sugestii de contact";
        // Has the same text as cancelButton, but the two are separate fields, so either one can be
        // reworded without changing the other.
        undo = "Anulare";
        numberBlocked = "Num\u0103rul este blocat";
        numberUnblocked = "Num\u0103rul este deblocat";
        reminderSet = "Mementoul este setat";
        pickTime = "Alege\u021bi o or\u0103";
        fiveMinutes = "5 minute";
        thirtyMinutes = "30 minute";
        oneHour = "1 or\u0103";
        customTime = "Timp personalizat";
        cannotTalkCallLater = "Nu pot vorbi acum, te sun mai t\u00e2rziu";
        cannotTalkText = "Nu pot vorbi acum, trimite-mi mesaj text";
        onMyWay = "Pe punctul de a ...";
        customMessage = "Mesaj personalizat";
        sms = "SMS";
        drag = "Gliseaz\u0103";
        dismiss = "Renun\u021b\u0103";
        readMore = "Cite\u0219te mai mult";
        confirmBlockContact = "E\u0219ti sigur c\u0103 vrei s\u0103 blochezi acest contact?";
        noResultsPoorNetwork = "Nu s-a ob\u0163inut niciun rezultat din cauza acoperirii precare a re\u0163elei.";
        privateNumber = "Num\u0103r privat...";
        searching = "Se caut\u0103...";
        callComplete = "Apel finalizat";
        noAnswer = "Niciun r\u0103spuns";
        other = "Altul";
        redial = "Reapelare";
        callNow = "Apela\u0163i acum!";
        save = "Salvare";
        // Uses the ##1 token rather than ###. Any code that fills these strings has to match each
        // token exactly as it is written in its own string.
        missedCall = "Apel ratat la: ##1";
        contactSaved = "Contact salvat";
        newContact = "Contact nou";
        send = "Trimitere";
        foundIn = "G\u0103sit \u00een";
        foundInContacts = "G\u0103sit \u00een contacte";
        writeReviewOptional = "Scrie\u0163i o recenzie (op\u0163ional)";
        writeReview = "Scrie\u0163i o recenzie";
        ratingSent = "Evaluare trimis\u0103";
        rateCompany = "Evalua\u0163i aceast\u0103 companie";
        settings = "set\u0103ri";
        callerIdSettings = "Set\u0103ri ID apelant";
        missedCallNotification = "Apel ratat";
        missedCallDescription = "ID apelant dup\u0103 un apel ratat cu op\u021biuni multiple de gestionare a  informa\u021biilor de contact.";
        completedCall = "Apel \u00eencheiat";
        completedCallDescription = "ID apelant dup\u0103 un apel finalizat cu op\u021biuni multiple de gestionare a  informa\u021biilor de contact.";
        // Has the same value as noAnswer. They are kept apart because each field is read on its
        // own.
        noAnswerLabel = "Niciun r\u0103spuns";
        noAnswerDescription = "ID apelant dup\u0103 un apel la care nu s-a r\u0103spuns cu op\u021biuni multiple de gestionare a  informa\u021biilor de contact.";
        realTimeCallerId = "ID apelant \u00een timp real";
        identifyCallersDescription = "Identifica\u021bi apelan\u021bii - chiar \u0219i cei care nu sunt \u00een lista dvs. de contacte.";
        extras = "Op\u021biuni suplimentare";
        showCallerIdPhonebook = "Afi\u0219are ID apelant pentru contactele din agend\u0103";
        realTimePlacement = "Plasarea ID-ului apelant \u00een timp real";
        placement = "Pozi\u0163ie";
        placementTop = "Sus";
        placementCenter = "Centru";
        placementBottom = "Jos";
        about = "Despre";
        readTerms = "Citi\u021bi termenii de utilizare \u0219i confiden\u021bialitate";
        version = "Versiune";
        currentScreen = "Ecran curent";
        changesDelay = "Modific\u0103rile se vor produce \u00een c\u00e2teva minute";
        pleaseNote = "V\u0103 rug\u0103m s\u0103 re\u021bine\u021bi";
        realTimeActiveNote = "ID-ul apelant \u00een timp real poate fi activ doar atunci c\u00e2nd cel pu\u021bin o alt\u0103 caracteristic\u0103 ID apelant este activat\u0103.";
        unknownCaller = "Apelant necunoscut";
        notInContactsDescription = "ID apelant dup\u0103 un apel de la un num\u0103r care nu este \u00een lista de contacte cu op\u021biuni multiple de gestionare a  informa\u021biilor de contact.";
        freeCallerId = "ID apelant gratuit";
        // The \n\n pairs split the announcement into three paragraphs. The text starts in
        // lowercase with no subject.
        freeCallerIdAnnouncement = "are acum ID apelant gratuit. Va identifica apelan\u021bii pentru dvs. - chiar \u0219i pe cei care nu se afl\u0103 \u00een lista dvs. de contacte. ID-ul apelant va ap\u0103rea sub form\u0103 de pop-up dup\u0103 apeluri \u0219i \u00eel pute\u021bi regla complet conform preferin\u021belor.\n\nActiva\u021bi/dezactiva\u021bi ID-ul apelant din set\u0103ri \u00een orice moment.\n\nCiti\u021bi termenii de utilizare \u0219i confiden\u021bialitate";
        welcomeTo = "Bun venit la %s";
        // The %s at the very start is the only format marker. The \n\n pairs break the text into
        // paragraphs, so it stays one string even though it spans several blocks.
        callerIdIntroduction = "%s identific\u0103 apelan\u021bii pentru dvs. - chiar \u0219i pe cei care nu se afl\u0103 \u00een lista dvs. de contacte. Apelantul apare sub form\u0103 de fereastr\u0103 pop-up \u00een timpul \u0219i dup\u0103 apeluri.\n\nPute\u021bi modifica dup\u0103 cum dori\u021bi ecranele cu identitatea apelantului din set\u0103ri.\n\nPrin utilizarea acestui serviciu, sunte\u021bi de acord cu acordul de licen\u021b\u0103 pentru utilizatori finali (EULA) \u0219i cu politica de confiden\u021bialitate.\n\nSpor \u00een toate!";
        // Repeats the value of settings. As separate fields, the two can drift apart without
        // either affecting the other.
        settingsLabel = "set\u0103ri";
        // Shares its first paragraph with freeCallerIdAnnouncement but ends with different
        // paragraphs, so a wording change to the common part has to be made in both fields.
        freeCallerIdAnnouncementLegal = "are acum ID apelant gratuit. Va identifica apelan\u021bii pentru dvs. - chiar \u0219i pe cei care nu se afl\u0103 \u00een lista dvs. de contacte. ID-ul apelant va ap\u0103rea sub form\u0103 de pop-up dup\u0103 apeluri \u0219i \u00eel pute\u021bi regla complet conform preferin\u021belor.\n\nUtiliz\u00e2nd serviciul, sunte\u021bi de acord cu EULA \u0219i Politica de confiden\u021bialitate (include informa\u021bii despre modulele cookie).\n\nDac\u0103 nu sunte\u021bi de acord, dezactiva\u021bi ID apelant din set\u0103ri.";
        goToApp = "Salt la aplica\u021bie";
        block = "Blocare";
        map = "HART\u0102";
        like = "APRECIERE";
        unknownContactLabel = "Contact necunoscut";
        editPhoneNumberInfo = "Edita\u021bi informa\u021biile pentru num\u0103rul de telefon:";
        helpIdentifyNumber = "Ajuta\u0163i-i pe ceilal\u0163i s\u0103 identifice acest num\u0103r";
        helpYesLove = "Sigur - \u00cemi place s\u0103 fiu de ajutor!";
        thanksForHelping = "V\u0103 mul\u0163umim pentru ajutor!";
        businessNumber = "Num\u0103r firm\u0103:";
        category = "Categorie";
        businessName = "Denumire firm\u0103";
        // Stored in upper case, while save holds a mixed-case word with the same meaning. Each
        // field keeps its own casing.
        submit = "SALVARE";
        firstName = "Prenume";
        lastName = "Nume";
        streetAddress = "Adres\u0103";
        zipCode = "Cod po\u015ftal";
        city = "Ora\u015f";
        fillOutFields = "V\u0103 rug\u0103m s\u0103 completa\u0163i toate c\u00e2mpurile";
        dontShowAgain = "Nu mai afi\u0219a acest ecran pentru acest num\u0103r";
        okay = "Ok";
        permissionsNeededMessage = "Pentru a putea utiliza toate caracteristicile aplica\u021biei sunt necesare urm\u0103toarele permisiuni:";
        permissionsExplained = "Permisiuni explicate";
        overlayPermissionTitle = "Permisiune suprapunere";
        overlayPermissionMessage = "Pentru a putea folosi func\u021bia Free Caller ID, avem nevoie de permisiunea de suprapunere. Dup\u0103 activarea permisiunii, apas\u0103 pentru a merge \u00eenapoi.";
        changesSaved = "Schimb\u0103ri salvate";
        useLocationForSearch = "Folose\u0219te loca\u021bia ta pentru a \u00eembun\u0103t\u0103\u021bi rezultatele c\u0103ut\u0103rilor";
        permissionsRequiredMessage = "Pentru a activa func\u021biile ID Apelant, toate permisiunile trebuie acordate. Vrei s\u0103 schimbi set\u0103rile permisiunilor?";
        enableMoreScreens = "Te rug\u0103m s\u0103 activezi cel pu\u021bin \u00eenc\u0103 un ecran de ID Apelant pentru a folosi aceast\u0103 op\u021biune";
        // This is the last assignment. After it, the constructor returns with every field listed
        // above set.
        neverAskAgain = "Nu mai \u00eentreba";

    }
}
