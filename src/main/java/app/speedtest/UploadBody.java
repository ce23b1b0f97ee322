/*
 * Request body that sends a byte array as application/octet-stream, reports its exact length and
 * writes it to the sink in fixed-size chunks. contentLength and writeTo both read data at call
 * time, so data must be set before the request is sent. A null array gives a zero-length, empty
 * body.
 */
package app.speedtest;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class UploadBody extends RequestBody {

    public byte[] data;

    @Override
    public final long contentLength() {
        Number length;
        byte[] payload = this.data;
        if (payload != null) {
            length = Integer.valueOf(payload.length);
        } else {
            length = 0L;
        }
        return length.longValue();
    }

    @Override
    public final MediaType contentType() {
        try {
            return MediaType.get("application/octet-stream");
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    // Writes the payload in chunks of 10240 bytes
    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        int chunkSize;
        byte[] payload = this.data;
        if (payload != null) {
            // Ceiling division: 1048576 bytes is 102 full chunks plus 4096 left over, giving 103
            // chunks.
            int chunkCount = (payload.length % 10240 != 0 ? 1 : 0) + (payload.length / 10240);
            int offset = 0;
            for (int chunk = 0; chunk < chunkCount; chunk++) {
                if (chunk != chunkCount - 1) {
                    chunkSize = 10240;
                } else {
                    // The last chunk takes whatever remains, which is 4096 bytes here, or a full
                    // 10240 when the length divides evenly.
                    chunkSize = payload.length - offset;
                }
                sink.write(payload, offset, chunkSize);
                offset += chunkSize;
            }
        }
    }

    public UploadBody() {
        super();
    }
}
