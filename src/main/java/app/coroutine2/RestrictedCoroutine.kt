/*
 * Follows the same three-state label cycle as IntrinsicCoroutine, but calls c.h(d, this) on the
 * first call to i and passes only completion, with no context, to its g_2 superclass.
 */
package app.coroutine2

import se.e_2
import ue.g_2
import yc.d_2
import ze.p_2

class RestrictedCoroutine(
    @JvmField val d: Any?,
    completion: e_2<*>?,
    @JvmField val c: p_2<Any?, e_2<Any?>, Any?>
) : g_2(completion as e_2<Any?>) {
    // 0: the block has not run yet, 1: the block has run once, 2: completed
    @JvmField
    var label: Int = 0

    override fun i(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            d_2.m(result)
            return result
        }
        label = 1
        d_2.m(result)
        return c.h(d, this)
    }
}
