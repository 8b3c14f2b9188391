/*
 * Inserts and deletes rows of the re_engagement_client table through one compiled insert statement
 * that every insert call reuses.
 */
package app.image;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.calldorado.android.db.dao.ReEngagementClient;

public class ReEngagementClientDao {

    private final static String TAG = ReEngagementClientDao.class.getSimpleName();

    private SQLiteDatabase database;
    private SQLiteStatement insertStatement;

    public ReEngagementClientDao(SQLiteDatabase db) {
        database = db;
        String sql = "insert into re_engagement_client (_id, deep_link, message, image, image_id, start_date, end_date) values (?, ?, ?, ?, ?, ?, ?)";
        insertStatement = db.compileStatement(sql);
    }

    /**
     * The client's name is bound as the _id primary key, so deleteById must be given that same
     * value.
     */
    public long insert(ReEngagementClient reEngagementClient) {

        AppLog.logDebug(TAG, reEngagementClient.toString());
        insertStatement.clearBindings();
        insertStatement.bindString(1, reEngagementClient.getName());
        insertStatement.bindString(2, reEngagementClient.getDeepLink());
        insertStatement.bindString(3, reEngagementClient.getMessage());
        byte[] imageBytes = reEngagementClient.getImage();
        // A null or zero-length image is stored as NULL rather than as an empty blob.
        boolean hasImage = imageBytes != null && imageBytes.length > 0;
        if (hasImage) {
            insertStatement.bindBlob(4, imageBytes);
        } else {
            insertStatement.bindNull(4);
        }
        insertStatement.bindLong(5, reEngagementClient.getImageId());
        // A start of Long.MIN_VALUE and an end of Long.MAX_VALUE are stored as NULL instead of
        // their numbers. Any other time is stored in milliseconds.
        if (reEngagementClient.getStart().getTime() == Long.MIN_VALUE) {
            insertStatement.bindNull(6);
        } else {
            insertStatement.bindLong(6, reEngagementClient.getStart().getTime());
        }
        if (reEngagementClient.getEnd().getTime() == Long.MAX_VALUE) {
            insertStatement.bindNull(7);
        } else {
            insertStatement.bindLong(7, reEngagementClient.getEnd().getTime());
        }
        return insertStatement.executeInsert();
    }

    public int deleteById(String id) {
        // Returns how many rows matched the id, or 0 when none did.
        return database.delete("re_engagement_client", "_id=?", new String[]{id});
    }
}
