package com.calldorado.android.ad.adaptor;

import android.content.Context;
import android.view.ViewGroup;

import app.image.AdProfileModel;
import app.image.AdView2;

/**
 * Loader for the Facebook Audience Network native ad. That network's SDK is not part of this build, so every load ends in no fill.
 */
public class FacebookNativeLoader extends AdView2 {

    public FacebookNativeLoader(Context context, AdProfileModel profile) {
        name = profile.getAdUnitId();
        zoneId = "facebook";
    }

    @Override
    public void initialize(Context context) {
        if (listener != null) {
            listener.onError("facebook: no fill");
        }
    }

    @Override
    public ViewGroup createView() {
        return null;
    }

    @Override
    public void refresh() {
    }
}
