/*
 * Click handler for PhotoCompressionActivity controls, chosen by mode: 0 acts as back, 1 opens the
 * sort popup, 2 picks the time option and any higher mode the size option. The popup is built once
 * and kept in the activity's popupWindow, and its two option views get listeners of this same
 * class with modes 2 and 3. A choice is posted to the activity's viewModel.resultData, 1 for time
 * and 0 for size. That same value decides which option looks selected the next time the popup
 * opens.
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


import androidx.lifecycle.MutableLiveData;
import cleaner.photo.battery.filemanager.easy.R;

import databinding.CompressionPlayerBinding;

import app.click.DismissDispatcher;

import app.compression.PhotoCompressionActivity;

import app.media4.ResultViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SortPopupClickListener implements View.OnClickListener {
    public final int mode;
    public final PhotoCompressionActivity activity;

    public SortPopupClickListener(PhotoCompressionActivity cecpCompressorActivity, int cecpNumber) {
        this.mode = cecpNumber;
        this.activity = cecpCompressorActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoCompressionActivity cecpCompressorActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(cecpCompressorActivity, "this$0");
                cecpCompressorActivity.onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(cecpCompressorActivity, "this$0");
                // Built only when absent, so the option and dismiss listeners are attached once
                // and reopening reuses the same popup.
                if (cecpCompressorActivity.popupWindow == null) {
                    // Inflated with a null parent because the popup supplies its own window.
                    View popupView = LayoutInflater.from(cecpCompressorActivity).inflate(R.layout.lecpayout_photosort_popup, null);
                    Context applicationContext = cecpCompressorActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // The popup is 160 x 90 dp; at density 2.0 that is 320 x 180 px. The last
                    // argument makes it focusable.
                    int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160.0f, applicationContext.getResources().getDisplayMetrics());
                    Context applicationContext2 = cecpCompressorActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    cecpCompressorActivity.popupWindow = new PopupWindow(popupView, applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90.0f, applicationContext2.getResources().getDisplayMetrics()), true);
                    PopupWindow popupWindow = cecpCompressorActivity.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // The time view becomes secondTab and the size view firstTab; the selection
                    // code below relies on this pairing.
                    cecpCompressorActivity.secondTab = popupView.findViewById(R.id.tecpv_sortby_time);
                    cecpCompressorActivity.firstTab = popupView.findViewById(R.id.tecpv_sortby_size);
                    View timeTab = cecpCompressorActivity.secondTab;
                    if (timeTab != null) {
                        timeTab.setOnClickListener(new SortPopupClickListener(cecpCompressorActivity, 2));
                    }
                    View sizeTab = cecpCompressorActivity.firstTab;
                    if (sizeTab != null) {
                        sizeTab.setOnClickListener(new SortPopupClickListener(cecpCompressorActivity, 3));
                    }
                    PopupWindow popupWindow2 = cecpCompressorActivity.popupWindow;
                    if (popupWindow2 != null) {
                        // Set once, so every later dismissal, including the ones in modes 2 and 3,
                        // goes through the same DismissDispatcher.
                        popupWindow2.setOnDismissListener(new DismissDispatcher(cecpCompressorActivity, 1));
                    }
                }
                ResultViewModel viewModel = cecpCompressorActivity.viewModel;
                MutableLiveData sortLiveData;
                Integer num;
                // Falls back to 0 when the view model, its LiveData or its value is null, so the
                // size option is shown selected by default.
                int intValue = (viewModel == null || (sortLiveData = viewModel.resultData) == null || (num = (Integer) sortLiveData.getValue()) == null) ? 0 : num.intValue();
                // Exactly one option is marked: 0 selects the size view and any other value the
                // time view.
                View sizeTab = cecpCompressorActivity.firstTab;
                if (sizeTab != null) {
                    sizeTab.setSelected(intValue == 0);
                }
                View timeTab = cecpCompressorActivity.secondTab;
                if (timeTab != null) {
                    timeTab.setSelected(intValue != 0);
                }
                Window window = cecpCompressorActivity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Alpha 0.5 dims the activity window while the popup is up; it is not reset in
                // this method.
                attributes.alpha = 1 - 0.5f;
                window.setAttributes(attributes);
                PopupWindow popupWindow3 = cecpCompressorActivity.popupWindow;
                if (popupWindow3 != null) {
                    CompressionPlayerBinding binding = cecpCompressorActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The popup drops below the image view in binding.c with no offset.
                    popupWindow3.showAsDropDown((ImageView) binding.c, 0, 0, 8388613);
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(cecpCompressorActivity, "this$0");
                ResultViewModel viewModel2 = cecpCompressorActivity.viewModel;
                if (viewModel2 != null) {
                    // postValue hands the value to the main thread asynchronously; if several
                    // posts happen before it runs, observers see only the last.
                    viewModel2.resultData.postValue(1);
                }
                // Closing the popup triggers its dismiss listener.
                PopupWindow popupWindow4 = cecpCompressorActivity.popupWindow;
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(cecpCompressorActivity, "this$0");
                ResultViewModel viewModel3 = cecpCompressorActivity.viewModel;
                if (viewModel3 != null) {
                    // In the list fragments, resultData value 0 selects SortComparator 19 or 21
                    // and 1 selects 20 or 22.
                    viewModel3.resultData.postValue(0);
                }
                PopupWindow popupWindow5 = cecpCompressorActivity.popupWindow;
                if (popupWindow5 != null) {
                    popupWindow5.dismiss();
                }
                return;
        }
    }
}
