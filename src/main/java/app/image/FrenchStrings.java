/*
 * Supplies the French text for the caller ID screens by subclassing the shared string holder and,
 * in its constructor, overwriting English defaults that the superclass field initializers have
 * already set. One instance is created in the locale table of LocalizedStrings2 under the key
 * "fr". getLocalizedStrings uses it for any default locale whose language is French, whatever the
 * country. Fields the constructor leaves alone keep their English values, so those texts appear in
 * English for French users.
 */
package app.image;

public final class FrenchStrings extends LocalizedStrings2.BaseStrings {


	/**
	 * Protected, yet the locale table can still call it because both classes are in the package
	 * app.image; outside that package it cannot be called at all, since the class is final and
	 * cannot be subclassed.
	 */
	protected FrenchStrings() {

		// Java runs the BaseStrings field initializers as part of this call, so every field
		// already holds its English text when the assignments below replace it. Any field not
		// assigned here, such as blocked, privacyPolicy, eula, next, cancelDialog or
		// playCallRecording, stays English.
		super();

		newFeatureTitle = "Nouvelle fonctionnalité d'identification de l'appelant";
		tryCallerId = "Essayer ID de l'appelant";
		declineThanks = "Non, merci";
		// Keeps the single %s marker of the English default. If the text is passed through
		// String.format, a missing marker silently drops the value and an extra one throws
		// MissingFormatArgumentException.
		newFeatureAllowsMessage = "La nouvelle fonctionnalité autorise %s à identifier les appels pour vous";
		willIdentifyCallsMessage = "%s identifie l'appelant pour vous";
		allow = "Autoriser";
		deny = "Refuser";
		spamCaller = "Appel de SPAM";
		searchResult = "Résultat";
		unknownContact = "Contact inconnu";
		writeEmail = "Écrire un e-mail";
		setReminder = "Définir un rappel";
		removeAds = "Retirer les pubs";
		contactWhatsapp = "Contacter avec Whatsapp";
		contactSkype = "Contacter avec Skype";
		searchGoogle = "Chercher sur Google";
		warnFriends = "Prévenir vos amis";
		alternatives = "Alternatives";
		details = "Détails";
		sponsored = "Sponsorisé";
		install = "Installer";
		endCall = "FINIR L'APPEL";
		identifyContact = "Identifier le contact";
		enterName = "Saisir le nom";
		cancelButton = "Annuler";
		reminder = "Rappel";
		// The ### marker is copied unchanged from the English default "Call back ###", so it keeps
		// the same form in every language.
		callBack = "Rappeler ###";
		avoidSpamCalls = "Éviter les appels de spam";
		spamCallerSmsText = "Salut, je voulais te dire que je reçois des appels de spam de ce numéro\u00a0: ### \n\nSi tu veux bloquer ce genre d'appels, télécharge l'application CIA et utilise la fonction «\u00a0Bloquer les spammers communs\u00a0»."; 
		shareContactText = "Salut, je voudrais partager ce contact avec toi. Clique sur le fichier joint pour l'enregistrer.\n\nTélécharge CIA pour identifier les numéros inconnus\u00a0: ";
		contactSuggestion = "Suggestion de contact";
		// Uses the same French word as cancelButton but remains a separate field, because the
		// English defaults distinguish Undo from Cancel.
		undo = "Annuler";
		numberBlocked = "Le numéro est bloqué";
		numberUnblocked = "Le numéro est débloqué";
		reminderSet = "Le rappel est défini";
		pickTime = "Choix de l'heure";
		fiveMinutes = "5 minutes";
		thirtyMinutes = "30 minutes";
		oneHour = "1 heure";
		customTime = "Durée perso.";
		cannotTalkCallLater = "Je peux pas parler là, je te rappelle plus tard"; 
		cannotTalkText = "Je peux pas parler là, envoie un SMS";
		onMyWay = "Sur le chemin...";
		customMessage = "Message perso.";
		sms = "SMS";
		drag = "Bouger";
		dismiss = "Rejeter";
		readMore = "Lire plus";
		confirmBlockContact = "Voulez-vous vraiment bloquer ce contact\u00a0?";
		noResultsPoorNetwork = "Aucun résultat n'a été trouvé du fait de la faible couverture réseau.";
		privateNumber = "Numéro privé...";
		searching = "Recherche...";
		callComplete = "Appel terminé";
		noAnswer = "Pas de réponse";
		other = "Autre";
		redial = "Recomposer";
		callNow = "Appeler maintenant\u00a0!";
		save = "Enregistrer";
		// Adds a ##1 marker that the English default "Missed call" lacks, so the French text has a
		// slot the English one does not.
		missedCall = "Appel manqué à\u00a0: ##1";
		contactSaved = "Contact enregistré";
		newContact = "Nouveau contact";
		send = "Envoyer";
		foundIn = "Trouvé dans";
		foundInContacts = "Trouvé dans contacts";
		writeReviewOptional = "Écrire un avis (optionnel)";
		writeReview = "Écrire un avis";
		ratingSent = "Note envoyée";
		rateCompany = "Noter cette société";

		// Lowercase, like the English default "settings"; settingsLabel below holds the same word
		// in a separate field.
		settings = "paramètres";
		callerIdSettings = "Paramètres d'ID de l'appelant";
		missedCallNotification = "Appel manqué";
		missedCallDescription = "ID de l'appelant après un appel manqué avec plusieurs options pour gérer les informations du contact.";
		// Same text as callComplete above; each field is still assigned on its own because the two
		// English defaults differ.
		completedCall = "Appel terminé";
		completedCallDescription = "ID de l'appelant après un appel terminé avec plusieurs options pour gérer les informations du contact.";
		noAnswerLabel = "Pas de réponse";
		noAnswerDescription = "ID de l'appelant après un appel non pris avec plusieurs options pour gérer les informations du contact.";
		realTimeCallerId = "ID de l'appelant en temps réel";
		identifyCallersDescription = "Identifie les appelants, même ceux n'étant pas dans votre liste de contacts.";
		extras = "Extras";
		showCallerIdPhonebook = "Afficher l'ID de l'appelant pour les contacts du répertoire du téléphone";
		realTimePlacement = "Position de l'ID de l'appelant en temps réel";
		placement = "Placement";
		placementTop = "En haut";
		placementCenter = "Au centre";
		placementBottom = "En bas";
		about = "À propos";
		readTerms = "Lire les Conditions d'Utilisation et de Confidentialité";
		version = "Version";
		currentScreen = "Écran actuel";
		changesDelay = "Les changements seront pris en compte dans quelques minutes";
		pleaseNote = "Veuillez garder à l'esprit que";
		realTimeActiveNote = "L'ID de l'appelant en temps réel peut seulement être actif avec au moins une autre fonction d'ID de l'appelant d'activée.";
		unknownCaller = "Numéro inconnu";
		notInContactsDescription = "ID de l'appelant après un appel non présent dans votre liste de contacts avec plusieurs options pour gérer les informations du contact.";
		freeCallerId = "ID de l'appelant gratuit";
		// Starts in mid-sentence with a lowercase verb, like the English default "now has free
		// caller ID", so it reads as a continuation of text placed before it. The \n\n pairs split
		// it into paragraphs.
		freeCallerIdAnnouncement = "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez l'ajuster complètement selon vos préférences.\n\nVous pouvez activer/désactiver l'ID de l'appelant dans les paramètres à tout moment.\n\nLire les Conditions d'Utilisation et de Confidentialité";
		welcomeTo = "Bienvenue sur %s";
		// Begins with the %s slot, as the English text does, and keeps its \n\n paragraph breaks.
		callerIdIntroduction = "%s identifie l'appelant - même s'il est absent de votre répertoire. L'identifiant de l'appelant apparaît en tant que fenêtre contextuelle pendant et après l'appel.\n\nVous pouvez modifier les écrans d'identification de l'appelant en fonction de vos préférences depuis les paramètres.\n\nEn utilisant ce service, vous accepter le CLUF et la politique de confidentialité.\n\nC'est parti!";
		settingsLabel = "paramètres";
		freeCallerIdAnnouncementLegal = "dispose désormais de l'ID de l'appelant gratuit. Il identifiera les appelants pour vous, même ceux qui ne sont pas dans votre liste de contacts. L'ID de l'appelant s'affichera sous forme de pop-up après les appels et vous pourrez l'ajuster complètement selon vos préférences.\n\nEn utilisant cette appli, vous acceptez les Conditions Générales d'Utilisation et la Politique de Confidentialité (qui comprend des informations sur les cookies).\n\nSi vous ne les acceptez pas, veuillez désactiver Called ID dans les paramètres";
		goToApp = "Lancer l'app";

		block = "Bloquer";
		map = "CARTE";
		like = "AIMER";
		unknownContactLabel = "Contact inconnu";
		editPhoneNumberInfo = "Modifier les infos pour le numéro de téléphone\u00a0:";
		helpIdentifyNumber = "Aidez d'autres personnes à identifier ce numéro";
		helpYesLove = "Bien sûr, j'aimerais donner un coup de main\u00a0!";
		thanksForHelping = "Merci de votre aide\u00a0!";
		businessNumber = "Numéro pour le travail";
		category = "Catégorie";
		businessName = "Nom pour le travail";
		submit = "ENREGISTRER";
		firstName = "Prénom";
		lastName = "Nom de famille";
		streetAddress = "Adresse";
		zipCode = "Code postal";
		city = "Ville";
		fillOutFields = "Veuillez renseigner tous les champs";
		dontShowAgain = "Ne pas afficher de nouveau cet écran pour ce numéro";

		okay = "D'accord";
		permissionsNeededMessage = "Afin de pouvoir utiliser la totalité des fonctionnalités offertes, les autorisations suivantes sont nécessaires :";
		permissionsExplained = "Autorisations expliquées";
		overlayPermissionTitle = "Autorisation du recouvrement";
		overlayPermissionMessage = "Afin d'utiliser la fonctionnalité d'identification de l'appelant, vous devez autoriser le recouvrement. Une fois ceci fait, pressez la touche de retour.";
	
		changesSaved = "Changements enregistrés";
		useLocationForSearch = "Utilisez votre position pour améliorer les résultats de la recherche";
		permissionsRequiredMessage = "Afin d'activer les fonctions d'identification de l'appelant, toutes les autorisations doivent être accordées. Souhaitez-vous changer les paramètres des autorisations\u00a0?";
		enableMoreScreens = "Veuillez activer au moins un écran d'identification de l'appelant supplémentaire pour utiliser cette fonctionnalité";

		// Last override in the constructor. The private permission texts in BaseStrings stay
		// English, because a separate top-level class cannot see private fields of the nested
		// class.
		neverAskAgain = "Ne plus jamais demander";
	}
}
