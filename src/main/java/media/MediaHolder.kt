/*
 * A singleton: player is shared static state that callers set and clear, and findTrack is a pure
 * lookup over an extractor's track formats.
 */
package media

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaPlayer

/**
 * Holds the player of the speaker cleaner tone between the start tap and the screen's end, and
 * finds tracks in a media file for the video compressor.
 */
object MediaHolder {
    @JvmStatic
    var player: MediaPlayer? = null

    /**
     * Index of the first video track (isVideo true) or audio track (false) of the extractor, or -5
     * when it has none.
     */
    @JvmStatic
    fun findTrack(extractor: MediaExtractor, isVideo: Boolean): Int {
        // A prefix match on the MIME type, so "video/avc" counts as video; a track without a MIME
        // string is skipped.
        val prefix = if (isVideo) "video/" else "audio/"
        for (index in 0 until extractor.trackCount) {
            val mime = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith(prefix)) {
                return index
            }
        }
        return -5
    }
}
