/*
 * Holds an suid and a list of SKU strings and converts them to and from JSON under the keys "suid"
 * and "sku". fromJson fills a fresh instance, and toJson writes the list back as a JSON array.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SkuParser implements Serializable {

    private String suid = null;
    private List<String> skus;

    public SkuParser() {
        this.suid = null;
        this.skus = new ArrayList<String>();
    }

    public String getSuid() {
        return suid;
    }

    public List<String> getSkus() {
        return skus;
    }

    public static SkuParser fromJson(JSONObject jsonObject) {

        SkuParser mSkuParser = new SkuParser();
        try {
            // A missing suid leaves it null, and toJson then leaves out the "suid" key.
            mSkuParser.suid = jsonObject.getString("suid");
        } catch (JSONException e) {
        }
        try {
            JSONArray skus = jsonObject.getJSONArray("sku");
            // isNull is true past the end of the array and for a JSON null, so the loop stops at
            // whichever comes first; ["a", null, "b"] yields only "a".
            for (int i = 0; !skus.isNull(i); i++) {
                String sku = skus.getString(i);
                mSkuParser.skus.add(sku);
            }
        } catch (JSONException e) {
        }
        return mSkuParser;
    }

    public static JSONObject toJson(SkuParser skuParser) {

        if (skuParser == null)
            return null;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("suid", skuParser.getSuid());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        JSONArray skus = new JSONArray();
        for (String sku : skuParser.getSkus()) {
            skus.put(sku);
        }
        try {
            jsonObject.put("sku", skus);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return jsonObject;
    }
}
