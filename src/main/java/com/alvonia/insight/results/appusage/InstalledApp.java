/*
 * Plain data record for one installed application, filled in field by field by its users; its
 * strings and arrays start empty rather than null.
 */
package com.alvonia.insight.results.appusage;

/**
 * Holds all information about an installed application
 */
public class InstalledApp {

    public InstalledApp() { }

    public String PackageName = "";
    public String AppName = "";
    /**
     * The sizes and UID default to -1, which keeps an unset value apart from a measured zero.
     */
    public long ApkSize = -1L;
    public long TrafficUsageRx;
    public long TrafficUsageTx;
    public long NativeLibSize = -1L;
    public String FirstInstallTimestamp = "";
    public String LastUpdateTimestamp = "";
    public String VersionName = "";
    public int VersionCode;
    public String Sha256CheckSum = "";
    public long CacheSize = -1L;
    public long DataSize = -1L;
    public int UID = -1;
    public String[] Signatures = new String[0];
    public String[] Permissions = new String[0];
    public boolean IsSystemApp;

    /**
     * Shows only the package, for example "InstalledApp [com.example]".
     */
    public String toString() {
        return (InstalledApp.class.getSimpleName() + " [" + PackageName + "]");
    }

}
