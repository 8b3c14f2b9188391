/*
 * Stand-in for Google Play services' AdMob network extras (the Play-services ads SDK is not on
 * this machine).
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
    public AdMobExtras(Bundle extras) {
    }
}
