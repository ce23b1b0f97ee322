package model;

/**
 * One screenshot found by the screenshot scan; the screen's list shows it and its selected mark.
 */
public class ScreenshotItem extends CacheItem {
}
