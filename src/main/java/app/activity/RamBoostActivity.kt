/*
 * Builds a memory boost screen: onCreate reads the device's total and available memory and shows
 * the used share as a rounded percent in a text view and progress bar. It also wires click
 * handlers, sets up the list adapter, starts a looping Lottie animation and a pulsing scale
 * animation, observes ScanViewModel.installedApps, logs an event and requests ads. onDestroy stops
 * both animations.
 */
package app.activity

import ads.cache.AdCacheManager
import androidx.lifecycle.ViewModelProvider
import app.ads.NativeAdBinder
import analytics.EventLogger
import android.app.ActivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ActivityMemoryBinding
import app.click.MainActionClickListener
import app.click.ValueDispatcher
import com.airbnb.lottie.LottieDrawable
import app.core.CleanerApp
import app.permission.StoragePermissionActivity
import app.scan.ScanViewModel
import statusbar.StatusBarHelper
import app.ui2.ClickDispatcher
import app.ui2.MultiTypeAdapter
import kotlin.math.roundToInt

class RamBoostActivity : StoragePermissionActivity() {
    lateinit var binding: ActivityMemoryBinding
    lateinit var adapter: MultiTypeAdapter

    companion object {
        const val FLAG_NONE: Int = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarMode(this, true)
        binding = ActivityMemoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Obtain the scan view model for this activity
        ViewModelProvider(this).get(ScanViewModel::class.java)
        binding.ivBack.setOnClickListener(ClickDispatcher(9, this))
        val tvSkip: View = binding.tvSkip
        tvSkip.setOnClickListener(MainActionClickListener(tvSkip, this, 1))
        adapter = MultiTypeAdapter(this, 1)
        binding.rvList.setLayoutManager(LinearLayoutManager(this))
        binding.rvList.setAdapter(adapter)
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        val max: Long = info.totalMem
        val available: Long = info.availMem
        val used: Long = max - available
        // Used memory is total minus available, so with 8,000 MB total and 3,000 MB available,
        // used is 5,000 MB and the share is 62.5, which roundToInt turns into 63.
        val percent: Float = (used.toFloat() / max) * 100
        var usedPercent: Int = percent.roundToInt()
        binding.tvMemPercent.text = usedPercent.toString()
        // The same rounded value drives both the label and the progress bar, so they always match.
        binding.pbMemery.progress = usedPercent
        binding.lottieBtn.setImageAssetsFolder(
            "aecpnim/becptn/images"
        )
        binding.lottieBtn.setAnimation("aecpnim/becptn/data.json")
        // The animation loops until cancelAnimation is called in onDestroy.
        binding.lottieBtn.setRepeatCount(LottieDrawable.INFINITE)
        binding.lottieBtn.playAnimation()

        // The start button scales between 90% and 110% around its centre, taking 800 ms each way
        // and reversing forever, so one full pulse lasts 1.6 seconds.
        binding.flStart.startAnimation(
            ScaleAnimation(
                0.9f,
                1.1f,
                0.9f,
                1.1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 800L
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
            }

        )
        ScanViewModel.installedApps.observe(this, ValueDispatcher(1, this))
        // The checked string is a non-empty literal, so the logging branch always runs.
        TextUtils.isEmpty("ONE24C").let { isEmpty ->
            if(!isEmpty) {
                Log.d("LogEvent", "actId: ".plus("ONE24C"))
                val context = CleanerApp.appContext
                EventLogger.logEvent(
                    context,
                    context,
                    null,
                    "ONE24C"
                )
            }
        }
        AdCacheManager.showPopAd(this, null, false, true)

        AdCacheManager.loadNative(
            this,
            NativeAdBinder(2, this),
            true
        )
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Both animations are infinite, so they are stopped here when the activity is destroyed.
        binding.lottieBtn.cancelAnimation()
        binding.flStart.clearAnimation()
    }
}
