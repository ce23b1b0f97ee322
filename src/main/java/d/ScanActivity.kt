/*
 * Shows an animated waiting screen while one of many storage, media, app or device scans runs,
 * then hands off to that scan's result screen. onCreate reads the scan type from the launching
 * intent and picks the animation images and tip text. It then resets any earlier run of the
 * matching scanner, starts a new one and gives it a callback built from this activity where the
 * scanner takes one. Several file scans post one task per starting folder to a shared event bus,
 * and all of those tasks share one AtomicInteger count. navigateToResult moves on only once
 * scanReady and backAllowed are both true, and when it does it finishes this activity.
 */
package d

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.CleanerApp
import app.util.StorageHelper
import cleaner.photo.battery.filemanager.easy.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import cache.CacheCleanFragment
import app.permission.StoragePermissionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import screenshot.ScreenshotFragment
import analytics.EventLogger
import app.click.CallbackRunner
import app.click.ScanTimer
import app.click.MultiCallback
import app.click.PresenterHolder
import emptyfolder.EmptyFolderFragment
import g9.a0_2
import largefile.LargeFileFragment
import app.scan2.CacheUtil
import app.scan2.ScanFinisher
import app.scan2.JunkFileScanner
import kotlinx.coroutines.GlobalScope
import app.screenshot.ScreenshotScanner
import pathscan.PathScanner
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import download.CleanActivity
import hiddenimage.HiddenImageFragment
import scan.HiddenImageScanner
import duplicates.DuplicateFilesActivity
import similar.SimilarPhotoFragment
import statusbar.StatusBarHelper
import ob.ScanBinding
import app.compression.PhotoCompressionActivity
import app.compression.VideoCompressionActivity
import pd.PhotoLoader
import pd.VideoLoader
import hiddenvideo.HiddenVideoFragment
import model.ScanSeed
import app.activity.BatteryActivity
import app.activity.DeviceInfoActivity
import app.activity.InstalledAppsActivity
import app.activity.RamBoostActivity
import app.activity.ScanResultActivity
import app.scan.AppSizeScanCoroutine
import app.scan.ScanViewModel
import app.promo.AnimationHelper
import app.promo.EventLog
import app.cleanup.LargeFileScanner
import app.scan3.FileScanner
import app.duplicate.DuplicateFileScanner
import app.process.SimilarManager
import app.media2.MediaScanner
import events.EventBus

class ScanActivity : StoragePermissionActivity() {

    /**
     * Type codes arrive as an int extra. Code 13 has no constant, so it and any unknown value fall
     * to each when's else branch: the RAM screen for navigation, the junk-file images and tips,
     * and scanReady set at once with an empty subActId.
     */
    companion object {
        private const val SCAN_CLEAN = 0
        private const val SCAN_RAM = 1
        private const val SCAN_BATTERY = 2
        private const val SCAN_DEVICE = 3
        private const val SCAN_SCREENSHOT = 4
        private const val SCAN_EMPTY = 5
        private const val SCAN_LARGE = 6
        private const val SCAN_SIMILAR = 7
        private const val SCAN_DUPLICATE = 8
        private const val SCAN_PHOTO_COMPRESS = 9
        private const val SCAN_DOWNLOADED = 10
        private const val SCAN_HIDDEN_IMAGES = 11
        private const val SCAN_UNINSTALLER = 12
        private const val SCAN_VIDEO_HIDDEN = 14
        private const val SCAN_VIDEO_COMPRESS = 15

        @JvmStatic
        fun navigateToResult(activity: ScanActivity) {
            if (activity.scanReady && activity.backAllowed) {
                val source = activity.subActId
                if (!TextUtils.isEmpty("ONE21C")) {
                    Log.d("LogEvent", "actId: ONE21C, subActId: $source")
                    val bundle = Bundle()
                    bundle.putString("occci", source)
                    val context = CleanerApp.appContext
                    EventLogger.logEvent(context, context, bundle, "ONE21C")
                }
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val intent = when (activity.scanType) {
                        SCAN_CLEAN -> Intent(activity, CacheCleanFragment::class.java)
                        SCAN_BATTERY -> Intent(activity, BatteryActivity::class.java)
                        SCAN_RAM -> Intent(activity, RamBoostActivity::class.java)
                        SCAN_DEVICE -> Intent(activity, DeviceInfoActivity::class.java)
                        SCAN_LARGE -> Intent(activity, LargeFileFragment::class.java)
                        SCAN_SCREENSHOT -> Intent(activity, ScreenshotFragment::class.java)
                        SCAN_EMPTY -> Intent(activity, EmptyFolderFragment::class.java)
                        SCAN_SIMILAR -> Intent(activity, SimilarPhotoFragment::class.java)
                        SCAN_PHOTO_COMPRESS -> Intent(activity, PhotoCompressionActivity::class.java)
                        SCAN_VIDEO_COMPRESS -> Intent(activity, VideoCompressionActivity::class.java)
                        SCAN_DUPLICATE -> Intent(activity, DuplicateFilesActivity::class.java)
                        SCAN_HIDDEN_IMAGES -> Intent(activity, HiddenImageFragment::class.java)
                        SCAN_VIDEO_HIDDEN -> Intent(activity, HiddenVideoFragment::class.java)
                        SCAN_DOWNLOADED -> Intent(activity, CleanActivity::class.java)
                        SCAN_UNINSTALLER -> Intent(activity, InstalledAppsActivity::class.java)
                        else -> Intent(activity, RamBoostActivity::class.java)
                    }
                    activity.startActivity(intent)
                }
                activity.finish()
            }
        }
    }

    /**
     * Gates both back navigation and navigateToResult. It starts false and this class only reads
     * it, so it has to be set from outside before the user can leave or the result screen can
     * open.
     */
    @JvmField
    var backAllowed = false
    lateinit var binding: ScanBinding
    /**
     * Cleared by every branch that sets a progress label; when false, the end of onCreate restyles
     * the progress and tips views.
     */
    @JvmField
    var defaultLayout = true
    /**
     * Second gate for navigateToResult. onCreate sets it at once only for the clean, RAM, battery,
     * device and unknown types; every other type leaves it false here, so it must be set from
     * outside onCreate before navigation can happen.
     */
    @JvmField
    var scanReady = false
    /**
     * Read from the launch extra in onCreate, falling back to SCAN_CLEAN when the extra is
     * missing.
     */
    var scanType = SCAN_CLEAN
    /**
     * Label sent with both logged events; it stays empty for unknown types.
     */
    var subActId = ""
    /**
     * Set by startTimer and cancelled in onDestroy; null until onCreate reaches startTimer.
     */
    var timer: ScanTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarMode(this, false)

        // Inflated without a parent, then handed to setContentView, which attaches it to the
        // window.
        val root = layoutInflater.inflate(R.layout.aecpctivity_secpcanning, null, false)
        // Every required view is looked up before the binding is built. A null result throws
        // NullPointerException naming the missing resource, so a layout that lacks any of these
        // IDs fails here rather than later.
        val lottieView = a0_2.e(root, R.id.lottie_scan) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.lottie_scan))
        val progressView = a0_2.e(root, R.id.tv_progress) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_progress))
        val tipsView = a0_2.e(root, R.id.tv_tips) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_tips))
        val bottomView = a0_2.e(root, R.id.view_bottom) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_bottom))
        val topView = a0_2.e(root, R.id.view_top) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_top))

        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException.
        val layout = root as LinearLayout
        binding = ScanBinding(layout, lottieView, progressView, tipsView, bottomView, topView, 12)
        setContentView(layout)

        scanType = intent.getIntExtra("keyecp_scan_type", SCAN_CLEAN)

        // Composition caching is off and the image folder is chosen per type, while the animation
        // data file set below is the same for all types, so only the images differ between scans.
        binding.lottie.setCacheComposition(false)
        binding.lottie.setImageAssetsFolder(
            when (scanType) {
                SCAN_RAM -> "aecpnim/secpcan/pecprocess/images"
                SCAN_BATTERY -> "aecpnim/secpcan/becpattery/images"
                SCAN_DEVICE -> "aecpnim/secpcan/decpevice/images"
                SCAN_SCREENSHOT -> "aecpnim/secpcan/secpcreenshot/images"
                SCAN_EMPTY -> "aecpnim/secpcan/eecpmptyfolder/images"
                SCAN_LARGE -> "aecpnim/secpcan/lecpargefiles/images"
                SCAN_SIMILAR -> "aecpnim/secpcan/secpimilarphoto/images"
                SCAN_DUPLICATE -> "aecpnim/secpcan/decpuplicate/images"
                SCAN_PHOTO_COMPRESS -> "aecpnim/secpcan/pecphotos/images"
                SCAN_DOWNLOADED -> "aecpnim/secpcan/decpownload/images"
                SCAN_HIDDEN_IMAGES -> "aecpnim/secpcan/hecpiddenimg/images"
                SCAN_UNINSTALLER -> "aecpnim/secpcan/uecpninstall/images"
                SCAN_VIDEO_HIDDEN -> "aecpnim/secpcan/hecpiddevideo/images"
                SCAN_VIDEO_COMPRESS -> "aecpnim/secpcan/vecpideos/images"
                else -> "aecpnim/secpcan/jecpunkfiles/images"
            }
        )
        // Loops until onDestroy cancels it; none of the scan branches stop it.
        binding.lottie.setRepeatCount(LottieDrawable.INFINITE)
        binding.lottie.setAnimation("aecpnim/secpcan/data.json")
        // Three types get their own tip, the file and media types share one waiting message, and
        // the clean type and unknown types show the junk-file text.
        binding.tips.text = when (scanType) {
            SCAN_RAM -> "Scanning running process..."
            SCAN_BATTERY -> "Analyzing battery status..."
            SCAN_DEVICE -> "Analyzing device info..."
            SCAN_SCREENSHOT, SCAN_EMPTY, SCAN_LARGE, SCAN_SIMILAR, SCAN_DUPLICATE, SCAN_PHOTO_COMPRESS,
            SCAN_DOWNLOADED, SCAN_HIDDEN_IMAGES, SCAN_UNINSTALLER, SCAN_VIDEO_HIDDEN,
            SCAN_VIDEO_COMPRESS -> "Wait a moment please"
            else -> "Scanning junk files..."
        }
        binding.lottie.playAnimation()

        // Each branch sets subActId. The scanning branches also stop any earlier run of their
        // scanner, reset its shared state and start it. Several of them wrap the stop in a try
        // that prints and ignores any exception, so a failed stop does not abort onCreate.
        when (scanType) {
            SCAN_CLEAN -> {
                subActId = "cecplean"
                scanReady = true
                // Cleared before the reset below, and this branch never sets a new one.
                JunkFileScanner.callback = null
                try {
                    // An unfinished earlier run is cancelled on the bus, finished and marked
                    // stopped, so the check that follows sees the scanner idle and builds a fresh
                    // seed list.
                    if (JunkFileScanner.running.get()) {
                        EventBus.instance.cancel(JunkFileScanner.tag)
                        JunkFileScanner.finish()
                        JunkFileScanner.running.getAndSet(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Checked again because the stop above can fail inside the try. If running is
                // still true, no reset, seeding or posting happens, and only the cache scan below
                // runs.
                if (!JunkFileScanner.running.get()) {
                    // The total and both lists start from zero on every run.
                    JunkFileScanner.totalSize = 0L
                    JunkFileScanner.pendingFiles.clear()
                    JunkFileScanner.currentFiles.clear()
                    if (JunkFileScanner.pendingFiles.isEmpty()) {
                        // Storage root, its top-level folders and every entry under Android/data
                        val files = ArrayList<ScanSeed>()
                        // A null, empty or missing root leaves the seed list empty. The count
                        // below is then zero, and the scan ends through finish() at once.
                        val path = StorageHelper.getStorageRoot()
                        if (!path.isNullOrEmpty()) {
                            val root = File(path)
                            if (root.exists() && root.isDirectory) {
                                // Every seed's depth limit is this value plus a fixed offset
                                // by kind: root +0, top-level folder +4, Android/data entry +7.
                                // For example, if StorageHelper.getPathDepth returns 20, the values are 20, 24 and 27.
                                val rootDepth = StorageHelper.getPathDepth(root.absolutePath)
                                val item = ScanSeed()
                                item.depth = rootDepth
                                item.path = root.absolutePath
                                files.add(item)
                                // listFiles returns null on an I/O error or for a non-directory;
                                // in that case only the root seed is kept.
                                root.listFiles()?.let { children ->
                                    if (children.isNotEmpty()) {
                                        for (child in children) {
                                            // Only named, existing directories become seeds; plain
                                            // files at the top level are skipped.
                                            if (child != null && child.exists() && !TextUtils.isEmpty(child.name) && child.isDirectory) {
                                                val name = child.name
                                                val locale = Locale.getDefault()
                                                // The name is lower-cased in the default locale, so
                                                // Android, ANDROID and android all match. That
                                                // folder gets no seed of its own; only the entries
                                                // of its data folder do, and its other subfolders
                                                // get none.
                                                if (name.lowercase(locale) == "android") {
                                                    val dataDir = File("${child.absolutePath}/data")
                                                    if (dataDir.exists() && dataDir.isDirectory) {
                                                        dataDir.listFiles()?.let { dirs ->
                                                            if (dirs.isNotEmpty()) {
                                                                // Entries here are added without a directory check
                                                                // and use path rather than absolutePath.
                                                                for (dir in dirs) {
                                                                    val dirItem = ScanSeed()
                                                                    dirItem.path = dir.path
                                                                    dirItem.depth = rootDepth + 7
                                                                    files.add(dirItem)
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    val childItem = ScanSeed()
                                                    childItem.path = child.absolutePath
                                                    childItem.depth = rootDepth + 4
                                                    files.add(childItem)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        JunkFileScanner.pendingFiles = files
                    }
                    val tag = JunkFileScanner.tag
                    // Any work still queued under this tag is dropped before new work is posted.
                    EventBus.instance.cancel(tag)
                    // Seeds with an empty path are neither counted nor posted, so the counter
                    // equals the number of posts. For example, a root with three ordinary folders
                    // and an Android/data holding two entries gives 1 + 3 + 2 = 6 seeds, a count
                    // of 6, and six ScanFinisher posts that share this one counter.
                    val counter = AtomicInteger(0)
                    for (file in JunkFileScanner.pendingFiles) {
                        if (!file.path.isNullOrEmpty()) {
                            counter.getAndIncrement()
                        }
                    }
                    // With nothing to scan, finish() runs directly and running is never set.
                    if (counter.get() == 0) {
                        JunkFileScanner.finish()
                    } else {
                        // Set before the first post, so the stop check at the top of this branch
                        // catches this run if the screen is opened again.
                        JunkFileScanner.running.getAndSet(true)
                        for (file in JunkFileScanner.pendingFiles) {
                            if (!TextUtils.isEmpty(file.path)) {
                                // Every seed is posted under the same plain tag, which is the tag
                                // cancelled above; the third ScanFinisher argument is 0 for this
                                // scanner.
                                EventBus.instance.post(tag, ScanFinisher(file, counter, 0))
                            }
                        }
                    }
                }
                // The cache scan runs on every version below Android 12, and from Android 12 on
                // only when usage access is already granted; otherwise this step is skipped.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || CacheUtil.hasUsageAccess()) {
                    CacheUtil.cacheCallback = null
                    CacheUtil.startCacheScan()
                }
                ScanResultActivity.cleanScanned = true
            }
            SCAN_RAM -> {
                subActId = "pecprocess"
                scanReady = true
                // As in the clean branch, the ScanResultActivity flag is set when the scan starts,
                // not when it ends.
                ScanResultActivity.processScanned = true
                val viewModel = ViewModelProvider(this).get(ScanViewModel::class.java)
                ScanViewModel.startScan(this)
            }
            SCAN_BATTERY -> {
                subActId = "becpattery"
                scanReady = true
                ScanResultActivity.batteryViewed = true
            }
            SCAN_DEVICE -> {
                subActId = "pecphone"
                scanReady = true
            }
            SCAN_LARGE -> {
                subActId = "lecpargefiles"
                try {
                    // The stop order differs from the clean branch: the flag is cleared first,
                    // then the bus work is cancelled and the results so far are published.
                    if (LargeFileScanner.scanning.get()) {
                        LargeFileScanner.scanning.getAndSet(false)
                        EventBus.instance.cancel(LargeFileScanner.tag)
                        LargeFileScanner.publishResults()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (!LargeFileScanner.scanning.get()) {
                    // Both lists are emptied, so every run rebuilds its seeds from the storage
                    // root with the same depth offsets as the clean branch.
                    LargeFileScanner.foundFiles.clear()
                    LargeFileScanner.resultList.clear()
                    if (LargeFileScanner.foundFiles.isEmpty()) {
                        // Storage root, its top-level folders and every entry under Android/data
                        val files = ArrayList<ScanSeed>()
                        val path = StorageHelper.getStorageRoot()
                        if (!path.isNullOrEmpty()) {
                            val root = File(path)
                            if (root.exists() && root.isDirectory) {
                                val rootDepth = StorageHelper.getPathDepth(root.absolutePath)
                                val item = ScanSeed()
                                item.depth = rootDepth
                                item.path = root.absolutePath
                                files.add(item)
                                root.listFiles()?.let { children ->
                                    if (children.isNotEmpty()) {
                                        for (child in children) {
                                            if (child != null && child.exists() && !TextUtils.isEmpty(child.name) && child.isDirectory) {
                                                val name = child.name
                                                val locale = Locale.getDefault()
                                                if (name.lowercase(locale) == "android") {
                                                    val dataDir = File("${child.absolutePath}/data")
                                                    if (dataDir.exists() && dataDir.isDirectory) {
                                                        dataDir.listFiles()?.let { dirs ->
                                                            if (dirs.isNotEmpty()) {
                                                                for (dir in dirs) {
                                                                    val dirItem = ScanSeed()
                                                                    dirItem.path = dir.path
                                                                    dirItem.depth = rootDepth + 7
                                                                    files.add(dirItem)
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    val childItem = ScanSeed()
                                                    childItem.path = child.absolutePath
                                                    childItem.depth = rootDepth + 4
                                                    files.add(childItem)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        LargeFileScanner.foundFiles = files
                    }
                    val tag = LargeFileScanner.tag
                    EventBus.instance.cancel(tag)
                    val counter = AtomicInteger(0)
                    for (file in LargeFileScanner.foundFiles) {
                        if (!file.path.isNullOrEmpty()) {
                            counter.getAndIncrement()
                        }
                    }
                    if (counter.get() == 0) {
                        LargeFileScanner.publishResults()
                    } else {
                        LargeFileScanner.scanning.getAndSet(true)
                        for (file in LargeFileScanner.foundFiles) {
                            if (!TextUtils.isEmpty(file.path)) {
                                // Each post here gets its own tag: the base tag, an underscore and
                                // the seed path. The third ScanFinisher argument is 3.
                                EventBus.instance.post(tag + "_" + file.path, ScanFinisher(file, counter, 3))
                            }
                        }
                    }
                }
                binding.progress.text = "Scanning large files..."
                defaultLayout = false
                // The listener is attached only after the posts. If no scan is running by then,
                // either because there were no seeds or because the run already ended,
                // publishResults runs again so this listener still gets the results. With an empty
                // root it therefore runs twice: once at the zero check and once here.
                LargeFileScanner.listener = MultiCallback(this, 0)
                if (!LargeFileScanner.scanning.get()) {
                    LargeFileScanner.publishResults()
                }
                ScanResultActivity.largeFilesScanned = true
            }
            SCAN_SIMILAR -> {
                subActId = "secpimilar"
                defaultLayout = false
                binding.progress.text = "Scanning similar photos.."
                // Any earlier run is stopped before a fresh one starts. The callback is attached
                // before starting: a scan that ends at once (no photos) still reaches it, and
                // groupSimilar keeps no group while it is unset.
                SimilarManager.stopScan()
                SimilarManager.setCallback(PresenterHolder(this))
                SimilarManager.startScan()
            }
            SCAN_EMPTY -> {
                subActId = "eecpmptyfolder"
                try {
                    if (PathScanner.running.get()) {
                        PathScanner.running.getAndSet(false)
                        EventBus.instance.cancel(PathScanner.tag)
                        PathScanner.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The same reset, seed, count and post sequence as the clean branch, using the
                // shared plain tag and ScanFinisher argument 2.
                if (!PathScanner.running.get()) {
                    PathScanner.pendingFiles.clear()
                    PathScanner.currentFiles.clear()
                    if (PathScanner.pendingFiles.isEmpty()) {
                        // Storage root, its top-level folders and every entry under Android/data
                        val files = ArrayList<ScanSeed>()
                        val path = StorageHelper.getStorageRoot()
                        if (!path.isNullOrEmpty()) {
                            val root = File(path)
                            if (root.exists() && root.isDirectory) {
                                val rootDepth = StorageHelper.getPathDepth(root.absolutePath)
                                val item = ScanSeed()
                                item.depth = rootDepth
                                item.path = root.absolutePath
                                files.add(item)
                                root.listFiles()?.let { children ->
                                    if (children.isNotEmpty()) {
                                        for (child in children) {
                                            if (child != null && child.exists() && !TextUtils.isEmpty(child.name) && child.isDirectory) {
                                                val name = child.name
                                                val locale = Locale.getDefault()
                                                if (name.lowercase(locale) == "android") {
                                                    val dataDir = File("${child.absolutePath}/data")
                                                    if (dataDir.exists() && dataDir.isDirectory) {
                                                        dataDir.listFiles()?.let { dirs ->
                                                            if (dirs.isNotEmpty()) {
                                                                for (dir in dirs) {
                                                                    val dirItem = ScanSeed()
                                                                    dirItem.path = dir.path
                                                                    dirItem.depth = rootDepth + 7
                                                                    files.add(dirItem)
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    val childItem = ScanSeed()
                                                    childItem.path = child.absolutePath
                                                    childItem.depth = rootDepth + 4
                                                    files.add(childItem)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        PathScanner.pendingFiles = files
                    }
                    val tag = PathScanner.tag
                    EventBus.instance.cancel(tag)
                    val counter = AtomicInteger(0)
                    for (file in PathScanner.pendingFiles) {
                        if (!file.path.isNullOrEmpty()) {
                            counter.getAndIncrement()
                        }
                    }
                    if (counter.get() == 0) {
                        PathScanner.finish()
                    } else {
                        PathScanner.running.getAndSet(true)
                        for (file in PathScanner.pendingFiles) {
                            if (!TextUtils.isEmpty(file.path)) {
                                EventBus.instance.post(tag, ScanFinisher(file, counter, 2))
                            }
                        }
                    }
                }
                binding.progress.text = "Scanning empty folder..."
                defaultLayout = false
                // As with large files, the presenter is attached after the posts, and finish()
                // runs again when nothing is running, so a run that is already over still reports
                // to it.
                PathScanner.listener = PresenterHolder(this)
                if (!PathScanner.running.get()) {
                    PathScanner.finish()
                }
                ScanResultActivity.emptyFolderScanned = true
            }
            SCAN_UNINSTALLER -> {
                subActId = "uecpninstall"
                binding.progress.text = "Scanning installed apps..."
                defaultLayout = false
                val viewModel = ViewModelProvider(this).get(ScanViewModel::class.java)
                val callback = CallbackRunner(this, 2)
                // The shared app list is emptied before the size scan starts, so no entries from
                // an earlier run remain.
                ScanViewModel.installedApps.setItems(ArrayList<Any?>())
                // The coroutine is launched in GlobalScope, which is not tied to this activity's
                // lifecycle, so onDestroy does not cancel it.
                GlobalScope.launch(block = AppSizeScanCoroutine(this, callback, null) as suspend CoroutineScope.() -> Unit)
            }
            SCAN_VIDEO_HIDDEN -> {
                subActId = "vecpideohidden"
                binding.progress.text = "Scanning hidden videos..."
                defaultLayout = false
                try {
                    // A running scan is marked stopped, its bus work under the key prefix is
                    // cancelled and finishScan is called before startScan. Here the callback is
                    // attached only after startScan returns.
                    if (MediaScanner.scanning.get()) {
                        MediaScanner.scanning.getAndSet(false)
                        EventBus.instance.cancel(MediaScanner.keyPrefix)
                        MediaScanner.finishScan()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                MediaScanner.startScan()
                MediaScanner.setCallback(PresenterHolder(this))
            }
            SCAN_DOWNLOADED -> {
                subActId = "decpownload"
                binding.progress.text = "Scanning downloaded files..."
                defaultLayout = false
                try {
                    // The same stop-then-restart pattern. After the callback is set,
                    // sortAndDeliver runs again if the scan is no longer running, so a run that
                    // ended during startScan still reaches it.
                    if (FileScanner.running.get()) {
                        FileScanner.running.getAndSet(false)
                        EventBus.instance.cancel(FileScanner.keyPrefix)
                        FileScanner.sortAndDeliver()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                FileScanner.startScan()
                FileScanner.callback = MultiCallback(this, 0)
                if (!FileScanner.running.get()) {
                    FileScanner.sortAndDeliver()
                }
            }
            SCAN_HIDDEN_IMAGES -> {
                subActId = "hecpidden"
                binding.progress.text = "Scanning hidden images..."
                defaultLayout = false
                try {
                    if (HiddenImageScanner.scanning.get()) {
                        HiddenImageScanner.scanning.getAndSet(false)
                        EventBus.instance.cancel(HiddenImageScanner.tag)
                        HiddenImageScanner.sortAndNotify()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // As with downloads: start, attach the listener, then deliver again if the scan
                // has already stopped.
                HiddenImageScanner.startScan()
                HiddenImageScanner.listener = MultiCallback(this, 0)
                if (!HiddenImageScanner.scanning.get()) {
                    HiddenImageScanner.sortAndNotify()
                }
            }
            SCAN_DUPLICATE -> {
                subActId = "decpuplicate"
                binding.progress.text = "Scanning duplicate files.."
                defaultLayout = false
                // Cancelled before restart; the listener is attached before the start, so a scan
                // that ends at once still reaches the result screen.
                DuplicateFileScanner.cancel()
                DuplicateFileScanner.presenter = PresenterHolder(this)
                DuplicateFileScanner.start()
            }
            SCAN_SCREENSHOT -> {
                subActId = "secpcreenshot"
                try {
                    if (ScreenshotScanner.running.get()) {
                        ScreenshotScanner.running.getAndSet(false)
                        EventBus.instance.cancel(ScreenshotScanner.prefix)
                        ScreenshotScanner.finishScan()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Attached before the scan starts, so a scan that ends at once still reaches the
                // result screen.
                ScreenshotScanner.presenter = PresenterHolder(this)
                // Seeds are built as in the clean branch. Each post's tag is the prefix, an
                // underscore and the seed path, and the ScanFinisher argument is 1.
                if (!ScreenshotScanner.running.get()) {
                    ScreenshotScanner.pendingFiles.clear()
                    ScreenshotScanner.currentFiles.clear()
                    if (ScreenshotScanner.pendingFiles.isEmpty()) {
                        // Storage root, its top-level folders and every entry under Android/data
                        val files = ArrayList<ScanSeed>()
                        val path = StorageHelper.getStorageRoot()
                        if (!path.isNullOrEmpty()) {
                            val root = File(path)
                            if (root.exists() && root.isDirectory) {
                                val rootDepth = StorageHelper.getPathDepth(root.absolutePath)
                                val item = ScanSeed()
                                item.depth = rootDepth
                                item.path = root.absolutePath
                                files.add(item)
                                root.listFiles()?.let { children ->
                                    if (children.isNotEmpty()) {
                                        for (child in children) {
                                            if (child != null && child.exists() && !TextUtils.isEmpty(child.name) && child.isDirectory) {
                                                val name = child.name
                                                val locale = Locale.getDefault()
                                                if (name.lowercase(locale) == "android") {
                                                    val dataDir = File("${child.absolutePath}/data")
                                                    if (dataDir.exists() && dataDir.isDirectory) {
                                                        dataDir.listFiles()?.let { dirs ->
                                                            if (dirs.isNotEmpty()) {
                                                                for (dir in dirs) {
                                                                    val dirItem = ScanSeed()
                                                                    dirItem.path = dir.path
                                                                    dirItem.depth = rootDepth + 7
                                                                    files.add(dirItem)
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    val childItem = ScanSeed()
                                                    childItem.path = child.absolutePath
                                                    childItem.depth = rootDepth + 4
                                                    files.add(childItem)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        ScreenshotScanner.pendingFiles = files
                    }
                    val tag = ScreenshotScanner.prefix
                    EventBus.instance.cancel(tag)
                    val counter = AtomicInteger(0)
                    for (file in ScreenshotScanner.pendingFiles) {
                        if (!file.path.isNullOrEmpty()) {
                            counter.getAndIncrement()
                        }
                    }
                    if (counter.get() == 0) {
                        ScreenshotScanner.finishScan()
                    } else {
                        ScreenshotScanner.running.getAndSet(true)
                        for (file in ScreenshotScanner.pendingFiles) {
                            if (!TextUtils.isEmpty(file.path)) {
                                EventBus.instance.post(tag + "_" + file.path, ScanFinisher(file, counter, 1))
                            }
                        }
                    }
                }
                binding.progress.text = "Scanning screenshot..."
                defaultLayout = false
                ScanResultActivity.screenshotScanned = true
            }
            SCAN_PHOTO_COMPRESS -> {
                subActId = "cecpompression"
                binding.progress.text = "Scanning photos..."
                defaultLayout = false
                // The loader is given the application context rather than the activity; results go
                // to a CallbackRunner built from this activity with 0.
                PhotoLoader.load(getApplicationContext(), CallbackRunner(this, 0))
            }
            SCAN_VIDEO_COMPRESS -> {
                subActId = "vecpideocomp"
                binding.progress.text = "Scanning videos..."
                defaultLayout = false
                // Same as the photo branch, with a CallbackRunner built with 1.
                VideoLoader.load(getApplicationContext(), CallbackRunner(this, 1))
            }
            else -> {
                scanReady = true
            }
        }

        // Runs for every type, after the branch has started its scan. Both record calls get the
        // raw type code, and the ONE20C event carries the subActId set by the branch, which is
        // empty for unknown types.
        startTimer()
        AnimationHelper.record(scanType)
        EventLog.record(scanType)
        val source = subActId
        if (!TextUtils.isEmpty("ONE20C")) {
            Log.d("LogEvent", "actId: ONE20C, subActId: $source")
            val bundle = Bundle()
            bundle.putString("occci", source)
            val context = CleanerApp.appContext
            EventLogger.logEvent(context, context, bundle, "ONE20C")
        }
        // Used by the file-based scans. Progress text becomes 20 dp. Tips become white at alpha 0x99,
        // about 60%.
        if (!defaultLayout) {
            binding.progress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
            binding.tips.setTextColor(Color.parseColor("#99ffffff"))
            val params = binding.tips.layoutParams as LinearLayout.LayoutParams
            val density = getApplicationContext().resources.displayMetrics.density
            // Converts 30 dp to pixels, rounding half up. At density 2.75, 30 × 2.75 = 82.5, plus
            // 0.5 is 83.0, which gives an 83 px top margin.
            params.topMargin = (30.0f * density + 0.5f).toInt()
            // Reassigned so the view picks up the changed margin on its next layout.
            binding.tips.layoutParams = params
        }
    }

    /**
     * Each call creates and starts a new ScanTimer and keeps only the latest one in timer, which
     * is the one onDestroy cancels; onCreate calls it once.
     */
    fun startTimer() {
        ScanTimer(this).also { timer = it }.start()
    }

    /**
     * Back presses are ignored until backAllowed is true, so the user cannot leave this screen
     * before then.
     */
    override fun onBackPressed() {
        if (backAllowed) {
            super.onBackPressed()
        }
    }

    /**
     * Only the timer and the animation are stopped here. The scans started in onCreate and the
     * callbacks handed to the scanners are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        binding.lottie.cancelAnimation()
    }
}
