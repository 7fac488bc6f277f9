/*
 * Sealed set of values the main screen's view model posts: plain navigation and popup signals, and
 * results that carry an event id, the current user, a user-actions request or an event to open.
 * Because the hierarchy is sealed, a when over it can be exhaustive.
 */
package app.dispatch

import androidx.navigation.Navigator
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.body.GetEventUserDomainBody

/**
 * One-shot states the main screen's view model posts to MainActivity (and the dashboard): where to
 * go, which popup to show, the signed-in user.
 */
sealed class MainUIModel {
    /**
     * Signals without data are singleton objects, so receivers match them by identity and every
     * post is the same instance.
     */
    object Dashboard : MainUIModel()
    object ShowDashboard : MainUIModel()
    object FriendAdded : MainUIModel()
    object InvalidQrCode : MainUIModel()
    object JoinCurrentEvent : MainUIModel()
    object OnboardingStart : MainUIModel()
    object OnboardingEnd : MainUIModel()
    object TormeTorUserNotInEvent : MainUIModel()
    data class ObserveEvent(val eventId: Int) : MainUIModel()
    data class Banner(val eventId: Int) : MainUIModel()
    data class EventTagPicker(val eventId: Int) : MainUIModel()
    data class ShowBanner(val data: Int) : MainUIModel()
    data class ShowEventTagPicker(val data: Int) : MainUIModel()
    data class AccessCodeValid(val eventId: Int) : MainUIModel()
    data class AccessCodeInvalid(val eventId: Int) : MainUIModel()
    data class CurrentUser(val user: UserDomainModel) : MainUIModel()
    data class ShowUserActions(val domainBody: GetEventUserDomainBody) : MainUIModel()
    /**
     * Data classes compare by their fields, so two OpenEvent values with the same event, route and
     * extras are equal; the route and the extras may be null.
     */
    data class OpenEvent(val event: EventDomainModel, val eventNavRoute: String?, val extras: Navigator.Extras?) : MainUIModel()
    data class UnseenNumberChanged(val number: Int) : MainUIModel()
    object EventLeft : MainUIModel()
    object UserLoggedOut : MainUIModel()
    object ServerUnavailable : MainUIModel()
    object HandleIntent : MainUIModel()
}
