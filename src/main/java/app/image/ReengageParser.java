package app.image;

import android.util.Base64;

import com.calldorado.data.ReEngagement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The "reengage" reply: a status ("0" removes every stored re-engagement) and the list of
 * re-engagements with the id of the list they belong to.
 */
public final class ReengageParser {

    private String status = "1";
    private final ArrayList<ReEngagement> reEngagements = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<ReEngagement> getReEngagements() {
        return reEngagements;
    }

    /**
     * Items carry their image as Base64 and their dates as epoch milliseconds.
     */
    public static ReengageParser fromJson(JSONObject json) throws JSONException {
        ReengageParser parser = new ReengageParser();
        // A missing status counts as "1", so only an explicit "0" clears the stored
        // re-engagements.
        parser.status = json.optString("status", "1");
        String listId = json.optString("reid", "0");
        JSONArray items = json.optJSONArray("items");
        // A missing items array gives an empty list, not an error.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            // A missing image stays null and is not decoded.
            String image = o.optString("image", null);
            // id, name, start and end are required and getString or getLong throws without them;
            // an unknown type throws IllegalArgumentException from valueOf. Every item gets the
            // reply's listId.
            parser.reEngagements.add(new ReEngagement(o.getString("id"), o.getString("name"),
                    ReEngagement.Type.valueOf(o.optString("type", ReEngagement.Type.STATIC_TEXT.name())),
                    image == null ? null : Base64.decode(image, Base64.DEFAULT), o.optString("deep-link", ""),
                    o.optString("message", ""), new Date(o.getLong("start")), new Date(o.getLong("end")), listId,
                    o.optInt("image-id", 0)));
        }
        return parser;
    }
}
