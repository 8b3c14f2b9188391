package com.calldorado.android.ad.adaptor;

import android.content.Context;
import android.view.ViewGroup;

import app.image.AdProfileModel;
import app.image.AdView2;

/**
 * Loader for the Smaato banner. That network's SDK is not part of this build, so every load ends in no fill.
 */
public class SmaatoLoader extends AdView2 {

    public SmaatoLoader(Context context, AdProfileModel profile) {
        name = profile.getAdUnitId();
        zoneId = "smaato";
    }

    @Override
    public void initialize(Context context) {
        if (listener != null) {
            listener.onError("smaato: no fill");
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
