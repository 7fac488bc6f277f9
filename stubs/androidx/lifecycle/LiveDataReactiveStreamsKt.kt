// Stand-in for the Kotlin extension of lifecycle-reactivestreams-ktx (served only at 2.10):
// liveData.toPublisher(owner) = LiveDataReactiveStreams.toPublisher(owner, liveData).
package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> LiveData<T>.toPublisher(lifecycle: LifecycleOwner): Publisher<T> =
    LiveDataReactiveStreams.toPublisher(lifecycle, this)
