package app.sort;

import app.compression.PhotoCompressionActivity;
import app.compression.VideoCompressionActivity;

/**
 * kind records which activity created the adapter: 0 for photo, 1 for video.
 */
public final class SortPagerAdapter extends androidx.viewpager2.adapter.e_2 {
    public final int kind;

    public SortPagerAdapter(PhotoCompressionActivity cecpCompressorActivity) {
        super(cecpCompressorActivity);

        this.kind = 0;
    }

    public SortPagerAdapter(VideoCompressionActivity cecpCompressorActivity) {
        super(cecpCompressorActivity);

        this.kind = 1;
    }

    @Override
    public final int a() {
        // Returns 2 for either kind.
        return 2;
    }
}
