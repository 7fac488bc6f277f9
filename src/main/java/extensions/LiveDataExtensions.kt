package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** Observes the live data for the owner's lifetime, passing on only values that are not null. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}
