package photoboothdomain

/** Likes (isLiked true) or unlikes one photo of the photo booth component. */
data class UpdatePhotoIsLikedStatusDomainBody(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val photoId: Int,
    @JvmField val isLiked: Boolean
)
