/*
 * Supplies the Spanish text for the same caller-ID screens, settings and prompts as the Czech set,
 * by assigning the same inherited LocalizedStrings2.BaseStrings fields in one constructor. Long
 * texts are split into adjacent literals joined with +, which the compiler folds into a single
 * constant. The source line breaks therefore add nothing; only embedded \n characters put breaks
 * in the text. The markers %s, ### and ##1 sit in the same fields as in the Czech version.
 */
package app.image;

/**
 * Final and stateless beyond the inherited fields, so the Spanish text can only change by editing
 * these assignments.
 */
public final class CallerIdStringsEs extends LocalizedStrings2.BaseStrings {
  /**
   * Protected on a final class, so the only callers that can reach it are in the app.image
   * package.
   */
  protected CallerIdStringsEs() {
    newFeatureTitle = "Nueva función de identificación de llamadas";
    tryCallerId = "Pruebe la identificación de llamadas";
    declineThanks = "No, gracias";

    // Holds exactly one %s, the same count as the Czech newFeatureAllowsMessage. If it is
    // formatted, it takes a single argument in both languages.
    newFeatureAllowsMessage = "Nueva función que permite que %s que identifique llamadas por usted";
    willIdentifyCallsMessage = "%s identificará las llamadas por ti";
    allow = "Permitir";
    deny = "Denegar";

    spamCaller = "Persona que realiza llamadas no solicitadas";
    searchResult = "Buscar resultado";
    unknownContact = "Contacto desconocido";
    writeEmail = "Escribir un correo electrónico";
    setReminder = "Establecer un recordatorio";
    removeAds = "Eliminar avisos";
    contactWhatsapp = "Contactar con Whatsapp";
    contactSkype = "Contactar con Skype";
    searchGoogle = "Buscar en Google";
    warnFriends = "Advertir a tus amigos";
    alternatives = "Alternativas";
    details = "Detalles";
    sponsored = "Patrocinado";
    install = "Instalar";
    endCall = "FINALIZAR LLAMADA";
    identifyContact = "Identificar contacto";
    enterName = "Ingresar nombre";
    cancelButton = "Cancelar";
    reminder = "Recordatorio";
    // ### is a literal token that Formatter ignores. As in Czech, the number is meant to appear
    // where the token stands.
    callBack = "Devolver llamada a ###";
    avoidSpamCalls = "Evitar llamadas no solicitadas";
    // The pieces break mid-sentence, so each continuation starts with a space (" número", "
    // \"Bloquear"). Without that leading space, neighbouring words would run together after
    // joining; for example "este" + "número" would become "estenúmero".
    spamCallerSmsText =
        "Hola, quería hacerles saber que estoy recibiendo llamadas no solicitadas de este"
            + " número: ###\n\n"
            + "Si deseas bloquear spammers comunes, descarga la aplicación CIA y usa la función"
            + " \"Bloquear spammers comunes\".";

    // Ends with a colon followed by a space, unlike the Czech text's bare colon. Anything joined
    // after it is already separated by one space.
    shareContactText =
        "Hola, quiero compartir este contacto contigo. Haz clic en el adjunto para guardar el"
            + " contacto.\n\n"
            + "Descarga CIA para identificar números desconocidos: ";
    contactSuggestion = "Sugerencia de contacto";
    undo = "Deshacer";
    numberBlocked = "El número está bloqueado";
    numberUnblocked = "El número esta desbloqueado";
    reminderSet = "Se estableció  el recordatorio";
    pickTime = "Escoge una hora";
    fiveMinutes = "5 minutos";
    thirtyMinutes = "30 minutos";
    oneHour = "1 hora";
    customTime = "Hora personalizada";
    cannotTalkCallLater = "No puedo hablar ahora, te llamaré más tarde";
    cannotTalkText = "No puedo hablar ahora, envíame texto";
    onMyWay = "En camino...";
    customMessage = "Mensaje personalizado";
    sms = "SMS";
    drag = "Arrastre";
    dismiss = "Descarte";
    readMore = "Leer más";
    noResultsPoorNetwork = "No hay resultados debido a una cobertura de red precaria.";
    privateNumber = "Número privado...";
    searching = "Buscando...";
    callComplete = "Llamada completa";
    noAnswer = "Sin respuesta";
    other = "Otro";
    redial = "Volver a marcar";
    callNow = "¡Llamar ahora!";
    save = "Guardar";
    // ##1 is a literal marker at the end of the text, in the same position as in the Czech
    // missedCall.
    missedCall = "Llamada perdida a las: ##1";
    contactSaved = "Contacto guardado";
    newContact = "Nuevo contacto";
    send = "Enviar";
    foundIn = "Encontrado en";
    foundInContacts = "Encontrado en contactos";
    writeReviewOptional = "Escribir una reseña (opcional)";
    writeReview = "Escribir una reseña";
    ratingSent = "Calificación enviada";
    rateCompany = "Calificar a esta compañía";
    // Assigned in a different place than in the Czech file. Each line is a separate field
    // assignment, so this has no effect on the result.
    confirmBlockContact = "¿Está seguro de que deseas bloquear a este contacto?";
    settings = "configuración";
    callerIdSettings = "Configuración del identificador de llamadas";
    missedCallNotification = "Llamada perdida";
    missedCallDescription =
        "Se ve la pantalla del identificador de llamadas después de una llamada perdida con"
            + " opciones múltiples para manejar la información del contacto.";
    completedCall = "Llamada finalizada";
    completedCallDescription =
        "Se ve la pantalla del identificador de llamadas después de finalizar una llamada con"
            + " opciones múltiples para manejar la información del contacto.";
    // Same text as noAnswer but a separate field, so the two can be changed independently.
    noAnswerLabel = "Sin respuesta";
    noAnswerDescription =
        "Se ve la pantalla del identificador de llamadas después de una llamada no respondida con"
            + " opciones múltiples para manejar la información del contacto.";
    realTimeCallerId = "Identificador de llamadas en tiempo real";
    identifyCallersDescription =
        "Identificar llamadas - incluso de contactos que no están en tu lista.";
    // Unlike the Czech set, where extras and other share one word, here the two fields hold
    // different text.
    extras = "Adicionales";
    showCallerIdPhonebook =
        "Mostrar la identificación de llamadas para los contactos en tu libreta de contactos";
    realTimePlacement = "Ubicación del identificador de llamadas en tiempo real";
    placement = "Ubicación";
    placementTop = "Arriba";
    placementCenter = "Centro";
    placementBottom = "Abajo";
    about = "Acerca de";
    readTerms = "Lee los Términos de uso y privacidad";
    version = "Versión";
    currentScreen = "Pantalla actual";
    changesDelay = "Los cambios se efectuarán en unos minutos";
    pleaseNote = "Tenga en cuenta";
    realTimeActiveNote =
        "El identificador de llamadas en tiempo real solo puede estar activo con al menos otro"
            + " servicio de identificador de llamadas activo.";
    unknownCaller = "Llamada de contacto desconocido";
    notInContactsDescription =
        "Se ve la pantalla del identificador de llamadas después de una llamada de un contacto"
            + " que no está en tu lista con opciones múltiples para manejar la información del"
            + " contacto.";

    freeCallerId = "Identificador de llamadas gratis";
    // Starts in lowercase with no subject and no %s, so it only reads as a sentence when other
    // text is shown before it.
    freeCallerIdAnnouncement =
        "ahora tiene identificador de llamadas gratis. Identificará a los que llaman por ti, incluso a los que no están en tu lista de contactos. El identificador de llamadas aparecerá después de las llamadas y podrás ajustarlo completamente para que se adapten a tus preferencias.\n\n"
            + "Activa o desactiva el identificador de llamadas en configuración en cualquier momento.\n\n"
            + "Lee los Términos de uso y privacidad";
    // The trailing \n adds a line break after the name. The Czech welcomeTo has none, so the two
    // languages lay out differently when shown as they are.
    welcomeTo = "Bienvenido a %s\n";
    // Only the first piece contains %s, so formatting takes one argument. Continuation pieces
    // start with a space to keep words apart, and each \n\n gives a blank line between paragraphs.
    callerIdIntroduction =
        "%s identifica llamadas por ti, incluso las de los contactos que no están en tu lista. El"
            + " identificador de llamadas aparece como elemento emergente durante y después de las"
            + " llamadas.\n\n"
            + "Puedes modificar las pantallas del identificador de llamadas según tus preferencias"
            + " en configuración.\n\n"
            + "Al usar este servicio, aceptas el acuerdo de Licencia de software y la Política de"
            + " privacidad.\n\n"
            + "¡Que lo disfrutes!";
    settingsLabel = "configuración";
    // Once joined, the first paragraph is identical character for character to the one in
    // freeCallerIdAnnouncement, even though the pieces are split differently. Only the consent and
    // opt-out paragraphs that follow are different.
    freeCallerIdAnnouncementLegal =
        "ahora tiene identificador de llamadas gratis. Identificará a los que llaman por ti,"
            + " incluso a los que no están en tu lista de contactos. El identificador de llamadas"
            + " aparecerá después de las llamadas y podrás ajustarlo completamente para que se"
            + " adapten a tus preferencias.\n\n"
            + "Al usar este servicio, aceptas el acuerdo de Licencia de software y la Política de"
            + " privacidad (inclusive la información sobre cookies).\n\n"
            + "Si no aceptas, deshabilita el identificador de llamadas en la configuración.";
    goToApp = "Ir a la aplicación";
    block = "Bloquear";
    map = "MAPA";
    like = "GUSTAR";
    unknownContactLabel = "Contacto desconocido";
    editPhoneNumberInfo = "Editar información del número de teléfono:";
    helpIdentifyNumber = "Ayuda a otros a identificar este número";
    helpYesLove = "Seguro, ¡me encantaría ayudar!";
    thanksForHelping = "¡Gracias por tu ayuda!";
    businessNumber = "Número laboral";
    category = "Categoría";
    businessName = "Nombre del negocio";
    submit = "GUARDAR";
    firstName = "Nombre";
    lastName = "Apellido";
    streetAddress = "Dirección";
    zipCode = "Código postal";
    city = "Ciudad";
    fillOutFields = "Completa todos los campos.";
    dontShowAgain = "No volver a mostrar esta pantalla para este número.";
    okay = "Ok";
    // The two pieces join at "siguientes" + " permisos", so the leading space is needed. The text
    // ends with a colon, just like the Czech permissionsNeededMessage.
    permissionsNeededMessage =
        "Para poder usar todas las funciones de la aplicación son necesarios los siguientes"
            + " permisos:";
    permissionsExplained = "Permisos explicados";
    overlayPermissionTitle = "Sobrescribir permisos";
    overlayPermissionMessage =
        "Para usar la función de identificador de llamadas gratis, debemos pedirte que sobrescribas"
            + " el permiso. Después de activar el permiso solo presiona atrás";
    changesSaved = "Cambios guardados";
    useLocationForSearch = "Usa tu ubicación para mejorar los resultados de la búsqueda";
    // Split at "los" + " permisos", where the leading space keeps the words apart. The joined text
    // ends with a question.
    permissionsRequiredMessage =
        "Para poder activar las funciones del Identificador de Llamadas, debes activar todos los"
            + " permisos. ¿Deseas cambiar la configuración de los permisos?";
    enableMoreScreens =
        "Activa al menos una pantalla más del Identificador de Llamadas para poder usar esta"
            + " función";
    // Last assignment. A field added to BaseStrings later also needs a line here, or the Spanish
    // set keeps the BaseStrings value for it.
    neverAskAgain = "No volver a preguntar";
  }
}
