/*
 * A horizontal LinearLayout shows a byte count as a number view next to a unit view, both built
 * lazily through UiAction holders and added in init. formatSize turns a size into a pair of text
 * and unit, and showSize or the companion's updateFromAnimator write that pair into the two views.
 * updateFromAnimator reads a Long from each animator frame.
 */
package app.sizeview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.math.RoundingMode
import java.text.DecimalFormat

class SizeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, DEFAULT_INDEX) {

    var animDuration: Long = 2000
    private val unitBytes: String = "B"
    private val unitKb: String = "KB"
    private val unitMb: String = "MB"
    private val unitGb: String = "GB"
    private val kilobyte = 1024
    private val megabyte = kilobyte * kilobyte
    private val gigabyte: Long = megabyte.toLong() * kilobyte.toLong()

    // The size and unit text views come from UiAction 0 (42 dp bold white) and 1 (16 dp bold white).
    @Suppress("UNCHECKED_CAST")
    private val sizeHolder = lazy(app.ui.UiAction(0, this) as () -> TextView)

    @Suppress("UNCHECKED_CAST")
    private val unitHolder = lazy(app.ui.UiAction(1, context) as () -> TextView)

    /**
     * init reads sizeHolder and unitHolder, so both must stay declared above it; declared below,
     * they would still be null when the views are added.
     */
    init {
        orientation = HORIZONTAL
        sizeTextView.text = "0"
        addView(sizeTextView)
        unitTextView.text = unitKb
        addView(unitTextView)
    }

    /**
     * Returns a Pair of the formatted size and its unit.
     *
     * @param size Long
     * @return Pair
     */
    fun formatSize(size: Long): Pair<String, String> {
        val decimalFormat = DecimalFormat("#0.00")
        decimalFormat.roundingMode = RoundingMode.DOWN
        // Each unit starts at 1000 of the one below but divides by 1024, with two decimals cut by
        // DOWN rounding: 1500 gives 1.46 KB, 1,024,000 gives 0.97 MB, and zero or negative gives 0
        // KB.
        return when {
            size <= 0 -> {
                Pair("0", unitKb)
            }
            size < 1000 -> {
                val value = decimalFormat.format(size.toDouble()).toString()
                Pair(value, unitBytes)
            }
            size < 1000L * kilobyte -> {
                val value = decimalFormat.format(size / kilobyte.toDouble()).toString()
                Pair(value, unitKb)
            }
            size < 1000L * megabyte -> {
                val value = decimalFormat.format(size / megabyte.toDouble()).toString()
                Pair(value, unitMb)
            }
            else -> {
                val value = decimalFormat.format(size / gigabyte.toDouble()).toString()
                Pair(value, unitGb)
            }
        }
    }

    fun showSize(size: Long) {
        val formatted = formatSize(size)
        sizeTextView.text = formatted.first
        unitTextView.text = formatted.second
    }

    private val sizeTextView: TextView
        get() = sizeHolder.value

    private val unitTextView: TextView
        get() = unitHolder.value

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun updateFromAnimator(view: SizeView, animator: ValueAnimator) {
            // animatedValue must be a Long, so the animator has to produce Long values or this
            // cast throws ClassCastException.
            val formatted = view.formatSize(animator.animatedValue as Long)
            view.sizeTextView.text = formatted.first
            view.unitTextView.text = formatted.second
        }
    }

}
