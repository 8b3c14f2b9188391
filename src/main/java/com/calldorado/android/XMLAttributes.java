package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Xml;

import app.image.AppLog;
import app.image.XmlConfigParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's look: colours, sizes (dp/sp) and the overlay display time. Every value has a plain
 * default; the server's "xml" reply overrides them with the attributes of its elements, e.g.
 * {@code <look textColor="#333333" nameTextSize="20"/>}.
 */
public class XMLAttributes {

    private static final String TAG = XMLAttributes.class.getSimpleName();
    private static final String PREFS_NAME = "calldorado.xml";
    /**
     * One instance per process, built from the application context.
     */
    private static XMLAttributes instance;
    private final Context context;
    private final Map<String, String> values = new HashMap<>();
    private XmlConfigParser xmlParser;

    private XMLAttributes(Context context) {
        this.context = context.getApplicationContext();
        // The look is stored as JSON under "xml". Unparsable JSON is treated as no stored look.
        String stored = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("xml", null);
        try {
            xmlParser = stored == null ? null : XmlConfigParser.fromJson(new JSONObject(stored));
        } catch (JSONException e) {
            xmlParser = null;
        }
        // Defaults hold until this fills the overrides.
        applyXmlConfig(xmlParser);
    }

    public static synchronized XMLAttributes getInstance(Context context) {
        if (instance == null) {
            instance = new XMLAttributes(context);
        }
        return instance;
    }

    /**
     * Applies the stored look again. The stored look is not encrypted, so the password is not used.
     */
    public void init(Context context, String password) {
        applyXmlConfig(xmlParser);
    }

    public XmlConfigParser getXmlParser() {
        return xmlParser;
    }

    public void setXmlParser(XmlConfigParser xmlParser) {
        // Stores the look but does not refresh the overrides; init or applyXmlConfig does that.
        this.xmlParser = xmlParser;
        save();
    }

    public void save() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Putting null removes the key, so a null parser clears the stored look.
        editor.putString("xml", xmlParser == null ? null : XmlConfigParser.toJson(xmlParser).toString()).commit();
    }

    public void storeXmlConfig(XmlConfigParser parser) {
        setXmlParser(parser);
    }

    /**
     * Replaces the overrides with the attributes of every element of the parser's data. A
     * document that does not parse leaves the defaults.
     */
    public synchronized void applyXmlConfig(XmlConfigParser parser) {
        // Cleared first, so overrides of an earlier look never outlive it.
        values.clear();
        if (parser == null || parser.getData() == null || parser.getData().isEmpty()) {
            return;
        }
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(new StringReader(parser.getData()));
            // Walks every event; attributes are read only on start tags.
            for (int e = xpp.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xpp.next()) {
                for (int i = 0; e == XmlPullParser.START_TAG && i < xpp.getAttributeCount(); i++) {
                    // The attributes of all elements go into one flat map, so when two elements
                    // use the same name, the later one wins.
                    values.put(xpp.getAttributeName(i), xpp.getAttributeValue(i));
                }
            }
        } catch (Exception e) {
            AppLog.logError(TAG, "xml config not applied: " + e.getMessage());
            // A document that fails partway also drops the attributes already read, so no half
            // look is used.
            values.clear();
        }
    }

    public String getXlid() {
        // "0" while no look is stored or it has no xlid.
        return xmlParser == null || xmlParser.getXlid() == null ? "0" : xmlParser.getXlid();
    }

    /**
     * The host app's name, unless the look names another.
     */
    public String getAppName() {
        String name = values.get("appName");
        return name != null ? name : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private synchronized int color(String key, String def) {
        String v = values.get(key);
        try {
            // An override that Color.parseColor rejects falls back to the default colour.
            return Color.parseColor(v != null ? v : def);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(def);
        }
    }

    private synchronized int number(String key, int def) {
        String v = values.get(key);
        try {
            // Trimmed first, so " 20 " gives 20; "20sp" fails and gives the default.
            return v != null ? Integer.parseInt(v.trim()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int getBackgroundColor() { return color("backgroundColor", "#FFFFFF"); }

    public int getBackgroundStrokeColor() { return color("backgroundStrokeColor", "#DDDDDD"); }

    public int getBorderColor() { return color("borderColor", "#DDDDDD"); }

    public int getFillColor() { return color("fillColor", "#FFFFFF"); }

    public int getHighlightColor() { return color("highlightColor", "#1E88E5"); }

    public int getButtonFillColor() { return color("buttonFillColor", "#1E88E5"); }

    public int getButtonTextColor() { return color("buttonTextColor", "#FFFFFF"); }

    /**
     * Pressed-button (ripple) colour.
     */
    public int getButtonStyle() { return color("buttonPressedColor", "#1565C0"); }

    public int getTextColor() { return color("textColor", "#212121"); }

    public int getContactTextColor() { return color("contactTextColor", "#212121"); }

    public int getCallTypeTextColor() { return color("callTypeTextColor", "#757575"); }

    public int getItemTextColor() { return color("itemTextColor", "#212121"); }

    public int getIconColor() { return color("iconColor", "#1E88E5"); }

    public int getShareIconColor() { return color("shareIconColor", "#757575"); }

    public int getInitialsTextColor() { return color("initialsTextColor", "#FFFFFF"); }

    public int getBusinessIconBackgroundColor() { return color("businessIconBackgroundColor", "#1E88E5"); }

    public int getSectionHeaderBackgroundColor() { return color("sectionHeaderBackgroundColor", "#EEEEEE"); }

    public int getSectionHeaderTextColor() { return color("sectionHeaderTextColor", "#616161"); }

    public int getSpamFillColor() { return color("spamFillColor", "#E53935"); }

    public int getSpamTextColor() { return color("spamTextColor", "#FFFFFF"); }

    public int getStarOnColor() { return color("starOnColor", "#FFB300"); }

    public int getStarOffColor() { return color("starOffColor", "#BDBDBD"); }

    public int getNameTextSize() { return number("nameTextSize", 20); }

    public int getNumberTextSize() { return number("numberTextSize", 16); }

    public int getCallTypeTextSize() { return number("callTypeTextSize", 14); }

    public int getHeaderMinHeight() { return number("headerMinHeight", 72); }

    public int getHeaderHorizontalPadding() { return number("headerHorizontalPadding", 16); }

    public int getHeaderVerticalPadding() { return number("headerVerticalPadding", 12); }

    /**
     * Seconds the caller overlay stays up.
     */
    public int getWicDisplayTime() { return number("wicDisplayTime", 10); }

    /** Dialog text size (sp). */
    public int getDialogTextSize() { return number("dialogTextSize", 14); }
}
