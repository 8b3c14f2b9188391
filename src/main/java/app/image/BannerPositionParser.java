/*
 * Parses a JSON object's zones array into a list of AdZone2 entries, each built by
 * AdZone2.fromJson, and writes the list back into the same shape with AdZone2.toJson.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerPositionParser extends ArrayList<AdZone2> implements Serializable {

    public BannerPositionParser() {
    }


    public static BannerPositionParser fromJson(JSONObject json) {
        BannerPositionParser instance = new BannerPositionParser();

        try {
            // A missing zones key gives an empty list. A JSONException partway through stops the
            // loop but keeps the zones already added.
            JSONArray bannersArray = json.getJSONArray("zones");

            for (int i = 0; i < bannersArray.length(); i++) {
                instance.add(AdZone2.fromJson(bannersArray.getJSONObject(i)));
            }

        } catch (JSONException e) {

        }
        return instance;
    }


    public static JSONObject toJson(BannerPositionParser bannerPosition) {
        JSONObject json = null;

        // A null list yields null rather than an empty object.
        if (bannerPosition == null) {
            return json;
        }

        json = new JSONObject();

        JSONArray bannersArray = new JSONArray();
        for (AdZone2 b : bannerPosition) {
            bannersArray.put(AdZone2.toJson(b));
        }

        try {
            json.put("zones", bannersArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

}
