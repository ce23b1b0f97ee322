package app.sort;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.compression.PhotoCompressionActivity;
import app.compression.VideoCompressionActivity;

/**
 * kind records which activity created the adapter: 0 for photo, 1 for video.
 */
public final class SortPagerAdapter extends FragmentStateAdapter {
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
    public final int getItemCount() {
        // Returns 2 for either kind.
        return 2;
    }

    /**
     * Page 0 lists the files not yet compressed and page 1 the compressed ones, of photos for kind 0
     * and of videos for kind 1.
     */
    @Override
    public final Fragment createFragment(int position) {
        if (this.kind == 0) {
            return position == 0 ? new OtherFilesFragment() : new CompressFilesFragment();
        }
        return position == 0 ? new NonCompressListFragment() : new CompressListFragment();
    }
}
