package app.scan3;

/**
 * The download scan's callback (FileScanner.callback); sortAndDeliver hands it the sorted
 * results, as app.click.MultiCallback.
 */
public interface ScanCallback {
}
