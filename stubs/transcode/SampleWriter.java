package transcode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/** The muxer side of the copied audio pass-through copy. */
public interface SampleWriter {
    int addTrack(MediaFormat format, boolean audio);

    void writeSample(int track, ByteBuffer buffer, MediaCodec.BufferInfo info, boolean audio);
}
