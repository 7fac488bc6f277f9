package qq;

import io.reactivex.disposables.Disposable;

/** Stand-in for io.reactivex.disposables.Disposable under its shipped name. */
public interface b_2 extends Disposable {

    /** The disposable itself when it already has this type, else a view of it under this type. */
    static b_2 of(final Disposable disposable) {
        if (disposable == null || disposable instanceof b_2) {
            return (b_2) disposable;
        }
        return new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }
}
