package notificationusecases

/** Asks for the page older than [timestamp]; null asks for the newest page. */
data class GetNotificationsParams(val timestamp: Long?)
