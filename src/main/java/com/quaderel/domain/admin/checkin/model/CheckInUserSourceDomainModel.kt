package com.quaderel.domain.admin.checkin.model

import java.io.Serializable

/** Whom an admin checks in: ticket holders of the whole event, or of one agenda session. */
sealed class CheckInUserSourceDomainModel : Serializable {

    data class Event(@JvmField val eventId: Int) : CheckInUserSourceDomainModel()

    data class AgendaSession(
        @JvmField val eventId: Int,
        @JvmField val componentId: Int,
        @JvmField val sessionId: Int
    ) : CheckInUserSourceDomainModel()
}
