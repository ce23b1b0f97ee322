package app.media4;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.util.Log;

import app.compressor.CompressListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each callback under the VideoCompress tag and forwards it unchanged to $listener.
 */
public final class ScanningCompressListener implements CompressListener {

    public final Context $context;

    public final CompressListener $listener;

    public final String $outputPath;

    public ScanningCompressListener(CompressListener compressListener, Context context, String outputPath) {
        this.$listener = compressListener;
        this.$context = context;
        this.$outputPath = outputPath;
    }

    @Override // CompressListener
    public final void onCancel(int i) {
        Log.d("VideoCompress", "compress cacelled");
        this.$listener.onCancel(i);
    }

    @Override // CompressListener
    public final void onFailure(int i, String failureMessage) {
        Intrinsics.checkNotNullParameter(failureMessage, "failureMessage");
        Log.d("VideoCompress", "compress failure");
        this.$listener.onFailure(i, failureMessage);
    }

    @Override // CompressListener
    public final void onProgress(int i, float f) {
        Log.d("VideoCompress", "compress progress: " + f);
        this.$listener.onProgress(i, f);
    }

    @Override // CompressListener
    public final void onStart(int i) {
        Log.d("VideoCompress", "compress start");
        this.$listener.onStart(i);
    }

    @Override // CompressListener
    public final void onSuccess(int i, long j, String output) {
        Log.d("VideoCompress", "compress success");
        // The scan is requested before forwarding, so the media index is asked to pick up the
        // output before the caller hears of success.
        MediaScannerConnection.scanFile(this.$context, new String[]{output}, new String[]{"video/mp4"}, null);
        this.$listener.onSuccess(i, j, output);
    }
}
