package com.quaderel.app.ui.widget.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quaderel.domain.event.model.EventColorsDomainModel

/**
 * A titled spinner of places. Its selection listener (app.navigation.agenda.SpinnerItemSelectedListener's
 * default kind) colours the title with the event's main colour and hands the chosen place, or null
 * for the first entry, to [onItemSelectedListener].
 */
class MeetingSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @JvmField
    var eventColors: EventColorsDomainModel? = null

    /** The places behind the spinner entries; entry 0 stands for none. */
    @JvmField
    var _places: ArrayList<Any?>? = null

    var onItemSelectedListener: Function1<Any?, Unit>? = null

    fun findCachedView(id: Int): View? = findViewById(id)
}
