/*
 * Shows the details of one agenda session, chosen by the navigation arguments, and keeps every
 * section of the screen in step with SessionDescriptionViewModel. onAttach injects the fragment
 * and builds the screen-time recorder. onViewCreated tints the views with the activity's event
 * colors, sets up the speaker, attachment and nested-session adapters, and then asks the view
 * model to load the session and its related data. The lazily built view model registers one
 * observer per LiveData, and each observer shows, hides or fills its own part of the layout. Taps
 * lead to speaker profiles, attendees, rating (only after authorization) and nested sessions.
 */
package com.quaderel.app.ui.event.agenda.session

import dagger.android.support.AndroidSupportInjection
import app.agenda2.AgendaSessionDomainModel
import app.agenda2.NestedSessionItem
import app.analytics2.ScreenOnTimeRecorder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.VisibilityAwareFragment
import com.borjabravo.readmoretextview.ReadMoreTextView
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.authorize
import com.quaderel.app.extension.authorizeIgnoringResult
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.event.speakers.recycler.SpeakerListAdapter
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.SessionAttendeesView
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.app.ui.widget.rating.ratinglayout.RatingLayout
import com.quaderel.app.ui.widget.session.SessionsRecyclerAdapter
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.viamedica.R
import livedata.observe
import util.InjectorRegistry
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.analytics.events.AnalyticsEventLogger
import app.networkstate.NetworkUIModel
import reminder.ReminderCallbacks
import app.navigation.actions.ActionGlobalAttendeesFragment
import app.navigation.actions.ActionGlobalSpeakerProfileFragment
import session.navigation.AgendaSessionAttachmentAdapter
import session.navigation.AttachmentHostCallbacks
import session.navigation.AttendeesEmpty
import session.navigation.AttendeesError
import session.navigation.AttendeesLoading
import session.navigation.AttendeesRetry
import session.navigation.AttendeesUpdated
import session.navigation.AttendeesEvent
import session.navigation.SessionClickListener
import session.navigation.SessionFragmentArgs
import session.navigation.SessionFragmentToRatingAction
import session.navigation.SessionFragmentToSessionAction
import app.ui.rating.RatingLoaded
import rating.RatingNotYetAvailable
import app.injection2.ViewModelFactory
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show

/**
 * The fragment is also the reminder and attachment-host callback target, so the attachment adapter
 * is given this instance directly in onViewCreated.
 */
class SessionDescriptionFragment :
    VisibilityAwareFragment(),
    ReminderCallbacks,
    AttachmentHostCallbacks {

    /**
     * Supplies the event, component and session ids used in every view-model call, analytics tag
     * and navigation action here.
     */
    val navArgs by navArgs<SessionFragmentArgs>()

    /**
     * Set by the session observer on each non-null emission. It must not be read before the first
     * session arrives, or lateinit throws.
     */
    private lateinit var _session: AgendaSessionDomainModel

    /**
     * Injected in onAttach before any view model is created. Both lazy view-model properties
     * depend on it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built in onAttach because onFragmentShown and onFragmentHidden start it and flush it, and
     * either may run before the view exists.
     */
    lateinit var _screenOnTimeTimer: ScreenOnTimeRecorder

    /**
     * Copied from MainViewModel in onViewCreated; if the activity has no colors yet, the screen
     * navigates up instead of drawing.
     */
    private lateinit var _eventColors: EventColorsDomainModel
    private lateinit var _speakersAdapter: SpeakerListAdapter
    private lateinit var _attachmentsAdapter: AgendaSessionAttachmentAdapter
    private lateinit var _nestedAgendaSessionsAdapter: SessionsRecyclerAdapter

    /**
     * Overwritten with each session emission and then used as the session title text.
     */
    private var eventTimezone: String? = null

    // The display screen event is logged only once per fragment instance
    private val hasTrackedView = AtomicBoolean(false)

    /**
     * Shared by the speakers list and the nested-session adapter, so a speaker tap in either list
     * opens the same profile route for the current event and component.
     */
    private val _onSpeakerClickListener: (SpeakerDomainModel) -> Unit = { speaker ->
        navigateSafelyFromFragment(
            directions = ActionGlobalSpeakerProfileFragment(
                speaker.id,
                navArgs.eventId,
                navArgs.componentId
            )
        )
    }

    /**
     * Lazy: the observers below are registered once, on the first access, which is the first load
     * call in onViewCreated. Every handler reaches views through requireView(), so handlers must
     * only fire while the view exists.
     */
    val _sessionViewModel: SessionDescriptionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SessionDescriptionViewModel::class.java).apply {
            // Both streams feed the same AttendeesEvent handler, so one when block decides the
            // reaction to either source.
            observe(stateLiveData, ::updateFragmentState)
            observe(attendeesCountLiveData, ::updateFragmentState)
            // A null list makes the !! throw, and an empty list hides the whole attendees section.
            observe(attendeesLiveData) { attendees ->
                if (attendees!!.isNotEmpty()) {
                    requireView().sessionDescAttendeesSection.show()
                    requireView().sessionDescAttendeesView.apply {
                        // The click listener is set again on every non-empty emission. It always
                        // opens the attendees screen for this session, whichever attendees were
                        // shown.
                        attendeesAdapter.setPersons(attendees)

                        setOnClickListener {
                            navigateSafelyFromFragment(
                                directions = ActionGlobalAttendeesFragment(
                                    navArgs.eventId,
                                    navArgs.componentId,
                                    navArgs.sessionId,
                                    null,
                                    -1,
                                    null
                                )
                            )
                        }
                    }
                } else {
                    requireView().sessionDescAttendeesSection.hide()
                }
            }
            // The list goes to the adapter even when it is null or empty; the label and the list
            // are then hidden together, so the heading never shows without rows.
            observe(attachmentsLiveData) { attachments ->
                _attachmentsAdapter.submitList(
                    attachments
                )
                if (attachments.isNullOrEmpty()) {
                    requireView().sessionDescAttachmentsLabelTextView.hide()
                    requireView().sessionDescAttachmentsRecyclerView.hide()
                } else {
                    requireView().sessionDescAttachmentsLabelTextView.show()
                    requireView().sessionDescAttachmentsRecyclerView.show()
                }
            }
            // Null emissions are ignored, so the last shown session stays on screen. Every
            // non-null emission redraws the header, the optional sections and the
            // attend/leave/reminder buttons.
            observe(sessionLiveData)
            { agendaSessionDomainModel ->
                if (agendaSessionDomainModel != null) {
                    _session = agendaSessionDomainModel
                    eventTimezone = agendaSessionDomainModel.name

                    // Asked for again on each emission, with the session id taken from the nav
                    // args and not from the emitted model.
                    _sessionViewModel.setupIsSessionInMyScheduleLiveData(navArgs.sessionId)

                    // The tab layout belongs to the activity's toolbar, so this flag changes
                    // shared chrome outside this fragment's own layout.
                    if (agendaSessionDomainModel.alreNorEnabled) {
                        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                            ?.getTabLayout()?.show()
                    } else {
                        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)
                            ?.getTabLayout()?.hide()
                    }

                    // The "belongs to" row appears only when there is a parent session; tapping it
                    // hands that parent to a SessionClickListener.
                    agendaSessionDomainModel.parentAgendaSession?.let { sessionDomainModel ->
                        requireView().sessionDescBelongsToSection.show()
                        requireView().sessionDescParentSessionTextView.text =
                            sessionDomainModel.name
                        requireView().sessionDescBelongsToSection.setOnClickListener(SessionClickListener(this@SessionDescriptionFragment, sessionDomainModel, 0))
                    } ?: requireView().sessionDescBelongsToSection.hide()

                    // Color.parseColor throws IllegalArgumentException on a hex string it cannot
                    // parse, so a bad path color crashes this observer.
                    ViewCompat.setBackgroundTintList(
                        requireView().sessionDescPathRectangleView,
                        ColorStateList.valueOf(Color.parseColor(agendaSessionDomainModel.pathTag.hex))
                    )
                    requireView().sessionDescPathNameTextView.text =
                        agendaSessionDomainModel.pathTag.name
                    requireView().sessionDescNameTextView.text =
                        eventTimezone
                    // The view model formats the range, told whether the device uses 24-hour time.
                    // A device set to 24-hour time gets times like 14:00 and not 2:00 PM.
                    requireView().sessionDescTimeTextView.text =
                        _sessionViewModel.getFormattedSessionRange(
                            agendaSessionDomainModel.dateStartTimestamp,
                            agendaSessionDomainModel.dateEndTimestamp,
                            DateFormat.is24HourFormat(context)
                        )
                    // The place name is upper-cased with the default locale rules of Kotlin's
                    // uppercase().
                    requireView().sessionDescPlaceTextView.text =
                        agendaSessionDomainModel.placeTag.name.uppercase()

                    // A blank description, including one made only of spaces, hides the text view
                    // rather than showing empty space.
                    if (agendaSessionDomainModel.description.isBlank()) {
                        requireView().sessionDescDescriptionTextView.hide()
                    } else {
                        requireView().sessionDescDescriptionTextView.show()
                        requireView().sessionDescDescriptionTextView.text =
                            agendaSessionDomainModel.description
                    }

                    if (agendaSessionDomainModel.agendaRatingOn) {
                        requireView().sessionDescRatingLayout.show()
                    } else {
                        requireView().sessionDescRatingLayout.hide()
                    }

                    // The live-stream button shows only when a video call URL exists; the click
                    // opens that URL through InjectorRegistry.
                    if (agendaSessionDomainModel.videoCallUrl != null) {
                        requireView().sessionDescLiveStreamButton.apply {
                            clipToOutline = true
                            setOnClickListener {
                                InjectorRegistry.openUrl(context, agendaSessionDomainModel.videoCallUrl)
                            }
                            show()
                        }
                    } else {
                        requireView().sessionDescLiveStreamButton.hide()
                    }

                    // The attend, leave and parent-row listeners all use SessionClickListener with
                    // this fragment and the session, each with its own int argument.
                    requireView().sessionDescAttendSessionButton.setOnClickListener(SessionClickListener(this@SessionDescriptionFragment, agendaSessionDomainModel, 1))
                    requireView().sessionDescLeaveSessionButton.setOnClickListener(SessionClickListener(this@SessionDescriptionFragment, agendaSessionDomainModel, 2))
                    requireView().sessionDescRatingLayout.setOnClickListener { showRatingFragment() }

                    // The schedule flag is nullable; each branch below that reads it uses !!, so a
                    // null value throws once it is reached.
                    val isSessionInMySchedule = agendaSessionDomainModel.isInMySchedule
                    // When the attend button is hidden, attending and leaving are both off, and
                    // only the reminder controls follow the schedule flag.
                    if (_session.attendButtonHidden) {
                        requireView().sessionDescLeaveSessionButton.hide()
                        requireView().sessionDescTicketsDescriptionTextView.hide()
                        requireView().sessionDescAttendSessionButton.hide()
                        if (isSessionInMySchedule!!) {
                            requireView().sessionDescReminderButton.show()
                            requireView().sessionDescReminderIconImageView.show()
                        } else {
                            requireView().sessionDescReminderButton.hide()
                            requireView().sessionDescReminderIconImageView.hide()
                        }
                    } else if (isSessionInMySchedule!!) {
                        requireView().sessionDescTicketsDescriptionTextView.hide()
                        requireView().sessionDescAttendSessionButton.hide()
                        requireView().sessionDescReminderButton.show()
                        requireView().sessionDescReminderIconImageView.show()
                        requireView().sessionDescLeaveSessionButton.show()
                    } else {
                        // Not in the schedule: the reminder and leave controls go away, and the
                        // ticket list decides the attend button and the seat text.
                        requireView().sessionDescReminderButton.hide()
                        requireView().sessionDescReminderIconImageView.hide()
                        requireView().sessionDescLeaveSessionButton.hide()
                        // An empty ticket list shows the attend button with no seat text (the
                        // final else).
                        if (_session.tickets.isNotEmpty()) {
                            // Only the first ticket priced 0 is looked at. If none is free, the
                            // attend button shows with no seat text.
                            val ticket = _session.tickets.firstOrNull { it.price == 0 }
                            if (ticket == null) {
                                requireView().sessionDescAttendSessionButton.show()
                                requireView().sessionDescTicketsDescriptionTextView.hide()
                            } else {
                                val ticketSeatsLeft = ticket.ticketsLeft
                                // Seat count cases: 5 shows the button plus the seats-left text
                                // filled with 5; -1 shows the button with no text; 0 hides the
                                // button and shows the no-seats text.
                                if (ticketSeatsLeft > 0) {
                                    requireView().sessionDescAttendSessionButton.show()
                                    requireView().sessionDescTicketsDescriptionTextView.show()
                                    requireView().sessionDescTicketsDescriptionTextView.text =
                                        String.format(
                                            getString(R.string.session_ticket_seats_left),
                                            ticketSeatsLeft
                                        )
                                } else if (ticketSeatsLeft < 0) {
                                    requireView().sessionDescAttendSessionButton.show()
                                    requireView().sessionDescTicketsDescriptionTextView.hide()
                                } else {
                                    requireView().sessionDescAttendSessionButton.hide()
                                    requireView().sessionDescTicketsDescriptionTextView.show()
                                    requireView().sessionDescTicketsDescriptionTextView.text =
                                        getString(R.string.session_ticket_no_seats_left)
                                }
                            }
                        } else {
                            requireView().sessionDescAttendSessionButton.show()
                            requireView().sessionDescTicketsDescriptionTextView.hide()
                        }
                    }
                }
            }
            // Any rating model other than the two handled types throws, so a new subtype must get
            // its own branch here.
            observe(ratingLiveData) { sessionRatingUIModel ->
                when (sessionRatingUIModel) {
                    is RatingLoaded -> {
                        requireView().sessionDescRatingLayout.setRating(sessionRatingUIModel.averageRatingAgenda)
                    }
                    is RatingNotYetAvailable -> {
                        // The start time uses the same 24-hour check as the session range, then
                        // fills the format string of the rating-available-from text.
                        val availableFrom = _sessionViewModel.getFormattedSessionStart(
                            sessionRatingUIModel.startTimestamp,
                            DateFormat.is24HourFormat(context)
                        )
                        requireView().sessionDescRatingLayout.setupUnavailableRating(
                            getString(
                                R.string.session_rating_available_from
                            ).format(availableFrom)
                        )
                    }
                    else -> {
                        throw IllegalStateException("Unknown SessionRatingUIModel!")
                    }
                }
            }
            // A null list makes the !! throw; an empty one hides the speakers section and leaves
            // the adapter's old items in place.
            observe(speakersLiveData) { speakers ->
                if (speakers!!.isNotEmpty()) {
                    requireView().sessionDescSpeakersSection.show()
                    _speakersAdapter.itemList = speakers
                } else {
                    requireView().sessionDescSpeakersSection.hide()
                }
            }
            // Null or empty hides the nested list. Otherwise each session is wrapped one-to-one in
            // a NestedSessionItem, in the order given.
            observe(nestedSessionsLiveData) { sessions ->
                if (sessions.isNullOrEmpty()) {
                    requireView().sessionDescNestedAgendaSessionsRecyclerView.hide()
                } else {
                    requireView().sessionDescNestedAgendaSessionsRecyclerView.show()
                    val nestedSessionItems =
                        mutableListOf<NestedSessionItem>().apply {
                            addAll(
                                sessions.map { session ->
                                    NestedSessionItem(
                                        session
                                    )
                                }
                            )
                        }

                    _nestedAgendaSessionsAdapter.itemList = nestedSessionItems
                }
            }
            // Network states pass straight to the shared fragment error display.
            observe(networkLiveData) { networkUIModel ->
                networkUIModel.run(::updateNetworkState)
            }
        }
    }

    /**
     * Scoped to the activity, so it is the same instance the activity and other fragments use.
     * activity!! throws if the fragment is not attached on first access.
     */
    private val _mainViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Each hide flushes the time counted since the matching start in onFragmentShown.
     */
    override fun onFragmentHidden() {
        _screenOnTimeTimer.sendScreenOnTime()
    }

    override fun onFragmentShown() {
        if (!hasTrackedView.getAndSet(true)) {
            AnalyticsEventLogger.logDisplayScreen(
                viewTag = ViewTag.AgendaSessionDescriptionView,
                componentId = navArgs.componentId,
                itemId = navArgs.sessionId.toString()
            )
        }
        // The timer restarts on every show, unlike the display-screen event above, so time is
        // counted for each visible stretch.
        _screenOnTimeTimer.start(null)

        // The sort button lives in the activity's toolbar, so it is hidden here and again in
        // onResume.
        activity?.findViewById<MeetingAppBar?>(R.id.main_toolbar)
            ?.appbarSortButton?.hide()
    }

    override fun onAttach(context: Context) {
        // Injection runs first so viewModelFactory is set before anything else in the fragment
        // uses it.
        AndroidSupportInjection.inject(this)
        // The recorder is keyed by the same view tag, component id and session id as the
        // display-screen analytics event.
        _screenOnTimeTimer = ScreenOnTimeRecorder(
            ViewTag.AgendaSessionDescriptionView,
            navArgs.componentId,
            navArgs.sessionId.toString()
        )

        super.onAttach(context)
    }

    /**
     * Inflated without attaching to the container; the fragment framework adds the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_session_description, container, false)

    override fun onResume() {
        super.onResume()
        // Only a fragment that counts as visible hides the toolbar's sort button, so a resumed but
        // hidden fragment leaves it alone.
        if (userVisible) {
            activity?.findViewById<MeetingAppBar?>(R.id.main_toolbar)
                ?.appbarSortButton?.hide()
        }
    }

    /**
     * The order matters: colors are checked first, adapters are built next, and the view-model
     * load calls come last, so the observers never find an adapter that is not yet set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no event colors, navigateUp and return skip everything below, so no adapter
        // is built and no data is requested.
        _eventColors = _mainViewModel.eventColors
            ?: run {
                findNavController().navigateUp()
                return
            }

        // Both colors go through Color.parseColor, so bad color strings throw here before any view
        // is tinted.
        val primaryColor = Color.parseColor(
            _eventColors.primaryColor
        )
        val onPrimaryColor = Color.parseColor(
            _eventColors.textOnPrimaryColor
        )

        requireView().sessionDescRatingLayout.setEventColors(_eventColors)
        requireView().sessionDescAttendeesView.setEventColors(_eventColors)

        requireView().sessionDescAttendSessionButton.apply {
            setTextColor(onPrimaryColor)
            backgroundTintList = ColorStateList.valueOf(primaryColor)
        }

        requireView().sessionDescLiveStreamButton.apply {
            imageTintList = ColorStateList.valueOf(primaryColor)
        }

        requireView().sessionDescReminderButton.apply {
            strokeColor = ColorStateList.valueOf(primaryColor)
            rippleColor = ColorStateList.valueOf(primaryColor)
        }

        requireView().sessionDescParentSessionTextView.apply {
            setTextColor(primaryColor)
        }
        requireView().sessionDescBelongsToImage.apply {
            imageTintList = ColorStateList.valueOf(primaryColor)
        }

        // Each RecyclerView gets its own adapter and divider instance; a decoration object is not
        // shared between lists.
        _speakersAdapter = SpeakerListAdapter(_onSpeakerClickListener)

        val speakersItemDivider = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        ).apply {
            // The divider drawable is forced non-null with !!, so a missing resource throws during
            // view setup.
            setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.item_space_divider_1dp
                )!!
            )
        }
        val speakersLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        requireView().sessionDescSpeakersRecyclerView.apply {
            this.layoutManager = speakersLayoutManager
            addItemDecoration(speakersItemDivider)
            adapter = _speakersAdapter
        }

        // The adapter gets this fragment as its AttachmentHostCallbacks, which is how
        // shareSessionLink below can be reached from the list.
        _attachmentsAdapter = AgendaSessionAttachmentAdapter(
            _eventColors,
            this
        )
        val attachmentsItemDivider = DividerItemDecoration(
            requireContext(),
            RecyclerView.VERTICAL
        ).apply {
            setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.item_space_divider_1dp
                )!!
            )
        }

        requireView().sessionDescAttachmentsRecyclerView.apply {
            addItemDecoration(attachmentsItemDivider)
            adapter = _attachmentsAdapter
        }

        // Checkbox changes in nested rows are sent to the view model with the event id from the
        // nav args and the row's own session.
        val onSessionSelectionChangeListener: (AgendaSessionDomainModel, Boolean) -> Unit =
            { session, checked ->
                _sessionViewModel.handleSessionSelection(navArgs.eventId, session, checked)
            }

        // The activity's event timezone is forced non-null here, so the screen throws if colors
        // exist but the timezone does not.
        _nestedAgendaSessionsAdapter =
            SessionsRecyclerAdapter(
                _eventColors,
                _mainViewModel.eventTimezone!!,
                { navigateToNestedSession(it, false) },
                true,
                _onSpeakerClickListener,
                onSessionSelectionChangeListener
            )

        requireView().sessionDescNestedAgendaSessionsRecyclerView.apply {
            adapter = _nestedAgendaSessionsAdapter
        }

        // The reminder click goes to the view model, passed the analytics instance held by
        // AnalyticsEventLogger.
        requireView().sessionDescReminderButton.setOnClickListener {
            _sessionViewModel.onReminderClick(AnalyticsEventLogger._firebaseAnalytics)
        }

        // This first access to _sessionViewModel runs the lazy block, so all observers are
        // registered before any load starts.
        _sessionViewModel.observeAttendeesFromSession(
            eventId = navArgs.eventId,
            sessionId = navArgs.sessionId
        )
        _sessionViewModel.observeAttachmentsFromSession(sessionId = navArgs.sessionId)
        _sessionViewModel.observeRatingFromSession(sessionId = navArgs.sessionId)

        // The session load here feeds sessionLiveData, whose observer fills the header and the
        // buttons.
        _sessionViewModel.getSessionData(navArgs.componentId, navArgs.sessionId)
        _sessionViewModel.observeNestedAgendaSessions(
            navArgs.eventId,
            navArgs.componentId,
            navArgs.sessionId
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One when over the AttendeesEvent subtypes; each subtype gets exactly one reaction: a green
     * snackbar, the count update, a dialog or an authorization prompt.
     */
    private fun updateFragmentState(attendeesEvent: AttendeesEvent) {
        when (attendeesEvent) {
            is AttendeesEmpty -> {
                showSnackbarFromFragment(
                    message = getString(R.string.session_reminder_schedule_success),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is AttendeesLoading -> {
                showSnackbarFromFragment(
                    message = getString(R.string.session_reminder_delete_success),
                    colorResId = R.color.snackbar_green_background_color
                )
            }
            is AttendeesUpdated -> {
                // Only the updated event changes the count shown on the attendees view.
                requireView().sessionDescAttendeesView.setAttendeesCount(attendeesEvent.attendeesCount)
            }
            is AttendeesRetry -> {
                // The dialog can only be closed with its OK button, because it is not cancelable.
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.session_ticket_limit_exceeded_error))
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .create()
                    .show()
            }
            is AttendeesError -> (activity as MainActivity).authorizeIgnoringResult(viewTag = ViewTag.AgendaSessionDescriptionView)
        }
    }

    /**
     * Kept as a method so the network observer can pass it as a function reference.
     */
    private fun updateNetworkState(networkUIModel: NetworkUIModel) {
        showFragmentError(networkUIModel)
    }

    /**
     * The rating screen opens only when authorize reports success; on failure the callback does
     * nothing.
     */
    private fun showRatingFragment() {
        val mainActivity = requireActivity() as MainActivity
        // The cast throws ClassCastException if the host activity is not MainActivity.
        mainActivity.authorize(ViewTag.AgendaSessionDescriptionView) { authorized ->
            if (authorized) {
                navigateSafelyFromFragment(
                    directions = SessionFragmentToRatingAction(
                        navArgs.eventId,
                        navArgs.componentId,
                        navArgs.sessionId
                    )
                )
            }
        }
    }

    /**
     * Builds an action to the same session screen with the nested session's id. popUpBack only
     * decides how far the back stack is trimmed first.
     */
    fun navigateToNestedSession(
        session: AgendaSessionDomainModel,
        popUpBack: Boolean
    ) {
        val nestedSessionAction = SessionFragmentToSessionAction(
            navArgs.eventId,
            navArgs.componentId,
            session.sessionId,
            null
        )
        // The Navigation library's getBackStackEntry throws when the destination is absent, and
        // runCatching turns that into a boolean test.
        if (popUpBack) {
            // The back stack is checked on each click, so the pop target reflects the current back
            // stack and not the state at creation time.
            if (runCatching { findNavController().getBackStackEntry(R.id.speakerFragment) }.isSuccess) {
                // Pops back to the speaker screen and keeps it (inclusive false), then opens the
                // nested session on top of it.
                navigateSafelyFromFragment(
                    nestedSessionAction,
                    navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.speakerFragment, false)
                        .build()
                )
            } else {
                // With no speaker screen in the stack, pops back to the agenda screen and keeps
                // it.
                navigateSafelyFromFragment(
                    nestedSessionAction,
                    navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.agendaFragment, false)
                        .build()
                )
            }
        } else {
            // Without popUpBack, the nested session is pushed on top, so back returns to this
            // session. The adapter's click path always takes this branch.
            navigateSafelyFromFragment(nestedSessionAction)
        }
    }

    /**
     * Logs an analytics event tagged with the component, session and attachment ids, then opens
     * the share flow.
     */
    override fun shareSessionLink(attachmentDomainModel: AgendaSessionAttachmentDomainModel) {
        val event = h3_2("show_agenda_session_link", 25)
        (event.d as Bundle).putInt("component_id", navArgs.componentId)
        event.d.putInt("agenda_session_id", navArgs.sessionId)
        event.d.putInt("agenda_session_link_id", attachmentDomainModel.id)
        AnalyticsEventLogger._firebaseAnalytics.logEvent(event.c as String, event.d)
        // The share starts only after logEvent returns, so an exception while logging stops the
        // share.
        InjectorRegistry.shareLink(requireContext(), attachmentDomainModel.url)
    }

    /**
     * These extensions call findViewById on every access and cache nothing; each requireView().x
     * call searches the view tree again.
     */
    private val View.sessionDescNestedAgendaSessionsRecyclerView: RecyclerView
        get() = findViewById(R.id.session_desc_nested_agenda_sessions_recycler_view)
    private val View.sessionDescBelongsToSection: LinearLayout
        get() = findViewById(R.id.session_desc_belongs_to_section)
    private val View.sessionDescBelongsToImage: ImageView
        get() = findViewById(R.id.session_desc_belongs_to_image)
    private val View.sessionDescParentSessionTextView: TextView
        get() = findViewById(R.id.session_desc_parent_session_text_view)
    private val View.sessionDescPathRectangleView: View
        get() = findViewById(R.id.session_desc_path_rectangle_view)
    private val View.sessionDescNameTextView: TextView
        get() = findViewById(R.id.session_desc_name_text_view)
    private val View.sessionDescTimeTextView: TextView
        get() = findViewById(R.id.session_desc_time_text_view)
    private val View.sessionDescPlaceTextView: TextView
        get() = findViewById(R.id.session_desc_place_text_view)
    private val View.sessionDescPathNameTextView: TextView
        get() = findViewById(R.id.session_desc_path_name_text_view)
    private val View.sessionDescDescriptionTextView: ReadMoreTextView
        get() = findViewById(R.id.session_desc_description_text_view)
    private val View.sessionDescLiveStreamButton: ImageView
        get() = findViewById(R.id.session_desc_live_stream_button)
    private val View.sessionDescRatingLayout: RatingLayout
        get() = findViewById(R.id.session_desc_rating_layout)
    private val View.sessionDescAttendeesView: SessionAttendeesView
        get() = findViewById(R.id.session_desc_attendees_view)
    private val View.sessionDescAttendeesSection: RelativeLayout
        get() = findViewById(R.id.session_desc_attendees_section)
    private val View.sessionDescSpeakersSection: RelativeLayout
        get() = findViewById(R.id.session_desc_speakers_section)
    private val View.sessionDescSpeakersRecyclerView: RecyclerView
        get() = findViewById(R.id.session_desc_speakers_recycler_view)
    private val View.sessionDescAttachmentsLabelTextView: TextView
        get() = findViewById(R.id.session_desc_attachments_label_text_view)
    private val View.sessionDescAttachmentsRecyclerView: RecyclerView
        get() = findViewById(R.id.session_desc_attachments_recycler_view)
    private val View.sessionDescTicketsDescriptionTextView: TextView
        get() = findViewById(R.id.session_desc_tickets_description_text_view)
    private val View.sessionDescAttendSessionButton: MaterialButton
        get() = findViewById(R.id.session_desc_attend_session_button)
    private val View.sessionDescLeaveSessionButton: MaterialButton
        get() = findViewById(R.id.session_desc_leave_session_button)
    private val View.sessionDescReminderButton: MaterialButton
        get() = findViewById(R.id.session_desc_reminder_button)
    private val View.sessionDescReminderIconImageView: ImageView
        get() = findViewById(R.id.session_desc_reminder_icon_image_view)
    /**
     * A View extension, so it works on the activity's MeetingAppBar as well as on this fragment's
     * own layout.
     */
    private val View.appbarSortButton: ImageView
        get() = findViewById(R.id.appbar_sort_button)

    companion object {
        const val SCHEDULE_NO_VALUE = 0
    }
}
