/*
 * Decorates the CompressListener handed to VideoCompressor so that each finished video is
 * registered with the media scanner before the caller hears about it. VideoCompressJob builds one
 * of these for each compression it starts. Every callback passes its index and arguments through
 * as received.
 */
package app.media4;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import app.compressor.CompressListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each callback under the VideoCompress tag and forwards it unchanged to listener.
 */
public final class ScanningCompressListener implements CompressListener {

    public final Context context;

    public final CompressListener listener;

    public final String outputPath;

    public ScanningCompressListener(CompressListener compressListener, Context context, String outputPath) {
        this.listener = compressListener;
        this.context = context;
        this.outputPath = outputPath;
    }

    @Override // CompressListener
    public final void onCancel(int index) {
        Log.d("VideoCompress", "compress cacelled");
        this.listener.onCancel(index);
    }

    @Override // CompressListener
    public final void onFailure(int index, String failureMessage) {
        // Fails fast on a null message, before anything is logged or forwarded.
        Intrinsics.checkNotNullParameter(failureMessage, "failureMessage");
        Log.d("VideoCompress", "compress failure");
        this.listener.onFailure(index, failureMessage);
    }

    @Override // CompressListener
    public final void onProgress(int index, float percent) {
        Log.d("VideoCompress", "compress progress: " + percent);
        this.listener.onProgress(index, percent);
    }

    @Override // CompressListener
    public final void onStart(int index) {
        Log.d("VideoCompress", "compress start");
        this.listener.onStart(index);
    }

    @Override // CompressListener
    public final void onSuccess(int index, long size, String output) {
        Log.d("VideoCompress", "compress success");
        // The path reported by the compressor is scanned as video/mp4 so that galleries pick it
        // up. scanFile returns before the scan finishes, so the caller's onSuccess runs without
        // waiting for it.
        MediaScannerConnection.scanFile(this.context, new String[]{output}, new String[]{"video/mp4"}, null);
        this.listener.onSuccess(index, size, output);
    }
}
