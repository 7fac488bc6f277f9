/*
 * Runs submitted work one item at a time on the given executor by chaining each new task onto the
 * current tail. The lock gives concurrent callers a single order.
 */
package app.task

import kotlin.jvm.internal.Tasks
import tasks.Task
import java.util.concurrent.Callable
import java.util.concurrent.Executor

class SerialTaskExecutor(val executor: Executor) {
    val lock = Any()
    val contextHolder: ThreadLocal<Any> = ThreadLocal()

    // Last task in the chain; every new task runs after it completes.
    var tail: Task<*> = Tasks.forResult(null)

    init {
        executor.execute { contextHolder.set(true) }
    }

    fun enqueue(submit: Callable<*>): Task<*> = synchronized(lock) {
        val newTask = tail.continueWith(executor) { submit.call() }
        // The new tail ignores the task's outcome, so a failed or cancelled task still lets later
        // tasks run.
        tail = newTask.continueWith(executor) { null }
        newTask
    }

    fun enqueueAsync(submit: Callable<out Task<*>>) = synchronized(lock) {
        val newTask = tail.continueWithTask(executor) { submit.call() }
        tail = newTask.continueWith(executor) { null }
        newTask
    }
}
