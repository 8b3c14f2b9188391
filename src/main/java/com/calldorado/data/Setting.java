package com.calldorado.data;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The ten screen switches, in the order of the PRIORITY broadcast's extras.
 */
public class Setting {

    /**
     * Index order is the constructor's parameter order; toJson and createSetting rely on it.
     */
    private final boolean[] flags;

    public Setting(boolean wic, boolean wic_in_contacts, boolean redial, boolean redial_in_contacts,
                   boolean missed_call, boolean missed_call_in_contacts, boolean completed_call,
                   boolean completed_call_in_contacts, boolean show_unknown_caller, boolean location_enabled) {
        flags = new boolean[]{wic, wic_in_contacts, redial, redial_in_contacts, missed_call, missed_call_in_contacts,
                completed_call, completed_call_in_contacts, show_unknown_caller, location_enabled};
    }

    public boolean isWic() { return flags[0]; }

    public boolean isWic_in_contacts() { return flags[1]; }

    public boolean isRedial() { return flags[2]; }

    public boolean isRedial_in_contacts() { return flags[3]; }

    public boolean isMissed_call() { return flags[4]; }

    public boolean isMissed_call_in_contacts() { return flags[5]; }

    public boolean isCompleted_call() { return flags[6]; }

    public boolean isCompleted_call_in_contacts() { return flags[7]; }

    public boolean isShow_unknown_caller() { return flags[8]; }

    public boolean isLocation_enabled() { return flags[9]; }

    /**
     * True when none of the nine call screens is on; location is not a screen.
     */
    public boolean isAllDisabled() {
        // Stops before index 9, so the location flag never makes a setting count as enabled.
        for (int i = 0; i < 9; i++) {
            if (flags[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The ten switches as a JSON array of booleans, in constructor order.
     */
    public static JSONArray toJson(Setting setting) {
        JSONArray array = new JSONArray();
        // Writes all ten flags, so the array always has ten entries.
        for (boolean flag : setting.flags) {
            array.put(flag);
        }
        return array;
    }

    /**
     * Reads the array written by toJson; a short array throws JSONException.
     */
    public static Setting createSetting(JSONArray array) throws JSONException {
        // Reads indexes 0 to 9 only; extra entries are ignored, and an entry getBoolean cannot
        // read as a boolean throws.
        boolean[] f = new boolean[10];
        for (int i = 0; i < f.length; i++) {
            f[i] = array.getBoolean(i);
        }
        return new Setting(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9]);
    }

    @Override
    public String toString() {
        // Prints as "Setting" followed by the JSON array, for example Setting[true,false,...].
        return "Setting" + toJson(this);
    }
}
