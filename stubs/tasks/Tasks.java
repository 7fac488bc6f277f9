// Stand-in for the executor Play services' Tasks.await attaches its listeners with (library
// internal, not served under this name).
package tasks;

public final class Tasks {
    public static final TaskExecutor defaultExecutor = new TaskExecutor();

    private Tasks() {
    }
}
