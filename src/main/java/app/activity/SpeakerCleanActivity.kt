/*
 * Screen for a speaker cleaning flow built from two step layouts, a Lottie animation, a tip text
 * and a start button. onCreate inflates the layout, builds SpeakerCleanBinding from views looked
 * up by id, hooks the back icon and the start button to click handlers, and logs a screen event.
 * step decides whether the system back press may close the screen. When savedVolume is zero or
 * more, onDestroy puts that music volume back and releases the shared MediaHolder player.
 */
package app.activity

import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.MainActionClickListener
import app.core.CleanerApp
import app.permission.StoragePermissionActivity
import app.sizeview.StatusBarView
import app.ui2.ClickDispatcher
import cleaner.photo.battery.filemanager.easy.R
import com.airbnb.lottie.LottieAnimationView
import viewutil.ViewFinder
import layouts.SpeakerCleanBinding
import media.MediaHolder
import analytics.EventLogger
import statusbar.StatusBarHelper

class SpeakerCleanActivity : StoragePermissionActivity() {
    lateinit var binding: SpeakerCleanBinding
    /**
     * Current step of the flow; the system back press works only while it is 0.
     */
    var step = DEFAULT_STEP
    /**
     * Music stream level to put back on destroy; -1 means none was saved, so onDestroy then
     * changes nothing.
     */
    var savedVolume: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarMode(this, true)
        val inflate: View = layoutInflater.inflate(R.layout.aecpctivity_secppeaker_clean, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        // Each lookup throws NullPointerException naming the missing resource, so the layout must
        // contain every one of these ids.
        val iv_back = ViewFinder.findChildViewById(inflate, R.id.iv_back) as ImageView?
            ?: throw missingView(R.id.iv_back)
        val iv_bg = ViewFinder.findChildViewById(inflate, R.id.iv_bg) as ImageView?
            ?: throw missingView(R.id.iv_bg)
        val lottie_scan = ViewFinder.findChildViewById(inflate, R.id.lottie_scan) as LottieAnimationView?
            ?: throw missingView(R.id.lottie_scan)
        val rl_speaker_step1 = ViewFinder.findChildViewById(inflate, R.id.rl_speaker_step1) as RelativeLayout?
            ?: throw missingView(R.id.rl_speaker_step1)
        val rl_speaker_step2 = ViewFinder.findChildViewById(inflate, R.id.rl_speaker_step2) as RelativeLayout?
            ?: throw missingView(R.id.rl_speaker_step2)
        val rl_title = ViewFinder.findChildViewById(inflate, R.id.rl_title) as RelativeLayout?
            ?: throw missingView(R.id.rl_title)
        val status_bar = ViewFinder.findChildViewById(inflate, R.id.status_bar) as StatusBarView?
            ?: throw missingView(R.id.status_bar)
        val tv_start = ViewFinder.findChildViewById(inflate, R.id.tv_start) as TextView?
            ?: throw missingView(R.id.tv_start)
        val tv_tips = ViewFinder.findChildViewById(inflate, R.id.tv_tips) as TextView?
            ?: throw missingView(R.id.tv_tips)
        // The layout root must be a ConstraintLayout, because this cast fails otherwise.
        val view = inflate as ConstraintLayout
        val scanFragmentBinding = SpeakerCleanBinding(view, iv_back, iv_bg, lottie_scan, rl_speaker_step1, rl_speaker_step2, rl_title, status_bar, tv_start, tv_tips)
        binding = scanFragmentBinding
        setContentView(view)
        this.binding.ivBack.setOnClickListener(ClickDispatcher(7, this))
        val startView: View = binding.tvStart
        // The start button's listener receives the button itself, this activity and action 0.
        startView.setOnClickListener(MainActionClickListener(startView, this, 0))
        if (!TextUtils.isEmpty("ONE42C")) {
            Log.d("LogEvent", "actId: ONE42C")
            val appContext = CleanerApp.appContext
            EventLogger.logEvent(appContext, appContext, null, "ONE42C")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Putting the volume back and tearing down the player both depend on a saved level; with
        // -1, the player in MediaHolder is left as it is.
        if (savedVolume >= 0) {
            val audioManager = getSystemService("audio") as AudioManager
            // The saved level is written back when the screen closes.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
            MediaHolder.player?.reset()
            MediaHolder.player?.stop()
            MediaHolder.player?.release()
            // The shared reference is set to null after release, so the freed player is not handed
            // out again through MediaHolder.
            MediaHolder.player = null
        }
    }

    /**
     * System back is ignored unless step is 0, so the back key cannot leave the screen in the
     * middle of the flow; the back icon has its own listener.
     */
    override fun onBackPressed() {
        if (step == 0) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * Starting step, and the only value at which the back press closes the screen.
         */
        const val DEFAULT_STEP = 0
    }
}
