/*
 * Turns a tap into work on the screen that owns the view, with the branch fixed by the action
 * number given at construction. Every branch runs the same 700 ms debounce and casts the view,
 * then casts host to the one screen type it serves. Navigation branches start another activity and
 * finish the host, while the speaker, compress and video branches change the host's views and
 * fields in place. Delete branches gather checked items and their summed size, log an event, and
 * post a DeleteTask or CleanRunnable to EventBus.instance under a per-screen topic. The only state
 * kept outside the host is MediaHolder.player.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.media3.ui.PlayerView

import app.activity.BatteryActivity
import app.activity.DeviceInfoActivity
import app.activity.RamBoostActivity
import app.activity.ResultGuideActivity
import d.ScanActivity
import app.activity.ScanResultActivity
import app.activity.SpeakerCleanActivity
import app.clean.model.ObjectRef
import app.clean.model.LongRef
import app.compression.PhotoCompressPreviewActivity
import app.core.CleanerApp
import app.events.ClickFilter
import app.media3.VideoPlayerActivity
import app.permission.StoragePermissionActivity
import app.scan2.CleanRunnable
import app.sync.remote.DeleteTask

import cleaner.photo.battery.filemanager.easy.R

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.f_2
import com.google.firebase.analytics.FirebaseAnalytics

import cache.CacheCleanFragment

import screenshot.ScreenshotFragment

import analytics.EventLogger

import emptyfolder.EmptyFolderFragment

import largefile.LargeFileFragment

import download.CleanActivity

import model.DownloadItem
import model.EmptyFolderItem
import model.LargeFileItem

import hiddenimage.HiddenImageFragment

import playback.CompletionHandler

import media.MediaHolder

import similar.SimilarPhotoFragment

import hiddenvideo.HiddenVideoFragment

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import java.util.concurrent.CopyOnWriteArrayList

import androidx.core.content.ContextCompat

import events.EventBus

/**
 * Click handler shared by several screens; [action] selects which screen's handler runs.
 * Taps closer than 700 ms to the previous one are ignored unless the view is checkable.
 */
class MainActionClickListener(
    val view: View,
    val host: StoragePermissionActivity,
    val action: Int
) : View.OnClickListener {

    /**
     * Any action outside 0..13 runs onRestoreVideoClick, so a new action needs its own branch
     * above else. Each handler casts host to one fixed class, so pairing an action with another
     * host throws ClassCastException on the first tap.
     */
    override fun onClick(v: View) {
        // action is a val, so each listener instance always runs the same branch; a view that
        // needs a different behavior needs a new listener.
        when (action) {
            0 -> onStartClick()
            1 -> onGoResult()
            2 -> onBatteryGoResult()
            3 -> onDeviceInfoGoResult()
            4 -> onScanFormatClick()
            5 -> onClearCacheClick()
            6 -> onClearScreenshotClick()
            7 -> onClearEmptyFolderClick()
            8 -> onClearLargeFileClick()
            9 -> onCleanDownloadClick()
            10 -> onRestorePhotoClick()
            11 -> onClearSimilarClick()
            12 -> onCompressClick()
            13 -> onShowVideoPlayControlsClick()
            else -> onRestoreVideoClick()
        }
    }

    /**
     * Starts the speaker-clean scan on SpeakerCleanActivity: logs the start event, moves the host
     * to step 1 with a looping scan animation, raises music volume to its maximum and plays the
     * raw tone once.
     */
    private fun onStartClick() {
        val now = System.currentTimeMillis()
        // A tap 700 ms or less after the previous one is dropped. With a previous tap at 1000, a
        // tap at 1700 is ignored and one at 1701 passes. Checkable views always pass. Only taps
        // that pass reach the next call, which gets the same timestamp.
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        // The cast throws if this listener is on a view that is not a TextView, before any event
        // is logged.
        val tv = view as TextView

        val eventKey = "ONE43C"
        // The key is a non-empty literal, so this branch always runs.
        if (!TextUtils.isEmpty(eventKey)) {
            Log.d("LogEvent", "actId: $eventKey")
            val ctx = CleanerApp.appContext
            EventLogger.logEvent(ctx, ctx, null, eventKey)
        }

        // The event is already logged when this cast runs, so a listener paired with the wrong
        // host logs ONE43C and then throws.
        val act = host as SpeakerCleanActivity
        // Step 1 is set before the start layout is swapped for the scan layout.
        act.step = 1
        val binding = act.binding
        binding.startLayout.visibility = View.GONE
        binding.scanLayout.visibility = View.VISIBLE
        binding.scanIcon.setImageResource(R.drawable.becpg_scannning)
        binding.scanAnimation.setImageAssetsFolder("aecpnim/secppeaker/images/")
        // A repeat count of -1 is Lottie's infinite value, so the scan animation keeps looping
        // after this method returns.
        binding.scanAnimation.setRepeatCount(-1)
        binding.scanAnimation.setAnimation("aecpnim/secppeaker/data.json")
        binding.scanAnimation.playAnimation()

        val audioManager = act.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Example: with a stream maximum of 15 and a current level of 6, savedVolume becomes 6 and
        // the stream is set to 15.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The pre-tap level is stored before raising the volume. It is overwritten on every start
        // tap.
        act.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // FLAG_REMOVE_SOUND_AND_VIBRATE drops any sound or vibration queued for the volume change,
        // so the test tone starts without the volume-change beep.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            maxVolume,
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )

        val ctx = act.applicationContext
        val holder = SpeakerCleanHolder(act)
        // MediaPlayer.create returns null when the player cannot be prepared. The safe calls below
        // then skip the listener and start, but the volume has already been raised.
        val player = MediaPlayer.create(ctx, R.raw.secppeaker)
        // The new player, or null when creation failed, replaces whatever MediaHolder.player held,
        // so later readers of that field see this tap's player.
        MediaHolder.player = player
        // The listener is attached before start so completion cannot be missed. With looping off,
        // it fires once per playback.
        player?.setOnCompletionListener(CompletionHandler(holder))
        // These two calls go through MediaHolder.player, which at this point is the same object as
        // the local player.
        MediaHolder.player?.isLooping = false
        MediaHolder.player?.start()
    }

    /**
     * Opens the result screen from the RAM boost host; the battery and device-info handlers below
     * repeat this flow with their own host type, event key and scan type.
     */
    private fun onGoResult() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val tv = view as TextView

        val eventKey = "ONE25C"
        if (!TextUtils.isEmpty(eventKey)) {
            Log.d("LogEvent", "actId: $eventKey")
            val ctx = CleanerApp.appContext
            EventLogger.logEvent(ctx, ctx, null, eventKey)
        }

        val act = host as RamBoostActivity
        // Scan type 1 is sent from RamBoostActivity, 2 from BatteryActivity and 3 from
        // DeviceInfoActivity. The host is finished after starting the result screen, so back does
        // not return to it.
        act.startActivity(Intent(act, ScanResultActivity::class.java).also { it.putExtra("keyecp_scan_type", 1) })
        act.finish()
    }

    /**
     * Battery variant of onGoResult, sending scan type 2 to ScanResultActivity.
     */
    private fun onBatteryGoResult() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val tv = view as TextView

        val eventKey = "ONE27C"
        if (!TextUtils.isEmpty(eventKey)) {
            Log.d("LogEvent", "actId: $eventKey")
            val ctx = CleanerApp.appContext
            EventLogger.logEvent(ctx, ctx, null, eventKey)
        }

        val act = host as BatteryActivity
        act.startActivity(Intent(act, ScanResultActivity::class.java).also { it.putExtra("keyecp_scan_type", 2) })
        act.finish()
    }

    private fun onDeviceInfoGoResult() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val tv = view as TextView

        val eventKey = "ONE29C"
        if (!TextUtils.isEmpty(eventKey)) {
            Log.d("LogEvent", "actId: $eventKey")
            val ctx = CleanerApp.appContext
            EventLogger.logEvent(ctx, ctx, null, eventKey)
        }

        val act = host as DeviceInfoActivity
        act.startActivity(Intent(act, ScanResultActivity::class.java).also { it.putExtra("keyecp_scan_type", 3) })
        act.finish()
    }

    /**
     * Leaves the result guide for the scan itself: logs the event with the host's subActId, then
     * either requests storage access or opens ScanActivity with the host's scanType.
     */
    private fun onScanFormatClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val tv = view as TextView

        val act = host as ResultGuideActivity
        val subActId = act.subActId
        val eventKey = "ONE61C"
        if (!TextUtils.isEmpty(eventKey)) {
            Log.d("LogEvent", "actId: $eventKey, subActId: $subActId")
            // subActId travels under the bundle key occci; a null subActId is stored as a null
            // string value.
            val params = Bundle().apply { putString("occci", subActId) }
            val ctx = CleanerApp.appContext
            EventLogger.logEvent(ctx, ctx, params, eventKey)
        }

        val scanType = act.scanType
        // Only scan types 6, 4, 5 and 0 need storage access. Any other type goes straight to
        // ScanActivity.
        val needStagePermission = (scanType == 6 || scanType == 4 || scanType == 5 || scanType == 0)
        // Android 11+ needs all-files access, older versions the write permission
        if (needStagePermission && !(if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
                else ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
        ) {
            // The host is not finished here, so the user stays on this screen while the permission
            // is requested.
            act.requestStoragePermission(act.scanType)
        } else {
            // Reached when the scan type needs no storage access or access is already held, 0
            // being PackageManager.PERMISSION_GRANTED. Example: type 2 always lands here, while
            // type 4 on API 29 without write permission calls requestStoragePermission(4) instead.
            act.startActivity(Intent(act, ScanActivity::class.java).also { intent -> intent.putExtra("keyecp_scan_type", act.scanType) })
            act.finish()
        }
    }

    /**
     * Builds the cache screen's deletion set from its four groups into the host's selected list
     * and totalSize, then either opens the system clear-cache screen or posts the set for
     * deletion.
     */
    private fun onClearCacheClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        // The cast throws unless the view is a FrameLayout, before any selection is gathered.
        val frame = view as FrameLayout

        val act = host as CacheCleanFragment
        // Taps before the scan finishes, or while selection is off, do nothing.
        if (!act.scanDone || !act.selectionEnabled) return

        val selected = act.selected
        // Cleared on every tap so repeated taps do not add the same entries or sizes twice.
        selected.clear()
        act.totalSize = 0L

        // From Android 12 the system cache is cleared through the system dialog instead
        var needOpenSystemCacheSettings = false
        // Example: on API 30, a checked 10 MB entry here and a checked 5 MB entry in the second
        // group put both into selected with totalSize 15 MB; on API 33, selected holds only the 5
        // MB entry while totalSize is still 15 MB.
        act.firstGroupChildren.let { list ->
            for (item in list) {
                if (item.checked) {
                    act.totalSize += item.size
                    // On API 31 and up, checked system-cache entries are never put in selected.
                    // Their size still counts toward totalSize, and they only raise the flag for
                    // the system dialog.
                    if (Build.VERSION.SDK_INT >= 31) {
                        needOpenSystemCacheSettings = true
                    } else {
                        selected.add(item)
                    }
                }
            }
        }
        act.secondGroupChildren.let { list ->
            for (item in list) {
                if (item.checked) {
                    selected.add(item)
                    act.totalSize += item.size
                }
            }
        }
        act.thirdGroupChildren.let { list ->
            for (item in list) {
                if (item.checked) {
                    selected.add(item)
                    act.totalSize += item.size
                }
            }
        }
        act.fourthGroupChildren.let { list ->
            for (item in list) {
                if (item.checked) {
                    selected.add(item)
                    act.totalSize += item.size
                }
            }
        }

        // When a checked system-cache entry sets the flag on API 31+, only the system dialog
        // opens, and checked app, thumbnail and temp entries are not posted on this tap.
        if (selected.size > 0 || needOpenSystemCacheSettings) {
            // The event is logged for either outcome, the system screen or the posted set.
            val eventKey = "ONE23C"
            if (!TextUtils.isEmpty(eventKey)) {
                Log.d("LogEvent", "actId: $eventKey")
                val ctx = CleanerApp.appContext
                EventLogger.logEvent(ctx, ctx, null, eventKey)
            }
            if (needOpenSystemCacheSettings) {
                // cleanRequestCode identifies this return in the host's onActivityResult.
                act.startActivityForResult(Intent("android.os.storage.action.CLEAR_APP_CACHE"), CacheCleanFragment.cleanRequestCode)
            } else {
                // This branch runs only when no system-cache entry was counted on API 31 and up,
                // so total equals the summed size of the entries in selected.
                val total = act.totalSize
                EventBus.instance.post(
                    "delete_files",
                    CleanRunnable(selected, total, act)
                )
            }
        }
    }

    /**
     * Collects the selected screenshots and their summed size and posts them for deletion; a null
     * adapter or item list leaves the list empty, so the tap does nothing past the debounce.
     */
    private fun onClearScreenshotClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout

        // The list and total sit in holder objects so the forEach lambda can add to them, and
        // DeleteTask receives those holders rather than the bare values.
        val selected = ObjectRef().apply { element = ArrayList<Any>() }
        val totalSize = LongRef()
        val act = host as ScreenshotFragment

        act.adapter?.getItems()?.forEach { item ->
            if (item.selected) {
                (selected.element as MutableList<Any>).add(item)
                totalSize.value += item.size
            }
        }

        // Nothing is logged or posted when no item is checked.
        if ((selected.element as List<*>).size > 0) {
            val eventKey = "ONE31C"
            if (!TextUtils.isEmpty(eventKey)) {
                Log.d("LogEvent", "actId: $eventKey")
                val ctx = CleanerApp.appContext
                EventLogger.logEvent(ctx, ctx, null, eventKey)
            }
            // Each delete handler posts under its own topic with its own trailing number: 12, 13,
            // 14, 15, 16, 18 or 19.
            EventBus.instance.post(
                "delete_screenshot",
                DeleteTask(selected, totalSize, act, 12)
            )
        }
    }

    /**
     * Empty-folder variant of the screenshot flow; the view cast stays outside the try, so only
     * the gathering and posting are guarded.
     */
    private fun onClearEmptyFolderClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout
        // Any exception while gathering or posting is printed and swallowed, so the tap simply has
        // no effect.
        try {
            // A null adapter or item list skips the loop, so the list stays empty and nothing
            // below runs.
            val selected = ObjectRef().apply { element = CopyOnWriteArrayList<Any>() }
            val totalSize = LongRef()
            val act = host as EmptyFolderFragment

            (act.adapter?.getItems() as List<EmptyFolderItem>?)?.forEach { item ->
                if (item.selected) {
                    (selected.element as MutableList<Any>).add(item)
                    // This adds one per checked folder, not bytes, so three checked folders give a
                    // total of 3.
                    totalSize.value++
                }
            }

            if ((selected.element as List<*>).size > 0) {
                val eventKey = "ONE33C"
                if (!TextUtils.isEmpty(eventKey)) {
                    Log.d("LogEvent", "actId: $eventKey")
                    val ctx = CleanerApp.appContext
                    // ctx!! throws if appContext is null. The catch below absorbs that, and then
                    // the delete request is not posted.
                    FirebaseAnalytics.getInstance(ctx!!).a(null, eventKey)
                }
                EventBus.instance.post(
                    "delete_empty",
                    DeleteTask(selected, totalSize, act, 13)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Large-file variant of the same gather-and-post flow, summing byte sizes rather than counting
     * items.
     */
    private fun onClearLargeFileClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout
        // This catches Throwable, so errors as well as exceptions end here without a crash.
        try {
            val selected = ObjectRef().apply { element = ArrayList<Any>() }
            val totalSize = LongRef()
            val act = host as LargeFileFragment

            (act.adapter?.getItems() as List<LargeFileItem>?)?.forEach { item ->
                if (item.selected) {
                    (selected.element as MutableList<Any>).add(item)
                    totalSize.value += item.size
                }
            }

            if ((selected.element as List<*>).size > 0) {
                val eventKey = "ONE35C"
                if (!TextUtils.isEmpty(eventKey)) {
                    Log.d("LogEvent", "actId: $eventKey")
                    val ctx = CleanerApp.appContext
                    // As in the empty-folder handler, a null appContext throws here; the Throwable
                    // catch absorbs it, and the delete request below is not posted.
                    FirebaseAnalytics.getInstance(ctx!!).a(null, eventKey)
                }
                EventBus.instance.post(
                    "delete_large",
                    DeleteTask(selected, totalSize, act, 14)
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Downloads variant of the same flow; nothing here is inside a try, so an exception from the
     * adapter, the casts or the post propagates out of onClick.
     */
    private fun onCleanDownloadClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout

        val selected = ObjectRef().apply { element = ArrayList<Any>() }
        val totalSize = LongRef()
        val act = host as CleanActivity

        (act.adapter?.getItems() as List<DownloadItem>?)?.forEach { item ->
            if (item.selected) {
                (selected.element as MutableList<Any>).add(item)
                totalSize.value += item.size
            }
        }

        if ((selected.element as List<*>).size > 0) {
            val eventKey = "ONE45C"
            if (!TextUtils.isEmpty(eventKey)) {
                Log.d("LogEvent", "actId: $eventKey")
                val ctx = CleanerApp.appContext
                EventLogger.logEvent(ctx, ctx, null, eventKey)
            }
            EventBus.instance.post(
                "delete_download",
                DeleteTask(selected, totalSize, act, 15)
            )
        }
    }

    /**
     * Gathers the selected entries of HiddenImageFragment's adapter with their summed size and
     * posts them under delete_hidden_images.
     */
    private fun onRestorePhotoClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout

        val selected = ObjectRef().apply { element = ArrayList<Any>() }
        val totalSize = LongRef()
        val act = host as HiddenImageFragment

        act.adapter?.getItems()?.forEach { item ->
            if (item.selected) {
                (selected.element as MutableList<Any>).add(item)
                totalSize.value += item.size
            }
        }

        if ((selected.element as List<*>).size > 0) {
            val eventKey = "ONE47C"
            if (!TextUtils.isEmpty(eventKey)) {
                Log.d("LogEvent", "actId: $eventKey")
                val ctx = CleanerApp.appContext
                EventLogger.logEvent(ctx, ctx, null, eventKey)
            }
            EventBus.instance.post(
                "delete_hidden_images",
                DeleteTask(selected, totalSize, act, 16)
            )
        }
    }

    /**
     * Similar-photo variant: walks every group's photos and collects file paths as strings, so
     * DeleteTask receives a plain list of paths here instead of an ObjectRef of items.
     */
    private fun onClearSimilarClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout

        // Example: checked photos of 2 MB with a path and 3 MB with an empty path give one path
        // and a total of 5 MB, and the request is posted; if only the 3 MB photo is checked, paths
        // stays empty and nothing is posted.
        val paths = ArrayList<String>()
        val totalSize = LongRef()
        val act = host as SimilarPhotoFragment

        act.adapter?.items?.forEach { group ->
            group.photos.forEach { photo ->
                if (photo.selected) {
                    totalSize.value += photo.size
                    // Size is added for every checked photo, even one with no path. The total can
                    // then cover photos missing from paths, and nothing is posted unless at least
                    // one path exists.
                    if (!photo.path.isNullOrEmpty()) {
                        // isNullOrEmpty has just returned false for this path, which is what the
                        // non-null assertion relies on.
                        paths.add(photo.path!!)
                    }
                }
            }
        }

        if (paths.size > 0) {
            val eventKey = "ONE37C"
            if (!TextUtils.isEmpty(eventKey)) {
                Log.d("LogEvent", "actId: $eventKey")
                val ctx = CleanerApp.appContext
                EventLogger.logEvent(ctx, ctx, null, eventKey)
            }
            EventBus.instance.post(
                "delete_similar",
                DeleteTask(paths, totalSize, act, 18)
            )
        }
    }

    /**
     * Puts PhotoCompressPreviewActivity into its progress state, with one view shown, another
     * hidden and a looping compression animation, then calls startCompression on the host.
     */
    private fun onCompressClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val tv = view as TextView

        val eventKey = "ONE41C"
        if (!TextUtils.isEmpty(eventKey)) {
            Log.d("LogEvent", "actId: $eventKey")
            val ctx = CleanerApp.appContext
            EventLogger.logEvent(ctx, ctx, null, eventKey)
        }

        val act = host as PhotoCompressPreviewActivity
        val binding = act.binding
        (binding.d as LinearLayout).visibility = View.VISIBLE
        (binding.e as LinearLayout).visibility = View.GONE
        (binding.f as LottieAnimationView).setImageAssetsFolder("aecpnim/cecpompression/photo/images")
        (binding.f as LottieAnimationView).setAnimation("aecpnim/cecpompression/photo/data.json")
        (binding.f as LottieAnimationView).setRepeatCount(-1)
        (binding.f as LottieAnimationView).playAnimation()

        // The progress animation is started first, so it is already showing when compression
        // begins.
        act.startCompression()
    }

    /**
     * Toggles the video player's overlay: when controlsHidden is set it calls showControls,
     * otherwise it hides the system bars and two overlay views and sets controlsHidden.
     */
    private fun onShowVideoPlayControlsClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val playerView = view as PlayerView

        val act = host as VideoPlayerActivity
        // Tapping the player toggles its controls. controlsHidden is set here only when they are
        // hidden.
        if (act.controlsHidden) {
            act.showControls()
        } else {
            val binding = act.binding
            val holder = ViewCompat.getWindowInsetsController(binding.e as PlayerView)
            // When no insets controller is found, only the overlay views are hidden.
            if (holder != null) {
                holder.hide(WindowInsetsCompat.Type.systemBars())
                // With this behavior an edge swipe shows the bars only for a while and they hide
                // again on their own, instead of staying visible.
                holder.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
            }
            (binding.b as ImageView).visibility = View.GONE
            (binding.d as LinearLayout).visibility = View.GONE
            act.controlsHidden = true
        }
    }

    /**
     * Runs for every action outside 0..13; it takes items from listModel rather than an adapter
     * and posts the selection under delete_hidden_videos.
     */
    private fun onRestoreVideoClick() {
        val now = System.currentTimeMillis()
        if (ClickFilter.elapsedSinceLastClick(view, now) <= 700L && view !is Checkable) return
        f_2.setLastClickTime(view, now)
        val frame = view as FrameLayout

        val selected = ObjectRef().apply { element = ArrayList<Any>() }
        val totalSize = LongRef()
        val act = host as HiddenVideoFragment

        // A null listModel or item list leaves the selection empty, so the tap has no effect.
        act.listModel?.getItems()?.forEach { item ->
            if (item.selected) {
                (selected.element as MutableList<Any>).add(item)
                totalSize.value += item.size
            }
        }

        // This handler logs no analytics event, unlike the other delete handlers.
        if ((selected.element as List<*>).size > 0) {
            EventBus.instance.post(
                "delete_hidden_videos",
                DeleteTask(selected, totalSize, act, 19)
            )
        }
    }
}
