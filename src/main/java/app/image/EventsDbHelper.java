/*
 * Opens the events database at version 5 and creates its three tables: events, re-engagement and
 * re-engagement client. Any version change, up or down, drops all three and recreates them empty,
 * so stored rows do not survive a schema change.
 */
package app.image;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventsDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "ciamedia_events.db";
	private static final int DATABASE_VERSION = 5;


	public EventsDbHelper(final Context context) {
		// Passing the application context keeps the helper from holding on to an Activity.
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(final SQLiteDatabase database) {
		EventTable.createEventTable(database);
		ReEngagementTable.createTable(database);
		ReEngagementClientTable.createTable(database);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		db.execSQL("drop table if exists " + EventTable.EVENT_TABLE_NAME);
		EventTable.createEventTable(db);

		db.execSQL("drop table if exists re_engagement");
		ReEngagementTable.createTable(db);

		db.execSQL("drop table if exists re_engagement_client");
		ReEngagementClientTable.createTable(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table if exists " + EventTable.EVENT_TABLE_NAME);
		EventTable.createEventTable(db);

		db.execSQL("drop table if exists re_engagement");
		ReEngagementTable.createTable(db);

		db.execSQL("drop table if exists re_engagement_client");
		ReEngagementClientTable.createTable(db);
	}
}
