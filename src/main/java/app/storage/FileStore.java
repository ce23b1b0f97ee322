/*
 * Identifies a file in the app's private files directory by name. deleteFile removes it through
 * the Context and is synchronized on the instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileStore {
    public final Context context;
    public final String fileName;

    public static final HashMap instances = new HashMap();

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void deleteFile() {
        context.deleteFile(fileName);
    }
}
