/*
 * Keeps a local SQLite table of blocked names and phone numbers and matches incoming numbers
 * against it. getInstance builds a new instance on every call when the app's package name passes
 * KnownCallerApps.isKnownApp, and returns null otherwise. The constructor opens a writable
 * database through the inner DbHelper; if that fails, the error is logged and database stays null.
 * findBlockedId scans every row and returns the id of the first stored number that matches.
 */
package app.image;

import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public final class BlockList
{
    private static BlockList instance;
    private DbHelper dbHelper;
    private SQLiteDatabase database;
    private static HashMap<String, String> projectionMap;
    /**
     * Codes: 1 for the whole block table, 2 for a single row by numeric id, 3 for a filter path
     * with any text.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static
    {
        instance = null;

        uriMatcher.addURI("com.calldorado", "block", 1);
        uriMatcher.addURI("com.calldorado", "block/#", 2);
        uriMatcher.addURI("com.calldorado", "block/filter/*", 3);

        // Each column maps to itself, so a projection through this map keeps its column names.
        projectionMap = new HashMap();
        projectionMap.put("_id", "_id");
        projectionMap.put("name", "name");
        projectionMap.put("number", "number");
        projectionMap.put("dateCreated", "dateCreated");
        projectionMap.put("dateLast", "dateLast");
        projectionMap.put("count", "count");
    }

    private BlockList(Context context)
    {
        this.dbHelper = new DbHelper(context.getApplicationContext());
        this.database = null;
        try
        {
            this.database = this.dbHelper.getWritableDatabase();
        }
        catch (SQLiteException localSQLiteException)
        {
            AppLog.logDebug("CIA_Blocking", "Block exception. e = " + localSQLiteException.getMessage());
        }
    }

    /**
     * The static field is replaced on each call, so every caller receives a new instance and a new
     * database helper.
     */
    public static BlockList getInstance(Context context)
    {
        if(KnownCallerApps.isKnownApp(context.getApplicationContext().getPackageName()))
            instance = new BlockList(context.getApplicationContext());
        else
            instance = null;
        return instance;
    }

    /**
     * Closes the helper when the instance is garbage-collected.
     */
    @Override
    protected void finalize()
            throws Throwable
    {
        this.dbHelper.close();
        super.finalize();
    }

    /**
     * Returns the _id of the first matching row, or 0 when no row matches, the table is empty or
     * number is null.
     */
    public int findBlockedId(String number)
    {
        int bBlocked = 0;

        String[] columns = { "_id", "number" };

        Cursor cursor = this.database.query("block", columns, null, null, null, null, null);

        if (cursor != null)
        {
            boolean bFoundValue = false;
            if (cursor.moveToFirst())
            {
                do
                {
                    String value = cursor.getString(cursor.getColumnIndex("number"));
                    // Inside a do-while, continue jumps to the loop condition, so a null value
                    // simply moves on to the next row.
                    if ((number == null) || (value == null))
                        continue;
                    String normalizedNumber = PhoneNumberFormatter.normalizeNumber(number);
                    value = PhoneNumberFormatter.normalizeNumber(value);
                    String input2 = normalizedNumber;
                    String number2 = value;

                    // Numbers match when one of them contains the last six digits of the other
                    if (input2.length() > 6)
                        input2 = input2.substring(input2.length() - 6);
                    // Example: input 5551234567 is cut to 234567, and a stored 1234567 contains
                    // it, so it matches. An input shorter than six characters matches only an
                    // identical stored value.
                    if ((input2.length() < 6) && (number2.compareTo(input2) == 0))
                        bFoundValue = true;
                    else if ((input2.length() >= 6) && (number2.contains(input2)))
                        bFoundValue = true;
                    else
                    {
                        // The reverse test cuts the stored value to its last six characters and
                        // looks for them in the full input. A stored value of 34567 against input
                        // 5551234567 fails both tests.
                        if (number2.length() > 6)
                            number2 = number2.substring(number2.length() - 6);
                        if ((number2.length() < 6) && (normalizedNumber.compareTo(number2) == 0))
                            bFoundValue = true;
                        else if ((number2.length() >= 6) && (normalizedNumber.contains(number2)))
                            bFoundValue = true;
                    }

                    if (bFoundValue)
                        bBlocked = cursor.getInt(cursor.getColumnIndex("_id"));
                }

                while (((cursor.moveToNext()) && (bFoundValue == false)));
            }

            cursor.close();
        }

        return bBlocked;
    }

    final class DbHelper extends SQLiteOpenHelper
    {
        DbHelper(Context context)
        {
            // Schema version 1. Raising it runs onUpgrade, which drops the table and recreates it,
            // so every stored entry is lost.
            super(context, "block.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db)
        {
            String qs = "CREATE TABLE block (_id INTEGER PRIMARY KEY AUTOINCREMENT,name VARCHAR(255),number VARCHAR(255),dateCreated LONG,dateLast LONG,count LONG" + ");";
            db.execSQL(qs);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
        {
            AppLog.logWarning("CIA_Blocking", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");

            db.execSQL("DROP TABLE IF EXISTS block");
            onCreate(db);
        }
    }
}
