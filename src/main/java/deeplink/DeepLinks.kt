package deeplink

import androidx.navigation.NavDestination
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig
import com.quaderel.viamedica.R
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import routes.ComponentRouteFactory

/**
 * The part of an app link after the web base ("https://conference-portal.example/app/123/agenda"
 * gives "123/agenda"), without the query. A link outside the base is returned with its path only.
 * The links the app builds name their event as "event/<eventId>/..." (ComponentUrls); that prefix
 * gives the event id as the first entry, the form the screens read ("<eventId>/component/<id>/...").
 */
fun parseDeepLinkFromRawUrl(rawUrl: String): String {
    val url = rawUrl.trim().toHttpUrlOrNull() ?: return rawUrl.trim().trim('/')
    val baseSegments = ComponentRouteFactory.baseUrlBuilder().build().pathSegments.filter { it.isNotEmpty() }
    val segments = url.pathSegments.filter { it.isNotEmpty() }
    var relative = if (segments.take(baseSegments.size) == baseSegments) segments.drop(baseSegments.size) else segments
    if (relative.firstOrNull() == "event" && relative.getOrNull(1)?.toIntOrNull() != null) relative = relative.drop(1)
    return relative.joinToString("/")
}

/** A parsed link that invites to friendship: "user/<id>/<token>". */
fun String.isFriendInvitationUrl(): Boolean {
    val segments = split("/")
    return segments.size >= 3 && segments[0] == "user"
}

/** The query parameters of a link by name (the first value of each). */
fun parseQueryParameters(url: String): Map<String, String> {
    val httpUrl: HttpUrl = url.trim().toHttpUrlOrNull() ?: return emptyMap()
    return httpUrl.queryParameterNames.associateWith { httpUrl.queryParameter(it).orEmpty() }
}

/**
 * The toolbar set-up used for a restored destination that saved none: the dashboard shows no exit
 * button, every other screen a back arrow.
 */
fun getSavedConfigForDestination(destination: NavDestination): MeetingAppBarConfig =
    MeetingAppBarConfig().apply {
        exitMode = if (destination.id == R.id.dashboardFragment) 0 else 1
    }
