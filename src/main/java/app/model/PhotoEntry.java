/*
 * Plain mutable record with no logic. hashes is null until computeHash assigns it, and then holds
 * either an empty array or 64 values of 0 or 1.
 */
package app.model;

/**
 * One camera photo of the similar-photo scan. hashes is filled by ImageHasher; bestInGroup marks
 * the largest photo of its group, which "select all" leaves unselected.
 */
public final class PhotoEntry {
    public String path;
    public long size;
    public long dateModified;
    public int[] hashes;
    public boolean selected;
    public boolean bestInGroup;
}
