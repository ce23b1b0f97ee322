package app.compressconfig;

/**
 * Stand-in for the video compressor library's configuration: keep or drop the audio, whether to
 * skip videos already below the minimum bitrate, and the target bitrate (bits per second).
 */
public class CompressOptions {
    public boolean audioDisabled;
    public boolean bitrateCheckEnabled;
    public Integer videoBitrate;
}
