package app.image;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Locale;

/**
 * The countries libphonenumber knows, by lower-case ISO code: their calling codes, and their
 * English names mapped to the ISO code.
 */
public class CountryTable {

    private final HashMap<String, Integer> countryCodes = new HashMap<>();
    private final HashMap<String, String> countryNames = new HashMap<>();

    public CountryTable() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            String iso = region.toLowerCase(Locale.US);
            // Regions that share a calling code both map to it; e.g. "us" and "ca" both get 1.
            countryCodes.put(iso, util.getCountryCodeForRegion(region));
            // Keys are English display names such as "Germany". If two regions had the same name,
            // the later put would overwrite the earlier one.
            countryNames.put(new Locale("", region).getDisplayCountry(Locale.ENGLISH), iso);
        }
    }

    public HashMap<String, Integer> getCountryCodeTable() {
        return countryCodes;
    }

    public HashMap<String, String> getCountryNameTable() {
        return countryNames;
    }
}
