package deeplink

import okhttp3.HttpUrl

/**
 * Readers of scanned QR codes: a code is a deep link when it starts with the app's URL; its valid
 * form is the path after that URL, "<eventId>/..." for an event link, anything else for a global
 * one.
 */
object QrCodeUtils {

    private val appUrl: String =
        HttpUrl.Builder().scheme("https").host("conference-portal.example").addEncodedPathSegment("app").toString()

    @JvmStatic
    fun isDeepLink(qrCode: String): Boolean = qrCode.startsWith(appUrl)

    @JvmStatic
    fun toValidDeepLink(qrCode: String): String = qrCode.removePrefix(appUrl).removePrefix("/")

    @JvmStatic
    fun isGlobalDeepLink(deepLink: String): Boolean = deepLink.split("/").firstOrNull()?.toIntOrNull() == null
}
