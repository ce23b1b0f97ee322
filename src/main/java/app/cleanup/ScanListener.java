package app.cleanup;

/**
 * The large-file scan's listener (LargeFileScanner.listener); publishResults hands it the sorted
 * results, as app.click.MultiCallback.
 */
public interface ScanListener {
}
