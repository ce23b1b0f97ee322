package model;

/**
 * One row of the download list: a file in a top-level Download folder. selected marks it for deletion.
 */
public class DownloadItem extends CacheItem {
}
