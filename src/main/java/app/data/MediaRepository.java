/*
 * One static, mutable list shared across the process. The private constructor means the class is
 * used only through that field.
 */
package app.data;

import java.util.ArrayList;

import model.CacheItem;

/**
 * The photos on the shared storage, as pd.PhotoLoader last found them; the photo compression tabs
 * list them.
 */
public final class MediaRepository {
    public static ArrayList<CacheItem> files = new ArrayList<>();

    private MediaRepository() {
    }
}
