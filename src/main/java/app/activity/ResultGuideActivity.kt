/*
 * Shows a full-screen prompt for one scan type taken from the launching intent, filling in its
 * image, colors, texts and a percentage where one applies, and keeps the action button pulsing.
 * Creation also logs an analytics event tagged with a sub-id chosen from the scan type. When
 * onPermissionGranted runs, it re-checks storage access and asks again if access is missing.
 * Otherwise, for the file-based types it opens ScanActivity with the same type, sets the matching
 * flag on ScanResultActivity, and closes the screen. A back press logs a separate event.
 */
package app.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import analytics.EventLogger
import app.click.MainActionClickListener
import app.core.CleanerApp
import provider.InfoProvider
import app.permission.StoragePermissionActivity
import statusbar.StatusBarHelper
import app.ui2.ClickDispatcher
import androidx.core.content.ContextCompat
import d.ScanActivity
import cleaner.photo.battery.filemanager.easy.R
import cleaner.photo.battery.filemanager.easy.databinding.AecpctivityResultGuideBinding

/**
 * Extends StoragePermissionActivity so it can call requestStoragePermission and override
 * onPermissionGranted.
 */
class ResultGuideActivity : StoragePermissionActivity() {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: AecpctivityResultGuideBinding

    /**
     * Analytics sub-id set by the scanType branches; for a type with no branch, such as 3, it
     * stays empty and the event is logged with an empty value.
     */
    var subActId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarHelper.setStatusBarMode(this, false)

        binding = AecpctivityResultGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // A missing extra falls back to 0, so a bare launch shows the junk-clean variant.
        scanType = intent.getIntExtra("keyecp_scan_type", DEFAULT_SCAN_TYPE)

        // Each branch supplies the whole look for one type. An unmatched value changes no view, so
        // the layout's own defaults stay on screen.
        if (scanType == 0) {
            subActId = "cecplean"
            val storageInfo = InfoProvider.getStorageInfo(this)
            binding.iecpvGuideTop.setImageResource(R.mipmap.iecpmg_result_guide_clean)
            binding.tecpvGuideText1.visibility = View.VISIBLE
            binding.root.setBackgroundColor(Color.parseColor("#F56F61"))
            binding.tecpvGuideBtn.setTextColor(Color.parseColor("#F56F61"))
            binding.tecpvGuideBtn.text = "JUNK CLEAN"
            binding.tecpvGuideText2.text = "Storage usage has reached"
            binding.tecpvGuideText3.text = "Remove useless files and free up space"
            // The percent from InfoProvider is shown as-is with a sign added, so 73 becomes "73%".
            binding.tecpvGuideText1.text = "${storageInfo.percent}%"
        } else if (scanType == 1) {
            subActId = "pecprocess"

            val memoryInfo = InfoProvider.getMemoryInfo(this)
            binding.iecpvGuideTop.setImageResource(R.mipmap.iecpmg_result_guide_process)
            binding.tecpvGuideText1.visibility = View.VISIBLE
            binding.root.setBackgroundColor(Color.parseColor("#7389FD"))
            binding.tecpvGuideBtn.setTextColor(Color.parseColor("#7389FD"))
            binding.tecpvGuideBtn.text = "SCAN NOW"
            binding.tecpvGuideText2.text = "Phone memory usage has reached"
            binding.tecpvGuideText3.text = "Check RAM status and background running apps"
            binding.tecpvGuideText1.text = "${memoryInfo.percent}%"
        } else if (scanType == 2) {
            subActId = "becpattery"

            // The battery variant reads the charge level directly instead of going through
            // InfoProvider.
            val batteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

            binding.iecpvGuideTop.setImageResource(R.mipmap.iecpmg_result_guide_battery)
            binding.tecpvGuideText1.visibility = View.VISIBLE
            binding.root.setBackgroundColor(Color.parseColor("#3382F5"))
            binding.tecpvGuideBtn.setTextColor(Color.parseColor("#3382F5"))
            binding.tecpvGuideBtn.text = "CHECK NOW"
            binding.tecpvGuideText2.text = "Phone battery has remaining"
            binding.tecpvGuideText3.text = "check battery status and details"
            binding.tecpvGuideText1.text = "${level}%"
        } else if (scanType == 4) {
            subActId = "secpcreenshot"

            binding.iecpvGuideTop.setImageResource(R.mipmap.iecpmg_result_guide_screenshot)
            // The screenshot, empty-folder and large-file variants have no figure to show, so the
            // percentage view is hidden.
            binding.tecpvGuideText1.visibility = View.GONE
            binding.root.setBackgroundColor(Color.parseColor("#A253FE"))
            binding.tecpvGuideBtn.setTextColor(Color.parseColor("#A253FE"))
            binding.tecpvGuideBtn.text = "CLEAN NOW"
            binding.tecpvGuideText2.text = "Clean up screenshot files"
            binding.tecpvGuideText3.text = "Remove useless screenshot files to free up more space"
        } else if (scanType == 5) {
            subActId = "eecpmptyfolder"

            binding.iecpvGuideTop.setImageResource(R.mipmap.iecpmg_result_guide_folder)
            binding.tecpvGuideText1.visibility = View.GONE
            binding.root.setBackgroundColor(Color.parseColor("#F98B4C"))
            binding.tecpvGuideBtn.setTextColor(Color.parseColor("#F98B4C"))
            binding.tecpvGuideBtn.text = "CLEAN NOW"
            binding.tecpvGuideText2.text = "Clean up empty folder"
            binding.tecpvGuideText3.text = "Remove useless empty folder to free up more space"
        } else if (scanType == 6) {
            subActId = "lecpargefiles"

            binding.iecpvGuideTop.setImageResource(R.mipmap.iecpmg_result_guide_largefile)
            binding.tecpvGuideText1.visibility = View.GONE
            binding.root.setBackgroundColor(Color.parseColor("#FD7587"))
            binding.tecpvGuideBtn.setTextColor(Color.parseColor("#FD7587"))
            binding.tecpvGuideBtn.text = "CLEAN NOW"
            binding.tecpvGuideText2.text = "Clean up large files"
            binding.tecpvGuideText3.text = "Remove useless large files to free up more space"
        }

        val guideBtn: View = binding.tecpvGuideBtn
        // Passes the button, this activity and 4 to the listener; what happens on tap depends on
        // MainActionClickListener.
        guideBtn.setOnClickListener(MainActionClickListener(guideBtn, this, 4))

        // The close button's handling is delegated to ClickDispatcher with code 14.
        binding.iecpvClose.setOnClickListener(ClickDispatcher(14, this))

        // Scales from 0.9 to 1.1 on both axes around the view's center.
        val scaleAnimation = ScaleAnimation(
            0.9f,
            1.1f,
            0.9f,
            1.1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.duration = 800
        // With infinite repeats and REVERSE mode, each 800 ms pass runs back the other way, so one
        // grow-and-shrink cycle takes 1600 ms.
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
        binding.tecpvGuideBtn.startAnimation(scaleAnimation)

        val subid = subActId
        // The check is on a literal, so the event block runs on every creation.
        if (!TextUtils.isEmpty("ONE60C")) {
            Log.d("LogEvent", "actId: ONE60C, subActId: $subid")
            val params = Bundle()
            // The sub-id chosen above goes into the event's parameters under this key.
            params.putString("occci", subid)
            // The application context is passed for both context arguments, so the event does not
            // depend on this activity's lifetime.
            val context = CleanerApp.appContext
            EventLogger.logEvent(context, context, params, "ONE60C")
        }
    }

    override fun onPermissionGranted(type: Int) {
        // From Android 11 (API 30) it checks all-files access; on earlier versions it checks the
        // write-storage runtime permission.
        val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        // If access is still missing, it asks again and returns without finishing, so the screen
        // stays open.
        if (!isGranted) {
            requestStoragePermission(type)
            return
        }

        // Only types 0, 4, 5 and 6 launch a scan. Types 1 and 2, like any other value, go straight
        // to finish.
        if (type == 0) {
            val intent = Intent(this, ScanActivity::class.java)
            intent.putExtra("keyecp_scan_type", 0)
            startActivity(intent)
            // The flag is set after startActivity, on the static companion of ScanResultActivity,
            // so other screens can see that this scan was started.
            ScanResultActivity.cleanScanned = true
        } else if (type == 4) {
            val intent = Intent(this, ScanActivity::class.java)
            intent.putExtra("keyecp_scan_type", 4)
            startActivity(intent)
            ScanResultActivity.screenshotScanned = true
        } else if (type == 5) {
            val intent = Intent(this, ScanActivity::class.java)
            intent.putExtra("keyecp_scan_type", 5)
            startActivity(intent)
            ScanResultActivity.emptyFolderScanned = true
        } else if (type == 6) {
            val intent = Intent(this, ScanActivity::class.java)
            intent.putExtra("keyecp_scan_type", 6)
            startActivity(intent)
            ScanResultActivity.largeFilesScanned = true
        }

        // Runs for every granted type, so the guide screen never remains beneath the scan.
        finish()
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        // The back event is logged after super.onBackPressed, which normally finishes the
        // activity; it sends no parameters.
        if (!TextUtils.isEmpty("ONE62C")) {
            Log.d("LogEvent", "actId: ONE62C")
            val context = CleanerApp.appContext
            EventLogger.logEvent(context, context, null, "ONE62C")
        }
    }

   /**
    * Overwritten in onCreate from the intent, so the initial value only matters until then.
    */
   var scanType = DEFAULT_SCAN_TYPE

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Scan type 0, used when the intent carries no type.
         */
        const val DEFAULT_SCAN_TYPE = 0
    }
}
