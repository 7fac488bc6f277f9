/*
 * Handles a tap on an hour indicator: the view model switches hour, then every bound grid column
 * and the hour list scroll to that hour's pixel offset, and columns bound later get the offset
 * through pendingScroll.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import agenda.grid2.AgendaGridIndicatorUIModel

class OnIndicatorClickFunction(private val fragment: GeneralScheduleFragment) :
    (AgendaGridIndicatorUIModel) -> Unit {

    override fun invoke(indicatorUIModel: AgendaGridIndicatorUIModel) {
        fragment.viewModel.changeHour(indicatorUIModel)
        val indicators = fragment.viewModel.getIndicatorsLiveData().value
        indicators?.let {
            // indexOf gives -1 for a missing model, the same value as RecyclerView.NO_POSITION, so
            // an unknown indicator stops here without scrolling.
            val position =
                it.indexOf(indicatorUIModel).takeIf { selection -> selection != RecyclerView.NO_POSITION }
            position?.let { selectedPos ->
                val scrollY =
                    selectedPos * fragment.resources.getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height)
                fragment._agendaGridColumnsAdapter.applyFunctionToItems {
                    val layoutManager =
                        it.findViewById<RecyclerView>(R.id.item_agenda_grid_column_recycler_view).layoutManager as LinearLayoutManager
                    // Pinning position 0 at a negative offset moves the content up by scrollY
                    // pixels.
                    layoutManager.scrollToPositionWithOffset(0, -scrollY)
                }
                val hours = fragment.requireView().findViewById<RecyclerView>(R.id.general_schedule_grid_indicators_recycler_view)
                // Columns bound later (another day's) start where this hour is reached (the rows stop at
                // their end), as after a scroll.
                fragment._agendaGridColumnsAdapter.pendingScroll =
                    Pair(-2, minOf(scrollY, hours.computeVerticalScrollRange() - hours.computeVerticalScrollExtent()))
                val layoutManager = hours.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(0, -scrollY)
            }
        }
    }
}
