package app.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server reply with "ret", "version" and "data"; data is held flat as key, value, key, value.
 */
public final class ServerResponse implements Serializable {

    private static final long serialVersionUID = 8740479946760875643L;

    private String result = null;
    private String version = null;
    private List<String> data = new ArrayList<String>();

    /**
     * @return the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @return the data
     */
    public List<String> getData() {
        return data;
    }

    /**
     * Creates and fills a ServerResponse from a JSONObject.
     *
     * @param o - the JSONObject
     * @return - a filled ServerResponse object
     */
    public static ServerResponse fromJson(JSONObject o) {
        ServerResponse response = new ServerResponse();
        try {
            response.result = o.getString("ret");

        } catch (JSONException e) {
        }
        try {
            response.version = o.getString("version");
        } catch (JSONException e) {
        }
        try {
            // "a=1;b=2" gives [a, 1, b, 2]; empty parts are skipped, a non-empty part with no "="
            // throws ArrayIndexOutOfBoundsException, which is not caught, and extra "=" parts are
            // dropped.
            String[] data = o.getString("data").split(";");

            for (String s : data) {
                if (s.length() == 0) {
                    continue;
                }
                String[] a = s.split("=");
                response.data.add(a[0]);
                response.data.add(a[1]);
            }
        } catch (JSONException e) {
        }

        return response;
    }

    /**
     * Creates a JSONObject from a ServerResponse object.
     *
     * @param response - the ServerResponse
     * @return - the JSONObject
     */
    public static JSONObject toJson(ServerResponse response) {
        if (response == null) {
            return null;
        }

        JSONObject o = new JSONObject();
        try {
            o.put("ret", response.result);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            o.put("version", response.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> serverResponseData = response.getData();
        String data = "";
        // Walks pairs; an odd-length list throws on get(i + 1). An empty list gives data "".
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
