package model;

/**
 * One image found by the hidden-image scan (in a dot-folder or with a dot-name); the screen's list shows it and its selected mark.
 */
public class HiddenImageItem extends CacheItem {
}
