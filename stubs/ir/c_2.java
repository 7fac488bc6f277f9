package ir;

import io.reactivex.Observer;

import nq.l_2;
import nq.q_2;

/**
 * Stand-in for RxBinding's InitialValueObservable base under its shipped name: an Observable whose
 * subclasses implement subscribeActual as RxJava's do.
 */
public abstract class c_2<T> extends l_2<T> {

    @Override
    protected abstract void subscribeActual(Observer<? super T> observer);

    @Override
    @SuppressWarnings("unchecked")
    public final void s(q_2 observer) {
        subscribeActual(observer);
    }

    /** The events after subscription: the value a subclass emits as it is subscribed ({@link #emitsInitialValue}) is left out. */
    public final l_2<T> skipInitialValue() {
        return emitsInitialValue() ? l_2.from(skip(1)) : this;
    }

    /** Whether subscribing emits the view's value first, as RxBinding's InitialValueObservable does. */
    protected boolean emitsInitialValue() {
        return false;
    }
}
