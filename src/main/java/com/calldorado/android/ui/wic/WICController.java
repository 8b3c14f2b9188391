/*
 * Shows a caller-information overlay window during a phone call, fills it from a status string or
 * a search result, hides it after a delay or on request, and starts or stops call recording.
 * show() builds a WICLayout inside a transparent RelativeLayout container and adds that container
 * to the WindowManager. setStatus and setReply then write into the layout. scheduleHide and
 * destroy both end in message 1 on a main-looper Handler, whose callback removes the container and
 * clears both view references. setStatus, setReply, scheduleHide and the recording methods read
 * the context that show() stores, so show() has to run first.
 */
package com.calldorado.android.ui.wic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.image.AppLog;
import app.image.CalldoradoManager;
import app.image.ConfigManager;
import core.FlingListener;
import app.image.LocalizedStrings2;
import core.ViewHider;
import core.WicLayoutListener;

import com.calldorado.analytics.CalldoradoStatsReceiver;
import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Item;
import com.calldorado.data.Search;

/**
 * Keeps at most one overlay at a time. wicLayout and container are reused across show() calls
 * until message 1 sets them to null.
 */
public class WICController {
    
    static final String TAG = WICController.class.getSimpleName();
    private WICLayout wicLayout;
    private RelativeLayout container;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    /**
     * Set to this in show() and handed to WICLayout and WicLayoutListener, so they can call back
     * into this controller.
     */
    private WICController controller;
    /**
     * Stored by show(), but it only reaches the layout when a new WICLayout is created.
     */
    private boolean isCallout = false;
    private boolean isRecording = false;
    /**
     * Set by setRecordParams, then overwritten by setReply with the first phone number of the
     * first item when that number is non-empty. It is sent with every recording command.
     */
    private String phoneNumber;
    /**
     * Stays -1 until show() sets it; with -1 the recording methods take their default branch and
     * send no command.
     */
    private int featureType = -1;
    /**
     * Only setReply changes it, and only to a non-empty name. It stays "" otherwise and is sent as
     * the caller name with recording commands.
     */
    private String callerName = "";
    /**
     * Only ever assigned true, in show(), and passed to WicLayoutListener.
     */
    private boolean wicShown;
    
    /**
     * Set by setRecordParams. For featureType 3, startRecording2 acts only when this is 1 or 2.
     */
    private int recordMode;
    
    /**
     * Bound to the main looper, so message 1 and every posted runnable run on the UI thread, where
     * the views may be changed. All of them share this one FIFO queue, which makes the order of
     * posts matter.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    public void show(final Context context, boolean isIncoming, int featureType, boolean isCallout) {
        // Each show() first clears the recording flag in the client config.
        ConfigManager.getInstance(context).getClientConfig().setRecording(false);
        this.isCallout = isCallout;
        this.featureType = featureType;
        this.context = context;
        this.controller = this;
        // The removal of pending message 1 is posted rather than done directly. A runnable that
        // scheduleHide has already queued will therefore send its delayed message before this
        // removal runs, so an earlier scheduled hide cannot tear down the new overlay.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.removeMessages(1);
            }
        });

        wicShown = true;

        AppLog.logDebug("INCOMING: " + TAG, context.getPackageName());

        // Call state 0 is treated as idle and nothing is built. wicShown has already been set and
        // the pending hide has already been cancelled by then.
        if (ConfigManager.getInstance(context.getApplicationContext()).getPhoneStateData().getCallState() == 0) {
            AppLog.logWarning(TAG, "Phone State is IDLE! Not creating the WIC!");
        } else {
            // The existing layout is reused. Because message 1 nulls it, a fresh layout with the
            // current isIncoming and isCallout values appears only after a hide.
            if (wicLayout == null) {
                wicLayout = new WICLayout(context, isIncoming, isCallout, controller);
            }
            if (container == null) {
                container = new RelativeLayout(context);
                container.setBackgroundColor(Color.TRANSPARENT);
                container.getBackground().setAlpha(0);

                try {
                    // A view can have only one parent, and container.addView would throw if
                    // wicLayout were still attached to an old LinearLayout. It is detached first.
                    if (wicLayout != null && wicLayout.getParent() != null) {
                        ((LinearLayout) wicLayout.getParent()).removeView(wicLayout);
                    }
                } catch (IllegalStateException ise) {
                    ise.printStackTrace();
                }
                container.addView(wicLayout);
            }

            // Starts with the found-in line visible until setStatus or setReply decides otherwise.
            wicLayout.showFoundInDatasource(true);

            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);


            // A fling on the overlay closes it without animation and tags the close as
            // "gestureFling".
            GestureDetector flingListener = new GestureDetector(context, new FlingListener(context , wicLayout, new FlingListener.FlingCallback() {
                @Override
                public void onFling() {
                    destroy(false, "gestureFling");
                }
            }));

            // The window type is kept as a raw constant and logged.
            int windowType = 2010;
            AppLog.logDebug(TAG, "windowType: " + windowType);
            // Full width and content height. Not focusable, so input focus stays with the call
            // screen. Outside touches pass through and are reported. The window can show over the
            // lock screen.
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.TRANSPARENT);

            // If the container is still attached from an earlier show(), it is removed first so
            // addView does not fail on a view that is already added.
            try {
                if (container.getParent() != null) {
                    windowManager.removeView(container);
                    AppLog.logInfo(TAG, "WIC wm removed");
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                AppLog.logErrorWithException(TAG, "Failed to get container parent", e);
            }

            AppLog.logDebug(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", Build.VERSION_CODES.M: " + Build.VERSION_CODES.M);
            // On M and later the overlay is added only with overlay permission; without it only an
            // error is logged. The layout listener and the stats event below still run in either
            // case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    try {
                        windowManager.addView(container, layoutParams);
                        AppLog.logInfo(TAG, "Adding wic to wicWm on M");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        AppLog.logErrorWithException(TAG, "WIC already added to wicWm", e);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        AppLog.logErrorWithException(TAG, "Bugged or custom android device. Device reports that we have Overlay permission, but crashes if we make use of the permission", e);
                    }
                } else {
                    AppLog.logError(TAG, "No permissions for drawing WIC ");
                }
            } else {
                // Below M no permission check is made. IllegalStateException is caught first, and
                // any other RuntimeException from addView is logged by the second handler.
                try {
                    windowManager.addView(container, layoutParams);
                    AppLog.logInfo(TAG, "Adding wic to wicWm");
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    AppLog.logErrorWithException(TAG, "WIC already added to wicWm", e);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    AppLog.logErrorWithException(TAG, "Could not read input channel file descriptors from parcel", e);
                }
            }
            // Once the layout pass runs, the listener receives the gesture detector, the window
            // manager, the params, both views and this controller.
            ViewTreeObserver vto = wicLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(
                    new WicLayoutListener(context, flingListener, windowManager,
                            layoutParams, container, wicLayout, controller, wicShown, vto));
            // Counted whenever the call state is not idle, even when addView failed or was
            // skipped.
            CalldoradoStatsReceiver.onWicShown(context);
        }
    }

    /**
     * Never removes views directly. It sends message 1 through the handler, and only when both
     * container and wicLayout are non-null; otherwise nothing is queued. from is used only for
     * logging.
     */
    public void destroy(boolean animate, final String from) {
        AppLog.logDebug(TAG, "Destroy from " + from);
        if (container != null) {
            if (wicLayout != null) {
                // With animation, message 1 is sent only after ViewHider reports the layout
                // hidden.
                if (animate) {
                    ViewHider.hide(wicLayout, new ViewHider.HideCallback() {
                        @Override
                        public void onHidden() {
                            AppLog.logDebug(TAG, " trying to remove view");
                            // Posting before sending puts the message behind runnables already
                            // queued, such as the hide cancel that show() posts.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.sendEmptyMessage(1);
                                }
                            });
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            }
        } else {
            AppLog.logDebug(TAG, " view was already null");
        }

    }

    /**
     * The status text goes into the caller-name field. The call also makes the container visible
     * and queues another timed hide. Earlier hides are not cancelled, so after repeated calls the
     * earliest pending message 1 fires first.
     */
    public void setStatus(String status, String phone_number) {
        AppLog.logVerbose(TAG, "setStatus(status,phone_number): STATUS=" + status + " PHONE=" + phone_number);
        if (ConfigManager.getInstance(context.getApplicationContext()).getPhoneStateData().getCallState() == 0) {
            AppLog.logWarning(TAG, "Phone State is IDLE! Not displaying the WIC!");
        } else if (wicLayout != null) {
            makeVisible();
            scheduleHide();
            AppLog.logDebug(TAG, "callerFromView:" + wicLayout.getCallerName());
            wicLayout.setCallerName(status);
            // An empty number or the literal text "null", in any case, is shown as an empty
            // number.
            if (TextUtils.isEmpty(phone_number) || phone_number.equalsIgnoreCase("null")) {
                wicLayout.setCallerPhoneNumber("", null);
            } else {
                wicLayout.setCallerPhoneNumber(phone_number, null);
            }
            // A status is not a datasource result, so the found-in line is hidden.
            wicLayout.showFoundInDatasource(false);
            AppLog.logDebug(TAG, "view should now contain the caller phone_nr and status");
        } else {
            AppLog.logError(TAG, "view was null when trying to display phone_nr and status!");
        }
    }

    /**
     * Fills the overlay from the first item of a search result. It also remembers that item's name
     * and first phone number for later recording commands.
     */
    public void setReply(Search search) {
        if (ConfigManager.getInstance(context.getApplicationContext()).getPhoneStateData().getCallState() == 0) {
            AppLog.logWarning(TAG, "Phone State is IDLE! Not displaying the WIC!");
        } else {
            if (search != null && search.getItems() != null && !search.getItems().isEmpty() && search.getItems().get(0) != null) {
                String tempName = search.getItems().get(0).getName();
                // Only non-empty values replace the stored ones, so a later empty result keeps the
                // earlier name and number.
                if (tempName != null && !tempName.isEmpty()) {
                    callerName = tempName;
                }

                if(search.getItems().get(0).getPhones() != null && !search.getItems().get(0).getPhones().isEmpty() && search.getItems().get(0).getPhones().get(0) != null)
                {
                    String tempPhone = search.getItems().get(0).getPhones().get(0).getNumber();
                    if (tempPhone != null && !tempPhone.isEmpty()) {
                        phoneNumber = tempPhone;
                    }
                }
            }
            // search may be null here, so it is logged through String.valueOf.
            AppLog.logDebug(TAG, String.valueOf(search));

            AppLog.logDebug(TAG, "setWICReply (search,isCallout)");
            if (wicLayout != null) {
                AppLog.logDebug(TAG, "displayReply");
                if (ConfigManager.getInstance(context.getApplicationContext()).getPhoneStateData().getCallState() == 0) {
                    AppLog.logWarning(TAG, "Phone State is IDLE! Not displaying the WIC!");
                } else {


                    if (search != null && search.toString() != null) {
                        AppLog.logDebug(TAG, "display WIC search = " + search.toString());
                    }


                    Item item = search.getItems().get(0);

                    // set name
                    AppLog.logDebug(TAG, "setting wic name1 item.getName() = " + item.getName());
                    // A null or empty name falls back to the localized unknown-caller text.
                    String callername = (item != null && item.getName() != null && !item.getName().isEmpty() ? item.getName() : LocalizedStrings2.getLocalizedStrings().unknownCaller);
                    wicLayout.setCallerName(callername);
                    // Shows the first phone number, or "" when there is none. The whole search is
                    // passed along with it.
                    wicLayout.setCallerPhoneNumber((item.getPhones() != null && !item.getPhones().isEmpty() && item.getPhones().get(0).getNumber() != null ? item.getPhones().get(0).getNumber() + "" : ""), search);

                    wicLayout.setSearch(search);

                    // Builds "City, Country" from the first address, only when the item has at
                    // least one phone and hasAddress() is true. For example, city "Paris" with no
                    // country gives "Paris"; with country "France" it gives "Paris, France".
                    String callerdetails = "";

                    if (item != null && item.getPhones().size() > 0 && item.hasAddress()) {
                        if (item.getAddresses().get(0).getCity() != null && !item.getAddresses().get(0).getCity().equals("")) {
                            AppLog.logInfo(TAG, "Retrieving city from Item: " + item.getAddresses().get(0).getCity());
                            callerdetails += item.getAddresses().get(0).getCity();
                        }

                        if (item.getAddresses().get(0).getCountry() != null && !item.getAddresses().get(0).getCountry().equals("")) {
                            AppLog.logInfo(TAG, "Retrieving country from Item: " + item.getAddresses().get(0).getCountry());
                            // The separator is added only when a city is already present, so a
                            // country alone has no leading comma.
                            if (!callerdetails.isEmpty()) {
                                callerdetails += ", ";
                            }
                            callerdetails += item.getAddresses().get(0).getCountry();
                        }
                    }
                    wicLayout.setCallerAddress(callerdetails.toString());

                    // Source "contact" or "contacts" shows the localized found-in-contacts text
                    // with no URL. Any other non-empty source shows its name and URL. An empty
                    // source hides the found-in line.
                    if ("contact".equals(item.getSource()) || "contacts".equals(item.getSource())) {
                        wicLayout.showFoundInDatasource(false);
                        wicLayout.showDatasourceHideFoundIn(true);
                        String source = LocalizedStrings2.getLocalizedStrings().foundInContacts;
                        wicLayout.setDataSource(source, null);
                    } else if (!item.getSource().equals("")) {
                        wicLayout.showFoundInDatasource(true);
                        wicLayout.setDataSource(item.getSource(), item.getSourceUrl());
                    } else {
                        wicLayout.showFoundInDatasource(false);
                    }

                }
            }


        }

    }

    /**
     * Acts only when a container exists and isShown() is false. That is also the case when the
     * container is hidden or not attached to a window.
     */
    public void makeVisible() {
        if (container != null) {
            AppLog.logDebug(TAG, "containerLl view is not null");
            if (!container.isShown()) {
                container.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Queues message 1 to hide the overlay after a delay in seconds. The preference delay from the
     * client config is used when it is nonzero, and the XML display time when it is 0.
     */
    public void scheduleHide() {

        // This line always logs the XML time, even when the preference delay ends up being used.
        AppLog.logDebug(TAG, "Show WIC in " + (XMLAttributes.getInstance(context.getApplicationContext()).getWicDisplayTime()) + " s");

        // Posted, so that when show() and scheduleHide are called back to back, show()'s queued
        // removal of message 1 runs before this new hide is queued.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(ConfigManager.getInstance(context).getClientConfig().getWicDelay() == 0)
                {
                    // Preference delay 0 with an XML time of 8 gives 8 × 1000L = 8000 ms. The long
                    // literal keeps the multiplication in long arithmetic.
                    handler.sendEmptyMessageDelayed(1, XMLAttributes.getInstance(context.getApplicationContext()).getWicDisplayTime() * 1000L);
                    AppLog.logDebug(TAG, "Show WIC (XML) in " + (XMLAttributes.getInstance(context.getApplicationContext()).getWicDisplayTime()) + " s");
                }
                else
                {
                    // A preference delay of 5 gives 5000 ms, whatever the XML time is.
                    handler.sendEmptyMessageDelayed(1, ConfigManager.getInstance(context).getClientConfig().getWicDelay() * 1000L);
                    AppLog.logDebug(TAG, "Show WIC (PREFERENCE) in " + (ConfigManager.getInstance(context).getClientConfig().getWicDelay()) + " s");

                }
            }
        });

    }





    /**
     * Handles only message 1. For any other what it returns false, so Handler's own handleMessage
     * gets the message.
     */
    final class MessageCallback implements Handler.Callback {

        @Override
        
        public boolean handleMessage(
                Message msg) {
            boolean flag = false;

            // Message 1 hides and releases the WIC views
            int what = msg.what;
            boolean hide = what == 1;
            AppLog.logDebug(TAG, "hide:" + (hide ? "true" : "false"));
            if (what == 1 && WICController.this.container != null) {
                if (WICController.this.wicLayout != null) {
                    // Message 1 drops both view references after hiding them, so the next show()
                    // builds a fresh WICLayout and container. The container is set GONE and is
                    // removed from the window manager here.
                    wicLayout.setVisibility(View.GONE);
                    wicLayout = null;
                }
                container.setVisibility(View.GONE);
                // The container is removed only when it is attached. An IllegalArgumentException
                // from removeView is logged instead of propagating.
                if (windowManager != null && container.getParent() != null) {
                    try {
                        windowManager.removeView(container);
                    } catch (IllegalArgumentException e) {
                        AppLog.logErrorWithException(TAG, "WIC container was not attached to wicWm", e);
                    }
                }
                // With container null, destroy becomes a no-op and the next show() creates a new
                // container.
                container = null;
                AppLog.logDebug(TAG, "Incoming view was shown and now is gone from callback. All the other handler callbacks were removed if any were present.");
                return true;
            } else {
                return flag;
            }
        }
        
        /**
         * Private, so instances come only from the handler field's initializer.
         */
        private MessageCallback() {
            super();
        }

    }

    /**
     * Resets recording both locally and in the client config, so the next startRecording2 sends a
     * start command again.
     */
    public void setRecordParams(int mode, String phoneNumber) {
        ConfigManager.getInstance(context).getClientConfig().setRecording(false);
        this.recordMode = mode;
        this.phoneNumber = phoneNumber;
        isRecording = false;
    }



    /**
     * featureType 3 starts a service, looked up by class name, with commandType 3. featureType 4
     * calls sendCallRecording with false. Other values send nothing. isRecording is cleared in
     * every case.
     */
    public void endRecording2() {
        AppLog.logDebug(TAG, "endRecording()     featureType = " + featureType);
        Class<?> c = null;
        switch (featureType) {
            case 3:
                try {
                    c = Class.forName("com.sappalodapps.callrecorder.service.RecordService");
                } catch (ClassNotFoundException e1) {

                    AppLog.logDebug(TAG, "failed to find class RecordService using reflection1");

                }

                try {
                    Intent serviceIntent = new Intent(context, c);
                    serviceIntent.putExtra("commandType", 3);
                    serviceIntent.putExtra("phoneNumber", phoneNumber);
                    serviceIntent.putExtra("name", callerName);
                    serviceIntent.putExtra("fromCdo", true);
                    context.startService(serviceIntent);

                } catch (Exception e) {

                    AppLog.logDebug(TAG, "Exception while end recording, error = " + e.getMessage());
                }
                break;
            case 4:
                CalldoradoManager.sendCallRecording(context, phoneNumber, callerName, false);
                break;
            default:
                break;
        }
        isRecording = false;
    }


    /**
     * Guarded by isRecording, so repeated calls send no second start command until endRecording2
     * or setRecordParams clears the flag.
     */
    public void startRecording2() {
        AppLog.logDebug(TAG, "startRecording()       isRecording = " + isRecording);

        if (!isRecording) {
            AppLog.logDebug(TAG, "featureType = " + featureType);
            try {
                switch (featureType) {
                    case 3:
                        Class<?> c = Class.forName("com.sappalodapps.callrecorder.service.RecordService");
                        // Mode 1 sends commandType 1 with silentMode true. Mode 2 sends
                        // commandType 2 without it. Any other mode sends nothing.
                        if (recordMode == 1) {
                            Intent serviceIntent = new Intent(context, c);
                            serviceIntent.putExtra("commandType", 1);
                            serviceIntent.putExtra("phoneNumber", phoneNumber);
                            serviceIntent.putExtra("name", callerName);
                            serviceIntent.putExtra("silentMode", true);
                            serviceIntent.putExtra("fromCdo", true);
                            AppLog.logDebug(TAG, "Sending start recording intent to host app -command = 1");
                            context.startService(serviceIntent);
                        } else if (recordMode == 2) {
                            Intent serviceIntent = new Intent(context, c);
                            serviceIntent.putExtra("commandType", 2);
                            serviceIntent.putExtra("phoneNumber", phoneNumber);
                            serviceIntent.putExtra("name", callerName);
                            serviceIntent.putExtra("fromCdo", true);
                            AppLog.logDebug(TAG, "Sending start recording intent to host app -command = 2");
                            context.startService(serviceIntent);
                        }
                        break;
                    case 4:
                        // featureType 4 passes true, where endRecording2 passes false.
                        CalldoradoManager.sendCallRecording(context, phoneNumber, callerName, true);
                        break;
                    default:
                        break;
                }
                // Marked as recording after the switch, including when no command was sent, for
                // example with featureType -1.
                isRecording = true;
                ConfigManager.getInstance(context).getClientConfig().setRecording(true);
            } catch (Exception e) {
                AppLog.logDebug(TAG, "Exception while trying to start call recording");
                isRecording = false;
                ConfigManager.getInstance(context).getClientConfig().setRecording(false);
            }
        }
    }

}
