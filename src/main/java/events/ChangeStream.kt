package events

import io.reactivex.Observable
import io.reactivex.Observer

/** The answers of one custom form input as (field id, value) pairs, as its source emits them. */
class ChangeStream(private val source: Observable<Pair<String, String>>) : Observable<Pair<String, String>>() {

    override fun subscribeActual(observer: Observer<in Pair<String, String>>) {
        source.subscribe(observer)
    }
}
