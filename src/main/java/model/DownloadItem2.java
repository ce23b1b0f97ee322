package model;

/**
 * One scan seed: a path and the depth limit the walk under it may reach (see StorageHelper.isDepthExceeded).
 */
public class DownloadItem2 {
    public String path;
    public int depth;
}
