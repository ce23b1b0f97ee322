package model;

/**
 * One row of the empty-folder list: a folder that holds nothing (size 0). selected marks it for deletion.
 */
public class EmptyFolderItem extends CacheItem {
}
