/*
 * Builds the JSON bodies sent to the server and splits the server's command reply into parsed
 * objects. buildRequest and buildPhoneJson copy their arguments into fresh JSONObjects.
 * parseCommands reads the reply's command object and puts the parsed config first. It then adds
 * one or two entries for each recognized key, so callers get a mixed list they must sort by type.
 */
package app.image;

import com.calldorado.data.Search;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {
    private static final String TAG = RequestBuilder.class.getSimpleName();

    /**
     * Each argument goes under a key of the same short name, except packageName, which goes under
     * package. On Android, JSONObject.put with a null value removes the key, so a null string or a
     * null addt is left out of the body.
     */
    public static JSONObject buildRequest(String name, String pkid, String fuid, String diid, String acid, String bnid, String apid, String suid, String clid, String mcc, String mnc, String adid, String bpid, String spid, String said, String taid, String packageName, Boolean addt, String reid, int flag, boolean premium, String am, String av, String xlid, String sdks, boolean tunnel, boolean tenjin, String siteParams) throws JSONException {
        JSONObject json = new JSONObject();

        AppLog.logDebug("suid", "suid = " + suid);
        json.put("name", name);

        json.put("pkid", pkid);
        json.put("diid", diid);
        json.put("acid", acid);
        json.put("suid", suid);
        json.put("said", said);
        json.put("bnid", bnid);
        json.put("apid", apid);
        json.put("fuid", fuid);
        json.put("clid", clid);
        json.put("mcc", mcc);
        json.put("mnc", mnc);
        json.put("taid", taid);
        json.put("adid", adid);

        json.put("package", packageName);

        json.put("am", am);
        json.put("av", av);
        json.put("bpid", bpid);
        json.put("spid", spid);
        json.put("addt", addt);
        json.put("reid", reid);
        json.put("xlid", xlid);
        json.put("flag", flag);

        json.put("premium", premium);

        json.put("sdks", sdks);

        json.put("tunnel", tunnel);
        json.put("tenjin", tenjin);

        // Absent site parameters leave the referral key out.
        if (siteParams != null) {
            json.put("referral", siteParams);
        }

        return json;

    }

    public static JSONObject buildPhoneJson(String phone, boolean alternative, boolean manual) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("phone", phone);

        // Both flags are stored as the string true, not as a boolean, and are left out entirely
        // when false.
        if (alternative) {
            json.put("alternative", "true");
        }

        if (manual) {
            json.put("manual", "true");
        }

        return json;

    }

    public static ArrayList<Object> parseCommands(String result) throws JSONException {
        ArrayList<Object> response = new ArrayList<>();

        JSONObject resultObject = new JSONObject(result);
        // The command object and its config object are both required; if either is missing,
        // getJSONObject throws JSONException and no list is returned.
        JSONObject command = resultObject.getJSONObject("command");
        JSONObject config = command.getJSONObject("config");
        response.add(RemoteConfig.fromJson(config));

        // The key iteration also visits config itself, which matches no branch, so it is not added
        // a second time.
        Iterator<String> keys = command.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            // Every value under command must be a JSON object; a single non-object value, even
            // under an unrecognized key, aborts the whole parse with JSONException.
            JSONObject object = command.getJSONObject(key);

            if (key.equals("search")) {
                response.add(Search.fromJson(object));
            } else if (key.equals("server-address")) {
                response.add(AddressResponse.fromJson(object));
            } else if (key.equals("sku")) {
                response.add(SkuParser.fromJson(object));
            } else if (key.equals("targeting-namelist")) {
                response.add(NameListResponse.fromJson(object));
            } else if (key.equals("banner-priority")) {
                // One banner-priority object yields two entries, so the list can hold more entries
                // than command has keys.
                response.add(BannerPriorityParser.fromJson(object));
                response.add(BannerPositionParser.fromJson(object));
            } else if (key.equals("targeting-current")) {
                response.add(SimpleResponse.fromJson(object));
            } else if (key.equals("targeting-historic")) {
                response.add(ServerResponse.fromJson(object));
            } else if (key.equals("reengage")) {
                response.add(ReengageParser.fromJson(object));
            } else if (key.equals("xml")) {
                response.add(XmlConfigParser.fromJson(object));
            } else if (key.equals("package-info")) {
                response.add(PackageInfoParser.fromJson(object));
            } else if (key.equals("screen-priority")) {
                response.add(ScreenPriorityParser.fromJson(object));
            } else if (key.equals("contact-manual")) {
                response.add(ManualContactParser.fromJson(object));

            } else if (key.equals("follow-up")) {
                FollowUpList followUps = FollowUpList.fromJson(object);

                response.add(followUps);

            } else if (key.equals("referral")) {
                // For referral, only a marker string is added; the object's contents are not
                // parsed.
                response.add(new String("referral"));
            }
        }

        return response;

    }
}
