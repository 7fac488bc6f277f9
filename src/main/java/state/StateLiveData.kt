package state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The live data view models post their UI states and one-time events to, from any thread. A screen
 * gets each value set after it starts observing, once; a value set before that is not replayed to
 * it (a new screen does not act again on an earlier screen's event). [getValue] reads the last one.
 */
open class StateLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val seen = version
        super.observe(owner, Observer<T> { if (version != seen) observer.onChanged(it) })
    }
}
