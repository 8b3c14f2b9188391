package com.calldorado.data;

import android.content.Context;

import com.calldorado.android.contact.Contact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a number lookup, from the phone's contacts or from the server's "search" reply.
 * Return code 0 is a hit; the server uses 100 and 101 for its kinds of no-result.
 */
public class Search {

    private int returnCode;
    private boolean scrapeEnabled;
    private ArrayList<Item> items = new ArrayList<>();

    /**
     * A result made from a phone contact, or null when there is no contact.
     */
    public static Search build(Context context, Contact contact, String number) {
        // No contact means no result, so callers must allow for null rather than an empty search.
        if (contact == null) {
            return null;
        }
        Search search = new Search();
        // A contact result has exactly one item and keeps return code 0, the hit code.
        search.items.add(Item.fromContact(contact.getName(), number));
        return search;
    }

    public static boolean hasItems(Search search) {
        // A null search counts as having no items.
        return search != null && !search.items.isEmpty();
    }

    public static Item getFirstItem(Search search) {
        return hasItems(search) ? search.items.get(0) : null;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Whether the server allows scraping a data source when it has no answer itself.
     */
    public boolean isScrapeEnabled() {
        return scrapeEnabled;
    }

    public static Search fromJson(JSONObject json) {
        Search search = new Search();
        // A missing "ret" reads as 0, the hit code.
        search.returnCode = json.optInt("ret", 0);
        // A missing "scrape" reads as false.
        search.scrapeEnabled = json.optBoolean("scrape");
        JSONArray items = json.optJSONArray("items");
        try {
            // A missing or non-array "items" leaves the list empty.
            for (int i = 0; items != null && i < items.length(); i++) {
                // An element that is not an object throws and ends the loop there; items read
                // before it are kept.
                search.items.add(Item.fromJson(items.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return search;
    }

    /** Null for a null search, as its callers test. */
    public static JSONObject toJson(Search search) {
        if (search == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (Item item : search.items) {
                items.put(Item.toJson(item));
            }
            // Writes the same keys fromJson reads.
            json.put("ret", search.returnCode).put("scrape", search.scrapeEnabled).put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // toJson(this) never returns null here, because this is never null.
        return toJson(this).toString();
    }
}
