/*
 * Supplies Portuguese (Portugal) text for the user-facing string fields inherited from
 * LocalizedStrings2.BaseStrings. Each is set once in the constructor, so the object is complete
 * when built. There is no logic here. It assigns the same fields as FilipinoStrings, in the same
 * order except for the permission group. The fields cover caller ID prompts, after-call actions,
 * quick replies, reminder times, settings, legal notices, contact forms and permission requests.
 * Placeholder markers must be kept when editing texts.
 */
package app.image;

/**
 * These are the translated strings
 */
public final class PortuguesePortugalStrings extends LocalizedStrings2.BaseStrings {
	
	/**
	 * Callable only from app.image, being protected on a final class. BaseStrings' constructor
	 * runs first, so fields left unassigned here keep their values from it.
	 */
	protected PortuguesePortugalStrings() {
		newFeatureTitle = "Nova funcionalidade de ID de Remetente";
		tryCallerId = "Experimentar ID de Remetente";
		declineThanks = "Não, obrigado";
		
		// %s in these two messages, and in welcomeTo and callerIdIntroduction, is a format
		// specifier. Keep one per text, since a second one with a single argument would make
		// String.format throw.
		newFeatureAllowsMessage = "Nova funcionalidade permite que %s identifique as chamadas por si";
		willIdentifyCallsMessage = "%s identifica-te as chamadas";
		
		allow = "Permitir";
		deny = "Negar";
		
		spamCaller = "Chamada de SPAM";
		searchResult = "Resultado de pesquisa";
		unknownContact = "Contacto desconhecido";
		writeEmail = "Escrever um e-mail";
		setReminder = "Definir um lembrete";
		removeAds = "Liberta-te da publicidade";
		contactWhatsapp = "Contactar via WhatsApp";
		contactSkype = "Contactar via Skype";
		searchGoogle = "Pesquisar no Google";
		warnFriends = "Avisa os teus amigos";
		
		alternatives = "Alternativas";
		details = "Detalhes";
		sponsored = "Patrocinado";
		install = "Instalar";
		
		endCall = "TERMINAR CHAMADA";
		identifyContact = "Identificar contacto";
		enterName = "Inserir nome";
		cancelButton = "Cancelar";
		reminder = "Lembrete";
		
		// ### is literal text, untouched by String.format; keep it exactly, here and in the SMS
		// text below.
		callBack = "Ligar de volta ###";
		avoidSpamCalls = "Evitar chamadas de spam";
		// The \n\n breaks and the escaped quotes around the feature name belong to the message
		// body.
		spamCallerSmsText = "Olá, quero só informar-te que estou a receber chamadas de spam deste número: ###\n\nSe quiseres bloquear spammers conhecidos, transfere a aplicação CIA e utiliza a função \"Bloquear spammers conhecidos\".";
		shareContactText = "Olá, quero partilhar este contacto contigo. Clica no anexo para guardá-lo. \n\nTransfere o CIA para identificar números desconhecidos:";
		contactSuggestion = "Sugestão de contacto";
		undo = "Anular";
		
		numberBlocked = "O número está bloqueado";
		numberUnblocked = "O número está desbloqueado";
		reminderSet = "O lembrete está definido";
		
		pickTime = "Escolhe uma hora";
		// These are display labels only; the numbers inside are words, not values parsed by this
		// class.
		fiveMinutes = "5 minutos";
		thirtyMinutes = "30 minutos";
		oneHour = "1 hora";
		customTime = "Hora personalizada";
		
		cannotTalkCallLater = "Agora, não posso falar. Ligo-te mais tarde";
		cannotTalkText = "Agora, não posso falar. Envia-me um SMS";
		onMyWay = "Estou a caminho...";
		customMessage = "Mensagem personalizada";
		sms = "SMS";
		
		drag = "Arrastar";
		dismiss = "Ignorar";
		
		readMore = "Ler o resto";
		
		confirmBlockContact = "Tens a certeza de que queres bloquear este contacto?";
		noResultsPoorNetwork = "Não há resultados devido à cobertura de rede ser fraca.";
		privateNumber = "Número privado...";
		searching = "A procurar...";
		callComplete = "Chamada concluída";
		noAnswer = "Sem resposta";
		other = "Outro";
		redial = "Ligar de novo";
		callNow = "Ligar agora!";
		save = "Guardar";
		// ##1 is a separate literal marker from ###; keep both forms unchanged in their texts.
		missedCall = "Chamada perdida à(s): ##1";
		contactSaved = "Contacto guardado";
		newContact = "Novo contacto";
		send = "Enviar";
		foundIn = "Encontrado em";
		foundInContacts = "Encontrado nos contactos";
		writeReviewOptional = "Escrever um comentário (opcional)";
		writeReview = "Escrever um comentário";
		ratingSent = "Classificação enviada";
		rateCompany = "Classificar este empresa";
		settings = "definições";
		callerIdSettings = "Definições do ID da chamada";
		missedCallNotification = "Chamada perdida";
		missedCallDescription = "ID da chamada depois de uma chamada perdida com lista de opções para as informações de contacto.";
		completedCall = "Chamada concluída";
		completedCallDescription = "ID da chamada após ser concluída com lista de opções para as informações de contacto.";
		noAnswerLabel = "Sem resposta";
		noAnswerDescription = "ID da chamada após uma chamada não atendida com lista de opções para as informações de contacto.";
		realTimeCallerId = "ID da chamada em tempo real";
		identifyCallersDescription = "Identidade de quem faz a chamada - mesmo que não esteja na lista de contactos.";
		extras = "Extras";
		showCallerIdPhonebook = "Mostrar ID da chamada para contactos na lista de contactos";
		realTimePlacement = "Colocação do ID da chamada em tempo real";
		placement = "Posicionamento";
		placementTop = "Em cima";
		placementCenter = "Centro";
		placementBottom = "Em baixo";
		about = "Acerca de";
		readTerms = "Ler os Termos de Utilização e de Privacidade";
		version = "Versão";
		currentScreen = "Ecrã actual";
		changesDelay = "As alterações são aplicadas dentro de poucos minutos";
		pleaseNote = "A ter em conta";
		realTimeActiveNote = "O ID da chamada em tempo real só pode estar activo com, pelo menos, mais uma funcionalidade de ID da chamada activada.";
		unknownCaller = "Autor da chamada desconhecido";
		notInContactsDescription = "ID da Chamada após chamada de um número que não está na lista de contactos, com lista de opções para as informações de contacto.";
		freeCallerId = "ID da chamada gratuito";
		// Starts in lower case with no subject, as in FilipinoStrings; its last paragraph repeats
		// readTerms exactly.
		freeCallerIdAnnouncement = "agora tens um ID da chamada gratuito. Identifica quem telefona, mesmo que não esteja na tua lista de contactos. O ID da chamada é apresentado como um pop-up após a chamada e podes ajustá-lo nas tuas preferências.\n\nActiva/desactiva o ID da chamada nas definições sempre que quiseres.\n\nLer os Termos de Utilização e de Privacidade";
		welcomeTo = "Bem-vindo ao %s";
		callerIdIntroduction = "%s identifica os autores das chamadas, mesmo os que não estão na tua lista de contactos. A identificação de chamadas mostra um pop-up durante e após as chamadas.\n\nPodes alterar os ecrãs da identificação de chamadas conforme as tuas preferências nas definições.\n\nAo utilizar o serviço, concorda com o EULA e a Política de Privacidade.\n\nDiverte-te!";
		settingsLabel = "definições";
		// Same opening paragraph as freeCallerIdAnnouncement, then agreement and disable
		// paragraphs in place of the readTerms text.
		freeCallerIdAnnouncementLegal = "agora tens um ID da chamada gratuito. Identifica quem telefona, mesmo que não esteja na tua lista de contactos. O ID da chamada é apresentado como um pop-up após a chamada e podes ajustá-lo nas tuas preferências.\n\nAo utilizares este serviço, concordas com o EULA e com a Política de Privacidade (que inclui informação sobre os cookies).\n\nSe não concordares, desativa o ID de Chamador nas definições.";
		goToApp = "Ir para a aplicação";
		block = "Bloquear";
		map = "MAPA";
		like = "GOSTAR";
		
		unknownContactLabel = "Contacto desconhecido";
		editPhoneNumberInfo = "Editar a informação do número de telefone:";
		helpIdentifyNumber = "Ajuda os outros a identificar este número";
		helpYesLove = "Sim, tenho todo o gosto em ajudar!";
		thanksForHelping = "Obrigado por ajudares!";
		businessNumber = "Número da empresa";
		category = "Categoria";
		businessName = "Nome da empresa";
		submit = "GUARDAR";
		firstName = "Nome próprio";
		lastName = "Apelido";
		streetAddress = "Endereço";
		zipCode = "Código postal";
		city = "Cidade";
		fillOutFields = "Preenche todos os campos.";
		dontShowAgain = "Não mostrar este ecrã novamente para este número";
		
		// This permission group is assigned in a different order from FilipinoStrings. The order
		// is irrelevant because each field is assigned once.
		okay = "Sim";
		permissionsNeededMessage = "De modo a poder utilizar todas as funcionalidades da aplicação, são necessárias as seguintes autorizações:";
		permissionsExplained = "Autorizações explicadas";
		overlayPermissionTitle = "Autorização de sobreposição";
		overlayPermissionMessage = "De modo a utilizar a identificação de chamadas grátis, precisamos de pedir autorização para sobreposição. Após ativar a autorização, basta tocar para voltar atrás";
		changesSaved = "Alterações guardadas";
		useLocationForSearch = "Utilize a sua localização para melhorar os resultados de pesquisa";
		permissionsRequiredMessage = "De modo a ativar as funcionalidades da identificação de chamadas, deves conceder todas as autorizações. Pretendes alterar as definições de autorização?";
		enableMoreScreens = "Por favor, ativa pelo menos mais um ecrã da identificação de chamadas para poderes utilizar esta funcionalidade";
		// Last assignment; a new BaseStrings field needs a line here too, or it keeps the
		// superclass value.
		neverAskAgain = "Não voltar a perguntar";
	}
}
