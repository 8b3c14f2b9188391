/*
 * Creates the re_engagement table, in which name, type, list id and both dates are required.
 * Unlike ReEngagementClientTable, a failing create statement, for example when the table already
 * exists, is caught and printed instead of thrown.
 */
package app.image;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public final class ReEngagementTable {

    public static void createTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("create table re_engagement(")
                .append("_id text primary key not null, ")
                .append("name text not null, ")
                .append("type text not null, ")
                .append("image blob, ")
                .append("deep_link text, ")
                .append("message text, ")
                .append("list_id text not null, ")
                .append("start_date integer not null, ")
                .append("end_date integer not null, ")
                .append("image_id integer ")
                .append(");");
        try {
            db.execSQL(builder.toString());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
