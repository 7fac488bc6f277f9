package com.quaderel.domain.user.body

import java.io.Serializable

/** Asks for one user of an event, as a scanned badge or a user link names them. */
data class GetEventUserDomainBody(
    @JvmField val eventId: Int,
    @JvmField val userId: String,
    @JvmField val identifier: String
) : Serializable
