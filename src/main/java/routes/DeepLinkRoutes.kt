package routes

/** The event id a parsed link starts with ("123/agenda" gives 123), or null. */
fun parseEventId(deepLink: String): Int? = deepLink.split("/").firstOrNull()?.toIntOrNull()

/** Whether a parsed friend invitation link ("user/<id>/<token>") carries its token. */
fun hasFriendInvitationToken(deepLink: String): Boolean = !getFriendInvitationToken(deepLink).isNullOrBlank()

/** The token of a parsed friend invitation link ("user/<id>/<token>"), or null. */
fun getFriendInvitationToken(deepLink: String): String? = deepLink.split("/").getOrNull(2)
