// Stand-in for androidx.room.RxRoom of room-rxjava2 (not served for room-runtime 2.3.0): Rx sources over
// a Room query. createObservable re-runs the query each time one of the tables changes, through Room's
// InvalidationTracker. Both return the shipped Rx types (Single, Observable), as the callers expect.
package androidx.room;

import androidx.annotation.NonNull;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class RxRoom {
    private static final Object CHANGED = new Object();
    /** One lock per database, for adding and removing its observers. */
    private static final Map<RoomDatabase, Object> TRIGGERS = new WeakHashMap<>();

    private RxRoom() {
    }

    /** Runs the query on subscription; an EmptyResultSetException reaches the subscriber as an error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.<T>create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }

    /**
     * Emits the query's result on subscription and again after every change to one of the tables;
     * a null result emits nothing. The query runs on the database's query (or transaction) executor.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database, boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        final Maybe<T> query = Maybe.fromCallable(callable);
        return changes(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(changed -> query);
    }

    private static Observable<Object> changes(final RoomDatabase database, final String[] tableNames) {
        return Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(CHANGED);
                }
            };
            // InvalidationTracker.addObserver sets up the tables' triggers, but returns without them while
            // another thread is setting up triggers (that thread adds them afterwards): a change written in
            // between would never be seen. Observers are added and removed one at a time.
            final Object lock;
            synchronized (TRIGGERS) {
                lock = TRIGGERS.computeIfAbsent(database, key -> new Object());
            }
            synchronized (lock) {
                database.getInvalidationTracker().addObserver(observer);
            }
            emitter.setDisposable(Disposables.fromAction(() -> {
                synchronized (lock) {
                    database.getInvalidationTracker().removeObserver(observer);
                }
            }));
            emitter.onNext(CHANGED);
        });
    }
}
