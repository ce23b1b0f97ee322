package app.model;

/**
 * The download scan's seed, the same path-and-depth pair as model.ScanSeed.
 */
public final class DownloadItem extends model.ScanSeed {
}
