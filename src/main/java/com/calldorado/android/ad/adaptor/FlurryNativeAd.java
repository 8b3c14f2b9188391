package com.calldorado.android.ad.adaptor;

import android.content.Context;
import android.widget.RelativeLayout;

import com.flurry.android.ads.FlurryAdNative;

/**
 * The layout that holds a fetched Flurry native ad. The Flurry SDK is a stand-in here that never
 * fills, so there are no ad assets to lay out: the view only keeps the ad's index.
 */
public class FlurryNativeAd extends RelativeLayout {

    public FlurryNativeAd(Context context) {
        super(context);
    }

    public void populateAd(FlurryAdNative ad, int index) {
        setTag(index);
    }
}
