/*
 * Keeps MediaStore rows in one SQLite table that every call shares. Rows come from add, which
 * indexes an existing file, or from insert, which derives the file path. Query and delete pass the
 * caller's selection to SQLite, while update and openFile pick the row by the id at the end of the
 * URI. install must run first, because the table exists only after onCreate.
 */
package app;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's MediaStore for a test run (Robolectric has no "media" provider): one table of the
 * columns the app reads and writes, queried with the app's own selection and order; an insert names
 * the file Environment's storage/relative_path/_display_name, which openFile then opens, as Android does.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * Set by onCreate and null before it, so calling add before install throws
     * NullPointerException.
     */
    private SQLiteDatabase database;

    /** Registers the provider under the "media" authority for this test. */
    public static MediaStoreProvider install() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** Indexes a file on the storage as the media scanner would. */
    public void add(File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", mimeType);
        values.put("_size", file.length());
        // lastModified is in milliseconds and the column holds seconds, so 5999 ms is stored as 5.
        values.put("date_modified", file.lastModified() / 1000);
        database.insert("files", null, values);
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so rows last only as long as this provider
        // instance.
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, is_pending INTEGER, _size INTEGER, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return database.query("files", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the values so that adding _data leaves the caller's ContentValues unchanged.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("_data")) {
            // The path is storage/relative_path/_display_name; for example, Pictures and a.jpg
            // give <storage>/Pictures/a.jpg. A missing relative_path or _display_name makes the
            // File constructor throw NullPointerException.
            File file = new File(new File(Environment.getExternalStorageDirectory(), row.getAsString("relative_path")), row.getAsString("_display_name"));
            row.put("_data", file.getAbsolutePath());
        }
        return ContentUris.withAppendedId(uri, database.insert("files", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The id comes from the URI's last segment, as in the URIs insert returns. No matching row
        // gives FileNotFoundException.
        try (Cursor cursor = database.query("files", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            // Parent directories are made so that a file for a freshly inserted row can be created
            // on first write.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Only the URI's id picks the row; the selection and args are not used.
        return database.update("files", values, "_id=?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return database.delete("files", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
