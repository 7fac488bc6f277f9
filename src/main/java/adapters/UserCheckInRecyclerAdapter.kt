package adapters

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.ui.insets.SpeakerListRow
import app.ui.insets.ListItem
import com.quaderel.domain.user.UserDomainModel

/**
 * Pages of users found by a check-in search; a tap on a row reports the user.
 */
class UserCheckInRecyclerAdapter(
    private val onItemClicked: (UserDomainModel) -> Unit
) : PagedListAdapter<ListItem, PersonRowViewHolder>(searchRowDiff(13)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PersonRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: PersonRowViewHolder, position: Int) {
        val row = getItem(position) as SpeakerListRow
        holder.bind(row.speaker) { onItemClicked(it as UserDomainModel) }
    }
}
