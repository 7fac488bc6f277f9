package domain.base;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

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
        return (ObservableObserveOn) observable.observeOn(this.firstSource);
    }

    @NotNull
    public final SingleSubscribeOn toSingle(@NotNull Single single){
        Intrinsics.checkNotNullParameter(single, "<this>");
        // Moves the subscription, and so the upstream work, onto secondSource.
        return (SingleSubscribeOn) single.subscribeOn(this.secondSource);
    }

    @NotNull
    public final ObservableSubscribeOn toSecondObservable(@NotNull Observable observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        return (ObservableSubscribeOn) observable.subscribeOn(this.secondSource);
    }
}
