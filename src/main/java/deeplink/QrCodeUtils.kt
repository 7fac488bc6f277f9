package deeplink

import routes.ComponentRouteFactory

/**
 * Readers of scanned QR codes: a code is a deep link when it starts with the app's URL; its valid
 * form is the path after that URL, "<eventId>/..." for an event link (an app-built
 * "event/<eventId>/..." link gives the same), anything else for a global one.
 */
object QrCodeUtils {

    private val appUrl: String = ComponentRouteFactory.WEB_BASE_URL

    @JvmStatic
    fun isDeepLink(qrCode: String): Boolean = qrCode.startsWith(appUrl)

    @JvmStatic
    fun toValidDeepLink(qrCode: String): String = qrCode.removePrefix(appUrl).removePrefix("/")
        .let { if (it.startsWith("event/") && !isGlobalDeepLink(it.removePrefix("event/"))) it.removePrefix("event/") else it }

    @JvmStatic
    fun isGlobalDeepLink(deepLink: String): Boolean = deepLink.split("/").firstOrNull()?.toIntOrNull() == null
}
