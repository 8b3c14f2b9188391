/*
 * Supplies Malay text for the same string fields inherited from LocalizedStrings2.BaseStrings,
 * assigning each one once in the constructor. No assignment reads another field, so the order,
 * which differs from the Dutch set from goToApp onward, makes no difference. Beyond the keys the
 * Dutch set covers, this constructor also assigns privacyPolicy, eula and blocked. The placeholder
 * tokens %s, ### and ##1 are kept as they are, though where they sit in a sentence follows Malay
 * word order.
 */
package app.image;

/**
 * Marked final, so this class alone defines the Malay values and nothing can subclass it to change
 * them.
 */
public final class MalayStrings extends LocalizedStrings2.BaseStrings {

    /**
     * Protected on a final class, this constructor can only be called by code in the app.image
     * package.
     */
    protected MalayStrings() {
        newFeatureTitle = "Ciri ID Pemanggil Baharu";
        tryCallerId = "Cuba ID Pemanggil";
        declineThanks = "Tidak, terima kasih";
        // This string keeps exactly one %s string specifier, matching the Dutch counterpart, so a
        // single argument fills it.
        newFeatureAllowsMessage = "Ciri baharu membolehkan %s mengenal pasti panggilan untuk anda";
        willIdentifyCallsMessage = "%s akan mengenal pasti panggilan untuk anda";
        allow = "Benarkan";
        deny = "Nafikan";
        spamCaller = "Pemanggil SPAM";
        searchResult = "Hasil carian";
        unknownContact = "Kenalan tidak diketahui";
        writeEmail = "Tuliskan e-mel";
        setReminder = "Tetapkan peringatan";
        removeAds = "Hapuskan iklan";
        contactWhatsapp = "Kenalan dengan Whatsapp";
        contactSkype = "Kenalan dengan Skype";
        searchGoogle = "Cari di Google";
        warnFriends = "Beri amaran kepada rakan-rakan anda";
        alternatives = "Alternatif";
        details = "Butiran";
        sponsored = "Ditaja";
        install = "Pasang";
        endCall = "TAMATKAN PANGGILAN";
        identifyContact = "Kenal pasti kenalan";
        enterName = "Masukkan nama";
        cancelButton = "Batal";
        reminder = "Peringatan";
        // Here ### comes last, while the Dutch string puts it first. Only the token itself marks
        // the insertion point, not its position.
        callBack = "Panggil balik ###";
        avoidSpamCalls = "Elak Panggilan Spam";
        // The escaped \" characters put literal double quotes into the text, and \n\n starts a new
        // paragraph. The ### token is the same one used in callBack.
        spamCallerSmsText = "Hai, saya hanya ingin memberitahu anda bahawa saya menerima panggilan spam daripada nombor ini: ###\n\nJika anda ingin menyekat penspam biasa daripada memuat turun aplikasi CIA dan menggunakan fungsi \"Sekat Penspam Biasa\".";
        // The string ends with a colon and a space. That trailing space has to survive edits so
        // that text added after it stays apart.
        shareContactText = "Hai, saya ingin berkongsi kenalan ini dengan anda. Klik pada lampiran untuk menyimpan kenalan.\n\nMuat turun CIA untuk mengenal pasti nombor yang tidak diketahui: ";
        contactSuggestion = "Cadangan kenalan";
        undo = "Buat Asal";
        numberBlocked = "Nombor disekat";
        numberUnblocked = "Nombor dinyahsekat";
        reminderSet = "Peringatan ditetapkan";
        pickTime = "Pilih masa";
        fiveMinutes = "5 minit";
        thirtyMinutes = "30 minit";
        oneHour = "1 jam";
        customTime = "Masa tersuai";
        cannotTalkCallLater = "Tidak boleh bercakap sekarang, saya akan menelefon awak kemudian";
        cannotTalkText = "Tidak boleh bercakap sekarang, hantar teks kepada saya";
        onMyWay = "Dalam perjalanan...";
        customMessage = "Mesej tersuai";
        sms = "SMS";
        drag = "Seret";
        dismiss = "Tolak";
        readMore = "Baca lebih lanjut";
        confirmBlockContact = "Adakah anda pasti bahawa anda ingin menyekat kenalan ini?";
        noResultsPoorNetwork = "Maaf, tiada hasil kerana liputan rangkaian yang teruk.";
        privateNumber = "Nombor persendirian...";
        searching = "Mencari...";
        // callComplete and completedCall carry identical text but are independent keys, so
        // changing one leaves the other alone.
        callComplete = "Panggilan selesai";
        noAnswer = "Tiada jawapan";
        other = "Lain-lain";
        redial = "Dail semula";
        callNow = "Panggil sekarang";
        save = "Simpan";
        // The ##1 token is used only by this key in both sets, and it sits after the colon at the
        // end.
        missedCall = "Panggilan tidak dijawab di: ##1";
        contactSaved = "Kenalan disimpan";
        newContact = "Kenalan Baharu";
        send = "Hantar";
        foundIn = "Ditemui dalam";
        foundInContacts = "Ditemui dalam kenalan";
        writeReviewOptional = "Tuliskan ulasan (pilihan)";
        writeReview = "Tuliskan ulasan";
        ratingSent = "Penarafan dihantar";
        rateCompany = "Nilaikan syarikat ini";
        // settings and settingsLabel both hold the lowercase word for settings; they are separate
        // fields and can diverge.
        settings = "tetapan";
        callerIdSettings = "Tetapan ID Pemanggil";
        missedCallNotification = "Panggilan tidak dijawab";
        missedCallDescription = "ID Pemanggil selepas panggilan terlepas dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        completedCall = "Panggilan selesai";
        completedCallDescription = "ID Pemanggil selepas panggilan selesai dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        noAnswerLabel = "Tiada jawapan";
        noAnswerDescription = "ID Pemanggil selepas panggilan tidak dijawab dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        realTimeCallerId = "ID pemanggil masa nyata";
        identifyCallersDescription = "Kenal pasti pemanggil - walaupun pemanggil yang tiada dalam senarai kenalan anda.";
        extras = "Tambahan";
        showCallerIdPhonebook = "Tunjukkan ID pemanggil untuk kenalan dalam buku telefon";
        realTimePlacement = "Peletakan ID pemanggil masa nyata";
        placement = "Peletakan";
        placementTop = "Atas";
        placementCenter = "Tengah";
        placementBottom = "Bawah";
        about = "Mengenai";
        readTerms = "Baca Terma Penggunaan dan Privasi";
        version = "Versi";
        currentScreen = "Skrin semasa";
        changesDelay = "Perubahan akan berkuat kuasa dalam beberapa minit";
        pleaseNote = "Sila ambil perhatian";
        realTimeActiveNote = "ID pemanggil masa nyata hanya boleh diaktifkan dengan sekurang-kurangnya satu ciri ID pemanggil yang lain diaktifkan.";
        unknownCaller = "Pemanggil tidak diketahui";
        notInContactsDescription = "ID Pemanggil selepas panggilan daripada nombor yang tiada dalam senarai kenalan anda dengan berbilang pilihan untuk mengendalikan maklumat perhubungan.";
        freeCallerId = "ID Pemanggil Percuma";
        // The text starts in lowercase without a subject, so it forms the end of a sentence.
        // freeCallerIdAnnouncementLegal repeats this first paragraph exactly and changes only the
        // paragraphs that follow.
        freeCallerIdAnnouncement = "kini mempunyai ID pemanggil percuma. Ia akan mengenal pasti pemanggil untuk anda - walaupun pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil akan muncul sebagai tetingkap timbul selepas panggilan dan anda boleh melarasnya mengikut keutamaan anda.\n\nDayakan/nyahdayakan ID pemanggil dalam tetapan pada bila-bila masa.\n\nBaca Terma Penggunaan dan Privasi";
        welcomeTo = "Selamat datang ke %s";
        // Here %s opens the text as the subject of its first sentence, unlike
        // freeCallerIdAnnouncement, which has no subject at all.
        callerIdIntroduction = "%s mengenal pasti pemanggil untuk anda - malah pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil ditunjukkan sebagai menu timbul semasa dan selepas panggilan.\n\nAnda boleh mengubah suai skrin ID Pemanggil mengikut keutamaan anda dalam tetapan.\n\nDengan menggunakan perkhidmatan ini, anda bersetuju dengan EULA dan Dasar Privasi.\n\nNikmati!";
        settingsLabel = "tetapan";
        // privacyPolicy, eula and blocked get values in this set only; the Dutch constructor
        // leaves all three at their BaseStrings values.
        privacyPolicy = "Dasar Privasi";
        eula = "EULA";
        block = "Sekat";
        blocked = "Disekat";
        // map and like are in mixed case here but upper case in the Dutch set, because each string
        // carries its own capitalisation.
        map = "Peta";
        like = "Suka";
        unknownContactLabel = "Kenalan tidak diketahui";
        editPhoneNumberInfo = "Edit maklumat untuk nombor telefon:";
        helpIdentifyNumber = "Bantu orang lain mengenal pasti nombor ini";
        helpYesLove = "Boleh - Saya suka membantu!";
        thanksForHelping = "Terima kasih kerana membantu!";
        businessNumber = "Nombor perniagaan";
        category = "Kategori";
        businessName = "Nama perniagaan";
        submit = "Serah";
        firstName = "Nama pertama";
        lastName = "Nama keluarga";
        streetAddress = "Alamat jalan";
        zipCode = "Poskod";
        city = "Bandar";
        fillOutFields = "Sila isi ";
        dontShowAgain = "Jangan tunjuk skrin ini untuk nombor ini lagi";
        freeCallerIdAnnouncementLegal = "kini mempunyai ID pemanggil percuma. Ia akan mengenal pasti pemanggil untuk anda - walaupun pemanggil yang tiada dalam senarai kenalan anda. ID Pemanggil akan muncul sebagai tetingkap timbul selepas panggilan dan anda boleh melarasnya mengikut keutamaan anda.\n\nDengan menggunakan perkhidmatan ini, anda bersetuju dengan EULA dan Dasar Privasi (termasuk maklumat mengenai kuki).\n\nJika anda tidak bersetuju, sila nyahdayakan ID Pemanggil dalam tetapan.";
        goToApp = "Pergi ke aplikasi";
        // From here on the keys come in a different order than in the Dutch set. Each statement
        // writes a distinct field, so the order does not change the result.
        okay = "Okey";
        permissionsNeededMessage = "Untuk dapat menggunakan semua ciri aplikasi keizinan berikut diperlukan:";
        permissionsExplained = "Keizinan diterangkan";
        overlayPermissionTitle = "Kebenaran Bertindih";
        overlayPermissionMessage = "Untuk dapat menggunakan ciri ID pemanggil, kami perlu meminta keizinan bertindih. Selepas mendayakan keizinan, sila tekan kembali";
        changesSaved = "Perubahan disimpan";
        useLocationForSearch = "Gunakan lokasi anda untuk memperbaik keputusan carian";
        permissionsRequiredMessage = "Untuk mendayakan fungsi ID Pemanggil, semua kebenaran mesti diberikan. Adakah anda ingin mengubah tetapan kebenaran?";
        // This text and realTimeActiveNote both tell the user to switch on another caller ID
        // screen, so edits to one should be checked against the other.
        enableMoreScreens = "Sila dayakan sekurang-kurangnya satu lagi skrin ID Pemanggil untuk menggunakan ciri ini";
        neverAskAgain = "Jangan sekali-kali bertanya lagi";
    }
}
