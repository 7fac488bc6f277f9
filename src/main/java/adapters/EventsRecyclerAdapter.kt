package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.insets.EventListRow
import app.ui.insets.ListItem
import com.quaderel.domain.event.model.EventDomainModel

/**
 * The user's events that match a search; a tap on a row reports its event.
 */
class EventsRecyclerAdapter(
    private val onSelected: (EventDomainModel) -> Unit
) : ListAdapter<ListItem, EventRowViewHolder>(searchRowDiff(11)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: EventRowViewHolder, position: Int) {
        val row = getItem(position) as EventListRow
        holder.bind(row.event) { onSelected(it) }
    }
}
