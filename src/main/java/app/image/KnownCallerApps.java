/*
 * Holds a fixed set of Android package names and answers whether a given name is one of them. The
 * set is built once, when the class loads, and nothing in the class changes it afterwards.
 */
package app.image;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class KnownCallerApps {

    private static final Set<String> knownPackages = new HashSet<String>(Arrays.asList(
            "com.sappalodapps.callblocker",
            "embware.phoneblocker",
            "com.ciamedia.caller.id",
            "com.adaffix.publisher.tr.android",
            "com.cia.android",
            "com.calldorado.cia.glb.android",
            "com.calldorado.publisher.tr.android",
            "com.ciamedia.findmultieclipse",
            "com.ciamedia.finddifferences",
            "com.ciamedia.demo.calldorado",
            "com.badharry.speeddialer"
    ));
    
    /**
     * HashSet.contains is true only for an exact, case-sensitive match; a null name gives false.
     */
    public static Boolean isKnownApp(String packageName) {
        return knownPackages.contains(packageName) ? true : false;
    }

}
