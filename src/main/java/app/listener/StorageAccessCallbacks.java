/*
 * Interface that combines access callbacks with dialog hosting.
 */
package app.listener;

import runtime.DialogHost;

public interface StorageAccessCallbacks extends AccessCallbacks, DialogHost {
}
