/*
 * Holds final references to the battery screen's views and does no lookup itself. The field names
 * say what each TextView shows, while the constructor parameters keep the layout names. The field
 * Javadocs pair each field with its layout id, and the constructor is the only place where the two
 * namings meet.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import template.AdView;

/**
 * View binding of the battery screen (aecpctivity_becpattery_lecpayout). BatteryActivity builds it
 * and the battery update task (MessageTask mode 22) fills the texts and the progress bar.
 */
public final class BatteryBinding {
    public final ConstraintLayout root;
    public final FrameLayout flStart;
    public final ImageView ivBack;
    public final LottieAnimationView lottieBtn;
    /** pb_battery */
    public final ProgressBar progressBar;
    /** small_ad */
    public final AdView adView;
    /** tv_battery_percent */
    public final TextView levelText;
    /** tv_capacity */
    public final TextView totalCapacityText;
    /** tv_current_capacity */
    public final TextView currentCapacityText;
    /** tv_health */
    public final TextView healthText;
    /** tv_power */
    public final TextView capacityText;
    public final TextView tvSkip;
    /** tv_temp */
    public final TextView temperatureText;
    /** tv_type */
    public final TextView technologyText;
    /** tv_voltage */
    public final TextView voltageText;

    /**
     * Nine TextView parameters come in a row (percent, capacity, current capacity, health, power,
     * skip, temp, type, voltage). A swapped pair still compiles and only shows as a value under
     * the wrong label. Note the crossed names: power is stored in capacityText and capacity in
     * totalCapacityText, so match arguments to layout ids, not to field names.
     */
    public BatteryBinding(ConstraintLayout root, FrameLayout flStart, ImageView ivBack, LottieAnimationView lottieBtn, ProgressBar progressBar, AdView adView, TextView batteryPercent, TextView capacity, TextView currentCapacity, TextView health, TextView power, TextView skip, TextView temp, TextView type, TextView voltage) {
        this.root = root;
        this.flStart = flStart;
        this.ivBack = ivBack;
        this.lottieBtn = lottieBtn;
        this.progressBar = progressBar;
        this.adView = adView;
        this.levelText = batteryPercent;
        this.totalCapacityText = capacity;
        this.currentCapacityText = currentCapacity;
        this.healthText = health;
        this.capacityText = power;
        this.tvSkip = skip;
        this.temperatureText = temp;
        this.technologyText = type;
        this.voltageText = voltage;
    }
}
