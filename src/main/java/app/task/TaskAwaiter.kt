/*
 * Blocks the calling thread until a task finishes, then returns its result or throws. A
 * continuation on a dedicated executor service counts down a latch. Completion is therefore
 * signalled without needing the caller's own thread.
 */
package app.task

import android.os.Looper
import kotlin.jvm.internal.Tasks
import tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object TaskAwaiter {
    val continuationExecutor: ExecutorService = Tasks.newExecutorService("awaitEvenIfOnMainThread task continuation executor")

    @Throws(InterruptedException::class, TimeoutException::class)
    fun awaitResult(task: Task<*>) : Any? {
        val latch = CountDownLatch(1)

        task.continueWith(continuationExecutor, { latch.countDown() })

        // On the main thread, wait at most 4 seconds instead of blocking indefinitely.
        val setLatchNormally = Looper.getMainLooper() != Looper.myLooper()
        if (setLatchNormally) {
            latch.await()
        } else {
            latch.await(4, TimeUnit.SECONDS)
        }

        // After a timed-out wait the task is still incomplete, so the checks fall through to
        // TimeoutException. Cancellation is tested first. A completed but failed task has its
        // exception wrapped in IllegalStateException.
        return if(task.isSuccessful()) {
            task.getResult()
        } else {
            if(task.canceled) {
                throw CancellationException("Task is already canceled")
            } else if(task.isComplete()) {
                throw IllegalStateException(task.getException())
            } else {
                throw TimeoutException()
            }
        }
    }
}
