package support

import android.widget.TextView
import app.view.events.TextViewAfterTextChangeEvent
import ir.c_2
import v0.g_2

/** The after-text-change events of this view. */
@Suppress("UNCHECKED_CAST")
fun TextView.textChanges(): c_2<TextViewAfterTextChangeEvent> =
    g_2.afterTextChangeEvents(this) as c_2<TextViewAfterTextChangeEvent>
