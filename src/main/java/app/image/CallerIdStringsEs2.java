/*
 * Fills in one Spanish set of caller ID interface text by assigning string literals to fields
 * inherited from LocalizedStrings2.BaseStrings inside the constructor. There is no lookup,
 * branching or state beyond those fields. Some values are templates rather than finished text: %s,
 * ### and ##1 markers sit where a name, number or time belongs, and embedded \n pairs split the
 * longer messages into paragraphs. Code that reads these fields sees these values only after the
 * constructor has finished.
 */
package app.image;

/**
 * Spanish string table for the caller ID screens. It only assigns fields inherited from
 * LocalizedStrings2.BaseStrings, so any field not set here keeps whatever value the base class gives
 * it. The constructor is protected, so instances come from this package or a subclass of
 * BaseStrings.
 */
public final class CallerIdStringsEs2 extends LocalizedStrings2.BaseStrings {
    /**
     * Java runs the implicit super() call first, which includes BaseStrings field initializers and
     * its constructor body, before any assignment here. Each line below therefore replaces the
     * base value rather than being replaced by it. Deleting a line brings back the base value for
     * that key instead of leaving it empty.
     */
    protected CallerIdStringsEs2() {
        newFeatureTitle = "Nueva función: ID de llamadas";
        tryCallerId = "Probar ID de llamadas";
        declineThanks = "No, gracias";
        // %s is a java.util.Formatter conversion. If this string goes through String.format with
        // one argument, that argument lands at the marker, so keep exactly one %s when rewording.
        // A second %s with a single argument would throw MissingFormatArgumentException.
        newFeatureAllowsMessage = "La nueva función permite a %s identificar llamadas";
        // The wording before and after %s can be rearranged freely, because Formatter fills
        // conversions by their order in the argument list, not by where they sit in the sentence.
        willIdentifyCallsMessage = "%s indentificará quién te llama";
        allow = "Permitir";
        deny = "Denegar";
        spamCaller = "Spam telefónico";
        searchResult = "Resultado de búsqueda";
        unknownContact = "Contacto desconocido";
        writeEmail = "Escribir un email";
        setReminder = "Configurar recordatorio";
        removeAds = "Líbrate de los anuncios";
        contactWhatsapp = "Contacta con Whatsapp";
        contactSkype = "Contacta con Skype";
        searchGoogle = "Buscar en Google";
        warnFriends = "Avisar a tus amigos";
        alternatives = "Alternativas";
        details = "Detalles";
        sponsored = "Patronizado";
        install = "Instalar";
        endCall = "TERMINAR LLAMADA";
        identifyContact = "Identificar contacto";
        enterName = "Introducir nombre";
        cancelButton = "Cancelar";
        reminder = "Recordatorio";
        // ### is not a Formatter conversion, so String.format would pass it through unchanged.
        // Keep the three hash signs exactly as written when translating, because they are a token
        // rather than wording.
        callBack = "Devolver llamada ###";
        avoidSpamCalls = "Evitar spam telefónico";
        // The \" escapes keep the quoted feature name inside the Java literal. ### marks the
        // number slot, as in callBack, and \n\n leaves a blank line before the second paragraph.
        spamCallerSmsText = "Hola: quería decirte que estoy recibiendo spam telefónico de este número: ###\n\nSi quieres bloquear spammers comunes, descarga la aplicación CIA y usa la función \"Bloquear spammers comunes\".";
        // The text ends with a colon and a trailing space, so anything appended directly after the
        // literal stays separated from it by one space. The single \n breaks the line mid-sentence
        // rather than between paragraphs.
        shareContactText = "Hola: quiero compartir este contacto contigo. Pincha en el\nadjunto para guardar el contacto.\n\nDescarga CIA para identificar números desconocidos: ";
        contactSuggestion = "Sugerencia de contacto";
        undo = "Deshacer";
        numberBlocked = "El número está bloqueado";
        numberUnblocked = "El número está desbloqueado";
        reminderSet = "Recordatorio activado";
        pickTime = "Elige tiempo";
        fiveMinutes = "5 minutos";
        thirtyMinutes = "30 minutos";
        oneHour = "1 hora";
        customTime = "Tiempo personalizado";
        cannotTalkCallLater = "No puedo hablar ahora. Luego te llamo.";
        cannotTalkText = "No puedo hablar ahora. Manda sms.";
        onMyWay = "De camino...";
        customMessage = "Mensaje personalizado";
        sms = "SMS";
        drag = "Arrastrar";
        dismiss = "Descartar";
        readMore = "Leer más";
        confirmBlockContact = "¿Seguro que quieres bloquear este contacto?";
        noResultsPoorNetwork = "No ha habido resultados debido a la baja cobertura de red.";
        privateNumber = "Número privado...";
        searching = "Buscando...";
        callComplete = "Llamada completa";
        noAnswer = "Sin respuesta";
        other = "Otro";
        redial = "Volver a llamar";
        callNow = "¡Llamar ahora!";
        save = "Guardar";
        // ##1 is a different marker from the ### used in callBack and spamCallerSmsText. Treat the
        // two as distinct tokens and do not swap one for the other when editing.
        missedCall = "Llamada perdida a las: ##1";
        contactSaved = "Contacto guardado";
        newContact = "Nuevo contacto";
        send = "Enviar";
        foundIn = "Encontrado en";
        foundInContacts = "Encontrado en contactos";
        writeReviewOptional = "Escribe una reseña (opcional)";
        writeReview = "Escribe una reseña";
        ratingSent = "Reseña mandada";
        rateCompany = "Califica esta empresa";
        // Lowercase on purpose next to settingsLabel: both read as a word inside a longer
        // sentence rather than as a title.
        settings = "ajustes";
        callerIdSettings = "Ajustes de identificador de llamadas";
        missedCallNotification = "Llamada perdida";
        missedCallDescription = "Identificador de llamada después de una llamada perdida con múltiples opciones para gestionar la información de contacto.";
        completedCall = "Lllamada realizada";
        completedCallDescription = "Identificador de llamada después de realizar una llamada con múltiples opciones para gestionar la información de contacto.";
        // noAnswerLabel carries the same text as noAnswer, just as unknownContactLabel later
        // repeats unknownContact. They are separate fields so one screen's wording can change
        // without affecting the other.
        noAnswerLabel = "Sin respuesta";
        noAnswerDescription = "Identificador de llamada después de una llamada sin respuesta con múltiples opciones para gestionar la información de contacto.";
        realTimeCallerId = "Identificador de llamada a tiempo real";
        identifyCallersDescription = "Identifica quién te llama - incluso a los que no tienes en tu lista de contactos";
        extras = "Extras";
        showCallerIdPhonebook = "Mostrar identificador de llamada para los contactos en tu agenda telefónica";
        realTimePlacement = "Ubicación del identificador de llamada a tiempo real";
        placement = "Ubicación";
        placementTop = "Arriba";
        placementCenter = "Centro";
        placementBottom = "Abajo";
        about = "Acerca de";
        readTerms = "Lee las condiciones de uso y privacidad";
        version = "Versión";
        currentScreen = "Pantalla actual";
        changesDelay = "Los cambios se aplicarián en unos minutos";
        pleaseNote = "Ten en cuenta";
        realTimeActiveNote = "El identificador de llamadas a tiempo real solo se puede activar con al menos otra prestación del identificador de llamadas activada.";
        unknownCaller = "Persona que llama desconocida";
        notInContactsDescription = "Identificador de llamadas de un número que no está en tu lista de contactos con múltiples opciones para gestionar la información de contacto.";
        freeCallerId = "Identificador de llamadas gratis";
        // The text starts in lowercase with no subject ("ahora tiene" means "now has"), so the
        // sentence only reads correctly after a word supplied elsewhere. Its final paragraph
        // repeats the readTerms text word for word.
        freeCallerIdAnnouncement = "ahora tiene un identificador de llamadas gratis. Identificará a quien te llame, incluso a los que no tengas en tu lista de contactos. El identificador de llamadas mostrará un aviso después de las llamadas y puedes ajustarlo por completo según tus preferencias.\n\nActiva/desactiva el identificador de llamadas en los ajustes en cualquier momento.\n\nLee las condiciones de uso y privacidad";
        welcomeTo = "Bienvenido a %s";
        // %s is the subject of the opening sentence. Three \n\n breaks split the text into four
        // paragraphs, with the last one being the short sign-off.
        callerIdIntroduction = "%s identifica quién te llama, incluso aquellos contactos que no tienes guardados en la agenda. El identificador de llamadas se muestra como una ventana emergente durante y después de las llamadas.\n\nPuedes modificar las pantallas del identificador de llamada como quieras en ajustes.\n\nAl utilizar este servicio, aceptas el acuerdo de licencia de usuario final (EULA) y la política de privacidad.\n\n¡Que disfrutes!";
        // The first paragraph matches freeCallerIdAnnouncement. The closing paragraphs swap the
        // terms link for an acceptance statement and an opt-out that ends "en los ajustes", the
        // same lowercase wording as settingsLabel.
        freeCallerIdAnnouncementLegal = "ahora tiene un identificador de llamadas gratis. Identificará a quien te llame, incluso a los que no tengas en tu lista de contactos. El identificador de llamadas mostrará un aviso después de las llamadas y puedes ajustarlo por completo según tus preferencias.\n\nAl utilizar este servicio, aceptas el acuerdo de licencia de usuario final (EULA) y la política de privacidad (incluida la información sobre cookies).\n\nSi no estás de acuerdo, desactiva el identificador de llamadas en los ajustes.";
        settingsLabel = "ajustes";
        goToApp = "Ir a la aplicación";
        block = "Bloquear";
        map = "MAPA";
        like = "ME GUSTA";
        unknownContactLabel = "Contacto desconocido";
        editPhoneNumberInfo = "Editar información para el número de teléfono:";
        helpIdentifyNumber = "Ayuda a otros a identificar este número";
        helpYesLove = "¡Claro, me encantaría ayudar!";
        thanksForHelping = "¡Gracias por ayudar!";
        businessNumber = "Número del negocio";
        category = "Categoría";
        businessName = "Nombre del negocio";
        // submit differs from save only in case; the uppercase form matches the other all-caps
        // labels such as endCall, map and like.
        submit = "GUARDAR";
        firstName = "Nombre";
        lastName = "Apellido";
        streetAddress = "Dirección";
        zipCode = "Código postal";
        city = "Ciudad";
        fillOutFields = "Rellena todos los campos";
        dontShowAgain = "No volver a mostrar esta pantalla para este número";
        okay = "Aceptar";
        permissionsNeededMessage = "Para poder utilizar todas las prestaciones de la aplicación se requieren los siguientes permisos:";
        permissionsExplained = "Permisos explicados";
        overlayPermissionTitle = "Permiso de superposición";
        // The message tells the user to press back after granting the overlay permission, so the
        // screen that follows assumes the user has returned by hand.
        overlayPermissionMessage = "Para usar la prestación de identificación de llamada gratuita, necesitamos el permiso de superposición. Después de habilitarlo, pulsa atrás.";
        changesSaved = "Cambios guardados";
        useLocationForSearch = "Utiliza tu ubicación para mejorar los resultados de búsqueda";
        permissionsRequiredMessage = "Para poder activar las funciones del identificador de llamadas todos los permisos deben estar concedidos. ¿Quieres cambiar los ajustes de permisos?";
        enableMoreScreens = "Habilita al menos una pantalla más del identificador de llamadas para usar esta prestación";
        neverAskAgain = "No volver a preguntar";
    }
}
