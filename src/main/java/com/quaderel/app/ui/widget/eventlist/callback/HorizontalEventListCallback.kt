package com.quaderel.app.ui.widget.eventlist.callback

import android.view.View
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import com.quaderel.domain.event.model.EventDomainModel

/** What the host of an event list does when an event row or the list's "see all" is tapped. */
interface HorizontalEventListCallback {
    fun onClickEvent(event: EventDomainModel, view: View, transitionName: String)

    fun onClickAllEvents(config: SeeAllEventsConfig)
}
