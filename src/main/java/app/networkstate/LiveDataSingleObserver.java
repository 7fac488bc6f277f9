/*
 * Base for RxJava SingleObserver subclasses that mirror one request in two LiveData streams.
 * onSubscribe stores the upstream Disposable once and posts LoadingStarted. Then onSuccess or
 * onError posts LoadingFinished, hands the value to handleResult or the error to dispatchError and
 * onErrorHook, and disposes. The object is itself a Disposable, so callers can cancel the request
 * through dispose. The mode chosen at construction, ALL by default, limits which error models
 * dispatchError posts.
 */
package app.networkstate;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Observer of a single result that keeps the given LiveData objects updated:
 * the loading state is posted on subscription and on completion, errors are
 * dispatched to the network LiveData.
 * @param <T> the type of the result.
 */
public abstract class LiveDataSingleObserver<T> implements SingleObserver<T>, Disposable {

    /**
     * Held weakly so this observer does not keep the LiveData alive; each use re-reads the
     * reference and skips the post when it has been cleared.
     */
    public final WeakReference<NetworkErrorLiveData> networkLiveDataRef;
    public final WeakReference<NetworkErrorLiveData> loadingLiveDataRef;
    /**
     * Starts empty, is set once in onSubscribe, and becomes DisposableHelper.DISPOSED after
     * dispose, which is what isDisposed checks.
     */
    public final AtomicReference<Disposable> disposable;
    public final NetworkObserverMode mode;

    /**
     * Constructor which will hold a {@link WeakReference} to the LiveData objects.
     * @param networkLiveData used for dispatching the errors.
     * @param loadingScreenLiveData used for marking the loading status.
     * @param mode to know which kind of {@link NetworkObserverMode} to use.
     */
    public LiveDataSingleObserver(final NetworkErrorLiveData networkLiveData, final NetworkErrorLiveData loadingScreenLiveData,
                                  final NetworkObserverMode mode) {
        super();
        Intrinsics.checkNotNullParameter(networkLiveData, "networkLiveData");
        Intrinsics.checkNotNullParameter(loadingScreenLiveData, "loadingScreenLiveData");
        Intrinsics.checkNotNullParameter(mode, "_mode");
        this.networkLiveDataRef = new WeakReference<NetworkErrorLiveData>(networkLiveData);
        this.loadingLiveDataRef = new WeakReference<NetworkErrorLiveData>(loadingScreenLiveData);
        this.disposable = new AtomicReference<Disposable>();
        this.mode = mode;
    }

    public LiveDataSingleObserver(final NetworkErrorLiveData networkLiveData,
                                  final NetworkErrorLiveData loadingScreenLiveData) {
        this(networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL);
    }

    /**
     * Called from onSuccess after LoadingFinished has been posted and before dispose.
     */
    public abstract void handleResult(final T t);

    /**
     * Does nothing by default; an override runs after reportError has posted LoadingFinished and
     * dispatched the error.
     */
    public void onErrorHook(final Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
    }

    /**
     * LoadingFinished is posted regardless of mode; the mode only reaches dispatchError, which
     * decides which error model, if any, follows.
     */
    public final void reportError(final Throwable th, final NetworkObserverMode networkObserverMode) {
        Intrinsics.checkNotNullParameter(th, "error");
        Intrinsics.checkNotNullParameter(networkObserverMode, "mode");
        final NetworkErrorLiveData networkErrorLiveData = this.loadingLiveDataRef.get();
        if (networkErrorLiveData != null) {
            networkErrorLiveData.postValue((NetworkUIModel)LoadingFinished.INSTANCE);
        }
        final NetworkErrorLiveData networkErrorLiveData2 = this.networkLiveDataRef.get();
        if (networkErrorLiveData2 != null) {
            networkErrorLiveData2.dispatchError(th, networkObserverMode);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.disposable);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposable.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onError(final Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        // The order is: loading state and error reach the LiveData first, then the hook runs, and
        // dispose comes last to release the upstream.
        this.reportError(th, this.mode);
        this.onErrorHook(th);
        this.dispose();
    }

    @Override
    public final void onSubscribe(final Disposable d) {
        Intrinsics.checkNotNullParameter(d, "disposable");
        final AtomicReference<Disposable> disposable = this.disposable;
        final Class<? extends LiveDataSingleObserver> observerClass = this.getClass();
        // The disposable may be set only once; a second subscription is a protocol violation
        boolean subscribed;
        while (true) {
            // compareAndSet from null succeeds only for the first subscription; if it fails while
            // the slot still reads null the loop retries, and any non-null value ends it as a
            // repeat.
            final boolean compareAndSet = disposable.compareAndSet(null, d);
            if (compareAndSet) {
                subscribed = true;
                break;
            }
            if (disposable.get() != null) {
                subscribed = false;
                break;
            }
        }
        if (subscribed) {
            final NetworkErrorLiveData networkErrorLiveData = this.loadingLiveDataRef.get();
            if (networkErrorLiveData != null) {
                networkErrorLiveData.postValue((NetworkUIModel)LoadingStarted.INSTANCE);
            }
        }
        else {
            d.dispose();
            // A repeat after dispose is silent; only a repeat while still live is reported to
            // RxJavaPlugins.
            if (disposable.get() != DisposableHelper.DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("It is not allowed to subscribe with a(n) " + observerClass.getName() + " multiple times. Please create a fresh instance of " + observerClass.getName() + " and subscribe that to the target source instead."));
            }
        }
    }

    @Override
    public final void onSuccess(final T t) {
        // A null result throws here before any state is posted.
        Intrinsics.checkNotNullParameter(t, "t");
        final NetworkErrorLiveData networkErrorLiveData = this.loadingLiveDataRef.get();
        if (networkErrorLiveData != null) {
            networkErrorLiveData.postValue((NetworkUIModel)LoadingFinished.INSTANCE);
        }
        this.handleResult(t);
        this.dispose();
    }
}
