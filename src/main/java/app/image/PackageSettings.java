/*
 * Pairs a package name with a Setting built from a JSON settings array, and writes both back to
 * JSON under the package and settings keys.
 */
package app.image;

import com.calldorado.data.Setting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageSettings implements Serializable {

    private Setting settings;

    private String packageName = "";

    public Setting getSettings() {
        return settings;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * A missing package key keeps the empty-string default, and a missing settings array leaves
     * settings null. The keys are read in separate try blocks, so a failure on one does not skip
     * the other.
     */
    public static PackageSettings fromJson(JSONObject json) {
        PackageSettings packageSettings1 = new PackageSettings();
        try {
            packageSettings1.packageName = json.getString("package");
        } catch (JSONException e) {

        }
        try {
            packageSettings1.settings = Setting.createSetting(json.getJSONArray("settings"));
        } catch (JSONException e) {

        }


        return packageSettings1;
    }

    public static JSONObject toJson(PackageSettings packageSettings1) {
        JSONObject json = null;

        // A null argument yields null. Null fields are skipped, so a model read without settings
        // writes no settings key.
        if (packageSettings1 == null) {
            return json;
        }

        json = new JSONObject();

        try {
            if (packageSettings1.getPackageName() != null)
                json.put("package", packageSettings1.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (packageSettings1.getSettings() != null)
                json.put("settings", Setting.toJson(packageSettings1.getSettings()));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return json;
    }
}
