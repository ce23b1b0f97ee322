/*
 * Inflates the RAM boost layout with no parent and looks up each view once, failing fast. A
 * missing ID throws a NullPointerException that names the resource instead of leaving a null
 * field. After inflate, callers reach every view through the final fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;

import template.AdView;

/**
 * View binding of the RAM boost screen (aecpctivity_mecpemory_lecpayout).
 */
public final class ActivityMemoryBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvSkip;
    public final RecyclerView rvList;
    public final TextView tvMemPercent;
    public final ProgressBar pbMemery;
    public final LottieAnimationView lottieBtn;
    public final FrameLayout flStart;
    public final AdView adView;

    private ActivityMemoryBinding(ConstraintLayout root) {
        this.root = root;
        this.ivBack = require(root, R.id.iv_back);
        this.tvSkip = require(root, R.id.tv_skip);
        this.rvList = require(root, R.id.rv_list);
        this.tvMemPercent = require(root, R.id.tv_mem_percent);
        this.pbMemery = require(root, R.id.pb_memery);
        this.lottieBtn = require(root, R.id.lottie_btn);
        this.flStart = require(root, R.id.fl_start);
        this.adView = require(root, R.id.small_ad);
    }

    public static ActivityMemoryBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied until it is attached to
        // a window. The layout root must be a ConstraintLayout or the cast throws.
        return new ActivityMemoryBinding((ConstraintLayout) inflater.inflate(R.layout.aecpctivity_mecpemory_lecpayout, null, false));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full package:type/entry name, so the crash message
            // identifies the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
