/*
 * Inflates the junk-clean screen layout and looks up each child view once by id. The views are
 * exposed as final fields, so callers never repeat findViewById. The private constructor is
 * reached only through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sizeview.SizeView;
import cleaner.photo.battery.filemanager.easy.R;

import template.AdView;

/**
 * View binding of the junk-clean list screen (layout aecpctivity_cache_clean, CacheCleanFragment).
 */
public final class ActivityBinding {
    public final FrameLayout root;
    public final FrameLayout background;
    public final ImageView backView;
    public final SizeView sizeView;
    public final TextView scanningText;
    public final TextView descText;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final FrameLayout cleanButton;
    public final TextView cleanText;
    public final AdView adView;

    private ActivityBinding(FrameLayout root) {
        this.root = root;
        // background is the same FrameLayout as root, not a separate child view.
        this.background = root;
        // Each lookup returns null if the layout lacks that id, so a renamed id shows up as a null
        // field rather than an error here.
        this.backView = root.findViewById(R.id.iv_back);
        this.sizeView = root.findViewById(R.id.size_view);
        this.scanningText = root.findViewById(R.id.tv_scanning);
        this.descText = root.findViewById(R.id.tv_desc);
        this.recyclerView = root.findViewById(R.id.rv_list);
        this.emptyLayout = root.findViewById(R.id.ll_empty);
        this.cleanButton = root.findViewById(R.id.fl_clean);
        this.cleanText = root.findViewById(R.id.tv_clean);
        this.adView = root.findViewById(R.id.small_ad);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back unattached, and the
        // caller must add root to its container itself.
        View view = inflater.inflate(R.layout.aecpctivity_cache_clean, null, false);
        // The cast requires the layout's root element to be a FrameLayout; otherwise inflate
        // throws ClassCastException.
        return new ActivityBinding((FrameLayout) view);
    }
}
