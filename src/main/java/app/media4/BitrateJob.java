/*
 * Estimates how large a compressed video will be before compression starts. invokeSuspend reads
 * the file's byte length and the container's bitrate, derives a target bitrate, stores it in the
 * view model's targetBitrate for VideoCompressJob to read later, and posts the length scaled by
 * target over source to progressData. create copies the job onto a new completion, and invoke runs
 * that copy straight through with no suspension point.
 */
package app.media4;


import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import app.continuation.Completion;
import app.coroutines.SuspendBlock;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Picks a target bitrate for the video at path and publishes the expected output size in bytes to
 * progressData.
 */
public final class BitrateJob extends SuspendBlock implements Function2<Object, Object, Object> {

    public final Context context;

    public final String path;

    public final VideoCompressViewModel viewModel;

    public BitrateJob(String path, Context context, VideoCompressViewModel videoCompressViewModel, Completion completion) {
        super(completion);
        this.path = path;
        this.context = context;
        this.viewModel = videoCompressViewModel;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new BitrateJob(this.path, this.context, this.viewModel, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs its body once, with Unit as
        // the resumed value.
        return ((BitrateJob) create(scope, (Completion) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, so the body only runs after a
        // successful resume.
        ResultKt.throwOnFailure(result);
        VideoCompressViewModel videoCompressViewModel = this.viewModel;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        int originBitrate;
        try {
            long length;
            File file = new File(path);
            length = file.length();
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));
            // When the bitrate is absent, 8 Mbps is assumed.
            String metadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);

            if (metadata != null) {
                // parseInt throws on a non-numeric value, which lands in the catch, so
                // targetBitrate keeps whatever value it had before.
                originBitrate = Integer.parseInt(metadata);
            } else {
                originBitrate = 8000000;
            }
            Log.d("VideoCompress", "originBitrate: " + originBitrate);

            // Aim for a quarter of the source bitrate, but never below 1 Mbps
            if (originBitrate <= 1000000) {
                videoCompressViewModel.targetBitrate = originBitrate;
            } else {
                videoCompressViewModel.targetBitrate = Math.max(originBitrate / 4, 1000000);
            }
            // Scales the file size by the same ratio as the bitrate. A 40,000,000-byte file at
            // 8,000,000 bps gets target 2,000,000 and an estimate of 10,000,000 bytes. At
            // 3,000,000 bps the floor gives 1,000,000 and about a third of the size. At or below
            // 1,000,000 bps the ratio is 1, so the estimate equals the file size.
            long j = (long) (length * ((float) videoCompressViewModel.targetBitrate / originBitrate));
            videoCompressViewModel.progressData.postValue(new Long(j));
        } catch (Exception e) {
            // On failure -1 is published: a waiting preview is released, and a later start is
            // refused.
            videoCompressViewModel.progressData.postValue(new Long(-1L));
        } finally {
            // Release has its own try, so a failure while freeing the retriever is only logged and
            // never replaces the value already posted.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
