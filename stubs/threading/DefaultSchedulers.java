package threading;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Stand-in for io.reactivex.android.schedulers.AndroidSchedulers under the name R8 gave it. */
public final class DefaultSchedulers {

    private DefaultSchedulers() {
    }

    /** AndroidSchedulers.mainThread(), the scheduler the use cases observe on. */
    public static Scheduler io() {
        return AndroidSchedulers.mainThread();
    }
}
