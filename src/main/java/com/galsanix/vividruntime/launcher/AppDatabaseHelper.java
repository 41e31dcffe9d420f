/*
 * Creates the SQLite table that holds one row per app id, with the app's title and its
 * orientation, fixed size and aspect stored as text. AppRegistry reads this table and the tests
 * write to it.
 */
package com.galsanix.vividruntime.launcher;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class AppDatabaseHelper extends SQLiteOpenHelper {
	AppDatabaseHelper(Context context, String name) {
		// Schema version 1 with no cursor factory. onUpgrade is empty, so a higher version number
		// would leave the existing table as it is.
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE apps (appid TEXT PRIMARY KEY, title TEXT,"
				+ " orientation TEXT, fixedsize TEXT, aspect TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}
}
