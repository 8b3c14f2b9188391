/*
 * Stand-in for Firebase JobDispatcher's execution window, in seconds (see FirebaseJobDispatcher).
 */
package com.firebase.jobdispatcher;

public final class Trigger {
    final int windowStart;
    final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    /**
     * This stub takes any window, unlike the library, which throws on a negative start or an end
     * before the start.
     */
    public static Trigger executionWindow(int windowStart, int windowEnd) {
        return new Trigger(windowStart, windowEnd);
    }
}
