package com.quaderel.app.ui.widget.eventlist

/**
 * Which list of the dashboard an event row belongs to; my events and featured events get their
 * own row looks.
 */
enum class EventListType {
    PAGINATED_EVENTS,
    MY_EVENTS,
    EVENTS_NEAR_YOU,
    FEATURED_EVENTS,
}
