package com.alvonia.insight.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvonia.insight.enums.FileTypes;
import com.alvonia.insight.utils.JsonParser;

import java.util.LinkedHashMap;

/**
 * Keeps measurement results as JSON rows until the upload manager has sent them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DatabaseHelper.class.getSimpleName();

	public DatabaseHelper(Context context) {
		// Version 1 with an empty onUpgrade: raising the version without adding upgrade steps
		// keeps the old table as it is.
		super(context, "insight_results.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// AUTOINCREMENT never reuses an id. Ascending _id is therefore insertion order, and a
		// deleted id never names a newer row.
		db.execSQL("CREATE TABLE results (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, json TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Stores the result as its JSON with the "FileType" key; throws when it cannot be stored. */
	public synchronized void saveResult(FileTypes type, Object result) throws Exception {
		ContentValues values = new ContentValues();
		values.put("type", type.name());
		values.put("json", JsonParser.toJson(type, result));
		// insertOrThrow raises an SQLException on failure instead of returning -1.
		getWritableDatabase().insertOrThrow("results", null, values);
	}

	/** Like saveResult, but a failure is only logged. */
	public void insertResult(FileTypes type, Object result) {
		try {
			// saveResult takes this instance's lock, so this method needs no lock of its own.
			saveResult(type, result);
		} catch (Exception ex) {
			Log.e(TAG, "insertResult " + type + ": " + ex);
		}
	}

	/** The oldest stored results, at most limit, as row id to JSON. */
	public synchronized LinkedHashMap<Long, String> getResults(int limit) {
		LinkedHashMap<Long, String> results = new LinkedHashMap<Long, String>();
		// Ordered by ascending _id, so the oldest rows come first; the LinkedHashMap keeps that
		// order.
		Cursor cursor = getReadableDatabase().query("results", new String[]{"_id", "json"}, null, null, null, null, "_id", String.valueOf(limit));
		try {
			while (cursor.moveToNext()) {
				results.put(cursor.getLong(0), cursor.getString(1));
			}
		} finally {
			cursor.close();
		}
		return results;
	}

	public synchronized void deleteResult(long id) {
		// An id with no row deletes nothing.
		getWritableDatabase().delete("results", "_id = ?", new String[]{String.valueOf(id)});
	}
}
