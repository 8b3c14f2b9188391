/*
 * A Vietnamese set of caller-identification interface text, built by filling every inherited text
 * field of LocalizedStrings2.BaseStrings with a fixed literal inside one constructor. It defines
 * no methods and holds no state beyond those inherited fields. Each field is set once, when the
 * object is built, and nothing here changes it later. Reading code sees this translation only
 * through the field names the base type declares.
 */
package app.image;

/**
 * Because the class is final and its constructor is protected, no subclass can exist, so only code
 * in the app.image package can create an instance.
 */
public final class CallerIdStrings4 extends LocalizedStrings2.BaseStrings {

   /**
    * The assignments have no order dependency, because each one writes a different field and none
    * of them reads another. Adding a field to the base type means adding its assignment here, or
    * this translation keeps whatever value the base type gives it.
    */
   protected CallerIdStrings4() {
      // The words "ID Người gọi" are capitalized the same way in the titles below, so the wording
      // stays consistent when a title is edited.
      this.newFeatureTitle = "Tính năng ID Người gọi Mới";
      this.tryCallerId = "Thử ID Người gọi";
      this.declineThanks = "Không, cám ơn";
      // The %s token, here and in the few other strings that use it, is a slot for an inserted
      // value. A translation must keep it exactly once, or the text around it no longer fits the
      // inserted value.
      this.newFeatureAllowsMessage = "Tính năng mới cho phép %s nhận biết các cuộc gọi dành cho bạn";
      this.willIdentifyCallsMessage = "%s sẽ nhận diện các cuộc gọi cho bạn";
      this.allow = "Cho phép";
      this.deny = "Từ chối";
      this.spamCaller = "Người gọi SPAM";
      this.searchResult = "Tìm kiếm kết quả";
      this.unknownContact = "Liên lạc vô danh";
      this.writeEmail = "Soạn một email";
      this.setReminder = "Đặt một lời nhắc";
      this.removeAds = "Gỡ bỏ quảng cáo";
      this.contactWhatsapp = "Liên lạc với Whatsapp";
      this.contactSkype = "Liên lạc với Skype";
      this.searchGoogle = "Tìm kiếm trên Google";
      this.warnFriends = "Cảnh báo bạn bè của bạn";
      this.alternatives = "Số thay thế";
      this.details = "Chi tiết";
      this.sponsored = "Được tài trợ";
      this.install = "Cài đặt";
      this.endCall = "KẾT THÚC CUỘC GỌI";
      this.identifyContact = "Nhận biết liên lạc";
      this.enterName = "Nhập tên";
      this.cancelButton = "Hủy";
      this.reminder = "Lời nhắc";
      // The ### token stands where a phone number sits in the sentence. It must stay intact, and
      // so must the ##1 token in missedCall, when this text is edited.
      this.callBack = "Gọi lại ###";
      this.avoidSpamCalls = "Tránh các Cuộc gọi Spam";
      // The \n\n sequences produce a blank line between paragraphs. The inner double quotes are
      // escaped so the quoted feature name stays part of one Java literal. The shareContactText
      // literal below ends with a colon and a trailing space, leaving room for text placed after
      // it.
      this.spamCallerSmsText = "Xin chào, tôi chỉ muốn cho bạn biết rằng tôi đang nhận được các cuộc gọi spam từ số điện thoại này: ###\n\nNếu bạn muốn chặn những kẻ gọi spam phổ biến, hãy tải về ứng dụng CIA và sử dụng chức năng \"Chặn những Kẻ gọi Spam Phổ biến\"";
      this.shareContactText = "Xin chào, tôi muốn chia sẻ liên lạc này với bạn. Nhấp vào tệp đính kèm để lưu lại liên lạc.\n\nTải về CIA để nhận biết các số vô danh: ";
      this.contactSuggestion = "Gợi ý liên lạc";
      this.undo = "Hoàn tác";
      this.numberBlocked = "Số này bị chặn";
      this.numberUnblocked = "Số này được bỏ chặn";
      this.reminderSet = "Đặt lời nhắc";
      this.pickTime = "Chọn một thời gian";
      // The numbers in these three labels are plain display text; nothing in this class ties them
      // to any timer value.
      this.fiveMinutes = "5 phút";
      this.thirtyMinutes = "30 phút";
      this.oneHour = "1 giờ";
      this.customTime = "Thời gian tùy chỉnh";
      this.cannotTalkCallLater = "Không thể nói chuyện ngay lúc này. Tôi sẽ gọi lại cho bạn sau.";
      this.cannotTalkText = "Không thể nói chuyện ngay lúc này, gửi tin nhắn cho tôi.";
      this.onMyWay = "Đang trên đường…";
      this.customMessage = "Tin nhắn tùy chỉnh";
      this.sms = "SMS";
      this.drag = "Kéo";
      // dismiss and cancelButton carry identical text, but they are separate fields, so changing
      // one leaves the other unchanged. The same holds for the pairs noAnswer and noAnswerLabel,
      // save and submit, and unknownContact and unknownContactLabel.
      this.dismiss = "Hủy";
      this.readMore = "Đọc thêm";
      this.confirmBlockContact = "Bạn có chắc là muốn chặn liên lạc này lại không?";
      this.noResultsPoorNetwork = "Đã không có kết quả nào do vùng phủ sóng của mạng kém.";
      this.privateNumber = "Số cá nhân...";
      this.searching = "Đang tìm kiếm...";
      this.callComplete = "Cuộc gọi hoàn tất";
      this.noAnswer = "Không trả lời";
      this.other = "Khác";
      this.redial = "Gọi lại";
      this.callNow = "Gọi bây giờ!";
      this.save = "Lưu";
      this.missedCall = "Cuộc gọi nhỡ tại: ##1";
      this.contactSaved = "Liên lạc đã lưu";
      this.newContact = "Liên lạc mới";
      this.send = "Gửi";
      this.foundIn = "Đã tìm thấy trong";
      this.foundInContacts = "Đã tìm thấy trong danh bạ";
      this.writeReviewOptional = "Viết một bình luận (tuỳ chọn)";
      this.writeReview = "Viết một bình luận";
      this.ratingSent = "Đánh giá đã gửi đi";
      this.rateCompany = "Xếp hạng công ty này";
      // This value starts with a lowercase letter, while settingsLabel further down is a separate,
      // longer phrase. Editing one does not affect the other.
      this.settings = "thiết lập";
      this.callerIdSettings = "Thiết lập ID Người gọi";
      this.missedCallNotification = "Cuộc gọi nhỡ";
      this.missedCallDescription = "ID Người gọi sau một cuộc gọi nhỡ với nhiều tuỳ chọn để xử lý thông tin liên lạc.";
      this.completedCall = "Hoàn tất cuộc gọi";
      this.completedCallDescription = "ID Người gọi sau một cuộc gọi được hoàn tất với nhiều tuỳ chọn để xử lý thông tin liên lạc.";
      this.noAnswerLabel = "Không trả lời";
      this.noAnswerDescription = "ID Người gọi sau một cuộc gọi không trả lời với nhiều tùy chọn để xử lý thông tin liên lạc.";
      this.realTimeCallerId = "ID người gọi thời gian thực";
      this.identifyCallersDescription = "Nhận diện người gọi - ngay cả những người không có trong danh sách liên lạc của bạn.";
      this.extras = "Thêm";
      this.showCallerIdPhonebook = "Hiển thị ID người gọi cho các liên lạc trong danh bạ điện thoại";
      this.realTimePlacement = "Bố trí ID người gọi thời gian thực";
      this.placement = "Chỗ đặt";
      this.placementTop = "Trên cùng";
      this.placementCenter = "Ở giữa";
      this.placementBottom = "Dưới đáy";
      this.about = "Thông tin về";
      this.readTerms = "Đọc Cách sử dụng và các Điều khoản về Quyền Riêng tư";
      this.version = "Phiên bản";
      this.currentScreen = "Màn hình hiện tại";
      this.changesDelay = "Các thay đổi sẽ có hiệu lực trong một vài phút";
      this.pleaseNote = "Xin hãy lưu ý";
      this.realTimeActiveNote = "ID người gọi thời gian thực chỉ có thể hoạt động với ít nhất một tính năng ID người gọi khác đã được kích hoạt.";
      this.unknownCaller = "Người gọi vô danh";
      this.notInContactsDescription = "ID Người sau một cuộc gọi từ một số không có trong danh sách liên lạc của bạn với nhiều tùy chọn để xử lý thông tin liên lạc.";
      this.freeCallerId = "ID Người gọi Miễn phí";
      // This literal and freeCallerIdAnnouncementLegal share their first paragraph word for word.
      // They differ only after the first \n\n, so a wording change to that opening has to be made
      // in both places.
      this.freeCallerIdAnnouncement = "hiện có ID người gọi miễn phí. Nó sẽ nhận diện người gọi cho bạn - ngay cả khi những người này không có trong danh sách liên lạc của bạn. ID Người gọi sẽ hiển thị như một cửa sổ pop-up sau các cuộc gọi và bạn có thể hoàn toàn điều chỉnh nó thành các ưu tiên của bạn.\n\nKích hoạt/giải hoạt ID người gọi trong các thiết lập bất kỳ lúc nào.\n\nĐọc Cách sử dụng và các Điều khoản về Quyền riêng tư";
      this.welcomeTo = "Chào mừng bạn đến với %s";
      // Four paragraphs, separated by \n\n, go into one literal. The %s at the start is the only
      // placeholder in it.
      this.callerIdIntroduction = "%s nhận diện người gọi cho bạn - thậm chí cả những người không nằm trong danh bạ của bạn. ID Người gọi được hiển thị dưới dạng cửa sổ bật lên trong và sau cuộc gọi.\n\nBạn có thể điều chỉnh màn hình ID Người gọi theo ưu tiên của mình trong phần cài đặt.\n\nBằng việc sử dụng dịch vụ này, bạ đồngvới với Chính sách Riêng tư và EULA (Thỏa thuận Giấy phép Người dùng Cuối).\n\nHãy tận hưởng!";
      this.settingsLabel = "phần cài đặt";
      this.freeCallerIdAnnouncementLegal = "hiện có ID người gọi miễn phí. Nó sẽ nhận diện người gọi cho bạn - ngay cả khi những người này không có trong danh sách liên lạc của bạn. ID Người gọi sẽ hiển thị như một cửa sổ pop-up sau các cuộc gọi và bạn có thể hoàn toàn điều chỉnh nó thành các ưu tiên của bạn.\n\nSử dụng dịch vụ này, bạn đồng ý với EULA (Thoả thuận Giấy phép Người dùng Cuối) và Chính sách Riêng tư (bao gồm cả các thông tin liên quan đến cookies).\n\nNếu không, vui lòng tắt ID Người gọi trong phần cài đặt.";
      this.goToApp = "Đi đến ứng dụng";
      this.block = "Chặn";
      this.map = "BẢN ĐỒ";
      this.like = "THÍCH";
      this.unknownContactLabel = "Liên lạc vô danh";
      this.editPhoneNumberInfo = "Sửa đổi thông tin về số điện thoại:";
      this.helpIdentifyNumber = "Giúp những người khác nhận biết số điện thoại này";
      this.helpYesLove = "Chắc chắn rồi - Tôi muốn giúp đỡ!";
      this.thanksForHelping = "Cám ơn vì đã giúp đỡ!";
      this.businessNumber = "Số kinh doanh";
      this.category = "Phân loại";
      this.businessName = "Tên kinh doanh";
      // submit reuses the same word as save, so both buttons show matching text even though they
      // are set independently.
      this.submit = "Lưu";
      this.firstName = "Tên";
      this.lastName = "Họ";
      this.streetAddress = "Địa chỉ";
      this.zipCode = "Mã bưu điện";
      this.city = "Thành phố";
      this.fillOutFields = "Vui lòng nhập thông tin vào đầy đủ các trường";
      this.dontShowAgain = "Không hiển thị màn hình này đối với số này nữa";
      this.okay = "OK";
      // This message ends with a colon, so that text shown after it reads as its continuation.
      this.permissionsNeededMessage = "Để có thể sử dụng mọi tính năng ứng dụng, cần có các quyền truy cập sau:";
      this.permissionsExplained = "Quyền truy cập đã được giải thích";
      this.overlayPermissionTitle = "Cho phép Xếp chồng";
      // This instruction text refers to pressing the back button after permission is granted. It
      // only describes that step to the user and does not carry it out.
      this.overlayPermissionMessage = "Để sử dụng tính năng ID người gọi miễn phí, chúng tôi phải yêu cầu cho phép xếp chồng. Sau khi kích hoạt cho phép, chỉ cần nhấn nút quay lại";
      this.changesSaved = "Đã lưu các thay đổi";
      this.useLocationForSearch = "Sử dụng vị trí của bạn để cải thiện các kết quả tìm kiếm";
      this.permissionsRequiredMessage = "Để kích hoạt các chức năng ID Người gọi cần phải cấp tất cả các quyền truy cập. Bạn có muốn thay đổi các thiết lập cấp quyền truy cập không?";
      this.enableMoreScreens = "Xin hãy kích hoạt ít nhất thêm một màn hình ID Người gọi để sử dụng tính năng này.";
      // The last assignment in the constructor. Once it runs, every field set here holds its
      // Vietnamese value for the life of the object.
      this.neverAskAgain = "Không bao giờ hỏi lại";
   }
}
