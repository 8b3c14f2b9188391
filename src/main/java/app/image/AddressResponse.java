/*
 * Holds a reply with two optional text values and a list of address strings, and converts it to
 * and from org.json objects. fromJson fills a fresh instance key by key and keeps the defaults for
 * anything missing. toJson writes the same three keys back, so a parsed reply can be stored and
 * rebuilt as JSON.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddressResponse implements Serializable {
    private String message = null;
    private String said = null;
    private List<String> addresses = new ArrayList<>();

    public AddressResponse() {}

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getAddresses.
     */
    public AddressResponse(String message, String said, ArrayList<String> addressList) {
        this.message = message;
        this.addresses = addressList;
        this.said = said;
    }

    public String getMessage() {
        return this.said;
    }

    public List<String> getAddresses() {
        return this.addresses;
    }

    public static AddressResponse fromJson(JSONObject json) {
        AddressResponse addressObj = new AddressResponse();
        try {
            // Each key is read in its own try, so a missing or mistyped key only leaves that field
            // at its default: null text or an empty list.
            addressObj.message = json.getString("ret");
        } catch (JSONException e) { }
        try {
            addressObj.said = json.getString("said");
        } catch (JSONException e) { }
        try {
            JSONArray addresses = json.getJSONArray("addresses");
            // Stops at the first index where isNull is true, which is past the end or at a JSON
            // null; for ["a", null, "b"] only "a" is added.
            for (int index = 0; (!addresses.isNull(index)); index++) {
                addressObj.addresses.add(addresses.getString(index));
            }
        } catch (JSONException e) { }
        return addressObj;
    }

    public static JSONObject toJson(AddressResponse response) {
        JSONObject obj = null;
        // A null response gives a null result rather than an empty object.
        if (response == null) {
            obj = null;
        } else {
            obj = new JSONObject();
            try {
                // org.json drops the key when the value is null, so a reply parsed without "ret"
                // is written back without it.
                obj.put("ret", response.message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // getMessage supplies the said field, so this key round-trips with the "said" read
                // in fromJson.
                obj.put("said", response.getMessage());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray addresses = new JSONArray();
            for (String address : response.getAddresses()) {
                addresses.put(address);
            }
            try {
                obj.put("addresses", addresses);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
}
