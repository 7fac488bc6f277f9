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
 * The toolbar set-up of a destination: the dashboard shows no exit button, every other screen a
 * back arrow; the buttons are those whose listeners the destination's screen sets on the app bar, and
 * the tab strip where the screen links it to its pager.
 */
fun getSavedConfigForDestination(destination: NavDestination): MeetingAppBarConfig =
    MeetingAppBarConfig().apply {
        exitMode = if (destination.id == R.id.dashboardFragment) 0 else 1
        when (destination.id) {
            R.id.seeAllEventsFragment, R.id.speakersFragment, R.id.agendaCheckInFragment, R.id.checkInFragment, R.id.agendaFragment,
            R.id.bravanoFragment, R.id.interactiveMapFragment, R.id.jalveTecFragment, R.id.jalveTecCategoryFragment, R.id.partnersFragment,
            R.id.resourcesFragment, R.id.resourcesCategoryFragment, R.id.venuesCategoriesFragment, R.id.ticketsFragment -> enableSearchButton()
            R.id.myScheduleFragment, R.id.attendeesFragment, R.id.choosePersonFragment -> { enableSearchButton(); enableFilterButton() }
            R.id.notificationsFragment, R.id.quizFragment, R.id.socialMediaFragment, R.id.venuesMapFragment -> enableFilterButton()
        }
        buttonFlags = buttonFlags or when (destination.id) {
            R.id.dashboardFragment -> 0x4 or 0x80 // search, QR
            R.id.agendaFragment -> 0x1 or 0x4000 // filter, view type
            R.id.myProfileFragment -> 0x2 or 0x20 or 0x100 or 0x200 // edit, settings, ticket, availability
            R.id.userProfileFragment -> 0x10 or 0x1000 // dots, video call
            R.id.contactPersonFragment -> 0x1000
            R.id.inboxThreadFragment -> 0x800 or 0x1000 // the person's avatar, video call
            R.id.editProfileFragment -> 0x40 // save
            R.id.inboxFragment -> 0x2000 // archive
            R.id.taxiFragment, R.id.privaRioFragment, R.id.gamificationFragment, R.id.treasureHuntFragment, R.id.bookingFragment -> 0x8 // info
            R.id.pelraVanFragment -> 0x8 or 0x20 // info, settings
            R.id.sessionFragment -> 0x400 // sort
            R.id.jalveTecCategoryFragment, R.id.tormeTorFragment -> 0x8000 // download
            R.id.tormeTorFormEditorFragment -> 0x40 or 0x10000 // save, cancel
            else -> 0
        }
        // The tab strip shows where the destination's screen links it to its pager.
        tabsVisible = destination.id in setOf(R.id.agendaFragment, R.id.quizFragment, R.id.ticketsFragment, R.id.friendsFragment,
            R.id.bookingFragment, R.id.pelraVanFragment, R.id.sessionFragment)
        // A guest's dashboard keeps the bar collapsed (DashboardFragment.setupUnauthorizedUser).
        requiresAuthorization = destination.id == R.id.dashboardFragment
    }
