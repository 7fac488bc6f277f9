/*
 * Shows a popup of actions on an event user: open the lead scan, send a friend request or create a
 * meeting, with the buttons tinted in the event's colours. setUpView passes the navigation
 * argument's view object to UserActionsViewModel, whose live data drive the person header, the
 * button visibility and the snackbars. The lead scan goes through the activity-scoped
 * MainViewModel. If the dialog's event is not the current one, the event is prepared first, and
 * the lead path runs again when a TormeTorReady status arrives. Touches outside the scrolling
 * content dismiss the dialog.
 */
package com.quaderel.app.ui.global.user

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.extension.showSnackbarSimple
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.main.TormeTorReady
import app.dispatch.MainUIModel
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.main.UserNotInEvent
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.domain.user.model.EventUserDomainModel
import com.quaderel.viamedica.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.popup_user_actions.*
import livedata.observe
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import routes.ComponentRouteFactory
import app.navigation.actions.ActionGlobalTormeTorFragment
import profile.UserProfileListener
import app.injection2.ViewModelFactory

/**
 * Acts as the UserProfileListener handed to the profile layout, because bindPerson in
 * onEventUserUpdated receives this fragment.
 */
class UserActionsDialogFragment : BaseDialogFragment(), UserProfileListener {

    /**
     * Must be injected before either lazy view model is first read, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<UserActionsArgs>()

    /**
     * Lazy, so the observers attach on first access, which happens in setUpView when eventColors
     * is read. They are bound to the fragment's lifecycle, not the view's.
     */
    private val userActionsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserActionsViewModel::class.java).apply {
            observe(stateLiveData, this@UserActionsDialogFragment, ::onFragmentStateUpdated)
            observe(networkLiveData, this@UserActionsDialogFragment, ::updateNetworkState)
            observe(eventUserLiveData, this@UserActionsDialogFragment, ::onEventUserUpdated)
            observe(friendButtonVisibility, this@UserActionsDialogFragment, ::onFriendStatusUpdated)
            observe(tormeTorButtonVisibilityLiveData, this@UserActionsDialogFragment, ::onAccessToLeadComponentUpdated)
            observe(bmButtonVisibilityLiveData, this@UserActionsDialogFragment, ::onBmButtonVisibilityUpdated)
            // The observer body is empty so that the data stays observed while the fragment is
            // active. The bm button click reads its current value directly.
            observe(commonBmComponentsLiveData, this@UserActionsDialogFragment) { }
        }
    }

    private val mainViewModel by lazy {
        // Scoped to the activity, so its state is shared with the activity and other fragments.
        // activity!! throws if the fragment is detached. It is first touched inside openTormeTor,
        // so the status observers register just before prepareEvent is called.
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java).apply {
            observe(prepareEventLiveData, this@UserActionsDialogFragment, ::onMainActivityStatusChanged)
            observe(joinCurrentEventLiveData, this@UserActionsDialogFragment, ::onMainActivityStatusChanged)
        }
    }

    override fun getViewTag(): ViewTag = ViewTag.UserActionsDialogViewTag

    // Dismisses the dialog when the touch lands outside the content area
    override fun onDialogTouch(event: MotionEvent): Boolean {
        // return@run only leaves the run block, and its value is discarded. A touch inside the
        // scroll view's visible rect falls through to return false and is not consumed. A touch
        // outside dismisses the dialog and returns true.
        true.run {
            if (Rect().apply {
                    user_actions_nested_scroll_view.getGlobalVisibleRect(this)
                }.contains(event.rawX.toInt(), event.rawY.toInt())) return@run this
            dismissDialog()
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.popup_user_actions, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpView() {
        // When eventColors is null the buttons keep their layout styling. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        userActionsViewModel.eventColors?.let { eventColors ->
            val backgroundColor = Color.parseColor(eventColors.backgroundColor)
            val textColor = Color.parseColor(eventColors.textColor)

            user_actions_lead_button.apply {
                backgroundTintList = ColorStateList.valueOf(backgroundColor)
                setTextColor(textColor)
                iconTint = ColorStateList.valueOf(textColor)
            }
            user_actions_friend_button.apply {
                backgroundTintList = ColorStateList.valueOf(backgroundColor)
                setTextColor(textColor)
                iconTint = ColorStateList.valueOf(textColor)
            }
            user_actions_bm_button.apply {
                backgroundTintList = ColorStateList.valueOf(backgroundColor)
                setTextColor(textColor)
                iconTint = ColorStateList.valueOf(textColor)
            }
        }
        // Connects the view model's loading live data to a progress bar owned by this fragment.
        LoadingScreenObserver(this, ProgressBarController(this), userActionsViewModel.loadingScreenLiveData)
        // The eventId in this same view object is compared and prepared later in openTormeTor.
        userActionsViewModel.init(args.viewObject)
        user_actions_nested_scroll_view.clipToOutline = true
        user_actions_lead_button.setOnClickListener {
            // The click does nothing until both the nested component value and the event user have
            // been loaded.
            userActionsViewModel.tormeTorComponentLiveData.value?.value?.let { component ->
                userActionsViewModel.eventUserLiveData.value?.let { eventUser ->
                    openTormeTor(component, eventUser.user)
                }
            }
        }
        user_actions_friend_button.setOnClickListener { userActionsViewModel.addToFriends() }
        user_actions_bm_button.setOnClickListener {
            // Uses the first common component. An empty list or an unset value makes the click a
            // no-op.
            userActionsViewModel.commonBmComponentsLiveData.value?.firstOrNull()?.let(::navigateToPelraVan)
        }
    }

    private fun openTormeTor(component: ComponentDomainModel, user: UserDomainModel) =
            with(mainViewModel) {
                // When the dialog's event is not the current one, the event is prepared first; the
                // lead scan only opens later, when prepareEventLiveData or
                // joinCurrentEventLiveData reports TormeTorReady.
                if (getCurrentEvent() != args.viewObject.eventId) {
                    // The resulting status comes back through onMainActivityStatusChanged, which
                    // calls openTormeTor again.
                    prepareEvent(args.viewObject.eventId)
                } else {
                    // Reached only when the current event already matches. The view object is
                    // passed as domainBody and no deep link is given.
                    navigateSafelyFromFragment(
                            ActionGlobalTormeTorFragment(
                                    component,
                                    deepLink = null,
                                    user = user,
                                    domainBody = args.viewObject
                            )
                    )
                }
            }

    private fun navigateToPelraVan(component: ComponentDomainModel) {
        // Navigation is skipped while the event user is not loaded. The meeting opens in Create
        // mode with UserActions as its origin.
        userActionsViewModel.eventUserLiveData.value?.let { eventUser ->
            navigateSafelyFromFragment(
                    ComponentRouteFactory.pelraVanMeeting(
                            component,
                            eventUser.user,
                            PelraVanMeetingFragmentType.Create,
                            PelraVanMeetingNavigationOrigin.UserActions
                    )
            )
        }
    }

    private fun onMainActivityStatusChanged(status: MainUIModel) {
        // Handles both prepareEventLiveData and joinCurrentEventLiveData. Statuses other than the
        // two below are ignored.
        when (status) {
            is TormeTorReady -> {
                // Repeats the lead-button path. It navigates only if getCurrentEvent now equals
                // the dialog's event id; otherwise openTormeTor prepares the event again.
                userActionsViewModel.tormeTorComponentLiveData.value?.value?.let { component ->
                    userActionsViewModel.eventUserLiveData.value?.let { eventUser ->
                        openTormeTor(component, eventUser.user)
                    }
                }
            }
            is UserNotInEvent -> {
                showSnackbarFromFragment(
                        getString(R.string.lead_scan_user_not_in_event_error),
                        R.color.snackbar_grey_background_color
                )
            }
            else -> {
            }
        }
    }


    private fun onFragmentStateUpdated(state: UserActionsUIModel) {
        // A sent friend request shows a green snackbar on the fragment. The error states show red
        // snackbars through the activity.
        when (state) {
            is FriendRequestSent -> {
                showSnackbarFromFragment(getString(R.string.friends_request_sent), R.color.snackbar_green_background_color)
            }
            is ErrorMessage -> {
                // The message string from the view model is shown as given.
                withActivity { activity?.showSnackbarSimple(state.message, R.color.snackbar_red_background_color) }
            }
            is UnknownUser -> {
                withActivity {
                    activity?.showSnackbarSimple(
                            getString(R.string.lead_scan_user_unknown_user_error),
                            R.color.snackbar_red_background_color
                    )
                }
            }
            is NotAnAttendee -> {
                withActivity {
                    activity?.showSnackbarSimple(
                            getString(R.string.lead_scan_user_not_an_attendee_error),
                            R.color.snackbar_red_background_color
                    )
                }
            }
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel) = showFragmentError(networkState)

    /**
     * Runs block only while the fragment is attached and yields null otherwise, so a state that
     * arrives after detach shows nothing.
     */
    private fun withActivity(block: () -> Unit) = activity?.let { block() }

    private fun onEventUserUpdated(eventUser: EventUserDomainModel?) {
        // A null event user replaces the person row with a placeholder and leaves the profile
        // header as it was.
        if (eventUser != null) {
            // Receives this fragment as listener and the event colours, which may be null.
            user_actions_person_profile_layout.bindPerson(
                this,
                userActionsViewModel.eventColors,
                eventUser.user
            )
            user_actions_person_layout.let {
                // Cleared first so that bindUser starts from an empty row when a new user replaces
                // an earlier one.
                it.clear()
                it.bindUser(eventUser.user, false, true)
            }
        } else {
            user_actions_person_layout.showPlaceholder()
        }
    }

    private fun onFriendStatusUpdated(friendStatus: Boolean?) {
        // Only an explicit false shows the button. true and null, meaning not yet known, both hide
        // it.
        if (friendStatus == false)
            user_actions_friend_button.show()
        else
            user_actions_friend_button.hide()
    }

    private fun onAccessToLeadComponentUpdated(shouldShowLead: Boolean?) {
        // Only true shows the button, so null or false keeps it hidden.
        if (shouldShowLead == true)
            user_actions_lead_button.show()
        else
            user_actions_lead_button.hide()
    }

    private fun onBmButtonVisibilityUpdated(shouldShowBm: Boolean?) {
        // Same rule: only true shows the button, and null or false hides it.
        if (shouldShowBm == true)
            user_actions_bm_button.show()
        else
            user_actions_bm_button.hide()
    }

    override fun onAddToFriendsClick() {
        // Same path as the friend button, so the FriendRequestSent state ends up in
        // onFragmentStateUpdated.
        userActionsViewModel.addToFriends()
    }

    override fun onSendMessageClick() {
        TODO("Not yet implemented")
    }

    override fun onPersonClicked(person: IPerson) {
        TODO("Not yet implemented")
    }

    override fun onEmailClicked(email: String) {
        TODO("Not yet implemented")
    }

    override fun onAddressClicked(address: String) {
        TODO("Not yet implemented")
    }

    override fun onWebsiteClicked(website: String) {
        TODO("Not yet implemented")
    }
}
