/*
 * Shows a horizontal strip of attendee photos with a tinted "other attendees" label and arrow,
 * inflated from layout_session_attendees into this RelativeLayout. The constructor sets up the
 * list's layout manager, edge spacing and adapter. Callers then fill attendeesAdapter, call
 * setAttendeesCount to set the label and register a layout listener, and call setEventColors to
 * tint. Child views are reached through getter properties that go through findViewCached, so each
 * id is looked up once and then served from the cache.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import bq.a_2
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R
import app.ui.util3.AttendeesLayoutListener
import app.ui.util3.EdgeSpacingDecoration
import session.navigation.AttendeePhotoAdapter
import java.util.LinkedHashMap

class SessionAttendeesView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Declared above init so that it exists before init's getters use it, because property
     * initializers and init blocks run in source order.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    fun findViewCached(@IdRes id: Int): View? {
        // Only views that are found get stored, so an id that is missing now is looked up again on
        // the next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    val attendeesAdapter = AttendeePhotoAdapter()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_session_attendees, this, true)
        // Horizontal and not reversed, so the photos run left to right in a single row.
        sessionAttendeesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        sessionAttendeesRecyclerView.addItemDecoration(
            EdgeSpacingDecoration(
                a_2.dpToPx(8),
                a_2.dpToPx(8),
                a_2.dpToPx(8)
            )
        )
        sessionAttendeesRecyclerView.adapter = attendeesAdapter
    }

    /**
     * This property is getter-only with no backing field, so init can use it. The cast throws if
     * the id is not in the inflated layout.
     */
    private val sessionAttendeesRecyclerView: UntouchableRecyclerView
        get() = findViewCached(R.id.session_attendees_recycler_view) as UntouchableRecyclerView

    private val sessionAttendeesOtherAttendeesButton: TextView
        get() = findViewCached(R.id.session_attendees_other_attendees_button) as TextView

    private val sessionsAttendeesArrowButton: ImageView
        get() = findViewCached(R.id.sessions_attendees_arrow_button) as ImageView

    fun setAttendeesCount(attendeesCount: Int?) {
        if (attendeesCount == null) {
            // Each call registers another global layout listener on the list. It passes 0 when the
            // count is unknown and 1 otherwise.
            sessionAttendeesRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(AttendeesLayoutListener(
                sessionAttendeesRecyclerView,
                this,
                0
            ))
            // An unknown count keeps the label visible but leaves its text as it was.
            sessionAttendeesOtherAttendeesButton.visibility = VISIBLE
        } else {
            // The first three attendees are shown in the list
            val otherAttendeesCount = attendeesCount - 3
            sessionAttendeesRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(AttendeesLayoutListener(
                sessionAttendeesRecyclerView,
                this,
                1
            ))
            // Example: 4 attendees leave 1 (singular text), 5 leave 2 (plural). With 3 or fewer
            // the button is hidden.
            if (otherAttendeesCount == 1) {
                val textStringId = R.string.session_attendees_more
                val textString = context.getString(textStringId)
                val text = String.format(textString, otherAttendeesCount)
                sessionAttendeesOtherAttendeesButton.text = text
            } else if (otherAttendeesCount > 1) {
                val textStringId = R.string.session_attendees_more_plural
                val textString = context.getString(textStringId)
                val text = String.format(textString, otherAttendeesCount)
                sessionAttendeesOtherAttendeesButton.text = text
            }
            // INVISIBLE keeps the label's space in the layout. With exactly 3 attendees the result
            // is 0, and with 1 attendee it is -2; both hide the label without touching its text.
            sessionAttendeesOtherAttendeesButton.visibility = if (otherAttendeesCount > 0) VISIBLE else INVISIBLE
        }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor throws IllegalArgumentException if mainColor is not a recognised colour
        // string.
        val color = Color.parseColor(eventColors.mainColor)

        sessionAttendeesOtherAttendeesButton.setTextColor(color)
        sessionsAttendeesArrowButton.setColorFilter(color)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
