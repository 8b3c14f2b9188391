/*
 * Base view class for custom views. It has empty lifecycle hooks for subclasses, factories for new
 * layouts on the view's context, and typed storage in the private "feature_config"
 * SharedPreferences file. saveItem and findItem choose the preference accessor from the runtime
 * type of the value or default, and getPhoneNumber and getContactName read strings from that same
 * file. showFeedbackMessage shows a banner in the container set through setSnackBarContainer, or a
 * short Toast when none has been set.
 */
package com.calldorado.android.ui.views.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.image.AppUtils;
import app.image.BannerHelper;

public class CalldoradoCustomView extends View {

    public static String TAG = CalldoradoCustomView.class.getName();

    /**
     * Only stored and returned; the helpers here use getContext() instead.
     */
    private Context calldoradoContext;

    private ViewGroup container;


    public CalldoradoCustomView(Context context) {
        super(context);
    }

    /**
     * These hooks do nothing here and are not called by this class; subclasses override the ones
     * they need.
     */
    public void executeOnStart(){
    };
    public void executeOnResume(){
    };
    public void executeOnPause(){
    };
    public void executeOnStop(){
    };
    public void executeOnDestroy(){
    };

    /**
     * Each call returns a new, empty layout and nothing is cached.
     */
    public RelativeLayout getRelativeViewGroup() {
        return new RelativeLayout(getContext());
    }

    public LinearLayout getLinearViewGroup() {
        return new LinearLayout(getContext());
    }

    /* SHARED PREFERENCES */
    public void saveItem(String key, Object value) {

        SharedPreferences.Editor prefsEditor = (getContext().getSharedPreferences("feature_config", Context.MODE_PRIVATE)).edit();

        // Only Integer, String, Boolean, Long and Float are written. Any other type, or null,
        // stores nothing, but commit still runs.
        if (value instanceof Integer) {
            prefsEditor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            prefsEditor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            prefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            prefsEditor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            prefsEditor.putFloat(key, (Float) value);
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        prefsEditor.commit();
    }

    public Object findItem(String key, Object dv) {
        SharedPreferences configPrefs = getContext().getSharedPreferences("feature_config", Context.MODE_PRIVATE);
        // The returned object has the default's type. A null or unsupported default returns null.
        // If the stored value has another type, SharedPreferences throws ClassCastException; for
        // example, findItem("k", 0) after saveItem("k", "a") throws.
        if (dv instanceof Integer) {
            return configPrefs.getInt(key, (Integer) dv);
        } else if (dv instanceof String) {
            return configPrefs.getString(key, (String) dv);
        } else if (dv instanceof Boolean) {
            return configPrefs.getBoolean(key, (Boolean) dv);
        } else if (dv instanceof Long) {
            return configPrefs.getLong(key, (Long) dv);
        } else if (dv instanceof Float) {
            return configPrefs.getFloat(key, (Float) dv);
        }

        return null;
    }


    /* ###########################       GETTERS AND SETTERS       ########################### */
    public Context getCalldoradoContext() {
        return calldoradoContext;
    }
    public void setCalldoradoContext(Context calldoradoContext) {
        this.calldoradoContext = calldoradoContext;
    }


    /* ###########################       OTHER METHODS       ########################### */
    protected String getPhoneNumber() {
        // The "" default makes findItem take the String path, so a missing key returns "" and the
        // cast never meets null.
        return (String) findItem("phone_number", "");
    }

    protected String getContactName() {
        return (String) findItem("contact_name", "");
    }

    public void setSnackBarContainer(ViewGroup container) {
        this.container = container;
    }

    protected void showFeedbackMessage(String message) {
        // The container set by setSnackBarContainer takes precedence; the Toast is used only while
        // it is null.
        if (container != null) {
            BannerHelper.showBanner(getContext(), container, message);
        } else {
            Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    protected int convertDpToPixel(int dp) {
        return AppUtils.dpToPx(dp, getContext());
    }
}
