/*
 * Resolves a phone number string to a Country holding a name and a "+"-prefixed calling code.
 * Numbers starting with "+" or "00" are parsed with libphonenumber, and their calling code is
 * looked up in the MccCodeProvider table. Any other number is treated as national. Its country
 * comes from the SIM's ISO code or, if that is empty, the device locale, matched against the ISO
 * country list. Parse failures are printed and give null.
 */
package app.image;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calldorado.android.service.scrapping.Country;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Helper class used to resolve an input phone number to a country
 */
public class CountryResolver {

  private static final String LOG_TAG =
      CountryResolver.class.getSimpleName();

  /**
   * Resolve the country code of the input number input.
   *
   * @param pNumber the input number
   * @return the resolved country, or null if it cannot be determined
   */
  public static Country resolveCountry(Context context, String pNumber) {
    // Stays null unless a branch below succeeds, so parse errors and undetected countries both
    // return null.
    Country i_countryObj = null;
    MccCodeProvider mccCodeProvider = new MccCodeProvider();


      if (pNumber.startsWith("+")) {
        // International number
        try {
          final Phonenumber.PhoneNumber numberProto =
              PhoneNumberUtil.getInstance().parse(pNumber, "");
          i_countryObj = new Country(
              mccCodeProvider.getMccCodeTable().get(numberProto.getCountryCode()),
              "+" + numberProto.getCountryCode());
        } catch (NumberParseException e) {
          e.printStackTrace();
        }
      } else if (pNumber.startsWith("00")) {
        // The "00" international prefix is rewritten to "+" so the same parse applies. For
        // example, "0049301234" becomes "+49301234", giving calling code 49, stored as "+49".
        try {
          final Phonenumber.PhoneNumber numberProto =
              PhoneNumberUtil.getInstance().parse("+" + pNumber.substring(2), "");
          i_countryObj =
              new Country(
                  mccCodeProvider.getMccCodeTable().get(numberProto.getCountryCode()),
                  "+" + numberProto.getCountryCode());
        } catch (NumberParseException e) {
          e.printStackTrace();
        }
      } else {
        // National number

        final Country i_country = detectCountry(context);
        if (i_country != null) {

          // getCountryCodeForRegion expects a region code; for "DE" it returns 49, which becomes
          // "+49" here.
          i_countryObj =
              new Country(
                  i_country.getName(), "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(
                  i_country.getName()));

        }
      }
    return i_countryObj;
  }

  private static Country detectCountry(Context context) {
    Country i_country = null;
    if(context != null) {

      final TelephonyManager tm =
              (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      // The locale fallback below runs only when the SIM ISO is an empty string; a null SIM value
      // skips both lookups and returns null.
      if (tm.getSimCountryIso() != null) {

        String s_simCountry = tm.getSimCountryIso();
        if (s_simCountry != null && !TextUtils.isEmpty(s_simCountry)) {
          // SIM country code is available
          for (Object item : buildCountryList()) {
            Country i_country2 = (Country) item;
            // The match ignores case because getISOCountries gives upper-case codes; the first
            // match ends the loop.
            if (i_country2.code.toLowerCase().equalsIgnoreCase(
                s_simCountry.toLowerCase())) {
              i_country = i_country2;
              break;
            }
          }
        } else {
          // SIM country code is not available, use the locale country
          String s_networkCountry =
                  context.getResources().getConfiguration().locale.getCountry();
          for (Object item : buildCountryList()) {
            Country i_country2 = (Country) item;
            if (i_country2.code.toLowerCase().equalsIgnoreCase(
                s_networkCountry.toLowerCase())) {
              i_country = i_country2;
              break;
            }
          }
        }
      }
    }
    return i_country;
  }

  /**
   * Build the list of countries.
   *
   * @return the country list
   */
  private static ArrayList buildCountryList() {

    // A fresh list is built on every call, one Country per two-letter ISO code. name comes from a
    // locale with only that region, so getCountry returns the same code, e.g. "FR" for both
    // fields.
    final ArrayList i_data = new ArrayList();
    String[] countries = Locale.getISOCountries();
    for (String country : countries) {
      Locale locale = new Locale("", country);
      Country i_country =
              new Country();

      i_country.code = country;
      i_country.name = locale.getCountry();
      i_data.add(i_country);
    }
    return i_data;
  }
}
