/*
 * Inflates the device info layout and looks up every view itself through require. Any missing id
 * fails at once with a NullPointerException that names the id, instead of storing null. The
 * private constructor makes inflate the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cleaner.photo.battery.filemanager.easy.R;

import com.airbnb.lottie.LottieAnimationView;

import template.AdView;

/**
 * View binding of the device info screen (aecpctivity_decpevice_info).
 */
public final class DeviceInfoBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvSkip;
    public final LottieAnimationView lottieBtn;
    public final FrameLayout flStart;
    public final TextView tvName;
    public final TextView tvHealth;
    public final TextView tvRam;
    public final TextView tvStorage;
    public final TextView tvPixel;
    public final TextView tvVersion;
    public final TextView tvRamStatus;
    public final TextView tvSdcardStatus;
    public final ProgressBar pbRam;
    public final ProgressBar pbSdcard;
    public final AdView adView;

    /**
     * Lookups run in field order, and the first missing id throws, so later fields are never
     * looked up.
     */
    private DeviceInfoBinding(ConstraintLayout root) {
        this.root = root;
        this.ivBack = require(root, R.id.iv_back);
        this.tvSkip = require(root, R.id.tv_skip);
        this.lottieBtn = require(root, R.id.lottie_btn);
        this.flStart = require(root, R.id.fl_start);
        this.tvName = require(root, R.id.tv_name);
        this.tvHealth = require(root, R.id.tv_health);
        this.tvRam = require(root, R.id.tv_ram);
        this.tvStorage = require(root, R.id.tv_storage);
        this.tvPixel = require(root, R.id.tv_pixel);
        this.tvVersion = require(root, R.id.tv_version);
        this.tvRamStatus = require(root, R.id.tv_ram_status);
        this.tvSdcardStatus = require(root, R.id.tv_sdcard_status);
        this.pbRam = require(root, R.id.pb_ram);
        this.pbSdcard = require(root, R.id.pb_sdcard);
        // The ad slot's id here is small_ad, not ad_view as in the media list bindings.
        this.adView = require(root, R.id.small_ad);
    }

    public static DeviceInfoBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root stops being a ConstraintLayout.
        // With a null parent, the caller attaches the root.
        return new DeviceInfoBinding((ConstraintLayout) inflater.inflate(R.layout.aecpctivity_decpevice_info, null, false));
    }

    /**
     * The cast to T is unchecked because of erasure: a view of the wrong class passes this method
     * and throws ClassCastException at the field assignment in the constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName gives the full resource name (package, then id/ and the entry name),
            // so the message names the exact missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }
}
