package ui.views

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields every descendant of the parent, depth first.
internal suspend fun SequenceScope<View>.yieldChildViews(parent: ViewGroup) {
    // Each child is yielded before its own descendants, so the order is pre-order.
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        yield(child)
        if (child is ViewGroup) yieldAll(sequence<View> { yieldChildViews(child) })
    }
}
