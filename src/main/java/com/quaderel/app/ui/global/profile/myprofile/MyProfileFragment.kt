/*
 * Shows the signed-in user's own profile and wires the activity's shared toolbar buttons to
 * navigation, with every button except settings first going through authorize on the MainActivity.
 * The profile view model is created lazily, and on that first access the fragment subscribes to
 * four of its LiveData streams. Their callbacks bind the user and tags into the
 * PersonProfileLayout, show or hide the availability button, and turn a non-null state into a
 * route to the attendees list. onResume reloads the user and reapplies toolbar state, and every
 * lookup of the profile layout goes through a per-view cache that onDestroyView empties.
 */
package com.quaderel.app.ui.global.profile.myprofile

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ActionOnlyNavDirections
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.common.ITag
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import javax.inject.Inject
import app.analytics2.ScreenOnTimeRecorder
import routes.ComponentRouteFactory
import app.injection2.ViewModelFactory
import app.attendees.NavigateToAttendeesArgs as MyProfileUIModel
import extensions.composeEmail
import extensions.observeNonNull as observeNotNull
import extensions.openMap
import extensions.openWebSite
import app.analytics.events.AnalyticsEventLogger
import app.navigation.actions.ActionGlobalAvatarPopup
import app.navigation.actions.AppConfig
import profile.MyProfileListener

class MyProfileFragment : Fragment(), MyProfileListener {

    /**
     * AndroidSupportInjection sets this in onAttach, and it must be set before either lazy view
     * model below is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The observers are registered inside the lazy initializer, so they attach once, on the first
     * access, with this fragment as the lifecycle owner; in onViewCreated that first access is the
     * shouldShowAvailabilityButton call at its end.
     */
    private val _myProfileViewModel: MyProfileViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyProfileViewModel::class.java).apply {
            stateLiveData.observeNotNull(this@MyProfileFragment, ::updateFragmentState)
            userLiveData.observeNotNull(this@MyProfileFragment, ::updateUserState)
            tagsLiveData.observeNotNull(this@MyProfileFragment, ::updateUserTags)
            availabilityButtonVisibilityLiveData.observeNotNull(
                this@MyProfileFragment,
                ::onAvailabilityButtonVisibilityChange
            )
        }
    }

    /**
     * Scoped to the activity rather than the fragment, so this is the instance the host activity
     * holds; reading it needs the fragment to be attached, because activity is force-unwrapped.
     */
    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Keys are view ids. getOrPut re-runs the lookup whenever the stored value is null, so only
     * found views stay cached.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Copied from the main view model in onViewCreated and passed to the login-button setup and to
     * every profile bind; it is null before that.
     */
    private var eventColors: EventColorsDomainModel? = null

    /**
     * Injection runs before super.onAttach, so viewModelFactory is ready before anything can touch
     * the view models; the screen-time recorder is started bound to this fragment, and the display
     * event is logged on each attach.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        ScreenOnTimeRecorder(ViewTag.MyProfileViewTag, null, null)
            .start(this)

        AnalyticsEventLogger.logDisplayScreen(ViewTag.MyProfileViewTag)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_my_profile, container, false)

    /**
     * Cleared so views from the destroyed hierarchy are not handed back after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Each resume asks the view model for the user again. It pushes the availability value the
     * LiveData already holds straight into the activity's toolbar and resets the ticket button.
     */
    override fun onResume() {
        super.onResume()

        _myProfileViewModel.getCurrentlyLoggedInUser()
        onAvailabilityButtonVisibilityChange(_myProfileViewModel.availabilityButtonVisibilityLiveData.value)
        updateTicketButton()
    }

    /**
     * The AppConfig flag alone decides whether the ticket button is shown; nothing happens when
     * the fragment has no activity or the toolbar is not found.
     */
    private fun updateTicketButton() {
        if (AppConfig.SIDE_MENU_SHOW_TICKETS) {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                ?.run { findViewById<ImageView>(R.id.appbar_ticket_button).show() }
        } else {
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                ?.run { findViewById<ImageView>(R.id.appbar_ticket_button).hide() }
        }
    }

    /**
     * A null value leaves the toolbar untouched. For true, the button is shown and its click
     * listener replaced: a click authorizes for the availability tag and navigates only if the
     * callback receives true. For false, the button is hidden, but the earlier listener is not
     * removed.
     */
    private fun onAvailabilityButtonVisibilityChange(shouldShowAvailabilityButton: Boolean?) {
        shouldShowAvailabilityButton?.let {
            if (it) {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                    ?.run {
                        findViewById<ImageView>(R.id.appbar_availability_button).show()
                        setOnAvailabilityClickListener {
                            authorize(activity as MainActivity, ViewTag.AvailabilityViewTag) {
                                if (it) {
                                    this@MyProfileFragment.navigateSafelyFromFragment(
                                        ActionOnlyNavDirections(R.id.action_global_availabilityFragment)
                                    )
                                }
                            }
                        }
                    }
            } else {
                activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                    ?.run {
                        findViewById<ImageView>(R.id.appbar_availability_button).hide()
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the login button is set up, so the layout and every later bindMyProfile call
        // get the same colors.
        eventColors = _mainViewModel.eventColors
        (findProfileLayout(R.id.my_profile_layout) as PersonProfileLayout).setupLoginButton(
            this,
            eventColors
        )

        updateTicketButton()
        // These listeners are set again on the shared toolbar each time the view is created.
        // Settings navigates directly, while tickets and edit navigate only when authorize reports
        // true.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.run {
            setOnSettingsClickListener {
                this@MyProfileFragment.navigateSafelyFromFragment(
                    ActionOnlyNavDirections(R.id.action_myProfileFragment_to_settingsFragment)
                )
            }

            setOnTicketClickListener {
                authorize(activity as MainActivity, ViewTag.TicketsViewTag) {
                    if (it) {
                        this@MyProfileFragment.navigateSafelyFromFragment(
                            ActionOnlyNavDirections(R.id.action_global_ticketsFragment)
                        )
                    }
                }
            }

            setOnEditClickListener {
                authorize(activity as MainActivity, ViewTag.EditProfileViewTag) {
                    if (it) {
                        this@MyProfileFragment.navigateSafelyFromFragment(
                            ActionOnlyNavDirections(R.id.action_global_editProfileFragment)
                        )
                    }
                }
            }
        }

        // Last step, and the first access to the profile view model, so its observers are
        // registered here, after the toolbar and colors are set up.
        _myProfileViewModel.shouldShowAvailabilityButton()
    }

    /**
     * Callback from the profile layout; runs authorization for the my-profile tag and ignores the
     * result.
     */
    override fun onEditProfile() {
        (activity as MainActivity).authorizeIgnoringResult(ViewTag.MyProfileViewTag)
    }

    override fun onWebsiteClicked(website: String?) {
        context?.openWebSite(website)
    }

    override fun onEmailClicked(email: String?) {
        context?.let { composeEmail(it, email) }
    }

    override fun onAddressClicked(address: String?) {
        context?.openMap(address)
    }

    /**
     * Builds a link route from the given code with both flags true, then navigates to it.
     */
    override fun onOpenLink(qrCode: String) {
        val route = ComponentRouteFactory.linkRoute(
            qrCode,
            true,
            true
        )
        navigateSafelyFromFragment(route)
    }

    override fun onPersonClicked(person: IPerson) {
        navigateSafelyFromFragment(ActionGlobalAvatarPopup(person))
    }

    /**
     * The when has a single type branch, so only a non-null state navigates; the attendees route
     * gets the state's event id, the localized title and the tag id to filter by.
     */
    private fun updateFragmentState(state: MyProfileUIModel?) {
        when (state) {
            is MyProfileUIModel -> {
                val route = ComponentRouteFactory.attendeesRoute(
                    state.currentEventId,
                    getString(R.string.attendees_title),
                    state.userTagIdToFilter
                )
                navigateSafelyFromFragment(route)
            }
        }
    }

    /**
     * Rebinds the whole profile for each user emitted, passing this fragment as the listener and
     * the colors captured in onViewCreated.
     */
    private fun updateUserState(user: UserDomainModel?) {
        (findProfileLayout(R.id.my_profile_layout) as PersonProfileLayout).bindMyProfile(
            this,
            user!!,
            eventColors
        )
    }

    /**
     * Null tags skip the update; otherwise the layout rebuilds its tags and sends each click to
     * onUserTagClick.
     */
    private fun updateUserTags(tags: List<ITag>?) {
        tags?.let {
            (findProfileLayout(R.id.my_profile_layout) as PersonProfileLayout).setupTags(
                tags,
                onTagClickListener = ::onUserTagClick
            )
        }
    }

    /**
     * Only the tag's id is handed to the view model.
     */
    private fun onUserTagClick(tag: ITag) {
        _myProfileViewModel.findAttendeeComponentAndNavigate(tag.id)
    }

    // Looks the view up once and keeps it until the fragment's view is destroyed
    private fun findProfileLayout(id: Int) =
        viewCache.getOrPut(id) { view?.findViewById(id) }
}
