package app.image;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Calling code to ISO country code (the main country of a shared code, e.g. 1 -> "US").
 */
public class MccCodeProvider {

    private final Map<Integer, String> table = new HashMap<>();

    public MccCodeProvider() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            int code = util.getCountryCodeForRegion(region);
            // Gives the main region of a shared code, so each region with code 1 stores "US"
            // again; the repeated puts change nothing.
            table.put(code, util.getRegionCodeForCountryCode(code));
        }
    }

    public Map<Integer, String> getMccCodeTable() {
        return table;
    }
}
