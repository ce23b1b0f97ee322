/*
 * A two-step state machine on label: the first call to i sets label to 1 and returns e.h(f, this),
 * the second sets it to 2 and returns the result it was given, and any later call throws
 * IllegalStateException.
 */
package app.coroutine2

import se.e_2
import se.j_2
import yc.d_2
import ze.p_2

class IntrinsicCoroutine(
    completion: e_2<*>?,
    context: j_2?,
    @JvmField val e: p_2<Any?, e_2<Any?>, Any?>,
    @JvmField val f: Any?
) : ue.c_2(completion as e_2<Any?>, context) {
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
        return e.h(f, this)
    }
}
