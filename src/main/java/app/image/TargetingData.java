/*
 * Holds one targeting entry from a server reply and converts it to and from JSON with the same key
 * names: name, targeting_key, targeting_value, data, version and type. fromJson reads each key on
 * its own, so a missing or wrong-typed key leaves that field null or the list empty without
 * stopping the rest. toJson writes the fields back, and a null field is left out of the result,
 * which fromJson reads back as null.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TargetingData implements Serializable {

    private String name = null;
    private String version = null;
    private String type = null;
    private String targetingKey = null;
    private String targetingValue = null;
    /**
     * Starts empty and is never replaced; getData returns this same list, so changes by a caller
     * alter the object.
     */
    private List<String> data = new ArrayList<String>();

    /**
     * @return the targetingKey
     */
    public String getTargetingKey() {
        return targetingKey;
    }

    /**
     * @return the targetingValue
     */
    public String getTargetingValue() {
        return targetingValue;
    }

    /**
     * @return the data
     */
    public List<String> getData() {
        return data;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Creates and fills a TargetingData from a JSONObject.
     *
     * @param o - the JSONObject
     * @return - a filled TargetingData object
     */
    protected static TargetingData fromJson(JSONObject o) {
        TargetingData response = new TargetingData();
        try {
            response.name = o.getString("name");
        } catch (JSONException e) {
        }
        try {
            response.targetingKey = o.getString("targeting_key");
        } catch (JSONException e) {
        }
        try {
            response.targetingValue = o.getString("targeting_value");
        } catch (JSONException e) {
        }
        try {
            JSONArray data = o.getJSONArray("data");

            // isNull is true both for a JSON null and past the array end, so reading stops at the
            // first null: ["a", null, "b"] gives only ["a"].
            for (int i = 0; ; i++) {
                if (data.isNull(i)) {
                    break;
                }
                response.data.add(data.getString(i));
            }

        } catch (JSONException e) {
        }
        try {
            response.version = o.getString("version");
        } catch (JSONException e) {
        }
        try {
            response.type = o.getString("type");
        } catch (JSONException e) {
        }
        return response;
    }

    /**
     * Creates a JSONObject from a TargetingData object.
     *
     * @param targetingData - this object
     * @return - the JSONObject
     */
    public static JSONObject toJson(TargetingData targetingData) {
        // A null input gives null rather than an empty object.
        if (targetingData == null) {
            return null;
        }

        JSONObject o = new JSONObject();
        try {
            o.put("name", targetingData.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            o.put("targeting_key", targetingData.getTargetingKey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            o.put("targeting_value", targetingData.getTargetingValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty list is still written as an empty array under data.
        JSONArray data = new JSONArray();
        for (String s : targetingData.getData()) {
            data.put(s);
        }
        try {
            o.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            o.put("version", targetingData.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            o.put("type", targetingData.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return o;
    }
}
