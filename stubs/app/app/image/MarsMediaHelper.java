/*
 * Stand-in for the Mars Media ad SDK's helper, which is not on this machine: it does nothing.
 */
package app.image;

public final class MarsMediaHelper {
    public static void init(android.content.Context context) {
    }

    public static void setAppKey(String appKey) {
    }
}
