/*
 * Supplies Turkish text for a caller-ID interface by filling, in one constructor, the string
 * fields it inherits from LocalizedStrings2.BaseStrings. Nothing here runs logic, so once built
 * the object is plain data. Any field this constructor leaves unset keeps whatever value the base
 * class gives it. Some strings carry placeholders or begin with a Turkish suffix, so the code that
 * shows them has to fill them in or put a word in front of them.
 */
package app.image;

/**
 * The class is final, so no subclass can exist, and its protected constructor is therefore
 * reachable only from code in the app.image package.
 */
public final class CallerIdStrings3 extends LocalizedStrings2.BaseStrings {

    /**
     * These assignments run after the superclass constructor has finished, so each value set here
     * replaces whatever the base class put in the same field.
     */
    protected CallerIdStrings3() {
        newFeatureTitle = "Yeni Arayan Kimliği Özelliği";
        tryCallerId = "Arayan Kimliğini Dene";
        declineThanks = "Hayır, teşekkürler";
        // The %s slot follows the String.format convention. The inserted text lands just before
        // the suffix "lerin", so it should be a single word.
        newFeatureAllowsMessage = "Yeni özellik %s lerin sizi arayanların kimliğini belirlemesini sağlıyor";
        willIdentifyCallsMessage = "%s senin için aramaları tanımlar";
        allow = "İzin ver";
        deny = "Reddet";
        spamCaller = "SPAM arayan";
        searchResult = "Arama sonucu";
        unknownContact = "Bilinmeyen kişi";
        writeEmail = "E-mail yaz";
        setReminder = "Hatırlatıcı ayarla";
        removeAds = "Reklamlardan kurtul";
        contactWhatsapp = "Whatsapp ile ara";
        contactSkype = "Skype ile ara";
        searchGoogle = "Google'da ara";
        warnFriends = "Arkadaşlarını uyar";
        alternatives = "Alternatifler";
        details = "Detaylar";
        sponsored = "Sponsor";
        install = "Kur";
        endCall = "ARAMAYI SONLANDIR";
        identifyContact = "Kişiyi tanımla";
        enterName = "İsim gir";
        cancelButton = "İptal";
        reminder = "Hatırlatıcı";
        // The ### sequence is plain text to Java and only changes if the consuming code replaces
        // it, presumably with the number to call back.
        callBack = "Geri ara ###";
        avoidSpamCalls = "Spam Aramalardan Kurtul";
        // Contains a ### marker like the callBack string, blank-line paragraph breaks written as
        // \n\n, and escaped double quotes around the feature name.
        spamCallerSmsText = "Selam, şu numaradan spam aramalar alıyorum, haberin olsun: ###\n\nYaygın spam arayıcıları engellemek istiyorsan CIA uygulamasını indirn ve \"Yaygın Spam Arayıcılar\" özelliğini kullan.";
        // The text ends with a colon and a space, so whatever is appended to it, such as a
        // download link, follows directly on the same line.
        shareContactText = "Selam, bu kişiyi seninle paylaşmak istiyorum. Kişiyi kaydetmek için ekin üzerine tıkla.\n\nBiliinmeyen numaraları belirlemek için CIA indir: ";
        contactSuggestion = "Öneri ile temasa geç";
        undo = "Geri al";
        numberBlocked = "Bu numara engellendi";
        numberUnblocked = "Bu numarayı engelleme kaldırıldı";
        reminderSet = "Hatırlatıcı ayarlandı";
        pickTime = "Zaman seç";
        fiveMinutes = "5 dakika";
        thirtyMinutes = "30 dakika";
        oneHour = "1 saat";
        customTime = "Özel zaman";
        cannotTalkCallLater = "Şu anda konuşamıyorum, daha sonra ararım";
        cannotTalkText = "Şu anda konuşamıyorum, bana mesaj at";
        onMyWay = "Yolday\u0131m...";
        customMessage = "Özel mesaj";
        sms = "SMS";
        drag = "Sürükle";
        dismiss = "Kapat";
        readMore = "Daha fazla";
        confirmBlockContact = "Bu kişiyi engellemek istediğinizden emin misiniz?";
        noResultsPoorNetwork = "Kötü şebeke kapsamı nedeniyle sonuç bulunamadı.";
        privateNumber = "Özel Numara...";
        searching = "Arıyor...";
        callComplete = "Arama tamamlandı";
        noAnswer = "Cevap yok";
        other = "Diğerleri";
        redial = "Tekrar Ara";
        callNow = "Şimdi ara!";
        save = "Kaydet";
        // Uses ##1 rather than ###, so a replacement that targets ### leaves this string
        // unchanged. It needs its own substitution.
        missedCall = "Cevapsız Çağrı: ##1";
        contactSaved = "İletişim kaydedildi.";
        newContact = "Yeni kişi";
        send = "Gönder";
        // Like settings, placement and settingsLabel, this is a suffix fragment with no word in
        // front. It reads correctly only after a word is prepended.
        foundIn = "da bulundu";
        foundInContacts = "Kişilerde bulundu";
        writeReviewOptional = "Yorum yaz";
        // Holds the same text as writeReviewOptional but is a separate field, so editing one has
        // no effect on the other. The same holds for the other duplicated pairs, such as
        // callComplete and completedCall.
        writeReview = "Yorum yaz";
        ratingSent = "Yorum gönderildi. Teşekkürler!";
        rateCompany = "Bu şirkete puan ver";
        settings = "ayarlar’dan";
        callerIdSettings = "Arayan kimliği özellikleri";
        missedCallNotification = "Cevapsız Çağrı";
        missedCallDescription = "Cevapsız bir aramadan sonra kişi bilgilerini kullanmak için birçok seçenek içeren Arayan kimliği.";
        completedCall = "Arama tamamlandı";
        completedCallDescription = "Biten bir aramadan sonra kişi bilgilerini kullanmak için birçok seçenek içeren Arayan kimliği.";
        noAnswerLabel = "Cevap yok";
        noAnswerDescription = "Yanıtlanmayan bir aramadan sonra kişi bilgilerini kullanmak için birçok seçenek içeren Arayan kimliği.";
        realTimeCallerId = "Gerçek zamanlı Arayan Kimliği";
        identifyCallersDescription = "Arayanları tanımla - rehberinizde kayıtlı olmasa bile.";
        extras = "Ekstralar";
        showCallerIdPhonebook = "Rehberdeki kontaktlar için arayan bilgisi göster";
        realTimePlacement = "’Gerçek zamanlı Arayan Kimliği’ nin ekrandaki konumu";
        placement = "nin ekrandaki konumu";
        placementTop = "Üst";
        placementCenter = "Orta";
        placementBottom = "Alt";
        about = "Hakkında";
        readTerms = "Kullanım ve Gizlilik Kurallarını Oku";
        version = "Versiyon";
        currentScreen = "Mevcut ekran";
        changesDelay = "Değişiklikler birkaç dakika içinde geçerli olacaktır";
        pleaseNote = "Lütfen Dikkat";
        realTimeActiveNote = "Gerçek zamanlı Arayan Kimliği sadece en az bir Arayan Kimliği özelliği aktive edildiğinde çalışacaktır.";
        unknownCaller = "Bilinmeyen arama";
        notInContactsDescription = "Kişi bilgilerini kullanmak için birçok seçenek içeren ve kişi listenizde bulunmayan bir numaradan gelen Arayan kimliği.";
        freeCallerId = "Ücretsiz Arayan Kimliği";
        // Starts in lower case with "artık" because the app's name is meant to be prepended. The
        // final paragraph repeats the readTerms text inside the same string.
        freeCallerIdAnnouncement = "artık ücretsiz Arayan Kimliği özelliğine sahip. Uygulama sizin için aramaları tanımlayacak - kişi rehberinizde kayıtlı olmasa bile Arayan Kimliği arama sonrasında pop-up olarak belirecektir.\n\nArayan kimliği’ni dilediğiniz zaman ayarlar’dan aktif / devre dışı duruma getirebilirsiniz.\n\nKullanım ve Gizlilik Kurallarını Oku";
        welcomeTo = "%s uygulamasına hoş geldin";
        // Has one %s slot at the very start, then several paragraphs separated by \n\n.
        callerIdIntroduction = "%s senin için arayanları tanımlar, kişi listende olmayanları bile. Caller ID, aramalar sırasında ve sonrasında bir açılan pencere gösterir.\n\nCaller ID ekranlarını ayarlarda istediğin gibi değiştirebilirsin.\n\nBu hizmeti kullanarak, EULA ve Gizlilik Politikasını kabul etmiş olursunuz.\n\nKeyfini Sürün!";
        settingsLabel = "ayarlarda";
        // The same opening as freeCallerIdAnnouncement, but with a different closing paragraph, so
        // any change to the shared part has to be made in both strings.
        freeCallerIdAnnouncementLegal = "artık ücretsiz Arayan Kimliği özelliğine sahip. Uygulama sizin için aramaları tanımlayacak - kişi rehberinizde kayıtlı olmasa bile Arayan Kimliği arama sonrasında pop-up olarak belirecektir.\n\nBu hizmeti kullanarak EULA ve Gizlilik Politikasını (çerezler hakkında bilgi içerir) kabul etmiş olursunuz. Kabul etmiyorsanız, lütfen ayarlar bölümünden arayan kimliğini devre dışı bırakın.";
        block = "Engelle";
        map = "HARİTA";
        like = "BEĞEN";
        unknownContactLabel = "Bilinmeyen kişi";
        // improve screen
        editPhoneNumberInfo = "Telefon numarası için bilgileri düzenle:";
        helpIdentifyNumber = "Başkalarının da bu numarayı tanımalarına yardım et.";
        helpYesLove = "Elbette - Yardımcı olmayı çok isterim!";
        thanksForHelping = "Yardımcı olduğunuz için teşekkürler!";
        businessNumber = "İş numarası";
        category = "Kategori";
        businessName = "Ticari adı";
        // The label is upper case and is a different field from save, even though the word is the
        // same.
        submit = "KAYDET";
        firstName = "Ad";
        lastName = "Soyadı";
        streetAddress = "Adres";
        zipCode = "Posta Kodu";
        city = "Şehir";
        fillOutFields = "Lütfen tüm alanları doldurun";
        dontShowAgain = "Bu numara için bu ekranı bir daha gösterme";
        okay = "Pekala";
        // permissions
        permissionsNeededMessage = "Uygulamanın tüm özelliklerini kullanabilmeniz için aşağıdaki izinleri almamız gerekiyor.";
        permissionsExplained = "İzinler açıklandı";
        overlayPermissionTitle = "Yer Paylaşımı İzni";
        // Long message paired with the title set just above. It is kept as a single literal with
        // no placeholders.
        overlayPermissionMessage = "Serbest arayan kimliği özelliğini kullanabilmek için yer paylaşımı izni almamız gerekiyor. İzin etkinleştirildikten sonra geri tuşuna basın";
        changesSaved = "Değişiklikler kaydedildi";
        useLocationForSearch = "Arama sonuçlarını geliştirmek için konumunuzu kullanın";
        permissionsRequiredMessage = "Arayan kimliği fonksiyonlarını etkinleştirmek için tüm izinler verilmelidir. İzin ayarlarını değiştirmek ister misiniz?";
        enableMoreScreens = "Bu özelliği kullanmak için en az bir arayan kimliğini etkinleştirin";
        // This is the last assignment, so it runs after every other field in this constructor has
        // been set.
        neverAskAgain = "Artık sorma";
    }
}
