/*
 * Fills the inherited text fields of LocalizedStrings2.BaseStrings with Swedish wording, all in
 * one constructor, so an instance carries its whole set of texts as soon as it is built. Each
 * field is a plain assignment with no lookup or fallback. A field not assigned here keeps whatever
 * the base constructor left in it. Markers such as %s, ### and ##1 sit inside the texts and must
 * survive any rewording unchanged.
 */
package app.image;

/**
 * Swedish translations of the caller ID user interface texts.
 */
public final class SwedishStrings extends LocalizedStrings2.BaseStrings
{
    /**
     * Because the class is final, protected access here amounts to package access, so only code in
     * app.image can build an instance. The super() call runs before any assignment below, so these
     * values replace anything the base constructor wrote into the same fields.
     */
    protected SwedishStrings() {
        super();
        this.newFeatureTitle = "Ny uppringar-ID-funktion";
        this.tryCallerId = "Prova uppringar-ID";
        this.declineThanks = "Nej tack";
        // The text has exactly one %s slot, in Java format syntax, as do willIdentifyCallsMessage,
        // welcomeTo and callerIdIntroduction. A rewording must keep exactly one %s in each.
        this.newFeatureAllowsMessage = "Ny funktion ger det möjligt för %s att identifiera samtal åt dig";
        this.willIdentifyCallsMessage = "%s kommer att identifiera samtal åt dig";
        this.allow = "Tillåt";
        this.deny = "Neka";
        this.spamCaller = "Oönskat samtal";
        this.searchResult = "Sökresultat";
        this.unknownContact = "Okänd kontakt";
        this.writeEmail = "Skriv ett e-postmeddelande";
        this.setReminder = "Ange en påminnelse";
        this.removeAds = "Slipp reklam";
        this.contactWhatsapp = "Kontakt med Whatsapp";
        this.contactSkype = "Kontakt med Skype";
        this.searchGoogle = "Sök på Google";
        this.warnFriends = "Varna dina vänner";
        this.alternatives = "Alternativ";
        this.details = "Detaljer";
        this.sponsored = "Sponsrad";
        this.install = "Installera";
        // The upper case is part of the text itself, as in map, like and submit.
        this.endCall = "AVSLUTA SAMTAL";
        this.identifyContact = "Identifiera kontakt";
        this.enterName = "Ange namn";
        this.cancelButton = "Avbryt";
        this.reminder = "Påminnelse";
        // ### is not a Java format specifier, so it is a literal marker distinct from %s. It must
        // stay exactly as written, and it may move within the sentence only as Swedish word order
        // needs.
        this.callBack = "Ring tillbaka ###";
        this.avoidSpamCalls = "Undvik oönskade samtal";
        // The inner quotes are escaped, and \n\n puts a blank line between the two paragraphs. ###
        // follows the same rule as in callBack.
        this.spamCallerSmsText = "Hej, jag ville bara meddela dig att jag får oönskade samtal från detta nummer: ###\n\nOm du vill blockera vanliga oönskade nummer kan du ladda ner CIA-appen och använda funktionen \"Blocker vanliga oönskade nummer\".";
        // The text ends in a colon and a space, leaving the sentence open at its end. Keep both
        // characters when rewording, because they separate the text from whatever is placed after
        // it on the same line.
        this.shareContactText = "Hej, jag vill dela denna kontakt med dig. Klicka på bilagan för att spara kontakten.\n\nLadda ner CIA för att identifiera okända nummer: ";
        this.contactSuggestion = "Kontaktförslag";
        this.undo = "Ångra";
        this.numberBlocked = "Numret är blockerat";
        this.numberUnblocked = "Blockeringen för numret har hävts";
        this.reminderSet = "Påminnelse är aktiv";
        this.pickTime = "Välj en tid";
        // Only label text lives here. Nothing in this class sets a duration, so changing the
        // digits in fiveMinutes, thirtyMinutes or oneHour changes what the user reads but no
        // timing.
        this.fiveMinutes = "5 minuter";
        this.thirtyMinutes = "30 minuter";
        this.oneHour = "1 timme";
        this.customTime = "Egen tid";
        this.cannotTalkCallLater = "Kan inte prata just nu. Jag ringer dig senare";
        this.cannotTalkText = "Kan inte prata just nu. SMS:a mig";
        this.onMyWay = "På väg...";
        this.customMessage = "Eget meddelande";
        this.sms = "SMS";
        this.drag = "Dra";
        this.dismiss = "Avfärda";
        this.readMore = "Läs mer";
        this.confirmBlockContact = "Är det säkert att du vill blockera denna kontakt?";
        this.noResultsPoorNetwork = "Inga resultat kunde visas på grund av dålig täckning.";
        this.privateNumber = "Privatnummer...";
        this.searching = "Söker...";
        this.callComplete = "Samtal avslutat";
        this.noAnswer = "Inget svar";
        this.other = "Annat";
        this.redial = "Ring upp igen";
        this.callNow = "Ring nu!";
        this.save = "Spara";
        // ##1 is a literal token, unlike both the ### marker used in callBack and the %s slots.
        // Keep it written as shown, after the time-of-day abbreviation kl.
        this.missedCall = "Missat samtal kl. ##1";
        this.contactSaved = "Kontakten har sparats";
        this.newContact = "Ny kontakt";
        this.send = "Skicka";
        this.foundIn = "Hittad i";
        this.foundInContacts = "Hittad i kontakter";
        this.writeReviewOptional = "Skriv en recension (valfritt)";
        this.writeReview = "Skriv en recension";
        this.ratingSent = "Betyget har skickats in";
        this.rateCompany = "Betygsätt detta företag";
        // Starts in lower case, unlike most labels here such as callerIdSettings. Keep that case
        // when changing it, since the text is set as written with no case conversion in this
        // class.
        this.settings = "inställningar";
        this.callerIdSettings = "Inställningar för uppringar-ID";
        this.missedCallNotification = "Missat samtal";
        this.missedCallDescription = "Visa uppringar-ID efter ett missat samtal med flera val vad gäller hantering av kontaktinformation.";
        this.completedCall = "Slutfört samtal";
        this.completedCallDescription = "Visa uppringar-ID med flera val gällande hantering av kontaktinformation efter att ett samtal har avslutats.";
        // Holds the same text as noAnswer but is a separate field, so the two can change without
        // affecting each other. The same holds for unknownContactLabel and unknownContact, and for
        // settings and settingsLabel.
        this.noAnswerLabel = "Inget svar";
        this.noAnswerDescription = "Visa uppringar-ID med flera val gällande hantering av kontaktinformation efter ett obesvarat samtal.";
        this.realTimeCallerId = "Uppringar-ID i realtid";
        this.identifyCallersDescription = "Identifiera uppringare - även de som inte finns i din kontaktlista.";
        this.extras = "Extrafunktioner";
        this.showCallerIdPhonebook = "Visa uppringar-ID för kontakter i kontaktlistan";
        this.realTimePlacement = "Placering av realtids-uppringar-ID";
        this.placement = "Placering";
        this.placementTop = "Överst";
        this.placementCenter = "Mitten";
        this.placementBottom = "Underst";
        this.about = "Om";
        // The last paragraph of freeCallerIdAnnouncement repeats this sentence word for word in
        // its own copy. Rewording this field does not update that text; the two must be edited
        // separately to stay alike.
        this.readTerms = "Läs användarvillkoren och sekretessbestämmelserna";
        this.version = "Version";
        this.currentScreen = "Nuvarande fönster";
        this.changesDelay = "Ändringarna börjar gälla om några minuter";
        this.pleaseNote = "Vänligen observera";
        this.realTimeActiveNote = "Realtids-uppringar-ID kan endast användas när minst en annan uppringar-ID-funktion är aktiverad.";
        this.unknownCaller = "Okänd uppringare";
        this.notInContactsDescription = "Visa uppringar-ID vid samtal från ett nummer som inte finns i din kontaktlista med flera val gällande hantering av kontaktinformation.";
        this.freeCallerId = "Gratis uppringar-ID";
        // Begins with a lowercase verb and has no placeholder, so the sentence has no subject of
        // its own; keep that shape when rewording. The same holds for
        // freeCallerIdAnnouncementLegal.
        this.freeCallerIdAnnouncement = "erbjuder nu uppringar-ID-tjänsten gratis. Det gör att du kan se uppringar-ID även för de som inte finns i din kontaktlista. ID:t visas i ett pop-up-fönster efter samtal och du kan anpassa det helt enligt önskemål.\n\nDet går även att aktivera/inaktivera samtals-ID i inställningar när som helst.\n\nLäs användarvillkoren och sekretessbestämmelserna";
        this.welcomeTo = "Välkommen till %s";
        this.callerIdIntroduction = "%s identifierar de som ringer dig, även om de inte finns i din kontaktlista. Uppringar-ID visas som extrafönster under och efter samtal.\n\nDu kan justera fönstren med uppringar-ID i inställningarna.\n\nGenom att använda denna tjänst godkänner du slutanvändaravtalet och integritetspolicyn.\n\nHa det så kul!";
        this.settingsLabel = "inställningar";
        // The first paragraph matches freeCallerIdAnnouncement word for word. In place of the
        // settings hint, this text ends with a consent paragraph and an opt-out paragraph. The two
        // fields are independent strings, so any change to the shared paragraph has to be made in
        // both.
        this.freeCallerIdAnnouncementLegal = "erbjuder nu uppringar-ID-tjänsten gratis. Det gör att du kan se uppringar-ID även för de som inte finns i din kontaktlista. ID:t visas i ett pop-up-fönster efter samtal och du kan anpassa det helt enligt önskemål.\n\nGenom att använda denna tjänst godkänner du licensavtalet och sekretesspolicyn (innehåller information om cookies).\n\nVänligen inaktivera uppringar-ID i inställningarna om du inte godkänner dessa.";
        this.goToApp = "Gå till appen";
        this.block = "Blockera";
        this.map = "KARTA";
        this.like = "GILLA";
        this.unknownContactLabel = "Okänd kontakt";
        this.editPhoneNumberInfo = "Ändra uppgifter för telefonnummer:";
        this.helpIdentifyNumber = "Hjälp andra identifiera detta nummer";
        this.helpYesLove = "Javisst - jag hjälper gärna till!";
        this.thanksForHelping = "Tack för att du hjälper till!";
        this.businessNumber = "Företagsnummer";
        this.category = "Kategori";
        this.businessName = "Företagsnamn";
        // Holds the same word as save, but in upper case. The two stay separate fields, so a
        // change to one leaves the other as it is.
        this.submit = "SPARA";
        this.firstName = "Förnamn";
        this.lastName = "Efternamn";
        this.streetAddress = "Adress";
        this.zipCode = "Postnummer";
        this.city = "Stad";
        this.fillOutFields = "Vänligen fyll i samtliga fält";
        this.dontShowAgain = "Visa inte denna ruta för detta nummer igen";
        this.okay = "OK";
        // Ends with a colon and no trailing space, unlike shareContactText, so any text shown
        // after it starts right at the colon.
        this.permissionsNeededMessage = "För att kunna använda alla appfunktioner behövs följande tillstånd:";
        this.permissionsExplained = "Förklaring av tillstånd";
        this.overlayPermissionTitle = "Överläggsbehörighet";
        this.overlayPermissionMessage = "För att kostnadsfritt kunna använda uppringar-ID-funktionen behöver vi överläggsbehörighet. Efter att ha gett detta behöver du bara klicka på bakåtknappen.";
        this.changesSaved = "Ändringar sparade";
        this.useLocationForSearch = "Använd din plats för att förbättra sökresultat";
        this.permissionsRequiredMessage = "För att aktivera uppringar-ID-funktioner måste alla tillstånd beviljas. Vill du ändra tillståndsinställningar?";
        this.enableMoreScreens = "Aktivera minst en ytterligare uppringar-ID-skärm för att använda denna funktion";
        this.neverAskAgain = "Fråga aldrig igen";
    }
}
