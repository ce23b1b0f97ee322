/*
 * Opens the verdict cache database as one process-wide instance and creates its app_info table.
 * getInstance builds it once from the application context, and every caller shares its single
 * AppInfoDAO. Any schema version change drops the table, so cached verdicts are discarded rather
 * than migrated.
 */
package com.lorlebex.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of cached scan verdicts ("lorlebex_app_info.db"), one row per APK md5.
 */
public class DBManager extends SQLiteOpenHelper {
    private static DBManager instance;

    private final AppInfoDAO dataSource;

    private DBManager(Context context) {
        // Using the application context keeps the long-lived singleton from holding on to an
        // Activity or Service passed by the first caller.
        super(context.getApplicationContext(), "lorlebex_app_info.db", null, 1);
        dataSource = new AppInfoDAO(this);
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBManager(context);
        }
        return instance;
    }

    public AppInfoDAO getDataSource() {
        return dataSource;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 TEXT UNIQUE, "
                + "score INTEGER, virus_name TEXT, vid TEXT, upload INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS app_info");
        onCreate(db);
    }
}
