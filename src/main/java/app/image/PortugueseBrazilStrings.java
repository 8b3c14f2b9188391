/*
 * Fills in the Brazilian Portuguese text for a set of user-facing strings by assigning values, in
 * its constructor, to fields that LocalizedStrings2.BaseStrings declares. Nothing is computed. The
 * implicit super() call runs the parent's constructor first, and the assignments below then
 * overwrite the fields one by one, so any field left out keeps the value the parent gave it. Some
 * values carry %s, ### or ##1 tokens or escaped line breaks. A translation may move a token within
 * its sentence to suit Portuguese word order, but it must keep the token's exact spelling.
 */
package app.image;

/**
 * Brazilian Portuguese values for the fields inherited from LocalizedStrings2.BaseStrings. Each
 * line assigns an existing inherited field, so a name that is missing from the parent, or not
 * visible here, stops the class compiling.
 */
public final class PortugueseBrazilStrings extends LocalizedStrings2.BaseStrings {
    /**
     * The constructor is protected and the class is final, so no subclass can exist and only code
     * in app.image can call it. Each call builds a fresh object whose fields are set in the order
     * below. A later assignment to the same name would win.
     */
    protected PortugueseBrazilStrings() {
        // This first group covers the prompt that introduces the caller ID feature and its allow
        // and deny choice.
        newFeatureTitle = "Novo recurso de ID de Chamada";
        tryCallerId = "Experimentar ID de Chamada";
        declineThanks = "Não, obrigado";
        // %s is a java.util.Formatter specifier. If the text goes through String.format, one
        // argument must be passed: String.format(newFeatureAllowsMessage, "X") gives "Novo recurso
        // permite que X identifique chamadas para você". Passing no argument throws
        // MissingFormatArgumentException.
        newFeatureAllowsMessage = "Novo recurso permite que %s identifique chamadas para você";
        willIdentifyCallsMessage = "%s identificará as chamadas para você";
        allow = "Permitir";
        deny = "Negar";

        spamCaller = "Chamada de SPAM";
        searchResult = "Resultado de pesquisa";
        unknownContact = "Contato desconhecido";

        writeEmail = "Escrever um e-mail";
        setReminder = "Definir um lembrete";
        removeAds = "Fique livre de anúncios";
        // These are labels for actions on a contact. Names of outside services keep their own
        // spelling and are not translated.
        contactWhatsapp = "Falar por Whatsapp";
        contactSkype = "Falar por Skype";
        searchGoogle = "Pesquisar no Google";
        warnFriends = "Avise seus amigos";

        alternatives = "Alternativas";
        details = "Detalhes";
        sponsored = "Patrocinado";
        install = "Instalar";
        // The capitals are stored in the value itself, as with map, like and submit further down,
        // so no case conversion is needed to show them.
        endCall = "ENCERRAR CHAMADA";

        identifyContact = "Identifique o contato";
        enterName = "Escreva o nome";
        cancelButton = "Cancelar";
        reminder = "Lembrete";
        // ### is a literal marker, not a format specifier, so String.format leaves it untouched.
        // Here it follows the verb, so a value V put in its place reads "Retornar V".
        callBack = "Retornar ###";
        avoidSpamCalls = "Evite chamadas de spam";
        // Each \n\n pair gives a blank line between paragraphs. The \" escapes put literal double
        // quotes around the feature name. ### sits inside the first sentence, after the colon.
        spamCallerSmsText = "Oi, só queria queria que você soubesse que estou recebendo chamadas de spam deste número: ###\n\nSe você deseja bloquear os spammers mais comuns, baixe o aplicativo CIA e use a função \"Bloquear Spammers Comuns\".";
        // The value ends with a colon and a space, so anything appended directly after it is
        // already separated from the colon.
        shareContactText = "Oi, gostaria de compartilhar esse contato com você. Clique no anexo para salvar o contato.\n\nBaixe o CIA para identificar números desconhecidos: ";
        contactSuggestion = "Sugestão de contato";
        undo = "Desfazer";
        numberBlocked = "O número está bloqueado";
        numberUnblocked = "O número está desbloqueado";
        reminderSet = "Lembrete configurado";

        pickTime = "Escolha uma hora";
        fiveMinutes = "5 minutos";
        thirtyMinutes = "30 minutos";
        oneHour = "1 hora";
        customTime = "Personalizar hora";
        cannotTalkCallLater = "Não posso falar agora, ligo mais tarde";
        cannotTalkText = "Não posso falar agora, envie uma mensagem de texto";
        onMyWay = "A caminho...";
        customMessage = "Personalizar mensagem";
        sms = "SMS";
        drag = "Arrastrar";
        dismiss = "Dispensar";
        readMore = "Leia mais";
        confirmBlockContact = "Tem certeza que deseja bloquear este contato?";
        noResultsPoorNetwork = "Não houve resultados devido à fraca cobertura de rede.";
        privateNumber = "Número privado...";
        searching = "Pesquisando...";
        callComplete = "Chamada concluída";
        noAnswer = "Sem resposta";
        other = "Outro";
        redial = "Rediscar";
        callNow = "Chamar agora!";
        save = "Salvar";
        // ##1 is a different marker from ###, so filling one leaves the other untouched. Here it
        // closes the sentence after the colon.
        missedCall = "Chamada perdida em: ##1";
        contactSaved = "Contato salvo";
        newContact = "Novo contato";
        send = "Enviar";
        foundIn = "Encontrado em";
        foundInContacts = "Encontrado em contatos";
        writeReviewOptional = "Escreva uma avaliação (opcional)";
        writeReview = "Escreva uma avaliação";
        ratingSent = "Avaliação enviada";
        rateCompany = "Avaliar esta empresa";
        // Lowercase, with the same text as settingsLabel. The two are separate fields and can
        // change independently.
        settings = "configurações";

        callerIdSettings = "Configurações do ID de chamada";
        // Some of these texts equal other fields: completedCall matches callComplete and
        // noAnswerLabel matches noAnswer. They are still separate fields, so rewording one leaves
        // the other unchanged.
        missedCallNotification = "Chamada perdida";
        missedCallDescription = "ID de chamada após uma chamada perdida com diversas opções para manipular as informações dos contatos.";
        completedCall = "Chamada concluída";
        completedCallDescription = "ID de chamada após uma chamada concluída com diversas opções para manipular as informações dos contatos.";
        noAnswerLabel = "Sem resposta";
        noAnswerDescription = "ID de chamada após uma chamada não respondida com diversas opções para manipular as informações dos contatos.";
        realTimeCallerId = "ID de chamada em tempo real";
        identifyCallersDescription = "Identifique quem está ligando - mesmo as pessoas que não estão na lista de contatos do seu telefone.";
        extras = "Extras";
        showCallerIdPhonebook = "Mostrar ID de chamada dos contatos na agenda do telefone";
        realTimePlacement = "Posicionamento do ID de chamada em tempo real";
        placement = "Posicionamento";
        placementTop = "Parte superior";
        placementCenter = "Centro";
        placementBottom = "Parte inferior";

        about = "Sobre";
        readTerms = "Leia os Termos de Uso e Privacidade";
        version = "Versão";
        currentScreen = "Tela atual";
        changesDelay = "As alterações terão efeito em alguns minutos";
        pleaseNote = "Atenção";
        realTimeActiveNote = "O ID de chamada em tempo real só pode ficar ativo com pelo menos um recurso de ID de chamada ativado.";
        unknownCaller = "Chamada desconhecida";
        notInContactsDescription = "ID de chamada após uma chamada de um número que não está em sua lista de contatos com diversas opções para manipular as informações dos contatos.";
        freeCallerId = "ID de chamada gratuito";
        // The value begins in lowercase with no subject, so on its own it reads as the end of a
        // sentence whose start is placed before it. Its last paragraph repeats readTerms word for
        // word.
        freeCallerIdAnnouncement = "agora tem um ID de chamada gratuito. Esse recurso identifica quem está ligando - mesmo as pessoas que não estão na lista de contatos do seu telefone. O ID de chamada mostra um pop-up após as ligações e você pode ajustá-lo completamente de acordo com as suas preferências.\n\nAtive/desative o ID de chamadas nas configurações, a qualquer momento.\n\nLeia os Termos de Uso e Privacidade";

        // Here %s closes the phrase after "ao", while in callerIdIntroduction it opens the text.
        welcomeTo = "Bem-vindo(a) ao %s";

        callerIdIntroduction = "%s identifica quem está ligando para você - mesmo quem não está na sua lista de contatos. O ID de Chamada aparece como um pop-up durante e após as chamadas.\n\nVocê pode modificar as telas do ID de Chamada às suas preferências nas configurações.\n\nAo utilizar este serviço, você concorda com o EULA e a Política de Privacidade.\n\nAproveite!";



        settingsLabel = "configurações";
        // Its first paragraph is the same as in freeCallerIdAnnouncement, but the closing
        // paragraphs give consent wording instead of the settings hint. A change to the shared
        // paragraph has to be made in both fields.
        freeCallerIdAnnouncementLegal = "agora tem um ID de chamada gratuito. Esse recurso identifica quem está ligando - mesmo as pessoas que não estão na lista de contatos do seu telefone. O ID de chamada mostra um pop-up após as ligações e você pode ajustá-lo completamente de acordo com as suas preferências.\n\nAo usar este serviço, você concorda com o EULA e com a Política de Privacidade (inclui informações sobre cookies).\n\nSe você não concordar, desative o Caller ID nas configurações.";
        goToApp = "Ir para o aplicativo";

        block = "Bloquear";
        map = "MAPA";
        like = "CURTIR";
        unknownContactLabel = "Contato desconhecido";

        editPhoneNumberInfo = "Editar informações para o número de telefone:";
        helpIdentifyNumber = "Ajude outras pessoas a identificar este número";
        helpYesLove = "Claro, adoraria ajudar!";
        thanksForHelping = "Obrigado pela ajuda!";

        businessNumber = "Número comercial";
        category = "Categoria";
        businessName = "Nome comercial";
        // The value is stored in capitals, "SALVAR", separately from save ("Salvar"), so each
        // button keeps its own case.
        submit = "SALVAR";

        firstName = "Nome";
        lastName = "Sobrenome";
        streetAddress = "Endereço";
        zipCode = "CEP";
        city = "Cidade";

        fillOutFields = "Preencha todos os campos";
        dontShowAgain = "Não mostre esta tela para este número novamente";
        okay = "Ok";
        permissionsNeededMessage = "Para conseguir usar todos os recursos do aplicativo as seguintes permissões são necessárias:";
        permissionsExplained = "Permissões explicadas";
        overlayPermissionTitle = "Permissão de notificação flutuante";
        overlayPermissionMessage = "Para usar o recurso gratuito de identificação de chamadas, nós precisamos solicitar a permissão de notificação flutuante. Depois de conceder a permissão, aperte em voltar.";


        changesSaved = "Alterações salvas";

        useLocationForSearch = "Utilize sua localização para melhorar os resultados de busca";

        // The permission and screen messages at the end are plain text with no tokens, so they can
        // be shown as they are.
        permissionsRequiredMessage = "Para ativar as funções de identificação do autor da chamada, todas as permissões devem ser concedidas. Quer alterar as configurações de permissão?";
        enableMoreScreens = "Por favor, ative pelo menos mais uma tela de identificação do autor da chamada para utilizar este recurso";
        neverAskAgain = "Não perguntar mais";


    }
}
