/*
 * Works out the app's version name and code: it starts from fixed defaults, replaces them with the
 * installed package's values, then lets the config override the name and optionally append the
 * code.
 */
package com.crittercism.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.crittercism.app.CrittercismConfig;

public final class AppVersionInfo {

  public String versionName;
  public int versionCode;

  public AppVersionInfo(Context context, CrittercismConfig config) {
    // These defaults remain only if the package lookup throws NameNotFoundException.
    versionName = "1.0";
    versionCode = 0;
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

      versionName = packageInfo.versionName;
      versionCode = packageInfo.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // We already have default values
    }

    String customVersionName = config.getCustomVersionName();
    if (customVersionName != null && customVersionName.length() > 0) {
      versionName = customVersionName;
    }

    if (config.isVersionCodeToBeIncludedInVersionString()) {
      // Example: name "2.1" and code 7 give "2.1-7"; the suffix is added after any custom name, so
      // it applies to that too.
      versionName += "-" + Integer.toString(versionCode);
    }

  }

}
