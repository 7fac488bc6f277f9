/*
 * Shows one user's profile and drives it from UserProfileViewModel's LiveData streams: user data
 * binds the profile layout, lists toggle the meeting and add-to-friends buttons, and one-shot
 * state events open screens, snackbars or a dialog. The view model is created lazily and its
 * observers are registered in the same lazy block, so whichever line first touches it also wires
 * every handler. Taps from the layout arrive through the two listener interfaces and the popup
 * menu, and several of them are wrapped in authorize before they reach the view model. The loaded
 * user is kept in _user, which meeting navigation and reporting read only once it is set.
 */
package com.quaderel.app.ui.global.profile.userprofile

import dagger.android.support.AndroidSupportInjection
import app.analytics2.ScreenOnTimeRecorder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.networkstate.NetworkUIModel
import app.networkstate.NotAuthenticated
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import dialog.AlertDialogBuilder
import extensions.composeEmail
import extensions.openMap
import extensions.openWebsite
import extensions.sendEmail
import javax.inject.Inject
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.userprofile.BookingOnBoardingDialogFragmentTag as UserProfileUIModel
import app.userprofile.InboxThreadAlreadyExists
import app.userprofile.LaunchPelraVan
import app.userprofile.NavigateToAttendees
import app.userprofile.ProfileCloseEvent
import app.userprofile.ProfileEmptyEvent
import app.userprofile.ProfileLoadingEvent
import app.userprofile.ProfileNoUserEvent
import app.userprofile.UserLoaded
import app.userprofile.UserProfileFragmentArgs
import app.analytics.events.AnalyticsEventLogger
import app.navigation.actions.ActionGlobalAvatarPopup
import profile.MyProfileListener
import profile.UserProfileListener
import app.ui.loading.ProgressBarController
import routes.ComponentRouteFactory
import app.injection2.ViewModelFactory

class UserProfileFragment : Fragment(),
    UserProfileListener,
    MyProfileListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Supplies extraUserIdKey, isExhibitorContactUser and deepLink; every fetch and setup call in
     * this fragment is keyed by extraUserIdKey.
     */
    private val navArgs by navArgs<UserProfileFragmentArgs>()
    /**
     * Set when a deep link triggers joinVideoCall, so later user emissions, such as the refetch
     * after reconnecting, do not join the call again.
     */
    private var videoCallJoined: Boolean = false

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Observers use the fragment itself as lifecycle owner, not the view's, and their handlers
     * call requireView, so the first access has to come after the view exists; that first access
     * is the LoadingScreenObserver line in onViewCreated.
     */
    private val userProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(UserProfileViewModel::class.java).apply {
            userLiveData.observe(this@UserProfileFragment, ::updateUserState)
            tagsLiveData.observe(this@UserProfileFragment, ::updateUserTags)
            stateLiveData.observe(this@UserProfileFragment, ::updateFragmentState)
            networkLiveData.observe(this@UserProfileFragment, ::updateNetworkState)
            friendStatusLiveData.observe(this@UserProfileFragment, ::onFriendStatusChanged)
            connectionLiveData.observe(this@UserProfileFragment, ::updateConnectionState)
            pelraVanComponentsLiveData.observe(
                this@UserProfileFragment,
                ::onPelraVanComponentsUpdate
            )
            pelraVanFilterTagsLiveData.observe(
                this@UserProfileFragment,
                ::onFilterTagsUpdate
            )
        }
    }

    /**
     * Scoped to the activity, so the instance is shared with it and other fragments; activity!!
     * requires the fragment to be attached when this is first read.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Copied from the main view model in onViewCreated and handed to bindUserProfile; it is null
     * before that.
     */
    private var eventColors: EventColorsDomainModel? = null

    /**
     * Assigned only in updateUserState, so every reader must run after the first UserLoaded.
     */
    private lateinit var _user: UserDomainModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before anything reads viewModelFactory, which
        // the lazy view models need.
        AndroidSupportInjection.inject(this)
        // Screen-time recording and the display event are both tagged with the profile's user id.
        ScreenOnTimeRecorder(
            ViewTag.UserProfileViewTag,
            null,
            navArgs.extraUserIdKey
        ).start(this)
        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.UserProfileViewTag,
            null,
            navArgs.extraUserIdKey
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_user_profile, container, false)

    override fun onResume() {
        super.onResume()
        // Reapplies the cached friend status on resume; when nothing is cached yet, the button is
        // left alone.
        userProfileViewModel.friendStatusLiveData.value?.let { onFriendStatusChanged(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventColors = mainViewModel.eventColors

        LoadingScreenObserver(this, ProgressBarController(this), userProfileViewModel.loadingScreenLiveData)

        // The meeting button opens meeting creation through showPelraVanComponents.
        val button = view.findViewById<ImageButton>(R.id.person_profile_meeting_icon)
        button.setOnClickListener { onMeetingButtonClick() }

        // The toolbar belongs to the activity, so when it is not found neither the video call nor
        // the dots listener is set.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
            it.setOnVideoCallListener {
                authorize(activity as MainActivity, ViewTag.UserProfileViewTag) {
                    userProfileViewModel.joinVideoCall()
                }
            }
            it.setOnDotsClickListener { anchor ->
                PopupMenu(it.context, anchor).apply {
                    setOnMenuItemClickListener(this@UserProfileFragment)

                    // The menu is chosen when the dots are tapped: true gives the friend menu,
                    // while false or a still-null status gives the not-friend menu.
                    val menu = if (userProfileViewModel.friendStatusLiveData.value == true) { R.menu.user_profile_actions }
                    else { R.menu.user_profile_actions_not_friend }

                    inflate(menu)
                    show()
                }
            }
        }

        // Exhibitor contacts are loaded by a separate call; the same branch is repeated in
        // updateConnectionState.
        if (navArgs.isExhibitorContactUser) {
            userProfileViewModel.getExhibitorContactUser(navArgs.extraUserIdKey)
        } else {
            userProfileViewModel.getUser(navArgs.extraUserIdKey)
        }

        // In each of these three blocks a cached value (for example after the view is recreated
        // while the view model survives) is applied directly; only when the value is null does the
        // setup call run, and its result later arrives through the observer.
        userProfileViewModel.friendStatusLiveData.value?.let {
            onFriendStatusChanged(it)
        } ?: userProfileViewModel.setupFriendLiveData(navArgs.extraUserIdKey)

        userProfileViewModel.pelraVanComponentsLiveData.value?.let {
            onPelraVanComponentsUpdate(it)
        } ?: userProfileViewModel.setupPelraVanButton(navArgs.extraUserIdKey, false)

        userProfileViewModel.pelraVanFilterTagsLiveData.value?.let {
            onFilterTagsUpdate(it)
        } ?: userProfileViewModel.setupFilterTags(navArgs.extraUserIdKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onMeetingButtonClick() {
        authorize(activity as MainActivity, ViewTag.UserProfileViewTag) {
            showPelraVanComponents(userProfileViewModel.pelraVanComponentsLiveData.value)
        }
    }

    private fun onUserTagClick(tag: ITag) {
        authorize(activity as MainActivity, ViewTag.UserProfileViewTag) {
            userProfileViewModel.findAttendeeComponentAndNavigate(tag.id)
        }
    }

    private fun showPelraVanComponents(components: List<ComponentDomainModel>?) {
        when {
            // Empty or missing components trigger a fresh request with the launch flag set, so the
            // result arrives as LaunchPelraVan and comes back here.
            components.isNullOrEmpty() -> userProfileViewModel.setupPelraVanButton(navArgs.extraUserIdKey, true)
            // One component goes straight to meeting creation; with more, a bottom sheet lets the
            // user pick one and then calls navigateToPelraVan with it.
            components.size == 1 -> navigateToPelraVan(components.first())
            components.size > 1 -> PelraVanComponentsBottomSheetDialog(components, ::navigateToPelraVan)
                .show(requireFragmentManager(), "business_matching_components_dialog_fragment")
        }
    }

    private fun navigateToPelraVan(component: ComponentDomainModel) {
        // The meeting route needs the user model, so a tap before the user has loaded does
        // nothing.
        if (!::_user.isInitialized) return
        navigateSafelyFromFragment(
            this,
            ComponentRouteFactory.pelraVanMeeting(
                component,
                _user,
                PelraVanMeetingFragmentType.Create,
                PelraVanMeetingNavigationOrigin.UserProfile
            )
        )
    }

    private fun onPelraVanComponentsUpdate(components: List<ComponentDomainModel>?) {
        // The meeting button is shown only when at least one component is available.
        if (components.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.person_profile_meeting_button).isVisible = false
        } else {
            requireView().findViewById<LinearLayout>(R.id.person_profile_meeting_button).isVisible = true
        }
    }

    private fun onFriendStatusChanged(isFriend: Boolean?) {
        // A friend's profile hides the add-to-friends button; otherwise it is shown.
        if (isFriend!!) {
            requireView().findViewById<LinearLayout>(R.id.person_profile_add_to_friends_button).isVisible = false
        } else {
            requireView().findViewById<LinearLayout>(R.id.person_profile_add_to_friends_button).isVisible = true
        }
    }

    override fun onAddToFriendsClick() {
        authorize(activity as MainActivity, ViewTag.UserProfileViewTag) {
            userProfileViewModel.addToFriends(navArgs.extraUserIdKey)
        }
    }

    override fun onSendMessageClick() {
        authorize(activity as MainActivity, ViewTag.UserProfileViewTag) {
            // The id is wrapped in a one-element list; updateFragmentState handles
            // InboxThreadAlreadyExists by opening that existing thread.
            userProfileViewModel.checkIfThreadExists(listOf(navArgs.extraUserIdKey))
        }
    }

    /**
     * Own-profile editing is not offered from this screen.
     */
    override fun onEditProfile() {}

    override fun onWebsiteClicked(website: String) {
        context?.let { context ->
            openWebsite(context, website)
        }
    }

    override fun onEmailClicked(email: String) {
        context?.let { context ->
            composeEmail(context, email)
        }
    }

    override fun onPersonClicked(person: IPerson) {
        navigateSafelyFromFragment(this, ActionGlobalAvatarPopup(person))
    }

    override fun onOpenLink(qrCode: String) {
        navigateSafelyFromFragment(this, ComponentRouteFactory.qrCode(qrCode, null, null, true, true))
    }

    override fun onAddressClicked(address: String) {
        context?.let { context ->
            openMap(context, address)
        }
    }

    /**
     * Returns true for the two handled items and false for any other id.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_user_from_friends -> {
                userProfileViewModel.deleteUserFromFriends(navArgs.extraUserIdKey)
                true
            }
            R.id.report_user -> {
                // Reporting needs the loaded user; the mail subject is the report subject string
                // with the user id appended, so a subject plus id 42 ends in "42".
                if (::_user.isInitialized) {
                    requireContext().sendEmail(
                        getString(R.string.email_report_subject_user).plus(_user.id)
                    )
                }
                true
            }
            else -> {
                false
            }
        }
    }

    private fun updateUserState(userLoaded: UserLoaded?) {
        userLoaded?.let {
            _user = it.user
            // On one's own profile the toolbar's video call button is hidden.
            if (it.isMyProfile) {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.let {
                    it.findViewById<ImageView>(R.id.appbar_video_call_button).isVisible = false
                }
            }
            val profileLayout = requireView().findViewById<PersonProfileLayout>(R.id.user_profile_layout)
            profileLayout.bindUserProfile(this@UserProfileFragment, _user, eventColors, it.isMyProfile)
            setToolbarTitle(getString(R.string.user_profile_title))

            var deepLink = navArgs.deepLink

            // Clearing the local copy skips the deep-link check after the call was already joined
            // once.
            if (videoCallJoined) {
                deepLink = null
            }

            // A deep link whose third path segment starts with "users_" joins the video call, only once
            if (deepLink != null) {
                // For "/users/users_5", split gives ["", "users", "users_5"], so index 2 is
                // "users_5" and the call is joined; a link with fewer than three segments yields
                // null and is ignored.
                val route = deepLink.split("/")
                val vcAnchor = route.getOrNull(2)

                if (vcAnchor != null) {
                    if (vcAnchor.startsWith("users_")) {
                        videoCallJoined = true
                        userProfileViewModel.joinVideoCall()
                    }
                }
            }
        }
    }

    private fun updateUserTags(tags: List<ITag>?) {
        tags?.let {
            val profileLayout = requireView().findViewById<PersonProfileLayout>(R.id.user_profile_layout)
            // Each tag tap goes through onUserTagClick, which asks the view model to find the
            // attendee component for that tag id.
            profileLayout.setupTags(tags, ::onUserTagClick)
        }
    }

    private fun updateFragmentState(fragmentState: UserProfileUIModel?) {
        // One-shot events from stateLiveData; types not listed here, and null, fall through
        // without effect.
        when (fragmentState) {
            is ProfileLoadingEvent -> {
                // ProfileLoadingEvent is shown to the user as a sent friend request.
                showSnackbarFromFragment(
                    getString(R.string.friends_request_sent),
                    R.color.snackbar_green_background_color
                )
            }
            is ProfileCloseEvent -> {
                // ProfileCloseEvent is shown as a removed friend.
                showSnackbarFromFragment(
                    getString(R.string.friends_friend_removed),
                    R.color.snackbar_green_background_color
                )
            }
            is InboxThreadAlreadyExists -> {
                val thread = fragmentState.thread

                // The chat title falls back from the thread name, to the thread user's full name,
                // to the deleted-user string; with no name and user Ann Lee, the title is "Ann
                // Lee".
                val chatName = thread.name ?: thread.user?.let { "${it.firstName} ${it.lastName}" }
                    ?: getString(R.string.inbox_deleted_user)

                navigateSafelyFromFragment(
                    this, ComponentRouteFactory.inboxThread(
                        thread.id,
                        chatName,
                        null
                    )
                )
            }
            is ProfileEmptyEvent -> {
                // Opens a thread route with id -1 and the profile user's id, titled with that
                // user's full name.
                val chatName = "${_user.firstName} ${_user.lastName}"

                navigateSafelyFromFragment(
                    this,
                    ComponentRouteFactory.inboxThread(
                        -1,
                        chatName,
                        _user.id
                    )
                )
            }
            is NavigateToAttendees -> {
                // Opens attendee search for the current event, filtered by the tag id that was
                // tapped.
                val componentRoute = ComponentRouteFactory.attendeesSearch(
                    fragmentState.currentEventId,
                    getString(R.string.attendees_title),
                    fragmentState.userTagIdToFilter
                )
                navigateSafelyFromFragment(this, componentRoute)
            }
            is ProfileNoUserEvent -> {
                // The dialog only informs; its single button just dismisses it.
                AlertDialogBuilder(requireContext()).run {
                    setMessage(getString(R.string.user_business_matching_component_not_available))
                    setPositiveButton(R.string.accept_capital_letters) { dialog, _ -> dialog.dismiss() }
                    show()
                }
            }
            is LaunchPelraVan -> showPelraVanComponents(fragmentState.components.filterIsInstance<ComponentDomainModel>())
        }
    }

    private fun updateNetworkState(networkState: NetworkUIModel?) {
        // Errors are shown for every state except NotAuthenticated on an exhibitor contact
        // profile, where that one is suppressed.
        if (!navArgs.isExhibitorContactUser || networkState !is NotAuthenticated) {
            showFragmentError(this, networkState)
        }
    }

    private fun updateConnectionState(isOnline: Boolean?) {
        // When connectivity comes back, the same user is fetched again just as in onViewCreated;
        // an offline signal does nothing.
        if (isOnline!!) {
            if (navArgs.isExhibitorContactUser) {
                userProfileViewModel.getExhibitorContactUser(navArgs.extraUserIdKey)
            } else {
                userProfileViewModel.getUser(navArgs.extraUserIdKey)
            }
        }
    }

    private fun onFilterTagsUpdate(filterTags: List<PelraVanFilterTagDomainModel>?) {
        // The filter tags go to the layout with the same click handler used for the user's own
        // tags.
        requireView().findViewById<PersonProfileLayout>(R.id.user_profile_layout).setupBmTags(filterTags, ::onUserTagClick)
    }
}
