/*
 * Stores and looks up scan verdicts in DBManager's app_info table, keyed by APK md5. Every method
 * is synchronized on the DAO, so reads and writes from pool threads run one at a time.
 * NetworkUtils writes each fresh verdict here, and getAppInfoFromMD5 turns a cached row back into
 * an AppInfo through the PkgInfo. clearAppInfoCache and setAppInfoLimit bound what is kept.
 */
package com.lorlebex.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.PkgInfo;

/**
 * Reads and writes the cached scan verdicts of DBManager. Values go in as SQL parameters.
 */
public class AppInfoDAO {
    private final SQLiteOpenHelper helper;

    public AppInfoDAO(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // A verdict for an md5 replaces the one stored before; the row becomes the newest.
    public synchronized void insertAppInfo(AppInfo info) {
        ContentValues values = new ContentValues();
        values.put("md5", info.getMd5());
        values.put("score", info.getScore());
        values.put("virus_name", info.getVirusName());
        values.put("vid", info.getVid());
        values.put("upload", info.getUpload());
        // md5 is UNIQUE, so CONFLICT_REPLACE deletes the old row and inserts a new one with a
        // fresh, higher _id, which setAppInfoLimit then treats as newer.
        helper.getWritableDatabase().insertWithOnConflict("app_info", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The cached verdict for the package's md5 as an AppInfo of that package, or null.
     */
    public synchronized AppInfo getAppInfoFromMD5(PkgInfo pkgInfo) {
        // Android refuses a null bind argument, so a null md5 returns null before the query is
        // made.
        if (pkgInfo.getMd5() == null) {
            return null;
        }
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT score, virus_name, vid, upload FROM app_info WHERE md5 = ?",
                new String[]{pkgInfo.getMd5()});
        try {
            // Because md5 is UNIQUE, there is at most one row to read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppInfo info = pkgInfo.toAppInfo();
            info.setScore(cursor.getInt(0));
            info.setVirusName(cursor.getString(1));
            info.setVid(cursor.getString(2));
            info.setUpload(cursor.getInt(3));
            return info;
        } finally {
            cursor.close();
        }
    }

    public synchronized void clearAppInfoCache() {
        helper.getWritableDatabase().delete("app_info", null, null);
    }

    // Keeps only the newest limit rows.
    public synchronized void setAppInfoLimit(long limit) {
        // AUTOINCREMENT makes _id grow with each insert, so ordering by _id DESC picks the newest
        // rows. With a limit of 100 and 150 rows, the 50 oldest go. A limit of 0 empties the
        // table, while a negative limit means no limit in SQLite and keeps every row.
        helper.getWritableDatabase().execSQL(
                "DELETE FROM app_info WHERE _id NOT IN (SELECT _id FROM app_info ORDER BY _id DESC LIMIT ?)",
                new Object[]{limit});
    }
}
