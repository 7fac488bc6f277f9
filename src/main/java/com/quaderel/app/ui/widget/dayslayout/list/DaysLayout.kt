/*
 * Shows days in a horizontal RecyclerView backed by a DaysAdapter. setup must run before setDays,
 * because setDays uses the adapter that setup creates. Each new list goes through submitList
 * together with an ActionRunnable built from that list and this layout.
 */
package com.quaderel.app.ui.widget.dayslayout.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bq.a_2
import app.agenda2.CalendarDay
import app.events.calendar.ActionRunnable
import app.events.calendar.DaysAdapter
import app.ui.dayitems.DayItem
import app.ui.util3.EdgeSpacingDecoration
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

class DaysLayout(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * The recycler is found once and then kept. A missing view is looked up again on each call.
     */
    fun getDaysRecyclerView(): View? {
        val id = R.id.days_recycler_view
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * This is assigned only in setup, so calling setDays first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _daysAdapter: DaysAdapter
    private var initialized: Boolean = false

    /** Set once the list has been scrolled to the selected day, so later updates keep the user's scrolling. */
    var scrolledToSelectedDay: Boolean = false

    init {
        inflate(context, R.layout.layout_days, this)
    }

    fun setup(eventColors: EventColorsDomainModel, listener: (CalendarDay) -> Unit) {
        (getDaysRecyclerView() as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Each call to setup also adds one more EdgeSpacingDecoration, built from three 16 dp
        // values converted to pixels.
        _daysAdapter = DaysAdapter(eventColors, listener)
        (getDaysRecyclerView() as RecyclerView).addItemDecoration(EdgeSpacingDecoration(a_2.dpToPx(16), a_2.dpToPx(16), a_2.dpToPx(16)))
        (getDaysRecyclerView() as RecyclerView).adapter = _daysAdapter
    }

    fun setDays(days: List<DayItem>) {
        _daysAdapter.submitList(days, ActionRunnable(0, days, this))
    }
}
