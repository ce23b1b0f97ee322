/*
 * Keeps each APK's SimplifiedPkgInfo JSON by its path in the simplified_app table, where a known
 * md5 can be read back instead of hashing the file again. The methods are synchronized on the DAO,
 * and a write for a path already stored replaces the old row.
 */
package com.lorlebex.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reads and writes SimplifiedAppDBManager's rows. Values go in as SQL parameters.
 */
public class SimplifiedAppDAO {
    private final SQLiteOpenHelper helper;

    public SimplifiedAppDAO(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // The stored JSON of the APK path, or null.
    public synchronized String getPkgInfoFromDB(String apkPath) {
        // A null path returns null before querying, since Android rejects a null bind argument.
        if (apkPath == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT pkg_info FROM simplified_app WHERE apk_path = ?", new String[]{apkPath});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public synchronized void insertSimplifiedApp(String apkPath, String pkgInfoJson) {
        ContentValues values = new ContentValues();
        values.put("apk_path", apkPath);
        values.put("pkg_info", pkgInfoJson);
        // apk_path is the primary key, so a second insert for the same path replaces the earlier
        // JSON instead of failing.
        helper.getWritableDatabase().insertWithOnConflict("simplified_app", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized long countAllData() {
        // Counts the rows without loading any of them.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "simplified_app");
    }
}
