package com.quaderel.domain.agenda

import java.io.Serializable

/** The few fields of an agenda session shown beside a session ticket. */
data class AgendaSessionDisplayDataDomainModel(
    @JvmField val id: Int,
    @JvmField val agendaComponentId: Int,
    @JvmField val eventId: Int,
    @JvmField val name: String,
    @JvmField val startTimestamp: Long,
    @JvmField val endTimestamp: Long,
    @JvmField val place: AgendaTagDomainModel?
) : Serializable
