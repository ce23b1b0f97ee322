/*
 * A plain mutable record that scanners fill field by field. No constructor sets anything, so unset
 * strings stay null, numbers 0 and selected false.
 */
package model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One file or app cache found by a scan: its name, path, size in bytes with the formatted text,
 * last-modified time, the app it belongs to (package, for app caches), the junk kind and icon,
 * and the content hash used by the duplicate scan.
 */
public class CacheItem {
    public String name;
    public String sizeText;
    public String path;
    public long lastModified;
    public long size;
    public String packageName;
    public int kind;
    public Drawable icon;
    public String md5;
    public boolean selected;
    /** A video's frame, cached by the compression list once loaded. */
    public Bitmap bitmap;
}
