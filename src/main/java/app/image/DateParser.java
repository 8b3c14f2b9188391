/*
 * Derives ad targeting values from stored user profiles and provides small date and location
 * helpers. Profile keys come as a comma-separated list from the client config. For each key,
 * findSettings loads a UserProfile from the TargetingManager, or falls back to an empty
 * UserProfile, so the loops never see null. isDesignedForFamilies and getMaritalStatus walk the
 * keys in order and return the first decisive answer. mergeSettings folds all profiles into one,
 * saved under "allInOne", which the interstitial adapter later reads.
 */
package app.image;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateParser {

    /**
     * Returns true as soon as one key decides "parent", and false when none does. Example: a "p3"
     * probability of "85" gives true, while "70" moves on to the next key. A "p3" key with an
     * empty probability falls through to the plain parentalStatus check.
     */
    public static boolean isDesignedForFamilies(Context context) {
        boolean isDesignedForFamilies = false;

        UserProfile targeting;

        String profileKeys = ConfigManager.getInstance(context).getClientConfig().getProfileKeys();


        // split never returns null; the isEmpty check is what stops an empty string, which returns
        // false without loading any profile.
        if (profileKeys != null && profileKeys.split(",") != null && !TextUtils.isEmpty(profileKeys)) {
            for (int i = 0; i < profileKeys.split(",").length; i++) {
                String profileKey = profileKeys.split(",")[i];

                targeting = findSettings(context, profileKey);

                // The "p3" profile holds a numeric score instead of a plain status
                if (profileKey.equals("p3") && !TextUtils.isEmpty(targeting.parentalProbability)) {

                    try {
                        int value = Integer.parseInt(targeting.parentalProbability);
                        if (value > 70) {
                            return true;
                        }
                    } catch (Exception e) {
                        // An unparseable probability is printed and skipped, and the loop goes on
                        // with the next key.
                        e.printStackTrace();
                    }

                } else if (!TextUtils.isEmpty(targeting.parentalStatus) && targeting.parentalStatus.equals("parent")) {

                    return true;

                }
            }
        }

        return isDesignedForFamilies;
    }

    /**
     * Returns "married", "single" or null. For "p3", above 70 means married and below 30 means
     * single. A value from 30 to 70 inclusive decides nothing, and the next key is checked. Other
     * keys decide only on an exact "married" or "single" status.
     */
    public static String getMaritalStatus(Context context) {
        String maritalStatus = null;

        UserProfile targeting;

        String profileKeys = ConfigManager.getInstance(context).getClientConfig().getProfileKeys();


        if (profileKeys != null && profileKeys.split(",") != null && !TextUtils.isEmpty(profileKeys)) {

            for (int i = 0; i < profileKeys.split(",").length; i++) {

                String profileKey = profileKeys.split(",")[i];

                targeting = findSettings(context, profileKey);

                // The "p3" profile holds a numeric score instead of a plain status
                if (profileKey.equals("p3") && !TextUtils.isEmpty(targeting.maritalProbability)) {

                    try {
                        int percent = Integer.parseInt(targeting.maritalProbability);
                        if(percent > 70){
                            return "married";
                        }else if(percent < 30){
                            return "single";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (!TextUtils.isEmpty(targeting.maritalStatus) && targeting.maritalStatus.equals("married")) {

                    return "married";

                } else if (!TextUtils.isEmpty(targeting.maritalStatus) && targeting.maritalStatus.equals("single")) {

                    return "single";
                }
            }
        }

        return maritalStatus;
    }

    /**
     * Refreshes the helper's location, then copies only latitude and longitude into a new Location
     * with an empty provider and a fixed accuracy of 100 metres. Returns null when no last
     * location is known.
     */
    public static Location getLastLocation(Context context) {
        LocationHelper.refreshLocation(context.getApplicationContext());
        Location location = null;
        if (LocationHelper.getLastLocation() != null) {
            location = new Location("");
            location.setLatitude(LocationHelper.getLastLocation().getLatitude());
            location.setLongitude(LocationHelper.getLastLocation().getLongitude());
            location.setAccuracy(100f);

        }

        return location;
    }

    /**
     * Returns -1 for null. Otherwise it takes the year difference and subtracts one if the
     * birthday's month and day have not yet come this year. Example: born in December 24 years ago
     * and checked in June gives 24 - 1 = 23.
     */
    public static int getAge(final Calendar calendar) {
        int age = -1;

        if (calendar != null) {
            Calendar today = Calendar.getInstance();
            age = today.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);

            if ((calendar.get(Calendar.MONTH) > today.get(Calendar.MONTH)) ||
                    (calendar.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                            calendar.get(Calendar.DATE) > today.get(Calendar.DATE))) {
                age--;
            }

        }

        return age;
    }

    /**
     * Expects yyyy-MM-dd with US locale digits. A null input or a text that fails to parse gives
     * null.
     */
    public static Calendar parseBirthday(final String value) {

        if (value != null) {
            SimpleDateFormat birthdayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                Date birthdayDate = birthdayFormat.parse(value);
                Calendar birthdayCalendar = Calendar.getInstance();
                birthdayCalendar.setTime(birthdayDate);
                return birthdayCalendar;
            } catch (ParseException e) {
                e.printStackTrace();

            }

        }

        return null;

    }

    /**
     * Never returns null. It returns an empty UserProfile when there is no TargetingManager or
     * nothing is stored under the key.
     */
    private static UserProfile findSettings(Context context, String profileKey) {
        UserProfile  targeting;

        if(ConfigManager.getInstance(context).getTargetingManager() != null){
            targeting = ConfigManager.getInstance(context).getTargetingManager().loadTargeting(profileKey);
            if (targeting != null) {
                return targeting;
            }
        }
        return new UserProfile();
    }
    /**
     * Does nothing without a TargetingManager. A null or empty key list stores null under
     * "allInOne", which clears the merged profile that readers later get.
     */
    public static void mergeSettings(Context context) {
        UserProfile targeting, centralTargeting;

        if (ConfigManager.getInstance(context).getTargetingManager() == null) {
            return;
        }

        String profileKeys = ConfigManager.getInstance(context).getClientConfig().getProfileKeys();


        if (profileKeys != null && profileKeys.split(",") != null && !TextUtils.isEmpty(profileKeys)) {

            String profileKey = profileKeys.split(",")[0];

            centralTargeting = findSettings(context, profileKey);

            // Empty values of the first profile are filled from the following profiles
            for (int i = 1; i < profileKeys.split(",").length; i++) {
                profileKey = profileKeys.split(",")[i];

                targeting = findSettings(context, profileKey);

                // A field is filled only while still empty, so earlier keys win. Example: with
                // keys a,b,c, if a has no name and both b and c have one, b's name is kept.
                if(TextUtils.isEmpty(centralTargeting.name)){centralTargeting.name = targeting.name;}
                if(TextUtils.isEmpty(centralTargeting.age)){centralTargeting.age = targeting.age;}
                if(TextUtils.isEmpty(centralTargeting.birthDate)){centralTargeting.birthDate = targeting.birthDate;}
                if(TextUtils.isEmpty(centralTargeting.gender)){centralTargeting.gender = targeting.gender;}
                if(TextUtils.isEmpty(centralTargeting.education)){centralTargeting.education = targeting.education;}
                if(TextUtils.isEmpty(centralTargeting.maritalStatus)){centralTargeting.maritalStatus = targeting.maritalStatus;}
                if(TextUtils.isEmpty(centralTargeting.maritalProbability)){centralTargeting.maritalProbability = targeting.maritalProbability;}
                if(TextUtils.isEmpty(centralTargeting.parentalStatus)){centralTargeting.parentalStatus = targeting.parentalStatus;}
                if(TextUtils.isEmpty(centralTargeting.parentalProbability)){centralTargeting.parentalProbability = targeting.parentalProbability;}
                if(TextUtils.isEmpty(centralTargeting.householdIncome)){centralTargeting.householdIncome = targeting.householdIncome;}
                if(TextUtils.isEmpty(centralTargeting.employmentStatus)){centralTargeting.employmentStatus = targeting.employmentStatus;}
                if(TextUtils.isEmpty(centralTargeting.ethnicity)){centralTargeting.ethnicity = targeting.ethnicity;}
                if(TextUtils.isEmpty(centralTargeting.religion)){centralTargeting.religion = targeting.religion;}
                if(TextUtils.isEmpty(centralTargeting.language)){centralTargeting.language = targeting.language;}
                if(TextUtils.isEmpty(centralTargeting.country)){centralTargeting.country = targeting.country;}
                if(TextUtils.isEmpty(centralTargeting.city)){centralTargeting.city = targeting.city;}
                if(TextUtils.isEmpty(centralTargeting.postalCode)){centralTargeting.postalCode = targeting.postalCode;}
                if(TextUtils.isEmpty(centralTargeting.homeOwnership)){centralTargeting.homeOwnership = targeting.homeOwnership;}
                if(TextUtils.isEmpty(centralTargeting.interests)){centralTargeting.interests = targeting.interests;}

            }

            ConfigManager.getInstance(context).getTargetingManager().saveTargeting(centralTargeting,"allInOne");

        } else {
            ConfigManager.getInstance(context).getTargetingManager().saveTargeting(null,"allInOne");

        }


    }
}
