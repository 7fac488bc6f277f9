/*
 * Runs a screen for proposing, accepting or rescheduling a meeting with one person, in one of two
 * modes picked from the component type: SessionsFilter uses PelraVanSemiMeetingViewModel and
 * MeetingsFilter uses PelraVanFreeMeetingViewModel. Each lazily created view model subscribes the
 * fragment to its LiveData only when its own mode is active, and those observers feed the days,
 * time slot, place and state handlers below. onViewCreated first touches the view models, calls
 * setup on the active one, then styles the views with event colors and sets titles and texts per
 * invitation type (Accept, Reschedule or Create). User input from the day layout, slot grids,
 * place spinner or grid, time picker and duration bar goes back to the active view model, and its
 * replies come back through the observers. onResume registers a global layout listener on the
 * activity root and re-checks connectivity, and onPause removes that listener.
 */
package com.quaderel.app.ui.event.pelravan.meeting

import dagger.android.support.AndroidSupportInjection
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import app.agenda2.CalendarDay
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import app.schedule.models.PelraVanTimeSlotDomainModel
import app.schedule.models.MeetingsFilter
import app.schedule.models.SessionsFilter
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

import app.analytics.events.AnalyticsEventLogger
import androidx.core.content.ContextCompat as ContextColorCompat
import app.ui.dayitems.DayItem
import app.ui.util3.EdgeSpacingDecoration
import app.tormetor.sync.Injectable
import com.quaderel.app.extension.dp
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import app.ui.layout.LayoutReadyListener
import app.ui.onboarding.ViewLayoutListener
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import androidx.navigation.fragment.findNavController
import places.PlaceArrayAdapter
import app.ui.loading.ProgressBarController
import rangebar.TimeDurationRangeChangeListener
import routes.ComponentRouteFactory
import app.analytics2.ScreenOnTimeRecorder
import slots.PelraVanPlaceSlotAdapter
import slots.PelraVanTimeSlotAdapter
import slots.TimeSlotBase
import slots.TimeSlotSecondary
import timeformat.formatTime
import app.injection2.ViewModelFactory

import javax.inject.Inject
import syveno.CustomPlaceEditTextVisibilityUpdate
import syveno.HideSelectionUpdate
import syveno.PelraVanMeetingClickListener
import syveno.PelraVanMeetingFragmentArgs
import syveno.PelraVanMeetingHolder
import syveno.PelraVanMeetingState
import syveno.PelraVanMeetingUpdate
import syveno.ShowSelectionUpdate
import syveno.TimePickerButtonTextUpdate
import syveno.TimeSlotValidationErrorUpdate

import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_business_matching_meeting.*
import kotlinx.android.synthetic.main.view_time_duration_range_bar.view.*

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import app.navigation.actions.ActionGlobalUserProfileFragment
import places.setEventColors
import places.setOnItemSelectedListener
import places.setPlaces
import places.setTitle
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Suppress("TooManyFunctions", "LargeClass")
class PelraVanMeetingFragment : Fragment(), Injectable, TimePickerDialog.OnTimeSetListener {

    /**
     * Navigation arguments: the component, the other person, the invitation type and where
     * navigation came from.
     */
    val navArgs: PelraVanMeetingFragmentArgs by navArgs()
    /**
     * Lazily mapped from the component argument; its type alone decides which of the two modes
     * every branch in this class takes.
     */
    val _componentInfo: ComponentInfoDomainModel.PelraVan by lazy {
        ComponentInfoModelMapper.getPelraVanComponentInfo(navArgs.component)
    }
    /**
     * Created on first access through the injected factory, so viewModelFactory must already be
     * injected in onAttach. Observers are attached only in sessions mode, so in meetings mode this
     * instance can still be read but drives no UI.
     */
    val _semiMeetingViewModel: PelraVanSemiMeetingViewModel by lazy {
        val viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(PelraVanSemiMeetingViewModel::class.java)
        // All observers use the fragment as lifecycle owner; LiveData delivers their values once
        // the fragment is started, not at registration time.
        if (_componentInfo.type == SessionsFilter.INSTANCE) {
            viewModel.networkLiveData.observe(this) { error ->
                showFragmentError(error)
            }
            viewModel.stateLiveData.observe(this) { state ->
                updateFragmentState(state)
            }
            viewModel.daysLiveData.observe(this) { days ->
                onDaysUpdate(days)
            }
            viewModel.commonTimeSlotsLiveData.observe(this) { commonTimeSlots ->
                onCommonTimeSlotsUpdate(commonTimeSlots)
            }
            viewModel.otherTimeSlotsLiveData.observe(this) { otherTimeSlots ->
                onOtherTimeSlotsUpdate(otherTimeSlots)
            }
        }
        viewModel
    }
    /**
     * Meetings-mode counterpart of the semi view model. Besides days and suggested slots it also
     * drives the nearby-sessions hint text and the place grid.
     */
    val _freeMeetingViewModel: PelraVanFreeMeetingViewModel by lazy {
        val viewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(PelraVanFreeMeetingViewModel::class.java)
        if (_componentInfo.type == MeetingsFilter.INSTANCE) {
            viewModel.networkLiveData.observe(this) { error ->
                showFragmentError(error)
            }
            viewModel.stateLiveData.observe(this) { state ->
                updateFragmentState(state)
            }
            viewModel.daysLiveData.observe(this) { days ->
                onDaysUpdate(days)
            }
            // Suggested slots share the common slots handler, so they fill the same suggested grid
            // that sessions mode uses.
            viewModel.suggestedTimeSlotsLiveData.observe(this) { suggestedTimeSlots ->
                onCommonTimeSlotsUpdate(suggestedTimeSlots)
            }
            // Any value here also switches to the content view. A null or blank string hides the
            // hint and empties its text; otherwise the string resource is formatted with it and
            // shown.
            viewModel.sessionsFormatedStringLiveData.observe(this) { nearbySessions ->
                showContent()
                if (nearbySessions.isNullOrBlank()) {
                    bm_meeting_time_extra_description_text_view.hide()
                    bm_meeting_time_extra_description_text_view.text = ""
                } else {
                    bm_meeting_time_extra_description_text_view.text =
                        getString(R.string.business_matching_free_info).format(nearbySessions)
                    bm_meeting_time_extra_description_text_view.show()
                }
            }
            // The list goes to the adapter before the visibility toggle, so an empty or null list
            // both clears the grid and hides its title and the grid itself.
            viewModel.placesLiveData.observe(this) { places ->
                _freeRidePlacesAdapter.submitList(places)
                if (places.isNullOrEmpty()) {
                    bm_meeting_place_title_text_view.hide()
                    bm_meeting_places_recycler_view.hide()
                } else {
                    bm_meeting_place_title_text_view.show()
                    bm_meeting_places_recycler_view.show()
                }
            }
        }
        viewModel
    }
    /**
     * Scoped to the activity, so it is shared with other screens; activity!! throws if the
     * fragment is not attached. The connection observer is registered on first access.
     */
    private val _mainViewModel: MainViewModel by lazy {
        val viewModel =
            ViewModelProviders.of(activity!!, viewModelFactory)
                .get(MainViewModel::class.java)

        viewModel.connectionLiveData.observe(this) {
            onConnectionStatusChanged(it)
        }

        viewModel
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in onViewCreated from the main view model and then passed to adapters and views; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var _eventColors: EventColorsDomainModel
    /**
     * Set in onViewCreated and used by both time slot adapters to show times in the event's zone.
     */
    lateinit var _eventTimezone: String
    private lateinit var _otherTimeSlotsAdapter: PelraVanTimeSlotAdapter
    private lateinit var _commonTimeSlotsAdapter: PelraVanTimeSlotAdapter
    /**
     * Assigned only in meetings mode, which is also the only mode that observes places, so the
     * places observer never sees it uninitialized.
     */
    private lateinit var _freeRidePlacesAdapter: PelraVanPlaceSlotAdapter
    /**
     * Assigned only in sessions mode; onTimeSlotClicked clears it only in that mode.
     */
    private lateinit var _placesAdapter: ArrayAdapter<PelraVanPlaceTagDomainModel>
    /**
     * Rebuilt in each onResume and removed in onPause, so the activity root holds at most one of
     * these from this fragment at a time.
     */
    private lateinit var _onGlobalLayoutListener: LayoutReadyListener

    /**
     * Injection has to run before anything reads viewModelFactory. The invitation id is taken for
     * Accept and Reschedule and stays null for Create, and it is passed as a string to both the
     * screen-time recorder and the display-screen event.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        var id: Int? = null
        // Binding type with when-val gives a smart cast, so invitation can be read inside each
        // branch.
        navArgs.run {
            when (val types = type) {
                is PelraVanMeetingFragmentType.Accept -> {
                    id = types.invitation.id
                }
                is PelraVanMeetingFragmentType.Create -> {
                    // no-op
                }
                is PelraVanMeetingFragmentType.Reschedule -> {
                    id = types.invitation.id
                }
            }
        }
        ScreenOnTimeRecorder(ViewTag.PelraVanMeetingViewTag, navArgs.component.id, id?.toString()).start(this)
        AnalyticsEventLogger.logDisplayScreen(
            ViewTag.PelraVanMeetingViewTag,
            navArgs.component.id,
            id?.toString()
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_business_matching_meeting, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Removes the listener that onResume registered, then hides the soft keyboard before the
     * fragment loses focus. This relies on onResume having assigned _onGlobalLayoutListener first.
     */
    override fun onPause() {
        (activity as MainActivity).main_root_view.viewTreeObserver?.removeOnGlobalLayoutListener(
            _onGlobalLayoutListener
        )
        hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Uses the latest known connection value so that coming back to the screen decides again
        // whether to load data or show the placeholder, even if connectivity has not changed.
        onConnectionStatusChanged(_mainViewModel.connectionLiveData.value)
        (bm_meeting_collapsing_toolbar_layout.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            0
        // A fresh listener wrapping a PelraVanMeetingHolder for this fragment is created on each
        // resume and attached to the activity root's view tree.
        _onGlobalLayoutListener =
            LayoutReadyListener(
                (activity as MainActivity).main_root_view,
                PelraVanMeetingHolder(this)
            ).also {
                (activity as MainActivity).main_root_view.viewTreeObserver?.addOnGlobalLayoutListener(
                    it
                )
            }
    }

    /**
     * Order matters here: the view models are touched first, so their observers exist, then setup
     * starts loading, then views and adapters are configured, and stored slot lists are replayed
     * last.
     */
    @SuppressLint("SetTextI18n")
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connects the loading indicator to the loading LiveData of whichever view model matches
        // the mode: sessions mode uses the semi view model and every other type uses the free one.
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            if (_componentInfo.type == SessionsFilter.INSTANCE) _semiMeetingViewModel.loadingScreenLiveData else _freeMeetingViewModel.loadingScreenLiveData
        )
        applyInsetsListener(bm_meeting_root_layout)
        // The !! throws NullPointerException if the main view model has no event timezone yet;
        // this screen needs it before any slot is shown.
        _eventTimezone = _mainViewModel.eventTimezone!!
        LoadingScreenObserver(
            this,
            ProgressBarController(this),
            if (_componentInfo.type == MeetingsFilter.INSTANCE) _freeMeetingViewModel.loadingScreenLiveData else _semiMeetingViewModel.loadingScreenLiveData
        )
        // Meetings mode also passes the person id to setup; sessions mode receives the person id
        // later, when suggestions are loaded.
        when (_componentInfo.type) {
            SessionsFilter.INSTANCE -> {
                _semiMeetingViewModel.setup(navArgs.component)
            }
            MeetingsFilter.INSTANCE -> {
                _freeMeetingViewModel.setup(navArgs.component, navArgs.person.id)
            }
        }
        _eventColors = _mainViewModel.getEventColors()!!
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colors must be valid color strings.
        val primaryColor = Color.parseColor(_eventColors.primaryColor)
        val textColor = Color.parseColor(_eventColors.textColor)
        bm_meeting_message_edit_text.setPrimaryColor(primaryColor)
        bm_meeting_free_custom_place_edit_text.setPrimaryColor(primaryColor)
        bm_meeting_send_button.also {
            it.backgroundTintList = ColorStateList.valueOf(primaryColor)
            it.setTextColor(textColor)
        }
        bm_meeting_free_time_picker_button.also {
            it.strokeColor = ColorStateList.valueOf(primaryColor)
            it.setTextColor(primaryColor)
        }
        // Binds the person card with both flags set to false.
        bm_meeting_person_view.bindUser(
            navArgs.person, false,
            false
        )
        // Sessions mode shows a day strip, a place spinner and time slots proposed for both
        // participants; texts then vary by invitation type.
        when (_componentInfo.type) {
            SessionsFilter.INSTANCE -> {
                bm_meeting_days_layout.also {
                    it.setup(_eventColors) { day ->
                        onDayChanged(
                            day
                        )
                    }
                    // Fills the strip at once from any days the view model already holds, for
                    // example when the view is recreated, rather than waiting for the next
                    // observer delivery.
                    _semiMeetingViewModel.daysLiveData.value?.also { days ->
                        it.setDays(days)
                    }
                }
                bm_meeting_place_spinner.also { spinner ->
                    spinner.setEventColors(_eventColors)
                    spinner.setTitle(R.string.business_matching_place_for_meeting)
                    _placesAdapter = PlaceArrayAdapter(spinner.context)
                    spinner.adapter = _placesAdapter
                    // Restores the spinner from the time slot already selected in the view model;
                    // with no selection the spinner keeps its current visibility.
                    _semiMeetingViewModel.getCurrentlySelectedTimeSlot()?.also { timeSlot ->
                        spinner.setPlaces(timeSlot.places as List<PelraVanPlaceTagDomainModel>)
                        spinner.show()
                    }
                    spinner.setOnItemSelectedListener { place ->
                        onPlaceChanged(place)
                    }
                }
                // Accept hides the message and the explanatory texts and changes the button label.
                // Reschedule pre-fills the earlier message and names the person. Create only
                // prompts for a time.
                when (navArgs.type) {
                    is PelraVanMeetingFragmentType.Accept -> {
                        setToolbarTitle(getString(R.string.business_matching_accept_invitation_title))
                        bm_meeting_message_edit_text.hide()
                        bm_meeting_additional_details_text_view.hide()
                        bm_meeting_time_description_text_view.hide()
                        bm_meeting_time_place_text_view.hide()
                        bm_meeting_send_button.text =
                            getString(R.string.session_reminder_apply)
                    }
                    is PelraVanMeetingFragmentType.Reschedule -> {
                        setToolbarTitle(getString(R.string.business_matching_reschedule_invitation_title))
                        (navArgs.type as PelraVanMeetingFragmentType.Reschedule).apply {
                            // Inside apply, invitation refers to the Reschedule argument, so the
                            // earlier message becomes the editable starting text.
                            bm_meeting_message_edit_text.setText(invitation.message)
                        }
                        bm_meeting_time_description_text_view.text =
                            getString(R.string.business_matching_reschedule_info).format(
                                "${navArgs.person.firstName} ${navArgs.person.lastName}"
                            )
                        bm_meeting_send_button.text =
                            getString(R.string.business_matching_reschedule_uppercase)
                    }
                    is PelraVanMeetingFragmentType.Create -> {
                        setToolbarTitle(getString(R.string.business_matching_new_meeting_title))
                        bm_meeting_time_description_text_view.text =
                            getString(R.string.business_matching_propose_time)
                    }
                }
            }
            // Meetings mode reveals the free time picker and the duration bar, which the sessions
            // branch leaves untouched.
            MeetingsFilter.INSTANCE -> {
                bm_meeting_free_time_picker_button.show()
                bm_meeting_free_time_duration_range_bar.show()
                bm_meeting_free_time_duration_title_text_view.show()
                bm_meeting_days_layout.also {
                    it.setup(_eventColors) { day ->
                        onDayChanged(
                            day
                        )
                    }
                    _freeMeetingViewModel.daysLiveData.value?.also { days ->
                        it.setDays(days)
                    }
                }
                // The duration bar's delete button is hidden, and its inner seek bar is given its
                // step, tick and indicator settings before any listener is attached.
                bm_meeting_free_time_duration_range_bar.also { timeDurationRangeBar ->
                    timeDurationRangeBar.availability_delete_button.hide()
                    timeDurationRangeBar.availability_range_bar.also { rangeSeekBar ->
                        rangeSeekBar.apply {
                            setSeekBarMode(1)
                            setSteps(71)
                            h(5.0f, 360f, H)
                            setStepsColor(
                                ContextColorCompat.getColor(
                                    context,
                                    R.color.transparent
                                )
                            )
                            setStepsHeight(1.dp)
                            setStepsWidth(1.dp)
                            setStepsAutoBonding(true)
                            setTickMarkMode(0)
                        }
                        // The progress track and the left indicator use the event's primary color,
                        // and the indicator text uses the background color.
                        rangeSeekBar.setProgressColor(Color.parseColor(_eventColors.primaryColor))
                        rangeSeekBar.leftSeekBar.also {
                            it.indicatorStyle = 3
                            it.indicatorPaddingLeft = 8.dp
                            it.indicatorPaddingRight = 8.dp
                            it.indicatorPaddingTop = 8.dp
                            it.indicatorPaddingBottom = 8.dp
                            it.indicatorWidth = 40.dp
                            it.indicatorHeight = 20.dp
                            it.setIndicatorColor(Color.parseColor(_eventColors.primaryColor))
                            it.setIndicatorTextColor(
                                ContextColorCompat.getColor(
                                    it.context,
                                    R.color.background
                                )
                            )
                            // The first indicator label formats the time_duration_minutes string
                            // with 5, before any range change replaces it.
                            it.indicatorTextString = String.format(
                                it.context.getString(R.string.time_duration_minutes),
                                5
                            )
                        }
                        // Range changes go through a listener that holds both the seek bar and its
                        // containing duration bar.
                        rangeSeekBar.setOnRangeChangedListener(
                            TimeDurationRangeChangeListener(
                                rangeSeekBar,
                                timeDurationRangeBar
                            )
                        )
                    }
                    // Each new duration is stored and then immediately used to reload suggestions.
                    // The value arrives untyped and is cast to Long, so any other type throws
                    // ClassCastException.
                    timeDurationRangeBar.setOnDurationUpdateListener { duration ->
                        _freeMeetingViewModel.setFreeRideTimeDuration(duration as Long)
                        _freeMeetingViewModel.loadFreeRideSuggestions()
                    }
                    // Seeds the view model with the bar's current duration before any user change,
                    // so the first suggestion load already has a duration.
                    _freeMeetingViewModel.setFreeRideTimeDuration(timeDurationRangeBar.timeDurationInMilliseconds)
                }
                // Places are shown in a three-column grid with the same edge spacing as the slot
                // grids; a tap routes the place through onPlaceChanged.
                bm_meeting_places_recycler_view.also { recyclerView ->
                    _freeRidePlacesAdapter =
                        PelraVanPlaceSlotAdapter(_eventColors) { place ->
                            onPlaceChanged(place as PelraVanPlaceTagDomainModel)
                        }
                    recyclerView.adapter = _freeRidePlacesAdapter
                    recyclerView.layoutManager =
                        GridLayoutManager(
                            recyclerView.context,
                            PelraVanMeetingFragment.FREE_RIDES_COUNT_IN_ROW
                        )
                    recyclerView.addItemDecoration(
                        EdgeSpacingDecoration(
                            16.dp, 5.dp, 5.dp
                        )
                    )
                    recyclerView.itemAnimator = DefaultItemAnimator()
                }
                // Every meetings-mode text also includes the custom place hint. Reschedule
                // prefixes the person's name line to it, and Create adds the propose-time prompt
                // after it.
                when (navArgs.type) {
                    is PelraVanMeetingFragmentType.Accept -> {
                        setToolbarTitle(getString(R.string.business_matching_accept_invitation_title))
                        bm_meeting_time_description_text_view.text =
                            getString(R.string.business_matching_free_custom_place_info)
                        bm_meeting_send_button.text = getString(R.string.session_reminder_apply)
                        bm_meeting_message_edit_text.hide()
                    }
                    is PelraVanMeetingFragmentType.Reschedule -> {
                        setToolbarTitle(getString(R.string.business_matching_reschedule_invitation_title))
                        (navArgs.type as PelraVanMeetingFragmentType.Reschedule).apply {
                            bm_meeting_time_description_text_view.text =
                                getString(R.string.business_matching_reschedule_info).format(
                                    "${navArgs.person.firstName} ${navArgs.person.lastName}"
                                ) + " " +
                                getString(
                                        R.string.business_matching_free_custom_place_info
                                    )
                            bm_meeting_message_edit_text.setText(invitation.message)
                        }
                        bm_meeting_send_button.text =
                            getString(R.string.business_matching_reschedule_uppercase)
                    }
                    is PelraVanMeetingFragmentType.Create -> {
                        setToolbarTitle(getString(R.string.business_matching_new_meeting_title))
                        bm_meeting_time_description_text_view.text =
                            getString(
                                R.string.business_matching_free_custom_place_info
                            ) + " " +
                                getString(R.string.business_matching_propose_time)
                    }
                }
            }
        }
        // Tapping the person card opens that person's profile.
        bm_meeting_person_view.setOnViewClickListener {
            navigateSafelyFromFragment(
                ActionGlobalUserProfileFragment(navArgs.person.id, null, false)
            )
        }
        // One click listener class serves the time picker, the other-slots and the send buttons,
        // and each button gets a different second argument.
        bm_meeting_free_time_picker_button.setOnClickListener(PelraVanMeetingClickListener(this, 0))
        bm_meeting_other_time_slots_button.setOnClickListener(PelraVanMeetingClickListener(this, 1))
        bm_meeting_send_button.setOnClickListener(PelraVanMeetingClickListener(this, 2))
        // Pull-to-refresh reloads sessions suggestions for this person or refreshes all meetings
        // data, depending on the mode.
        bm_meeting_swipe_container.setOnRefreshListener {
            when (_componentInfo.type) {
                SessionsFilter.INSTANCE -> {
                    _semiMeetingViewModel.loadSemiRideSuggestions(navArgs.person.id)
                }
                MeetingsFilter.INSTANCE -> {
                    _freeMeetingViewModel.refreshData()
                }
            }
        }
        // Both slot adapters must exist before the replay calls below and before any observer
        // delivery, because the update handlers call submitList on them; a tapped slot is cast to
        // PelraVanTimeSlotDomainModel.
        _commonTimeSlotsAdapter =
            PelraVanTimeSlotAdapter(_eventColors, _eventTimezone) { timeSlot ->
                onTimeSlotClicked(timeSlot as PelraVanTimeSlotDomainModel)
            }
        _otherTimeSlotsAdapter =
            PelraVanTimeSlotAdapter(_eventColors, _eventTimezone) { timeSlot ->
                onTimeSlotClicked(timeSlot as PelraVanTimeSlotDomainModel)
            }
        // Replays slot lists already held by the semi view model. This runs in both modes; in
        // meetings mode it only reads the semi instance, which has no observers.
        _semiMeetingViewModel.commonTimeSlotsLiveData.value?.also { timeSlots ->
            onCommonTimeSlotsUpdate(timeSlots)
        }
        _semiMeetingViewModel.otherTimeSlotsLiveData.value?.also { timeSlots ->
            onOtherTimeSlotsUpdate(timeSlots)
        }
        // Suggested and other slots use separate three-column grids with the same spacing and
        // animator, each bound to its own adapter.
        bm_meeting_suggested_time_slots_recycler_view.also { recyclerView ->
            recyclerView.adapter = _commonTimeSlotsAdapter
            recyclerView.layoutManager =
                GridLayoutManager(
                    recyclerView.context,
                    PelraVanMeetingFragment.TIME_SLOTS_COUNT_IN_ROW
                )
            recyclerView.addItemDecoration(
                EdgeSpacingDecoration(
                    16.dp, 5.dp, 5.dp
                )
            )
            recyclerView.itemAnimator = DefaultItemAnimator()
        }
        bm_meeting_other_time_slots_recycler_view.also { recyclerView ->
            recyclerView.adapter = _otherTimeSlotsAdapter
            recyclerView.layoutManager =
                GridLayoutManager(
                    recyclerView.context,
                    PelraVanMeetingFragment.TIME_SLOTS_COUNT_IN_ROW
                )
            recyclerView.addItemDecoration(
                EdgeSpacingDecoration(
                    16.dp, 5.dp, 5.dp
                )
            )
            recyclerView.itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Fills the suggested grid. A non-empty list also switches to the content view, but an empty
     * one does not bring back the placeholder; onDaysUpdate and onConnectionStatusChanged do that.
     */
    private fun onCommonTimeSlotsUpdate(list: List<TimeSlotBase>?) {
        _commonTimeSlotsAdapter.submitList(list)
        if (!list.isNullOrEmpty()) {
            showContent()
        }
        if (_componentInfo.type == MeetingsFilter.INSTANCE) {
            // Meetings mode shows the suggested section for one or more slots and hides it for an
            // empty or null list.
            if (!list.isNullOrEmpty()) {
                bm_meeting_suggested_title_text_view.show()
                bm_meeting_suggested_time_slots_recycler_view.show()
            } else {
                bm_meeting_suggested_title_text_view.hide()
                bm_meeting_suggested_time_slots_recycler_view.hide()
            }
        } else {
            // Sessions mode applies the same rule: hide the suggested section for a null or empty
            // list and show it otherwise.
            if (list.isNullOrEmpty()) {
                bm_meeting_suggested_title_text_view.hide()
                bm_meeting_suggested_time_slots_recycler_view.hide()
            } else {
                bm_meeting_suggested_title_text_view.show()
                bm_meeting_suggested_time_slots_recycler_view.show()
            }
        }
    }

    /**
     * A null or empty list hides the whole other-slots section. Otherwise the reveal button is
     * shown while the grid is not visible, unless some item is a TimeSlotSecondary; in that case
     * the grid and its title are shown and the button hidden. Example: two plain slots with the
     * grid gone give a visible button, and adding one TimeSlotSecondary gives a visible grid
     * instead.
     */
    private fun onOtherTimeSlotsUpdate(list: List<TimeSlotBase>?) {
        _otherTimeSlotsAdapter.submitList(list)
        if (list.isNullOrEmpty()) {
            bm_meeting_other_time_slots_button.hide()
            bm_meeting_other_title_text_view.hide()
            bm_meeting_other_time_slots_recycler_view.hide()
        } else {
            if (bm_meeting_other_time_slots_recycler_view.visibility != View.VISIBLE) {
                bm_meeting_other_time_slots_button.show()
            }
            if (list.any { it is TimeSlotSecondary }) {
                bm_meeting_other_time_slots_button.hide()
                bm_meeting_other_time_slots_recycler_view.show()
                bm_meeting_other_title_text_view.show()
            }
        }
    }

    /**
     * Acts only when the active mode has nothing loaded yet: empty common slots for sessions,
     * empty places for meetings. A null connection value is treated like false, so it shows the
     * placeholder instead of loading; once data exists, connection changes do nothing here.
     */
    private fun onConnectionStatusChanged(connected: Boolean?) {
        if (_componentInfo.type == SessionsFilter.INSTANCE) {
            if (_semiMeetingViewModel.commonTimeSlotsLiveData.value.isNullOrEmpty()) {
                if (connected == true) {
                    _semiMeetingViewModel.loadSemiRideSuggestions(navArgs.person.id)
                } else {
                    showPlaceholder()
                }
            }
        }
        if (_componentInfo.type == MeetingsFilter.INSTANCE) {
            if (_freeMeetingViewModel.placesLiveData.value.isNullOrEmpty()) {
                if (connected == true) {
                    _freeMeetingViewModel.refreshData()
                } else {
                    showPlaceholder()
                }
            }
        }
    }

    /**
     * Placeholder and content are mutually exclusive. The send button is hidden together with the
     * content, so nothing can be sent from the placeholder state.
     */
    private fun showPlaceholder() {
        bm_meeting_placeholder.show()
        bm_meeting_nested_scroll_view.hide()
        bm_meeting_send_button.hide()
    }

    private fun showContent() {
        bm_meeting_nested_scroll_view.show()
        bm_meeting_placeholder.hide()
        bm_meeting_send_button.show()
    }

    /**
     * Translates one-off view model updates into navigation, snackbars or view changes; the mode
     * does not matter, because only the active view model's updates are observed.
     */
    @Suppress("ComplexMethod")
    private fun updateFragmentState(state: PelraVanMeetingUpdate) {
        when (state) {
            is PelraVanMeetingState -> {
                // After a completed meeting action, a flow that began at person selection pops
                // back to pelraVanFragment and keeps it on the stack; any other origin just goes
                // up one level.
                if (navArgs.navigationOrigin == PelraVanMeetingNavigationOrigin.PelraVanChoosePerson) {
                    findNavController().popBackStack(R.id.pelraVanFragment, false)
                } else {
                    findNavController().navigateUp()
                }
            }
            is TimeSlotValidationErrorUpdate -> {
                showSnackbarFromFragment(
                    getString(R.string.business_matching_meeting_validation_time_slot_error),
                    R.color.snackbar_red_background_color
                )
            }
            is ShowSelectionUpdate -> {
                showSnackbarFromFragment(
                    getString(R.string.business_matching_select_place),
                    R.color.snackbar_red_background_color
                )
            }
            is CustomPlaceEditTextVisibilityUpdate -> {
                // When shown, a layout listener is attached before the view becomes visible, so it
                // sees the layout pass that visibility causes. When hidden, the text is cleared,
                // so reopening starts empty.
                if (state.isVisible) {
                    bm_meeting_free_custom_place_edit_text.also {
                        it.viewTreeObserver.addOnGlobalLayoutListener(ViewLayoutListener(it, 1))
                        it.show()
                    }
                } else {
                    bm_meeting_free_custom_place_edit_text.also {
                        it.hide()
                        it.setText("")
                    }
                }
            }
            is TimePickerButtonTextUpdate -> {
                bm_meeting_free_time_picker_button.text = state.text
            }
            is HideSelectionUpdate -> {
                showSnackbarFromFragment(
                    getString(R.string.business_matching_free_time_error),
                    R.color.snackbar_red_background_color
                )
            }
        }
    }

    /**
     * A null list reaches the day layout as an empty list. An empty or null list sets a
     * mode-specific placeholder message and shows the placeholder; any days switch to the content
     * view.
     */
    private fun onDaysUpdate(days: List<DayItem>?) {
        bm_meeting_days_layout.setDays(days ?: emptyList())
        if (days.isNullOrEmpty()) {
            when (_componentInfo.type) {
                is SessionsFilter -> {
                    bm_meeting_placeholder.setText(
                        getString(
                            R.string.business_matching_semi_empty_suggestions_placeholder
                        )
                    )
                }
                is MeetingsFilter -> {
                    bm_meeting_placeholder.setText(
                        getString(
                            R.string.business_matching_free_empty_dates_placeholder
                        )
                    )
                }
            }
            showPlaceholder()
        } else {
            showContent()
        }
    }

    /**
     * In sessions mode, changing the day hides the place spinner; it comes back only when a time
     * slot is picked, filled with that slot's places.
     */
    private fun onDayChanged(day: CalendarDay) {
        when (_componentInfo.type) {
            SessionsFilter.INSTANCE -> {
                bm_meeting_place_spinner.hide()
                _semiMeetingViewModel.selectDay(day)
            }
            MeetingsFilter.INSTANCE -> {
                _freeMeetingViewModel.selectDay(day)
            }
        }
    }

    /**
     * Sessions mode selects the slot and refills the spinner with only this slot's places.
     * Meetings mode selects it, shows its start in the event timezone on the picker button, and
     * sets the bar to the slot length; for example, a start of 0 and an end of 1800000 give
     * 1800000 ms, which is 30 minutes.
     */
    private fun onTimeSlotClicked(timeSlot: PelraVanTimeSlotDomainModel) {
        if (_componentInfo.type == SessionsFilter.INSTANCE) {
            _semiMeetingViewModel.selectTimeSlot(timeSlot)
            bm_meeting_place_spinner.also { spinner ->
                _placesAdapter.clear()
                spinner.setPlaces(timeSlot.places as List<PelraVanPlaceTagDomainModel>)
                spinner.show()
            }
        } else {
            _freeMeetingViewModel.selectTimeSlot(timeSlot)
            bm_meeting_free_time_picker_button.also {
                it.text =
                    formatTime(
                        timestamp = timeSlot.startTimestamp,
                        is24HourFormat = DateFormat.is24HourFormat(context),
                        timezoneID = _mainViewModel.eventTimezone!!
                    )
            }
            bm_meeting_free_time_duration_range_bar.timeDurationInMilliseconds =
                timeSlot.endTimestamp - timeSlot.startTimestamp
        }
    }

    /**
     * Both the sessions spinner and the meetings place grid send their selection here, and it goes
     * to the active view model.
     */
    private fun onPlaceChanged(place: PelraVanPlaceTagDomainModel) {
        when (_componentInfo.type) {
            SessionsFilter.INSTANCE -> {
                _semiMeetingViewModel.selectPlace(place)
            }
            MeetingsFilter.INSTANCE -> {
                _freeMeetingViewModel.selectPlace(place)
            }
        }
    }

    /**
     * Builds today's date in the event timezone with the chosen hour and minute, keeping the
     * current seconds and milliseconds, and uses it only to label the button. The view model
     * receives just the hour and minute. For example, 14 and 30 label the button with today's
     * 14:30 in the event zone, after which suggestions reload.
     */
    fun setFreeRideStartTime(hour: Int, minute: Int) {
        val eventTimezone = _mainViewModel.eventTimezone!!
        val timestamp = DateTime()
            .withZone(DateTimeZone.forID(eventTimezone))
            .withHourOfDay(hour)
            .withMinuteOfHour(minute)
        _freeMeetingViewModel.setFreeRideStartTimeTimestamp(hour, minute)
        bm_meeting_free_time_picker_button.also {
            it.text =
                formatTime(
                    timestamp = timestamp.millis,
                    is24HourFormat = DateFormat.is24HourFormat(context),
                    timezoneID = eventTimezone
                )
        }
        _freeMeetingViewModel.loadFreeRideSuggestions()
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Callback from the time picker dialog; the seconds value is ignored.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        setFreeRideStartTime(hourOfDay, minute)
    }

    /**
     * The place grid and both slot grids use three columns each.
     */
    companion object {
        private const val FREE_RIDES_COUNT_IN_ROW = 3
        private const val TIME_SLOTS_COUNT_IN_ROW = 3
    }
}
