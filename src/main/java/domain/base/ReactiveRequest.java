package domain.base;

import common.Intrinsics;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import org.jetbrains.annotations.NotNull;
import reactive.Observable;
import reactive.Scheduler;
import reactive.Single;

/**
 * Base for requests holding two schedulers: firstSource is used for observeOn, secondSource for
 * subscribeOn.
 */
public abstract class ReactiveRequest {

    // Request kind passed by the subclass; the scheduling methods behave the same for every kind.
    public final int variant;

    @NotNull
    public final Scheduler firstSource;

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
        // Only the downstream moves to firstSource; where the source itself runs is left
        // unchanged.
        return observable.observeOn(this.firstSource);
    }

    @NotNull
    public final SingleSubscribeOn toSingle(@NotNull Single single){
        Intrinsics.checkNotNullParameter(single, "<this>");
        // Moves the subscription, and so the upstream work, onto secondSource.
        return single.subscribeOn(this.secondSource);
    }

    @NotNull
    public final ObservableSubscribeOn toSecondObservable(@NotNull Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        return observable.subscribeOn(this.secondSource);
    }
}
