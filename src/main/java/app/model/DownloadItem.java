package app.model;

/**
 * The download scan's seed, the same path-and-depth pair as model.DownloadItem2.
 */
public final class DownloadItem extends model.DownloadItem2 {
}
