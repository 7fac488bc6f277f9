/*
 * Runs one of many click actions, picked by the integer view code, by casting context and value to
 * the types that code expects. Codes 0, 2, 6–8, 12–15, 18 and 19 only hand the value to a callback
 * lambda held in context. The other codes call into a fragment, activity, adapter or view model.
 * The casts are checked only when the click happens, so each caller must pair a code with a
 * matching context and value.
 */
package app.venues

import agenda.grid2.AgendaGridIndicatorUIModel
import android.view.View
import app.agenda2.CalendarDay
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.model.sort.SortItem
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.pelravan.TimeDurationRangeBar
import com.quaderel.app.ui.widget.dialog.dismissDialog
import com.quaderel.app.ui.widget.sort.SortDialogFragment
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.common.ITag
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.domain.notifications.NotificationSubtype
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.venues.model.VenueDomainModel
import coupons.BelraRixDomainModel
import app.domain.inbox.InboxThreadDomainModel
import app.inbox.chat.SomeoneMessageViewHolder
import app.friends.SentInvitationItem
import app.navigation.actions.ActionGlobalFriendsFragment
import app.navigation.actions.StringNavigationAction
import app.notification2.NotificationsAdapter
import app.agenda.rating.AgendaSessionRatingAnswerBase
import app.navigation.actions.ActionGlobalUserProfileFragment
import rangebar.AvailabilityRangeBar

/**
 * Shared click listener; [view] selects the action, [context] is the receiver of the click
 * and [value] the clicked item.
 */
class ClickListener(
    val view: Int,
    val context: Any,
    val value: Any?
) : View.OnClickListener {

    /**
     * Casts to function types such as (VenueDomainModel) -> Unit cannot be verified at run time,
     * and only the lambda's arity is checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (view) {
            0 -> (context as (VenueDomainModel) -> Unit).invoke(value as VenueDomainModel)
            1 -> {
                // Relies on the view holder's chatListener being the inbox thread fragment.
                val fragment = (context as SomeoneMessageViewHolder).chatListener as InboxThreadFragment
                fragment.navigateSafelyFromFragment(ActionGlobalUserProfileFragment((value as UserDomainModel).id, null, false))
            }
            // The value may be null here, and a null thread is passed through to the callback.
            2 -> (context as (InboxThreadDomainModel?) -> Unit).invoke(value as InboxThreadDomainModel?)
            3 -> (context as JoinEventActivity).joinEventViewModel.joinEvent(value as EventDomainModel, false, emptyList())
            4 -> {
                val fragment = context as NotificationDetailsFragment
                val validDeepLink = value as String
                when (fragment.args.notification.subtype) {
                    // For both friend-invitation subtypes, the Friends tab is selected first and
                    // the deep link is handed to the friends screen.
                    NotificationSubtype.FRIENDS_INVITATION_ACCEPTED, NotificationSubtype.FRIENDS_NEW_INVITATION -> {
                        (fragment.activity as MainActivity).navigationBar.selectFriendsItem()
                        fragment.navigateSafelyFromFragment(ActionGlobalFriendsFragment(validDeepLink))
                    }
                    NotificationSubtype.USER_JOIN_VIDEO_CALL -> {
                        // Only links whose third path part names a user lead to that user's profile
                        val pathPart = validDeepLink.split("/").getOrNull(2)
                        if (pathPart != null && pathPart.startsWith("users_", false)) {
                            // Throws if deepLinkEntry2 returns null for the link.
                            val userId = urlutil.k_2.deepLinkEntry2(validDeepLink)!!
                            (fragment.activity as MainActivity).navigationBar.selectFriendsItem()
                            fragment.navigateSafelyFromFragment(ActionGlobalUserProfileFragment(userId, validDeepLink, false))
                        }
                    }
                    else -> {
                        (fragment.activity as MainActivity).navigationBar.clearSelection()
                        // Navigates with the notification's own deepLink, not with the clicked
                        // value.
                        fragment.navigateSafelyFromFragment(StringNavigationAction(fragment.args.notification.deepLink))
                    }
                }
            }
            // Does nothing when the adapter has no eventImageLoader.
            5 -> (context as NotificationsAdapter).eventImageLoader?.invoke(value as NotificationDomainModel)
            6 -> (context as (ComponentDomainModel) -> Unit).invoke(value as ComponentDomainModel)
            7 -> (context as (UserDomainModel) -> Unit).invoke(value as UserDomainModel)
            8 -> (context as (EventDomainModel) -> Unit).invoke(value as EventDomainModel)
            // Only the Event variant of the check-in source is accepted; any other variant fails
            // the cast.
            9 -> (context as QrReaderActivity).qrReaderViewModel.printTestBadge((value as CheckInUserSourceDomainModel.Event).eventId)
            10 -> {
                val activity = context as QrReaderActivity
                val user = value as UserDomainModel
                activity.stopScanner()
                val viewModel = activity.qrReaderViewModel
                // The source comes from the activity's launch extras; missing extras or a missing
                // entry throw.
                val source = activity.intent!!.extras!!.getSerializable("extra_check_in_source") as CheckInUserSourceDomainModel
                viewModel.checkOutUser(user, source)
            }
            11 -> (context as QrReaderActivity).qrReaderViewModel.redeemBelraRix((value as BelraRixDomainModel).qrCode)
            12 -> (context as (AvailabilityRangeBar) -> Unit).invoke(value as AvailabilityRangeBar)
            13 -> (context as (TimeDurationRangeBar) -> Unit).invoke(value as TimeDurationRangeBar)
            14 -> (context as (CalendarDay) -> Unit).invoke(value as CalendarDay)
            15 -> (context as (AgendaGridIndicatorUIModel) -> Unit).invoke(value as AgendaGridIndicatorUIModel)
            // Passes only the answer's id to the callback, not the answer object.
            16 -> (context as (Any?) -> Unit).invoke((value as AgendaSessionRatingAnswerBase).answer.id)
            17 -> {
                val fragment = context as SortDialogFragment
                val sortItem = value as SortItem
                val sortViewModel = fragment.sortViewModel
                // Rebuilds the list from the dialog's arguments, so exactly the items whose id
                // matches the clicked item are selected. For example, ids [1, 2, 3] with 2 clicked
                // give selected flags false, true, false.
                val items = fragment.args.sortItems.toList().map {
                    SortItem(it.id, it.name, it.id == sortItem.id)
                }
                sortViewModel.updateSort(items)
                // The dialog closes only after the new sort has been pushed to the view model.
                fragment.dismissDialog()
            }
            18 -> (context as (SpeakerDomainModel) -> Unit).invoke(value as SpeakerDomainModel)
            19 -> (context as (ITag) -> Unit).invoke(value as ITag)
            else -> {
                // Every code outside 0–19 falls here and cancels the invitation sent to the
                // clicked item's user.
                val fragment = context as InvitationsFragment
                val user = (value as SentInvitationItem).user
                fragment._invitationsViewModel.cancelInvitationFromUser(user)
            }
        }
    }
}
