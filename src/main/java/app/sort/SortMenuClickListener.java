/*
 * Handles clicks on the video compression screen's header and its sort popup, branching on the
 * action code fixed at construction. Code 1 builds the popup on first use, caches it and both tab
 * views on the activity, and on each show marks the tab for the shared view model's mode, dims the
 * window and shows the popup. Codes 2 and 3 post a new mode to that view model, which the list
 * fragments observe, and then dismiss the popup.
 */
package app.sort;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import androidx.lifecycle.MutableLiveData;
import app.click.DismissDispatcher;
import app.compression.VideoCompressionActivity;
import app.media4.ResultViewModel;

import cleaner.photo.battery.filemanager.easy.R;

import databinding.CompressionPlayerBinding;
import kotlin.jvm.internal.Intrinsics;


public final class SortMenuClickListener implements View.OnClickListener {
    // 0: back, 1: show sort popup, 2: sort by time, 3: sort by size
    public final int action;
    public final VideoCompressionActivity activity;

    public SortMenuClickListener(VideoCompressionActivity videoCompressionActivity, int action) {
        this.action = action;
        this.activity = videoCompressionActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoCompressionActivity videoCompressionActivity = this.activity;
        Integer value = null;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(videoCompressionActivity, "this$0");
                videoCompressionActivity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(videoCompressionActivity, "this$0");
                // The popup is built only on first use. Later clicks reuse the same window and
                // tabs, so the listeners below are attached once.
                if (videoCompressionActivity.popupWindow == null) {
                    View popupView = LayoutInflater.from(videoCompressionActivity).inflate(R.layout.lecpayout_photosort_popup, null);
                    Context applicationContext = videoCompressionActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The popup is 160 by 90 dp; at a density of 2.0 that is 320 by 180 pixels.
                    int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.0f, applicationContext.getResources().getDisplayMetrics());
                    Context applicationContext2 = videoCompressionActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    // The final true makes the popup focusable, so it takes key and touch focus
                    // while shown.
                    videoCompressionActivity.popupWindow = new PopupWindow(popupView, applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, applicationContext2.getResources().getDisplayMetrics()), true);
                    PopupWindow popupWindow = videoCompressionActivity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // The time tab is kept as secondTab and the size tab as firstTab, matching the
                    // highlight rule below, where mode 0 selects the size tab.
                    videoCompressionActivity.secondTab = popupView.findViewById(R.id.tecpv_sortby_time);
                    videoCompressionActivity.firstTab = popupView.findViewById(R.id.tecpv_sortby_size);
                    View timeTab = videoCompressionActivity.secondTab;
                    if (timeTab != null) {
                        // The time tab posts mode 1 (code 2), and the size tab posts mode 0 (code
                        // 3).
                        timeTab.setOnClickListener(new SortMenuClickListener(videoCompressionActivity, 2));
                    }
                    View sizeTab = videoCompressionActivity.firstTab;
                    if (sizeTab != null) {
                        sizeTab.setOnClickListener(new SortMenuClickListener(videoCompressionActivity, 3));
                    }
                    PopupWindow popupWindow2 = videoCompressionActivity.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.setOnDismissListener(new DismissDispatcher(videoCompressionActivity, 2));
                    }
                }
                ResultViewModel resultViewModel = videoCompressionActivity.viewModel;
                if (resultViewModel != null) {
                    MutableLiveData resultData = resultViewModel.resultData;
                    if (resultData != null) {
                        value = (Integer) resultData.getValue();
                    }
                }
                // A missing view model, LiveData or value defaults to mode 0, the same default the
                // list fragments use.
                if (value == null) {
                    value = 0;
                }
                int sortValue = value.intValue();
                TextView sizeTab = videoCompressionActivity.firstTab;
                if (sizeTab != null) {
                    // Exactly one tab ends up selected: mode 0 selects size, and any other value
                    // selects time.
                    sizeTab.setSelected(sortValue == 0);
                }
                TextView timeTab = videoCompressionActivity.secondTab;
                if (timeTab != null) {
                    timeTab.setSelected(sortValue != 0);
                }
                // dim the activity while the popup is shown
                Window window = videoCompressionActivity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // 1.0 minus 0.5 gives an alpha of 0.5, so the activity window is drawn at half
                // opacity.
                attributes.alpha = 1.0f - 0.5f;
                window.setAttributes(attributes);
                PopupWindow popupWindow3 = videoCompressionActivity.popupWindow;
                if (popupWindow3 != null) {
                    CompressionPlayerBinding binding = videoCompressionActivity.binding;
                    if (binding != null) {
                        popupWindow3.showAsDropDown((ImageView) binding.c, 0, 0, 8388613);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(videoCompressionActivity, "this$0");
                ResultViewModel resultViewModel2 = videoCompressionActivity.viewModel;
                if (resultViewModel2 != null) {
                    // postValue delivers the value on the main thread later, so observers see mode
                    // 1 only after this handler returns.
                    resultViewModel2.resultData.postValue(1);
                }
                PopupWindow popupWindow4 = videoCompressionActivity.popupWindow;
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(videoCompressionActivity, "this$0");
                ResultViewModel resultViewModel3 = videoCompressionActivity.viewModel;
                if (resultViewModel3 != null) {
                    // Posting 0 selects size order. If two posts happen before delivery, only the
                    // last value reaches observers.
                    resultViewModel3.resultData.postValue(0);
                }
                PopupWindow popupWindow5 = videoCompressionActivity.popupWindow;
                if (popupWindow5 != null) {
                    popupWindow5.dismiss();
                    return;
                }
                return;
        }
    }
}
