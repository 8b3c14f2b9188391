/*
 * Static helpers for an Android caller-ID UI. They convert dp to pixels, build color, state and
 * ripple backgrounds, render views to bitmaps, check connectivity, open the system contacts and
 * settings screens, resolve country and dialing codes, format phone numbers, time operations, load
 * a bundled font and read the app label. Most methods are independent. Country lookup shares three
 * lazily filled static maps: getCountryList builds Country records from them, and getSimCountry
 * and getCallingCode feed the calling code that formatPhoneNumber uses to bracket the number's
 * prefix. Other static state is the view id counter and the start/stop timer, whose calls must
 * alternate.
 */
package app.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.calldorado.android.ui.CallerIdActivity;
import com.calldorado.android.ui.SettingsActivity;
import com.calldorado.android.ui.views.SvgFontView;
import com.calldorado.android.ui.views.custom.CalldoradoCustomView;
import com.calldorado.data.Item;
import com.calldorado.data.Search;
import com.calldorado.android.service.scrapping.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pure static utility; it holds no per-instance state, and all shared state lives in static fields
 * that are not synchronized except the view id counter.
 */
public class AppUtils {

    public static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Rounds up rather than truncating, so a fractional result never shrinks a size: 3dp at
     * density 1.5 gives 4.5, which becomes 5 px, and at density 2.0 gives exactly 6.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Last values read by the getters below. They are refreshed on every call, so they always
     * reflect the current display metrics rather than acting as a cache.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * Width in physical pixels of the current display configuration, so it changes with rotation.
     */
    public static int getScreenWidth(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    /**
     * Height in physical pixels from the activity's resources, including any rotation in effect.
     */
    public static int getScreenHeight(CallerIdActivity context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    /**
     * Create custom StateListDrawable based on color
     */
    public static StateListDrawable createPressedStateDrawable(String colorPressed, String colorStandard) {

        // Each state is a 1x1 bitmap filled with a single color; BitmapDrawable stretches it to
        // whatever bounds the view gives it.
        Rect normalRect = new Rect(0, 0, 1, 1);
        Bitmap b = Bitmap.createBitmap(normalRect.width(), normalRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as a
        // missing '#'.
        int color = Color.parseColor(colorPressed);
        Paint normalPaint = new Paint();
        normalPaint.setColor(color);
        canvas.drawRect(normalRect, normalPaint);
        RectF normalRectRounded = new RectF();
        normalRectRounded.round(normalRect);

        Rect pressedRect = new Rect(0, 0, 1, 1);
        Bitmap pressed = Bitmap.createBitmap(pressedRect.width(), pressedRect.height(), Bitmap.Config.ARGB_8888);
        Canvas pressedCanvas = new Canvas(pressed);
        // Despite the variable names, this second bitmap holds the standard color and is used for
        // the default state below.
        int pressedColor = Color.parseColor(colorStandard);
        Paint pressedPaint = new Paint();
        pressedPaint.setColor(pressedColor);
        pressedCanvas.drawRect(pressedRect, pressedPaint);

        // StateListDrawable picks the first state set that matches, so the pressed entry must be
        // added before the wildcard or the wildcard would always win.
        StateListDrawable sld = new StateListDrawable();
        // The bitmap filled with colorPressed is shown while the view is pressed.
        sld.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(b));
        // WILD_CARD matches every state, so the colorStandard bitmap covers all non-pressed
        // states.
        sld.addState(StateSet.WILD_CARD, new BitmapDrawable(pressed));

        return sld;
    }

    /**
     * Create custom StateListDrawable based on color
     */
    public static StateListDrawable createColorStateDrawable(int colorPressed, int colorStandard) {
        // Same construction as createPressedStateDrawable, but it takes already resolved ARGB
        // ints, so no string parsing can fail.
        Rect normalRect = new Rect(0, 0, 1, 1);
        Bitmap b = Bitmap.createBitmap(normalRect.width(), normalRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        Paint normalPaint = new Paint();
        // This bitmap is the one registered for the pressed state below.
        normalPaint.setColor(colorPressed);
        canvas.drawRect(normalRect, normalPaint);
        RectF normalRectRounded = new RectF();
        normalRectRounded.round(normalRect);

        Rect pressedRect = new Rect(0, 0, 1, 1);
        Bitmap pressed = Bitmap.createBitmap(pressedRect.width(), pressedRect.height(), Bitmap.Config.ARGB_8888);
        Canvas pressedCanvas = new Canvas(pressed);
        Paint pressedPaint = new Paint();
        // This bitmap becomes the wildcard fallback for all other states.
        pressedPaint.setColor(colorStandard);
        pressedCanvas.drawRect(pressedRect, pressedPaint);

        // Add order matters as in createPressedStateDrawable: pressed first, then the wildcard.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, new BitmapDrawable(b));
        sld.addState(StateSet.WILD_CARD, new BitmapDrawable(pressed));

        return sld;
    }

    /**
     * Utility method to create transparent colors.
     *
     * @param color The color to make transparent.
     * @param ratio The factor applied to the color's alpha. A value of 1 keeps the alpha and a value
     *              of 0 makes the color fully transparent.
     */
    public static int withAlpha(int color, float ratio) {
        int newColor = 0;
        // Only alpha is scaled and RGB is kept. For 0x80FF0000 with ratio 0.5, alpha 128 rounds to
        // 64, giving 0x40FF0000. Ratios above 1 can push alpha past 255, which Color.argb does not
        // clamp.
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Passing the Resources sets the drawable's target density so it is scaled for the screen.
     */
    public static BitmapDrawable bitmapToDrawable(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Renders a view that has not been attached to any layout into a drawable. Measure, then
     * layout, then build the cache: without the first two steps the view has zero size and no
     * cache bitmap exists.
     */
    public static BitmapDrawable viewToDrawable(Context context, SvgFontView theView) {

        // The drawing cache must be enabled before buildDrawingCache and getDrawingCache will
        // produce a bitmap.
        theView.setDrawingCacheEnabled(true);

        //Measure without constraints, as the view has no parent.
        theView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //Pre-initiate the view so that the view will be having the height and width.
        theView.layout(0, 0, theView.getMeasuredWidth(), theView.getMeasuredHeight());

        //Build the drawing cache so that the drawing cache will be initiated
        theView.buildDrawingCache(true);
        //Get the bitmap
        Bitmap bitmap = Bitmap.createBitmap(theView.getDrawingCache());
        // The bitmap is taken before the cache is disabled on the next step, because disabling it
        // releases the cache bitmap.
        final BitmapDrawable bd = new BitmapDrawable(context.getResources(), bitmap);

        theView.setDrawingCacheEnabled(false);
        return bd;
    }

    /**
     * Same render steps as viewToDrawable, but it returns the raw bitmap and accepts null.
     */
    public static Bitmap viewToBitmap(SvgFontView theView) {
        Bitmap bitmap = null;
        // A null view yields null instead of throwing.
        if (theView != null) {
            theView.setDrawingCacheEnabled(true);

            //Measure without constraints, as the view has no parent.
            theView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            //Pre-initiate the view so that the view will be having the height and width.
            theView.layout(0, 0, theView.getMeasuredWidth(), theView.getMeasuredHeight());

            //Build the drawing cache so that the drawing cache will be initiated
            theView.buildDrawingCache(true);
            //Get the bitmap
            bitmap = Bitmap.createBitmap(theView.getDrawingCache());

            theView.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }


    /**
     * Side effect: on API 21+ this replaces the view's background with the theme's selectable item
     * background. Below API 21 nothing is changed and null is returned.
     */
    public static Drawable getRippleBackground(Context context, View view, int color, boolean setBackground) {
        Drawable ripple = null;
        // Ripple drawables and these theme attributes only exist from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            TypedValue outValue = new TypedValue();
            if (setBackground) {
                // The borderless variant lets the ripple extend outside the view's bounds.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            } else {
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            }
            // The resource is applied to the view first, so the drawable can be read back and
            // recolored as the instance the view actually uses.
            view.setBackgroundResource(outValue.resourceId);
            // A theme may resolve the attribute to a non-ripple drawable, so the type is checked
            // before casting.
            if (view.getBackground() instanceof RippleDrawable) {
                RippleDrawable r = (RippleDrawable) view.getBackground();
                // A ColorStateList with a single empty state set matches every state, so the
                // ripple uses this color whatever state the view is in.
                r.setColor(new ColorStateList(new int[][]{new int[]{}}, new int[]{color}));

                ripple = r;
            } else {
                // The fallback is returned only; it is not set on the view, whose background stays
                // the theme resource.
                ripple = AppUtils.createPressedStateDrawable("#D4D4D4", "#00000000");
            }
        }
        // Null here means the device is below API 21.
        return ripple;
    }

    /**
     * Convert any color to hex string
     */
    public static String toHexColor(int color) {
        // Masking drops the alpha byte, so 0x80FF8800 becomes "#FF8800". %06X zero-pads, so
        // 0xFF0000FF becomes "#0000FF".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * gets the height of the statusbar
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, which leaves the
        // result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Needs the ACCESS_NETWORK_STATE permission; with no active network the result is false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // An active network can still be connecting, so isConnected is checked as well.
        return ni != null && ni.isConnected();
    }

    public static NetworkInfo.State getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Null means no active network, as distinct from any reported state.
        return ni != null ? ni.getState() : null;
    }

    /**
     * Fallback id source for devices below API 17. It holds the next id to hand out and starts at
     * 1.
     */
    private static final AtomicInteger viewIdCounter = new AtomicInteger(1);

    /**
     * Assigns a generated id to the view.
     */
    public static void generateViewId(View view) {
        // From API 17 the framework's own generator is used; below that this compare-and-set loop
        // reproduces it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            for (; ; ) {
                // The loop retries if another thread changed the counter between get and
                // compareAndSet, so two views never receive the same value.
                final int result = viewIdCounter.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                // The id handed out is the value read before incrementing. Once the counter passes
                // 0x00FFFFFF it wraps to 1, because 0 is View.NO_ID.
                if (viewIdCounter.compareAndSet(result, newValue)) {
                    view.setId(result);
                    break;
                }
            }
        } else {
            view.setId(View.generateViewId());
        }
    }

    /**
     * Splits output into 4000-character chunks. For a 9000-character string, chunkCount is 2:
     * chunk 0 is [0,4000), chunk 1 is [4000,8000), and chunk 2 has max 12000 >= 9000, so it takes
     * substring(8000) to the end.
     */
    public static void logLongString(String tag, String str) {
        if (str.length() > 4000) {
            AppLog.logInfo(tag, "Long output = " + str.length());
            // Integer division, so the loop bound counts the full chunks; the <= below adds the
            // trailing partial one.
            int chunkCount = str.length() / 4000;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                // Exclusive end of this chunk. When it reaches or passes the length, the rest of
                // the string is taken without an end index to avoid going out of bounds.
                int max = 4000 * (i + 1);
                if (max >= str.length()) {
                    AppLog.logInfo(tag, "chunk " + i + " of " + chunkCount + ":" + str.substring(4000 * i));
                } else {
                    AppLog.logInfo(tag, "chunk " + i + " of " + chunkCount + ":" + str.substring(4000 * i, max));
                }
            }
        } else {
            AppLog.logInfo(tag, str.toString());
        }
    }

    public static boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns the targetSdkVersion from the app's manifest, or 0 if the package info cannot be
     * read.
     */
    public static int getTargetSdkVersion(Activity activity) {
        int targetSdkVersion = 0;
        PackageManager packageManager = activity.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
            if (applicationInfo != null) {
                targetSdkVersion = applicationInfo.targetSdkVersion;

            }
        } catch (Exception e) {
            // Any failure is only printed, and the method falls through to return 0.
            e.printStackTrace();
        }
        return targetSdkVersion;

    }

    public static void setSelectableBackground(Context context, View item) {
        // The selectableItemBackground theme attribute requires API 11. Older devices keep their
        // current background.
        if (Build.VERSION.SDK_INT >= 11) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            item.setBackgroundResource(outValue.resourceId);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundCompat(final View view, final Drawable background) {
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable, hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(background);
        } else {
            view.setBackgroundDrawable(background);
        }
    }

    /**
     * Builds a Play Store details URL by appending the package name unencoded.
     */
    public static String getPlayStoreUrl(final String packageName) {
        return "http://play.google.com/store/apps/details?id=" + packageName;
    }


    /**
     * Opens the system "insert contact" screen prefilled from the item. Results return to the
     * activity with request code 0x378; if no app handles the intent, the call silently does
     * nothing.
     */
    public static void insertContact(CallerIdActivity mContext, Item e) {
        String phoneNumber = "";
        // At most the first two phone numbers are used, joined by a comma, for example "111,222".
        if (e.getPhones() != null && e.getPhones().size() > 0) {
            phoneNumber = phoneNumber + e.getPhones().get(0).getNumber();
        }
        if (e.getPhones() != null && e.getPhones().size() > 1) {
            phoneNumber = phoneNumber + "," + e.getPhones().get(1).getNumber();
        }

        String displayName = e.getName();
        String address = "";

        Intent intent = new Intent(Intent.ACTION_INSERT);

        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        intent.putExtra("", true);

        // Only non-empty fields are added as extras. getName() is dereferenced without a null
        // check, so the item must have a name.
        if (!phoneNumber.isEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber);
        }

        if (!displayName.isEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, displayName);

        }

        // Builds "street house , city, country" from the first address, for example "Main St 5 ,
        // Oslo, Norway". Any part that is null or empty is left out along with its separator.
        if (e.hasAddress()) {

            if (e.getAddresses().get(0).getStreet() != null && !e.getAddresses().get(0).getStreet().equals("")) {

                address = Item.streetOf(e);
                if (Item.houseNumberOf(e) != null && !Item.houseNumberOf(e).equals("")) {
                    address = address + " " + Item.houseNumberOf(e);
                }
                // The " , " separator is appended only when a street exists, so an address without
                // one starts directly with the city.
                address = address + " , ";
            }

            String city = "";
            // The comma after the city is added only when a city exists, so a country alone comes
            // out as "Norway".
            if (e.getAddresses().get(0).getCity() != null && !e.getAddresses().get(0).getCity().equals("")) {
                city = Item.cityOf(e);
                if (!city.equals("")) {
                    city = city + ", ";
                }
            }

            if (e.getAddresses().get(0).getCountry() != null && !e.getAddresses().get(0).getCountry().equals("")) {
                city = city + e.getAddresses().get(0).getCountry();
            }
            address = address + city;
            AppLog.logDebug("TEST", address);

        }
        if (!address.isEmpty()) {
            intent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);
        }

        // ActivityNotFoundException is swallowed because devices without a contacts app should
        // just ignore the action.
        try {
            mContext.startActivityForResult(intent, 0x378);
        } catch (ActivityNotFoundException e3) {
        }
    }


    /**
     * Looks up an existing contact by phone and opens the system editor for it. It tries the
     * item's first number, then falls back to formattedNo. The first phone is read unchecked, so
     * the phone list must be non-empty.
     */
    public static void editContact(CallerIdActivity mContext, Item e, String formattedNo) {
        long contactId = 0;
        if (e.getPhones() != null && !(TextUtils.isEmpty(e.getPhones().get(0).getNumber()))) {
            String contact = e.getPhones().get(0).getNumber();

            // Uri.encode is needed because characters such as '+' or spaces would otherwise be
            // misread in the path segment.
            Uri filterUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contact));
            AppLog.logDebug("Edit contact", "Uri = " + filterUri + ",     cleanNo = " + formattedNo);
            Cursor cursor = mContext.getContentResolver().query(filterUri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null,
                    null);
            try {
                // Only the first matching row is used; when several contacts share a number, the
                // cursor's first one is edited.
                if (cursor != null && cursor.moveToFirst()) {
                    String contactIdString = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                    // Long.valueOf throws NumberFormatException for a non-numeric id. 0 is kept as
                    // the "not found" marker.
                    contactId = Long.valueOf(contactIdString);
                    AppLog.logDebug("Edit contact", "Contact id:" + contactId);

                }

                // The second lookup runs only if the raw number found nothing, using the
                // caller-supplied formatted version of the number.
                if (contactId <= 0) {
                    Uri filterUriBasedOnCleanNo = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(formattedNo));
                    cursor = mContext.getContentResolver().query(filterUriBasedOnCleanNo, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null,
                            null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String contactIdString = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                        contactId = Long.valueOf(contactIdString);
                        AppLog.logDebug("Edit contact based on clean no", "Contact id:" + contactId);
                    }
                }

            } finally {
                // Closes whatever cursor the variable holds at this point, including on
                // exceptions.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // No match means no editor is opened; the miss is only logged.
            if (contactId > 0) {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                // Editing targets the aggregate contact URI built from the lookup's _ID, with
                // request code 0x379.
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                intent.setData(uri);
                mContext.startActivityForResult(intent, 0x379);

            } else {
                AppLog.logDebug("Edit contact", "Contact not in list");
            }
        }
    }


    /**
     * Returns true if the state array contains state_checked. A null array counts as unchecked.
     */
    public static boolean hasCheckedState(int[] states) {
        if (states != null) {
            for (int i : states) {
                if (i == android.R.attr.state_checked) {
                    return true;
                }
            }
        }

        return false;
    }
    
    
    /**
     * Country code to dial prefix, filled from CountryTable the first time getCountryList runs
     * with countryNames still null.
     */
    public static HashMap<String, Integer> countryCodes;
    /**
     * Filled together with countryCodes. Its values, not its keys, are used as country codes when
     * building the list.
     */
    private static HashMap<String, String> countryNames;
    
    /**
     * Resolves the device's country, first from the SIM's ISO code and then from the locale's
     * country if the SIM has none. Returns null when the context is null or no list entry matches.
     */
    private static Country getSimCountry(Context ctx) {
        if (ctx != null) {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

            // Needs the telephony service; without a SIM the ISO string is typically empty, which
            // takes the locale branch.
            if (tm.getSimCountryIso() != null) {
                String countryCode = tm.getSimCountryIso();

                // The locale fallback uses the configuration locale's two-letter country, such as
                // "US", which is compared case-insensitively against each record's code.
                if (countryCode == null || TextUtils.isEmpty(countryCode)) {
                    Locale locale = ctx.getResources().getConfiguration().locale;
                    countryCode = locale.getCountry();
                    // getCountryList builds a fresh list on every call, so each lookup pays for
                    // rebuilding all records.
                    for (Country model : (ArrayList<Country>) getCountryList()) {
                        if (model.code.toLowerCase().equalsIgnoreCase(countryCode.toLowerCase())) {
                            return model;
                        }
                    }
                } else {
                    // SIM ISO codes are lowercase, such as "us"; equalsIgnoreCase makes the case
                    // irrelevant.
                    for (Country model : (ArrayList<Country>) getCountryList()) {
                        if (model.code.toLowerCase().equalsIgnoreCase(countryCode.toLowerCase())) {
                            return model;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Builds a new list of Country records, each with an ISO code, a localized display name and a
     * dial prefix. Entries whose display name cannot be found are skipped.
     */
    private static ArrayList getCountryList() {
        ArrayList list = new ArrayList();
        // Rebuilds the locale name map on every call, so names follow the current default locale.
        loadCountryNames();
        // The CountryTable maps are created only once and then reused by later calls.
        if (countryNames == null) {
            CountryTable ct = new CountryTable();
            countryCodes = ct.getCountryCodeTable();
            countryNames = ct.getCountryNameTable();
        }
        Iterator it = countryNames.entrySet().iterator();
        while (it.hasNext()) {
            Country model = new Country();

            Map.Entry pairs = (Map.Entry) it.next();

            // The code is taken from the map's value side, as noted on countryNames.
            model.code = ((String) pairs.getValue());
            // Names are looked up in upper case because Locale.getISOCountries keys are uppercase,
            // such as "NO".
            model.name = getCountryName(model.code.toUpperCase());
            // The prefix is the Integer calling code from countryCodes as a string, so Norway's
            // record would hold "47".
            model.prefix = ((Integer) countryCodes.get(model.code)).toString();
            // Entries without a display name are dropped, so countries the locale cannot name
            // never reach the list.
            if ((model.code != null) && (model.name != null) && (model.prefix != null)) {
                list.add(model);
            }
        }
        return list;
    }
    
    /**
     * ISO country codes mapped to their display names.
     */
    private static HashMap<String, String> localeCountryNames;

    /**
     * Simple method to load all the countries into the map
     */

    private static void loadCountryNames() {
        String countryCode = ""; // ISO 3166 Standard Country Code
        String countryName = ""; // Name of the country
        String[] countryCodes;
        // A new map is created on every call, replacing the previous one rather than adding to it.
        localeCountryNames = new HashMap<String, String>();
        // The standard 3166 ISO standard format
        countryCodes = Locale.getISOCountries();
        for (String element : countryCodes) {
            // A locale with an empty language and only a region lets getDisplayCountry return the
            // country's name in the default locale, for example "Norway" for "NO" on an English
            // device.
            Locale locale = new Locale("", element);
            countryCode = element;
            countryName = locale.getDisplayCountry();
            if ((countryCode != null) && (countryName != null)) {
                localeCountryNames.put(countryCode, countryName);
            }
        }
    }

    /**
     * Method to get the country name by passing the country code as a parameter
     */

    private static String getCountryName(String code) {
        // Loads lazily on the first lookup; getCountryList normally loads the map before calling
        // this.
        if (localeCountryNames != null) {
            return localeCountryNames.get(code);
        }
        else {
            loadCountryNames();
            return localeCountryNames.get(code);
        }
    }

    /**
     * Returns formattedNo with its calling code wrapped in parentheses, or unchanged when formated
     * is null, the number is null, or no case below applies. For "+4712345678" the international
     * form "+47 12 34 56 78" becomes "(+47) 12 34 56 78".
     */
    public static String formatPhoneNumber(Context context, String formattedNo, Search formated) {
        PhoneNumberUtil pm = PhoneNumberUtil.getInstance();
        String countryCode2 = null;
        if (formated != null) {
            // The calling code is resolved before parsing so both the success path and the failure
            // path can find the prefix's length.
            countryCode2 = getCallingCode(formattedNo, pm, formated,context);
            if (formattedNo != null) {
                PhoneNumber pn = null;
                try {
                    // With an empty default region, only numbers starting with '+' can be parsed.
                    // Others, such as "0047...", throw and go to the catch branch.
                    pn = pm.parse(formattedNo, "");
                    String internationalNo = pm.format(pn, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    // A length over 5 excludes forms too short to hold a prefix plus subscriber
                    // digits.
                    if (internationalNo != null && internationalNo.length() > 5) {
                        if (internationalNo.charAt(0) == '+') {
                            internationalNo = "(" + internationalNo;
                            // After adding '(', the prefix spans the "(" and "+" plus the calling
                            // code's digits. With "47", substring(0, 4) is "(+47" and the rest is
                            // " 12 34 56 78".
                            String preSpaceString = internationalNo.substring(0, countryCode2.length() + 2);
                            String postSpaceString = internationalNo.substring(countryCode2.length() + 2);

                            formattedNo = preSpaceString + ")";
                            formattedNo = formattedNo + postSpaceString;
                        }
                    }
                } catch (NumberParseException e) {
                    // Fallback formatting on the raw string, used when the library cannot parse
                    // the number.
                    if (formated != null && !formattedNo.isEmpty()) {
                        if (formattedNo.charAt(0) == '+') {
                            // The parentheses are added only if the digits after '+' really are
                            // the resolved calling code; otherwise the number is returned as
                            // given.
                            if (formattedNo.substring(1, countryCode2.length() + 1).equals(countryCode2)) {

                                formattedNo = "(" + formattedNo;
                                String preSpaceString = formattedNo.substring(0, countryCode2.length() + 2);
                                String postSpaceString = formattedNo.substring(countryCode2.length() + 2);

                                formattedNo = preSpaceString + ")";
                                formattedNo = formattedNo + postSpaceString;
                            }
                        } else {
                            // Handles the "00" international form. For "004712345678" with calling
                            // code "47", the result is "(0047) 12345678".
                            if (formattedNo.length() > 3 && formattedNo.startsWith("00")) {
                                Log.d(TAG, "Country zip code: " + countryCode2);
                                Log.d(TAG, "Phone no: " + formattedNo);
                                // The two zeros are skipped, so the calling code is compared
                                // against the digits starting at index 2.
                                if (formattedNo.substring(2, countryCode2.length() + 2).equals(countryCode2)) {
                                    formattedNo = "(" + formattedNo;

                                    // The split point is "(", two zeros and the code: for "47"
                                    // that is index 5, splitting "(004712345678" into "(0047" and
                                    // "12345678".
                                    int spaceIndex = countryCode2.length() + 3;
                                    Log.d(TAG, "First space index: " + spaceIndex);
                                    String preSpaceString = formattedNo.substring(0, spaceIndex);
                                    Log.d(TAG, "Pre space string: " + preSpaceString);
                                    String postSpaceString = formattedNo.substring(spaceIndex);

                                    formattedNo = preSpaceString + ")";
                                    // This branch inserts a space after ')', because the raw
                                    // digits, unlike the library's international form, have none.
                                    formattedNo = formattedNo + " " + postSpaceString;
                                }
                            }
                        }
                    }
                }
            }
        }
        return formattedNo;
    }
    
    /**
     * Returns the calling code as a string, or "" if nothing resolves. It tries three sources in
     * order: parsing the number itself, then the country of the search's first result, then the
     * device's SIM or locale country.
     */
    private static String getCallingCode(String noNordic, PhoneNumberUtil pm, Search formated, Context context) {
        String countryCode2 = "";
        // Null or single-character input skips all lookups and returns "".
        if ((noNordic != null) && (noNordic.length() > 1)) {
            try {
                // a leading 00 is parsed as the international + prefix
                if (noNordic.startsWith("00")) {
                    // Rewrites "00" as '+' so the parser, which has no default region, treats it
                    // as international: "004712345678" becomes "+4712345678", giving "47".
                    noNordic = "+" + noNordic.substring(2);
                }
                PhoneNumber pn = pm.parse(noNordic, "");

                // getCountryCode returns an int, so concatenating it with "" turns it into the
                // digit string.
                countryCode2 = countryCode2 + pn.getCountryCode();
            } catch (NumberParseException e) {
                String countryCode = null;
                // The result's country may be an ISO code or a full name, so the loop below
                // matches either, ignoring case.
                if (formated != null && Search.hasItems(formated)) {
                    countryCode = formated.getItems().get(0).getAddresses().get(0).getCountry();
                }
                for (Country model : (ArrayList<Country>) getCountryList()) {
                    // The first record whose code or display name matches returns at once, ending
                    // the method.
                    if ((((countryCode != null) && (model != null) && (model.code != null) && model.code
                            .toLowerCase().equals(countryCode.toLowerCase()))) || (countryCode != null)
                        			&& (model != null)
                        			&& (model.name != null)
                        			&& (model.name.toLowerCase().equals(countryCode.toLowerCase()))) {
                        countryCode2 = model.prefix;
                        return countryCode2;
                    }
                }

                // A null SIM country leaves the code "", which no record with a real code or name
                // matches.
                Country sim = getSimCountry(context);
                String simCountryCode = "";
                if (sim != null) {
                    simCountryCode = sim.code;
                }
                // Unlike the loop above, this one does not return early, so the prefix of the last
                // matching record wins.
                for (Country model : (ArrayList<Country>) getCountryList()) {
                    if ((((simCountryCode != null) && (model != null) && (model.code != null) && model.code
                            .toLowerCase().equals(simCountryCode.toLowerCase()))) || (simCountryCode != null)
                        			&& (model != null)
                        			&& (model.name != null)
                        			&& (model.name.toLowerCase().equals(simCountryCode.toLowerCase()))) {
                        // The prefix is only stored here and returned at the end of the method.
                        countryCode2 = model.prefix;
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // "" signals that no calling code was found. Callers that take substrings with its length
        // then compare against empty text.
        return countryCode2;
    }

    // Note. The time values are measured in milliseconds
    private static long startTime;
    /**
     * Toggle for getElapsedMillis: true while a measurement is running. Both fields are shared by
     * all callers.
     */
    private static boolean measuring = false;

    /**
     * Calls must come in pairs: an odd call starts timing and returns -1, and the next call
     * returns the elapsed milliseconds, or -1 with a logged error when none have passed.
     */
    public static long getElapsedMillis() {
        long timeStamp, timeDiff;
        // Flipping first means the same call both switches mode and decides which branch runs.
        measuring = !measuring;
        if (measuring) {
            // Wall-clock time, so a clock change between the two calls can make the difference
            // zero or negative.
            startTime = System.currentTimeMillis();
        } else {
            timeStamp = System.currentTimeMillis();
            // Only a strictly positive difference is a valid measurement; equal or earlier
            // timestamps log an error and return -1.
            if (timeStamp > startTime) {
                timeDiff = timeStamp - startTime;
                if (timeDiff > 0){
                    return timeDiff;
                }else if (timeDiff == 0){
                    AppLog.logError(TAG, "Call is faster than 1 millisecond..something is definitely wrong");
                    return -1;
                }else {
                    AppLog.logError(TAG, "Call time is negative...error");
                    return -1;
                }
            }else if (timeStamp == startTime){
                AppLog.logError(TAG, "Performance logging 2 operation is faster than 1 millisecond");
                return -1;
            }else {
                AppLog.logError(TAG, "Performance logging failed...negative performance value makes no sense (at least in this universe)");
                return -1;
            }
        }
        // Reached only by the starting call, so -1 here means "timer started" rather than failure.
        return -1;
    }

    /**
     * Applies a ripple background on API 21+, falling back to a pressed-state drawable built from
     * fixed colors when the styler throws ClassCastException, and on older versions.
     */
    public static void setRippleBackground(Context context, View view, boolean setBackground) {
        boolean isLollipop = Build.VERSION.SDK_INT >= 21;
        if (isLollipop) {
                try {
                    // The styler is created fresh for each call.
                    new BackgroundStyler().applyRippleBackground(context, view, setBackground);
                }catch (ClassCastException e){
                    // A ClassCastException from the styler means the resolved background could not
                    // be treated as expected, so the plain state list is used instead.
                    view.setBackground(AppUtils.createPressedStateDrawable("#D4D4D4", "#00000000"));
                }
        } else    {
            // Below API 21, the background setter is chosen by API level as in
            // setBackgroundCompat.
            boolean isJelly = Build.VERSION.SDK_INT >= 16;
            if (isJelly) {
                view.setBackground(AppUtils.createPressedStateDrawable("#D4D4D4", "#00000000"));
            }
            else {
                view.setBackgroundDrawable(AppUtils.createPressedStateDrawable("#D4D4D4", "#00000000"));
            }
        }
    }


    /**
     * Solid-color drawable with only its bottom corners rounded by 3dp. The two equal gradient
     * colors make the orientation irrelevant.
     */
    public static GradientDrawable createRoundedDrawable(SettingsActivity context, int color){
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, color});
        // mutate gives the drawable its own state, so changing its radii does not affect other
        // drawables sharing the same constant state.
        drawable.mutate();
              int radius =0;
        // With a null context the corners stay square, because dp cannot be converted without
        // display metrics.
        if (context !=null) radius = dpToPx(3, context);
        // The radii array holds x/y pairs for top-left, top-right, bottom-right and bottom-left;
        // the first four zeros keep the top corners square.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, radius, radius});
        return drawable;

    }


    /**
     * Opens the system app-details screen for this package, where the user can change permissions.
     */
    public static void openAppSettings(CallerIdActivity mContext) {
        AppLog.logDebug(TAG, "Going to settings");
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + mContext.getPackageName())
        );
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the settings screen in its own task. Request code 0 is the result the
        // activity sees when the user returns.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivityForResult(intent, 0);
    }
    
    /**
     * Writes the assembled font bytes to a temporary cache file, because Typeface.createFromFile
     * needs a path, then deletes the file once the typeface is loaded. Returns null on an
     * IOException.
     */
    public static Typeface loadTypeface(Context context){
        // The timestamp in the name keeps concurrent or repeated calls from writing to the same
        // file.
        String fontFile = context.getCacheDir()+"/tmp"+System.currentTimeMillis()+".raw";
        Typeface tf;

        try {
            // Font bytes come from FontFileBuilder rather than from an asset file.
            byte[] b=FontFileBuilder.assemble();

            ByteArrayInputStream fin = new ByteArrayInputStream(b);

            BufferedOutputStream fout = new BufferedOutputStream(new FileOutputStream(fontFile));
            int bytesread;
            // Reads from a stream over the same array into that array. The first read copies all
            // bytes in place and the next returns -1, so the whole font is written once.
            while((bytesread = fin.read(b))>0) {
                fout.write(b, 0, bytesread);
            }
            fout.close();
            // The file is deleted only after the typeface has been created from it; the typeface
            // no longer needs the file by then.
            tf = Typeface.createFromFile(fontFile);
            (new File(fontFile)).delete();
        }
        catch(IOException e) {
            AppLog.logError(TAG, "Error reading in font!");
            // Returning null lets callers keep their default font when writing fails.
            return null;
        }

        AppLog.logDebug(TAG, "Successfully loaded font.");
        return tf;
    }
    
    
    /**
     * Returns the app's label. If the manifest gives no label, so the label equals the package
     * name, the launcher activity's label is used instead; a fixed default name is used if app
     * info is missing.
     */
    public static String getAppName(Context context ){
        String packageName ="";

        PackageManager pckMan = context.getPackageManager();
        ApplicationInfo ai = null;

        try {
            // NameNotFoundException is not expected for the app's own package. If it occurs, ai
            // stays null and the default name is used.
            ai = pckMan.getApplicationInfo(context.getPackageName(), 0);
            PackageInfo pInfo = pckMan.getPackageInfo(context.getPackageName(), 0);
            packageName = pInfo.packageName;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appName;
        if (ai != null) {
            appName = pckMan.getApplicationLabel(ai).toString();
            // A label equal to the package name means the manifest set no application label.
            if (appName.equalsIgnoreCase(packageName)){
                // getLaunchIntentForPackage returns null for apps without a launcher activity,
                // which this chain does not check.
                appName = (String) pckMan.getLaunchIntentForPackage(packageName).resolveActivityInfo(pckMan, 0).loadLabel(pckMan);
                AppLog.logDebug("TAGGING", "Application name not set in Manifest. Application name extracted to: "+appName);
            }
        }else {
            // Fixed fallback name used when the application info cannot be read.
            appName = "Acme Apps";
        }
        return  appName;
    }

    /**
     * Hides the soft keyboard attached to this field's window. Null arguments are ignored.
     */
    public static void hideKeyboard(Activity context,EditText obj){
        // The window token is only valid while the field is attached to a window.
        if (context !=null && obj!=null) {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(obj.getWindowToken(), 0);
        }
    }

    /**
     * Returns the custom view's root view, or null when the view is null or getRootView throws.
     * Both cases are logged.
     */
    public static View getRootViewSafe(CalldoradoCustomView customView) {
        View result = null;
        try {
            if (customView != null) {
                // A view that is not attached returns itself as its root.
                result = customView.getRootView();
            } else {
                // A null custom view is logged as an error, and null is returned.
                AppLog.logError(CalldoradoCustomView.TAG, "getRootView() null");
            }
        } catch (Exception e) {
            AppLog.logErrorWithException(CalldoradoCustomView.TAG, "getRootView() failed", e);
        }

        return result;
    }

}
