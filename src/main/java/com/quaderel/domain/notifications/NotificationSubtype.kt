package com.quaderel.domain.notifications

/** The finer kind of a notification; value is the server's notify_subtype. */
enum class NotificationSubtype(@JvmField val value: String) {
    FRIENDS_INVITATION_ACCEPTED("friends_invitation_accepted"),
    FRIENDS_NEW_INVITATION("friends_new_invitation"),
    USER_JOIN_VIDEO_CALL("user_join_video_call"),
    INBOX("inbox"),
    UNKNOWN("unknown")
}
