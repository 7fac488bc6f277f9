package adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.ui.insets.SpeakerListRow
import app.ui.insets.ListItem
import com.quaderel.domain.user.UserDomainModel

/**
 * Pages of people found by a friends or attendees search; a tap on a row reports the user.
 */
class PaginatedPersonRecyclerAdapter(
    private val onItemClicked: (UserDomainModel) -> Unit
) : PagedListAdapter<ListItem, PersonRowViewHolder>(searchRowDiff(12)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PersonRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: PersonRowViewHolder, position: Int) {
        val row = getItem(position) as SpeakerListRow
        holder.bind(row.speaker) { onItemClicked(it as UserDomainModel) }
    }
}
