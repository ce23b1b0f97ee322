/*
 * Writes debug messages either to the Android log or to a java.util.logging Logger, chosen once by
 * the mode passed to the constructor.
 */
package app.isoparser;

import android.util.Log;

import hf.v_2;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class IsoLogger extends v_2 {
    public final int mode;
    // A tag String in mode 0, a java.util.logging Logger in mode 1
    public final Object sink;

    public IsoLogger(String name, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.sink = name;
            return;
        }
        this.sink = Logger.getLogger(name);
    }

    public final void c0(String msg) {
        switch (this.mode) {
            case 0:
                String tag = (String) this.sink;
                // All messages share the fixed "isoparser" tag, with the stored name put in front
                // of the message text instead.
                Log.d("isoparser", tag + ":" + msg);
                return;
            default:
                Logger log = (Logger) this.sink;
                // Level.FINE may be below the logger's threshold and then be discarded.
                log.log(Level.FINE, msg);
                return;
        }
    }
}
