/*
 * Stand-in for Flurry's ad error kinds (the Flurry SDK is not on this machine).
 */
package com.flurry.android.ads;

public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
