package banner

/** Asks whether the current event's banner is due: it shows on every displayEveryXTimes-th opening. */
data class ShouldShowBannerDomainBody(
    @JvmField val eventId: Int,
    @JvmField val displayEveryXTimes: Int
)
