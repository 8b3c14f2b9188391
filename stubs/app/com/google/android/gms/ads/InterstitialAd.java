/*
 * Stand-in for Google Play services' full-screen ad (com.google.android.gms.ads.InterstitialAd),
 * which no registry serves. It keeps its ad unit id and never loads or shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
