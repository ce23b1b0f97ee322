/*
 * Comparator over untyped objects whose casting and ordering are chosen by kind, fixed at
 * construction. Every branch compares long fields with Long.compare, so large differences cannot
 * overflow as a subtraction could. Descending orders come from swapping the arguments rather than
 * negating the result. Callers must pass elements of the type their kind casts to, or compare
 * throws ClassCastException. Kinds not listed, 8 among them, fall to the default branch.
 */
package app.sort;

import java.util.Comparator;
import java.util.List;

import model.CacheItem;
import model.InstalledAppInfo;

import tuples.PatternPair;

/**
 * List orders picked by kind.
 * 7: installed apps by size, largest first. 8: installed apps by last update time, newest first.
 * 9, 10, 14, 15: the junk, app-cache, large-file and download lists. 12 to 29: the media lists
 * (see the cases).
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 7:
                // The arguments are swapped. With sizes 100 and 300, Long.compare(300, 100) is 1,
                // so the 300 entry sorts first.
                return Long.compare(((InstalledAppInfo) second).size, ((InstalledAppInfo) first).size);
            // 9, 10, 14: junk files and app caches, large files, smallest first; 15: downloads,
            // oldest first (the callers reverse the sorted list, so the largest or newest show
            // first).
            case 9:
            case 10:
            case 14:
                return Long.compare(((CacheItem) first).size, ((CacheItem) second).size);
            case 15:
                return Long.compare(((CacheItem) first).lastModified, ((CacheItem) second).lastModified);
            // 12, 16, 29: screenshots, hidden images, hidden videos, oldest first (the scanners
            // reverse the sorted list, so the newest show first).
            case 12:
            case 16:
            case 29:
                return Long.compare(((CacheItem) first).lastModified, ((CacheItem) second).lastModified);
            // 18: duplicate groups (digest, files), the largest files first.
            case 18:
                // Each PatternPair keeps its file list in second, and a group is ranked by its
                // first file's size, with the arguments swapped for largest first. A group with an
                // empty list throws on get(0).
                return Long.compare(((CacheItem) ((List) ((PatternPair) second).second).get(0)).size,
                        ((CacheItem) ((List) ((PatternPair) first).second).get(0)).size);
            // 19 to 26: the compression lists; the odd kinds by size, the even by time, largest
            // or newest first.
            case 19:
            case 21:
            case 23:
            case 25:
                return Long.compare(((CacheItem) second).size, ((CacheItem) first).size);
            case 20:
            case 22:
            case 24:
            case 26:
                return Long.compare(((CacheItem) second).lastModified, ((CacheItem) first).lastModified);
            default:
                // Swapped as well, so the most recently updated app comes first.
                return Long.compare(((InstalledAppInfo) second).lastUpdateTime, ((InstalledAppInfo) first).lastUpdateTime);
        }
    }
}
