/*
 * After each scroll, passes the first visible adapter position to changeHour on the schedule
 * fragment's view model.
 */
package app.schedule.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment

class ScheduleScrollListener(
    val recyclerView: RecyclerView,
    val scheduleFragment: GeneralScheduleFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Reads the recyclerView given at construction, which must use a LinearLayoutManager or
        // this cast throws.
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION, such as for an empty list, is skipped.
        if (firstItem != RecyclerView.NO_POSITION) {
            scheduleFragment.viewModel.changeHour(firstItem)
        }
    }
}
