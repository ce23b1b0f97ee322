/*
 * Plain mutable holder; modifiedTime and size come from File.lastModified and File.length.
 */
package app.model;

/**
 * What the photo-info popup shows for one image. resolution reads like "4000x3000px".
 */
public final class PhotoInfo {
    public String path;
    public String name;
    public String resolution;
    public long modifiedTime;
    public long size;
}
