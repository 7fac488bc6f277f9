package photoboothdomain

/** One photo of the photo booth component to delete. */
data class DeletePhotoDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val photoId: Int
)
