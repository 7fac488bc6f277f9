package com.quaderel.domain.notifications

/** What a notification is about; value is the server's notify_type. */
enum class NotificationType(@JvmField val value: String) {
    EVENT("event"),
    BUSINESS_MATCHING("business_matching"),
    FEED_WALL("feed_wall"),
    FRIENDS("friends"),
    USER("user"),
    BOOKING("booking"),
    EXHIBITOR_UPDATE("exhibitor_update"),
    INBOX("inbox"),
    UNKNOWN("unknown")
}
