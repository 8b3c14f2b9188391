package com.talmelia.util;

import android.app.Application;

/**
 * The application class named in the manifest. Screens cast getApplicationContext() to it; it
 * holds no state of its own.
 */
public class LiveSdkSampleApplication extends Application {
}
