package qq;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for io.reactivex.disposables.CompositeDisposable under its shipped name (the real class is
 * final); hands on to one.
 */
public final class a_2 implements b_2 {

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** CompositeDisposable.add. */
    public boolean a(Disposable disposable) {
        return disposables.add(disposable);
    }

    /** CompositeDisposable.dispose. */
    public void d() {
        disposables.dispose();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
