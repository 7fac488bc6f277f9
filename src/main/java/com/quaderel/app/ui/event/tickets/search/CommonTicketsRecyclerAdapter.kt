/*
 * Shows a mixed list of search results: section titles, event tickets and agenda session tickets.
 * Each item's kind picks the view holder, and binding casts the item to the subtype that holder
 * expects. When a ticket is picked, the chosen reservation is set as the host activity's result
 * and that activity leaves with an animation. Assigning itemList is the only trigger for
 * redrawing.
 */
package com.quaderel.app.ui.event.tickets.search

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.global.search.SearchActivity
import app.tickets.AgendaSessionTicketReservationItem
import app.tickets.EventTicketReservationItem
import app.tickets.PartnerReservationModel
import app.tickets.SectionSearchItem
import com.quaderel.viamedica.R
import app.fragment.TitleViewHolder
import kotlin.properties.Delegates
import app.agenda.tickets2.EmptyItem
import app.agenda.tickets2.HeaderItem
import app.agenda.tickets2.TicketsHostCallbacks

class CommonTicketsRecyclerAdapter(
    private val _hostCallbacks: TicketsHostCallbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every reassignment, even to an equal list, calls notifyDataSetChanged so all rows rebind;
     * changing the contents of the current list in place does not.
     */
    var itemList: List<PartnerReservationModel> by Delegates.observable(
        emptyList()
    ) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The item's kind is used directly as the view type, so it must be 0, 1 or 2, or
     * onCreateViewHolder throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].kind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0: section title, 1: event ticket, 2: agenda session ticket
        return when (viewType) {
            0 -> TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
            )
            1 -> HeaderItem(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_event_ticket, parent, false)
            )
            2 -> EmptyItem(
                LayoutInflater.from(parent.context).inflate(R.layout.item_search_agenda_session_ticket, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    /**
     * Branches on the holder's class, which follows from the view type, so an item with kind 1
     * must be an EventTicketReservationItem and kind 2 an AgendaSessionTicketReservationItem, or
     * the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderItem -> {
                val eventTicketItem = itemList[position] as EventTicketReservationItem
                holder.setupEventTicket(
                    eventTicketItem.eventTicketReservation
                ) {
                    // The host callbacks must be a SearchActivity when the ticket is tapped,
                    // otherwise this cast throws ClassCastException.
                    val activity = _hostCallbacks as SearchActivity
                    // The result is set before leaving so the caller receives RESULT_OK with the
                    // ticket under "SEARCH_RESULT_TICKETS", the key SessionTicketsFragment reads
                    // back.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "SEARCH_RESULT_TICKETS", it
                        )
                    )
                    activity.showParentWithLeavingAnimation()
                }
            }
            is EmptyItem -> {
                val agendaSessionItem = itemList[position] as AgendaSessionTicketReservationItem
                holder.setupAgendaSessionTicket(
                    agendaSessionItem.agendaSessionTicketReservation
                ) {
                    // Same result contract as the event ticket branch, so the caller tells the two
                    // apart only by the extra's type.
                    val activity = _hostCallbacks as SearchActivity
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("SEARCH_RESULT_TICKETS", it)
                    )
                    activity.showParentWithLeavingAnimation()
                }
            }
            is TitleViewHolder -> {
                val sectionItem = itemList[position] as SectionSearchItem
                holder.setTitle(sectionItem.title)
            }
        }
    }

}
