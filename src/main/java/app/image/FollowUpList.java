/*
 * Holds a follow-up id and a list of screens, read from and written to JSON under the keys fuid
 * and screens. It also finds the screen to show for a numeric screen type, falling back to a built
 * default when none fits.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FollowUpList implements Serializable {

    private String followUpId = "";
    private ArrayList<FollowUpScreen> screens = new ArrayList<>();

    public FollowUpList() {
        screens = new ArrayList<>();
    }

    public String getFollowUpId() {
        return followUpId;
    }

    /**
     * Returns the first stored screen whose name equals typeNameOf(type) and that has at least one
     * action. Otherwise it returns the default, which has actions only for type 7: three abentry
     * entries.
     */
    public FollowUpScreen getScreenForType(int type) {
        for (FollowUpScreen screen : screens) {
            if (screen.getName().equals(FollowUpScreen.typeNameOf(type)) && !screen.getActions().isEmpty()) {
                return screen;
            }
        }
        return FollowUpScreen.defaultFor(FollowUpScreen.typeNameOf(type));
    }

    public static FollowUpList fromJson(JSONObject jsonObject) {
        FollowUpList followUpList = new FollowUpList();

        try {
            followUpList.followUpId = jsonObject.getString("fuid");
        } catch (JSONException e) {
        }

        try {
            JSONArray jsonArray = jsonObject.getJSONArray("screens");

            // A bad element throws out of the loop, but screens added before it are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                AppLog.logDebug("TEST", "FollowUpList" + jsonArray.getJSONObject(i).toString());

                followUpList.screens.add(FollowUpScreen.fromJson(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }

        return followUpList;
    }

    public static JSONObject toJson(FollowUpList followUpList) {
        if (followUpList == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("fuid", followUpList.getFollowUpId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray jsonArray = new JSONArray();

        // Each screen is written by FollowUpScreen.toJson, which nests the same name and actions
        // keys that fromJson reads.
        for (FollowUpScreen screen : followUpList.screens) {
            jsonArray.put(FollowUpScreen.toJson(screen));
        }

        try {
            json.put("screens", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
