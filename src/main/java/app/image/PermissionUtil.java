/*
 * Reports whether a runtime permission or the draw-over-apps right is held. Below API 23 both
 * answers are always true, because runtime grants start there. A missing class at runtime also
 * counts as granted.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.PermissionChecker;

public class PermissionUtil {
    private static final String TAG = PermissionUtil.class.getSimpleName();

    public static boolean checkPermission(Context context, String permission) {
        boolean permissionAvailable = true;
        if (Build.VERSION.SDK_INT >= 23) {
            // Any result other than PERMISSION_GRANTED makes checkPermission return false,
            // including the app-op denial that PermissionChecker can report.
            if (getPermissionState(context, permission) == PackageManager.PERMISSION_GRANTED) {
                AppLog.logInfo(TAG, "GRANTED " + permission);
            } else {
                AppLog.logError(TAG, "DENIED " + permission);
                permissionAvailable = false;
            }
        }
        return permissionAvailable;
    }

    private static int getPermissionState(Context context, String permission) {
        int permissionState = PackageManager.PERMISSION_GRANTED;
        try {
            // If the support class cannot be loaded, the error is swallowed and the GRANTED
            // default is returned.
            permissionState = PermissionChecker.checkSelfPermission(context, permission);
        } catch (NoClassDefFoundError e) {
        }
        return permissionState;
    }

    public static boolean canDrawOverlays(Context ctx) {
        boolean drawOverlayEnabled = true;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // If this call cannot be resolved at runtime, the true default is returned.
                drawOverlayEnabled = Settings.canDrawOverlays(ctx);
            } catch (NoClassDefFoundError e) {
            }
        }
        return drawOverlayEnabled;
    }
}
