/*
 * Stand-in for Google Play services' ad listener (the Play-services ads SDK is not on this machine).
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
