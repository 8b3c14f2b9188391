package com.calldorado.data;

/**
 * Postal address of a search result item.
 */
public class Address {

    String street;
    String houseNumber;
    String zip;
    String city;
    String country;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String toString() {
        return street + " " + houseNumber + ", " + zip + " " + city + ", " + country;
    }
}
