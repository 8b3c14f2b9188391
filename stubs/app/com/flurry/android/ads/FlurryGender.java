/*
 * Stand-in for Flurry's targeting genders (the Flurry SDK is not on this machine).
 */
package com.flurry.android.ads;

public enum FlurryGender {
    UNKNOWN, MALE, FEMALE
}
