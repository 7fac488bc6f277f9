package photoboothdomain

/** One stored photo to observe, by its id. */
data class ObservePrivaRioPhotoDomainBody(
    @JvmField val photoId: Int
)
