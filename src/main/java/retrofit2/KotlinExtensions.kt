package retrofit2

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends the caller and resumes it with this exception from a task
 * dispatched on [Dispatchers.Default].
 */
suspend fun Exception.suspendAndThrow(): Nothing {
    // Resuming from a task dispatched on Dispatchers.Default means the exception always surfaces
    // after a real suspension, never synchronously within this call.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        Dispatchers.Default.dispatch(continuation.context) {
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        }
        // Returning this marker tells the caller to wait for the dispatched resume.
        COROUTINE_SUSPENDED
    }
}
