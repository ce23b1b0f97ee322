/*
 * Starts the compression of one video into the public Movies/EasyCleanPro_Compress folder.
 * invokeSuspend creates the folder if needed, builds a unique output name and fills
 * CompressOptions from the view model's targetBitrate. It then passes a one-element input list to
 * VideoCompressor.start, with the caller's listener wrapped in ScanningCompressListener.
 * BitrateJob is expected to set targetBitrate first; otherwise the 1,000,000 default is used.
 */
package app.media4;


import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.compressconfig.CompressInput;
import app.compressconfig.CompressOptions;
import app.compressor.CompressListener;
import app.compressor.VideoCompressor;
import app.continuation.Completion;
import app.coroutines.SuspendBlock;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Starts compressing the video at path into Movies/EasyCleanPro_Compress, using the view model's
 * target bitrate.
 */
public final class VideoCompressJob extends SuspendBlock implements Function2<Object, Object, Object> {

    public final Context context;

    public final String filename;

    public final CompressListener listener;

    public final String path;

    public final VideoCompressViewModel viewModel;

    public VideoCompressJob(String path, VideoCompressViewModel videoCompressViewModel, String filename, Context context, CompressListener compressListener, Completion completion) {
        super(completion);
        this.path = path;
        this.viewModel = videoCompressViewModel;
        this.filename = filename;
        this.context = context;
        this.listener = compressListener;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new VideoCompressJob(this.path, this.viewModel, this.filename, this.context, this.listener, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoCompressJob) create(scope, (Completion) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Uri uri = Uri.fromFile(new File(path));
            String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/EasyCleanPro_Compress/";
            File outputFolder = new File(outputDir);
            if (!outputFolder.exists()) {
                outputFolder.mkdirs();
            }
            // The millisecond timestamp prefix keeps repeated runs on the same source name from
            // sharing one output name, so clip.mp4 becomes <millis>_clip.mp4.
            String outputName = System.currentTimeMillis() + "_" + filename;
            CompressOptions compressOptions = new CompressOptions();
            compressOptions.audioDisabled = false;
            compressOptions.bitrateCheckEnabled = false;
            // The bitrate is copied when the run starts, so changing targetBitrate afterwards has
            // no effect on this run.
            compressOptions.videoBitrate = new Integer(viewModel.targetBitrate);
            // The list holds exactly one Uri, which is why a failure reported below uses index 0.
            final ArrayList uris = new ArrayList(Arrays.asList(new Uri[]{uri}));
            final CompressInput compressInput = new CompressInput();
            compressInput.fileName = outputName;
            compressInput.directory = outputDir;
            compressInput.enabled = true;
            // All callbacks reach listener through the scanning wrapper.
            VideoCompressor.start(context, uris, compressInput, compressOptions, new ScanningCompressListener(listener, context, outputDir));
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while preparing or starting go straight to the caller's listener
            // at index 0, with the exception's string as the message. They bypass the wrapper and
            // its logging.
            listener.onFailure(0, e.toString());
        }
        return Unit.INSTANCE;
    }
}
