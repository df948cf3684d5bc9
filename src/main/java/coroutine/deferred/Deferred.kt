/*
 * Declares a single suspending await that returns the deferred value.
 */
package coroutine.deferred

interface Deferred<T> {
    suspend fun await(): T
}
