package photoboothdomain

/**
 * Which photo booth component's photos to load, within which event; lastPhotoTimestamp marks where
 * the next page starts (null for the first page).
 */
data class PrivaRioConfig(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int,
    @JvmField val lastPhotoTimestamp: Long?
)
