package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** Stand-in for io.reactivex.android.schedulers.AndroidSchedulers under the name R8 gave it. */
public final class Schedulers {

    private Schedulers() {
    }

    /** AndroidSchedulers.mainThread(), the scheduler the requests observe on. */
    public static Scheduler observeScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
