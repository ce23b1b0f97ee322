package model;

/**
 * One row of the large-file list: a file over 10 MB. selected marks it for deletion.
 */
public class LargeFileItem extends CacheItem {
}
