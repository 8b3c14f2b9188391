package app.image;

/**
 * Swedish translations of the caller ID user interface texts.
 */
public final class SwedishStrings extends Translations.BaseStrings
{
    /**
     * The constructor is protected and the class is final, so only code in the app.image package
     * can create an instance. super() runs first so the base class sets its values before any are
     * replaced here; a field this constructor never assigns keeps the base class value.
     */
    protected SwedishStrings() {
        super();
        this.newCallerIdFeatureTitle = "Ny uppringar-ID-funktion";
        this.tryCallerId = "Prova uppringar-ID";
        this.noThanks = "Nej tack";
        // %s is a Java format placeholder. Each text that has one keeps exactly one, so a single
        // argument still fills it; a second %s with only one argument would throw when formatted.
        this.newFeatureIdentifiesCalls = "Ny funktion ger det möjligt för %s att identifiera samtal åt dig";
        this.willIdentifyCalls = "%s kommer att identifiera samtal åt dig";
        this.allow = "Tillåt";
        this.deny = "Neka";
        this.spamCall = "Oönskat samtal";
        this.searchResult = "Sökresultat";
        this.unknownContact = "Okänd kontakt";
        this.writeEmail = "Skriv ett e-postmeddelande";
        this.setReminder = "Ange en påminnelse";
        this.removeAds = "Slipp reklam";
        this.contactViaWhatsapp = "Kontakt med Whatsapp";
        this.contactViaSkype = "Kontakt med Skype";
        this.searchOnGoogle = "Sök på Google";
        this.warnYourFriends = "Varna dina vänner";
        this.options = "Alternativ";
        this.details = "Detaljer";
        this.sponsored = "Sponsrad";
        this.install = "Installera";
        // The upper case is part of the text itself, as in map, like and saveUppercase.
        this.endCall = "AVSLUTA SAMTAL";
        this.identifyContact = "Identifiera kontakt";
        this.enterName = "Ange namn";
        this.cancel = "Avbryt";
        this.reminder = "Påminnelse";
        // ### is not a format specifier, so it stays in the text as written; keep it unchanged
        // when rewording.
        this.callBackNumber = "Ring tillbaka ###";
        this.avoidSpamCalls = "Undvik oönskade samtal";
        // The inner quotes are escaped, and \n\n puts a blank line between the two paragraphs. ###
        // follows the same rule as in callBackNumber.
        this.warnFriendsMessage = "Hej, jag ville bara meddela dig att jag får oönskade samtal från detta nummer: ###\n\nOm du vill blockera vanliga oönskade nummer kan du ladda ner CIA-appen och använda funktionen \"Blocker vanliga oönskade nummer\".";
        // Ends with a colon and a space, so text appended to it follows on the same line after one
        // space.
        this.shareContactMessage = "Hej, jag vill dela denna kontakt med dig. Klicka på bilagan för att spara kontakten.\n\nLadda ner CIA för att identifiera okända nummer: ";
        this.contactSuggestion = "Kontaktförslag";
        this.undo = "Ångra";
        this.numberBlocked = "Numret är blockerat";
        this.numberUnblocked = "Blockeringen för numret har hävts";
        this.reminderActive = "Påminnelse är aktiv";
        this.chooseTime = "Välj en tid";
        this.fiveMinutes = "5 minuter";
        this.thirtyMinutes = "30 minuter";
        this.oneHour = "1 timme";
        this.customTime = "Egen tid";
        this.quickReplyCallLater = "Kan inte prata just nu. Jag ringer dig senare";
        this.quickReplyTextMe = "Kan inte prata just nu. SMS:a mig";
        this.quickReplyOnMyWay = "På väg...";
        this.customMessage = "Eget meddelande";
        this.sms = "SMS";
        this.drag = "Dra";
        this.dismiss = "Avfärda";
        this.readMore = "Läs mer";
        this.confirmBlockContact = "Är det säkert att du vill blockera denna kontakt?";
        this.noResultsPoorCoverage = "Inga resultat kunde visas på grund av dålig täckning.";
        this.privateNumber = "Privatnummer...";
        this.searching = "Söker...";
        this.callEnded = "Samtal avslutat";
        this.noAnswer = "Inget svar";
        this.other = "Annat";
        this.redial = "Ring upp igen";
        this.callNow = "Ring nu!";
        this.save = "Spara";
        // ##1 is a literal marker like ###, not a format specifier.
        this.missedCallAt = "Missat samtal kl. ##1";
        this.contactSaved = "Kontakten har sparats";
        this.newContact = "Ny kontakt";
        this.send = "Skicka";
        this.foundIn = "Hittad i";
        this.foundInContacts = "Hittad i kontakter";
        this.writeReviewOptional = "Skriv en recension (valfritt)";
        this.writeReview = "Skriv en recension";
        this.ratingSubmitted = "Betyget har skickats in";
        this.rateThisBusiness = "Betygsätt detta företag";
        this.settings = "inställningar";
        this.callerIdSettings = "Inställningar för uppringar-ID";
        this.missedCall = "Missat samtal";
        this.missedCallDescription = "Visa uppringar-ID efter ett missat samtal med flera val vad gäller hantering av kontaktinformation.";
        this.completedCall = "Slutfört samtal";
        this.completedCallDescription = "Visa uppringar-ID med flera val gällande hantering av kontaktinformation efter att ett samtal har avslutats.";
        // Holds the same text as noAnswer but is a separate field, so the two can change without
        // affecting each other. The same holds for unknownContactTitle and unknownContact, and for
        // settings and settingsLink.
        this.noAnswerSetting = "Inget svar";
        this.noAnswerDescription = "Visa uppringar-ID med flera val gällande hantering av kontaktinformation efter ett obesvarat samtal.";
        this.realTimeCallerId = "Uppringar-ID i realtid";
        this.realTimeCallerIdDescription = "Identifiera uppringare - även de som inte finns i din kontaktlista.";
        this.extraFeatures = "Extrafunktioner";
        this.showCallerIdForContacts = "Visa uppringar-ID för kontakter i kontaktlistan";
        this.realTimeCallerIdPlacement = "Placering av realtids-uppringar-ID";
        this.placement = "Placering";
        this.placementTop = "Överst";
        this.placementMiddle = "Mitten";
        this.placementBottom = "Underst";
        this.about = "Om";
        this.readTermsAndPrivacy = "Läs användarvillkoren och sekretessbestämmelserna";
        this.version = "Version";
        this.currentWindow = "Nuvarande fönster";
        this.changesTakeEffectSoon = "Ändringarna börjar gälla om några minuter";
        this.pleaseNote = "Vänligen observera";
        this.realTimeRequiresOtherFeature = "Realtids-uppringar-ID kan endast användas när minst en annan uppringar-ID-funktion är aktiverad.";
        this.unknownCaller = "Okänd uppringare";
        this.unknownCallerDescription = "Visa uppringar-ID vid samtal från ett nummer som inte finns i din kontaktlista med flera val gällande hantering av kontaktinformation.";
        this.freeCallerId = "Gratis uppringar-ID";
        // Begins with a lowercase verb and has no placeholder, so the sentence has no subject of
        // its own; keep that shape when rewording. The same holds for
        // freeCallerIdLicenseDescription.
        this.freeCallerIdDescription = "erbjuder nu uppringar-ID-tjänsten gratis. Det gör att du kan se uppringar-ID även för de som inte finns i din kontaktlista. ID:t visas i ett pop-up-fönster efter samtal och du kan anpassa det helt enligt önskemål.\n\nDet går även att aktivera/inaktivera samtals-ID i inställningar när som helst.\n\nLäs användarvillkoren och sekretessbestämmelserna";
        this.welcomeTo = "Välkommen till %s";
        this.welcomeDescription = "%s identifierar de som ringer dig, även om de inte finns i din kontaktlista. Uppringar-ID visas som extrafönster under och efter samtal.\n\nDu kan justera fönstren med uppringar-ID i inställningarna.\n\nGenom att använda denna tjänst godkänner du slutanvändaravtalet och integritetspolicyn.\n\nHa det så kul!";
        this.settingsLink = "inställningar";
        this.freeCallerIdLicenseDescription = "erbjuder nu uppringar-ID-tjänsten gratis. Det gör att du kan se uppringar-ID även för de som inte finns i din kontaktlista. ID:t visas i ett pop-up-fönster efter samtal och du kan anpassa det helt enligt önskemål.\n\nGenom att använda denna tjänst godkänner du licensavtalet och sekretesspolicyn (innehåller information om cookies).\n\nVänligen inaktivera uppringar-ID i inställningarna om du inte godkänner dessa.";
        this.goToApp = "Gå till appen";
        this.block = "Blockera";
        this.map = "KARTA";
        this.like = "GILLA";
        this.unknownContactTitle = "Okänd kontakt";
        this.editNumberDetails = "Ändra uppgifter för telefonnummer:";
        this.helpOthersIdentify = "Hjälp andra identifiera detta nummer";
        this.gladToHelp = "Javisst - jag hjälper gärna till!";
        this.thanksForHelping = "Tack för att du hjälper till!";
        this.businessNumber = "Företagsnummer";
        this.category = "Kategori";
        this.businessName = "Företagsnamn";
        this.saveUppercase = "SPARA";
        this.firstName = "Förnamn";
        this.lastName = "Efternamn";
        this.address = "Adress";
        this.postalCode = "Postnummer";
        this.city = "Stad";
        this.fillAllFields = "Vänligen fyll i samtliga fält";
        this.dontShowAgainForNumber = "Visa inte denna ruta för detta nummer igen";
        this.ok = "OK";
        this.permissionsRequired = "För att kunna använda alla appfunktioner behövs följande tillstånd:";
        this.permissionExplanation = "Förklaring av tillstånd";
        this.overlayPermission = "Överläggsbehörighet";
        this.overlayPermissionDescription = "För att kostnadsfritt kunna använda uppringar-ID-funktionen behöver vi överläggsbehörighet. Efter att ha gett detta behöver du bara klicka på bakåtknappen.";
        this.changesSaved = "Ändringar sparade";
        this.useLocation = "Använd din plats för att förbättra sökresultat";
        this.permissionsNeededForCallerId = "För att aktivera uppringar-ID-funktioner måste alla tillstånd beviljas. Vill du ändra tillståndsinställningar?";
        this.enableOneMoreCallerIdScreen = "Aktivera minst en ytterligare uppringar-ID-skärm för att använda denna funktion";
        this.neverAskAgain = "Fråga aldrig igen";
    }
}
