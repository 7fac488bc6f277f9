package com.quaderel.app.ui.event.pelravan.meeting

/** The screen the meeting screen was opened from, where it returns when done. */
enum class PelraVanMeetingNavigationOrigin {
    MySchedule,
    PelraVan,
    PelraVanChoosePerson,
    UserActions,
    UserProfile
}
