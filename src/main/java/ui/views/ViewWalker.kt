/*
 * Yields the view first, then, if it is a group, all its descendants depth first.
 */
package ui.views

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    yield(view)
    if (view is ViewGroup) yieldAll(sequence<View> { yieldChildViews(view) })
}
