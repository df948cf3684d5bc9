package com.app.common.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as launchIn

/** Process-wide scope; its blocks run one at a time on the main thread. */
object AppScope : CoroutineScope {
    /**
     * With SupervisorJob a failing child cancels neither the scope nor its siblings. Nothing
     * cancels this scope, so its coroutines can run as long as the process.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Uses the scope's own context, the main dispatcher, with the default start.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchIn(block = block)
}
