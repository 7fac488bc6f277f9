// Stand-in for the Play services helper (not served under this name) through which
// entity.store.BaseEntityDao loads the SDK flag preferences: it runs the callable on the calling
// thread and hands back its result or its exception.
package tasks;

import java.util.concurrent.Callable;

public final class TaskAwaiter {

    private TaskAwaiter() {
    }

    public static Object await(Callable callable) throws Exception {
        return callable.call();
    }
}
