/*
 * Reads and writes a banner priority list: a list of ad profile models tagged with a bpid string.
 * fromJson fills a new instance from a JSON object with "bpid" and "profiles" keys, applying each
 * profile's config as it is added. toJson turns an instance back into the same two keys, handing
 * each profile to AdProfileModel.toJson.
 */
package app.image;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerPriorityParser extends ArrayList<AdProfileModel> implements Serializable {
    private static final long serialVersionUID = -6728160497193085652L;

    private String bpid = null;

    public BannerPriorityParser() {

    }

    public String getBpid() {
        return bpid;
    }

    public static BannerPriorityParser fromJson(JSONObject jsonObject) {

        BannerPriorityParser bpmItem = new BannerPriorityParser();
        try {
            // A missing or non-string bpid leaves the field null rather than failing the whole
            // parse.
            bpmItem.bpid = jsonObject.getString("bpid");
        } catch (JSONException e) {
        }
        try {
            // If "profiles" is missing the list stays empty; a bad element ends the loop but keeps
            // the profiles already added before it.
            JSONArray jsProfileModels = jsonObject.getJSONArray("profiles");
            for (int i = 0; i < jsProfileModels.length(); i++) {
                JSONObject json_profile_model = jsProfileModels.getJSONObject(i);
                AdProfileModel profileModel = AdProfileModel.fromJson(json_profile_model);
                profileModel.applyConfig();
                bpmItem.add(profileModel);
            }
        } catch (JSONException e) {
        }
        return bpmItem;
    }

    public static JSONObject toJson(Context context, BannerPriorityParser bpmItem) {

        if (bpmItem == null)
            return null;

        JSONObject jsonObject = new JSONObject();
        try {
            // A null bpid makes org.json drop the key instead of storing it.
            jsonObject.put("bpid", bpmItem.getBpid());
        } catch (JSONException je) {
            je.printStackTrace();
        }

        JSONArray adProfileModels = new JSONArray();
        for (AdProfileModel profileModel : bpmItem) {
            JSONObject adProfileModel = AdProfileModel.toJson(context, profileModel);
            adProfileModels.put(adProfileModel);
        }
        try {
            jsonObject.put("profiles", adProfileModels);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject;
    }

}
