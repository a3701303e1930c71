/*
 * Base for the DAOs: holds the SQLite database they query, taken from the shared factory or given
 * by the caller.
 */
package app.identity;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.prefs.DatabaseFactory;

public abstract class BaseDao {

	protected SupportSQLiteDatabase db;

	public BaseDao() {
		db = DatabaseFactory.getDatabase();
	}

	public BaseDao(SupportSQLiteDatabase db) {
		this.db = db;
	}
}
