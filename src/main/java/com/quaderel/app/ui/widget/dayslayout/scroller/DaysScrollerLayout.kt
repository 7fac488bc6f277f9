/*
 * Holds a list of days behind previous and next buttons, both tinted with the event's main colour.
 * A button press finds the selected day as the first SecondaryDayItem in daysList and reports the
 * day one place before or after it to listener. The layout does not change daysList itself; a new
 * list comes only when daysList is assigned.
 */
package com.quaderel.app.ui.widget.dayslayout.scroller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.menu.ObservableListUpdater
import android.content.res.ColorStateList
import android.graphics.Color
import app.ui.dayitems.DayItem
import app.ui.dayitems.SecondaryDayItem
import com.google.android.material.button.MaterialButton
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

class DaysScrollerLayout(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Found views are cached by id. Misses are not cached and are looked up again.
     */
    fun findCachedViewById(id: Int): View? {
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
     * Each assignment goes through ObservableListUpdater, built with 26, an empty list and this
     * layout.
     */
    var daysList: List<DayItem> by ObservableListUpdater(26, ArrayList<DayItem>(), this)
    var listener: ((DayItem) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_days_scroller, this)
    }

    /**
     * Tints the previous and next buttons with the event's main colour; they move the selection one
     * day back or forward and report the day to [listener].
     */
    fun setup(eventColors: EventColorsDomainModel, listener: (DayItem) -> Unit) {
        this.listener = listener
        // parseColor throws IllegalArgumentException for a string it cannot read, and it runs
        // before either button is set up.
        val tint = ColorStateList.valueOf(Color.parseColor(eventColors.mainColor))
        (findCachedViewById(R.id.days_scroller_previous_button) as MaterialButton).apply {
            iconTint = tint
            setOnClickListener { selectDayAt(selectedDayPosition() - 1) }
        }
        (findCachedViewById(R.id.days_scroller_next_button) as MaterialButton).apply {
            iconTint = tint
            setOnClickListener { selectDayAt(selectedDayPosition() + 1) }
        }
    }

    /**
     * Returns -1 when no day is a SecondaryDayItem.
     */
    private fun selectedDayPosition() = daysList.indexOfFirst { it is SecondaryDayItem }

    private fun selectDayAt(position: Int) {
        // Positions out of range are ignored. With days 0..4 and day 4 selected, next asks for 5
        // and nothing happens. With no selection, previous asks for -2 and does nothing, while
        // next reports day 0.
        daysList.getOrNull(position)?.let { day -> listener?.invoke(day) }
    }
}
