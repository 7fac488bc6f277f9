package state

import androidx.lifecycle.MutableLiveData

/**
 * The live data view models post their UI states to; observers get the latest state, posted from
 * any thread.
 */
open class StateLiveData<T> : MutableLiveData<T>()
