/*
 * A mutable row model. The constructor fills the file fields and computes title from size, and the
 * caller sets groupType, parentType and expanded afterwards.
 */
package model;

import android.graphics.drawable.Drawable;

import format.SizeFormatter;

/**
 * One row of the junk-clean list: a group header (groupType 0 to 3: cache, APK, temporary and log
 * files) or a file row (groupType 4) whose parentType names its group (4 for the cache group,
 * otherwise the header's groupType). title is the row's size text; headers show sizeText. A new
 * row starts checked.
 */
public class JunkRow {
    public String path;
    public String name;
    public String title;
    public String sizeText = "";
    public String packageName = "";
    public String appLabel = "";
    public long size;
    public int kind;
    public int groupType;
    public int parentType;
    public boolean checked = true;
    public boolean expanded;
    public Drawable icon;

    public JunkRow(String path, String name, long size, int kind, Drawable icon) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.kind = kind;
        this.icon = icon;
        // title is computed only here, so changing size later leaves it stale.
        this.title = SizeFormatter.format(size);
    }
}
