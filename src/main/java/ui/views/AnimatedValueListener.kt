package ui.views

import android.animation.ValueAnimator
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.activity.ScanResultActivity
import app.compression.PhotoCompressPreviewActivity
import app.events.ItemBinding
import app.events.ItemHolder
import format.SizeFormatter
import kotlin.jvm.internal.Ref

class AnimatedValueListener(
    private val target: Any,
    private val owner: KeyEvent.Callback,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The type decides how target and owner are cast, so a mismatched pair throws
        // ClassCastException.
        when (type) {
            0 -> {
                val holder = target as ItemHolder
                ((holder.binding as ItemBinding).root.parent as View).invalidate()
            }
            1 -> {
                val ref = target as Ref.LongRef
                val activity = owner as ScanResultActivity
                ref.element = animator.animatedValue as Long
                val pair = SizeFormatter.formatSize(ref.element)
                activity.binding.sizeView.text = pair.first
                activity.binding.unitView.text = pair.second
                // Scan type 5 shows the raw number with an empty unit instead of a formatted size.
                if (activity.scanType != 5) {
                    // A zero or negative value overrides the formatted unit with "B".
                    if (ref.element > 0) return
                    activity.binding.unitView.text = "B"
                    return
                }
                activity.binding.unitView.text = ""
                activity.binding.sizeView.text = ref.element.toString()
            }
            else -> {
                val ref = target as Ref.LongRef
                val activity = owner as PhotoCompressPreviewActivity
                ref.element = animator.animatedValue as Long
                val pair = SizeFormatter.formatSize(ref.element)
                val binding = activity.binding
                (binding.m as TextView).text = pair.first
                (binding.n as TextView).text = pair.second
                // Exact equality, so this runs only when the animated value lands on the
                // compressed size.
                if (ref.element == activity.compressedSize) {
                    activity.compressionState = 2
                    val state = activity.savedState
                    // The activity finishes with result 200 only if its saved state is 1 or 2.
                    if (state == 1 || state == 2) {
                        activity.setResult(200)
                        activity.finish()
                    }
                }
            }
        }
    }
}
