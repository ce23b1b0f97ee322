/*
 * Runs one suspending scan call on the service's api with a fixed request as a hand-built
 * coroutine state machine. invoke starts a fresh instance, and invokeSuspend returns the call's
 * value directly or returns the suspension marker and gets the outcome later in branch 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import d4.ScanRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Coroutine body that hands the request to the service's suspending call and returns its result.
 */
internal class SuspendCallLambda(
    val service: ScanService,
    val request: ScanRequest,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Step index: 0 before the call and 1 after it has been issued, so a resume lands in the
     * outcome branch.
     */
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendCallLambda(service, request, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        // Each invoke runs on a new instance whose label starts at 0, and passing Unit starts the
        // body.
        return (create(scope, continuation) as SuspendCallLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call so that a later resume of this continuation reaches branch 1
                // instead of issuing the call again.
                label = 1
                val value = service.api.scan(request, this)
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            1 -> {
                // Resumed after the call suspended; the result is the call's outcome.
                result.throwOnFailure()
                return result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
