/*
 * Shows a swipeable preview of a list of image paths passed in the launching intent, starting at a
 * requested index. onCreate inflates the layout, looks up each required child view in turn and
 * stores them in a PreviewBinding. It then wires the back and info buttons, a page-change callback
 * and a MediaListAdapter onto the ViewPager2. The paths and start index come from the intent
 * extras key_preview_list and key_target_position. When the list is present and non-empty, the
 * adapter is filled, the pager jumps to the start index (reset to 0 when past the end) and the
 * title shows a one-based "current/total" counter.
 */
package app.media3;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.media.ImagePreviewClickListener;
import app.media.PhotoInfoPopup;
import app.permission.StoragePermissionActivity;
import app.screenshot.MediaListAdapter;
import app.sizeview.StatusBarView;


import cleaner.photo.battery.filemanager.easy.R;

import holders.PreviewBinding;

import pager.PreviewPageCallback;

import java.util.ArrayList;
import java.util.List;

import app.model.PhotoInfo;

import kotlin.jvm.internal.Intrinsics;
import statusbar.StatusBarHelper;

import viewutil.ViewFinder;

/**
 * All state is kept in public fields that are set during onCreate, and binding stays null until
 * every required view has been found.
 */
public final class ImagePreviewActivity extends StoragePermissionActivity {
    /**
     * Start index used when the intent has no key_target_position extra, and when the requested
     * index is past the end of the list.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Null until onCreate has found every required view; each later read checks it and throws
     * Kotlin's uninitialized-property exception naming binding.
     */
    public PreviewBinding binding;
    public PhotoInfo photoInfo;
    public PhotoInfoPopup infoPopup;
    /**
     * Paths read from the key_preview_list extra; this is null when the intent does not carry that
     * extra.
     */
    public ArrayList imagePaths;
    /**
     * Zero-based index of the page shown first, also used to build the title counter.
     */
    public int currentPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarMode(this, false);
        // Inflated without a parent, and set as content only after every required child view has
        // been found.
        View inflated = getLayoutInflater().inflate(R.layout.aecpctivity_photo_preview, null, false);

        // id always holds the ID being looked up, so if a lookup returns null the exception at the
        // end names that view; for example, a missing iv_info leaves id at R.id.iv_info.
        int id = R.id.iv_back;
        ImageView backButton = (ImageView) ViewFinder.findChildView(inflated, R.id.iv_back);
        if (backButton != null) {
            id = R.id.iv_info;
            ImageView infoButton = (ImageView) ViewFinder.findChildView(inflated, R.id.iv_info);
            if (infoButton != null) {
                id = R.id.rl_title;
                RelativeLayout titleBar = (RelativeLayout) ViewFinder.findChildView(inflated, R.id.rl_title);
                if (titleBar != null) {
                    id = R.id.status_bar;
                    StatusBarView statusBar = (StatusBarView) ViewFinder.findChildView(inflated, R.id.status_bar);
                    if (statusBar != null) {
                        id = R.id.tv_title;
                        TextView title = (TextView) ViewFinder.findChildView(inflated, R.id.tv_title);
                        if (title != null) {
                            id = R.id.vp_photo;
                            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(inflated, R.id.vp_photo);
                            if (viewPager != null) {
                                // The layout root must be a LinearLayout, because any other root
                                // type makes this cast throw ClassCastException.
                                LinearLayout root = (LinearLayout) inflated;

                                PreviewBinding binding = new PreviewBinding();
                                binding.root = root;
                                binding.backButton = backButton;
                                binding.infoButton = infoButton;
                                binding.titleBar = titleBar;
                                binding.statusBar = statusBar;
                                binding.titleText = title;
                                binding.pager = viewPager;
                                this.binding = binding;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");

                                setContentView(root);

                                this.imagePaths = getIntent().getStringArrayListExtra("key_preview_list");
                                // Falls back to DEFAULT_POSITION when the intent has no such
                                // extra.
                                this.currentPosition = getIntent().getIntExtra("key_target_position", DEFAULT_POSITION);

                                PreviewBinding binding2 = this.binding;
                                // After the assignment above this guard cannot fire, but the same
                                // uninitialized-binding check is repeated before each use of
                                // binding.
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) binding2.backButton).setOnClickListener(new ImagePreviewClickListener(this, 0));

                                PreviewBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) binding3.infoButton).setOnClickListener(new ImagePreviewClickListener(this, 1));

                                PreviewBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewPager2 pager = (ViewPager2) binding4.pager;
                                // The page callback is registered before the adapter and items are
                                // set, so it is already attached when the initial setCurrentItem
                                // runs.
                                PreviewPageCallback pageCallback = new PreviewPageCallback(2, this);
                                // register the page change callback on the pager's callback list
                                pager.registerOnPageChangeCallback(pageCallback);

                                // The adapter is attached while empty, and it receives the paths
                                // only if the list is non-empty.
                                MediaListAdapter fileListModel = new MediaListAdapter(this, 6);
                                PreviewBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ViewPager2) binding5.pager).setAdapter(fileListModel);

                                ArrayList paths = this.imagePaths;
                                // With a null or empty list the method returns here, so the pager
                                // stays empty and the title keeps its inflated text.
                                if (paths != null && !paths.isEmpty()) {
                                    int position = this.currentPosition;
                                    int size = paths.size();
                                    // Only an index at or past the end is reset; for example,
                                    // position 7 with 5 paths becomes 0.
                                    if (position >= size) {
                                        this.currentPosition = DEFAULT_POSITION;
                                    }

                                    // Items are set before setCurrentItem so that the target page
                                    // exists when the pager moves to it.
                                    fileListModel.setItems(paths);

                                    // Passing false to setCurrentItem below switches to the page
                                    // without the smooth-scroll animation.
                                    PreviewBinding binding6 = this.binding;
                                    if (binding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ViewPager2) binding6.pager).setCurrentItem(this.currentPosition, false);

                                    PreviewBinding binding7 = this.binding;
                                    if (binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView = (TextView) binding7.titleText;
                                    // Builds a one-based counter; with currentPosition 2 and 5
                                    // paths, the title reads "3/5".
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(this.currentPosition + 1);
                                    sb.append('/');
                                    List list = this.imagePaths;
                                    sb.append(list != null ? Integer.valueOf(list.size()) : null);
                                    textView.setText(sb.toString());
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
