package coroutine.deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine result that completes once: [awaitSuspend] suspends until [complete] or
 * [completeExceptionally] is called. It is a child of the parent context's job, so cancelling the
 * parent cancels the wait. [active] is accepted for the caller's signature; the result is always
 * ready to be completed.
 */
@Suppress("UNUSED_PARAMETER")
abstract class AbstractCoroutine<T>(parentContext: CoroutineContext, active: Boolean) {
    /**
     * parentContext[Job] may be null. The result then has no parent and only ends by complete or
     * completeExceptionally.
     */
    private val result = CompletableDeferred<T>(parentContext[Job])

    /**
     * Only the first complete or completeExceptionally counts. Later calls return false.
     */
    fun complete(value: T): Boolean = result.complete(value)

    fun completeExceptionally(exception: Throwable): Boolean = result.completeExceptionally(exception)

    /**
     * Throws the stored exception, or CancellationException if the parent job was cancelled first.
     */
    protected suspend fun awaitSuspend(): T = result.await()
}
