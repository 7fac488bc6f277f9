package functional;

import java.util.concurrent.ExecutionException;

/**
 * A task that may be interrupted or fail while executing.
 */
public interface ThrowingRunnable {


    /**
     * Only interruption and execution failure may escape as checked exceptions.
     */
    void run() throws InterruptedException, ExecutionException;
}
