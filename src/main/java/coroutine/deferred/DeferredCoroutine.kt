/*
 * Makes a Deferred out of AbstractCoroutine, with await suspending through the inherited
 * awaitSuspend.
 */
package coroutine.deferred

import kotlin.coroutines.CoroutineContext

open class DeferredCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(parentContext, active), Deferred<T> {
    suspend override fun await(): T = awaitSuspend()
}
