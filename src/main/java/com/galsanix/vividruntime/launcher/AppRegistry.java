/*
 * Looks up apps in the SQLite registry. Each lookup opens the database, copies at most the first
 * matching row into an AppInfo, and closes everything before it returns.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

class AppRegistry {
	static String getDatabaseName(Context context) {
		// The name is fixed, and the context is not used.
		return "runtime_apps.db";
	}

	static boolean isInstalled(Context context, String appId) {
		// Does a full read, so an app counts as installed as soon as any row has its id.
		return getAppInfo(context, appId) != null;
	}

	static AppInfo getAppInfo(Context context, String appId) {
		SQLiteDatabase database = new AppDatabaseHelper(context, getDatabaseName(context))
				.getReadableDatabase();
		Cursor cursor = database.rawQuery(
				"SELECT title, orientation, fixedsize, aspect FROM apps WHERE appid = ?",
				new String[] { appId });
		try {
			// No row for this id gives null; the finally block still closes the cursor and the
			// database.
			if (!cursor.moveToFirst())
				return null;
			AppInfo info = new AppInfo();
			info.title = cursor.getString(0);
			info.orientation = cursor.getString(1);
			info.fixedSize = cursor.getString(2);
			info.aspect = cursor.getString(3);
			return info;
		} finally {
			// The cursor is closed before the database it came from.
			cursor.close();
			database.close();
		}
	}
}
