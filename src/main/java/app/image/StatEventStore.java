/*
 * Stores stat event strings as a backlog in one SQLite table, stat_events, where each row has an
 * autoincrement _id and non-null event text. One shared instance is created lazily through
 * getInstance. Callers insert an event to get its row id, list stored ids with getAllIds, read
 * each one with getEvent and remove it with deleteEvent. The data methods run inside blocks
 * synchronized on the same lock string and close the database afterwards, so a later call reopens
 * it. Errors are printed and logged through AppLog instead of being thrown, so failures show up as
 * -1 or null results.
 */
package app.image;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This is a simple SQLiteOpenHelper that is used as a backlog of stat events.
 */
public class StatEventStore extends SQLiteOpenHelper {
    private static StatEventStore instance = null;
    private static final String tag = StatEventStore.class.getSimpleName();
    /**
     * Lock shared by all data methods so that database access from different threads runs one call
     * at a time.
     */
    private final String dbLockName = "cdo_db_lock";

    /**
     * Private so that instances come only from getInstance; opens stat_events.db at schema version
     * 1 with the default cursor factory.
     */
    private StatEventStore(Context context) {
        super(context, "stat_events.db", null, 1);

    }

    /**
     * Returns the one shared instance, creating it with the given context on the first call; the
     * context passed on later calls is ignored.
     */
    public static synchronized StatEventStore getInstance(Context context) {
        if (instance == null) {
            synchronized (StatEventStore.class) {
                if (instance == null) {
                    instance = new StatEventStore(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table stat_events(" +
                "_id integer primary key autoincrement, " +
                "event text not null" +
                ");";
        db.execSQL(sql);
    }

    /**
     * Reruns table creation when the schema version changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Not needed yet, but required.
        onCreate(db);
    }

    /**
     * Stores one event string and returns its new row id, or -1 when the insert fails.
     */
    public long insertEvent(String event) {
        ContentValues values = new ContentValues();

        values.put("event", event);

        long retVal = -1;
        synchronized (dbLockName) {
            try {
                retVal = getWritableDatabase().insert("stat_events", null, values);
            } catch (SQLiteException e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            } finally {
                close();
            }
        }
        return retVal;
    }

    /**
     * Removes the row whose _id matches; an id with no row deletes nothing.
     */
    public void deleteEvent(long eventId) {
        synchronized (dbLockName) {
            try {
                getWritableDatabase().delete("stat_events", "_id = " + eventId, null);
            } catch (SQLiteException e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            } finally {
                close();
            }
        }
    }

    /**
     * Returns the event text for the id, or null when no row matches or any step fails; on an
     * empty cursor getString throws, and the catch leaves ret as null.
     */
    public String getEvent(long eventId) {
        String ret = null;
        synchronized (dbLockName) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = this.getReadableDatabase();
            } catch (SQLiteException e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            }
            try {
                cursor = db.rawQuery("select event from stat_events where _id = ?", new String[]{String.valueOf(
                        eventId)});
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            }
            try {
                cursor.moveToFirst();
                ret = cursor.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                    this.close();
                }
            }
            return ret;
        }
    }

    /**
     * Returns every stored id in query order, or null when the table is empty or a step fails; for
     * example, rows 3 and 7 give {3, 7}.
     */
    public long[] getAllIds() {
        long[] ret = null;
        synchronized (dbLockName) {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = this.getReadableDatabase();
            } catch (SQLiteException e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            }
            try {
                cursor = db.rawQuery("select _id from stat_events", null);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            }
            try {
                cursor.moveToFirst();
                int numEvents = cursor.getCount();
                if (numEvents > 0) {
                    ret = new long[numEvents];
                } else {
                    // Returning here still runs the finally block, so the cursor and database are
                    // closed.
                    return null;
                }
                int counter = 0;
                do {
                    // Reads the column by name, so the result does not depend on its position in
                    // the query.
                    ret[counter] = cursor.getLong(cursor.getColumnIndex("_id"));
                    counter++;
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.logError(tag, e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return ret;
        }
    }
}
