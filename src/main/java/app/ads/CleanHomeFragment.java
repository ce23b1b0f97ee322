/*
 * Builds the Home tab and turns a page number into one of three outcomes: a storage permission
 * request, the speaker screen or the generic scan screen. openScanPage is the single entry point.
 * It checks access for pages that read files and asks the hosting PermissionRequester when access
 * is missing; otherwise it starts the scan with the page as an extra. onPermissionResult closes
 * the loop by calling openScanPage again with the same page, and markScanned records in static
 * flags which scans were offered.
 */
package app.ads;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieDrawable;

import app.activity.PermissionRequester;
import app.activity.ScanResultActivity;
import app.activity.SpeakerCleanActivity;
import app.permission.PermissionResultFragment;

import cleaner.photo.battery.filemanager.easy.R;

import d.ScanActivity;

import databinding.FragmentCleanBinding;

/**
 * The Home tab: the clean button with its animation, one entry per tool (ActionClickListener codes
 * 0 to 15) and the settings button. An entry opens the scan page of its type, asking for storage
 * access first where the scan needs it; a grant re-enters openScanPage with the same page.
 */
public final class CleanHomeFragment extends PermissionResultFragment {
    public FragmentCleanBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the layout is attached only after it is returned.
        binding = new FragmentCleanBinding((RelativeLayout) inflater.inflate(R.layout.lecpayout_clean_fragment, null, false));
        binding.llSimilar.setOnClickListener(new ActionClickListener(binding.llSimilar, this, 0));
        binding.llDuplicate.setOnClickListener(new ActionClickListener(binding.llDuplicate, this, 1));
        binding.llCompress.setOnClickListener(new ActionClickListener(binding.llCompress, this, 2));
        binding.llSpeaker.setOnClickListener(new ActionClickListener(binding.llSpeaker, this, 3));
        binding.llDownload.setOnClickListener(new ActionClickListener(binding.llDownload, this, 4));
        binding.llHiddenImage.setOnClickListener(new ActionClickListener(binding.llHiddenImage, this, 5));
        binding.llUninstall.setOnClickListener(new ActionClickListener(binding.llUninstall, this, 6));
        binding.llBoost.setOnClickListener(new ActionClickListener(binding.llBoost, this, 7));
        binding.llScreenshot.setOnClickListener(new ActionClickListener(binding.llScreenshot, this, 8));
        binding.llBattery.setOnClickListener(new ActionClickListener(binding.llBattery, this, 9));
        binding.llDeviceInfo.setOnClickListener(new ActionClickListener(binding.llDeviceInfo, this, 10));
        binding.ivSetting.setOnClickListener(new ActionClickListener(binding.ivSetting, this, 11));
        binding.llEmptyFolder.setOnClickListener(new ActionClickListener(binding.llEmptyFolder, this, 12));
        binding.llLargeFile.setOnClickListener(new ActionClickListener(binding.llLargeFile, this, 13));
        binding.flClean.setOnClickListener(new ActionClickListener(binding.flClean, this, 14));
        // The animation and the frame around it carry separate codes.
        binding.lottieClean.setOnClickListener(new ActionClickListener(binding.lottieClean, this, 15));
        binding.scrollView.setOnScrollChangeListener(new ScrollShadowListener(this));
        // mutate gives this toolbar its own drawable state, so setting alpha to 0 leaves other
        // users of the same background unchanged; the toolbar starts fully transparent.
        binding.toolbar.getBackground().mutate().setAlpha(0);
        binding.lottieClean.setAnimation("aecpnim/cecplean/data.json");
        binding.lottieClean.setRepeatCount(LottieDrawable.INFINITE);
        binding.lottieClean.playAnimation();
        return binding.root;
    }

    /** Storage access is granted: open the page that asked for it. */
    @Override
    public final void onPermissionResult(int page) {
        openScanPage(page);
    }

    /**
     * Opens the scan page of a scan type; the speaker cleaner (13) has its own screen. Types that
     * read files need storage access (all-files access from API 30). Types 0 to 6 mark their scan
     * as offered, which the exit tips read.
     */
    public final void openScanPage(int page) {
        // Pages 1, 2, 3, 12 and 13 skip the check. Example: page 5 on API 30 without all-files
        // access asks for it and returns, and a grant reruns this method with 5.
        boolean needsStorage = page == 0 || (page >= 4 && page <= 11) || page == 14 || page == 15;
        if (needsStorage) {
            // From API 30 only all-files access counts; below that the write permission is
            // checked, where 0 means PERMISSION_GRANTED.
            boolean hasPermission = Build.VERSION.SDK_INT >= 30
                    ? Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            if (!hasPermission) {
                ((PermissionRequester) requireActivity()).requestPermission(page);
                return;
            }
        }
        // Page 13 opens its own screen and is never marked.
        if (page == 13) {
            startActivity(new Intent(requireActivity(), SpeakerCleanActivity.class));
            return;
        }
        Intent intent = new Intent(requireActivity(), ScanActivity.class);
        intent.putExtra("keyecp_scan_type", page);
        startActivity(intent);
        // Marking comes after the start, so a page stopped by the permission check is marked only
        // when the grant runs it again.
        markScanned(page);
    }

    /** Marks the feature of a scan type as offered, which the result screen's menu reads. */
    public static void markScanned(int page) {
        // Only pages 0 to 6 set a flag. Page 3 sets deviceViewed, which the exit tips do not
        // check.
        switch (page) {
            case 0:
                ScanResultActivity.cleanScanned = true;
                break;
            case 1:
                ScanResultActivity.processScanned = true;
                break;
            case 2:
                ScanResultActivity.batteryViewed = true;
                break;
            case 3:
                ScanResultActivity.deviceViewed = true;
                break;
            case 4:
                ScanResultActivity.screenshotScanned = true;
                break;
            case 5:
                ScanResultActivity.emptyFolderScanned = true;
                break;
            case 6:
                ScanResultActivity.largeFilesScanned = true;
                break;
            default:
                break;
        }
    }
}
