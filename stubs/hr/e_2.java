package hr;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the holder of RxJava's shared schedulers under its shipped name: c is the IO
 * scheduler (Schedulers.io()).
 */
public final class e_2 {

    public static final Scheduler c = Schedulers.io();

    private e_2() {
    }
}
