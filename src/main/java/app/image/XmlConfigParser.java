/*
 * Carries an xlid, a text payload and a return code read from a JSON response. fromJson
 * URL-decodes the "data" string as UTF-8 and toJson URL-encodes it again, so the payload travels
 * percent-encoded. ret is only read, never written back.
 */
package app.image;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class XmlConfigParser implements Serializable {

    /**
     * Stays -1 unless the JSON holds an integer "ret", so a toJson then fromJson round trip comes
     * back as -1.
     */
    private Integer ret = -1;
    private String xlid = null;
    private String data = null;

    public XmlConfigParser() {
    }

    public XmlConfigParser(String xlid, String data) {
        this.xlid = xlid;
        this.data = data;
    }

    public Integer getRet() {
        return ret;
    }

    public String getXlid() {
        return xlid;
    }

    public String getData() {
        return data;
    }

    public void setXlid(String xlid) {
        this.xlid = xlid;
    }

    @Override
    public String toString() {
        // Prints only xlid and data; ret is not shown.
        StringBuffer sbf = new StringBuffer();
        sbf.append("CalldoradoXML{");
        sbf.append("xlid='").append(xlid).append("'");
        sbf.append(", data='").append(data).append("'");
        sbf.append("}");
        return sbf.toString();
    }

    public static XmlConfigParser fromJson(JSONObject jsonObject) {

        XmlConfigParser xmlConfig = new XmlConfigParser();

        try {
            xmlConfig.ret = jsonObject.getInt("ret");
        } catch (JSONException e) {
        }

        try {
            xmlConfig.setXlid(jsonObject.getString("xlid"));
        } catch (JSONException e) {
        }

        try {
            // Decoding turns "a%20b" or "a+b" into "a b"; if "data" is absent the field stays
            // null.
            xmlConfig.data = URLDecoder.decode(jsonObject.getString("data"), "UTF-8");
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException ex) {
        }

        return xmlConfig;
    }

    public static JSONObject toJson(XmlConfigParser xmlConfig) {

        if (xmlConfig == null)
            return null;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xlid", xmlConfig.getXlid());
        } catch (JSONException je) {
        }

        try {
            // A null payload leaves out the "data" key, and fromJson then keeps data null; "a b"
            // is written as "a+b".
            if (xmlConfig.getData() != null)
                jsonObject.put("data", URLEncoder.encode(xmlConfig.getData(), "UTF-8"));
        } catch (JSONException je) {
        } catch (UnsupportedEncodingException ex) {
        }
        return jsonObject;
    }
}
