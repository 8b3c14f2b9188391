/*
 * Builds the SQLite event table: an autoincrement id, integer columns for type, phonebook and
 * incoming flags and rating, and text columns for screen, action, date, data-source id, phone and
 * review.
 */
package app.image;

import android.database.sqlite.SQLiteDatabase;

public final class EventTable {
	/**
	 * Package-visible so EventsDbHelper drops the table by the same name this class creates.
	 */
	static final String EVENT_TABLE_NAME = "event";
	static final String EVENT_TABLE_ID = "_id";
	static final String SCREEN = "screen";
	static final String TYPE = "type";
	static final String PHONEBOOK_FLAG = "phonebook";
	static final String INCOMING_FLAG = "incoming";
	static final String ACTION = "action";
	static final String DATE = "date";
	static final String DATASOURCE_ID = "datasource_id";
	static final String DATASOURCE_PHONE_NUMBER = "phone";
	static final String RATING = "rating";
	static final String REVIEW_TEXT = "review";


	/**
	 * Plain "create table" fails if the table exists; EventsDbHelper drops it first on version
	 * changes.
	 */
	public static void createEventTable(final SQLiteDatabase db) {
		final StringBuilder table = new StringBuilder();
		table.append("create table ");
		table.append(EVENT_TABLE_NAME);
		table.append("(");
		table.append(EVENT_TABLE_ID);
		table.append(" integer primary key autoincrement not null, ");
		table.append(SCREEN);
		table.append(" text, ");
		table.append(TYPE);
		table.append(" integer, ");
		table.append(PHONEBOOK_FLAG);
		table.append(" integer, ");
		table.append(INCOMING_FLAG);
		table.append(" integer, ");
		table.append(ACTION);
		table.append(" text, ");
		table.append(DATE);
		table.append(" text, ");
		table.append(DATASOURCE_ID);
		table.append(" text, ");
		table.append(DATASOURCE_PHONE_NUMBER);
		table.append(" text, ");
		table.append(RATING);
		table.append(" integer, ");
		table.append(REVIEW_TEXT);
		table.append(" text ");
		table.append(");");
		db.execSQL(table.toString());
	}
}
