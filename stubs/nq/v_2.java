package nq;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** Stand-in for io.reactivex.SingleEmitter under its shipped name. */
public interface v_2<T> extends SingleEmitter<T> {

    /** The emitter itself when it has this type, else a view of it under this type. */
    @SuppressWarnings("unchecked")
    static <T> v_2<T> of(final SingleEmitter<T> emitter) {
        if (emitter instanceof v_2) {
            return (v_2<T>) emitter;
        }
        return new v_2<T>() {
            @Override
            public void onSuccess(T t) {
                emitter.onSuccess(t);
            }

            @Override
            public void onError(Throwable t) {
                emitter.onError(t);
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
            public boolean tryOnError(Throwable t) {
                return emitter.tryOnError(t);
            }
        };
    }
}
