package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ui.insets.SpeakerListRow
import app.ui.insets.ListItem
import com.quaderel.domain.common.IPerson

/**
 * The speakers that match a search; a tap on a row reports the speaker.
 */
class SpeakersRecyclerAdapter(
    private val onItemClicked: (IPerson) -> Unit
) : ListAdapter<ListItem, PersonRowViewHolder>(searchRowDiff(10)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PersonRowViewHolder.create(parent)

    override fun onBindViewHolder(holder: PersonRowViewHolder, position: Int) {
        val row = getItem(position) as SpeakerListRow
        holder.bind(row.speaker) { onItemClicked(it) }
    }
}
