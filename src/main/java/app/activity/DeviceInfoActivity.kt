/*
 * Shows a device summary screen built from Build fields, display metrics, InfoProvider memory and
 * storage figures, and CPU data read from sysfs and /proc/cpuinfo. onCreate gathers every value,
 * fills the binding in one block, then logs an event and makes the ad calls. Two private helpers
 * read CPU frequencies and vendor text, and each turns any read error into a fixed fallback value.
 * The two looping animations started in onCreate are stopped in onDestroy.
 */
package app.activity

import analytics.EventLogger
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import app.ads.NativeAdBinder
import app.click.MainActionClickListener
import app.core.CleanerApp
import app.permission.StoragePermissionActivity
import app.ui2.ClickDispatcher
import ads.cache.AdCacheManager
import databinding.DeviceInfoBinding
import filter.CpuDirFilter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import provider.InfoProvider
import statusbar.StatusBarHelper

class DeviceInfoActivity : StoragePermissionActivity() {



    /**
     * Assigned in onCreate before any other use; onDestroy reads it to stop the animations.
     */
    lateinit var binding: DeviceInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setStatusBarMode(this, true)

        binding = DeviceInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 返回
        binding.ivBack.setOnClickListener(ClickDispatcher(11, this))
        binding.tvSkip.setOnClickListener(MainActionClickListener(binding.tvSkip, this, 3))
        binding.lottieBtn.imageAssetsFolder = "aecpnim/becptn/images"
        binding.lottieBtn.setAnimation("aecpnim/becptn/data.json")
        binding.lottieBtn.repeatCount = ValueAnimator.INFINITE
        binding.lottieBtn.playAnimation()

        // Pulses the start button between 90% and 110% of its size around its centre, reversing
        // every 800 ms with no end.
        val scaleAnim = ScaleAnimation(
            0.9f, 1.1f, 0.9f, 1.1f, // x: scaleXFrom, scaleXTo, y: scaleYFrom, scaleYTo
            Animation.RELATIVE_TO_SELF, 0.5f, // px Pivot point
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnim.duration = 800
        scaleAnim.repeatCount = Animation.INFINITE
        scaleAnim.repeatMode = Animation.REVERSE
        scaleAnim.interpolator = AccelerateDecelerateInterpolator()
        binding.flStart.startAnimation(scaleAnim)


        val appContext = applicationContext

        // 屏幕分辨率
        val windowManager =
            appContext.getSystemService(WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        // Real metrics give the full panel size, system bars included, so the result reads like
        // "1080*2400".
        display.getRealMetrics(metrics)
        val resolution = "${metrics.widthPixels}*${metrics.heightPixels}"

        val model = Build.MODEL
        val brand = Build.MANUFACTURER
        val androidVersion = Build.VERSION.RELEASE

        val memoryInfo = InfoProvider.getMemoryInfo(appContext)

        val storageInfo = InfoProvider.getStorageInfo(appContext)
        val cpuCores = Runtime.getRuntime().availableProcessors()

        // Destructured as (min, max); if nothing can be read, min is Double.MAX_VALUE and max is
        // 0.0.
        val (minFreq, maxFreq) = readCpuFrequencies()

        val abis = Build.SUPPORTED_ABIS
        // The first ABI is the device's preferred one; any value outside the four mapped ones is
        // shown as it is.
        val archName = when (abis[0]) {
            "x86_64" -> "x86 64-bit"
            "x86" -> "x86 32-bit"
            "armeabi-v7a" -> "ARM 32-bit"
            "arm64-v8a" -> "ARM 64-bit"
            else -> abis[0]
        }

        // 优先使用 /proc/cpuinfo 获取 vendor 信息
        var cpuBrand = cpuVendorFromInfo()
        // Vendor detection runs in three tiers: /proc/cpuinfo, then Build.HARDWARE and BOARD
        // substrings, then SOC_MODEL, and the first non-null result wins.
        if (cpuBrand == null) {
            // fallback
            val hardware = Build.HARDWARE
            cpuBrand = if (hardware.contains("qcom",true)) {
                "Qualcomm"
            } else if (hardware.contains("mt",true)) {
                "MediaTek"
            } else if (Build.BOARD.contains("exynos",true)) {
                "Samsung"
            } else if (Build.BOARD.contains("kirin",true)) {
                "HiSilicon"
            } else if (Build.BRAND.contains("google",true)) {
                "Google"
            } else null
        }
        // 如果还没识别到，则再尝试 SOC_MODEL
        if (cpuBrand == null) {
            // SOC_MODEL exists only from API 31, so older devices skip this tier and end as
            // "Unknown".
            cpuBrand = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ 可直接获取 SOC_MODEL
                val socModel = Build.SOC_MODEL
                if (socModel?.contains("Snapdragon", ignoreCase = true) == true) {
                    "Qualcomm $socModel"
                } else if (socModel?.contains("Exynos", ignoreCase = true) == true) {
                    "Samsung $socModel"
                } else if (socModel?.contains("Tensor", ignoreCase = true) == true) {
                    "Google $socModel"
                } else if (socModel?.let { Regex("Dimensity|Helio", RegexOption.IGNORE_CASE).containsMatchIn(it) } == true) {
                    "MediaTek $socModel"
                } else if (socModel?.contains("Kirin", ignoreCase = true) == true) {
                    "HiSilicon $socModel"
                } else null
            } else null
        }

        if (cpuBrand == null) cpuBrand = "Unknown"

        // Format uses the default locale, so some devices show a comma as the decimal separator; a
        // max of 0.0 displays as "0.00".
        val maxFreqGHz = String.format("%.2f", maxFreq)
        val minFreqGHz = String.format("%.2f", minFreq)
        //设置数据
        binding.apply {
            tvName.text = "$brand $model"
            // With Qualcomm, 8 cores and a 2.84 GHz max, this shows "Qualcomm" on one line and
            // "8Cores 2.84GHZ" on the next.
            tvHealth.text = "$cpuBrand\n$cpuCores" + "Cores $maxFreqGHz" + "GHZ"

            val ram = memoryInfo.totalGb
            tvRam.text = "${ram}GB"

            val storage = storageInfo.totalGb
            tvStorage.text = "${storage}GB"

            tvPixel.text = resolution
            tvVersion.text = androidVersion
            tvRamStatus.text = memoryInfo.usedGb.toString() + "GB/" + memoryInfo.totalGb + "GB"
            tvSdcardStatus.text = storageInfo.usedGb.toString() + "GB/" + storageInfo.totalGb + "GB"
            // The percent values from InfoProvider drive the two progress bars directly.
            pbRam.progress = memoryInfo.percent
            pbSdcard.progress = storageInfo.percent

        }

        if (!TextUtils.isEmpty("ONE28C")) {
            Log.d("LogEvent", "actId: " + "ONE28C")
            EventLogger.logEvent(
                CleanerApp.appContext,
                CleanerApp.appContext,
                null, "ONE28C"
            )
        }
        // The ad calls run last, after every view already holds its data.
        AdCacheManager.showPopAd(this,null,false,true)
        AdCacheManager.loadNative(this, NativeAdBinder(4,this), true)

    }

    /**
     * Both animations repeat forever, so they are stopped explicitly when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.lottieBtn.cancelAnimation()
        binding.flStart.clearAnimation()
    }

    private fun readCpuFrequencies(): Pair<Double, Double> {
        return try {
            val cpuDir = File("/sys/devices/system/cpu/")
            // listFiles returns null when the path cannot be listed, which yields the same no-data
            // pair as the catch block.
            val cpuDirs = cpuDir.listFiles(CpuDirFilter(3))?: return (Double.MAX_VALUE to 0.0)

            // These start values let the first frequency read replace both; with no cpufreq files
            // the pair stays (MAX_VALUE, 0.0).
            var maxFrequency = 0.0
            var minFrequency = Double.MAX_VALUE
            for (cpu in cpuDirs) {
                val freqFile = File(cpu, "cpufreq/cpuinfo_max_freq")
                if (freqFile.exists()) {
                    // An empty file makes readLine return null, so the exception falls through to
                    // the catch and discards every frequency already read.
                    val freq = BufferedReader(FileReader(freqFile)).use { it.readLine().toDouble() }
                    // cpuinfo_max_freq is in kHz, so 2841600 becomes 2.8416 GHz.
                    val ghz = freq / 1_000_000
                    if (ghz > maxFrequency) {
                        maxFrequency = ghz
                    }
                    if (ghz < minFrequency) {
                        minFrequency = ghz
                    }
                }
            }
             // Min and max are taken across each core's maximum frequency, so on mixed-core chips
             // min is the slowest core's top speed.
             minFrequency to maxFrequency
        } catch (e: Exception) {
            // Any read or parse error gives the same pair as an unlisted directory, not made-up
            // frequencies.
            Double.MAX_VALUE to 0.0
        }
    }

    private fun cpuVendorFromInfo(): String? {
        return try {
            val cpuInfo = File("/proc/cpuinfo").readText()
            // Only the patterns matter here and the labels are ignored; the keys are tried in list
            // order.
            val keys = listOf(
                "vendor_id\\s*:\\s*(\\w+)" to "Vendor ID",
                "Hardware\\s*:\\s*(\\w+)" to "Hardware",
                "Processor\\s*:\\s*(.*)" to "Processor",
                "model name\\s*:\\s*(.*)" to "Model"
            )
            for ((pattern, _) in keys) {
                // The first key that matches ends the search: its captured text is classified and
                // returned even when the result is null, so later keys are not tried.
                Regex(pattern, RegexOption.IGNORE_CASE).find(cpuInfo)?.groupValues?.get(1)?.let {
                    val text = it.trim()
                    // The order of the checks matters, so text that names both Qualcomm and
                    // MediaTek counts as Qualcomm.
                    return when {
                        text.contains("Qualcomm", ignoreCase = true) -> "Qualcomm"
                        Regex("MediaTek|MTK|MT", RegexOption.IGNORE_CASE).containsMatchIn(text) -> "MediaTek"
                        Regex("Samsung|Exynos", RegexOption.IGNORE_CASE).containsMatchIn(text) -> "Samsung"
                        Regex("HiSilicon|Kirin", RegexOption.IGNORE_CASE).containsMatchIn(text) -> "HiSilicon"
                        text.contains("Intel", ignoreCase = true) -> "Intel"
                        text.contains("AMD", ignoreCase = true) -> "AMD"
                        text.contains("Apple", ignoreCase = true) -> "Apple"
                        else -> null
                    }
                }
            }
            // Reached only when none of the four keys appear in the file.
            null
        } catch (e: Exception) {
            null
        }
    }
}
