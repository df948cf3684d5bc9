package app.base.kit.core.common.ui

import app.base.kit.core.common.helper.StepRunner
import kotlin.coroutines.suspendCoroutine

object StepHelper {
    /** Adds a step that runs [block] on the activity's main thread and waits for it to resume. */
    fun addStep(activity: BaseActivity, runner: StepRunner, block: (StepRunner.StepContinuation) -> Unit) {
        runner.addStep(object : StepRunner.Step() {
            // The step stays suspended until block calls resume; if block never calls it, the run
            // never ends.
            override suspend fun execute(): Boolean = suspendCoroutine { c ->
                val cont = StepRunner.StepContinuation(c)
                activity.runOnUiThread { block(cont) }
            }
        })
    }
}
