package deeplink

import android.net.Uri
import kotlin.jvm.internal.k_2

/**
 * Readers of the user and event deep links: the link's path split at "/", "/user/<id>/<uuid>" for
 * a user and "/<kind>/<id>/<uuid>/<token>" for an event.
 */
object UriFactory {

    /** The decoded path of the link, or the link itself when it has no path. */
    fun decodeDeepLink(deepLink: String): String = Uri.parse(deepLink).path ?: deepLink

    fun isUserDeepLink(deepLink: String): Boolean = k_2.i(deepLink)

    fun getUserId(deepLink: String): String? = k_2.g(deepLink)

    fun getUserUuid(deepLink: String): String? = k_2.f(deepLink)

    fun getEventId(deepLink: String): Int? = entry(deepLink, 2)?.toIntOrNull()

    fun getEventUuid(deepLink: String): String? = entry(deepLink, 3)

    fun getEventToken(deepLink: String): String? = entry(deepLink, 4)

    private fun entry(deepLink: String, index: Int): String? = deepLink.split("/").getOrNull(index)
}
