/*
 * Static helpers that pass a file to other apps or show its facts to the user. View and send
 * intents carry a FileProvider content URI with read permission granted. The details dialog reads
 * size and time straight from the file, and the copy action puts the path on the clipboard as
 * plain text. The intent actions start from the application context, so each needs
 * FLAG_ACTIVITY_NEW_TASK. Their failures are caught and shown as a toast or logged, never thrown
 * to the caller.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

import app.core.CleanerApp;
import ads.cache.ActivityTracker;

/**
 * The actions of a duplicate-file row: open, share, details, copy the path and open the folder.
 * Files are handed to other apps through the app's FileProvider.
 */
public final class FileActions {
    /**
     * Must match the authority of a declared FileProvider, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static final String AUTHORITY = "cleaner.photo.battery.filemanager.easy.fileprovider";

    private FileActions() {
    }

    /**
     * The MIME type from the file suffix, or any type when the suffix is unknown.
     */
    public static String mimeTypeOf(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
        String type = extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT)) : null;
        return type != null ? type : "*/*";
    }

    public static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    public static void openFile(String path) {
        Context context = CleanerApp.appContext;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri(context, new File(path)), mimeTypeOf(path));
            // The read grant lets the receiving app open the content URI. NEW_TASK is needed
            // because a non-activity context starts it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Catches both the case of no app for the type and a path outside the provider's
            // roots, where getUriForFile throws.
            Toast.makeText(context, "No app can open this file", Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareFile(String path) {
        Context context = CleanerApp.appContext;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeTypeOf(path));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri(context, new File(path)));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser is the intent actually started, so it carries NEW_TASK. The read grant
            // stays on the inner send intent.
            Intent chooser = Intent.createChooser(intent, "Share");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows name, path, size and modification time over the screen in front.
     */
    public static void showFileDetails(String path) {
        File file = new File(path);
        // Prefers the tracked front activity, because a dialog needs an activity window. If
        // nothing is tracked, or the reference returns null, the application context is used
        // instead.
        Object front = ActivityTracker.currentActivity != null ? ActivityTracker.currentActivity.get() : null;
        Context context = front instanceof Context ? (Context) front : CleanerApp.appContext;
        String message = "Name: " + file.getName()
                + "\nPath: " + file.getAbsolutePath()
                + "\nSize: " + android.text.format.Formatter.formatFileSize(context, file.length())
                + "\nModified: " + DateFormat.format("yyyy-MM-dd HH:mm", file.lastModified());
        try {
            // Showing with the application context can throw, and then the same text is shown as a
            // long toast instead.
            new AlertDialog.Builder(context).setTitle("Details").setMessage(message).setPositiveButton("OK", null).show();
        } catch (Exception e) {
            Toast.makeText(CleanerApp.appContext, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void copyFilePath(String path) {
        Context context = CleanerApp.appContext;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("path", path));
            Toast.makeText(context, "Path copied", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the folder that holds the file in a file manager.
     */
    public static void openFileLocation(String path) {
        Context context = CleanerApp.appContext;
        // A path with no parent, such as a bare file name, falls back below to the path itself.
        File folder = new File(path).getParentFile();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The plain folder path is sent as the URI with the "resource/folder" type. Only an
            // app that handles that type can take it; otherwise the toast below appears.
            intent.setDataAndType(Uri.parse(folder != null ? folder.getAbsolutePath() : path), "resource/folder");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "No file manager found", Toast.LENGTH_SHORT).show();
        }
    }
}
