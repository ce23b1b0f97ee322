package app.compressor;

/**
 * Stand-in for the video compressor library's progress listener (LightCompressor's
 * CompressionListener shape): index is the video's place in the list given to start.
 */
public interface CompressListener {
    void onStart(int index);

    void onProgress(int index, float percent);

    void onSuccess(int index, long size, String path);

    void onFailure(int index, String failureMessage);

    void onCancel(int index);
}
