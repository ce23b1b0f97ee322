/*
 * Opens the per-path APK cache as one shared instance, built from the application context, and
 * creates its simplified_app table keyed by APK path. Callers reach the rows only through its
 * single SimplifiedAppDAO. A version change drops and recreates the table, so every stored entry
 * is lost.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of SimplifiedPkgInfo JSON by APK path ("lorlebex_simplified_app.db"), so that an
 * unchanged APK is not hashed again.
 */
public class SimplifiedAppDBManager extends SQLiteOpenHelper {
    private static SimplifiedAppDBManager instance;

    private final SimplifiedAppDAO dataSource;

    private SimplifiedAppDBManager(Context context) {
        super(context.getApplicationContext(), "lorlebex_simplified_app.db", null, 1);
        dataSource = new SimplifiedAppDAO(this);
    }

    public static synchronized SimplifiedAppDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new SimplifiedAppDBManager(context);
        }
        return instance;
    }

    public SimplifiedAppDAO getDataSource() {
        return dataSource;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE simplified_app (apk_path TEXT PRIMARY KEY, pkg_info TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS simplified_app");
        onCreate(db);
    }
}
