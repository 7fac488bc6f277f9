package app.domain.inbox

/** A message to send again (or for the first time): its local id, thread, text, temporary id and creation time. */
data class InboxMessageDeleteArgument(
    @JvmField val messageId: Int,
    @JvmField val threadId: Int,
    @JvmField val message: String,
    @JvmField val tempId: String?,
    @JvmField val createdAt: String
)
