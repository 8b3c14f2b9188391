package com.alvonia.insight.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvonia.insight.results.ConnectivityTestResult;
import com.alvonia.insight.results.TrafficThroughputResult;

/**
 * Statistics kept on the device (when STATSMANAGER_ENABLED): every connectivity test, daily test totals and
 * the traffic per 15-minute bucket. Unlike the results, these are never uploaded or deleted.
 */
public class StatsDatabase extends SQLiteOpenHelper {

	public StatsDatabase(Context context) {
		// A file of its own, apart from the results database, so uploads and deletions there never
		// touch these rows.
		super(context, "insight_stats.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE connectivity_tests (timestamp TEXT, success INTEGER, http_status INTEGER, bytes_read INTEGER, duration INTEGER)");
		// day is the primary key, so there is exactly one totals row per day.
		db.execSQL("CREATE TABLE connectivity_stats (day TEXT PRIMARY KEY, tests INTEGER, successful INTEGER, bytes_read INTEGER)");
		// The traffic table has no key, so every stored bucket result is a new row, even for a
		// repeated bin.
		db.execSQL("CREATE TABLE traffic (timestamp_bin TEXT, mcc TEXT, mnc TEXT, rx_mobile INTEGER, tx_mobile INTEGER, rx_wifi INTEGER, tx_wifi INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized void addConnectivityTest(ConnectivityTestResult result) {
		ContentValues values = new ContentValues();
		values.put("timestamp", result.TestTimestamp);
		values.put("success", result.Success ? 1 : 0);
		values.put("http_status", result.HTTPStatus);
		values.put("bytes_read", result.BytesRead);
		values.put("duration", result.DurationOverall);
		// Unlike insertOrThrow, insert signals failure only by returning -1.
		getWritableDatabase().insert("connectivity_tests", null, values);
	}

	/** Adds the test to the totals of its day (the date part of its timestamp). */
	public synchronized void updateConnectivityTestStats(ConnectivityTestResult result) {
		// The day is the first ten characters of TestTimestamp. A shorter timestamp is used whole,
		// and a null one throws.
		String day = result.TestTimestamp.length() >= 10 ? result.TestTimestamp.substring(0, 10) : result.TestTimestamp;
		SQLiteDatabase db = getWritableDatabase();
		// Creates the zeroed row only when the day has none. Without it, the UPDATE would match no
		// row on a new day and the test would be lost. Both statements run under this instance's
		// lock.
		db.execSQL("INSERT OR IGNORE INTO connectivity_stats (day, tests, successful, bytes_read) VALUES (?, 0, 0, 0)", new Object[]{day});
		db.execSQL("UPDATE connectivity_stats SET tests = tests + 1, successful = successful + ?, bytes_read = bytes_read + ? WHERE day = ?",
				new Object[]{result.Success ? 1 : 0, result.BytesRead, day});
	}

	public synchronized void addThroughputResult(TrafficThroughputResult result) {
		ContentValues values = new ContentValues();
		values.put("timestamp_bin", result.TimestampBin);
		values.put("mcc", result.MCC);
		values.put("mnc", result.MNC);
		values.put("rx_mobile", result.TrafficBytesRxMobile);
		values.put("tx_mobile", result.TrafficBytesTxMobile);
		values.put("rx_wifi", result.TrafficBytesRxWifi);
		values.put("tx_wifi", result.TrafficBytesTxWifi);
		getWritableDatabase().insert("traffic", null, values);
	}
}
