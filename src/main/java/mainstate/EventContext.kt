package mainstate

import androidx.navigation.Navigator
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody

/**
 * Where the main screen stands with an event it was asked to open, and what a scanned deep link
 * names: MainViewModel posts these to the join screen, the prepared-event stream and the user
 * actions screen.
 */
sealed class EventContext : java.io.Serializable {
    /** The event is not stored yet: the join screen opens for it. */
    data class Start(
        val event: EventDomainModel,
        val eventInvitationNavDirections: Navigator.Extras?,
        val tag: String?
    ) : EventContext()

    /** The event and its components are stored and it is the current event. */
    data class Offline(val eventId: Int) : EventContext()

    /** A deep link that names a user of an event. */
    data class UserActions(val domainBody: GetEventUserDomainBody) : EventContext()

    object InvalidDeepLink : EventContext()

    object NoCurrentEvent : EventContext()
}
