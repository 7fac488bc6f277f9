// Stand-in for the R8-merged runnable app.runner.TaskRunnable (its decompiled copy in src/main/java
// stays out of the build: its other kinds are Play services, measurement and Material internals
// that are not rebuilt). Only kind 21, Play services' Tasks.call runnable that
// urlutil.e_2 queues, is reached: it runs the callable and completes the task with its
// result or its failure.
package app.runner;

import java.util.concurrent.Callable;

import tasks.SuccessTask;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (taskType != 21) {
            throw new UnsupportedOperationException("TaskRunnable kind " + taskType);
        }
        SuccessTask task = (SuccessTask) target;
        try {
            task.setResult(((Callable) argument).call());
        } catch (Exception exception) {
            task.setException(exception);
        } catch (Throwable throwable) {
            task.setException(new RuntimeException(throwable));
        }
    }
}
