/*
 * Detects repeat push messages by the numeric "t" field of their JSON body. Each new id is kept
 * both in an in-memory map shared by every instance and in an SQLite table, so a repeat is also
 * caught after the process restarts. CoreService broadcasts a message only when markArrived
 * returns false.
 */
package com.lanrelor.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanrelor.push.utils.L;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息接受时记录信息，存储消息到达的状态。
 */
public class DatabaseMessageStore {

	private static String TAG;
	/**
	 * Static, so the cache spans all stores in the process; the shown code only adds to it.
	 */
	private static final HashMap<Long, Boolean> arrivedIds;
	private SQLiteDatabase database;
	PushDataBaseHelpter dbHelper;

	static {
		TAG = "DatabaseMessageStore";
		arrivedIds = new HashMap<Long, Boolean>();
	}

	public DatabaseMessageStore(Context context) {
		database = null;
		dbHelper = null;
		dbHelper = new PushDataBaseHelpter(context);
		database = dbHelper.getWritableDatabase();
		L.debug(TAG, "DatabaseMessageStore<init> complete");
	}

	/**
	 * Returns true only for an id already seen. A new id, a body without "t", or text that is not
	 * JSON returns false, so the message is still delivered.
	 */
	public final boolean markArrived(String message, String pack_code) {
		boolean arrived = false;
		JSONObject jsonobject = null;
		try {
			jsonobject = new JSONObject(message);
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			// Unparsable text is neither recorded nor treated as a repeat.
			return arrived;
		}
		// A missing "t" reads as -1, so such messages are never recorded or treated as repeats.
		long t = jsonobject.optLong("t", -1L);
		if (t != -1L) {
			if (arrivedIds.containsKey(Long.valueOf(t))) {
				arrived = true;
			} else {
				String[] columns = new String[1];
				columns[0] = "COUNT(*)";

				int count = 0;
				// The cache is checked first; this query covers ids stored before the current
				// process started.
				Cursor cursor = database.query("ArrivedMessageTable", columns,
						"_id=" + t, null, null, null, null);
				if (cursor.moveToFirst())
					count = cursor.getInt(0);
				cursor.close();

				if (count > 0)
					arrived = true;

				if (!arrived) {
					// The id is cached after the insert. insertOrThrow raises SQLException on
					// failure instead of returning -1, so an id that was not stored is not cached.
					ContentValues contentvalues = new ContentValues();
					contentvalues.put("_id", t);
					contentvalues.put("packcode", pack_code);
					contentvalues.put("content", message);
					database.insertOrThrow("ArrivedMessageTable", null,
							contentvalues);
					arrivedIds.put(Long.valueOf(t), true);
				}
			}
		}

		return arrived;
	}

	static class PushDataBaseHelpter extends SQLiteOpenHelper {

		private static String TAG = "PushDatabaseHelper";

		PushDataBaseHelpter(Context context) {
			// The database is at version 1. Raising this number would run onUpgrade, which drops
			// every recorded id.
			super(context, "mqttAndroidService.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			StringBuilder tableStringBuilder = (new StringBuilder("onCreate {"))
					.append("CREATE TABLE ArrivedMessageTable(_id LONG PRIMARY KEY, packcode TEXT, content TEXT,  INTEGER);")
					.append("}");
			L.debug(TAG, tableStringBuilder.toString());
			try {
				db.execSQL("CREATE TABLE ArrivedMessageTable(_id LONG PRIMARY KEY, packcode TEXT, content TEXT,  INTEGER);");
				L.debug(TAG, "created the table");
				return;
			} catch (SQLException sqlexception) {
				L.debug(TAG,
						(new StringBuilder("onCreate[Exception]")).append(
								sqlexception.getMessage()).toString());
				// Rethrown so that opening the database fails rather than leaving it without the
				// table.
				throw sqlexception;
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {
				db.execSQL("DROP TABLE IF EXISTS ArrivedMessageTable");
			} catch (SQLException sqlexception) {
				L.debug(TAG,
						(new StringBuilder("onUpgrade[Exception]")).append(
								sqlexception.getMessage()).toString());
				throw sqlexception;
			}
			// The table is recreated empty, so every id seen before the upgrade counts as new
			// again.
			onCreate(db);
			L.debug(TAG, "onUpgrade complete");
		}
	}
}
