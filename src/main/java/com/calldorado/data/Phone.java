package com.calldorado.data;

/**
 * One phone number of a search result item.
 */
public class Phone {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // Returns the raw number, so null when none was set.
        return number;
    }
}
