package com.calldorado.android.contact;

/**
 * A phone contact found by number: its contacts-provider id and display name.
 */
public class Contact {

    private final long id;
    private final String name;

    public Contact(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Contact{id=" + id + ", name=" + name + "}";
    }
}
