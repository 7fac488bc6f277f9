package urlutil

import android.net.Uri
import android.util.Patterns

/**
 * Helpers for the app's web and deep-link URLs. Deep links are read from their path split at "/":
 * "/user/<id>/<uuid>" for a user and "/<kind>/<id>/<uuid>/<token>" for an event.
 */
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

    /** The decoded path of the link, or the link itself when it has no path. */
    @JvmStatic
    fun decodeDeepLink(deepLink: String): String = Uri.parse(deepLink).path ?: deepLink

    @JvmStatic
    fun isUserDeepLink(deepLink: String): Boolean = k_2.isUserLink(deepLink)

    @JvmStatic
    fun getUserId(deepLink: String): String? = k_2.deepLinkEntry2(deepLink)

    @JvmStatic
    fun getUserUuid(deepLink: String): String? = k_2.deepLinkEntry3(deepLink)

    @JvmStatic
    fun getEventId(deepLink: String): Int? = pathSegment(2, deepLink)?.toIntOrNull()

    @JvmStatic
    fun getEventUuid(deepLink: String): String? = pathSegment(3, deepLink)

    @JvmStatic
    fun getEventToken(deepLink: String): String? = pathSegment(4, deepLink)

    /** The link as the dashboard's "deep_link" argument takes it: decoded, without repeated slashes. */
    @JvmStatic
    fun parseDeepLink(deepLink: String): String = removeExtraSlashesInUrlFactory(Uri.decode(deepLink.trim()))

    /** Whether the text is a web URL that can be opened. */
    @JvmStatic
    fun isValidUri(link: String?): Boolean = link != null && Patterns.WEB_URL.matcher(link.trim()).matches()

    /** The link as an openable URI string: an address without a scheme gets "https://". */
    @JvmStatic
    fun toUriString(link: String?): String {
        val trimmed = link.orEmpty().trim()
        return if (Uri.parse(trimmed).scheme == null) "https://$trimmed" else trimmed
    }
}
