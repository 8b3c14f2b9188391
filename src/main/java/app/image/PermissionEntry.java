/*
 * Describes Android permissions for a permission-check activity. Each entry holds a permission
 * string, a localized title and two status messages from LocalizedStrings2, plus a granted flag
 * taken when the entry is built. A parent made with the public constructor fills its children list
 * through buildPermissionEntries. Static helpers test whether a permission is granted and handle
 * the overlay settings action apart from runtime permissions. requestPermission starts the system
 * request, and results come back to the activity under the given request id.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;

import com.calldorado.permissions.PermissionCheckActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class PermissionEntry implements Serializable {

	/**
	 * Set only by buildPermissionEntries and null until that call.
	 */
	private ArrayList<PermissionEntry> children;
	private String label;
	private String permission;
	private String grantedText;
	private String deniedText;
	private boolean granted;

	public PermissionEntry() {

	}

	/**
	 * granted is a snapshot taken here and does not follow later changes; markGranted is the only
	 * method that changes it afterwards.
	 */
	private PermissionEntry(String permission, String label, String grantedText, String deniedText, PermissionCheckActivity activity) {
		this.permission = permission;
		this.label = label;
		this.grantedText = grantedText;
		this.deniedText = deniedText;
		granted = isPermissionGranted(activity.getApplicationContext(), permission);
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Chooses by the argument, not by the stored flag, so callers can show either text.
	 */
	public String getStatusText(boolean granted) {
		return (granted ? grantedText : deniedText);
	}

	public boolean isGranted() {
		return granted;
	}

	public String getPermission() {
		return permission;
	}

	public void markGranted() {
		granted = true;
	}

	/**
	 * A null list gives an empty result rather than null.
	 */
	public ArrayList getDeniedPermissions(PermissionCheckActivity activity, ArrayList<String> permissions) {
		ArrayList<String> deniedPermissions = new ArrayList<>();
		if (permissions != null) {
			for (int i = 0; i < permissions.size(); i++) {
				if (!isPermissionGranted(activity, permissions.get(i))) {
					AppLog.logDebug("PermissionObject", "permission is not granted: " + permissions.get(i));
					deniedPermissions.add(permissions.get(i));
				}
			}
		}

		return deniedPermissions;
	}

	/**
	 * A null list returns null and leaves children unchanged. Otherwise each call replaces
	 * children with a new list holding one entry per input string, in input order.
	 */
	public ArrayList buildPermissionEntries(PermissionCheckActivity activity, ArrayList<String> permissions) {
		if (permissions == null)
			return null;

		children = new ArrayList<>();

		ArrayList<String> deniedPermissions = new ArrayList<>();

		for (int i = 0; i < permissions.size(); i++) {
			PermissionEntry permissionObject = new PermissionEntry(permissions.get(i),
					LocalizedStrings2.getLocalizedStrings().getPermissionTitle(permissions.get(i)),
					LocalizedStrings2.getLocalizedStrings().getPermissionActivatedMessage(permissions.get(i)),
					LocalizedStrings2.getLocalizedStrings().getPermissionNotActivatedMessage(permissions.get(i)),
					activity);

			children.add(permissionObject);
		}
		return children;
	}


	/**
	 * Below API 23 every permission counts as granted, since runtime permissions and the overlay
	 * check start there.
	 */
	public static boolean isPermissionGranted(Context context, String permission) {
		boolean granted = true;
		if (Build.VERSION.SDK_INT >= 23) {
			// The check for the permissions that needs to be handled differently
			switch (permission) {
				case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (!Settings.canDrawOverlays(context)) {
							granted = false;
						}
					}
					break;
				default:
					granted = checkRuntimePermission(context, permission);
					break;
			}

		}
		return granted;
	}

	/**
	 * When the support-library PermissionChecker class is missing at run time, falls back to the
	 * app's target SDK. A target below 23 counts as granted; any other target, or a failed package
	 * lookup, counts as denied.
	 */
	private static boolean checkRuntimePermission(Context context, String permission) {
		int result;
		boolean granted = true;
		try {
			result = PermissionChecker.checkSelfPermission(context, permission);
		} catch (NoClassDefFoundError e) {

			try {
				//If the app targets a version below 23, the permission is assumed to be granted.
				if (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion < 23)
					return true;
			} catch (PackageManager.NameNotFoundException e2) {
				AppLog.logDebug("PermissionObject", "NameNotFoundException: " + e2.getMessage());
				return false;
			}

			AppLog.logDebug("PermissionObject", "NoClassDefFoundError when looking for android.support.v4.content.PermissionChecker -a bad version of v4 may be used");
			return false;
		}

		if (result == PackageManager.PERMISSION_GRANTED) {
			AppLog.logInfo("PermissionObject", "GRANTED " + permission);
		} else {
			AppLog.logError("PermissionObject", "DENIED " + permission);
			granted = false;
		}
		return granted;
	}

	/**
	 * For the overlay action, opens the system overlay settings screen for this package only while
	 * drawing over other apps is not yet allowed. ActivityCompat.requestPermissions then runs for
	 * every permission, the overlay one included, with the same request id.
	 */
	public void requestPermission(Activity activity, String permission, int requestId) {
		switch (permission) {
			case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (!Settings.canDrawOverlays(activity)) {
						activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
								Uri.parse("package:" + activity.getPackageName())), requestId);
					}
				}
				break;
			default:
				break;
		}

		String[] perms = {permission};
		ActivityCompat.requestPermissions((Activity) activity, perms, requestId);
	}
}
