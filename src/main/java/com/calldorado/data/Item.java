package com.calldorado.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One entry of a search result: a person or business with its numbers and addresses.
 */
public class Item {

    private String name;
    private boolean business;
    private String source;
    private String sourceUrl;
    private ArrayList<Phone> phones = new ArrayList<>();
    // an item carries at least one address, blank where none is known: its readers take the first
    private ArrayList<Address> addresses = new ArrayList<>(Collections.singletonList(new Address()));

    public String getName() {
        return name;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    /**
     * Where the entry was found: "contact" for the phone's contacts, else the server's data source.
     */
    public String getSource() {
        return source;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(ArrayList<Phone> phones) {
        this.phones = phones;
    }

    public boolean hasPhones() {
        return !phones.isEmpty();
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public boolean hasAddress() {
        return !addresses.isEmpty();
    }

    public static String streetOf(Item item) {
        return item.addresses.get(0).street;
    }

    public static String houseNumberOf(Item item) {
        return item.addresses.get(0).houseNumber;
    }

    public static String cityOf(Item item) {
        return item.addresses.get(0).city;
    }

    static Item fromContact(String name, String number) {
        Item item = new Item();
        item.name = name;
        item.source = "contact";
        Phone phone = new Phone();
        phone.setNumber(number);
        item.phones.add(phone);
        return item;
    }

    static Item fromJson(JSONObject json) throws JSONException {
        Item item = new Item();
        item.name = json.optString("name", null);
        item.business = json.optBoolean("business");
        item.source = json.optString("source", null);
        item.sourceUrl = json.optString("source-url", null);
        JSONArray phones = json.optJSONArray("phones");
        for (int i = 0; phones != null && i < phones.length(); i++) {
            Phone phone = new Phone();
            phone.setNumber(phones.getJSONObject(i).optString("number", null));
            item.phones.add(phone);
        }
        JSONArray addresses = json.optJSONArray("addresses");
        if (addresses != null && addresses.length() > 0) {
            item.addresses.clear();
        }
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            JSONObject a = addresses.getJSONObject(i);
            Address address = new Address();
            address.street = a.optString("street", null);
            address.houseNumber = a.optString("house-number", null);
            address.zip = a.optString("zip", null);
            address.city = a.optString("city", null);
            address.country = a.optString("country", null);
            item.addresses.add(address);
        }
        return item;
    }

    static JSONObject toJson(Item item) throws JSONException {
        JSONObject json = new JSONObject().put("name", item.name).put("business", item.business)
                .put("source", item.source).put("source-url", item.sourceUrl);
        JSONArray phones = new JSONArray();
        for (Phone phone : item.phones) {
            phones.put(new JSONObject().put("number", phone.getNumber()));
        }
        JSONArray addresses = new JSONArray();
        for (Address a : item.addresses) {
            addresses.put(new JSONObject().put("street", a.street).put("house-number", a.houseNumber)
                    .put("zip", a.zip).put("city", a.city).put("country", a.country));
        }
        return json.put("phones", phones).put("addresses", addresses);
    }

    @Override
    public String toString() {
        return "Item{name=" + name + ", business=" + business + ", source=" + source + ", phones=" + phones
                + ", addresses=" + addresses + "}";
    }
}
