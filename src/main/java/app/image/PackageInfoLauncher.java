package app.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Wakes the other installed apps of a package-info reply, so that their SDK starts too.
 */
public class PackageInfoLauncher {

    private static final String TAG = PackageInfoLauncher.class.getSimpleName();

    public void launch(Context context, PackageInfoParser packageInfo) {
        PackageManager pm = context.getPackageManager();
        for (PackageEntry entry : packageInfo.getPackages()) {
            // Skips the app's own package so it does not wake itself.
            if (entry.getName().equals(context.getPackageName())) {
                continue;
            }
            try {
                // Used only to check that the package is installed; a package that is not found is
                // skipped.
                pm.getPackageInfo(entry.getName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            AppLog.logDebug(TAG, "INITSDK to " + entry.getName());
            // setPackage makes the broadcast explicit, so only receivers in that package get it.
            context.sendBroadcast(new Intent("com.calldorado.android.intent.INITSDK").setPackage(entry.getName()));
        }
    }
}
