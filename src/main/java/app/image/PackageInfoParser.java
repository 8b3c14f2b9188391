package app.image;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "package-info" reply: its id (sent back as pkid), a summary text and the apps that carry the
 * SDK.
 */
public final class PackageInfoParser {

    /**
     * Also stays "0" when the reply has no pkid.
     */
    private String id = "0";
    private String summary;
    private final ArrayList<PackageEntry> packages = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public List<PackageEntry> getPackages() {
        return packages;
    }

    public static PackageInfoParser fromJson(JSONObject json) throws JSONException {
        PackageInfoParser parser = new PackageInfoParser();
        parser.id = json.optString("pkid", "0");
        parser.summary = json.optString("summary", null);
        JSONArray packages = json.optJSONArray("packages");
        // A missing "packages" array gives an empty list. An entry without "package" throws
        // JSONException, and the whole parse fails.
        for (int i = 0; packages != null && i < packages.length(); i++) {
            JSONObject p = packages.getJSONObject(i);
            parser.packages.add(new PackageEntry(p.getString("package"), p.optString("clid", null), p.optString("apid", null)));
        }
        return parser;
    }

    /**
     * Null gives null.
     */
    public static JSONObject toJson(PackageInfoParser parser) {
        if (parser == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            JSONArray packages = new JSONArray();
            for (PackageEntry p : parser.packages) {
                packages.put(new JSONObject().put("package", p.name).put("clid", p.clid).put("apid", p.apid));
            }
            // A null value makes put remove the key, so a null summary, clid or apid is left out.
            // fromJson reads a missing key back as null.
            json.put("pkid", parser.id).put("summary", parser.summary).put("packages", packages);
        } catch (JSONException e) {
            // On an exception, the partly filled object is still returned.
            e.printStackTrace();
        }
        return json;
    }
}
