/*
 * Shows a flat list of agenda items as three kinds of rows: section titles, sessions and nested
 * sessions. Assigning itemList redraws everything. getItemViewType passes each item's type to
 * onCreateViewHolder, which inflates a layout and picks a holder for it. onBindViewHolder then
 * casts the item to the class that matches the holder and fills in the view. Session rows are
 * handed to SessionViewHolder.bind. Nested rows are set up in place on their SessionItemLayout,
 * which covers the selection icons, the video call button, the path bar corners and a time range
 * shown in the event's timezone.
 */
package com.quaderel.app.ui.widget.session

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.AgendaListItem
import app.agenda2.NestedSessionItem
import app.agenda2.SectionItem
import app.agenda2.SessionItem
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import com.quaderel.app.extension.dpToPx
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import java.util.Locale
import kotlin.properties.Delegates
import dates.DateUtils
import app.fragment.TitleViewHolder

class SessionsRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val eventTimezone: String,
    private val onSessionClickListener: (AgendaSessionDomainModel) -> Unit,
    private val selectionMode: Boolean,
    private val onSelectionChangeListener: ((SpeakerDomainModel) -> Unit)?,
    val onSectionClickListener: ((AgendaSessionDomainModel, Boolean) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even when the new list equals the old one, so
     * every row is bound again. Changing the list's contents without assigning it again is not
     * noticed.
     */
    var itemList: List<AgendaListItem> by Delegates.observable<List<AgendaListItem>>(ArrayList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = this.itemList[position]
        // Any type other than 0, 1 or 2 makes onCreateViewHolder throw.
        return item.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SessionViewHolder){
            // The cast throws if a type 1 position holds anything but a SessionItem.
            val item = itemList[position] as SessionItem
            // The selection callback is wrapped so that onSectionClickListener gets the session
            // together with the new state. If that listener is null, nothing happens.
            holder.bind(
                item.session,
                 eventColors,
                selectionMode,
                onSessionClickListener,
                onSelectionChangeListener,
                { isSelected: Boolean ->
                    onSectionClickListener?.invoke(item.session, isSelected)
                }
            )
        }else if(holder is NestedSessionViewHolder) {
            val item = this.itemList[position] as NestedSessionItem
            // First and last are measured within the run of adjacent nested items. Only the first
            // item of the run gets rounded top corners, and only the last item of the run gets
            // rounded bottom corners.
            val isFirstItem = itemList.getOrNull(position - 1) !is NestedSessionItem
            // At either end of the list getOrNull returns null, and null counts as not nested. A
            // nested item at index 0 is therefore first, and one at the last index is last.
            val isLastItem = itemList.getOrNull(position + 1) !is NestedSessionItem

            val singleSessionItem: (Boolean) -> Unit = { isSelected ->
                onSectionClickListener?.invoke(item.session, isSelected)
            }
            val session = item.session
            val sessionItemLayout = holder.itemView as SessionItemLayout
            val selectedColor = eventColors.primaryColor
            val nestedSessionUnselectedButton = sessionItemLayout.findViewById<ImageView>(R.id.unselected_button)
            val nestedSessionSelectedButton = sessionItemLayout.findViewById<ImageView>(R.id.selected_button)
            val sessionTicketsServices = session.tickets
            // A null isInMySchedule counts as not selected.
            val isSelected = session.isInMySchedule == true

            // Tapping the row opens the session whether or not selection mode is on.
            sessionItemLayout.setOnClickListener { onSessionClickListener.invoke(session) }
            if (selectionMode) {
                sessionItemLayout.setOnSelectionChangeListener(singleSessionItem)
                sessionItemLayout.setSelection(isSelected)

                val takingAttendanceHidden = session.attendButtonHidden

                // Both buttons are shown first because a recycled view may still have them hidden
                // from an earlier bind.
                nestedSessionUnselectedButton.visible()
                nestedSessionSelectedButton.visible()
                // Only the first ticket decides the icon. A free first ticket with 0 left gets the
                // ticket icon stretched. A free first ticket with any other count gets it centred.
                // Everything else, including an empty ticket list or a nonzero price, gets the add
                // icon stretched.
                if (takingAttendanceHidden) {
                    nestedSessionUnselectedButton.gone()
                    nestedSessionSelectedButton.gone()
                } else if (sessionTicketsServices.firstOrNull()?.ticketsLeft == 0 && sessionTicketsServices.firstOrNull()?.price == 0) {
                    sessionItemLayout.setSelectedIcon(selectedColor)
                    sessionItemLayout.setUnselectedScaleType(ImageView.ScaleType.FIT_XY)
                    sessionItemLayout.setUnselectedIcon(R.drawable.icon_ticket, selectedColor)
                } else if (sessionTicketsServices.isNotEmpty() && sessionTicketsServices.first().price == 0 && sessionTicketsServices.first().ticketsLeft != 0) {
                    sessionItemLayout.setSelectedIcon(selectedColor)
                    sessionItemLayout.setUnselectedScaleType(ImageView.ScaleType.CENTER)
                    sessionItemLayout.setUnselectedIcon(R.drawable.icon_ticket, selectedColor)
                } else {
                    sessionItemLayout.setSelectedIcon(selectedColor)
                    sessionItemLayout.setUnselectedScaleType(ImageView.ScaleType.FIT_XY)
                    sessionItemLayout.setUnselectedIcon(R.drawable.icon_add_2, selectedColor)
                }

                if (session.videoCallUrl != null) {
                    // The button opens the URL with ACTION_VIEW, so the system picks the app that
                    // handles it.
                    sessionItemLayout.setVideoCall(session.videoCallUrl!!, selectedColor ) {
                        sessionItemLayout.context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(session.videoCallUrl))
                        )
                    }
                } else {
                    sessionItemLayout.hideVideoCallButton()
                }
                sessionItemLayout.hideNestedSessionsIndicator()
            } else {
                sessionItemLayout.hideNestedSessionsIndicator()
                nestedSessionUnselectedButton.gone()
                nestedSessionSelectedButton.gone()
                sessionItemLayout.hideVideoCallButton()
            }

            sessionItemLayout.setPathColor(session.pathTag.hex)
            sessionItemLayout.setTitle(session.name)
            sessionItemLayout.setSubtitle(session.placeTag.name)
            // Tapping a speaker first reports that speaker to onSelectionChangeListener, if one is
            // set, and then opens the session.
            sessionItemLayout.setSpeakers(session.getDistinctSpeakers()) {
                onSelectionChangeListener?.invoke(it)
                onSessionClickListener.invoke(session)
            }

            val nestedSessionDateLayout = sessionItemLayout.findViewById<RelativeLayout>(R.id.session_time_section_relative_layout)
            // The date column is hidden for nested rows. The time range is written into
            // session_subtitle_text_view further down instead.
            nestedSessionDateLayout.gone()

            // Only the first and last nested item get rounded path corners
            val radius = if (isFirstItem) { 2.dpToPx().toFloat() } else 0f
            val rounded = if (isLastItem) { 2.dpToPx().toFloat() } else 0f
            // The as? cast gives null when the background is not a GradientDrawable, and the
            // corners are then left as they are.
            val pathRectangle = sessionItemLayout.findViewById<View>(R.id.path_rectangle_view).background as? GradientDrawable

            // cornerRadii takes x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. The first four values round the top and the last four round the
            // bottom. A run of one nested item gets 2dp on every corner, and a middle item gets 0
            // on every corner.
            pathRectangle?.cornerRadii = floatArrayOf(radius,radius,  radius, radius, rounded, rounded, rounded, rounded)

            // The top and bottom margins are set to zero and the side margins are kept, so the
            // path bar reaches the row's edges.
            val nestedLayoutParams = sessionItemLayout.findViewById<View>(R.id.path_rectangle_view).layoutParams as RelativeLayout.LayoutParams
            nestedLayoutParams.setMargins(
                nestedLayoutParams.leftMargin,
                0,
                nestedLayoutParams.rightMargin,
                0
            )

            val nestedSessionBodyParams = sessionItemLayout.findViewById<RelativeLayout>(R.id.session_body_section_relative_layout).layoutParams as RelativeLayout.LayoutParams
            // The body gets 8dp of vertical space, converted to pixels by dpToPx.
            nestedSessionBodyParams.setMargins(
                0,
                8.dpToPx(),
                0,
                8.dpToPx()
            )
            val sessionItemRootRelativeLayount =  sessionItemLayout.findViewById<RelativeLayout>(R.id.session_item_root_relative_layout)
            sessionItemRootRelativeLayount.setBackgroundColor(ContextCompat.getColor(sessionItemLayout.context ,R.color.transparent))

            val time = sessionItemLayout.findViewById<TextView>(R.id.session_subtitle_text_view)

            // Both ends use the device's 12/24-hour setting but the event's timezone, so the times
            // match the venue rather than the phone's zone.
            val sessionStartTime = DateUtils.formatTimestamp(
                item.session.dateStartTimestamp,
                DateFormat.is24HourFormat(sessionItemLayout.context),
                eventTimezone)

            val sessionEndTime = DateUtils.formatTimestamp(
                item.session.dateEndTimestamp,
                DateFormat.is24HourFormat(sessionItemLayout.context),
                eventTimezone)

            val timeInformation = "$sessionStartTime - $sessionEndTime"

            // Uppercasing with the device locale changes only the letters in the formatted times.
            time.text = timeInformation.uppercase(Locale.getDefault())
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 13sp.
            sessionItemLayout.findViewById<TextView>(R.id.session_subtitle_text_view).setTextSize(2,13f)
            sessionItemLayout.findViewById<View>(R.id.nested_session_underline).gone()
        } else if(holder is TitleViewHolder) {

        // Section rows bind only their title.
        val item = itemList[position] as SectionItem
        holder.setTitle(item.title)
    }
   }


    // View types: 0 = section header, 1 = session, 2 = nested session
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Session rows and nested rows inflate the same item_session layout. Only their holder
        // differs.
        val view = when (viewType) {
            1 -> {

                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_session, parent, false
                )
            }
            0 -> {
              LayoutInflater.from(parent.context).inflate(
                    R.layout.item_section, parent, false
                )
            }
            2 -> {

                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_session, parent, false
                )
            }
            else -> {
                throw IllegalArgumentException("Unknown type!")
            }
        }
        // The holder class is what onBindViewHolder checks to choose a branch, so type 2 must map
        // to NestedSessionViewHolder for the nested layout code to run.
        return when (viewType) {
            1 -> {
                SessionViewHolder(view)
            }
            0 -> {
                TitleViewHolder(view)
            }
            2 -> {
                NestedSessionViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Unknown type!")
            }
        }
    }
}
