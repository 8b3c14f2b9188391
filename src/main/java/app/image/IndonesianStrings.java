/*
 * Supplies Indonesian text for the user-facing strings declared in LocalizedStrings2.BaseStrings.
 * The constructor only overwrites inherited fields with fixed literals, so the object is fully
 * populated as soon as construction returns. Nothing is read or computed, and no assignment
 * depends on another, so their order has no effect. The constructor is protected and the class is
 * final, so only code in package app.image can create an instance. Any base-class field not
 * assigned here keeps whatever value BaseStrings gives it.
 */
package app.image;

/**
 * Declares no fields or methods of its own; it is a BaseStrings whose inherited values are
 * replaced by Indonesian ones.
 */
public final class IndonesianStrings  extends LocalizedStrings2.BaseStrings {

    /**
     * Java runs the BaseStrings no-argument constructor first through the implicit super() call,
     * so these assignments replace any defaults set there rather than being replaced by them.
     */
    protected IndonesianStrings() {
        newFeatureTitle                   = "Fitur ID Penelepon Terbaru";
        tryCallerId                       = "Cobalah ID Penelepon";
        declineThanks                     = "Tidak, terima kasih";
        // The single %s is a java.util.Formatter specifier, so String.format fills it with exactly
        // one argument. The Norwegian text for this field also has one %s, so both languages take
        // the same argument.
        newFeatureAllowsMessage           = "Fitur baru memungkinkan %s untuk mengenali panggilan bagi Anda";
        // Like the line above, this text keeps exactly one %s, here at the start of the sentence,
        // so one argument fills it.
        willIdentifyCallsMessage          = "%s akan mengidentifikasi panggilan untuk Anda";
        allow                             = "Izinkan";
        deny                              = "Tolak";
        spamCaller                        = "Pengguna SPAM";
        searchResult                      = "Hasil pencarian";
        unknownContact                    = "Kontak tidak dikenal";
        writeEmail                        = "Tulis email";
        setReminder                       = "Pasang pengingat";
        removeAds                         = "Hapus iklan";
        contactWhatsapp                   = "Kontak dengan Whatsapp";
        contactSkype                      = "Kontak dengan Skype";
        searchGoogle                      = "Cari di Google";
        warnFriends                       = "Peringatkan teman-temanmu";
        alternatives                      = "Alternatif";
        details                           = "Detail";
        sponsored                         = "Disponsori oleh";
        install                           = "Instal";
        endCall                           = "AKHIRI PANGGILAN";
        identifyContact                   = "Identifikasi kontak";
        enterName                         = "Masukkan nama";
        cancelButton                      = "Batal";
        reminder                          = "Pengingat";
        // ### is not a Formatter specifier, so String.format would leave it unchanged. Whatever
        // replaces it must match this exact three-character token, which the Norwegian text for
        // this field also uses.
        callBack                          = "Panggil kembali ###";
        avoidSpamCalls                    = "Hindari Panggilan Spam";
        // The backslashes escape the inner double quotes so they end up in the text. The \n\n pair
        // leaves a blank line between the two paragraphs, with ### followed by a space before the
        // break.
        spamCallerSmsText                 = "Hai, saya hanya ingin mengabari Anda bahwa saya menerima telepon spam dari nomor ini: ### \n\nJika Anda ingin memblokir pelaku spam umum, unduh aplikasi CIA dan gunakan fungsi \"Blokir Pelaku Spam Umum\".";
        // The literal ends with a colon followed by a space rather than a full stop, so the
        // sentence is left open at its end.
        shareContactText                  = "Hai, saya ingin berbagi kontak ini dengan Anda. Klik lampiran untuk menyimpan kontak.\n\nUnduh CIA untuk mengidentifikasi nomor tidak dikenal: ";
        contactSuggestion                 = "Saran kontak";
        undo                              = "Batalkan";
        numberBlocked                     = "Nomor diblokir";
        numberUnblocked                   = "Nomor dibuka blokir";
        reminderSet                       = "Pengingat dipasang";
        pickTime                          = "Pilih waktu";
        // The digits in these three duration labels are display text only; changing them changes
        // no number that this constructor sets.
        fiveMinutes                       = "5 menit";
        thirtyMinutes                     = "30 menit";
        oneHour                           = "1 jam";
        customTime                        = "Waktu kustom";
        cannotTalkCallLater               = "Tidak bisa bicara sekarang. Nanti saya telepon";
        cannotTalkText                    = "Tidak bisa bicara sekarang, SMS saya";
        onMyWay                           = "Dalam perjalanan...";
        customMessage                     = "Pesan kustom";
        sms                               = "SMS";
        drag                              = "Tarik";
        dismiss                           = "Singkirkan";
        readMore                          = "Baca selengkapnya";
        confirmBlockContact               = "Yakin ingin memblokir kontak ini?";
        noResultsPoorNetwork              = "Tidak ada hasil karena cakupan jaringan buruk.";
        privateNumber                     = "Nomor pribadi...";
        searching                         = "Mencari...";
        // callComplete and completedCall (below) hold the same text but are separate fields, so
        // editing one leaves the other as it is.
        callComplete                      = "Panggilan selesai";
        noAnswer                          = "Tidak ada jawaban";
        other                             = "Lainnya";
        redial                            = "Panggil Ulang";
        callNow                           = "Panggil sekarang!";
        save                              = "Simpan";
        // ##1 is a different token from ### above; neither is a Formatter specifier, and each must
        // stay exactly as written for anything that looks for it.
        missedCall                        = "Panggilan tidak terjawab saat: ##1";
        contactSaved                      = "Kontak disimpan";
        newContact                        = "Kontak Baru";
        send                              = "Kirim";
        foundIn                           = "Ditemukan di";
        foundInContacts                   = "Ditemukan di kontak";
        writeReviewOptional               = "Tulis ulasan (opsional)";
        writeReview                       = "Tulis ulasan";
        ratingSent                        = "Penilaian dikirim";
        rateCompany                       = "Beri nilai perusahaan ini";
        // settings and settingsLabel hold the same lowercase word in separate fields, so they can
        // be changed independently.
        settings                          = "pengaturan";
        callerIdSettings                  = "Pengaturan ID Pemanggil";
        missedCallNotification            = "Panggilan tidak terjawab";
        missedCallDescription             = "ID Pemanggil setelah panggilan tak diangkat, dengan beberapa opsi untuk menangani informasi kontak.";
        completedCall                     = "Panggilan selesai";
        completedCallDescription          = "ID Pemanggil setelah panggilan selesai, dengan beberapa opsi untuk menangani informasi kontak.";
        // Repeats the noAnswer text in its own field; the two are not linked.
        noAnswerLabel                     = "Tidak ada jawaban";
        noAnswerDescription               = "ID Pemanggil setelah panggilan tak dijawab, dengan beberapa opsi untuk menangani informasi kontak.";
        realTimeCallerId                  = "ID Pengguna waktu nyata";
        identifyCallersDescription        = "Kenali pemanggil - bahkan yang tidak ada di daftar kontakmu.";
        extras                            = "Ekstra";
        showCallerIdPhonebook             = "Tampilkan ID pengguna untuk kontak di buku telepon";
        realTimePlacement                 = "Penempatan ID pemanggil dalam waktu nyata";
        placement                         = "Penempatan";
        placementTop                      = "Atas";
        placementCenter                   = "Tengah";
        placementBottom                   = "Bawah";
        about                             = "Tentang Kami";
        readTerms                         = "Baca Persyaratan Penggunaan dan Privasi";
        version                           = "Versi";
        currentScreen                     = "Layar saat ini";
        changesDelay                      = "Perubahan akan berlangsung dalam beberapa menit";
        pleaseNote                        = "Perhatian";
        realTimeActiveNote                = "ID pengguna waktu nyata hanya dapat aktif dengan setidaknya satu fitur ID pengguna lainnya yang diaktifkan.";
        unknownCaller                     = "Pemanggil tidak dikenal";
        notInContactsDescription          = "ID Pemanggil setelah panggilan dari nomor yang tidak ada di daftar kontakmu, dengan beberapa opsi untuk menangani informasi kontak.";
        freeCallerId                      = "ID Pengguna Gratis";
        // The text starts with a lowercase verb and has no subject of its own. Its three
        // paragraphs are separated by \n\n pairs.
        freeCallerIdAnnouncement          = "sekarang memiliki ID pengguna gratis. ID pengguna akan mengenali pengguna - bahkan yang tidak ada di daftar kontak Anda. ID pengguna akan tampil sebagai munculan setelah panggilan, dan Anda dapat menyesuaikannya secara penuh sesuai preferensi.\n\nAktifkan/nonaktifkan ID pengguna di pengaturan kapan pun.\n\nBaca Persyaratan Penggunaan dan Privasi";
        welcomeTo                         = "Selamat datang di %s";
        callerIdIntroduction              = "%s mengidentifikasi pemanggil untuk Anda - bahkan yang tidak terdaftar di kontak Anda. ID Pemanggil tampil sebagai sembulan ketika dan setelah panggilan.\n\nAnda dapat mengubah layar ID Pemanggil sesuai keinginan pada pengaturan.\n\nDengan menggunakan aplikasi ini, Anda menyetujui EULA dan Kebijakan Privasi.\n\nSelamat menikmati!";
        settingsLabel                     = "pengaturan";
        // Shares its opening with freeCallerIdAnnouncement but has different later paragraphs. It
        // is a separate field, so an edit to one does not reach the other.
        freeCallerIdAnnouncementLegal     = "sekarang memiliki ID pengguna gratis. ID pengguna akan mengenali pengguna - bahkan yang tidak ada di daftar kontak Anda. ID pengguna akan tampil sebagai munculan setelah panggilan, dan Anda dapat menyesuaikannya secara penuh sesuai preferensi.\n\nDengan menggunakan aplikasi ini, Anda menyetujui EULA dan Kebijakan Privasi (termasuk informasi tentang cookie).\n\nJika Anda tidak setuju, harap nonaktifkan ID Pemanggil di pengaturan.";
        goToApp                           = "Buka aplikasi";
        // privacyPolicy, eula and blocked are never assigned in this constructor, although the
        // Norwegian one sets them, so for Indonesian they keep their BaseStrings values.
        block                             = "Blokir";
        map                               = "PETA";
        like                              = "SUKA";
        // Same words as unknownContact, assigned to its own field.
        unknownContactLabel               = "Kontak tidak dikenal";
        editPhoneNumberInfo               = "Edit info untuk nomor telepon";
        helpIdentifyNumber                = "Bantu teman lain mengidentifikasi nomor ini";
        helpYesLove                       = "Tentu saja - Saya dengan senang hati membantu!";
        thanksForHelping                  = "Terima kasih atas bantuannya!";
        businessNumber                    = "Nomor bisnis";
        category                          = "Kategori";
        businessName                      = "Nama bisnis";
        // The uppercase form is written into the literal itself; save holds the mixed-case form of
        // the same word, and nothing here converts case.
        submit                            = "SIMPAN";
        firstName                         = "Nama depan";
        lastName                          = "Nama belakang";
        streetAddress                     = "Alamat";
        zipCode                           = "Kode Pos";
        city                              = "Kota";
        fillOutFields                     = "Mohon isi semua bidang";
        dontShowAgain                     = "Jangan tampilkan layar ini untuk nomor ini lagi";
        okay                              = "Oke";
        permissionsNeededMessage          = "Untuk dapat menggunakan semua fitur aplikasi, izin berikut diperlukan:";
        permissionsExplained              = "Izin dijelaskan";
        overlayPermissionTitle            = "Izin Overlay";
        overlayPermissionMessage          = "Untuk dapat menggunakan fitur ID pemanggil gratis, kami memerlukan izin overlay. Setelah memberikan izin ini, cukup tekan tombol kembali";
        changesSaved                      = "Perubahan disimpan";
        useLocationForSearch              = "Gunakan lokasi Anda untuk meningkatkan hasil pencarian";
        permissionsRequiredMessage        = "Untuk mengaktifkan fungsi ID Pengguna, semua izin harus diberikan. Apakah Anda ingin mengubah pengaturan izin?";
        enableMoreScreens                 = "Harap aktifkan minimal satu lagi layar ID Pengguna untuk menggunakan fitur ini";
        // The last assignment; nothing runs after it, so the constructor returns once this field
        // is set.
        neverAskAgain                     = "Jangan tanyakan lagi";
    }


}
