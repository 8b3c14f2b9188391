/*
 * Holds one follow-up action as a type and name pair. It converts to and from a JSON object with
 * the keys type and name, and maps the name to a fixed integer code.
 */
package app.image;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class FollowUpAction implements Serializable {

    public String type = "";
    public String name = "";

    /**
     * The code comes from name, not type. Known names map to 100 through 230 in steps of 10; for
     * example, reminder gives 160. Any other name gives 0.
     */
    public int getTypeCode() {
        int constant = 0;
        AppLog.logDebug("getConstant", "type = " + name);

        switch (name) {
            case "maps":
                constant = 100;
                break;
            case "email":
                constant = 110;
                break;
            case "skype":
                constant = 120;
                break;
            case "whatsapp":
                constant = 130;
                break;
            case "bannerfree":
                constant = 140;
                break;
            case "warn":
                constant = 150;
                break;
            case "reminder":
                constant = 160;
                break;
            case "rate":
                constant = 170;
                break;
            case "helpus":
                constant = 180;
                break;
            case "searchgoogle":
                constant = 190;
                break;
            case "ads":
                constant = 200;
                break;
            case "reengagement":
                constant = 210;
                break;
            case "abentry":
                constant = 220;
                break;
            case "nativeaction":
                constant = 230;
                break;
        }

        return constant;
    }

    public FollowUpAction(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Package-private, used by fromJson, which starts from both fields as empty strings.
     */
    FollowUpAction() {
    }

    /**
     * Each key is read on its own, so a missing type or name keeps its empty-string default while
     * the other is still read.
     */
    protected static FollowUpAction fromJson(JSONObject jsonObject) {
        FollowUpAction followUpAction = new FollowUpAction();

        try {
            followUpAction.type = jsonObject.getString("type");
        } catch (JSONException e) {
        }

        try {
            followUpAction.name = jsonObject.getString("name");
        } catch (JSONException e) {
        }

        return followUpAction;
    }

    public static JSONObject toJson(FollowUpAction followUpAction) {
        // A null action becomes null, not an empty JSON object.
        if (followUpAction == null) {
            return null;
        }

        JSONObject json = new JSONObject();

        try {
            json.put("type", followUpAction.type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            json.put("name", followUpAction.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
