/*
 * Stand-in for the crash reporter's configuration (com.crittercism.app), with the two getters
 * AppVersionInfo reads: no custom version name, version code not appended.
 */
package com.crittercism.app;

public class CrittercismConfig {
    public String getCustomVersionName() {
        return null;
    }

    public boolean isVersionCodeToBeIncludedInVersionString() {
        return false;
    }
}
