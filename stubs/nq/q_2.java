package nq;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Stand-in for io.reactivex.Observer under its shipped name. */
public interface q_2<T> extends Observer<T> {

    /** The observer itself when it has this type, else a view of it under this type. */
    @SuppressWarnings("unchecked")
    static <T> q_2<T> of(final Observer<T> observer) {
        if (observer instanceof q_2) {
            return (q_2<T>) observer;
        }
        return new q_2<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        };
    }
}
