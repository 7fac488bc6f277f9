package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

/** Observes the live data for the owner's lifetime, passing on only values that are not null. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

/** The stream's values as live data, subscribed while the live data has active observers. */
fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy): LiveData<T> =
    LiveDataReactiveStreams.fromPublisher(toFlowable(strategy))
