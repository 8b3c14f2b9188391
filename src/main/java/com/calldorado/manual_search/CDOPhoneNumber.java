package com.calldorado.manual_search;

/**
 * A phone number handed to a manual search.
 */
public class CDOPhoneNumber {
    private final String phoneNumber;

    public CDOPhoneNumber(String phoneNumber) {
        // The number is stored as given, with no formatting or null check.
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
