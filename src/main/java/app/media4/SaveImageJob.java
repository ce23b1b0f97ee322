/*
 * Writes the image bytes held by ImageSaveViewModel into the shared Pictures/EasyCleanPro_Compress
 * folder and reports the outcome on statusData. It posts 1 when a saved location was obtained and
 * 2 otherwise, including when no compression has run and data is null. From API level Q on, it
 * goes through MediaStore by creating a pending entry, filling it and then publishing it. Older
 * devices get a direct file write, after which the media scanner is asked to index the file.
 * Exceptions thrown by the write are logged and turn into status 2 instead of leaving the job.
 */
package app.media4;


import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;


import androidx.lifecycle.MutableLiveData;
import app.continuation.Completion;
import app.coroutines.SuspendBlock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageJob extends SuspendBlock implements Function2<Object, Object, Object> {

    public final Context context;

    public final String filename;

    public final ImageSaveViewModel viewModel;

    public SaveImageJob(ImageSaveViewModel imageSaveViewModel, Context context, String filename, Completion completion) {
        super(completion);
        this.viewModel = imageSaveViewModel;
        this.context = context;
        this.filename = filename;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new SaveImageJob(this.viewModel, this.context, this.filename, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveImageJob) create(scope, (Completion) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Read once at the start. CompressImageJob must have finished first; otherwise data is
        // null and status 2 is posted without touching storage.
        ByteArrayOutputStream data = this.viewModel.data;
        MutableLiveData statusData = this.viewModel.statusData;
        if (data != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(filename, "filename");
            Uri savedUri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                // These keys are the MediaStore columns for display name, MIME type and relative
                // path. The MIME type follows the name's suffix, so a name ending in neither webp
                // nor png is stored as image/jpeg.
                contentValues.put("_display_name", filename);
                if (filename.endsWith("webp")) {
                    contentValues.put("mime_type", "image/webp");
                } else if (filename.endsWith("png")) {
                    contentValues.put("mime_type", "image/png");
                } else {
                    contentValues.put("mime_type", "image/jpeg");
                }
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/EasyCleanPro_Compress");
                // Keep the entry hidden until the bytes are written
                contentValues.put("is_pending", 1);
                Uri uri = null;
                try {
                    // uri is assigned in the same expression, so the catch below can still delete
                    // the entry if opening or writing fails afterwards.
                    Uri insertedUri = uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (insertedUri != null) {
                        OutputStream out = context.getContentResolver().openOutputStream(insertedUri);
                        if (out != null) {
                            try {
                                data.writeTo(out);
                            } catch (Throwable th) {
                                // Closes the stream with the write error attached as suppressed
                                // and rethrows that error, so the outer catch removes the pending
                                // entry.
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(out, th);
                                    throw th2;
                                }
                            }
                            CloseableKt.closeFinally(out, null);
                        }
                        // Only is_pending is sent in the update, so the name, type and path set at
                        // insert stay as they were.
                        contentValues.clear();
                        contentValues.put("is_pending", 0);
                        context.getContentResolver().update(insertedUri, contentValues, null, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The hidden entry is removed, so a failed write leaves nothing behind.
                    if (uri != null) {
                        context.getContentResolver().delete(uri, null, null);
                        uri = null;
                    }
                }
                // After a failure, uri was reset to null, which leads to status 2 below.
                savedUri = uri;
            } else {
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                File folder = new File(externalStoragePublicDirectory, "EasyCleanPro_Compress");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File outputFile = new File(folder, filename);
                try {
                    // FileOutputStream overwrites an existing file of the same name in this folder
                    // instead of adding a second copy.
                    OutputStream fileOutputStream = new FileOutputStream(outputFile);
                    try {
                        data.writeTo(fileOutputStream);
                        fileOutputStream.flush();
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } catch (Throwable th4) {
                            CloseableKt.closeFinally(fileOutputStream, th3);
                            throw th4;
                        }
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                    try {
                        // The scan declares the same type as above, by the suffix. A scan failure
                        // is only logged, and the save still counts as done.
                        MediaScannerConnection.scanFile(context, new String[]{outputFile.getAbsolutePath()}, new String[]{filename.endsWith("webp") ? "image/webp" : filename.endsWith("png") ? "image/png" : "image/jpeg"}, null);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                    // Clearing outputFile marks the write as failed, so no Uri is produced.
                    outputFile = null;
                }
                if (outputFile != null) {
                    savedUri = Uri.fromFile(outputFile);
                }
            }

            // Status 1 means a saved location was produced; 2 covers every failure case.
            if (savedUri != null) {
                statusData.postValue(new Integer(1));
            } else {
                statusData.postValue(new Integer(2));
            }
        } else {
            // Reached when no compressed bytes exist yet.
            statusData.postValue(new Integer(2));
        }
        return Unit.INSTANCE;
    }
}
