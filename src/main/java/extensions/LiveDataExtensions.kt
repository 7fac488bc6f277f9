package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import app.networkstate.NetworkErrorLiveData
import observer.NetworkSingleObserver

/** Observes the live data for the owner's lifetime, passing on only values that are not null. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

/** The stream's values as live data, subscribed while the live data has active observers. */
fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(toFlowable(strategy))

/** The live data's values as a stream, while [owner] is started (the lifecycle-aware publisher). */
fun <T> LiveData<T>.toObservable2(owner: LifecycleOwner): Observable<T> =
    Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(owner, this))

/** Subscribes a request whose result is not read: it drives the loading screen and reports its errors. */
fun <T> Single<T>.toObserver(networkLiveData: NetworkErrorLiveData, loadingScreenLiveData: NetworkErrorLiveData): NetworkSingleObserver<T> =
    subscribeWith(NetworkSingleObserver<T>(networkLiveData, loadingScreenLiveData))
