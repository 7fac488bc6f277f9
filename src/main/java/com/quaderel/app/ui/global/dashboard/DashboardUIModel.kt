package com.quaderel.app.ui.global.dashboard

import app.eventlist.EventList
import app.eventlist.PaginatedEventList
import com.quaderel.domain.event.model.EventDomainModel

/** The dashboard's states: its event lists as loaded, paged, near the user and the user's own. */
sealed class DashboardUIModel {
    object LoadingEvents : DashboardUIModel()
    data class EventListLoaded(val eventsLists: List<EventList>) : DashboardUIModel()
    data class PaginatedEventListLoaded(val paginatedEventLists: List<PaginatedEventList>) : DashboardUIModel()
    data class EventsNearYouLoaded(val eventsNearYou: PaginatedEventList) : DashboardUIModel()
    data class MyEventsLoaded(val myEvents: List<EventDomainModel>) : DashboardUIModel()
    data class StartJoinEvent(val event: EventDomainModel) : DashboardUIModel()
}
