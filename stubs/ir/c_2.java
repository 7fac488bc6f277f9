package ir;

import io.reactivex.Observer;

import io.reactivex.Observable;

/**
 * Stand-in for RxBinding's InitialValueObservable base under its shipped name: an Observable whose
 * subclasses implement subscribeActual as RxJava's do.
 */
public abstract class c_2<T> extends Observable<T> {

    @Override
    protected abstract void subscribeActual(Observer<? super T> observer);

    /** The events after subscription: the value a subclass emits as it is subscribed ({@link #emitsInitialValue}) is left out. */
    public final Observable<T> skipInitialValue() {
        return emitsInitialValue() ? skip(1) : this;
    }

    /** Whether subscribing emits the view's value first, as RxBinding's InitialValueObservable does. */
    protected boolean emitsInitialValue() {
        return false;
    }
}
