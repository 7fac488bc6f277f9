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

    /** The events after subscription; the subclasses here emit no initial value, so none is skipped. */
    public final l_2<T> skipInitialValue() {
        return this;
    }
}
