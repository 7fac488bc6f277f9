/*
 * Binds one agenda session to a row that is a SessionItemLayout and decides which parts of the row
 * apply. In selection mode it shows the attend toggle with an icon chosen from the first ticket,
 * the video call button when a URL exists and the nested sessions indicator when nested sessions
 * exist, all tinted with the event's primary color. Otherwise those four parts are hidden. Path
 * color, title, subtitle, times and speakers are set in both modes.
 */
package com.quaderel.app.ui.widget.session

import app.agenda2.AgendaSessionDomainModel
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.viamedica.R
import agenda.grid.SessionClickListener
import util.InjectorRegistry
import kotlinx.android.synthetic.main.layout_session_item.view.*
import app.ui.util.CommonUtils.hide
import app.ui.util.CommonUtils.show

class SessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        session: AgendaSessionDomainModel,
        eventColors: EventColorsDomainModel,
        selectionModeEnabled: Boolean,
        onSessionClickListener: (AgendaSessionDomainModel) -> Unit,
        onSpeakerClicked: ((SpeakerDomainModel) -> Unit)?,
        onSessionSelectionChanged: (Boolean) -> Unit
    ) {
        // The cast throws ClassCastException unless the row view is a SessionItemLayout.
        with(itemView as SessionItemLayout) {
            // A null schedule flag counts as not selected.
            val selected = session.isInMySchedule ?: false

            val clickListener = SessionClickListener(onSessionClickListener, session, 2)
            setOnClickListener(clickListener)

            if (selectionModeEnabled) {
                setOnSelectionChangeListener(onSessionSelectionChanged)
                // setSelection does not call the listener, so restoring the saved state here
                // reports nothing back.
                setSelection(selected)
                val eventColorHex = eventColors.primaryColor
                if (session.attendButtonHidden) {
                    hide(unselected_button)
                    hide(selected_button)
                } else {
                    val tickets = session.tickets
                    show(unselected_button)
                    show(selected_button)
                    // Only the first ticket decides the icon: free and sold out (price 0,
                    // ticketsLeft 0) gives the ticket icon stretched, while an empty list makes
                    // both sides null and falls through.
                    if (tickets.firstOrNull()?.ticketsLeft == 0 && tickets.firstOrNull()?.price == 0) {
                        setSelectedIcon(eventColorHex)
                        setUnselectedScaleType(ImageView.ScaleType.FIT_XY)
                        setUnselectedIcon(R.drawable.icon_ticket, eventColorHex)
                    } else if (tickets.isNotEmpty() &&
                        tickets.first().price == 0 &&
                        tickets.first().ticketsLeft != 0
                    ) {
                        // Free with tickets left, or with a null count, gives the ticket icon
                        // centered; for example, price 0 with 5 left.
                        setSelectedIcon(eventColorHex)
                        setUnselectedScaleType(ImageView.ScaleType.CENTER)
                        setUnselectedIcon(R.drawable.icon_ticket, eventColorHex)
                    } else {
                        // A priced first ticket, or no tickets at all, gives the add icon.
                        setSelectedIcon(eventColorHex)
                        setUnselectedScaleType(ImageView.ScaleType.FIT_XY)
                        setUnselectedIcon(R.drawable.icon_add_2, eventColorHex)
                    }
                }
                // Without a URL the button is hidden, so a recycled row does not keep a button
                // from an earlier session.
                session.videoCallUrl?.let { videoCallUrl ->
                    setVideoCall(videoCallUrl, eventColorHex) {
                        InjectorRegistry.openUrl(context, session.videoCallUrl!!)
                    }
                } ?: run { hideVideoCallButton() }

                if (session.nestedAgendaSessions.isEmpty()) {
                    hideNestedSessionsIndicator()
                } else {
                    setNestedSessionsIndicator(eventColorHex)
                }
            } else {
                hide(unselected_button)
                hide(selected_button)
                hideNestedSessionsIndicator()
                hideVideoCallButton()
            }
            setPathColor(session.pathTag.hex)

            setTitle(session.name)

            // With no place tag setSubtitle is not called, so the subtitle view is left as it was.
            session.placeTag?.let {
                setSubtitle(it.name)
            }

            setStartTime(session.formattedStartTime)

            setEndTime(session.formattedEndTime)

            // If no speaker listener was given, the safe call yields null and the elvis falls back
            // to opening the session.
            setSpeakers(session.distinctSpeakers) { speaker ->
                onSpeakerClicked?.invoke(speaker) ?: onSessionClickListener(session)
            }
        }
    }

    companion object {
        const val DEFAULT = 0
    }
}
