/*
 * Handles clicks on the duplicate-files screen, choosing by type: 0 closes the activity, 1 builds
 * the sort popup and shows it under filterIcon, 2 hides sortButton and dismisses that popup, and
 * 3, 4 and any other value apply the latest, oldest or all filter and then click sortButton. The
 * popup's three rows get new instances of this listener with types 3, 4 and 5, so choosing a row
 * comes back through this same switch. Every case except 0 needs activity.binding to be set, or it
 * throws.
 */
package app.duplicate;


import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.CleanerApp;

import cleaner.photo.battery.filemanager.easy.R;

import duplicates.DuplicateFilesBinding;


import duplicates.DuplicateFilesActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class DuplicateFilesClickListener implements View.OnClickListener {
    public final int type;
    public final DuplicateFilesActivity activity;

    public DuplicateFilesClickListener(DuplicateFilesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DuplicateFilesActivity activity = this.activity;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DuplicateFilesBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Case 2 sets it back to GONE, so sortButton is shown only while the popup is meant
                // to be open.
                binding.sortButton.setVisibility(View.VISIBLE);
                // A fresh layout is inflated on every open, so the highlight set below always
                // matches currentFilter at the moment of opening.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.lecpayout_duplicate_pop_window, null, false);
                Context context = CleanerApp.appContext;
                Intrinsics.checkNotNull(context);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                // Converts the screen width to dp, rounds it, then converts back to px with the
                // activity's density, rounding with +0.5. For example, 1080 px at density 3.0
                // gives 360 dp, then 1080.5, so widthPx is 1080.
                int widthPx = (int) (MathKt.roundToInt(displayMetrics.widthPixels / displayMetrics.density) * activity.getResources().getDisplayMetrics().density + 0.5f);
                // The popup is half the screen wide (540 px in the example above), and
                // WRAP_CONTENT lets the height follow its content. A new popup replaces the stored
                // one on every open.
                activity.popWindow = new PopupWindow(inflate, (int) (widthPx * 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout) inflate.findViewById(R.id.rl_latest_files)).setOnClickListener(new DuplicateFilesClickListener(activity, 3));
                ((RelativeLayout) inflate.findViewById(R.id.rl_oldest_files)).setOnClickListener(new DuplicateFilesClickListener(activity, 4));
                ((RelativeLayout) inflate.findViewById(R.id.rl_all_files)).setOnClickListener(new DuplicateFilesClickListener(activity, 5));
                // The row matching currentFilter turns #4171FB and the others black; a value equal
                // to neither latestFilter nor oldestFilter highlights the all row.
                int currentFilter = activity.currentFilter;
                if (currentFilter == activity.latestFilter) {
                    ((TextView) inflate.findViewById(R.id.tv_latest_files)).setTextColor(Color.parseColor("#4171FB"));
                    ((TextView) inflate.findViewById(R.id.tv_oldest_files)).setTextColor(Color.parseColor("#000000"));
                    ((TextView) inflate.findViewById(R.id.tv_all_files)).setTextColor(Color.parseColor("#000000"));
                } else if (currentFilter == activity.oldestFilter) {
                    ((TextView) inflate.findViewById(R.id.tv_latest_files)).setTextColor(Color.parseColor("#000000"));
                    ((TextView) inflate.findViewById(R.id.tv_oldest_files)).setTextColor(Color.parseColor("#4171FB"));
                    ((TextView) inflate.findViewById(R.id.tv_all_files)).setTextColor(Color.parseColor("#000000"));
                } else {
                    ((TextView) inflate.findViewById(R.id.tv_latest_files)).setTextColor(Color.parseColor("#000000"));
                    ((TextView) inflate.findViewById(R.id.tv_oldest_files)).setTextColor(Color.parseColor("#000000"));
                    ((TextView) inflate.findViewById(R.id.tv_all_files)).setTextColor(Color.parseColor("#4171FB"));
                }
                PopupWindow popupWindow = activity.popWindow;
                if (popupWindow == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("popWindow");
                    throw null;
                }
                DuplicateFilesBinding anchorBinding = activity.binding;
                if (anchorBinding != null) {
                    // Anchored below filterIcon, not below the clicked view.
                    popupWindow.showAsDropDown(anchorBinding.filterIcon);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DuplicateFilesBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.sortButton.setVisibility(View.GONE);
                // popWindow is set only by case 1, so dismissing before the first open throws.
                PopupWindow popupWindow = activity.popWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("popWindow");
                    throw null;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The filter is applied first, then performClick runs sortButton's own click
                // listener, so whatever that button does follows the filter change.
                activity.applyFilter(activity.latestFilter);
                DuplicateFilesBinding binding = activity.binding;
                if (binding != null) {
                    binding.sortButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 4: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyFilter(activity.oldestFilter);
                DuplicateFilesBinding binding = activity.binding;
                if (binding != null) {
                    binding.sortButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Type 5 from the popup's all row, and any other unmatched value, end up here.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.applyFilter(activity.allFilter);
                DuplicateFilesBinding binding = activity.binding;
                if (binding != null) {
                    binding.sortButton.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
