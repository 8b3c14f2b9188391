/*
 * Stand-in for the Flurry agent's listener (the Flurry SDK is not on this machine).
 */
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
