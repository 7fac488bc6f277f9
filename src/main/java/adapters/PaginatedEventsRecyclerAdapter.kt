/*
 * Shows paged event search results: each row is built by EventRowViewHolder.create and bound to
 * its EventListRow's event, and a tap passes that event to onItemClicked.
 */
package adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.ui.insets.EventListRow
import app.ui.insets.ListItem
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Pages of event search results; a tap on a row reports its event.
 */
class PaginatedEventsRecyclerAdapter(
    private val onItemClicked: (EventDomainModel) -> Unit
) : PagedListAdapter<ListItem, EventRowViewHolder>(searchRowDiff(9)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: EventRowViewHolder, position: Int) {
        // Every item must be an EventListRow; any other ListItem fails this cast.
        val row = getItem(position) as EventListRow
        holder.bind(row.event) { onItemClicked(it) }
    }
}
