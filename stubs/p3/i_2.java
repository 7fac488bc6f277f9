// Stand-in for Play services' TaskExecutors under the name R8 gave it (p3): a = MAIN_THREAD.
package p3;

import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private i_2() {
    }
}
