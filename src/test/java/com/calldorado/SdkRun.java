package com.calldorado;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.image.ConfigManager;
import app.image.EventDao;
import app.image.ManualSearchManager;
import app.image.StatEventStore;

import com.calldorado.android.XMLAttributes;
import com.calldorado.android.db.dao.Bo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import sdkserver.SdkServer;

/**
 * Runs the SDK the way the device would between test steps: the services the code started are
 * created and started, and the main looper delivers the broadcasts, until a condition holds.
 */
public final class SdkRun {
    /**
     * Never reset, so every started service gets a new id across tests.
     */
    private static int startId;
    /** Every service intent that until() started, in order. */
    public static final List<Intent> started = new CopyOnWriteArrayList<>();

    /**
     * Drops the SDK's process-wide singletons a previous test left, which hold that test's application.
     */
    public static void reset() throws Exception {
        started.clear();
        for (Class<?> type : new Class<?>[]{ConfigManager.class, StatEventStore.class, ManualSearchManager.class,
                CalldoradoEventsManager.class, XMLAttributes.class, Bo.class, EventDao.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Only static, non-final fields of the class's own type are nulled; final ones
                // cannot be set this way.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Resets, then starts the server stand-in and points the SDK's hosts at it. */
    public static SdkServer start() throws Exception {
        reset();
        SdkServer server = new SdkServer();
        // The SDK reads its host list from this property, a comma-separated list as
        // HostRotationTest shows.
        System.setProperty("calldorado.hosts", server.host());
        return server;
    }

    public static void stop(SdkServer server) {
        server.close();
        System.clearProperty("calldorado.hosts");
    }

    /** Names the networks as a device names them (the stats upload reads the names). */
    public static void nameNetworks(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            // Wi-Fi is named WIFI and every other type MOBILE.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives up after 15 s of wall-clock time, failing the test.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idles first so broadcasts queued since the last step can start services.
            shadowOf(Looper.getMainLooper()).idle();
            // Drains the queue, including services started by ones run in this same loop.
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                started.add(intent);
                Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(service, intent).create().startCommand(0, ++startId);
            }
            // Idles again to deliver what the services just posted before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // A short real-time pause lets background threads make progress.
            Thread.sleep(20);
        }
        fail("condition not reached");
    }
}
