package com.talmelia;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** The phone's contacts and SMS providers in a test: each URI answers the rows the test gave it. */
public class PhoneRows extends ContentProvider {

    /**
     * The map is static, shared by every provider instance and every test. serve replaces the rows
     * for a URI, and the map is never emptied.
     */
    private static final Map<Uri, Object[][]> ROWS = new HashMap<>();

    /** Serves the rows at the URI; the first row names the columns. */
    public static void serve(Uri uri, Object[]... rows) {
        ROWS.put(uri, rows);
        // Registering under the URI's authority makes resolver queries for it reach this class.
        Robolectric.setupContentProvider(PhoneRows.class, uri.getAuthority());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A URI never served gives null here, and the query throws NullPointerException.
        Object[][] rows = ROWS.get(uri);
        List<Object> columns = Arrays.asList(rows[0]);
        // Output columns follow the projection, not the first row. Selection, args and sort order
        // are ignored. For example, serve(uri, {"_id","name"}, {1,"A"}) queried with {"name"}
        // yields one row, "A".
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : Arrays.copyOfRange(rows, 1, rows.length)) {
            MatrixCursor.RowBuilder out = cursor.newRow();
            for (String column : projection) {
                // A projected column missing from the first row gives index -1 and throws.
                out.add(row[columns.indexOf(column)]);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
