/*
 * Shows the accepted meetings for the component passed in the navigation arguments, filtered by a
 * selectable day, and sends list actions on to the chat, profile, reschedule and delete flows. The
 * lazily created PelraVanViewModel is the hub. Its first access subscribes this fragment to state,
 * day, meeting and network streams, and each handler answers with view changes or navigation.
 * onViewCreated assigns the lateinit component info, colors and adapter that later handlers read.
 * Pusher events reach the view model only after the activity-scoped pusher view model is touched
 * at the end of that setup.
 */
package com.quaderel.app.ui.event.pelravan

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import callbacks.BusinessMatchingCallbacks
import com.google.android.material.button.MaterialButton
import app.networkstate.NetworkUIModel
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.event.pelravan.recycler.PelraVanRecyclerAdapter
import com.quaderel.app.ui.main.MainViewModel
import app.pusher.event.PusherEvent
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import app.agenda2.CalendarDay
import app.ui.dayitems.DayItem
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.schedule.models.TimeslotsFilter
import app.navigation.actions.ActionGlobalInboxThreadFragment
import app.navigation.actions.ActionGlobalPelraVanMeetingFragment
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.injection2.ViewModelFactory
import app.fragment.VisibilityAwareFragment
import app.domain.inbox.InboxThreadDomainModel
import javax.inject.Inject
import livedata.observeChanges
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import dagger.android.support.AndroidSupportInjection
import com.quaderel.app.extension.gone
import com.quaderel.app.extension.visible
import navigation.AcceptedFragmentClickListener
import navigation.ActionPelraVanToOnboardingPopup
import navigation.InboxThreadAlreadyExistsState
import navigation.InboxThreadDoesNotExistState
import navigation.PelraVanEmptyState
import navigation.PelraVanFragmentArgs
import navigation.PelraVanState
import navigation.StartVideoCallState

class PelraVanAcceptedFragment : VisibilityAwareFragment(), BusinessMatchingCallbacks {

    val navArgs by navArgs<PelraVanFragmentArgs>()
    /**
     * The first read of this property also registers the four observers with this fragment as
     * lifecycle owner. Whichever runs first, setup in onViewCreated or the refresh in
     * onFragmentShown, triggers the subscription. Later reads reuse the same instance.
     */
    val _pelraVanViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PelraVanViewModel::class.java].apply {
            stateLiveData.observeChanges(this@PelraVanAcceptedFragment, ::updateFragmentState)
            daysLiveData.observeChanges(this@PelraVanAcceptedFragment, ::onDaysUpdate)
            acceptedMeetingsLiveData.observeChanges(
                this@PelraVanAcceptedFragment,
                ::onMeetingsUpdate
            )
            networkLiveData.observeChanges(this@PelraVanAcceptedFragment, ::updateNetworkState)
        }
    }

    /**
     * Scoped to the activity, so the colors and timezone come from state shared with other
     * fragments. activity!! throws if the fragment is not attached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[MainViewModel::class.java]
    }

    /**
     * Activity-scoped like the main view model. Its observer forwards every pusher event to
     * handlePusherUpdate.
     */
    private val _pusherViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory)[PusherViewModel::class.java].apply {
            pusherLiveData.observeChanges(this@PelraVanAcceptedFragment, ::updateComponent)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var _meetingsRecyclerAdapter: PelraVanRecyclerAdapter

    /**
     * Becomes true once a non-empty meeting list arrives while the deep link points at an accepted
     * room. Nothing in this fragment resets it, so the check runs at most until it first succeeds.
     */
    private var hasAcceptedRoomLink = false

    private lateinit var _pelraVanComponentInfo: ComponentInfoDomainModel.PelraVan

    private lateinit var _eventColors: EventColorsDomainModel

    companion object {
        const val ZERO = 0
    }

    override fun onFragmentHidden() {}

    /**
     * Each time the fragment becomes visible again, accepted meetings are reloaded from local
     * data.
     */
    override fun onFragmentShown() {
        _pelraVanViewModel.refreshLocalAcceptedMeetings()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is set before any lazy view model can
        // read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_business_matching_accepted, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The component info drives the adapter, the instance-filter branch, the onboarding check
        // and the availability popup.
        _pelraVanComponentInfo =
            ComponentInfoModelMapper.getPelraVanComponentInfo(navArgs.component)
        _pelraVanViewModel.setup(navArgs.component, true)

        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            _pelraVanViewModel.loadingScreenLiveData
        )

        // Throws if the main view model has no colors yet. eventTimezone below has the same
        // requirement.
        _eventColors = _mainViewModel.eventColors!!

        // parseColor throws IllegalArgumentException if the stored color string cannot be parsed.
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val buttonTextColor = Color.parseColor(_eventColors.secondaryColor)

        requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).apply {
            setup(_eventColors, ::onDayChanged)
        }

        requireView().findViewById<MaterialButton>(R.id.bm_accepted_determine_availability_button)
            .apply {
                setTextColor(ColorStateList.valueOf(primaryColor))
            }

        requireView().findViewById<MaterialButton>(R.id.bm_accepted_add_meeting_button).apply {
            backgroundTintList = ColorStateList.valueOf(primaryColor)
            setTextColor(buttonTextColor)
            iconTint = ColorStateList.valueOf(buttonTextColor)
        }

        // Three controls share one listener class and differ only by the index passed with this
        // fragment: 0, 1 and 2.
        requireView().findViewById<MaterialButton>(R.id.bm_accepted_determine_availability_button)
            .setOnClickListener(AcceptedFragmentClickListener(this, 0))
        requireView().findViewById<MaterialButton>(R.id.bm_accepted_add_meeting_button)
            .setOnClickListener(AcceptedFragmentClickListener(this, 1))
        requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder)
            .setOnClickListener(AcceptedFragmentClickListener(this, 2))

        // The toolbar info button of the activity is rebound to this fragment's availability
        // screen; once this view is gone a tap does nothing.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.apply {
            // The toolbar belongs to the activity and can outlive this view, so a tap opens the
            // popup only while the view exists.
            setOnInfoClickListener {
                if (view != null) openDetermineAvailability()
            }
        }

        _meetingsRecyclerAdapter = PelraVanRecyclerAdapter(
            pelraVanComponentInfo = _pelraVanComponentInfo,
            isAcceptedTimeslot = true,
            eventColors = _eventColors,
            pelraVanCallbacks = this@PelraVanAcceptedFragment,
            currentUserId = _pelraVanViewModel.getCurrentUserId(),
            eventTimezone = _mainViewModel.eventTimezone!!
        )

        // Any list the LiveData already holds is shown at once instead of leaving the new adapter
        // empty.
        _pelraVanViewModel.acceptedMeetingsLiveData.value?.let {
            _meetingsRecyclerAdapter.submitList(it)
        }

        requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).apply {
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextColorCompat.getDrawable(context, R.drawable.item_space_divider_1dp)!!)
                addItemDecoration(this)
            }
            adapter = _meetingsRecyclerAdapter
        }

        // With the instance filter, meetings cannot be added from here, so the add button is
        // hidden and the placeholder shows different text.
        if (_pelraVanComponentInfo.type == TimeslotsFilter.INSTANCE) {
            requireView().findViewById<MaterialButton>(R.id.bm_accepted_add_meeting_button)
                .gone()

            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder)
                .apply {
                    text = getString(R.string.business_matching_strict_no_meetings_yet)
                }

        }

        _pelraVanViewModel.loadMeetings(isFirstLoad = false)

        // Touching the lazy view model starts observing pusher updates
        _pusherViewModel

        // The onboarding flag is marked as shown before navigating, so the popup opens on its own
        // only once.
        if (_pelraVanComponentInfo.onboardingVisible && _pelraVanViewModel.shouldShowOnBoarding()) {
            _pelraVanViewModel.setOnBoardingShown()
            openDetermineAvailability()
        }
    }

    override fun onMeetingDetails(model: PelraVanMeetingDomainModel) {
        // No need from accepted timeslots
    }

    override fun deleteMeeting(model: PelraVanMeetingDomainModel) {
        _pelraVanViewModel.deleteMeeting(model)
    }

    override fun startChat(user: UserDomainModel) {
        _pelraVanViewModel.checkIfThreadExists(user)
    }

    override fun openUserProfile(userId: String) {
        navigateSafelyFromFragment(ActionGlobalUserProfileFragment(userId, null, false))
    }

    override fun onMeetingSelected(model: PelraVanMeetingDomainModel) {
        // No need from accepted timeslots
    }

    override fun rescheduleMeeting(model: PelraVanMeetingDomainModel) {
        // Picks the other participant. For example, if fromUser.id is "7" and the current user id
        // is "7", toUser is sent to the reschedule screen; otherwise fromUser is.
        val otherUser = if (model.fromUser.id == _pelraVanViewModel.getCurrentUserId()) {
            model.toUser
        } else {
            model.fromUser
        }

        navigateSafelyFromFragment(ActionGlobalPelraVanMeetingFragment(navArgs.component, otherUser, PelraVanMeetingFragmentType.Reschedule(model), PelraVanMeetingNavigationOrigin.PelraVan))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Thread lookups started by startChat end here. An empty state is reported as a successful
     * delete.
     */
    private fun updateFragmentState(state: PelraVanState) {
        when (state) {
            is StartVideoCallState -> {
                // Do nothing
            }
            is InboxThreadAlreadyExistsState -> {
                navigateToThread(state.thread, state.user)
            }
            is InboxThreadDoesNotExistState -> {
                navigateToThread(null, state.user)
            }
            is PelraVanEmptyState -> {
                showSnackbarFromFragment(
                    message = getString(R.string.business_matching_delete_meeting_sucess),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
        }
    }

    /**
     * A null list clears the days and hides the layout, the same as an empty one.
     */
    private fun onDaysUpdate(days: List<DayItem>?) {
        requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).setDays(days.orEmpty())

        if (days.isNullOrEmpty()) {
            requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).gone()
        } else {
            requireView().findViewById<DaysLayout>(R.id.bm_accepted_days_layout).visible()
        }
    }

    private fun onMeetingsUpdate(meetings: List<PelraVanMeetingDomainModel>?) {
        _meetingsRecyclerAdapter.submitList(meetings)

        // A null or empty list swaps the recycler for the placeholder. Any other list does the
        // reverse.
        if (meetings.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).gone()
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder)
                .visible()
        } else {
            requireView().findViewById<EmptyStatePlaceholder>(R.id.bm_accepted_empty_placeholder)
                .gone()
            requireView().findViewById<RecyclerView>(R.id.bm_accepted_recycler_view).visible()

            if (!hasAcceptedRoomLink) {
                val deepLink = navArgs.deepLink
                if (deepLink != null) {
                    val segments = deepLink.split("/")
                    if (segments.getOrNull(4) == "accepted" && segments.getOrNull(5) == "room" && segments.getOrNull(6) != null) {
                        hasAcceptedRoomLink = true
                    }
                }
            }
        }
    }

    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    private fun openDetermineAvailability() {
        navigateSafelyFromFragment(ActionPelraVanToOnboardingPopup(navArgs.component.id, _pelraVanComponentInfo, _eventColors))
    }

    /**
     * An existing thread opens by its id and named by its name, else its user's full name, else a
     * deleted-user label. Without a thread, id -1 is sent together with the user's id.
     */
    private fun navigateToThread(thread: InboxThreadDomainModel?, user: UserDomainModel) {
        val direction = if (thread != null) {
            val chatName =
                thread.name ?: thread.user?.let { "${it.firstName} ${it.lastName}" } ?: getString(R.string.inbox_deleted_user)
            ActionGlobalInboxThreadFragment(thread.id, chatName, null)
        } else {
            val chatName = "${user.firstName} ${user.lastName}"
            ActionGlobalInboxThreadFragment(-1, chatName, user.id)
        }
        navigateSafelyFromFragment(direction)
    }

    /**
     * Day selection from DaysLayout only goes to the view model. The filtered meetings come back
     * through the observed streams.
     */
    private fun onDayChanged(day: CalendarDay) {
        _pelraVanViewModel.selectDay(day)
    }

    private fun updateComponent(event: PusherEvent) {
        _pelraVanViewModel.handlePusherUpdate(event)
    }
}
