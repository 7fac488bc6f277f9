/*
 * Binds a flat list of moderator list items to three kinds of rows: section titles, exhibitors and
 * speakers. Each item's viewType picks the holder in onCreateViewHolder, and its class picks the
 * binding in onBindViewHolder, so the two must agree for every item. An exhibitor row's click
 * reads the moderator component from the host fragment's arguments and navigates to that
 * exhibitor's moderator screen. Assigning items redraws the whole list.
 */
package com.quaderel.app.ui.event.moderator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.fragment.TitleViewHolder
import app.list.items.ExhibitorItem
import app.list.items.ListItem
import app.list.items.ModeratorFragmentTag
import app.list.items.SectionItem
import app.list.items.SpeakerItem
import app.navigation.moderator.ActionModeratorFragmentToExhibitorModeratorFragment
import app.navigation.moderator.ModeratorFragmentArgs
import com.quaderel.viamedica.R
import exhibitor.adapter.ExhibitorViewHolder
import kotlinx.android.synthetic.main.item_speaker.view.*
import speakerholder.SpeakerViewHolder

/**
 * The moderator's accesses: section headers (view type 0), exhibitors (1), which open the
 * exhibitor's moderator screen, and speakers (2).
 */
class ModeratorAdapter(private val fragment: ModeratorFragmentTag) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment rebinds all rows, with no diffing, even when the new list equals the old
     * one.
     */
    var items: List<ListItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    /**
     * Must return 0, 1 or 2, because any other value makes onCreateViewHolder throw.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> TitleViewHolder(inflater.inflate(R.layout.item_section, parent, false))
            1 -> ExhibitorViewHolder(inflater.inflate(R.layout.item_exhibitor, parent, false))
            2 -> SpeakerViewHolder(inflater.inflate(R.layout.item_speaker, parent, false))
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses the binding by the item's class and casts the holder. An item whose viewType
        // does not match its class fails the cast with a ClassCastException.
        when (val item = items[position]) {
            is SectionItem -> (holder as TitleViewHolder).setTitle(item.title)
            is ExhibitorItem -> (holder as ExhibitorViewHolder).bind(item.exhibitor, null, false) {
                // The ModeratorFragmentTag given to the constructor must also be a Fragment, or
                // this cast fails on click.
                val host = fragment as Fragment
                // Read at click time, so it reflects the host's current arguments; fromBundle
                // throws if they lack the component.
                val component = ModeratorFragmentArgs.fromBundle(host.requireArguments()).component
                // Passes a null deep link; the destination reads the component and exhibitor id
                // from the arguments.
                host.findNavController().navigate(
                    ActionModeratorFragmentToExhibitorModeratorFragment(component, item.exhibitor.id, null)
                )
            }
            is SpeakerItem -> holder.itemView.item_speaker_person_view.bindUser(item.speaker, true, false)
        }
    }
}
