package model;

/**
 * One row of the download list: a file in a top-level Download folder. selected marks it for deletion.
 */
public class DownloadItem {
    public String name = "";
    public String path = "";
    public long size;
    public boolean selected;
}
