/*
 * Lazily builds one shared controller around the object returned by TelephonyManager's non-public
 * getITelephony method, then lets endCall invoke that object's endCall, both through reflection.
 * getInstance has to succeed before endCall can be used on the returned controller. No reflection
 * failure is caught here; each one propagates to the caller as the declared checked or runtime
 * exception.
 */
package app.image;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Class for controlling the phone from an application
 * Access to hidden methods is gained through reflection on the ITelephony interface
 * This makes it possible to e.g. end calls
 */
public final class TelephonyController
{
    // ------------------------------------------------------------------------
    // Class: Private Members
    // ------------------------------------------------------------------------

    private static TelephonyController instance = null;
    /**
     * The object returned by getITelephony, kept for the life of the singleton and never replaced.
     */
    private Object telephony;

    // ------------------------------------------------------------------------
    // Class: Constructor
    // ------------------------------------------------------------------------

    private TelephonyController(Object iTelephony)
    {
        telephony = iTelephony;
    }

    // ------------------------------------------------------------------------
    // Class: Get Singleton Instance
    // ------------------------------------------------------------------------

    public static TelephonyController getInstance(Context context) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // Only the first successful call reads the context; later calls return the cached instance
        // whatever context they pass. If reflection throws, instance stays null and the next call
        // tries again.
        if (instance == null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> renamedclass = TelephonyManager.class;

            // getDeclaredMethod finds methods declared on TelephonyManager itself, non-public ones
            // included, but not inherited ones.
            Method getITelephonyMethod = renamedclass.getDeclaredMethod("getITelephony");

            getITelephonyMethod.setAccessible(true);
            // The result is stored as a plain Object, so all later access to it must go through
            // reflection as well.
            Object iTelephony = getITelephonyMethod.invoke(telephonyManager);

            instance = new TelephonyController(iTelephony);
        }

        return instance;
    }

    // ------------------------------------------------------------------------
    // Methods
    // ------------------------------------------------------------------------

    public void endCall() throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // Looks up endCall on the runtime class of the stored object on every call instead of
        // caching the Method.
        Class<?> renamedclass = telephony.getClass();
        Method endCallMethod = renamedclass.getDeclaredMethod("endCall");

        endCallMethod.setAccessible(true);
        endCallMethod.invoke(telephony);
    }
}
