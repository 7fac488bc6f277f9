// Stand-in for Crashlytics' executor shutdown hook (library internal, not served under this name):
// at process exit the executor is shut down and given two time units to finish its queue.
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ShutdownRunnable implements Runnable {
    private final String name;
    private final ExecutorService executorService;
    private final TimeUnit unit;

    public ShutdownRunnable(String name, ExecutorService executorService, TimeUnit unit) {
        this.name = name;
        this.executorService = executorService;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            executorService.shutdown();
            if (!executorService.awaitTermination(2, unit)) {
                executorService.shutdownNow();
            }
        } catch (InterruptedException e) {
            android.util.Log.d("FirebaseCrashlytics", "Interrupted while waiting for " + name + " to shut down.");
            executorService.shutdownNow();
        }
    }
}
