/*
 * Stand-in for Flurry's ad targeting (the Flurry SDK is not on this machine); the stand-in ad
 * never fills, so the targeting is not kept.
 */
package com.flurry.android.ads;

public final class FlurryAdTargeting {
    public void setLocation(float latitude, float longitude) {
    }

    public void setGender(FlurryGender gender) {
    }

    public void setAge(int age) {
    }
}
