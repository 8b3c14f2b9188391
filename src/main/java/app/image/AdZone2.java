package app.image;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ad zone of the "banner-priority" reply: its name and the ids of its ad profiles, in
 * waterfall order.
 */
public final class AdZone2 implements Serializable {

    private String name;
    private ArrayList<String> providerIds = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<String> getProviderIds() {
        return providerIds;
    }

    /**
     * Throws JSONException when "name" or "providers" is missing, and then no zone is returned.
     * The ids keep the array's order, which is the waterfall order.
     */
    public static AdZone2 fromJson(JSONObject json) throws JSONException {
        AdZone2 zone = new AdZone2();
        zone.name = json.getString("name");
        JSONArray ids = json.getJSONArray("providers");
        for (int i = 0; i < ids.length(); i++) {
            zone.providerIds.add(ids.getString(i));
        }
        return zone;
    }

    /**
     * A JSONException from put is only printed, so the object may come back without some fields. A
     * null name leaves the "name" key out.
     */
    public static JSONObject toJson(AdZone2 zone) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", zone.name).put("providers", new JSONArray(zone.providerIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
