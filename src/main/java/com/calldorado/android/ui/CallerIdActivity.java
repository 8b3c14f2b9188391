package com.calldorado.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.image.AdContainer;
import app.image.AdView2;
import app.image.AppLog;
import app.image.AppUtils;
import app.image.CalldoradoManager;
import app.image.ConfigManager;
import app.image.EventsDbHelper;
import app.image.FirstTimeDialog;
import app.image.FollowUpAction;
import app.image.FollowUpItem;
import app.image.FollowUpList;
import app.image.FollowUpScreen;
import app.image.ImpressionBroadcaster;
import app.image.LocalizedStrings2;
import app.image.LocationHelper;
import app.image.ReEngagementDao;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.ui.FollowUpList.FollowUpListAdapter;
import com.calldorado.data.Item;
import com.calldorado.data.ReEngagement;
import com.calldorado.data.Search;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The after-call (and manual search) screen: the caller's header, the follow-up list with a
 * re-engagement row where one is active, the ad slot, and the first-time dialog once. Its extras
 * come from CallStateHandler and ManualSearchManager.
 */
public class CallerIdActivity extends Activity {

    private static final String TAG = CallerIdActivity.class.getSimpleName();
    private static CallerIdActivity instance;
    private String[] headerTexts = new String[0];

    public static CallerIdActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        LocalizedStrings2.BaseStrings s = LocalizedStrings2.getLocalizedStrings();
        int screenType = extras.getInt("screen_type", 6);
        boolean manualSearch = extras.getBoolean("manualSearch", false);

        Search search = null;
        try {
            String json = extras.getString("search");
            search = json == null ? null : Search.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            AppLog.logError(TAG, "Bad search extra: " + e.getMessage());
        }
        Item item = search != null && Search.hasItems(search) ? Search.getFirstItem(search) : null;
        String name = item != null && !TextUtils.isEmpty(item.getName()) ? item.getName() : s.unknownCaller;
        String number = extras.getString("phone");
        if (TextUtils.isEmpty(number) && item != null && item.getPhones() != null && !item.getPhones().isEmpty()) {
            number = item.getPhones().get(0).getNumber();
        }
        String callType;
        if (screenType == 1) {
            callType = s.searchResult;
        } else if (screenType == 3) {
            callType = s.missedCall;
        } else if (screenType == 4 || screenType == 5) {
            callType = s.noAnswer;
        } else {
            callType = extras.getBoolean("missedCall") ? s.missedCall : s.callComplete;
        }
        headerTexts = new String[]{callType, name};

        final String shareName = name;
        final String shareNumber = number;
        ContactView header = new ContactView(this, callType, name, number, extras.getBoolean("isBusiness"), true, -1,
                manualSearch, false, extras.getBoolean("isSearch"), search, new ContactView.ShareListener() {
            @Override
            public void onShare() {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, shareName + "\n" + shareNumber);
                startActivity(Intent.createChooser(share, null));
            }
        });

        ListView list = new ListView(this);
        list.setAdapter(new FollowUpListAdapter(this, followUpItems(screenType)));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(header);
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        RelativeLayout root = new RelativeLayout(this);
        root.addView(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(XMLAttributes.getInstance(this).getBackgroundColor());
        setContentView(root);

        String zone = extras.getString("zone");
        new AdContainer(this, zone != null ? zone : LocationHelper.getScreenName(screenType)).startLoading();
        ImpressionBroadcaster.broadcastPageImpression(this);
        if (!getSharedPreferences("calldorado", MODE_PRIVATE).getBoolean("first_time_dialog_shown", false)) {
            new FirstTimeDialog(this).show();
        }
    }

    /** The server's follow-up actions for this screen, then the active re-engagement, if any. */
    private ArrayList<FollowUpItem> followUpItems(int screenType) {
        LocalizedStrings2.BaseStrings s = LocalizedStrings2.getLocalizedStrings();
        ArrayList<FollowUpItem> items = new ArrayList<>();
        FollowUpList followUpList = ConfigManager.getInstance(this).getClientConfig().getFollowUpList();
        FollowUpScreen screen = followUpList != null ? followUpList.getScreenForType(screenType)
                : FollowUpScreen.defaultFor(FollowUpScreen.typeNameOf(screenType));
        for (FollowUpAction action : screen.getActions()) {
            int code = action.getTypeCode();
            String title = code == 100 ? s.map : code == 110 ? s.writeEmail : code == 120 ? s.contactSkype
                    : code == 130 ? s.contactWhatsapp : code == 140 ? s.removeAds : code == 150 ? s.warnFriends
                    : code == 160 ? s.setReminder : code == 170 ? s.rateCompany : code == 180 ? s.helpIdentifyNumber
                    : code == 190 ? s.searchGoogle : code == 220 ? s.alternatives : null;
            if (title != null) {
                items.add(new FollowUpItem(code, title, null));
            }
        }
        try {
            ReEngagement reEngagement = new ReEngagementDao(new EventsDbHelper(this).getReadableDatabase())
                    .findActive(new Date(), null);
            if (reEngagement != null) {
                items.add(reEngagement.hasImage()
                        ? new FollowUpItem(reEngagement.getMessage(), BitmapFactory.decodeByteArray(
                                reEngagement.getImage(), 0, reEngagement.getImage().length))
                        : new FollowUpItem(210, reEngagement.getMessage(), null));
                CalldoradoManager.broadcastReEngagementShown(this, reEngagement);
            }
        } catch (RuntimeException e) {
            AppLog.logError(TAG, "Re-engagement lookup failed: " + e.getMessage());
        }
        return items;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Header texts: 0 is the call type, 1 the caller's name. */
    public String getHeaderText(int index) {
        return index >= 0 && index < headerTexts.length ? headerTexts[index] : null;
    }

    /** No banner ad goes into the list: this screen's ad comes through AdContainer. */
    public AdView2 getAdView() {
        return null;
    }

    public boolean isAdInList() {
        return false;
    }

    /** The search reply carries no review scores, so every item scores 0. */
    public Integer getReviewScore(int index) {
        return 0;
    }

    /** RationaleDialog's yes: the app's system settings page. */
    public void openAppSettings() {
        AppUtils.openAppSettings(this);
    }
}
