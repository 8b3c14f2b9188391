/*
 * Holds a fixed, read-only table from mobile country code strings to the emergency numbers dialled
 * in that country, built once in the static initializer when the class is first used. Callers look
 * up a three-digit MCC string and get back an array of number strings, or null when the code is
 * not listed.
 */
package app.image;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Emergency numbers keyed by mobile country code (MCC).
 */
public final class EmergencyNumbers {

    /**
     * Keys are three-digit MCC strings such as "234"; a code missing from the table yields null on
     * get, so callers need their own fallback. The map rejects changes, but the arrays it returns
     * are plain arrays, and a write into one changes the shared table.
     */
    public static final Map<String, String[]> EMERGENCY_NUMBERS;

    static {
        Map<String, String[]> aMap = new HashMap<String, String[]>();

        // United Kingdom
        aMap.put("234", new String[]{"112", "999", "911"});

        // China
        aMap.put("460", new String[]{"110", "120", "119", "122", "999", "112"});

        // Hong Kong
        aMap.put("454", new String[]{"112", "999"});

        // Denmark
        aMap.put("238", new String[]{"112", "114"});

        // Germany
        aMap.put("262", new String[]{"112", "110"});

        // Czech Republic
        aMap.put("230", new String[]{"112", "158", "155", "150", "156"});

        // Spain
        aMap.put("214", new String[]{"112", "091", "061", "080", "092", "062", "902202202", "1006"});

        // France
        aMap.put("208", new String[]{"112", "17", "15"});

        // India
        aMap.put("404", new String[]{"100", "102", "101", "108", "1906", "112", "104"});

        // Japan
        aMap.put("440", new String[]{"110", "119", "118", "7119", "9110", "911"});

        // South Korea
        aMap.put("450", new String[]{"112", "119", "111", "113", "182"});

        // Portugal
        aMap.put("268", new String[]{"112", "117", "144"});

        // Russia
        aMap.put("250", new String[]{"112", "102", "103", "101", "104", "105"});

        // Turkey
        aMap.put("286", new String[]{"112", "155", "110", "156", "158", "153", "187", "186", "185", "114", "183", "177"});

        // Austria
        aMap.put("232", new String[]{"112", "133", "144", "122", "128", "140", "141", "142", "147", "059133"});

        // USA
        aMap.put("310", new String[]{"911", "311", "112"});
        // The three MCC values used for the USA each get their own array with the same entries, so
        // editing the USA list means editing all three lines.
        aMap.put("311", new String[]{"911", "311", "112"});
        aMap.put("312", new String[]{"911", "311", "112"});

        // Brazil
        aMap.put("724", new String[]{"190", "192", "193", "191", "194", "197", "198", "199", "153", "100", "128", "112", "911"});

        // Mexico
        aMap.put("334", new String[]{"066", "911", "066"});

        // Morocco
        aMap.put("604", new String[]{"19", "15", "177", "110", "112"});

        // Indonesia
        aMap.put("510", new String[]{"110", "118", "113", "119", "115", "129", "123", "112"});

        EMERGENCY_NUMBERS = Collections.unmodifiableMap(aMap);
    }
}
