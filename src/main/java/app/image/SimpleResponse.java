package app.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like ServerResponse without a version: "ret" plus "data" held flat as key, value pairs.
 */
public final class SimpleResponse implements Serializable {

    private static final long serialVersionUID = 6509741605066968790L;

    private String result = null;
    private List<String> data = new ArrayList<String>();

    /**
     * @return the data
     */
    public List<String> getData() {
        return data;
    }

    /**
     * Creates and fills a SimpleResponse from a JSONObject.
     *
     * @param o - the JSONObject
     * @return - a filled SimpleResponse object
     */
    public static SimpleResponse fromJson(JSONObject o) {
        SimpleResponse response = new SimpleResponse();
        try {
            response.result = o.getString("ret");

        } catch (JSONException e) {
        }
        try {
            // "a=1;b=2" gives [a, 1, b, 2]; a part with no "=" is skipped.
            String[] data = o.getString("data").split(";");

            for (String s : data) {
                String[] a = s.split("=", -1);
                if (a.length < 2) {
                    continue;
                }
                response.data.add(a[0]);
                response.data.add(a[1]);
            }
        } catch (JSONException e) {
        }

        return response;
    }

    /**
     * Creates a JSONObject from a SimpleResponse object.
     *
     * @param response - the SimpleResponse
     * @return - the JSONObject
     */
    public static JSONObject toJson(SimpleResponse response) {
        if (response == null) {
            return null;
        }

        JSONObject o = new JSONObject();
        try {
            o.put("ret", response.result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> serverResponseData = response.getData();
        String data = "";
        // Rebuilds "k=v;k=v"; an odd-length list throws on get(i + 1), and an empty one gives "".
        for (int i = 0; i <= serverResponseData.size() - 1; i += 2) {

            if (i != 0) {
                data += ";";
            }
            data += serverResponseData.get(i) + "=" + serverResponseData.get(i + 1);
        }
        try {
            o.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return o;
    }
}
