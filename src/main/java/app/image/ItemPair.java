/*
 * Bundles a screen priority item with a package info item and converts the pair to and from JSON.
 * toJson nests each part's own JSON under the keys "jsonSpmItem" and "jsonPiItem", and fromJson
 * reads those same keys back through each part's fromJson.
 */
package app.image;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemPair implements Serializable {

    private ScreenPriorityParser spmItem = null;
    private PackageInfoParser piItem = null;

    public ItemPair() {

    }

    public ScreenPriorityParser getSpmItem() {
        return spmItem;
    }

    public PackageInfoParser getPiItem() {
        return piItem;
    }

    public void setSpmItem(ScreenPriorityParser spmItem) {
        this.spmItem = spmItem;
    }

    public void setPiItem(PackageInfoParser piItem) {
        this.piItem = piItem;
    }

    /**
     * Each put sits in its own try block, so a failure on one key does not stop the other from
     * being written.
     */
    public static JSONObject toJson(ItemPair pair) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonSpmItem = ScreenPriorityParser.toJson(pair.getSpmItem());
        try {
            jsonObject.put("jsonSpmItem", jsonSpmItem);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        JSONObject jsonPiItem = PackageInfoParser.toJson(pair.getPiItem());
        try {
            jsonObject.put("jsonPiItem", jsonPiItem);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject;
    }

    public static ItemPair fromJson(JSONObject jsonObject) {
        ItemPair pair = new ItemPair();
        try {
            // A missing or non-object "jsonSpmItem" prints the error and leaves spmItem null; the
            // "jsonPiItem" step below still runs.
            pair.setSpmItem(ScreenPriorityParser.fromJson(jsonObject.getJSONObject("jsonSpmItem")));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        try {
            pair.setPiItem(PackageInfoParser.fromJson(jsonObject.getJSONObject("jsonPiItem")));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return pair;
    }
}
