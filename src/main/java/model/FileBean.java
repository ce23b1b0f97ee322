package model;

/**
 * One file of a duplicate group (files with the same MD5); the screen's list shows it and its selected mark.
 */
public class FileBean extends CacheItem {
}
