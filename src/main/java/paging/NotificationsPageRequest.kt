package paging

/** Asks for the page of notifications older than [cursor]; a null cursor asks for the newest page. */
data class NotificationsPageRequest(@JvmField val cursor: Long?)
