package photoboothdomain

/** One photo of the photo booth component to report as inappropriate. */
data class ReportPhotoDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val photoId: Int
)
