/*
 * A plain mutable pair; depth is an absolute level, which the scanner derives from the root's own
 * depth plus an offset.
 */
package model;

/**
 * One scan seed: a path and the depth limit the walk under it may reach (see StorageHelper.isDepthExceeded).
 */
public class ScanSeed {
    public String path;
    public int depth;
}
