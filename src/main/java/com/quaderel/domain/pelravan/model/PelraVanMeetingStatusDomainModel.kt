package com.quaderel.domain.pelravan.model

/** State of a business-matching meeting, from the server's status text. */
enum class PelraVanMeetingStatusDomainModel {
    Pending,
    Accepted,
    Declined,
    Rescheduled
}
