package nq;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** Stand-in for io.reactivex.ObservableEmitter under its shipped name. */
public interface m_2<T> extends ObservableEmitter<T>, io.reactivex.Emitter<T> {

    /** The emitter itself when it has this type, else a view of it under this type. */
    @SuppressWarnings("unchecked")
    static <T> m_2<T> of(final ObservableEmitter<T> emitter) {
        if (emitter instanceof m_2) {
            return (m_2<T>) emitter;
        }
        return new m_2<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void setDisposable(Disposable d) {
                emitter.setDisposable(d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                emitter.setCancellable(c);
            }

            @Override
            public boolean isDisposed() {
                return emitter.isDisposed();
            }

            @Override
            public ObservableEmitter<T> serialize() {
                return emitter.serialize();
            }

            @Override
            public boolean tryOnError(Throwable t) {
                return emitter.tryOnError(t);
            }
        };
    }
}
