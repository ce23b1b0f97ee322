/*
 * Interface that hands a finished list of files back in a single call.
 */
package scan;

import java.util.ArrayList;

/**
 * Receives a finished list of files: the hidden-image scan result, or the files a delete removed.
 */
public interface MediaScanCallback {
    void onResult(ArrayList list);
}
