/*
 * Binds a list of business matching meetings into rows that share one layout. The list is diffed
 * by meeting id and equality. Each bind works out the other participant, fills the texts and wires
 * every button to a BusinessMatchingCallbacks call. isAcceptedTimeslot is fixed when the adapter
 * is built. It decides whether the reschedule button shows and which callback a row tap calls.
 */
package com.quaderel.app.ui.event.pelravan.recycler

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import callbacks.BusinessMatchingCallbacks
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.viamedica.R
import dates.DateUtils
import schedule.ScheduleBaseHolder

/**
 * Rows of business matching meetings: the other participant, time, place and message. Accepted
 * rows can be rescheduled or cancelled; a pending row is opened by a tap and can be cancelled.
 */
class PelraVanRecyclerAdapter(
    private val pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan,
    private val isAcceptedTimeslot: Boolean,
    private val eventColors: EventColorsDomainModel,
    private val pelraVanCallbacks: BusinessMatchingCallbacks,
    private val currentUserId: String?,
    private val eventTimezone: String
) : ListAdapter<PelraVanMeetingDomainModel, ScheduleBaseHolder>(DIFF_CALLBACK) {

    /**
     * There is one view type, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ScheduleBaseHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_business_meeting_accepted, parent, false)
    )

    /**
     * Every view's text, visibility and listener is set again on each bind, so a recycled holder
     * keeps nothing from its previous row.
     */
    override fun onBindViewHolder(holder: ScheduleBaseHolder, position: Int) {
        val meeting = getItem(position)
        val itemView = holder.itemView
        // The row shows whoever is not the current user. If "u1" is current, a meeting from "u1"
        // to "u2" shows "u2".
        val otherUser = if (meeting.fromUser.id == currentUserId) meeting.toUser else meeting.fromUser
        itemView.findViewById<PersonView>(R.id.item_bm_accepted_person_view).apply {
            bindUser(otherUser, false, false)
            setOnViewClickListener { pelraVanCallbacks.openUserProfile(otherUser.id) }
        }
        itemView.findViewById<TextView>(R.id.item_bm_accepted_message_text_view).apply {
            text = meeting.message
            // A null or blank message, such as "  ", hides the text view.
            visibility = if (meeting.message.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        val start = meeting.startTimestamp
        val end = meeting.endTimestamp
        // A time range needs both timestamps, and otherwise the text is cleared. The range follows
        // the device's 24-hour setting and the event's timezone.
        itemView.findViewById<TextView>(R.id.item_bm_accepted_time_text_view).text =
            if (start != null && end != null) {
                DateUtils.formatRange(start, end, DateFormat.is24HourFormat(itemView.context), eventTimezone)
            } else null
        // The chosen place's value wins over the custom place name. With neither, the text is
        // empty.
        itemView.findViewById<TextView>(R.id.item_bm_accepted_place_text_view).text =
            meeting.place?.value ?: meeting.customPlaceName
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_lets_talk_button)
            .setOnClickListener { pelraVanCallbacks.startChat(otherUser) }
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_cancel_button)
            .setOnClickListener { pelraVanCallbacks.deleteMeeting(meeting) }
        itemView.findViewById<MaterialButton>(R.id.item_bm_accepted_reschedule_button).apply {
            // Reschedule is shown only for accepted rows. The listener is set either way.
            visibility = if (isAcceptedTimeslot) View.VISIBLE else View.GONE
            setOnClickListener { pelraVanCallbacks.rescheduleMeeting(meeting) }
        }
        itemView.setOnClickListener {
            // An accepted row opens the meeting details, and any other row calls
            // onMeetingSelected.
            if (isAcceptedTimeslot) pelraVanCallbacks.onMeetingDetails(meeting) else pelraVanCallbacks.onMeetingSelected(meeting)
        }
    }

    companion object {
        /**
         * Rows with the same id count as the same item, and equality decides whether that row is
         * bound again.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PelraVanMeetingDomainModel>() {
            override fun areItemsTheSame(oldItem: PelraVanMeetingDomainModel, newItem: PelraVanMeetingDomainModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PelraVanMeetingDomainModel, newItem: PelraVanMeetingDomainModel) =
                oldItem == newItem
        }
    }
}
