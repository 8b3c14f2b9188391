/*
 * Holds one contact record read from a JSON object: address strings, three integer counters, a
 * source-name string, first, last and full name lists, phone numbers and URLs. fromJson creates
 * the record and reads each key in its own try block, so a missing or wrongly typed key only
 * leaves that field at its default ("", 0 or an empty list) and never stops the others. The list
 * getters return the record's own lists, so a caller that changes one changes the record.
 */
package app.image;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContactScraping implements Serializable {

    /**
     * String fields start as "", so a key that fromJson cannot read leaves its getter returning ""
     * rather than null.
     */
    private String name = "";
    private String street = "";
    private String streetNo = "";
    private String state = "";
    private String zip = "";
    private String city = "";
    private String country = "";
    private String countryCode = "";
    /**
     * Counters stay 0 when their key is absent or its value cannot be read as an int.
     */
    private int scrapIterations = 0;
    private int datasourceTime = 0;
    private int scrapTime = 0;
    private String sourceNames = "";

    private ArrayList<String> firstNames = new ArrayList<>();
    private ArrayList<String> lastNames = new ArrayList<>();
    private ArrayList<String> fullNames = new ArrayList<>();

    private ArrayList<String> phoneNumbers = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();

    public ContactScraping() {

    }

    /**
     * Returns the live list, not a copy; adding to it alters this record.
     */
    public ArrayList<String> getFullnames()
    {
        return fullNames;
    }

    @Override
    public String toString() {
        // Each phone number is followed by " , " and URLs are joined with no separator. For
        // example, phones ["1","2"] and urls ["a","b"] give "...phonenumbers=1 , 2 , , urls=ab".
        StringBuilder s = new StringBuilder();

        s.append("ContactScraping [");

        s.append("name=").append(name)
                .append(", street=").append(street)
                .append(", street_no=").append(streetNo)
                .append(", state=").append(state)
                .append(", zip=").append(zip)
                .append(", city=").append(city)
                .append(", country=").append(country)
                .append(", country_code=").append(countryCode)
                .append(", phonenumbers=");

        for (String tel : this.phoneNumbers) {
            s.append(tel).append(" , ");
        }
        s.append(", urls=");
        for (String url : this.urls) {
            s.append(url);
        }
        return s.toString();
    }

    /**
     * Never lets a JSONException out: every lookup swallows its own failure, so even an empty
     * JSONObject yields a record with all defaults. A null argument fails at the first lookup with
     * a NullPointerException, which is not caught.
     */
    public static ContactScraping fromJson(JSONObject jobj) {
        ContactScraping contactScraping = new ContactScraping();

        JSONArray arr;

        try {
            contactScraping.street = jobj.getString("street");
        } catch (JSONException e) {
        }
        try {
            contactScraping.streetNo = jobj.getString("street_no");
        } catch (JSONException e) {
        }

        try {
            contactScraping.city = jobj.getString("city");
        } catch (JSONException e) {
        }
        try {
            contactScraping.zip = jobj.getString("zip");
        } catch (JSONException e) {
        }
        try {
            contactScraping.state = jobj.getString("state");
        } catch (JSONException e) {
        }

        try {
            contactScraping.country = jobj.getString("country");
        } catch (JSONException e) {
        }

        try {
            contactScraping.sourceNames = jobj.getString("source_names");
        } catch (JSONException e) {
        }

        try {
            contactScraping.scrapTime = jobj.getInt("scrap_time");
        } catch (JSONException e) {
        }
        try {
            contactScraping.scrapIterations = jobj.getInt("scrap_iterations");
        } catch (JSONException e) {
        }
        try {
            contactScraping.datasourceTime = jobj.getInt("datasource_time");
        } catch (JSONException e) {
        }
        try {
            contactScraping.countryCode = jobj.getString("country_code");
        } catch (JSONException e) {
        }

        // The three name arrays are each read in their own try block. If "name" fails, all three
        // stay empty. If an element fails partway through, the names added before it
        // are kept.
        try {
            JSONObject name = jobj.getJSONObject("name");

            try {
                JSONArray firstNames = name.getJSONArray("firstname");

                for (int j = 0; j < firstNames.length(); j++) {
                    contactScraping.firstNames.add(firstNames.getString(j));
                }
            } catch (JSONException e) {
            }

            try {
                JSONArray lastNames = name.getJSONArray("lastname");

                for (int j = 0; j < lastNames.length(); j++) {
                    contactScraping.lastNames.add(lastNames.getString(j));
                }
            } catch (JSONException e) {
            }


            // Unlike the first and last names, "fullname" sits directly in the outer try, so its
            // failure is caught there. It is the last step in that block, so the first and last
            // names already added stay in place.
            JSONArray fullNames = name.getJSONArray("fullname");

            for (int j = 0; j < fullNames.length(); j++) {
                contactScraping.fullNames.add(fullNames.getString(j));
            }

        } catch (JSONException e) {
        }

        try {
            // arr is reused for both arrays. If an element fails, the numbers added before it are
            // kept and the rest are skipped.
            arr = jobj.getJSONArray("phone_numbers");
            for (int j = 0; j < arr.length(); j++) {
                contactScraping.phoneNumbers.add(arr.getString(j));
            }
        } catch (JSONException e) {

        }

        try {
            // Same partial-fill rule as phone numbers: URLs before a bad element remain.
            arr = jobj.getJSONArray("urls");
            for (int j = 0; j < arr.length(); j++) {
                contactScraping.urls.add(arr.getString(j));
            }
        } catch (JSONException e) {

        }


        return contactScraping;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public int getScrapIterations() {
        return scrapIterations;
    }

    public int getDatasourceTime() {
        return datasourceTime;
    }

    public int getScrapTime() {
        return scrapTime;
    }

    public String getSourceNames() {
        return sourceNames;
    }
}
