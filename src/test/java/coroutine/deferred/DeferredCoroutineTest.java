/*
 * Checks DeferredCoroutine as a value that is completed from outside. await suspends until
 * complete supplies a value. It rethrows the exception passed to completeExceptionally, and it
 * throws CancellationException once its parent job is cancelled. The await helper blocks the test
 * thread in runBlocking until the suspending await returns.
 */
package coroutine.deferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public class DeferredCoroutineTest {

    private static <T> T await(DeferredCoroutine<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> deferred.await(continuation));
    }

    @Test
    public void awaitGetsTheValueCompletedOnAnotherThread() throws Exception {
        DeferredCoroutine<String> deferred = new DeferredCoroutine<>(EmptyCoroutineContext.INSTANCE, true);
        // Completing from another thread means await may already be suspended when the value
        // arrives; join waits for the worker to finish before the test ends.
        Thread worker = new Thread(() -> deferred.complete("done"));
        worker.start();
        assertEquals("done", await(deferred));
        worker.join();
    }

    @Test
    public void aFailureAndACancelledParentSurfaceFromAwait() {
        DeferredCoroutine<String> failed = new DeferredCoroutine<>(EmptyCoroutineContext.INSTANCE, true);
        failed.completeExceptionally(new IllegalStateException("no value"));
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> await(failed));
        assertEquals("no value", error.getMessage());

        CompletableJob parent = JobKt.Job(null);
        // A Job passed as the context becomes the parent, so cancelling it cancels the child
        // before any value is set.
        DeferredCoroutine<String> child = new DeferredCoroutine<>((CoroutineContext) parent, true);
        // The cast selects the cancel(CancellationException) overload, and null asks for the
        // default cause.
        parent.cancel((CancellationException) null);
        assertThrows(CancellationException.class, () -> await(child));
    }
}
