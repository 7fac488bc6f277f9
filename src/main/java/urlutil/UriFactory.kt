package urlutil

/** Helpers for the app's web and deep-link URLs. */
object UriFactory {

    private val repeatedSlashes = Regex("(?<!:)/{2,}")

    /**
     * Collapses repeated slashes in a URL built from segments, keeping the one after the scheme:
     * https://events.example/app//event/5 becomes https://events.example/app/event/5.
     */
    @JvmStatic
    fun removeExtraSlashesInUrlFactory(url: String): String = url.replace(repeatedSlashes, "/")

    /** The deep link's part at the given index when split on "/", or null when it has fewer parts. */
    @JvmStatic
    fun pathSegment(index: Int, deepLink: String): String? = deepLink.split("/").getOrNull(index)
}
