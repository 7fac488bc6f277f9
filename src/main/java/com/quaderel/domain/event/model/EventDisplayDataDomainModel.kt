package com.quaderel.domain.event.model

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * The few event fields shown beside a ticket or a notification; dates stay the server's strings.
 */
data class EventDisplayDataDomainModel(
    @JvmField val id: Int,
    @JvmField val appId: Int,
    @JvmField val title: String,
    @JvmField val placeAddress: String,
    @JvmField val startDate: String,
    @JvmField val endDate: String,
    @JvmField val logoAttachment: AttachmentDomainModel?,
    @JvmField val timezone: String,
    @JvmField val entranceWithTicket: Boolean
) : Serializable
