/*
 * Base for request classes that hold two RxJava schedulers and wrap repository streams with them.
 * toObservable moves delivery onto firstSource, toSingle and toSecondObservable move subscription
 * onto secondSource, and the two combined methods chain both. Subclasses supply both schedulers
 * and the variant once, at construction, and none of the fields changes afterwards.
 */
package domain.base;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.internal.operators.single.SingleObserveOn;

public abstract class ReactiveRequest {

    // Request kind passed by the subclass; the scheduling methods behave the same for every kind.
    public final int variant;

    /**
     * Scheduler that results are delivered on, through observeOn.
     */
    @NotNull
    public final Scheduler firstSource;

    /**
     * Scheduler that upstream work is subscribed on, through subscribeOn.
     */
    @NotNull
    public final Scheduler secondSource;

    public ReactiveRequest(
            @NotNull Scheduler firstSource,
            @NotNull Scheduler secondSource,
            int variant){
        this.variant = variant;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @NotNull
    public final ObservableObserveOn toObservable(@NotNull Observable observable){
        // Acts as observeOn(firstSource) with delayError false and the default buffer size, so an
        // error overtakes items still queued for delivery.
        return new ObservableObserveOn(observable, this.firstSource, false, Observable.bufferSize());
    }

    @NotNull
    public final Single toSingle(@NotNull Single single){
        // A null argument throws NullPointerException naming "<this>". Only the subscription
        // thread changes; delivery stays on the source's thread.
        Intrinsics.checkNotNullParameter(single, "<this>");
        return new SingleSubscribeOn(single, this.secondSource);
    }

    @NotNull
    public final ObservableSubscribeOn toSecondObservable(@NotNull Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        return new ObservableSubscribeOn(observable, this.secondSource);
    }

    /** Subscribes on secondSource and delivers on firstSource. */
    @NotNull
    public final <T> Observable<T> scheduleObservable(@NotNull Observable<T> observable) {
        return toObservable(toSecondObservable(observable));
    }

    /** Subscribes on secondSource and delivers on firstSource. */
    @NotNull
    public final <T> Single<T> applySchedulers(@NotNull Single<T> single) {
        return new SingleObserveOn<T>(toSingle(single), this.firstSource);
    }
}
