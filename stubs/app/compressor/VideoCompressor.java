package app.compressor;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.compressconfig.CompressInput;
import app.compressconfig.CompressOptions;

/**
 * Stand-in for the video compressor library (LightCompressor's VideoCompressor.start shape). No
 * served package re-encodes video where the app runs here, so this writes each video unchanged
 * to the output file, reporting start, progress by bytes copied (0 to 100) and success with the
 * output's size and path, or failure. It runs on the calling thread.
 */
public final class VideoCompressor {
    private VideoCompressor() {
    }

    /**
     * Unlike LightCompressor, which transcodes on background coroutines, this copies bytes
     * unchanged on the calling thread and never reads options, so audioDisabled,
     * bitrateCheckEnabled and videoBitrate have no effect; onCancel is never called.
     */
    public static void start(Context context, List<Uri> uris, CompressInput input, CompressOptions options, CompressListener listener) {
        for (int index = 0; index < uris.size(); index++) {
            listener.onStart(index);
            File output = new File(input.directory, input.fileName);
            try (InputStream in = context.getContentResolver().openInputStream(uris.get(index));
                 OutputStream out = new FileOutputStream(output)) {
                String path = uris.get(index).getPath();
                long total = path != null ? new File(path).length() : 0;
                long copied = 0;
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                    if (total > 0) {
                        listener.onProgress(index, copied * 100f / total);
                    }
                }
                out.flush();
                listener.onProgress(index, 100f);
                listener.onSuccess(index, output.length(), output.getAbsolutePath());
            } catch (Exception e) {
                output.delete();
                listener.onFailure(index, String.valueOf(e.getMessage()));
            }
        }
    }
}
