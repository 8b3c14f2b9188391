/*
 * Holds a list of TargetingData entries and moves it to and from a JSON object under the
 * "namelist" key. TargetingData.fromJson and toJson convert each entry.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NameListResponse implements Serializable
{

    private static final long serialVersionUID = 2374141780621076330L;
    private ArrayList<TargetingData> names;

    public NameListResponse()
    {
        names = new ArrayList<>();
    }

    public ArrayList<TargetingData> getNames()
    {
        return names;
    }

    public static NameListResponse fromJson(JSONObject json)
    {
        NameListResponse response = new NameListResponse();
        try
        {
            // A missing "namelist" key, or an entry that is not an object, ends the loop through
            // the catch. Entries added before that stay in the list.
            JSONArray nameArray = json.getJSONArray("namelist");
            for(int i = 0; i < nameArray.length(); i++)
            {
                JSONObject entryJson = nameArray.getJSONObject(i);
                TargetingData targetingData = TargetingData.fromJson(entryJson);
                response.names.add(targetingData);
            }

        }
        catch(JSONException e) { }
        return response;
    }

    public static JSONObject toJson(NameListResponse response)
    {
        JSONObject json = null;
        // A null response gives a null result instead of an empty object.
        if(response == null)
        {
        } else
        {
            json = new JSONObject();
            JSONArray nameArray = new JSONArray();
            TargetingData targetingData;
            JSONObject entryJson;
            // The update clause appends entryJson after the body has converted the current entry,
            // so the array keeps list order.
            for(Iterator<TargetingData> iterator = response.getNames().iterator(); iterator.hasNext(); nameArray.put(entryJson))
            {
                targetingData = iterator.next();
                entryJson = TargetingData.toJson(targetingData);
            }

            try
            {
                json.put("namelist", nameArray);
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }
        return json;
    }
}
