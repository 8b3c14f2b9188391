/*
 * Creates the re_engagement_client table: a text _id key plus nullable columns in the order that
 * ReEngagementClientDao binds them. Errors from execSQL, such as an existing table, reach the
 * caller.
 */
package app.image;

import android.database.sqlite.SQLiteDatabase;

public final class ReEngagementClientTable {

    public static void createTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("create table re_engagement_client(")
                .append("_id text primary key not null, ")
                .append("deep_link text, ")
                .append("message text, ")
                .append("image blob, ")
                .append("image_id integer, ")
                .append("start_date integer, ")
                .append("end_date integer ")
                .append(");");
        db.execSQL(builder.toString());
    }
}
