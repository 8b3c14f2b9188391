/*
 * Builds a call header once, inside the constructor: a round 70dp picture, the caller's name and
 * formatted number, a star rating for businesses, and a call-type label, plus an optional share
 * icon at the top right. One branch of setViews picks the picture: a spam icon, a business icon
 * for a business with no matching phone contact, the contact's stored photo, or generated
 * initials. Colours and sizes come from XMLAttributes. A share tap sends a stats event and then
 * calls the ShareListener. getPhotoUri separately resolves a contact photo URI for a contact id
 * and number.
 */
package com.calldorado.android.ui;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.AppLog;
import app.image.AppUtils;
import app.image.ConfigManager;
import app.image.DimensionHelper;
import app.image.ImageLoader;
import app.image.LetterDrawable;
import app.image.LocalizedStrings2;
import app.image.StatsEvents;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.android.contact.Contact;
import com.calldorado.android.contact.ContactApi;
import com.calldorado.android.ui.views.CircleImageView;
import com.calldorado.android.ui.views.CircleRelativeViewgroup;
import com.calldorado.android.ui.views.CustomRatingBar;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.data.Search;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Contact header view showing a photo, icon or initials together with name, number and call type.
 */
public class ContactView extends FrameLayout {

    /**
     * Used for every view, resource and content-resolver call here; addRatingBar also casts it to
     * CallerIdActivity, so it must be that activity whenever isBusiness is true.
     */
    private Context context;
    /**
     * May be null; a share tap then only sends its stats event.
     */
    private ShareListener shareListener;

    /**
     * Label text; setViews may rewrite it, adding the call time or putting it in place of the ##1
     * marker.
     */
    private String callType;
    /**
     * Shown as the name line and split for initials; the spam branch replaces it with the
     * localized spam-caller text.
     */
    private String name;
    private String number;
    private boolean isBusiness = false;
    private boolean hasShare = false;
    private int rating = -1;
    /**
     * True for a user-started lookup: it picks the search share event over the after-call one,
     * skips adding the call time, and makes the label show its text.
     */
    private final boolean manualSearch;
    private boolean isSpam;
    /**
     * When true and manualSearch is false, the call-type label is added with no text.
     */
    private boolean isSearch;
    /**
     * Created only by addRatingBar, which runs only for businesses; it stays null otherwise.
     */
    private CustomRatingBar bannerRatingBar;
    /**
     * Passed with the number to AppUtils.formatPhoneNumber.
     */
    private Search search;

    private static final String TAG = ContactView.class.getSimpleName();

    /**
     * Every argument is stored before init() because setViews reads these fields while building;
     * the layout is built only here, so changing fields later does not rebuild anything.
     */
    public ContactView(Context c, String callType, String name, String number, boolean isBusiness,
                       boolean hasShare, int rating, boolean manualSearch, boolean spam, boolean search, Search s, ShareListener shareListener) {
        super(c);
        this.context = c;
        this.shareListener = shareListener;
        this.callType = callType;
        this.name = name;
        this.number = number;
        this.isBusiness = isBusiness;
        this.hasShare = hasShare;
        this.rating = rating;
        this.manualSearch = manualSearch;
        this.isSpam = spam;
        this.isSearch = search;
        this.search = s;

        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // Full width and content height; the minimum height and paddings are dp values from
        // XMLAttributes converted to pixels, with horizontal padding on the left and right and
        // vertical padding on the top and bottom.
        setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setMinimumHeight(AppUtils.dpToPx(XMLAttributes.getInstance(context).getHeaderMinHeight(), context));

        setPadding(AppUtils.dpToPx(XMLAttributes.getInstance(context).getHeaderHorizontalPadding(), context),
                AppUtils.dpToPx(XMLAttributes.getInstance(context).getHeaderVerticalPadding(), context), AppUtils.dpToPx(XMLAttributes.getInstance(context).getHeaderHorizontalPadding(), context),
                AppUtils.dpToPx(XMLAttributes.getInstance(context).getHeaderVerticalPadding(), context));

        setViews();
    }

    /**
     * Adds containing views
     */
    private void setViews() {

        // The share icon is added first, so the content row and the label added later are drawn
        // over it wherever they overlap in this FrameLayout.
        if (hasShare) {
            SvgFontView shareIcon = new SvgFontView(context, "\ue92b");
            shareIcon.setClickable(true);
            AppUtils.setSelectableBackground(context, shareIcon);
            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the stats event name differs between manual search and after-call use.
                    if (manualSearch) {
                        CalldoradoStatsReceiver.sendStatsEvent(context, StatsEvents.searchClickSharethisresult);
					} else	{
                        CalldoradoStatsReceiver.sendStatsEvent(context, StatsEvents.aftercallClickSharethisresult);}

                    if (shareListener != null) {
                        shareListener.onShare();
                    }
                }
            });

            LayoutParams shareParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            shareParams.gravity = Gravity.RIGHT;

            String pn = context.getApplicationContext().getPackageName();
            // For one specific host package name the icon is forced white; every other host uses
            // the configured share icon colour.
            if (pn.equals("com.adaffix.publisher.tr.android")) {
                AppLog.logDebug("ContactView", " coloring share icon");
                shareIcon.setColor(Color.parseColor("#ffffff"));
            } else {
                shareIcon.setColor(XMLAttributes.getInstance(context).getShareIconColor());
            }

            // All four paddings are the same 5dp rounded up to whole pixels; for example, at
            // density 2.625 that is 13.125, which gives 14 px.
            int dpSize = 5;
            int pixels = context != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpSize, context.getResources().getDisplayMetrics())) : 0;

            int pixels2 = context != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpSize, context.getResources().getDisplayMetrics())) : 0;

            int pixels3 = context != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpSize, context.getResources().getDisplayMetrics())) : 0;

            int pixels4 = context != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpSize, context.getResources().getDisplayMetrics())) : 0;

            shareIcon.setPadding(pixels, pixels2, pixels3, pixels4);

            AppUtils.setRippleBackground(context, shareIcon, true);

            addView(shareIcon, shareParams);
        }

        // Inner holder layout
        LinearLayout ll = new LinearLayout(context);
        // Horizontal row holding the picture and the text column; its 20dp right margin leaves
        // that strip free at the header's right edge.
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams ll_params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        ll_params.gravity = Gravity.CENTER_VERTICAL;
        ll_params.setMargins(0, 0, AppUtils.dpToPx(20, context), 0);

        // Photo
        int photoSize = AppUtils.dpToPx(70, context);
        // A 70dp square with 14dp of space to its right, centred vertically beside the text
        // column.
        LinearLayout.LayoutParams photoViewParams = new LinearLayout.LayoutParams(
                photoSize,
                photoSize);
        int margin_right = AppUtils.dpToPx(14, context);
        photoViewParams.setMargins(0, 0, margin_right, 0);
        photoViewParams.gravity = Gravity.CENTER_VERTICAL;

        // Initialize CircleImageView to use for the photo
        CircleImageView photoView = new CircleImageView(context);

        Uri contactUri = null;
        // Looks the number up among the phone's contacts; a match sets contactUri, which decides
        // between the business icon and the contact photo below.
        Contact c = ContactApi.getApi().getContact(context, number);

        Bitmap contactBitmap;
        if (c != null) {
            contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, c.getId());
        }

        LinearLayout nestedLayout = new LinearLayout(context);
        nestedLayout.setOrientation(LinearLayout.VERTICAL);
        nestedLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams lpNested = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lpNested.gravity = Gravity.CENTER_VERTICAL;

        // Set only in the business branch, where the photo view is wrapped in this circular group
        // instead of being added directly.
        CircleRelativeViewgroup crv = null;
        // Spam takes precedence over every other case, including a number that matches a contact.
        if (isSpam == true) {
            // Spam case
            AppLog.logDebug(TAG, "SPAM");
            photoView.setFillColor(XMLAttributes.getInstance(context).getSpamFillColor());

            SvgFontView spamIcon = new SvgFontView(context, "\ue904");
            spamIcon.setColor(Color.WHITE);
            spamIcon.setSize(80);
            int iconPadding = context != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics())) : 0;
            // The bottom padding is twice the others (20dp against 10dp), which lifts the glyph
            // within the rendered bitmap.
            spamIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding + iconPadding);
            // The icon is rendered to a bitmap so the circular image view can show it like a
            // photo.
            Bitmap spamIr = AppUtils.viewToBitmap(spamIcon);
            photoView.setImageBitmap(spamIr);
            // Overwrites the name field, so the name line shows the localized spam-caller text
            // instead of the name that was passed in.
            name = LocalizedStrings2.getLocalizedStrings().spamCaller;

        } else if (isBusiness && contactUri == null) {
            // Business without a matching contact

            AppLog.logDebug(TAG, "isBusiness && contactUri==null");
            // A business found in the phone's contacts skips this branch and shows its contact
            // photo or initials instead.
            crv = new CircleRelativeViewgroup(context);
            crv.setFillColor(XMLAttributes.getInstance(context).getBusinessIconBackgroundColor());
            photoView.setcXY(2.8f);

            SvgFontView business = new SvgFontView(context, "\ue923");
            business.setDrawAsCircle(true);
            business.setSize(67);
            business.setColor(Color.WHITE);


            RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            blp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            blp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // -7dp rounded up; for example, -18.375 px at density 2.625 gives -18, which pushes
            // the image 18 px past the group's right and bottom edges.
            int negativeMargin = context != null ? (int) Math.ceil(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, -7, context.getResources().getDisplayMetrics())) : 0;

            blp.setMargins(0, 0, negativeMargin, negativeMargin);


            Bitmap bm = AppUtils.viewToBitmap(business);
            photoView.setImageBitmap(bm);
            crv.addView(photoView, blp);
        } else {

            // Contact photo, or initials when there is none

            contactBitmap = null;
            // Without a contact match, contactBitmap stays null and initials are drawn.
            if (contactUri != null) {
                AppLog.logDebug(TAG, "contactUri!=null");

                InputStream photoDataStream = ContactsContract
                        .Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);
                // Decoded only to test whether a photo exists; decodeStream returns null for a
                // null stream or for data it cannot decode.
                contactBitmap = BitmapFactory.decodeStream(photoDataStream);
            }

            AppLog.logDebug(TAG, "contact bmp = " + contactBitmap);
            if (contactBitmap != null) {
                AppLog.logDebug(TAG, "contactUri!=null");
                photoView.setVisibility(VISIBLE);
                // The visible image is loaded again from contactUri by ImageLoader and resized to
                // 50dp; it is not taken from the bitmap decoded above.
                ImageLoader.with(context).load(contactUri)
                        .resize(DimensionHelper.getFiftyDp(context), DimensionHelper.getFiftyDp(context))
                        .into(photoView);
            } else {

                // A transparent fill with a 3dp white ring, so only the round initials drawable
                // fills the circle.
                photoView.setFillColor(Color.TRANSPARENT);
                photoView.setBorderColor(Color.WHITE);
                photoView.setBorderWidth(AppUtils.dpToPx(3, context));

                // Stays "?" when the name is empty or matches the localized unknown-caller or
                // private-number text, ignoring case.
                String firstletter = "?";


                if (TextUtils.isEmpty(name) || name.equalsIgnoreCase(LocalizedStrings2.getLocalizedStrings().unknownCaller)
                        || name.equalsIgnoreCase(LocalizedStrings2.getLocalizedStrings().privateNumber)) {

                    AppLog.logDebug(TAG, "Display questionmarks as contact initials");

                } else if (!TextUtils.isEmpty(name)) {
                    String lastname = "";
                    String firstname = "";

                    // Initials come from the first and last space-separated words: "Anna Maria
                    // Berg" gives "AB" and "Anna" gives "A". A leading space makes the first word
                    // empty, so " Anna" gives "A" from the last word alone.
                    String nameArr[] = name.split(" ");
                    for (int i = 0; i < nameArr.length; i++) {

                        if (nameArr.length == 1) {
                            firstname = nameArr[0];
                            lastname = "";

                        } else {
                            firstname = nameArr[0];
                            lastname = nameArr[nameArr.length - 1];
                        }
                    }
                    AppLog.logDebug(TAG, "Firstname: " + firstname);
                    AppLog.logDebug(TAG, "Lastname: " + lastname);
                    firstletter = (TextUtils.isEmpty(firstname)) ? "" : firstname.substring(0, 1);
                    firstletter += (TextUtils.isEmpty(lastname)) ? "" : lastname.substring(0, 1);
                }

                // A round letter drawable sized to the 70dp photo slot, drawn in bold 16dp text in
                // the configured initials colour.
                Drawable textDrawable = LetterDrawable.builder().beginConfig()
                        .width(AppUtils.dpToPx(70, context))
                        .height(AppUtils.dpToPx(70, context))
                        .textColor(XMLAttributes.getInstance(context).getInitialsTextColor())
                        .fontSize(AppUtils
                                .dpToPx(16, context))
                        .bold()
                        .endConfig()
                        .buildRound(firstletter);

                photoView.setImageDrawable(textDrawable);
            }

        }

        // The business group goes in with the same 70dp params; every other picture first gets a
        // 3dp white border here.
        if (crv != null) {
            ll.addView(crv, photoViewParams);
        } else {
            photoView.setBorderColor(Color.WHITE);
            photoView.setBorderWidth(AppUtils.dpToPx(3, context));
            ll.addView(photoView, photoViewParams);
        }


        LinearLayout.LayoutParams nameTVParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        TextView name_tv = new TextView(context);

        // Long names wrap to at most three lines, and the last line ends in an ellipsis.
        name_tv.setMaxLines(3);
        name_tv.setEllipsize(TextUtils.TruncateAt.END);

        // Spam switches the name, number and label to the spam text colour; otherwise the name and
        // number share the contact colour and the label uses its own.
        if (isSpam) {
            name_tv.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
        } else {
            name_tv.setTextColor(XMLAttributes.getInstance(context).getContactTextColor());
        }

        name_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getNameTextSize());
        name_tv.setTypeface(name_tv.getTypeface(), Typeface.BOLD);
        name_tv.setText(name);

        nestedLayout.addView(name_tv, nameTVParams);

        // Number text
        TextView number_tv = new TextView(context);
        if (isSpam) {
            number_tv.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
        } else {
            number_tv.setTextColor(XMLAttributes.getInstance(context).getContactTextColor());
        }
        number_tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getNumberTextSize());
        number_tv.setTypeface(number_tv.getTypeface(), Typeface.NORMAL);
        // The raw number and the Search result both go to the formatter; the same number also
        // drove the contact lookup above.
        number_tv.setText(AppUtils.formatPhoneNumber(context, number, search));

        nestedLayout.addView(number_tv, nameTVParams);

        // The rating bar sits under the number only for businesses.
        if (isBusiness) {
            nestedLayout.addView(addRatingBar());
        }

        ll.addView(nestedLayout, lpNested);

        addView(ll, ll_params);

        // Calltype text
        LayoutParams callTypeTVParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom-right corner of the header, over the row added before it.
        callTypeTVParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        TextView label = new TextView(context);
        if (isSpam) {
            label.setTextColor(XMLAttributes.getInstance(context).getSpamTextColor());
        } else {
            label.setTextColor(XMLAttributes.getInstance(context).getCallTypeTextColor());
        }

        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, XMLAttributes.getInstance(context).getCallTypeTextSize());

        // Italic, based on the number view's typeface.
        label.setTypeface(number_tv.getTypeface(), Typeface.ITALIC);
        // The last call time, as HH:mm in the default locale, fills the text's ##1 marker (else is
        // appended), only for a real call type outside manual search.
        if (callType != null && !callType.equals("") && !manualSearch) {
            Date callTime = new Date(ConfigManager.getInstance(context).getPhoneStateData().getTimeWhenCallWasInitiated());
            DateFormat df = new SimpleDateFormat("HH:mm");
            String date = df.format(callTime);
            // For example, "Missed call ##1" at 14:05 becomes "Missed call 14:05", and "Incoming"
            // becomes "Incoming 14:05".
            callType = callType.contains("##1") ? callType.replace("##1", date) : callType + " " + date;
        }
        // The label view is added in every case, but in a non-manual search it stays empty.
        if (!isSearch || manualSearch) {
            label.setText(callType);
        }
        addView(label, callTypeTVParams);
    }

    /**
     * Callback for share taps; it is called after the stats event is sent.
     */
    public interface ShareListener {
        void onShare();
    }

    /**
     * Returns a photo URI for the contact, or null. It first queries Data rows of the photo MIME
     * type for contactId. If the first row's column 0 blob is non-null and the contact's photo
     * directory loads as a bitmap, it returns that directory URI. Otherwise it looks the number up
     * again and returns the contact URI when a photo stream opens. Any exception in either step is
     * printed, and that step then yields nothing.
     */
    public Uri getPhotoUri(
            long contactId, String number) {

        Uri photoUri = null;
        try {

            // The selection is built by joining the numeric id and the Photo MIME type constant
            // into one string; no selection arguments are passed.
            Cursor cursor = context.getContentResolver()
                    .query(ContactsContract.Data.CONTENT_URI,
                            null,
                            ContactsContract.Data.CONTACT_ID
                                    + "=" + contactId
                                    + " AND "
                                    + ContactsContract.Data.MIMETYPE + "='"
                                    + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'", null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    byte[] data = cursor.getBlob(0);
                    if (data != null) {
                        Uri photoPath =
                                Uri.withAppendedPath(
                                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                                        ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

                        Bitmap photo = null;
                        try {
                            photo =
                                    MediaStore.Images.Media.getBitmap(context.getContentResolver(),
                                            photoPath);
                            if (photo != null) {
                                photoUri = photoPath;
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Closed after the first row is checked; any photo URI found has already been
                // stored by then.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (photoUri == null) {

            try {

                // Fallback by number: a null contact makes c.getId() throw, and the catch turns
                // that into a null result.
                Contact c = ContactApi.getApi().getContact(context, number);

                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, c.getId());
                InputStream rawPhoto = ContactsContract
                        .Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri);

                if (rawPhoto != null) {
                    photoUri = contactUri;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return photoUri;
    }

    /**
     * Builds the display-only star bar shown for businesses and keeps it in bannerRatingBar.
     */
    private CustomRatingBar addRatingBar() {

        bannerRatingBar = new CustomRatingBar(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        lp.setMargins(0, AppUtils.dpToPx(3, context), 0, 0);
        bannerRatingBar.setLayoutParams(lp);
        bannerRatingBar.setPadding(AppUtils.dpToPx(-1, context), 0, 0, 0);
        bannerRatingBar.setStarPadding(AppUtils.dpToPx(1, context));
        SvgFontView starOn = new SvgFontView(context, "\ue932");
        starOn.setColor(XMLAttributes.getInstance(context).getStarOnColor());
        starOn.setSize(12);
        // The same SvgFontView becomes the on-star drawable before it is recoloured for the
        // off-star drawable, so this order must be kept.
        bannerRatingBar.setStarOnResource(AppUtils.viewToDrawable(context, starOn));

        starOn.setColor(XMLAttributes.getInstance(context).getStarOffColor());
        bannerRatingBar.setStarOffResource(AppUtils.viewToDrawable(context, starOn));

        bannerRatingBar.setOnlyForDisplay(true);
        bannerRatingBar.setHalfStars(false);
        bannerRatingBar.setupStars();
        // The score comes from the hosting CallerIdActivity with argument 0 and is converted with
        // intValue, which drops any fraction; any other Context type throws ClassCastException.
        bannerRatingBar.setScore(((CallerIdActivity) context).getReviewScore(0).intValue());

        return bannerRatingBar;
    }

    /**
     * Builds a three-layer progress drawable from the first three bitmaps. Layer 0, the
     * background, is the plain rounded shape; layers 1 and 2 are wrapped in ClipDrawables clipped
     * horizontally from the left, so their level sets how much shows. Each bitmap tiles across and
     * clamps vertically. The layers get the android background, secondaryProgress and progress ids
     * that progress bars look up.
     */
    private Drawable buildRatingBarDrawables(Bitmap[] bitmaps) {

        int[] ids = {
                android.R.id.background,
                android.R.id.secondaryProgress,
                android.R.id.progress
        };

        // Eight values, one x/y radius pair for each corner, giving 5 px rounded corners.
        float[] radii = { 5, 5, 5, 5, 5, 5, 5, 5 };
        Drawable[] drawables = new Drawable[3];
        for (int i = 0; i < 3; i++) {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            BitmapShader mShader = new BitmapShader(bitmaps[i], BitmapShader.TileMode.REPEAT, BitmapShader.TileMode.CLAMP);

            shapeDrawable.getPaint().setShader(mShader);
            ClipDrawable clipDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            if (i == 0) {
                drawables[0] = shapeDrawable;
            } else {
                drawables[i] = clipDrawable;
            }
        }

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        for (int i = 0; i < 3; i++) {
            layerDrawable.setId(i, ids[i]);
        }

        return layerDrawable;
    }

    private ShapeDrawable applyBackground() {
        ShapeDrawable background = new ShapeDrawable();

        background.getPaint().setStyle(Paint.Style.FILL);
        background.getPaint().setColor(Color.TRANSPARENT);

        background.getPaint().setStyle(Paint.Style.STROKE);
        background.getPaint().setStrokeWidth(1.0f);
        background.getPaint().setColor(XMLAttributes.getInstance(context).getBackgroundStrokeColor());
        return null;
    }
}
