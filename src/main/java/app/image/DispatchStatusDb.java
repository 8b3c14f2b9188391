package app.image;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class DispatchStatusDb extends SQLiteOpenHelper {
	/**
	 * Single shared instance per process, created on first use with the context passed at that
	 * time.
	 */
	private static DispatchStatusDb instance = null;


	private DispatchStatusDb(final Context context) {
		super(context, "service_dispatch_events.db", null, 1);
	}

	/**
	 * The method is synchronized already, so the inner block on StatEventStore.class adds a second
	 * lock but not extra safety.
	 */
	public synchronized static DispatchStatusDb getInstance(final Context context) {
		if (instance == null) {
			synchronized (StatEventStore.class) {
				if (instance == null) {
					instance = new DispatchStatusDb(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(final SQLiteDatabase db) {
		final StringBuilder table = new StringBuilder();
		table.append("create table ");
		table.append("service_dispatch_statuses");
		table.append("(");
		table.append("_id");
		table.append(" integer primary key autoincrement, ");
		table.append("dispatch_status");
		table.append(" integer not null, ");
		table.append("row_id");
		table.append(" integer not null");
		table.append(");");
		db.execSQL(table.toString());
	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// The upgrade reruns the create statement with no drop first, so it fails once the table
		// exists.
		onCreate(db);
	}

	/**
	 * Inserts a new {@link DispatchStatus} linked to a row in the database
	 *
	 * @param rowId  the id of the row which the {@code status} is referring to
	 * @param status the {@link DispatchStatus} to be saved
	 */
	public synchronized void insertStatus(final long rowId, final DispatchStatus status) {
		// STATUS_UNKNOWN and the -1 row id are never stored, because -1 is what a failed SQLite
		// insert returns.
		if (status != DispatchStatus.STATUS_UNKNOWN && rowId != -1) {
			// The status is stored by ordinal, so reordering the DispatchStatus enum changes what
			// stored rows mean; getStatus maps 0 to 3 back by hand.
			final int dispatchStatus = status.ordinal();
			try {
				final SQLiteDatabase db = getWritableDatabase();

				final ContentValues values = new ContentValues();
				values.put("row_id", rowId);
				values.put("dispatch_status", dispatchStatus);
				db.insert("service_dispatch_statuses", null, values);
				// Each write closes the database straight after using it, so the next call opens
				// it again.
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Updates the {@link DispatchStatus} linked to a row in the database
	 *
	 * @param rowId  the id of the row which the {@code status} is referring to
	 * @param status the {@link DispatchStatus} to be saved for the given id
	 */
	public synchronized void updateStatus(final long rowId, final DispatchStatus status) {
		if (rowId != -1) {
			final int dispatchStatus = status.ordinal();
			try {
				final SQLiteDatabase db = getWritableDatabase();

				final ContentValues values = new ContentValues();
				values.put("row_id", rowId);
				values.put("dispatch_status", dispatchStatus);
				// Changes every row with this row_id; a row id with no stored status is left out,
				// since no insert happens here.
				db.update("service_dispatch_statuses", values, "row_id=" + rowId, null);
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes the entry with value {@code rowId} from the table;
	 *
	 * @param rowId id of row
	 */
	public synchronized void deleteStatus(final long rowId) {
		if (rowId != -1) {

			try {
				final SQLiteDatabase db = getWritableDatabase();
				db.delete("service_dispatch_statuses", "row_id=" + rowId, null);
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the saved {@link DispatchStatus} for a given row id
	 *
	 * @param rowId the row id whose status we are trying to determine
	 * @return the dispatch status saved for the row
	 */
	public synchronized DispatchStatus getStatus(final long rowId) {
		DispatchStatus ret = DispatchStatus.STATUS_UNKNOWN;
		if (rowId == -1) {
			return ret;
		}

		SQLiteDatabase db;
		try {
			db = getReadableDatabase();
		} catch (SQLiteException e) {
			return ret;
		}
		// The row id is bound as a query argument here, while update and delete build it into the
		// where clause.
		final Cursor c = db.rawQuery("SELECT dispatch_status FROM "
				+ "service_dispatch_statuses"
				+ " WHERE row_id = ?", new String[]{String.valueOf(rowId)});
		int dispatchStatus = -1;
		if (c == null) {
			if (db != null)
				db.close();
			return ret;
		}

		try {
			// moveToFirst returns false on an empty result; the count check below covers that
			// case.
			c.moveToFirst();
		} catch (Exception e) {
			if (c != null) {
				c.close();
			}
			if (db != null)
				db.close();
			return ret;
		}
		// With no matching row dispatchStatus stays -1, which maps to STATUS_UNKNOWN.
		if (c != null && c.getCount() != 0) {
			try {
				// With several rows for one row_id, only the first row's status is read.
				dispatchStatus =
						c.getInt(c.getColumnIndex("dispatch_status"));
			} catch (CursorIndexOutOfBoundsException e) {
				if (c != null) {
					c.close();
				}
				if (db != null)
					db.close();
				return ret;
			}

		}

		if (c != null) {
			c.close();
		}
		if (db != null)
			db.close();

		// Ordinals 0 to 3 map back to their statuses; any other stored value gives STATUS_UNKNOWN.
		switch (dispatchStatus) {
			case 0:
				ret = DispatchStatus.STATUS_PENDING;
				break;
			case 1:
				ret = DispatchStatus.STATUS_IN_TRANSIT;
				break;
			case 2:
				ret = DispatchStatus.STATUS_DISPATCHED;
				break;
			case 3:
				ret = DispatchStatus.STATUS_COMPLETED;
				break;
			case -1:
			default:
				ret = DispatchStatus.STATUS_UNKNOWN;
				break;
		}
		return ret;
	}
}
