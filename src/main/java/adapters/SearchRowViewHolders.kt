/*
 * Row holders shared by the search adapters. EventRowViewHolder fills the see-all event card, and
 * PersonRowViewHolder fills the speaker capsule. Each bind looks its views up by id and sets a new
 * click listener, so a recycled row reports only its latest item. searchRowDiff wraps an
 * ItemDiffCallback of the given kind as the ListItem callback the adapters hand to their base
 * classes.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.ItemDiffCallback
import app.ui.insets.ListItem
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.loadImageWithPlaceholder
import com.quaderel.app.extension.visible
import com.quaderel.app.ui.widget.person.AvatarView
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso

/** A search result row showing one event card: logo, title and date; a tap reports the event. */
class EventRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(event: EventDomainModel, onItemClicked: (EventDomainModel) -> Unit) {
        // The section title is hidden and the card shown on each bind, so a recycled view's
        // earlier visibility does not carry over.
        itemView.findViewById<TextView>(R.id.section_title_text_view).gone()
        itemView.findViewById<CardView>(R.id.event_view_holder_container).visible()
        itemView.findViewById<TextView>(R.id.event_title_text_view).text = event.title
        itemView.findViewById<TextView>(R.id.event_date_text_view).text = event.formattedDate
        // A missing logo passes a null URL on to loadImageWithPlaceholder.
        Picasso.get().loadImageWithPlaceholder(
            event.logoAttachment?.url,
            itemView.findViewById<ImageView>(R.id.event_logo_image_view)
        )
        // Replaces the listener of the row's previous item, so a tap reports the event bound last.
        itemView.setOnClickListener { onItemClicked(event) }
    }

    companion object {
        /**
         * Inflated with attachToRoot false, because RecyclerView adds the row view itself.
         */
        fun create(parent: ViewGroup) = EventRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_see_all_events, parent, false)
        )
    }
}

/** A search result row showing one person: avatar and full name; a tap reports the person. */
class PersonRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(person: IPerson, onItemClicked: (IPerson) -> Unit) {
        itemView.findViewById<AvatarView>(R.id.speaker_capsule_avatar_view).setPersonAvatar(person)
        // First and last name are joined with one space.
        itemView.findViewById<TextView>(R.id.speaker_capsule_name).text =
            "${person.firstName} ${person.lastName}"
        // As in EventRowViewHolder, each bind replaces the listener of the previous person.
        itemView.setOnClickListener { onItemClicked(person) }
    }

    companion object {
        fun create(parent: ViewGroup) = PersonRowViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_speaker_capsule, parent, false)
        )
    }
}

/** The shared row callback for search lists of the given kind. */
@Suppress("UNCHECKED_CAST")
internal fun searchRowDiff(kind: Int): DiffUtil.ItemCallback<ListItem> =
    ItemDiffCallback(kind) as DiffUtil.ItemCallback<ListItem>
