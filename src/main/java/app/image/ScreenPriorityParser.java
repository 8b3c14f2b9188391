package app.image;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The "screen-priority" reply: its id (spid), the time it was issued, and the screen settings of
 * each package that carries the SDK.
 */
public final class ScreenPriorityParser {

    private String value = "0";
    private Date date = new Date(0);
    private final ArrayList<PackageSettings> packageSettings = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }

    public List<PackageSettings> getPackageSettings() {
        return packageSettings;
    }

    public static ScreenPriorityParser fromJson(JSONObject json) throws JSONException {
        ScreenPriorityParser parser = new ScreenPriorityParser();
        parser.value = json.optString("spid", "0");
        // A missing date gives epoch 0, the same as the default.
        parser.date = new Date(json.optLong("date", 0L));
        JSONArray packages = json.optJSONArray("packages");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            // Each package entry must be an object, or getJSONObject throws.
            parser.packageSettings.add(PackageSettings.fromJson(packages.getJSONObject(i)));
        }
        return parser;
    }

    /**
     * Null gives null.
     */
    public static JSONObject toJson(ScreenPriorityParser parser) {
        if (parser == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            JSONArray packages = new JSONArray();
            for (PackageSettings p : parser.packageSettings) {
                packages.put(PackageSettings.toJson(p));
            }
            // The keys match what fromJson reads, so fromJson(toJson(p)) gives back the same spid,
            // date and packages.
            json.put("spid", parser.value).put("date", parser.date.getTime()).put("packages", packages);
        } catch (JSONException e) {
            // A failed put leaves the object partly filled, and it is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
