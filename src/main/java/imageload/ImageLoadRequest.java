/*
 * Adds nothing to ThumbnailJob but a constructor whose listener must be an ImageCallback.
 */
package imageload;

import app.continuation.Completion;
import app.media.ThumbnailJob;

/** The video list's frame loader: a ThumbnailJob that reports to an ImageCallback. */
public final class ImageLoadRequest extends ThumbnailJob {
    public ImageLoadRequest(String path, ImageCallback listener, Completion completion) {
        super(path, listener, completion);
    }
}
