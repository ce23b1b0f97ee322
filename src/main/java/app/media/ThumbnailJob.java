/*
 * Coroutine block object. create copies path and listener into a fresh instance bound to a new
 * completion, and invoke runs it. invokeSuspend does the blocking extraction and posts the bitmap
 * to the main thread.
 */
package app.media;


import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import app.continuation.Completion;
import app.coroutines.SuspendBlock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import thumbnail.ThumbnailListener;

/**
 * Coroutine body that takes the first frame from the video at path, on the dispatcher it is
 * launched on, and hands it to the listener on the main thread.
 */
public class ThumbnailJob extends SuspendBlock implements Function2<Object, Object, Object> {
    public final String path;
    public final ThumbnailListener listener;

    public ThumbnailJob(String path, ThumbnailListener listener, Completion completion) {
        super(completion);
        this.path = path;
        this.listener = listener;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        // Each start gets a fresh instance with its own state; value is not used.
        return new ThumbnailJob(this.path, this.listener, completion);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so invokeSuspend runs to the end here and its Unit is returned.
        return ((ThumbnailJob) create(scope, (Completion) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this.path);
            // frame stays null on any failure, including a path the retriever cannot open, and the
            // listener then receives null.
            frame = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released whether or not extraction succeeded.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bitmap thumbnail = frame;
        ThumbnailListener listener = this.listener;
        // The local copies above are effectively final, as the lambda requires. The listener runs
        // on the main looper after this method has returned.
        new Handler(Looper.getMainLooper()).post(() -> listener.onThumbnailLoaded(thumbnail));
        return Unit.INSTANCE;
    }
}
