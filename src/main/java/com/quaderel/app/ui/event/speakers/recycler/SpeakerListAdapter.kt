/*
 * Renders a mixed list of section headers and speaker rows in a RecyclerView. Each item's type
 * picks the view holder: 0 inflates a section title row, 1 a speaker row, and any other value
 * throws. The list is held by an ObservableListUpdater delegate that is handed this adapter. A
 * click on a speaker row passes that speaker's domain model to the constructor callback.
 */
package com.quaderel.app.ui.event.speakers.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.viamedica.R

import kotlinx.android.synthetic.main.item_speaker.view.*

import app.menu.ObservableListUpdater
import app.fragment.TitleViewHolder
import speakerholder.SpeakerViewHolder
import app.speaker.models.ListItem
import app.speaker.models.Section
import app.speaker.models.Speaker

class SpeakerListAdapter(
    private val _onSpeakerClickListener: (SpeakerDomainModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val THRESHOLD = 20

    }

    private val itemListDelegate = ObservableListUpdater<List<ListItem>>(
        THRESHOLD,
        ArrayList(),
        this
    )
    /**
     * Reads and writes of itemList both go through itemListDelegate, so assigning a new list here
     * replaces what the adapter counts and binds.
     */
    var itemList by itemListDelegate

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned type must be 0 or 1 to match the cases in onCreateViewHolder.
        return itemList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpeakerViewHolder) {
            // The cast assumes that every item bound to a SpeakerViewHolder is a Speaker; any
            // other item type throws ClassCastException.
            val item = itemList[position] as Speaker
            val listener = _onSpeakerClickListener
            val itemView = holder.itemView
            // Nothing is bound when the item carries no speaker model.
            item.speaker?.let { speaker ->
                val tags = speaker.tags?.toMutableList() ?: mutableListOf()
                // A VIP speaker gets an extra tag inserted at index 0, so it comes first; for
                // example, tags [A, B] become [VIP, A, B]. The insert goes into a copy made by
                // toMutableList, so speaker.tags itself is not changed.
                if (speaker.isVip()) {
                    val currentTag = itemView.context.getString(R.string.bravano_vip_section_title)
                    val profileTag = ProfileTagDomainModel(-1, currentTag, 0, "#fec603", -1)
                    tags.add(0, profileTag)
                }

                itemView.item_speaker_person_view.bindUser(speaker, false, false)
                itemView.item_speaker_person_view.setTags(2, tags)
                // The click calls the callback captured above with the speaker bound to this row.
                itemView.item_speaker_person_view.setOnViewClickListener {
                    listener.invoke(speaker)
                }
            }
        } else if (holder is TitleViewHolder) {
            val item = itemList[position] as Section
            holder.setTitle(item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_speaker_section, parent, false)
                TitleViewHolder(itemView)
            }
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_speaker, parent, false)
                SpeakerViewHolder(itemView)
            }
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

}
