/*
 * Builds the tools screen, a grid of nine equal tiles plus a native ad slot, and routes a tool
 * index to the activity that runs that tool. onCreateView inflates the layout, fills the binding,
 * sizes every tile from the screen width and attaches a click listener to each tile. openTool is
 * the single dispatcher for indexes 0 to 17. When storage access is missing, it asks the host
 * activity for permission and stops there. onPermissionResult then re-enters openTool with the
 * same index, so the permission check runs again before anything launches.
 */
package app.ads

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.activity.PermissionRequester
import d.ScanActivity
import app.activity.ScanResultActivity
import app.activity.SpeakerCleanActivity
import ads.cache.AdCacheManager
import template.AdView
import androidx.core.content.ContextCompat
import app.permission.PermissionResultFragment
import app.sizeview.StatusBarView
import app.speedtest2.NetworkSpeedActivity
import app.tools.ToolsBinding
import app.ui.UiAction
import kotlin.math.roundToInt
import viewutil.ViewFinder
import activities.ScanActivity as VirusScanActivity
import cleaner.photo.battery.filemanager.easy.R
import dialogs.PermissionDialog

/**
 * The hooks come from PermissionResultFragment: a visibility change, a permission result carrying
 * a tool index, and a retry. All three override its members, and each one reads binding or calls
 * openTool.
 */
class ToolsFragment : PermissionResultFragment() {
    /**
     * Assigned only in onCreateView. onVisibilityChanged and onRetry read binding.smallAd, so if
     * either runs before the view is created, it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolsBinding

    /**
     * When the fragment is shown and the middle ad slot is still GONE, a native ad is requested.
     * The listener is tagged 0 here and 1 in onRetry.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // A slot that is already VISIBLE or INVISIBLE is not GONE, so no further ad request is
        // made while the slot is showing.
        if (visible && binding.smallAd.visibility == View.GONE) {
            AdCacheManager.loadNative(requireActivity(), NativeAdListener(this, 0), true)
        }
    }

    /**
     * The index is the same value that openTool passed to requestPermission. Passing it straight
     * back resumes the tool that asked, and the permission check in that tool's branch is
     * evaluated again.
     */
    override fun onPermissionResult(index: Int) {
        openTool(index)
    }

    /**
     * This uses the same GONE guard as onVisibilityChanged but skips the visibility test, so a
     * retry can ask for an ad even while the fragment is not visible.
     */
    override fun onRetry() {
        if (binding.smallAd.visibility == View.GONE) {
            AdCacheManager.loadNative(requireActivity(), NativeAdListener(this, 1), true)
        }
    }

    /**
     * A when with no else branch does nothing for indexes outside 0 to 17. In every branch that
     * builds its own intent, the activity is started from requireActivity(), so a call made while
     * the fragment is detached throws IllegalStateException.
     */
    fun openTool(index: Int) {
        when (index) {
            0 -> {
                // On API 30 and above, all-files access decides the outcome, and
                // WRITE_EXTERNAL_STORAGE is never consulted. Below API 30, the runtime storage
                // grant decides it. Branches 4 to 11 and 14 to 16 repeat this exact test.
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                // With no access, the host activity is cast to PermissionRequester. A host that
                // does not implement that interface throws ClassCastException here, and no
                // activity is started.
                if (hasPermission) {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    // For branches 0 to 12, 14 and 15, the "keyecp_scan_type" extra equals the
                    // tool index. Renumbering a branch therefore also changes the scan type that
                    // ScanActivity receives.
                    intent.putExtra("keyecp_scan_type", 0)
                    startActivity(intent)
                    // The ScanResultActivity flag is set only on the launch path, just after
                    // startActivity returns. A request for permission leaves the flag untouched
                    // until openTool runs again and launches.
                    ScanResultActivity.cleanScanned = true
                } else {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                }
            }

            // Branches 1, 2, 3 and 12 launch without a storage check and never reach
            // PermissionRequester.
            1 -> {
                val intent = Intent(requireActivity(), ScanActivity::class.java)
                intent.putExtra("keyecp_scan_type", 1)
                startActivity(intent)
                ScanResultActivity.processScanned = true
            }

            2 -> {
                val intent = Intent(requireActivity(), ScanActivity::class.java)
                intent.putExtra("keyecp_scan_type", 2)
                startActivity(intent)
                ScanResultActivity.batteryViewed = true
            }

            3 -> {
                val intent = Intent(requireActivity(), ScanActivity::class.java)
                intent.putExtra("keyecp_scan_type", 3)
                startActivity(intent)
                ScanResultActivity.deviceViewed = true
            }

            // This branch repeats the permission gate of branch 0 with the condition inverted. The
            // outcome is the same: a launch when access is present, or a request carrying index 4
            // when it is not.
            4 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 4)
                    startActivity(intent)
                    ScanResultActivity.screenshotScanned = true
                }
            }

            5 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 5)
                    startActivity(intent)
                    ScanResultActivity.emptyFolderScanned = true
                }
            }

            6 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 6)
                    startActivity(intent)
                    ScanResultActivity.largeFilesScanned = true
                }
            }

            // Branches 7 to 11, 14 and 15 are gated on storage like branch 4, but set no
            // ScanResultActivity flag.
            7 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 7)
                    startActivity(intent)
                }
            }

            8 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 8)
                    startActivity(intent)
                }
            }

            9 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 9)
                    startActivity(intent)
                }
            }

            10 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 10)
                    startActivity(intent)
                }
            }

            11 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 11)
                    startActivity(intent)
                }
            }

            12 -> {
                val intent = Intent(requireActivity(), ScanActivity::class.java)
                intent.putExtra("keyecp_scan_type", 12)
                startActivity(intent)
            }

            // Branch 13 opens SpeakerCleanActivity directly, with no storage check and no
            // scan-type extra.
            13 -> {
                val intent = Intent(requireActivity(), SpeakerCleanActivity::class.java)
                startActivity(intent)
            }

            14 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 14)
                    startActivity(intent)
                }
            }

            15 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                if (!hasPermission) {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                } else {
                    val intent = Intent(requireActivity(), ScanActivity::class.java)
                    intent.putExtra("keyecp_scan_type", 15)
                    startActivity(intent)
                }
            }

            16 -> {
                val hasPermission = if (Build.VERSION.SDK_INT >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }
                // The virus scan has two gates in order. First comes storage access, which when
                // missing goes to a permission request. Second comes a stored "virus_agree" flag
                // that defaults to false when the key is absent.
                if (hasPermission) {
                    val preference =
                        requireActivity().getSharedPreferences(
                            "kecpey_default_shared_name",
                            Context.MODE_PRIVATE
                        )
                    if (!preference.getBoolean(
                            "virus_agree", false
                        )
                    ) {
                        // While the flag is false, the dialog is shown instead of the scan. It
                        // receives a UiAction built with 3 and this fragment, plus the value 1.
                        val dialog = PermissionDialog(
                            requireActivity(),
                            UiAction(3, this),
                            1
                        )
                        dialog.show()
                        // This return ends openTool before VirusScanActivity is started. The scan
                        // launches only on a later call made when "virus_agree" reads true.
                        return
                    }
                    // VirusScanActivity is the import alias for activities.ScanActivity, a
                    // different class from the d.ScanActivity used by the other branches. It also
                    // gets no scan-type extra.
                    val intent = Intent(requireActivity(), VirusScanActivity::class.java)
                    startActivity(intent)
                } else {
                    (requireActivity() as PermissionRequester).requestPermission(index)
                }
            }

            // Branch 17 opens NetworkSpeedActivity with no permission check.
            17 -> {
                val intent = Intent(requireActivity(), NetworkSpeedActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The container argument is not used, and the view is not attached here. It becomes the
        // fragment's view only through the return at the end of the method.
        val view = inflater.inflate(R.layout.lecpayout_tools_fragment, null, false)
        // A missing child view is a fatal layout error, reported with its resource name
        fun requireChild(id: Int): View = ViewFinder.findChild(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The inflated root must be a RelativeLayout, and every required child must have the type
        // it is cast to. A mismatch throws ClassCastException, while a missing child hits the
        // NullPointerException in requireChild.
        binding = ToolsBinding(view as RelativeLayout).apply {
            ivToolsTitle = requireChild(R.id.iv_tools_title) as TextView
            llDuplicateFile = requireChild(R.id.ll_duplicate_file) as LinearLayout
            llHiddenImg = requireChild(R.id.ll_hidden_img) as LinearLayout
            llHiddenVideos = requireChild(R.id.ll_hidden_videos) as LinearLayout
            llImageCompress = requireChild(R.id.ll_image_compress) as LinearLayout
            llScreenShot = requireChild(R.id.ll_screen_shot) as LinearLayout
            llSimilarPic = requireChild(R.id.ll_similar_pic) as LinearLayout
            llSpeedTest = requireChild(R.id.ll_speed_test) as LinearLayout
            llVideoCompress = requireChild(R.id.ll_video_compress) as LinearLayout
            llVirus = requireChild(R.id.ll_virus) as LinearLayout
            smallAd = requireChild(R.id.middle_ad) as AdView
            statusBar = requireChild(R.id.status_bar) as StatusBarView
        }
        // Tile width in dp is the adjusted screen width, less 70 dp, shared by three tiles per
        // row. For example, a 1080 px wide screen at density 3.0 is 360 dp, which rounds to 360, so
        // each tile is (360 - 70) / 3 ≈ 96.67 dp.
        val recommendLayoutWidth =
            ((requireContext().resources.displayMetrics.widthPixels / requireContext().resources.displayMetrics.density).roundToInt() - 70) / 3f
        // The dp width is converted back to pixels. Adding 0.5 before toInt rounds to the nearest
        // pixel. For example, 96.67 dp at density 3.0 gives 290.0, plus 0.5 is 290.5, which
        // truncates to 290 px.
        val recommendLayoutWidthPx =
            (recommendLayoutWidth * requireContext().resources.displayMetrics.density + 0.5f).toInt()
        // The height keeps an 80:97 ratio to the width. For example, 290 px wide gives 290 × 80 /
        // 97 ≈ 239.18, which toInt truncates to 239 px.
        val recommendLayoutHeightPx = recommendLayoutWidthPx * 80f / 97f
        // Each tile's layout params are cast to LinearLayout.LayoutParams, so every tile must be a
        // direct child of a LinearLayout. Assigning the params back through the setter makes the
        // new width and height take effect. The size is worked out once per onCreateView from the
        // window width at that moment.
        binding.llScreenShot.layoutParams =
            (binding.llScreenShot.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llSimilarPic.layoutParams =
            (binding.llSimilarPic.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llDuplicateFile.layoutParams =
            (binding.llDuplicateFile.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llVirus.layoutParams =
            (binding.llVirus.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llHiddenImg.layoutParams =
            (binding.llHiddenImg.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llHiddenVideos.layoutParams =
            (binding.llHiddenVideos.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llSpeedTest.layoutParams =
            (binding.llSpeedTest.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llImageCompress.layoutParams =
            (binding.llImageCompress.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        binding.llVideoCompress.layoutParams =
            (binding.llVideoCompress.layoutParams as LinearLayout.LayoutParams).apply {
                width = recommendLayoutWidthPx
                height = recommendLayoutHeightPx.toInt()
            }
        // Each listener gets its tile, this fragment and a fixed number. Across the nine tiles the
        // numbers are 0 to 8, with 0 going to llSimilarPic and 1 to llScreenShot.
        binding.llScreenShot.setOnClickListener(
            ToolClickListener(
                binding.llScreenShot,
                this,
                1
            )
        )
        binding.llDuplicateFile.setOnClickListener(
            ToolClickListener(
                binding.llDuplicateFile,
                this,
                2
            )
        )
        binding.llVirus.setOnClickListener(
            ToolClickListener(
                binding.llVirus,
                this,
                3
            )
        )
        binding.llHiddenImg.setOnClickListener(
            ToolClickListener(
                binding.llHiddenImg,
                this,
                4
            )
        )
        binding.llHiddenVideos.setOnClickListener(
            ToolClickListener(
                binding.llHiddenVideos,
                this,
                5
            )
        )
        binding.llSpeedTest.setOnClickListener(
            ToolClickListener(
                binding.llSpeedTest,
                this,
                6
            )
        )
        binding.llImageCompress.setOnClickListener(
            ToolClickListener(
                binding.llImageCompress,
                this,
                7
            )
        )
        binding.llVideoCompress.setOnClickListener(
            ToolClickListener(
                binding.llVideoCompress,
                this,
                8
            )
        )
        binding.llSimilarPic.setOnClickListener(
            ToolClickListener(
                binding.llSimilarPic,
                this,
                0
            )
        )
        // The root of the binding is the RelativeLayout that was inflated above, and it is
        // returned as the fragment's view.
        return binding.root
    }
}
