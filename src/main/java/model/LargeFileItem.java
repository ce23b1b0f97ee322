package model;

/**
 * One row of the large-file list: a file over 10 MB. selected marks it for deletion.
 */
public class LargeFileItem {
    public String name = "";
    public String path = "";
    public long size;
    public boolean selected;
}
