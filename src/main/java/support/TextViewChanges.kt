package support

import android.widget.TextView
import app.view.events.TextViewAfterTextChangeEvent
import io.reactivex.Observable
import v0.g_2

/** The after-text-change events of this view. */
@Suppress("UNCHECKED_CAST")
fun TextView.textChanges(): Observable<TextViewAfterTextChangeEvent> =
    g_2.b(this) as Observable<TextViewAfterTextChangeEvent>
