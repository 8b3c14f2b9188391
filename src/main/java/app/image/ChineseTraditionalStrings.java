/*
 * Supplies Traditional Chinese user-interface text by assigning inherited BaseStrings fields
 * inside the constructor, so an instance carries its translations as soon as it exists. No other
 * logic runs: callers read the fields through the BaseStrings type. Because the class is final and
 * its constructor protected, only code in app.image can create an instance.
 */
package app.image;

/**
 * Traditional Chinese text for the inherited LocalizedStrings2.BaseStrings fields, assigned once in the
 * constructor.
 */
public final class ChineseTraditionalStrings extends LocalizedStrings2.BaseStrings {
	/**
	 * Any inherited field not assigned here keeps whatever value BaseStrings gives it.
	 */
	protected ChineseTraditionalStrings() {
		newFeatureTitle = "全新來電顯示功能";
		tryCallerId = "試一試來電顯示功能";
		declineThanks = "不用了，謝謝";
		// Contains a single %s slot, like willIdentifyCallsMessage, welcomeTo and
		// callerIdIntroduction below; the Chinese word order puts the slot before the verb.
		newFeatureAllowsMessage = "新功能讓%s可以幫您識別來電";
		willIdentifyCallsMessage = "%s可助您識別來電者";
		allow = "允許";
		deny = "拒絕";
		spamCaller = "垃圾來電者";
		searchResult = "搜尋結果";
		unknownContact = "未知連絡人";
		writeEmail = "撰寫電子郵件";
		setReminder = "設定提醒";
		removeAds = "移除廣告";
		contactWhatsapp = "以 Whatsapp 連絡";
		contactSkype = "以 Skype 連絡";
		searchGoogle = "在 Google 上搜尋";
		warnFriends = "警告朋友";
		alternatives = "替代方案";
		details = "詳細資料";
		sponsored = "已獲贊助";
		install = "安裝";
		endCall = "結束通話";
		identifyContact = "識別連絡人";
		enterName = "輸入姓名";
		cancelButton = "取消";
		reminder = "提醒";
		// The literal token ### sits inside the text after the verb; spamCallerSmsText embeds the
		// same token.
		callBack = "回電 ###";
		avoidSpamCalls = "避開垃圾來電";
		// The \n\n pair splits this message into two paragraphs, the first of which carries the
		// ### token.
		spamCallerSmsText = "您好，我要告知您我收到 ### 這支電話號碼的垃圾來電。\n\n若您想封鎖常見的濫發垃圾訊息者，請下載 CIA 應用程式，並使用「封鎖常見濫發垃圾訊息者」功能。";
		shareContactText = "您好，我想與您分享這位連絡人。請在附件上按一下，儲存連絡人。\n\n下載 CIA 以識別未知號碼：";
		contactSuggestion = "連絡人建議";
		undo = "復原";
		numberBlocked = "號碼已封鎖";
		numberUnblocked = "號碼已解除封鎖";
		reminderSet = "提醒已設定";
		pickTime = "挑選時間";
		fiveMinutes = "5 分鐘";
		thirtyMinutes = "30 分鐘";
		oneHour = "1 小時";
		customTime = "自訂時間";
		cannotTalkCallLater = "目前無法接聽，稍後回電";
		cannotTalkText = "目前無法接聽，傳訊息給我";
		onMyWay = "在路上...";
		customMessage = "自訂訊息";
		sms = "簡訊";
		drag = "拖曳";
		dismiss = "關閉";
		readMore = "讀取更多資訊";
		confirmBlockContact = "您確定要封鎖此連絡人?";
		noResultsPoorNetwork = "抱歉，由於網路訊號不穩，找不到任何結果。";
		privateNumber = "私人號碼...";
		searching = "搜尋中...";
		callComplete = "通話結束";
		noAnswer = "無回應";
		other = "其他";
		redial = "重撥";
		callNow = "立即撥打";
		save = "儲存";
		// Uses the token ##1 rather than ###, so code looking for one token will not find the
		// other here.
		missedCall = "未接來電時間：##1";
		contactSaved = "已儲存連絡方式";
		newContact = "新連絡人";
		send = "傳送";
		foundIn = "找到位置：";
		foundInContacts = "在連絡人中找到";
		writeReviewOptional = "撰寫評論 (選擇性)";
		writeReview = "撰寫評論";
		ratingSent = "已送出評價";
		rateCompany = "為此公司評分";
		settings = "設定";
		callerIdSettings = "來電顯示設定";
		missedCallNotification = "未接來電";
		missedCallDescription = "顯示未接來電號碼，並提供多重選項以處理聯絡人資訊。";
		completedCall = "已結束的通話";
		completedCallDescription = "顯示已結束通話的來電號碼，並提供多重選項以處理聯絡人資訊。";
		// noAnswerLabel repeats the noAnswer text, and noAnswerDescription repeats
		// missedCallDescription word for word, yet each is a separate field, so editing one leaves
		// the other unchanged.
		noAnswerLabel = "無回應";
		noAnswerDescription = "顯示未接來電號碼，並提供多重選項以處理聯絡人資訊。";
		realTimeCallerId = "即時來電顯示";
		identifyCallersDescription = "識別來電者，即使來電號碼並未登錄在您的連絡人列表中也可行。";
		extras = "附加設定";
		showCallerIdPhonebook = "於電話簿顯示連絡人的來電號碼";
		realTimePlacement = "即時來電顯示位置";
		placement = "位置";
		placementTop = "頂端";
		placementCenter = "置中";
		placementBottom = "底部";
		about = "相關資訊";
		readTerms = "閱讀使用及隱私權條款";
		version = "版本";
		currentScreen = "目前畫面";
		changesDelay = "變更將於數分鐘內生效";
		pleaseNote = "請注意";
		realTimeActiveNote = "要啟動即時來電顯示，必須至少啟動其中一個來電顯示功能。";
		unknownCaller = "未知來電者";
		notInContactsDescription = "顯示未在聯絡人列表上的來電號碼，並提供多重選項以處理聯絡人資訊。";
		freeCallerId = "免費來電顯示";
		// This announcement and freeCallerIdAnnouncementLegal share their first paragraph and
		// differ only in the closing paragraphs.
		freeCallerIdAnnouncement = "現在提供免費來電顯示功能。它能夠為您識別來電者，即使來電號碼並未登錄在您的連絡人列表中也可行。來電顯示將於來電之後以彈出方式顯示，您可以根據自己的喜好調整顯示方式。\n\n可隨時於設定頁面啟用/停用來電顯示。\n\n閱讀使用及隱私權條款";
		welcomeTo = "歡迎使用 %s";
		callerIdIntroduction = "%s能為您識別來電者，即使來電號碼並不在您的通訊錄內。來電顯示將於通話時及來電之後以彈出視窗方式顯示。\n\n您可以根據自己的喜好，於應用程式的設定中調整來電顯示設定。\n\n使用本服務即表示您同意EULA及隱私權政策。\n\n祝使用愉快！\n";
		// settingsLabel holds the same text as settings but is assigned independently.
		settingsLabel = "設定";
		privacyPolicy = "隱私權政策";
		eula = "EULA";
		block = "封鎖";
		blocked = "已封鎖";
		map = "地圖";
		like = "讚";
		unknownContactLabel = "未知連絡人";
		editPhoneNumberInfo = "編輯電話號碼相關資訊：";
		helpIdentifyNumber = "協助他人識別此號碼";
		helpYesLove = "好啊！我很樂意協助！";
		thanksForHelping = "感謝您的協助！";
		businessNumber = "公司號碼";
		category = "類別";
		businessName = "公司名稱";
		submit = "提交";
		firstName = "名字";
		lastName = "姓氏";
		streetAddress = "地址";
		zipCode = "郵遞區號";
		city = "城市";
		fillOutFields = "請填寫";
		dontShowAgain = "請勿再針對此號碼顯示此畫面";
		freeCallerIdAnnouncementLegal = "現在提供免費來電顯示功能。它能夠為您識別來電者，即使來電號碼並未登錄在您的連絡人列表中也可行。來電顯示將於來電之後以彈出方式顯示，您可以根據自己的喜好調整顯示方式。\n\n使用此服務即表示您同意 EULA 及隱私權政策 (包含 Cookie 相關資訊)。\n\n若您不同意，請在設定中停用來電顯示。";
		goToApp = "前往應用程式";
		okay = "好";
		permissionsNeededMessage = "需要以下權限才可以使用所有功能：";
		permissionsExplained = "權限說明";
		overlayPermissionTitle = "疊加顯示權限";
		overlayPermissionMessage = "為使用免費來電顯示功能，我們必須獲授予疊加顯示權限。啟用權限後，按返回即可。";
		changesSaved = "已儲存更改";
		useLocationForSearch = "使用您的位置來獲得更佳的搜索結果";
		permissionsRequiredMessage = "必須授予所有有關權限才可以使用來電顯示功能。您想更改權限設置嗎？";
		enableMoreScreens = "請啟用至少多一個來電顯示屏幕以使用此功能";
		neverAskAgain = "不要再問我";
	}
}
