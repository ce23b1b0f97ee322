/*
 * Extends Exception directly here, unlike media3, where ExoPlaybackException extends
 * PlaybackException.
 */
package h2;

/** media3 ExoPlaybackException. */
public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }
}
