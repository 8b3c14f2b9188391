/*
 * Stand-in for the Flurry analytics agent (the Flurry SDK is not on this machine): a session
 * start tells the listener given at build time.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static FlurryAgentListener listener;

    public static void onStartSession(Context context) {
        if (listener != null) {
            listener.onSessionStarted();
        }
    }

    public static final class Builder {
        private FlurryAgentListener listener;

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public void build(Context context, String apiKey) {
            FlurryAgent.listener = listener;
        }
    }
}
