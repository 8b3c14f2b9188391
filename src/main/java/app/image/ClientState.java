/*
 * Holds a client's id, state number, active flag and screen setting, and turns them into a JSON
 * object with the keys "clid", "cstid", "active" and "screen". Each key is written in its own try
 * block, so a failure on one is printed and skipped while the rest are still written.
 */
package app.image;

import com.calldorado.data.Setting;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientState implements Serializable {

    Setting setting;

    /**
     * With these defaults an untouched instance serializes as clid "", cstid 0 and active true.
     */
    int stateId = 0;
    boolean active = true;
    String clientId = "";

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    public void activate() {
        active = true;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public static JSONObject toJson(ClientState state) {

        JSONObject json = new JSONObject();
        try {
            json.put("clid", state.clientId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        try {
            json.put("cstid", state.stateId);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        try {
            json.put("active", state.active);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        try {
            json.put("screen", Setting.toJson(state.setting));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return json;
    }
}
