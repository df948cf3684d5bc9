package app.base.kit.core.common.helper

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Runs steps one after another in the order added; a step answering false ends the run. */
class StepRunner private constructor() {
    private val steps = mutableListOf<Step>()
    private var config = Config()
    private var onFinish: Runnable? = null

    /** [stopOnFalse]: whether a step answering false ends the run. */
    data class Config(val stopOnFalse: Boolean = true)

    fun defaultConfig(): Config = Config()

    fun applyConfig(c: Config) {
        config = c
    }

    fun addStep(step: Step) {
        steps.add(step)
    }

    /** Called once the run ends, whether every step passed or one stopped it. */
    fun doOnFinish(r: Runnable) {
        onFinish = r
    }

    suspend fun run() {
        for (step in steps) {
            // With stopOnFalse off, a false step is ignored and the next step still runs.
            if (!step.execute() && config.stopOnFalse) break
        }
        // This also runs after a break, but if a step throws, onFinish is skipped.
        onFinish?.run()
    }

    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** Resumes a step once; later calls are ignored. */
    class StepContinuation(private val c: Continuation<Boolean>) {
        private val resumed = AtomicBoolean(false)

        fun resume(value: Boolean) {
            // A second resume on a Continuation throws IllegalStateException, so repeats are
            // dropped here.
            if (resumed.compareAndSet(false, true)) c.resume(value)
        }
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
