package capabilities;

import android.content.Context;
import android.content.Intent;

/** media3 AudioCapabilities as the copied receiver code calls it. */
public class Capabilities {
    public static Capabilities fromIntent(Context context, Intent intent) {
        // This stub ignores the intent, which media3 reads for supported encodings.
        return new Capabilities();
    }
}
