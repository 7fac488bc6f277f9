package photoboothdomain

/** An uploaded attachment to post as a photo of the photo booth component. */
data class AddPhotoDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val attachmentId: Int
)
