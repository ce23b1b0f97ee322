package model;

/**
 * One video found by the hidden-video scan (in a dot-folder or with a dot-name); the screen's list shows it and its selected mark.
 */
public class HiddenVideoItem extends CacheItem {
}
