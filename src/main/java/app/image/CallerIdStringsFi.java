/*
 * Assigns Finnish text to the same inherited LocalizedStrings2.BaseStrings fields as the Spanish
 * table, one literal per field inside the constructor, with no other logic. The %s, ### and ##1
 * markers appear in the same fields as in the Spanish table, so text handling that substitutes
 * values into one language's fields works unchanged for the other. Only the wording, word order
 * and grammatical case differ.
 */
package app.image;

/**
 * Because the class is final, the protected constructor can only be reached from package
 * app.image. Outside the package, access to a protected constructor works only through super()
 * from a subclass, and a final class has none.
 */
public final class CallerIdStringsFi extends LocalizedStrings2.BaseStrings {
    /**
     * As with any Java constructor, BaseStrings initialization completes before these assignments
     * run. Every field set here overrides the base value, and any field left out keeps the base
     * value.
     */
    protected CallerIdStringsFi() {
        newFeatureTitle = "Uusi soittajantunnistusominaisuus";
        tryCallerId = "Kokeile soittajantunnistusta";
        declineThanks = "Ei kiitos";
        // %s sits mid-sentence here, unlike the Spanish wording. Formatter fills conversions by
        // argument position, so this is safe as long as the string keeps exactly one %s.
        newFeatureAllowsMessage = "Uuden ominaisuuden ansiosta %s voi tunnistaa puhelut puolestasi";
        willIdentifyCallsMessage = "%s tunnistaa soittajat puolestasi";
        allow = "Salli";
        deny = "Älä salli";
        spamCaller = "Roskasoittaja";
        searchResult = "Hakutulos";
        unknownContact = "Tuntematon kontakti";
        writeEmail = "Kirjoita sähköposti";
        setReminder = "Aseta muistutus";
        removeAds = "Poista mainokset";
        contactWhatsapp = "Ota yhteys Whatsappilla";
        contactSkype = "Ota yhteys Skypellä";
        searchGoogle = "Etsi Googlella";
        warnFriends = "Varoita ystäviä";
        alternatives = "Vaihtoehdot";
        details = "Tiedot";
        sponsored = "Sponsoroitu";
        install = "Asenna";
        endCall = "LOPETA PUHELU";
        identifyContact = "Tunnista kontakti";
        enterName = "Anna nimi";
        cancelButton = "Peruuta";
        reminder = "Muistutus";
        // ### is kept verbatim from the other languages; it is a token, not Finnish text, and must
        // not be translated or respaced.
        callBack = "Soita takaisin ###";
        avoidSpamCalls = "Vältä roskasoittajat";
        // A space separates ### from the following \n\n, unlike the Spanish text, so whatever
        // replaces the marker is followed by a space before the paragraph break.
        spamCallerSmsText = "Hei, haluan ilmoittaa, että saan ei-toivottuja soittoja numerosta ### \n\nJos haluat estää yleiset ei-toivotut soittajat, lataa CIA-sovellus ja käytä sen Estä yleiset roskasoittajat -toimintoa.";
        shareContactText = "Hei, haluan jakaa tämän kontaktin kanssasi. Tallenna kontakti liitetiedostoa napsauttamalla.\n\nLataa CIA ja tunnistat tuntemattomat numerot: ";
        contactSuggestion = "Kontaktiehdotus";
        undo = "Kumoa";
        numberBlocked = "Numero on estetty";
        numberUnblocked = "Numeron esto on poistettu";
        reminderSet = "Muistutus asetettu";
        pickTime = "Valitse aika";
        fiveMinutes = "5 minuuttia";
        thirtyMinutes = "30 minuuttia";
        oneHour = "1 tunti";
        customTime = "Oma aika";
        cannotTalkCallLater = "En voi puhua nyt, soitan sinulle myöhemmin";
        cannotTalkText = "En voi puhua nyt, tekstaa minulle";
        onMyWay = "Matkalla...";
        customMessage = "Oma viesti";
        sms = "SMS";
        drag = "Vedä";
        dismiss = "Hylkää";
        readMore = "Lue lisää";
        confirmBlockContact = "Haluatko varmasti estää tämän kontaktin?";
        noResultsPoorNetwork = "Ei tuloksia verkon heikon kattavuuden vuoksi.";
        privateNumber = "Yksityinen numero...";
        searching = "Hakee...";
        callComplete = "Puhelu on valmis";
        noAnswer = "Ei vastausta";
        other = "Muu";
        redial = "Soita uudelleen";
        callNow = "Soita heti!";
        save = "Tallenna";
        missedCall = "Vastaamaton puhelu: ##1";
        contactSaved = "Kontakti tallennettu";
        newContact = "Uusi kontakti";
        send = "Lähetä";
        foundIn = "Löydetty";
        foundInContacts = "Löydetty kontakteista";
        writeReviewOptional = "Kirjoita arvostelu (valinnainen)";
        writeReview = "Kirjoita arvostelu";
        ratingSent = "Arvostelu lähetetty";
        rateCompany = "Arvioi tämä yritys";
        // settings is the nominative "asetukset", while settingsLabel further down is the inessive
        // "asetuksissa" ("in settings"). Finnish case endings are the reason the two fields cannot
        // simply share one value, even though they are identical in Spanish.
        settings = "asetukset";
        callerIdSettings = "Soittajatunnisteen asetukset";
        missedCallNotification = "Vastaamaton puhelu";
        missedCallDescription = "Soittajatunniste saapuneen puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        completedCall = "Suoritettu puhelu";
        completedCallDescription = "Soittajatunniste suoritetun puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        noAnswerLabel = "Ei vastausta";
        noAnswerDescription = "Soittajatunniste vastaamattoman puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        realTimeCallerId = "Reaaliaikainen soittajatunniste";
        identifyCallersDescription = "Tunnista soittajat – myös ne, jotka eivät ole kontaktiluettelossasi.";
        extras = "Lisäasetukset";
        showCallerIdPhonebook = "Näytä soittajatunniste osoitekirjan kontakteille";
        realTimePlacement = "Reaaliaikaisen soittajatunnisteen sijoitus";
        placement = "Sijoittaminen";
        placementTop = "Ylhäällä";
        placementCenter = "Keskellä";
        placementBottom = "Alhaalla";
        about = "Tietoja";
        readTerms = "Lue käyttöehdot ja tietosuoja";
        version = "Versio";
        currentScreen = "Nykyinen näyttö";
        changesDelay = "Muutokset astuvat voimaan muutaman minuutin kuluttua";
        pleaseNote = "Huomaa";
        realTimeActiveNote = "Reaaliaikainen soittajatunniste voidaan aktivoida vain, kun jokin toinen soittajatunnisteen ominaisuus on aktivoitu.";
        unknownCaller = "Tuntematon soittaja";
        notInContactsDescription = "Soittajatunniste muusta kuin kontaktiluettelossasi olevasta numerosta saapuneen puhelun jälkeen sekä useita mahdollisuuksia käsitellä yhteystietoja.";
        freeCallerId = "Ilmainen soittajatunniste";
        // The text begins with the lowercase verb "sisältää" ("contains") and no subject, so, like
        // the Spanish text, it only reads as a sentence after a preceding word supplied elsewhere.
        freeCallerIdAnnouncement = "sisältää nyt ilmaisen soittajatunnisteen. Se tunnistaa soittajat puolestasi – jopa nekin, jotka eivät ole kontaktiluettelossasi. Soittajatunniste ilmestyy ponnahdusikkunana soittojen jälkeen ja voit muokata sen täysin mieltymystesi mukaiseksi.\n\nSoittajatunnisteen asetukset voidaan ottaa käyttöön tai poistaa käytöstä milloin tahansa.\n\nLue käyttöehdot ja tietosuoja";
        // %s comes first here but last in the Spanish welcomeTo. This confirms that translations
        // may move the marker, provided exactly one remains.
        welcomeTo = "%s toivottaa sinut tervetulleeksi";
        callerIdIntroduction = "%s tunnistaa soittajat puolestasi – myös ne, jotka eivät ole kontaktiluettelossasi. Soittajatunniste näkyy ponnahdusikkunana puheluiden aikana ja niiden jälkeen.\n\nVoit muuttaa soittajatunnisteen näyttöjä mieltymystesi mukaisiksi asetuksissa.\n\nKäyttämällä tätä palvelua hyväksyt loppukäyttäjän käyttöoikeussopimuksen ja tietosuojan.\n\nNauti!";
        // The closing opt-out ends with "asetuksissa", which is the settingsLabel form, the case a
        // word takes when it appears inside a sentence.
        freeCallerIdAnnouncementLegal = "sisältää nyt ilmaisen soittajatunnisteen. Se tunnistaa soittajat puolestasi – jopa nekin, jotka eivät ole kontaktiluettelossasi. Soittajatunniste ilmestyy ponnahdusikkunana soittojen jälkeen ja voit muokata sen täysin mieltymystesi mukaiseksi.\n\nTätä palvelua käyttämällä hyväksyt loppukäyttäjän lisenssisopimuksen ja tietosuojan (mukaan lukien tiedot evästeistä).\n\nJos et hyväksy näitä, poista soittajatunniste käytöstä asetuksissa.";
        settingsLabel = "asetuksissa";
        goToApp = "Siirry sovellukseen";
        block = "Estä";
        map = "KARTTA";
        like = "TYKKÄÄ";
        unknownContactLabel = "Tuntematon kontakti";
        editPhoneNumberInfo = "Muokkaa puhelinnumeron tietoja:";
        helpIdentifyNumber = "Auta muita tunnistamaan tämä numero";
        helpYesLove = "Tottakai – haluan auttaa!";
        thanksForHelping = "Kiitos avustasi!";
        businessNumber = "Työnumero";
        category = "Luokka";
        businessName = "Yrityksen nimi";
        // submit is the uppercase form of save ("Tallenna"), matching the all-caps style of
        // endCall, map and like.
        submit = "TALLENNA";
        firstName = "Etunimi";
        lastName = "Sukunimi";
        streetAddress = "Osoite";
        zipCode = "Postinumero";
        city = "Postitoimipaikka";
        fillOutFields = "Täytä kaikki kentät";
        dontShowAgain = "Älä enää näytä tätä ruutua tälle numerolle";
        okay = "OK";
        permissionsNeededMessage = "Seuraavat oikeudet tarvitaan, jotta kaikkia sovelluksen ominaisuuksia voidaan käyttää:";
        permissionsExplained = "Oikeuksien selitykset";
        overlayPermissionTitle = "Peitteen käyttöoikeus";
        // Unlike the Spanish text, this message has no final full stop. Any code that appends text
        // after it gets no separator from the literal.
        overlayPermissionMessage = "Meidän on pyydettävä peitteen käyttöoikeutta, jotta voit käyttää ilmaista soittajantunnistusta. Kun olet ottanut käyttöoikeuden käyttöön, paina Takaisin-painiketta";
        changesSaved = "Muutokset tallennettu";
        useLocationForSearch = "Käytä sijaintiasi hakutulosten parantamiseksi";
        permissionsRequiredMessage = "Jotta soittajan tunnistus voidaan ottaa käyttöön, kaikki käyttöoikeudet on sallittava. Haluatko muuttaa käyttöoikeusasetuksia?";
        enableMoreScreens = "Ota käyttöön vähintään yksi soittajan tunnistuksen näyttö voidaksesi käyttää tätä ominaisuutta";
        neverAskAgain = "Älä kysy enää";
    }
}
