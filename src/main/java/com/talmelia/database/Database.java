package com.talmelia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talmelia.models.FilePathModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Records of the PDFs the app has made: file name, absolute path and the date it was recorded.
 * The "contact" in the method names is historical; every row is a PDF file.
 */
public class Database extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "pdfconverter.db";
	/**
	 * Raising this calls onUpgrade, which changes nothing, so a schema change needs code there.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_PDF = "pdf_files";
	private static final String KEY_ID = "_id";
	private static final String KEY_NAME = "name";
	private static final String KEY_PATH = "path";
	private static final String KEY_CREATED = "created_date";

	public Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table is made only when the database file is first created.
		db.execSQL("CREATE TABLE " + TABLE_PDF + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ KEY_NAME + " TEXT, " + KEY_PATH + " TEXT, " + KEY_CREATED + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Adds a PDF; returns the new row id, or -1 on failure. */
	public long insert_contact(String fileName, String absolutePath) {
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, fileName);
		values.put(KEY_PATH, absolutePath);
		// The date is stored as US-locale text with a 12-hour clock, so it does not sort by time.
		values.put(KEY_CREATED, new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
		return getWritableDatabase().insert(TABLE_PDF, null, values);
	}

	/** Removes the rows of the given path; returns how many went. */
	public int delete_contact(String absolutePath) {
		// Every row with this path is removed, duplicates included.
		return getWritableDatabase().delete(TABLE_PDF, KEY_PATH + " = ?", new String[] { absolutePath });
	}

	/** Gives the row of oldAbsPath its new name and path; returns how many rows changed. */
	public int update_contact(String newFileName, String newAbsPath, String oldAbsPath) {
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, newFileName);
		values.put(KEY_PATH, newAbsPath);
		// The created date is left unchanged on a rename.
		return getWritableDatabase().update(TABLE_PDF, values, KEY_PATH + " = ?", new String[] { oldAbsPath });
	}

	/** Every recorded PDF, newest first. */
	public ArrayList<FilePathModel> get_contact() {
		ArrayList<FilePathModel> list = new ArrayList<FilePathModel>();
		Cursor cursor = getReadableDatabase().query(TABLE_PDF, new String[] { KEY_NAME, KEY_PATH, KEY_CREATED },
				null, null, null, null, KEY_ID + " DESC");
		try {
			while (cursor.moveToNext()) {
				FilePathModel model = new FilePathModel();
				model.setFileNameStr(cursor.getString(0));
				model.setPathNameStr(cursor.getString(1));
				model.setCreatedDate(cursor.getString(2));
				list.add(model);
			}
		} finally {
			// Closed in finally so a failed read does not leave the cursor open.
			cursor.close();
		}
		return list;
	}
}
