/*
 * Plain holder with no logic; photos is whatever list the builder assigns.
 */
package app.model;

import java.util.List;

/**
 * Photos taken close together that look alike, best photo first. timestamp is the first photo's
 * modification time in milliseconds.
 */
public final class SimilarGroup {
    public List<PhotoEntry> photos;
    public long timestamp;
}
