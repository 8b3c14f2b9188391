/*
 * Describes one follow-up screen: a name plus its ordered actions, converted to and from JSON
 * under the keys name and actions. It also maps numeric screen types to names and builds the
 * fallback screen that FollowUpList returns when no stored screen fits.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowUpScreen implements Serializable {

    /**
     * A parsed screen keeps this search default when its JSON has no name key.
     */
    private String name = "search";
    private ArrayList<FollowUpAction> actions = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<FollowUpAction> getActions() {
        return actions;
    }

    public void setActions(ArrayList<FollowUpAction> actions) {
        this.actions = actions;
    }

    protected static FollowUpScreen fromJson(JSONObject jsonObject) {
        FollowUpScreen screen = new FollowUpScreen();
        try {
            screen.setName(jsonObject.getString("name"));
        } catch (JSONException e) {
        }
        // Actions go into a new list that is set only after every element parses. One bad element
        // therefore leaves the screen with its empty default list.
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("actions");
            ArrayList<FollowUpAction> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(FollowUpAction.fromJson(jsonArray.getJSONObject(i)));
            }
            screen.setActions(list);
        } catch (JSONException e) {
        }
        return screen;
    }

    public static JSONObject toJson(FollowUpScreen screen) {

        // A null screen yields null instead of a JSON object.
        if (screen == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("name", screen.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray jsonArray = new JSONArray();

        // Actions are written in list order, so a round trip through fromJson keeps their order.
        for (FollowUpAction action : screen.getActions()) {
            jsonArray.put(FollowUpAction.toJson(action));
        }

        try {
            json.put("actions", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Returns the screen name for a given type
     *
     * @param type screen type number
     * @return name for the type, "default" for unknown numbers
     */
    public static String typeNameOf(int type) {
        // Types 1 to 8 have names. Any other number, including 0 or a negative one, returns
        // default.
        switch (type) {
            case 1:
                return "search";
            case 2:
                return "completed";
            case 3:
                return "missed";
            case 4:
                return "redial";
            case 5:
                return "autosuggest";
            case 6:
                return "unknown";
            case 7:
                return "alternatives";
            case 8:
                return "spam";
            default:
                return "default";
        }
    }

    /**
     * Returns the default FollowUpScreen for a given typeName
     *
     * @param typeName name of the type you are looking for a FollowUpScreen from
     * @return FollowUpScreen for a given type
     */
    public static FollowUpScreen defaultFor(String typeName) {

        AppLog.logDebug(FollowUpScreen.class.getSimpleName(), "Default List AND type = " + typeName);

        FollowUpScreen screen = new FollowUpScreen();
        screen.setName(typeName);

        // Only the alternatives screen gets built-in actions, three identical abentry entries.
        // Every other name gets an empty action list.
        if (typeName.equals("alternatives")) {
            screen.getActions().add(new FollowUpAction("action", "abentry"));
            screen.getActions().add(new FollowUpAction("action", "abentry"));
            screen.getActions().add(new FollowUpAction("action", "abentry"));
        }
        return screen;
    }
}
