/*
 * Supplies the agenda grid's RecyclerView with session slots using two row types. A slot whose
 * agendaSession is null becomes an empty-space row bound by SentinelViewHolder. Any other slot
 * becomes a session row bound by SessionGridViewHolder, with the event colors and both listeners.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on this null test, because
 * binding casts the holder to the class chosen by the view type.
 */
package agenda.grid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.ObservableListUpdater
import app.navigation.NavigationHelpers
import agenda.grid2.AgendaGridSessionUIModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.agenda2.AgendaSessionDomainModel

class SessionAgendaAdapter(
    val eventColors: EventColorsDomainModel,
    val onSessionClickListener: (AgendaSessionDomainModel) -> Unit,
    val onSessionSelectionChangeListener: (AgendaSessionDomainModel, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type for empty time slots that have no session.
    val emptyViewType = 1

    /**
     * This list is updated through ObservableListUpdater, which receives this adapter. Every
     * position lookup below reads it.
     */
    var agendaSessions: List<AgendaGridSessionUIModel> by ObservableListUpdater(3, emptyList<AgendaGridSessionUIModel>(), this)

    override fun getItemCount() = agendaSessions.size

    /**
     * View type 0 marks a session row and emptyViewType (1) marks an empty slot. These values must
     * match the branches of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (agendaSessions[position].agendaSession) {
            null -> emptyViewType
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val agendaSession = agendaSessions[position]
        // This repeats the null test instead of reading the view type. The casts hold only while
        // the item at this position keeps the same null-ness it had in getItemViewType; otherwise
        // a ClassCastException is thrown.
        when (agendaSession.agendaSession) {
            null -> (holder as SentinelViewHolder).bind(agendaSession)
            else -> (holder as SessionGridViewHolder).bind(eventColors, onSessionClickListener, agendaSession, onSessionSelectionChangeListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 or emptyViewType throws IllegalArgumentException.
        return when (viewType) {
            0 -> SessionGridViewHolder (
                NavigationHelpers.inflate(parent, R.layout.item_agenda_grid_session, parent, false,
                    "from(parent.context)\n   \u2026d_session, parent, false)")
            )
            emptyViewType -> SentinelViewHolder (
                NavigationHelpers.inflate(parent, R.layout.item_agenda_grid_empty_space, parent, false,
                    "from(parent.context)\n   \u2026pty_space, parent, false)")
            )
            else -> throw IllegalArgumentException("Unknown view holder type.")
        }
    }
}
