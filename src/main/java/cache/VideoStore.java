/*
 * Static holder for the video list found by the loader, read by the compression tabs.
 */
package cache;

import java.util.ArrayList;

import model.CacheItem;

/**
 * The videos on the shared storage, as pd.VideoLoader last found them; the video compression tabs
 * list them.
 */
public final class VideoStore {
    public static ArrayList<CacheItem> items = new ArrayList<>();

    private VideoStore() {
    }
}
