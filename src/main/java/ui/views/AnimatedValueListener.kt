/*
 * Drives UI updates on each frame of a ValueAnimator, with type choosing one of three cases. Type
 * 0 invalidates the parent of an item's root view so it redraws. Type 1 stores the animated Long
 * in a LongRef and shows it as a size on ScanResultActivity. Any other type does the same on
 * PhotoCompressPreviewActivity and may close that screen once the count reaches the compressed
 * size.
 */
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
import app.clean.model.LongRef

class AnimatedValueListener(
    private val target: Any,
    private val owner: KeyEvent.Callback,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The target and owner must match the type, or the casts below throw ClassCastException.
        when (type) {
            0 -> {
                val holder = target as ItemHolder
                ((holder.binding as ItemBinding).root.parent as View).invalidate()
            }
            1 -> {
                val ref = target as LongRef
                val activity = owner as ScanResultActivity
                // The animator must produce Long values, because an Int here would fail the cast.
                ref.value = animator.animatedValue as Long
                val pair = SizeFormatter.split(ref.value)
                activity.binding.tvSelectedSize.text = pair.first as String
                activity.binding.tvSelectedUnit.text = pair.second as String
                // For scanType 5 the value is shown as a plain number with no unit; otherwise a
                // value of 0 or below forces the unit to "B".
                if (activity.scanType != 5) {
                    if (ref.value > 0) return
                    activity.binding.tvSelectedUnit.text = "B"
                    return
                }
                activity.binding.tvSelectedUnit.text = ""
                activity.binding.tvSelectedSize.text = ref.value.toString()
            }
            else -> {
                val ref = target as LongRef
                val activity = owner as PhotoCompressPreviewActivity
                ref.value = animator.animatedValue as Long
                val pair = SizeFormatter.split(ref.value)
                val binding = activity.binding
                (binding.m as TextView).text = pair.first as String
                (binding.n as TextView).text = pair.second as String
                // Equality is exact, so only a frame that lands exactly on compressedSize sets
                // state 2 and may finish the activity.
                if (ref.value == activity.compressedSize) {
                    activity.compressionState = 2
                    val state = activity.savedState
                    // The activity finishes once its save has an outcome (1 saved, 2 failed);
                    // only a successful save reports 200.
                    if (state == 1 || state == 2) {
                        if (state == 1) activity.setResult(200)
                        activity.finish()
                    }
                }
            }
        }
    }
}
