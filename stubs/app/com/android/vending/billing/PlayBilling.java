/*
 * Stand-in for the Play Store's in-app billing service, which this machine lacks: it answers
 * "unpaid" (no purchases, no subscriptions) unless a test sets owned products with setPurchases.
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.List;

public final class PlayBilling {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";
    private static final List<String> inapp = new ArrayList<>();
    private static final List<String> subs = new ArrayList<>();

    /**
     * The products of the given type ("inapp" or "subs") the user owns in the given app.
     */
    public static synchronized List<String> getPurchases(String packageName, String type) {
        return new ArrayList<>(SUBS.equals(type) ? subs : inapp);
    }

    public static synchronized void setPurchases(String type, List<String> skus) {
        List<String> list = SUBS.equals(type) ? subs : inapp;
        list.clear();
        list.addAll(skus);
    }
}
