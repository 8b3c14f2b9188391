/*
 * Holds an integer cclid and a list of package name strings. They map to and from JSON shaped like
 * {"cclid": 3, "package": [{"packet": "a"}, {"packet": "b"}]}, each name wrapped in its own
 * object.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackageConfig implements Serializable {

    int cclid = 0;

    ArrayList<String> packages = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so a caller's changes alter this config.
     */
    public ArrayList<String> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<String> packages) {
        this.packages = packages;
    }


    public int getCclid() {
        return cclid;
    }

    public void setCclid(int cclid) {
        this.cclid = cclid;
    }



    /**
     * Every JSONException is caught inside despite the throws clause. A missing cclid leaves 0. A
     * missing package array, or an element without packet, stops reading but keeps the entries
     * already added. Names are appended to the list that getPackages returns.
     */
    public static PackageConfig fromJson(JSONObject json) throws JSONException {
        PackageConfig config = new PackageConfig();
        try {
            config.setCclid(json.getInt("cclid"));
        } catch (JSONException ignored) {

        }

        try {
            JSONArray packageArray = json.getJSONArray("package");
            for (int i = 0; i < packageArray.length(); i++) {
                config.getPackages().add(packageArray.getJSONObject(i).getString("packet"));
            }
        } catch (JSONException ignored) { }

        return config;
    }

    public static JSONObject toJson(PackageConfig packageConfig) {
        JSONObject json = null;


        if (packageConfig == null) {
            return json;
        }
        json = new JSONObject();

        try {
            json.put("cclid", packageConfig.getCclid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each name is wrapped in an object under packet, the shape fromJson expects.
        try {
            JSONArray packageArray = new JSONArray();

            for (String packet : packageConfig.getPackages()) {
                JSONObject jsonObjectPacket = new JSONObject();
                jsonObjectPacket.put("packet", packet);
                packageArray.put(jsonObjectPacket);
            }
            json.put("package", packageArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return json;
    }
}
