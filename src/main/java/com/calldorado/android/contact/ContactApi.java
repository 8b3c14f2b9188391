package com.calldorado.android.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;

/**
 * Looks a phone number up in the phone's contacts through PhoneLookup.
 */
public class ContactApi {

    private static final ContactApi API = new ContactApi();

    public static ContactApi getApi() {
        return API;
    }

    /**
     * Returns null when the number is empty, matches no contact, or the contacts cannot be read.
     */
    public Contact getContact(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new Contact(cursor.getLong(0), cursor.getString(1));
            }
        } catch (RuntimeException e) {
            // No READ_CONTACTS permission or no contacts provider.
        }
        return null;
    }

    public String getName(Context context, String number) {
        Contact contact = getContact(context, number);
        return contact == null ? null : contact.getName();
    }
}
