/*
 * Data access for re-engagement entries in the re_engagement table, on a database the caller opens
 * and owns. Rows are inserted through one precompiled statement reused across calls, removed
 * either all at once or by expiry, and read back either as a list id or as one active entry.
 * findActive joins server rows with overrides from re_engagement_client, where each non-null
 * client column replaces the server value. It then keeps the entries whose effective date window
 * contains the given time.
 */
package app.image;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calldorado.data.ReEngagement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReEngagementDao {

    private static final String TAG = ReEngagementDao.class.getSimpleName();

    private final SQLiteDatabase database;
    /**
     * Compiled once in the constructor, so the re_engagement table must already exist when this
     * object is created.
     */
    private final SQLiteStatement insertStatement;

    public ReEngagementDao(final SQLiteDatabase database) {
        this.database = database;
        insertStatement = database.compileStatement(
                "insert into re_engagement (_id, name, type, image, deep_link, message, list_id, start_date, end_date, image_id) " +
                        "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
        );
    }

    /**
     * Returns the new row id, or -1 if the insert fails. Clearing the bindings first keeps values
     * from the previous row out of this one. Every string field must be non-null, because
     * bindString rejects null. Dates are stored as epoch milliseconds.
     */
    public long insert(final ReEngagement reEngagement) {
        insertStatement.clearBindings();

        insertStatement.bindString(1, reEngagement.getId());
        insertStatement.bindString(2, reEngagement.getName());
        insertStatement.bindString(3, reEngagement.getType().name());
        if(reEngagement.hasImage()){
            insertStatement.bindBlob(4, reEngagement.getImage());
        }else{
            insertStatement.bindNull(4);
        }
        insertStatement.bindString(5, reEngagement.getDeepLink());
        insertStatement.bindString(6, reEngagement.getMessage());
        insertStatement.bindString(7, reEngagement.getListId());
        insertStatement.bindLong(8, reEngagement.getStartDate().getTime());
        insertStatement.bindLong(9, reEngagement.getEndDate().getTime());
        insertStatement.bindLong(10, reEngagement.getImageId());

        AppLog.logDebug(TAG, "InsertStatement: " + insertStatement.toString());
        return insertStatement.executeInsert();
    }

    public int deleteAll() {
        // A where clause of "1" matches every row, and unlike a null clause it makes delete return
        // the number of rows removed.
        return database.delete("re_engagement", "1", null);
    }

    /**
     * Deletes all the re-engagements that started and ended before a given Date
     * @return returns the number of deleted rows
     */
    public int deleteExpiredBefore(final Date endDate) {
        final String strEndDate = Long.toString(endDate.getTime());
        // Both dates are compared with the same time and must be strictly earlier, so an entry
        // ending exactly at endDate is kept.
        return database.delete("re_engagement", "start_date < ? AND end_date < ?", new String[] {strEndDate, strEndDate});
    }

    /**
     * Returns the list_id of the first row, or "0" when there is none.
     */
    public String getListId(){
        String listId = "0";

        final Cursor cursor = database.query("re_engagement",
                new String[]{"list_id"},
                null,null,null,null,null);

        // The query has no ORDER BY, so the "first" row is whichever SQLite returns first.
        if(cursor.moveToFirst()){
            listId = cursor.getString(cursor.getColumnIndex("list_id"));
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }
        return listId;
    }

    /**
     * Without previousId, returns the first active entry. With it, returns the active entry after
     * the one whose id equals previousId, wrapping to the first. Returns null when nothing is
     * active.
     */
    public ReEngagement findActive(Date endDate, String previousId) {
        ReEngagement reEngagement = null;
        // The time goes into the query as epoch milliseconds in decimal text.
        String strEndDate = Long.toString(endDate.getTime());

        // Client rows attach only to non-static types, matched by server.name = client._id. The
        // WHERE clause keeps static types always, and keeps other types only when a client row
        // matched. A client row with both dates set replaces the server window. Example: server
        // window 100..200, client window 150..300 and time 250 passes through the client window. A
        // client row with only one date set matches neither branch.
        String queryStr = "select server._id, " +
                "server.name, " +
                "server.type, " +
                "coalesce (client.image, server.image) as image, " +
                "coalesce (client.deep_link, server.deep_link) as deep_link, " +
                "coalesce (client.message, server.message) as message, " +
                "server.list_id, " +
                "coalesce (client.start_date, server.start_date) as start_date, " +
                "coalesce (client.end_date, server.end_date) as end_date, " +
                "coalesce (client.image_id, server.image_id) as image_id " +
                "from re_engagement server " +
                "left join re_engagement_client client on server.name = client._id " +
                "and server.type != 'STATIC_TEXT' and server.type != 'STATIC_BANNER' " +
                "WHERE (type = 'STATIC_TEXT' or type = 'STATIC_BANNER' or server.name = client._id) AND " +
                "((client.start_date is null AND" +
                " client.end_date is null AND " +
                strEndDate +
                " BETWEEN server.start_date AND server.end_date) " +
                "OR ( client.start_date is not null and " +
                "client.end_date is not null and " +
                strEndDate +
                " BETWEEN client.start_date AND client.end_date)) ";
        AppLog.logDebug(TAG, "Query:" + queryStr);
        final Cursor rawQuery = database.rawQuery(queryStr, null);

        List<ReEngagement> list = new ArrayList<>();

        if(rawQuery.moveToFirst()){
            do {
                reEngagement = null;
                if (rawQuery != null) {
                    // Type.valueOf throws IllegalArgumentException for a stored type name that the
                    // enum does not declare.
                    reEngagement = new ReEngagement(
                            rawQuery.getString(rawQuery.getColumnIndex("_id")),
                            rawQuery.getString(rawQuery.getColumnIndex("name")),
                            ReEngagement.Type.valueOf(rawQuery.getString(rawQuery.getColumnIndex("type"))),
                            rawQuery.getBlob(rawQuery.getColumnIndex("image")),
                            rawQuery.getString(rawQuery.getColumnIndex("deep_link")),
                            rawQuery.getString(rawQuery.getColumnIndex("message")),
                            new Date(rawQuery.getLong(rawQuery.getColumnIndex("start_date"))),
                            new Date(rawQuery.getLong(rawQuery.getColumnIndex("end_date"))),
                            rawQuery.getString(rawQuery.getColumnIndex("list_id")),
                            rawQuery.getInt(rawQuery.getColumnIndex("image_id"))
                    );
                }
                AppLog.logDebug(TAG, reEngagement.toString());

                // Without previousId the first active row is returned at once.
                if (previousId == null) {
                    rawQuery.close();
                    return reEngagement;
                }
                // Given a previousId, every active row is collected so the next one can be picked.
                list.add(reEngagement);
            }while(rawQuery.moveToNext());

        }

        if (!rawQuery.isClosed()) {
            rawQuery.close();
        }

        // An empty list gives -1, the lookup loop does not run, and the method returns null.
        int lastIndex = list.size() - 1;

        // An id not in the list leaves the index at 0. Example: with ids A, B, C, previousId C
        // gives A, and an unknown id gives B.
        int selectedIndex = 0;

        // Pick the entry after the given id, wrapping around to the first one
        for (int i = 0; i <= lastIndex; i++) {
            if (list.get(i).getId().equals(previousId)) {
                selectedIndex = i;
                break;
            }
        }

        if (list.size() > 0) {
            // With a single active entry, 0 + 1 exceeds lastIndex 0, so the same entry is returned
            // again.
            if (selectedIndex + 1 <= lastIndex) {
                reEngagement = list.get(selectedIndex + 1);
            } else {
                reEngagement = list.get(0);
            }
        }

        return reEngagement;
    }
}
