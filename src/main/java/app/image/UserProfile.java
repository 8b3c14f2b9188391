/*
 * Holds profile attributes as strings and converts them to and from JSON, and can merge one
 * profile into another. fromJson reads each key on its own, so a missing key leaves only that
 * field null. toJson writes the same keys back, and both methods use employementStatus and
 * employementProbability for the employment fields, so a round trip keeps them. merge copies each
 * non-empty value of a covered field onto another profile, so values already present survive
 * blanks in a later update.
 */
package app.image;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's profile data, convertible to and from JSON.
 */
public final class UserProfile {

    public String age;
    public String ageGroup;
    public String birthDate;
    public String gender;
    public String education;
    /**
     * fromJson and toJson read and write this field under the key os, but merge does not copy it.
     */
    public String os;

    /*
     * Relationship
     */
    public String maritalStatus;
    /**
     * The probability fields are strings too; no numeric range is checked anywhere in this class.
     */
    public String maritalProbability;
    public String parentalStatus;
    public String parentalProbability;

    /*
     * Financial
     */
    public String employmentStatus;
    /**
     * Read and written under the JSON key employementProbability.
     */
    public String employmentProbability;
    public String householdIncome;

    /*
     * Geographic
     */
    public String city;
    public String state;
    public String postalCode;
    public String country;
    public String areaCode;
    public String region;

    /*
     * Interests
     */
    public String interests;

    /*
     * Other profile fields that a merge carries over
     */
    public String name, ethnicity, religion, language, homeOwnership;

    /**
     * Leaves every field null; fromJson and merge build on an instance made this way.
     */
    public UserProfile() {
    }

    /**
     * Sets only age and gender; all other fields stay null.
     */
    public UserProfile(String age, String gender) {
        this.age = age;
        this.gender = gender;
    }

    /**
     * Each key has its own try block, so one absent key does not stop the rest. Android's
     * getString throws for a missing key and converts non-string values such as numbers to text.
     */
    public static UserProfile fromJson(JSONObject jsonObj) {
        UserProfile profile = new UserProfile();

        try {
            profile.age = jsonObj.getString("age");
        } catch (JSONException e) {
        }
        try {
            profile.ageGroup = jsonObj.getString("ageGroup");
        } catch (JSONException e) {
        }
        try {
            profile.birthDate = jsonObj.getString("birthDate");
        } catch (JSONException e) {
        }
        try {
            profile.gender = jsonObj.getString("gender");
        } catch (JSONException e) {
        }
        try {
            profile.education = jsonObj.getString("education");
        } catch (JSONException e) {
        }
        try {
            profile.maritalStatus = jsonObj.getString("maritalStatus");
        } catch (JSONException e) {
        }
        try {
            profile.maritalProbability = jsonObj.getString("maritalProbability");
        } catch (JSONException e) {
        }
        try {
            profile.householdIncome = jsonObj.getString("householdIncome");
        } catch (JSONException e) {
        }

        try {
            profile.parentalStatus = jsonObj.getString("parentalStatus");
        } catch (JSONException e) {
        }
        try {
            profile.parentalProbability = jsonObj.getString("parentalProbability");
        } catch (JSONException e) {
        }
        try {
            // The JSON key here is employementStatus, the same one toJson writes, while the field
            // is employmentStatus.
            profile.employmentStatus = jsonObj.getString("employementStatus");
        } catch (JSONException e) {
        }
        try {
            profile.employmentProbability = jsonObj.getString("employementProbability");
        } catch (JSONException e) {
        }

        try {
            profile.city = jsonObj.getString("city");
        } catch (JSONException e) {
        }
        try {
            profile.state = jsonObj.getString("state");
        } catch (JSONException e) {
        }
        try {
            profile.country = jsonObj.getString("country");
        } catch (JSONException e) {
        }
        try {
            profile.postalCode = jsonObj.getString("postalCode");
        } catch (JSONException e) {
        }

        try {
            profile.areaCode = jsonObj.getString("areaCode");
        } catch (JSONException e) {
        }
        try {
            profile.region = jsonObj.getString("region");
        } catch (JSONException e) {
        }

        try {
            profile.os = jsonObj.getString("os");
        } catch (JSONException e) {
        }

        try {
            profile.interests = jsonObj.getString("interests");
        } catch (JSONException e) {
        }

        // jsonObj must be non-null, because the NullPointerException from the first getString is
        // not caught. An empty object gives a profile with every field null.
        return profile;
    }

    public static JSONObject toJson(UserProfile profile) {
        // A null profile gives null rather than an empty object.
        if (profile == null) {
            return null;
        }

        JSONObject jsonObj = new JSONObject();

        try {
            // A null field is passed to put, which on Android removes the key, so unset fields are
            // left out instead of written as JSON null.
            jsonObj.put("age", profile.age);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("ageGroup", profile.ageGroup);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("birthDate", profile.birthDate);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("gender", profile.gender);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("education", profile.education);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("maritalStatus", profile.maritalStatus);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("maritalProbability", profile.maritalProbability);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("householdIncome", profile.householdIncome);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("parentalStatus", profile.parentalStatus);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("parentalProbability", profile.parentalProbability);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("employementStatus", profile.employmentStatus);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("employementProbability", profile.employmentProbability);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("city", profile.city);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("state", profile.state);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("country", profile.country);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("postalCode", profile.postalCode);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("areaCode", profile.areaCode);
        } catch (JSONException e) {
        }
        try {
            jsonObj.put("region", profile.region);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("os", profile.os);
        } catch (JSONException e) {
        }

        try {
            jsonObj.put("interests", profile.interests);
        } catch (JSONException e) {
        }

        // name, ethnicity, religion, language and homeOwnership are never written, so they do not
        // survive a toJson and fromJson round trip.
        return jsonObj;
    }

    /**
     * from must be non-null, since every covered field is read from it. to is changed in place, or
     * a new profile is created when to is null. Example: if from.age is empty and to.age is 30,
     * age stays 30; if from.city is X and to.city is Y, city becomes X.
     */
    public static UserProfile merge(UserProfile from, UserProfile to) {
        if (to == null) {
            to = new UserProfile();
        }

        // TextUtils.isEmpty treats both null and the empty string as missing, so neither can clear
        // a value already in to.
        if (!TextUtils.isEmpty(from.age)) {
            to.age = from.age;
        }

        if (!TextUtils.isEmpty(from.ageGroup)) {
            to.ageGroup = from.ageGroup;
        }
        if (!TextUtils.isEmpty(from.birthDate)) {
            to.birthDate = from.birthDate;
        }
        if (!TextUtils.isEmpty(from.gender)) {
            to.gender = from.gender;
        }
        if (!TextUtils.isEmpty(from.education)) {
            to.education = from.education;
        }

        if (!TextUtils.isEmpty(from.maritalStatus)) {
            to.maritalStatus = from.maritalStatus;
        }
        if (!TextUtils.isEmpty(from.maritalProbability)) {
            to.maritalProbability = from.maritalProbability;
        }

        if (!TextUtils.isEmpty(from.parentalStatus)) {
            to.parentalStatus = from.parentalStatus;
        }
        if (!TextUtils.isEmpty(from.parentalProbability)) {
            to.parentalProbability = from.parentalProbability;
        }

        if (!TextUtils.isEmpty(from.householdIncome)) {
            to.householdIncome = from.householdIncome;
        }

        if (!TextUtils.isEmpty(from.employmentStatus)) {
            to.employmentStatus = from.employmentStatus;
        }
        if (!TextUtils.isEmpty(from.employmentProbability)) {
            to.employmentProbability = from.employmentProbability;
        }

        if (!TextUtils.isEmpty(from.city)) {
            to.city = from.city;
        }
        if (!TextUtils.isEmpty(from.state)) {
            to.state = from.state;
        }
        if (!TextUtils.isEmpty(from.country)) {
            to.country = from.country;
        }
        if (!TextUtils.isEmpty(from.postalCode)) {
            to.postalCode = from.postalCode;
        }

        if (!TextUtils.isEmpty(from.areaCode)) {
            to.areaCode = from.areaCode;
        }
        if (!TextUtils.isEmpty(from.region)) {
            to.region = from.region;
        }

        if (!TextUtils.isEmpty(from.interests)) {
            to.interests = from.interests;
        }

        // When to was passed in, the same instance is returned, so any caller holding it already
        // sees the changes.
        return to;
    }

}
