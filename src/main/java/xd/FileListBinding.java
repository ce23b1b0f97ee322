/*
 * Inflates the file-list layout and looks each view up by id once, keeping them as final fields so
 * the screen reaches them without further lookups. inflate is the only way to get an instance, and
 * the constructor takes the layout root as a FrameLayout, so a different root type fails at the
 * cast.
 */
package xd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.photo.battery.filemanager.easy.R;

import template.AdView;

/**
 * View binding of the file-list screens (layout aecpctivity_file_list): large files, downloads and
 * empty folders.
 */
public final class FileListBinding {
    public final FrameLayout root;
    public final FrameLayout rootLayout;
    public final ImageView backView;
    public final TextView titleView;
    public final ImageView selectAllIcon;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyView;
    public final FrameLayout cleanButton;
    public final TextView cleanText;
    public final AdView adView;

    private FileListBinding(FrameLayout root) {
        this.root = root;
        // root and rootLayout are the same FrameLayout under two names.
        this.rootLayout = root;
        // findViewById returns null for an id absent from this layout, so any of these fields can
        // be null if layout and ids disagree.
        this.backView = root.findViewById(R.id.iv_back);
        this.titleView = root.findViewById(R.id.tv_title);
        this.selectAllIcon = root.findViewById(R.id.iv_select_all);
        this.recyclerView = root.findViewById(R.id.rv_list);
        this.emptyView = root.findViewById(R.id.ll_empty);
        this.cleanButton = root.findViewById(R.id.fl_clean);
        this.cleanText = root.findViewById(R.id.tv_clean);
        this.adView = root.findViewById(R.id.small_ad);
    }

    public static FileListBinding inflate(LayoutInflater inflater) {
        // With a null parent there is nothing to build the root's layout params from, so the
        // root's XML layout_ attributes are dropped; the caller attaches root itself.
        View view = inflater.inflate(R.layout.aecpctivity_file_list, null, false);
        return new FileListBinding((FrameLayout) view);
    }
}
