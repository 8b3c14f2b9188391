/*
 * Stores and reads analytics event rows in the SQLite table event through one shared instance. The
 * constructor compiles a single insert statement, and insert reuses it for every row, binding enum
 * names as text and booleans as 1 or 0. getAll reverses that mapping row by row, and deleteAll
 * empties the table. Rating and review are stored only for review actions.
 */
package app.image;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calldorado.android.db.dao.EventModel;

import java.util.ArrayList;

public final class EventDao {

    /**
     * Created lazily by getInstance. The public constructor can still build further instances over
     * another database.
     */
    private static EventDao instance;
    private SQLiteDatabase database;
    private SQLiteStatement insertStatement;

    /**
     * One DAO over the events database for the whole process.
     */
    public static synchronized EventDao getInstance(Context context) {
        if (instance == null) {
            // The helper gets the application context, so the shared instance does not hold on to
            // a shorter-lived caller context such as an activity.
            instance = new EventDao(new EventsDbHelper(context.getApplicationContext()).getWritableDatabase());
        }
        return instance;
    }

    public EventDao(SQLiteDatabase database) {
        this.database = database;

        String sql =
                "INSERT INTO event(screen, type, phonebook, incoming, action, date, datasource_id, phone, rating,review) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Compiled once and reused by insert, so the column order here fixes the bind indexes 1 to
        // 10 used there.
        insertStatement = database.compileStatement(sql);
    }

    public long insert(EventModel e) throws SQLException {
        // The statement object is shared across calls, so this drops the values left from the
        // previous row.
        insertStatement.clearBindings();

        // Enums are stored by name so that getAll can rebuild them with valueOf. Renaming a
        // constant makes older rows throw when they are read back.
        insertStatement.bindString(1, e.getScreen().name());
        insertStatement.bindLong(2, (e.isType() ? 1 : 0));
        insertStatement.bindLong(3, (e.isPhonebook() ? 1 : 0));
        insertStatement.bindLong(4, (e.isIncoming() ? 1 : 0));
        insertStatement.bindString(5, e.getAction().name());
        insertStatement.bindString(6, e.getDate());
        insertStatement.bindString(7, e.getDatasourceId());
        insertStatement.bindString(8, e.getPhone());
        // Only review events carry a rating and a review. Every other action writes NULL into both
        // columns.
        if (e.getAction() == EventModel.Action.REVIEW) {
            insertStatement.bindLong(9, e.getRating());
            insertStatement.bindString(10, e.getReview());
        } else {
            insertStatement.bindNull(9);
            insertStatement.bindNull(10);
        }

        // Returns the new row id from SQLite, or -1 when the insert fails.
        return insertStatement.executeInsert();
    }

    public ArrayList getAll() {
        ArrayList<EventModel> result = new ArrayList<EventModel>();

        // query all results from database
        Cursor cursor = this.database.query("event", new String[]{"_id", "screen", "type", "phonebook", "incoming", "action", "date", "datasource_id", "phone", "rating", "review"}, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                EventModel temp = null;

                if (cursor != null) {
                    // The stored action picks the constructor. REVIEW rows also read rating and
                    // review, and all other rows leave them out.
                    if (EventModel.Action.valueOf(cursor.getString(cursor.getColumnIndex("action"))) == EventModel.Action.REVIEW) {
                        temp = new EventModel(
                                EventModel.Screen.valueOf(cursor.getString(cursor.getColumnIndex("screen"))),
                                ((cursor.getInt(cursor.getColumnIndex("type")) == 1) ? true : false),
                                ((cursor.getInt(cursor.getColumnIndex("incoming")) == 1) ? true : false),
                                ((cursor.getInt(cursor.getColumnIndex("phonebook")) == 1) ? true : false),
                                EventModel.Action.valueOf(cursor.getString(cursor.getColumnIndex("action"))),
                                cursor.getString(cursor.getColumnIndex("date")),
                                cursor.getString(cursor.getColumnIndex("datasource_id")),
                                cursor.getString(cursor.getColumnIndex("phone")),
                                cursor.getInt(cursor.getColumnIndex("rating")),
                                cursor.getString(cursor.getColumnIndex("review"))
                        );
                    } else {
                        temp = new EventModel(
                                EventModel.Screen.valueOf(cursor.getString(cursor.getColumnIndex("screen"))),
                                ((cursor.getInt(cursor.getColumnIndex("type")) == 1) ? true : false),
                                ((cursor.getInt(cursor.getColumnIndex("incoming")) == 1) ? true : false),
                                ((cursor.getInt(cursor.getColumnIndex("phonebook")) == 1) ? true : false),
                                EventModel.Action.valueOf(cursor.getString(cursor.getColumnIndex("action"))),
                                cursor.getString(cursor.getColumnIndex("date")),
                                cursor.getString(cursor.getColumnIndex("datasource_id")),
                                cursor.getString(cursor.getColumnIndex("phone"))
                        );
                    }
                }

                if (temp != null) {
                    result.add(temp);
                }

            } while (cursor.moveToNext());
        }

        // Runs after the loop, so the cursor is released whether or not any rows were read.
        if (!cursor.isClosed()) {
            cursor.close();
        }

        return result;
    }

    public int deleteAll() {
        // Passing 1 as the where clause matches every row, so delete returns how many rows were
        // removed.
        return database.delete(
                "event",
                "1",
                null);
    }
}
