package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes the live data for the owner's lifetime, passing on only values that are not null. */
fun <T : Any> observe(liveData: LiveData<out T?>, owner: LifecycleOwner, body: (T) -> Unit) {
    liveData.observe(owner, Observer<T?> { value -> value?.let(body) })
}

/** Observes the live data for this owner's lifetime, passing on only values that are not null. */
fun <T : Any> LifecycleOwner.observe(liveData: LiveData<out T?>, body: (T) -> Unit) {
    observe(liveData, this, body)
}

/** Observes the live data for the owner's lifetime, passing on every value, null included. */
fun <T> observeNullable(liveData: LiveData<T>, owner: LifecycleOwner, body: (T?) -> Unit) {
    liveData.observe(owner, Observer<T> { value -> body(value) })
}

/** Observes this live data for the owner's lifetime, passing on only values that are not null. */
fun <T : Any> LiveData<out T?>.observeWith(owner: LifecycleOwner, body: (T) -> Unit) {
    observe(this, owner, body)
}

/** Observes this live data for the owner's lifetime, passing on only values that are not null. */
fun <T : Any> LiveData<out T?>.observeChanges(owner: LifecycleOwner, body: (T) -> Unit) {
    observe(this, owner, body)
}
