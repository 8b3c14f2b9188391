/*
 * Stand-in for Flurry's native ad (the Flurry SDK is not on this machine): a fetch never fills,
 * it ends on the main thread in onError(FETCH) with the no-fill code 1.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpace) {
    }

    public void setTargeting(FlurryAdTargeting targeting) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, 1);
                }
            }
        });
    }

    public boolean isExpired() {
        return false;
    }

    public void setTrackingView(View view) {
    }
}
