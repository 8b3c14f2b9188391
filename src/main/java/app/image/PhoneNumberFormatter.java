/*
 * Cleans phone number text and checks it before a search. normalizeNumber removes formatting
 * characters and service-code prefixes. containsDigit and isNumeric test the content.
 * rejectInvalidNumber reports the first failed check to a search listener.
 */
package app.image;

import android.text.TextUtils;

import com.calldorado.manual_search.CDOPhoneNumber;
import com.calldorado.manual_search.CDOSearchProcessListener;

public final class PhoneNumberFormatter {
    public static String normalizeNumber(String number) {
        if (number == null)
            return null;

        String normalized = number.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");

        // A leading star is left to stripPrefix, which cuts a service code such as "*31#".
        int replace = normalized.lastIndexOf("*");
        // When the last star is not the first character, only the text after it is kept, e.g.
        // "12*34" becomes "34".
        if (replace > 0) {
            normalized = normalized.substring(replace + 1);
        }

        boolean startsWith = normalized.startsWith("000");
        // Removes only two of the zeros, so "00044123" becomes "044123".
        if (startsWith) {
            normalized = normalized.substring(2);
        }

        normalized = stripPrefix(normalized);

        return normalized;
    }

    /**
     * For a "0#" start, drops that prefix and everything through the next '#', so "0#21#555"
     * becomes "555". For a leading '*' or '#', drops that character, then cuts through the first
     * '#', or through the first '*' if there is no '#'. So "*31#5551234" becomes "5551234" and
     * "*31#" becomes empty. Null is returned as null.
     */
    public static String stripPrefix(String normalized) {
        if (normalized != null && normalized.startsWith("0#")) {
            normalized = normalized.substring(2);
            int separatorIndex = normalized.indexOf("#");
            if (separatorIndex != -1) {
                if (separatorIndex == normalized.length()) {
                    normalized = "";
                } else
                    normalized = normalized.substring(separatorIndex + 1);
            }

        } else if (normalized != null && (normalized.startsWith("*") || normalized.startsWith("#"))) {
            normalized = normalized.substring(1);
            int separatorIndex = normalized.indexOf("#");
            if (separatorIndex == -1) {
                separatorIndex = normalized.indexOf("*");
            }
            if (separatorIndex != -1) {
                if (separatorIndex == normalized.length()) {
                    normalized = "";
                } else
                    normalized = normalized.substring(separatorIndex + 1);
            }
        }
        return normalized;
    }

    /**
     * Only ASCII 0 to 9 count; null gives false.
     */
    public static boolean containsDigit(String number) {
        if (number != null) {
            for (int i = 0; i < number.length(); i++) {
                char c = number.charAt(i);
                if (c >= '0' && c <= '9')
                    return true;
            }
        }
        return false;
    }

    /**
     * Accepts anything Double.parseDouble parses, such as "1e3", "NaN" or " 12 ". A null argument
     * throws NullPointerException instead of returning false.
     */
    public static boolean isNumeric(String str) {
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the number is rejected, after calling onSearchFailed once with the code of
     * the first failed check. The checks run in order: null; then empty or 128 or more characters;
     * then any listed delimiter character. The exceptions thrown here are caught at once and only
     * printed.
     */
    public static boolean rejectInvalidNumber(CDOPhoneNumber cdoPhoneNumber, CDOSearchProcessListener listener) {
        boolean phoneNumberRejected = false;

        if (cdoPhoneNumber == null || cdoPhoneNumber.getPhoneNumber() == null) {
            phoneNumberRejected = true;
            if (listener != null) {
                listener.onSearchFailed("ERROR_PHONENUMBER_NULL");
            }
        } else {
            String phonenumber = cdoPhoneNumber.getPhoneNumber();

            boolean phoneNumberIsNullOrTooLong = (phonenumber == null || TextUtils.isEmpty(phonenumber) ||
                    phonenumber.length() >= 128);

            if (phoneNumberIsNullOrTooLong) {
                try {
                    throw new Exception("Phonenumber is not correct length");
                } catch (Exception e) {
                    e.printStackTrace();
                    phoneNumberRejected = true;
                    if (listener != null) {
                        listener.onSearchFailed("ERROR_PHONENUMBER_INCORRECT_LENGTH");
                    }
                }
            } else {
                String delimiters = "[:!\";<>=|&?]";
                // With limit 2, a delimiter anywhere gives two pieces, even at the ends: "555;"
                // splits into "555" and "".
                if (cdoPhoneNumber.getPhoneNumber().split(delimiters, 2).length > 1) {
                    try {
                        throw new Exception("Phonenumber contains illegal characters");
                    } catch (Exception e) {
                        e.printStackTrace();
                        phoneNumberRejected = true;
                        if (listener != null) {
                            listener.onSearchFailed("ERROR_PHONENUMBER_CONTAINS_ILLEGAL_CHARS");
                        }
                    }
                }
            }
        }
        return phoneNumberRejected;
    }
}
