/*
 * Hosts a horizontal list of hour indicators coloured from the event's colours and passes taps to
 * a listener supplied by the caller. setup must run before setHours, because the adapter is
 * lateinit and setHours would otherwise throw UninitializedPropertyAccessException.
 */
package com.quaderel.app.ui.widget.hourspicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.quaderel.viamedica.R
import app.agenda3.EventColorsAdapter
import app.agenda3.IndicatorHolder
import agenda.grid2.AgendaGridIndicatorUIModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlinx.android.synthetic.main.layout_hours_picker.view.*

class HoursPickerLayout(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private lateinit var _hoursAdapter: EventColorsAdapter

    init {
        inflate(context, R.layout.layout_hours_picker, this)
    }

    fun findHoursRecyclerView(): View = hours_recycler_view

    /** Shows the hours as a horizontal strip in the event's colours; a tapped hour goes to [onClickListener]. */
    fun setup(eventColors: EventColorsDomainModel, onClickListener: (AgendaGridIndicatorUIModel) -> Unit) {
        // Each call builds a new adapter, which drops any list given to the previous one.
        _hoursAdapter = EventColorsAdapter(eventColors, onClickListener)
        hours_recycler_view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        hours_recycler_view.adapter = _hoursAdapter
    }

    fun setHours(listData: List<IndicatorHolder>) {
        _hoursAdapter.submitList(listData) {
            // Scrolls back to the first hour only after submitList calls back, and skips an empty
            // list, where position 0 does not exist.
            if (listData.isNotEmpty()) {
                hours_recycler_view.scrollToPosition(0)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
