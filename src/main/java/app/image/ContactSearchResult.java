/*
 * Holds the strings under "noshowlist" in a JSON object. fromJson swallows JSON errors, so a
 * missing key gives an empty list and a bad element keeps earlier entries.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactSearchResult implements Serializable {

    private ArrayList<String> noShowList = new ArrayList<>();

    public ContactSearchResult()
    {

    }

    public ArrayList<String> getNoShowList()
    {
        // Live list, not a copy.
        return noShowList;
    }

    public static ContactSearchResult fromJson(JSONObject jobj)
    {
        ContactSearchResult csr = new ContactSearchResult();
        try {
            JSONArray arr = jobj.getJSONArray("noshowlist");
            for(int j = 0; j < arr.length(); j++)
            {
                csr.noShowList.add(arr.getString(j));
            }
        } catch (JSONException e) {}

        return csr;
    }
}
