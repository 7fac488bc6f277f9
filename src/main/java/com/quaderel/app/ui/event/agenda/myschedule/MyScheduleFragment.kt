/*
 * Shows the user's own schedule for an event as a row of days above a list of items, and turns
 * view-model effects into navigation to chat, meeting rescheduling, the filter dialog and session
 * details. Setup runs in order: onAttach injects the factory, then onActivityCreated wires the
 * days layout, the list adapter and the loading observer before telling the view model to init and
 * load reservations. The view model's LiveData observers are registered once, inside the lazy
 * initializer, and from then on they drive which views are shown. The show and hide hooks handle
 * screen-time analytics, search, the filter button and incoming filter results. Views are read
 * through a per-view cache that onDestroyView empties.
 */
package com.quaderel.app.ui.event.agenda.myschedule

import dagger.android.support.AndroidSupportInjection
import agenda2.ActionAgendaFragmentToSessionFragment
import agenda2.AgendaFragmentArgs
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.domain.inbox.InboxThreadDomainModel
import app.fragment.VisibilityAwareFragment
import app.myschedule.action.InboxThreadAlreadyExistsEffect
import app.myschedule.action.InboxThreadDoesNotExistEffect
import app.myschedule.action.ReschedulePelraVanMeetingEffect
import app.myschedule.action.ShowFiltersEffect
import app.myschedule.action.StartVideoCallEffect
import appbar.ElevationOffsetListener
import schedule.HostCallbacks
import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.agenda.myschedule.adapter.MyScheduleRecyclerAdapter
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragmentType
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingNavigationOrigin
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import androidx.core.content.ContextCompat as ContextColorCompat
import app.injection2.ViewModelFactory
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import app.ui.loading.ProgressBarController
import app.navigation.actions.ActionGlobalFilterDialogFragment
import app.navigation.actions.ActionGlobalInboxThreadFragment
import app.navigation.actions.ActionGlobalPelraVanMeetingFragment
import util.InjectorRegistry
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class MyScheduleFragment :
    VisibilityAwareFragment(),
    HostCallbacks {

    /**
     * Supplies eventId for init and session navigation, and componentId for the filter dialog.
     */
    val navArgs: AgendaFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so it is the same instance the activity and its other fragments get;
     * activity!! throws if this is read while detached.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * The lazy block runs on first access, which is in onActivityCreated, so every observer below
     * is registered exactly once per fragment instance.
     */
    private val _myScheduleViewModel: MyScheduleViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(MyScheduleViewModel::class.java)
            .apply {
                // Only the chat and reschedule effects navigate; StartVideoCallEffect and any
                // unlisted state are ignored.
                InjectorRegistry.observe(stateLiveData, this@MyScheduleFragment) { state ->
                    when (state) {
                        is InboxThreadDoesNotExistEffect -> navigateToChat(
                            thread = null,
                            user = state.user
                        )
                        is InboxThreadAlreadyExistsEffect -> navigateToChat(
                            thread = state.thread,
                            user = state.user
                        )
                        is ReschedulePelraVanMeetingEffect -> {
                            // Opens the meeting screen in Reschedule mode with the existing
                            // meeting, marked as coming from my schedule so that screen knows its
                            // origin.
                            navigateSafelyFromFragment(
                                this@MyScheduleFragment,
                                ActionGlobalPelraVanMeetingFragment(
                                    component = state.component,
                                    person = state.user,
                                    type = PelraVanMeetingFragmentType.Reschedule(meeting = state.meeting),
                                    navigationOrigin = PelraVanMeetingNavigationOrigin.MySchedule
                                )
                            )
                        }
                        is StartVideoCallEffect -> Unit
                        is ShowFiltersEffect -> {
                            showSnackbarFromFragment(
                                message = getString(
                                    com.quaderel.viamedica.R.string.booking_alert_reservation_canceled
                                ),
                                colorResId = com.quaderel.viamedica.R.color.snackbar_green_background_color
                            )
                        }
                        else -> Unit
                    }
                }

                // Null emissions are skipped; a non-null value opens the filter dialog with its
                // agenda filters, the event colors and the component id from navArgs.
                InjectorRegistry.observe(showFiltersLiveData, this@MyScheduleFragment) {
                    if (it != null) {
                        navigateSafelyFromFragment(
                            this@MyScheduleFragment,
                            ActionGlobalFilterDialogFragment(
                                it.agendaFilters.toTypedArray(),
                                _eventColors,
                                navArgs.componentId,
                                null
                            )
                        )
                    }
                }

                // Updates the toolbar's filter indicator only while the fragment is user-visible,
                // so a hidden tab does not change the shared toolbar.
                InjectorRegistry.observe(filterIndicatorStateLiveData, this@MyScheduleFragment) {
                    if (userVisible && it != null) {
                        if (it.areFiltersApplied) {
                            activity?.findViewById<MeetingAppBar>(com.quaderel.viamedica.R.id.main_toolbar)?.showFilterAndIndicator()
                        } else {
                            activity?.findViewById<MeetingAppBar>(com.quaderel.viamedica.R.id.main_toolbar)?.showFilterHideIndicator()
                        }
                    }
                }

                InjectorRegistry.observe(networkLiveData, this@MyScheduleFragment) {
                    showFragmentError(
                        fragment = this@MyScheduleFragment,
                        networkUIModel = it
                    )
                }

                // For a null or empty list the days row, the list and the placeholder are all
                // switched to the empty state; a non-empty list only shows and fills the days row
                // and leaves the list and placeholder to the items observer.
                InjectorRegistry.observe(daysLiveData, this@MyScheduleFragment) { days ->
                    days
                        ?.takeIf { it.isNotEmpty() }
                        ?.let {
                            findViewCached<DaysLayout>(com.quaderel.viamedica.R.id.my_days_layout)!!
                                .run {
                                    show()
                                    setDays(it)
                                }
                        } ?: run {
                        findViewCached<DaysLayout>(com.quaderel.viamedica.R.id.my_days_layout)!!
                            .hide()

                        findViewCached<RecyclerView>(com.quaderel.viamedica.R.id.my_sessions_recycler_view)!!
                            .hide()

                        findViewCached<RelativeLayout>(com.quaderel.viamedica.R.id.empty_schedule_placeholder)!!
                            .show()
                    }
                }

                // Null and empty lists both show the placeholder; otherwise the placeholder is
                // hidden before the list is shown and the new items are submitted.
                InjectorRegistry.observe(myScheduleItemsLiveData, this@MyScheduleFragment) {
                    if (it.isNullOrEmpty()) {
                        findViewCached<RecyclerView>(com.quaderel.viamedica.R.id.my_sessions_recycler_view)!!
                            .hide()

                        findViewCached<RelativeLayout>(com.quaderel.viamedica.R.id.empty_schedule_placeholder)!!
                            .show()
                    } else {
                        findViewCached<RelativeLayout>(com.quaderel.viamedica.R.id.empty_schedule_placeholder)!!
                            .hide()

                        findViewCached<RecyclerView>(com.quaderel.viamedica.R.id.my_sessions_recycler_view)!!
                            .show()

                        _myScheduleAdapter.submitList(it)
                    }
                }
            }
    }

    private val _filterViewModel: FilterViewModel by lazy {
        // Activity-scoped, so its filterLiveData is shared with other fragments of the same
        // activity rather than owned by this one.
        ViewModelProviders.of(activity!!, viewModelFactory).get(FilterViewModel::class.java)
    }

    /**
     * Built in onActivityCreated from the activity toolbar, then added in onResume and removed in
     * onPause.
     */
    private lateinit var _appBarElevationOffsetListener: ElevationOffsetListener
    /**
     * Must be set in onActivityCreated before the days layout, the adapter or the filter dialog
     * read it.
     */
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _myScheduleAdapter: MyScheduleRecyclerAdapter

    /**
     * Guards the display-screen analytics event so it is logged once per fragment instance,
     * however often the fragment is shown.
     */
    private val viewTagSent = AtomicBoolean(false)
    /**
     * Started on each show and flushed on each hide.
     */
    private lateinit var _screenOnTimeTimer: ScreenOnTimeRecorder

    override fun onAttach(context: Context) {
        // Injection happens before anything else so viewModelFactory is set before the lazy view
        // models are first read.
        AndroidSupportInjection.inject(this)
        _screenOnTimeTimer = ScreenOnTimeRecorder(ViewTag.AgendaMyScheduleViewTag, null, null)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(
            com.quaderel.viamedica.R.layout.fragment_my_schedule,
            container,
            false
        )

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val toolbar: MeetingAppBar =
            requireActivity().findViewById(com.quaderel.viamedica.R.id.main_toolbar)
        _appBarElevationOffsetListener =
            ElevationOffsetListener(toolbar)

        // Throws if the main view model has no colors yet; the days layout, the adapter and the
        // filter dialog all depend on this value.
        _eventColors = _mainViewModel.eventColors!!

        // Selecting a day only forwards it to the view model; the refreshed list comes back
        // through the LiveData observers.
        findViewCached<DaysLayout>(com.quaderel.viamedica.R.id.my_days_layout)!!.setup(
            eventColors = _eventColors,
            listener = {
                _myScheduleViewModel.changeDay(it)
            }
        )

        // The fragment passes itself as HostCallbacks, and the event timezone must be non-null or
        // this throws.
        _myScheduleAdapter =
            MyScheduleRecyclerAdapter(_eventColors, _mainViewModel.eventTimezone!!, this)
        // Adds a 1dp divider between rows; the divider drawable is asserted non-null.
        findViewCached<RecyclerView>(com.quaderel.viamedica.R.id.my_sessions_recycler_view)!!.run {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(
                        ContextColorCompat.getDrawable(
                            requireContext(),
                            R.drawable.item_space_divider_1dp
                        )!!
                    )
                }
            )

            adapter = _myScheduleAdapter
        }

        // Bound to viewLifecycleOwner so the progress bar follows the view, not the fragment
        // instance.
        LoadingScreenObserver(
            lifecycleOwner = viewLifecycleOwner,
            loadingScreenController = ProgressBarController(activity as MainActivity),
            loadingScreenLiveData = _myScheduleViewModel.loadingScreenLiveData
        )

        // The view model gets the event id first, then the reservations for the components of the
        // open event.
        _myScheduleViewModel.init(eventId = navArgs.eventId)
        // The open event's components, however it was opened (see EventInfoFragment).
        @Suppress("UNCHECKED_CAST")
        _myScheduleViewModel.loadBookingReservations((activity as MainActivity).navigationManager.components as List<ComponentDomainModel>)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only a successful search result that carries data; any other request code or
        // result is ignored.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {

            // Both extras default to -1 when absent.
            val componentId = data.getIntExtra(SEARCH_RESULT_COMPONENT, -1)
            val sessionId = data.getIntExtra(SEARCH_RESULT_SESSION, -1)

            // Navigates only when both ids came back, e.g. componentId 12 with sessionId -1 does
            // nothing.
            if (componentId != -1 && sessionId != -1) {
                val eventId = navArgs.eventId
                navigateSafelyFromFragment(
                    this,
                    ActionAgendaFragmentToSessionFragment(
                        eventId, componentId, sessionId, null
                    )
                )
            }
        }
    }

    override fun onPause() {
        // Pairs with onResume so the elevation listener is attached only while the fragment is
        // resumed.
        findViewCached<AppBarLayout>(com.quaderel.viamedica.R.id.my_schedule_app_bar_layout)!!.also {
            it.removeOnOffsetChangedListener(
                _appBarElevationOffsetListener
            )
        }

        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        // Added after super.onResume; _appBarElevationOffsetListener is already set because
        // onActivityCreated runs before the first resume.
        findViewCached<AppBarLayout>(com.quaderel.viamedica.R.id.my_schedule_app_bar_layout)!!.also {
            it.addOnOffsetChangedListener(
                _appBarElevationOffsetListener
            )
        }

        // Refreshes the toolbar indicator on return only if this tab is the visible one.
        if (userVisible) {
            _myScheduleViewModel.updateFiltersIndicatorState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cached views belong to the destroyed view, so the cache is cleared and the next lookups
        // go to the new view.
        clearViewCache()
    }

    /**
     * Each show restarts the screen timer, rebinds search and the toolbar filter button, and
     * starts listening for filter results.
     */
    override fun onFragmentShown() {
        _screenOnTimeTimer.start(null)

        if (!viewTagSent.getAndSet(true)) {
            AnalyticsEventLogger.logDisplayScreen(ViewTag.AgendaMyScheduleViewTag)
        }

        setupSearchListener(
            config = SearchConfig.MyScheduleSearchConfig,
            useActivity = false
        )

        // A filter click asks the view model for the current filters; the dialog itself opens from
        // the showFiltersLiveData observer.
        activity?.findViewById<MeetingAppBar>(com.quaderel.viamedica.R.id.main_toolbar)
            ?.setOnFilterClickListener {
                _myScheduleViewModel.getCurrentFilters()
            }

        _myScheduleViewModel.updateFiltersIndicatorState()

        // Added on every show and removed in onFragmentHidden, so filter results apply only while
        // the fragment is shown and observers do not pile up.
        InjectorRegistry.observe(_filterViewModel.filterLiveData, this) {
            if (it != null) {
                _myScheduleViewModel.applyFilters(it)
            }
        }
    }

    override fun onFragmentHidden() {
        // Sends the screen time gathered since the last start.
        _screenOnTimeTimer.sendScreenOnTime()
        _filterViewModel.filterLiveData.removeObservers(this)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    private fun navigateToChat(thread: InboxThreadDomainModel?, user: UserDomainModel) {
        // An existing thread opens by id; with no thread, -1 is passed as the id together with the
        // user's id.
        val directions = if (thread != null) {
            val threadName =
                if (thread.name == null) {
                    thread.user?.run {
                        "$firstName $lastName"
                    } ?: getString(com.quaderel.viamedica.R.string.inbox_deleted_user)
                } else {
                    thread.name
                }

            ActionGlobalInboxThreadFragment(thread.id, threadName, null)
        } else {
            val title = "${user.firstName} ${user.lastName}"
            ActionGlobalInboxThreadFragment(-1, title, user.id)
        }

        navigateSafelyFromFragment(this, directions)
    }

    /** The my-schedule view model, for the rows' click listeners. */
    val myScheduleViewModel: MyScheduleViewModel
        get() = _myScheduleViewModel

    // Looks a view up once and keeps it until clearViewCache() is called
    private fun <T : View> findViewCached(resId: Int): T? =
        viewCache[resId] as? T ?: view?.findViewById<T>(resId)?.also {
            // Only non-null lookups are cached, so a lookup made before the view exists is retried
            // on the next call.
            viewCache[resId] = it
        }

    companion object {
        /**
         * Matched in onActivityResult together with the two extra keys below.
         */
        private const val SEARCH_REQUEST_CODE = 429
        private const val SEARCH_RESULT_COMPONENT = "SEARCH_RESULT_COMPONENT"
        private const val SEARCH_RESULT_SESSION = "SEARCH_RESULT_SESSION"
    }
}
