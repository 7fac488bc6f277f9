/*
 * Drives a booking reservation form: the user picks a day, then a filter, building, room and time
 * slot from dropdowns fed by the view model, enters a phone number, and submits. Most view model
 * streams are observed from the lazy view model's initializer, which first runs in
 * onActivityCreated. Each list update rebuilds one dropdown, stores its full list for position
 * mapping, and clears the field's text. Field text is pushed to the view model only after the
 * first tap on the reserve button; that tap arms a pending request which the next successful
 * validation replays. A created reservation navigates to the booking screen with a URL built for
 * the new reservation.
 */
package com.quaderel.app.ui.event.booking.reservation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.quaderel.app.extension.applyInsetsListener
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.hideOfflineBanner
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showPermanentOfflineSnackbar
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import app.injection2.ViewModelFactory
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.dayslayout.list.DaysLayout
import app.analytics.events.AnalyticsEventLogger
import app.analytics2.ScreenOnTimeRecorder
import app.booking.reservation.ReservationCreated
import app.event.url.ComponentUrls.buildBookingReservationUrl
import app.navigation.actions.ActionGlobalBookingFragment
import app.ui.dayitems.DayItem
import app.ui.loading.ProgressBarController
import booking.BookingFilterDomainModel
import booking.BookingPlaceDomainModel
import booking.BookingSlotDomainModel
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import dates.DateUtils
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.validation.PhoneNumberAreaCodeInvalid
import com.quaderel.domain.validation.PhoneNumberEmpty
import com.quaderel.domain.validation.PhoneNumberTooShort
import com.quaderel.domain.validation.PhoneNumberValid
import com.quaderel.domain.validation.ValidationSuccess
import com.quaderel.viamedica.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import com.rengwuxian.materialedittext.MaterialEditText
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.joda.time.DateTime
import support.textChanges

/**
 * Relies on onAttach injecting viewModelFactory before either lazy view model is read, and on
 * onActivityCreated touching the form view model so its observers exist before setup starts
 * loading data.
 */
class BookingReservationFragment: Fragment() {

  /**
   * Filled by AndroidSupportInjection in onAttach; both lazy view models read it, so neither may
   * be touched earlier.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  /**
   * Read in onAttach for analytics, in onActivityCreated for setup, and on success to build the
   * reservation URL from the component's event id and id.
   */
  private val navArgs: BookingReservationFragmentArgs by navArgs()

  /**
   * Caches views by id for the private findViewById. It is cleared in onDestroyView so a recreated
   * view never gets old children. Misses are not remembered, so an absent id is looked up again on
   * each call.
   */
  private val viewCache = mutableMapOf<Int, View?>()

  /** Full, unfiltered entry list of each dropdown field, keyed by the field's view id. */
  private val dropdownItems = mutableMapOf<Int, List<String>>()

  /**
   * Set in onActivityCreated from the activity-scoped view model and handed to the days layout.
   */
  private lateinit var _eventColors: EventColorsDomainModel

  /**
   * Set when a reserve tap arrives before field observation has started. The next validation
   * result either consumes it and calls reserve again, or clears it on failure; getAndSet makes
   * the replay happen at most once per request.
   */
  private val reserveRequested = AtomicBoolean(false)

  /**
   * Shared with the activity, which supplies the event colors and timezone; activity!! requires
   * the fragment to be attached when this is first read.
   */
  private val mainViewModel: MainViewModel by lazy {
    activity!!.run {
      ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }
  }

  /**
   * Becomes true on the first reserve tap and never goes back; onActivityCreated checks it so a
   * recreated view resumes feeding its fields to the view model.
   */
  var observingFields = false

  /**
   * Fragment-scoped. The apply block runs only on first access, so these observers are registered
   * once per fragment instance, with the fragment rather than its view as lifecycle owner.
   */
  private val bookingReservationViewModel: BookingReservationViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory).get(BookingReservationViewModel::class.java)
    .apply {
      stateLiveData.observe(this@BookingReservationFragment, Observer {
        // Null states are ignored.
        updateFragmentState(it ?: return@Observer)
      })

      networkLiveData.observe(this@BookingReservationFragment, Observer {
        showFragmentError(it)
      })

      myProfileLiveData.observe(this@BookingReservationFragment, Observer {
        // Prefills the name as first and last name joined by one space, plus the phone number,
        // replacing any typed text; emissions without a value are skipped.
        it?.value?.let {
          findViewById<MaterialEditText>(R.id.booking_reservation_fullname_edit_text)!!.setText(
            it.firstName.plus(" ").plus(it.lastName)
          )
          findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!.setText(
              it.phoneNumber
          )
        }
      })

      // Only ValidationSuccess enables the button; any other result disables it and cancels a
      // pending reserve.
      validationLiveData.observe(this@BookingReservationFragment, Observer {
        (it == ValidationSuccess).let { condition ->
          if (condition) {
            findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled = true
            // Enabling comes before the replay because reserve submits only while the button is
            // enabled.
            if (reserveRequested.getAndSet(false)) reserve()
          } else {
            // condition is false in this branch, so this clears the pending request.
            reserveRequested.set(condition)
            findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled = condition
          }
        }
      })

      phoneNumberValidationLiveData.observe(this@BookingReservationFragment, Observer {
        // Each phone error disables the button and shows its own message. A valid number only
        // clears the error and leaves enabling to validationLiveData. Null results are ignored.
        when (it ?: return@Observer) {
          is PhoneNumberEmpty -> {
            findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled = false
            findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!.error =
                getString(R.string.field_is_required)
          }
          is PhoneNumberAreaCodeInvalid -> {
            findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled = false
            findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!.error =
                getString(R.string.phone_number_area_code_error)
          }
          is PhoneNumberTooShort -> {
            findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled = false
            findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!.error =
                getString(R.string.phone_number_too_short_error)
          }
          is PhoneNumberValid -> {
            findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!.error =
                null
          }
        }
      })

      disciplineValidationLiveData.observe(this@BookingReservationFragment, Observer {
        // The four field streams share validateField: true clears the field's error, while false
        // or null marks the field required and disables the button.
        validateField(R.id.booking_reservation_filter_autocomplete, it)
      })

      buildingValidationLiveData.observe(this@BookingReservationFragment, Observer {
        validateField(R.id.booking_reservation_building_autocomplete, it)
      })

      roomValidationLiveData.observe(this@BookingReservationFragment, Observer {
        validateField(R.id.booking_reservation_room_autocomplete, it)
      })

      timeValidationLiveData.observe(this@BookingReservationFragment, Observer {
        validateField(R.id.booking_reservation_time_autocomplete, it)
      })

      // Days decide whether the form or the empty placeholder is shown; the next four streams
      // refill the dropdowns.
      daysLiveData.observe(this@BookingReservationFragment, Observer {
        onDaysUpdate(it)
      })

      filtersLiveData.observe(this@BookingReservationFragment, Observer {
        onFiltersUpdate(it)
      })

      distinctBuildingsLiveData.observe(this@BookingReservationFragment, Observer {
        onBuildingsUpdate(it)
      })

      roomsLiveData.observe(this@BookingReservationFragment, Observer {
        onRoomsUpdate(it)
      })

      timeSlotsLiveData.observe(this@BookingReservationFragment, Observer {
        onTimeSlotsUpdate(it)
      })
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Shows and hides a progress bar from the view model's loading stream; this first touch of
    // bookingReservationViewModel also registers all of its observers.
    LoadingScreenObserver(
        lifecycleOwner = this,
        loadingScreenController = ProgressBarController(this),
        loadingScreenLiveData = bookingReservationViewModel.loadingScreenLiveData
    )

    // eventColors must already be set on the activity view model; Color.parseColor throws
    // IllegalArgumentException for a string it cannot parse.
    _eventColors = mainViewModel.eventColors!!
    val primaryColor = Color.parseColor(_eventColors.primaryColor)
    val secondaryTextColor = Color.parseColor(_eventColors.buttonTextColor)

    findViewById<MaterialEditText>(R.id.booking_reservation_fullname_edit_text)!!.setPrimaryColor(
        primaryColor)

    findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!.setPrimaryColor(
        primaryColor)

    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_filter_autocomplete)!!.setPrimaryColor(
        primaryColor)

    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_building_autocomplete)!!.setPrimaryColor(
        primaryColor)

    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)!!.setPrimaryColor(
        primaryColor)

    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_time_autocomplete)!!.setPrimaryColor(
        primaryColor)

    findViewById<MaterialButton>(R.id.booking_reservation_button)!!.apply {
      backgroundTintList = ColorStateList.valueOf(primaryColor)
      setTextColor(secondaryTextColor)
    }

    // The days layout is colored with the event colors and reports each tapped day to selectDay.
    findViewById<DaysLayout>(R.id.booking_reservation_days_layout)!!.apply { setup(_eventColors) {
      bookingReservationViewModel.selectDay(it)
    } }

    // The placeholder shows when there are no days; tapping it reloads the slots.
    findViewById<EmptyStatePlaceholder>(R.id.booking_reservation_placeholder)!!.setOnClickListener {
      bookingReservationViewModel.loadAvailableSlots()
    }

    // Goes through reserve, so the first tap starts validation instead of booking at once.
    findViewById<MaterialButton>(R.id.booking_reservation_button)!!.setOnClickListener {
      reserve()
    }

    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_filter_autocomplete)!!.apply {
      // The adapter filters by typed text, so position indexes the filtered list and is mapped
      // back to the full list. For example, with a full list of A, B, C and typed text C, the pick
      // is at position 0 and maps to 2. A duplicate name maps to its first occurrence, and a name
      // that is not found keeps the filtered position.
      setOnItemClickListener { parent, _, position, _ ->
        parent ?: return@setOnItemClickListener
        val filter = parent.getItemAtPosition(position) as String? ?: return@setOnItemClickListener
        bookingReservationViewModel.selectFilterOnPosition(
            fullListPosition(R.id.booking_reservation_filter_autocomplete, filter, position))
      }

      // Focusing an empty field clicks it, which opens the dropdown through the click listener
      // below.
      onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        v ?: return@OnFocusChangeListener
        if (hasFocus && text.isNullOrEmpty()) v.performClick()
      }

      setOnClickListener { showDropDown() }

      // Done clears the text and scrolls the field into view. Returning true only for Done
      // consumes that action and leaves other actions to default handling.
      setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          text.clear()
          scrollToField(this)
        }
        actionId == EditorInfo.IME_ACTION_DONE}
      addTextChangedListener(FieldTextWatcher(this@BookingReservationFragment) {

      })
    }

    // Same wiring as the filter field, reporting picks to selectBuildingOnPosition.
    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_building_autocomplete)!!.apply {
      setOnItemClickListener { parent, _, position, _ ->
        parent ?: return@setOnItemClickListener
        val building = parent.getItemAtPosition(position) as String? ?: return@setOnItemClickListener
        bookingReservationViewModel.selectBuildingOnPosition(
            fullListPosition(R.id.booking_reservation_building_autocomplete, building, position))
      }

      onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        v ?: return@OnFocusChangeListener
        if (hasFocus && text.isNullOrEmpty()) v.performClick()
      }

      setOnClickListener { showDropDown() }

      setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          text.clear()
          scrollToField(this)
        }
        actionId == EditorInfo.IME_ACTION_DONE}
      addTextChangedListener(FieldTextWatcher(this@BookingReservationFragment) {

      })
    }

    // Same wiring, reporting picks to selectRoomOnPosition.
    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)!!.apply {
      setOnItemClickListener { parent, _, position, _ ->
        parent ?: return@setOnItemClickListener
        val building = parent.getItemAtPosition(position) as String? ?: return@setOnItemClickListener
        bookingReservationViewModel.selectRoomOnPosition(
            fullListPosition(R.id.booking_reservation_room_autocomplete, building, position))
      }

      onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        v ?: return@OnFocusChangeListener
        if (hasFocus && text.isNullOrEmpty()) v.performClick()
      }

      setOnClickListener { showDropDown() }

      setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          text.clear()
          scrollToField(this)
        }
        actionId == EditorInfo.IME_ACTION_DONE}
      addTextChangedListener(FieldTextWatcher(this@BookingReservationFragment) {

      })
    }

    // Same wiring, except that a click, including the one from focusing an empty field, only
    // scrolls to the field instead of opening the dropdown.
    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_time_autocomplete)!!.apply {
      setOnItemClickListener { parent, _, position, _ ->
        parent ?: return@setOnItemClickListener
        val time = parent.getItemAtPosition(position) as String? ?: return@setOnItemClickListener
        bookingReservationViewModel.selectTimeSlotOnPosition(
            fullListPosition(R.id.booking_reservation_time_autocomplete, time, position))
      }

      onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        v ?: return@OnFocusChangeListener
        if (hasFocus && text.isNullOrEmpty()) v.performClick()
      }

      setOnClickListener { scrollToField(this) }

      setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          text.clear()
          scrollToField(this)
        }
        actionId == EditorInfo.IME_ACTION_DONE}
      addTextChangedListener(FieldTextWatcher(this@BookingReservationFragment) {

      })
    }

    applyInsetsListener(findViewById<CoordinatorLayout>(R.id.booking_reservation_root_layout)!!)

    // Setup runs after every listener exists, so its first emissions reach a fully wired form.
    bookingReservationViewModel.setup(navArgs.component)
    // After the view is recreated, this restarts text observation if a reserve tap had already
    // started it.
    if (observingFields) observeFields()
  }

  /**
   * Posting delays the scroll until pending layout passes finish. view.top is measured in the
   * field's parent's coordinates, and smoothScrollTo reads it as an offset into the scroll
   * content.
   */
  fun scrollToField(view: MaterialAutoCompleteTextView?) {
    view ?: return
    findViewById<NestedScrollView>(R.id.booking_reservation_nested_scroll_view)
        ?.post {
          findViewById<NestedScrollView>(R.id.booking_reservation_nested_scroll_view)
              ?.smoothScrollTo(0, view.top)
        }
  }

  /**
   * Injects before super.onAttach so viewModelFactory is ready for any later lazy access. It then
   * starts screen-time recording and logs the screen display, both tagged with the component id.
   */
  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    ViewTag.BookingReservationViewTag.let {
      ScreenOnTimeRecorder(it, navArgs.component.id, null).start(this)
      AnalyticsEventLogger.logDisplayScreen(it, navArgs.component.id)
    }
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_booking_reservation, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache.clear()
  }

  override fun onResume() {
    super.onResume()

    // Removing first keeps a single connection observer across repeated resumes. True hides the
    // offline banner, false shows a permanent offline snackbar, and null is ignored.
    bookingReservationViewModel.connectionLiveData.removeObservers(this@BookingReservationFragment)
    bookingReservationViewModel.connectionLiveData.observe(this@BookingReservationFragment, Observer {
      when(it ?: return@Observer) {
        true -> hideOfflineBanner()
        false -> showPermanentOfflineSnackbar()
      }
    })
  }

  /** Position of a picked dropdown entry in the field's full list, not the filtered one. */
  private fun fullListPosition(id: Int, item: String, position: Int): Int =
      dropdownItems[id]?.indexOf(item)?.takeIf { it >= 0 } ?: position

  /**
   * The cast is unchecked and T is chosen by the caller. Callers apply !!, so any call while the
   * fragment has no view throws NullPointerException.
   */
  @Suppress("UNCHECKED_CAST")
  private fun <T: View?> findViewById(id: Int): T {
    // Cached lookup; yields null while the fragment has no view.
    val found = viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    return found as T
  }

  /**
   * Feeds five text streams to observeFormFields, in the order phone, filter, building, room,
   * time. Each waits 500 ms of quiet and then reads the view's current text. The full name field
   * is not included.
   */
  private fun observeFields() {
    with(bookingReservationViewModel) {
      observeFormFields(
          findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text)!!
              .textChanges()
              .debounce(FIELD_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).map { it.view.text.toString() },

          findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_filter_autocomplete)!!
              .textChanges()
              .debounce(FIELD_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).map { it.view.text.toString() },

          findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_building_autocomplete)!!
              .textChanges()
              .debounce(FIELD_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).map { it.view.text.toString() },

          findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)!!
              .textChanges()
              .debounce(FIELD_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).map { it.view.text.toString() },

          findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_time_autocomplete)!!
              .textChanges()
              .debounce(FIELD_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS).map { it.view.text.toString() })
    }
  }

  /**
   * The first call only arms observation and a pending request, so validation decides whether
   * anything is sent. Later calls submit only while the button is enabled, sending the phone text
   * as typed. Example: first tap, then valid fields, then ValidationSuccess enables the button,
   * reserve runs again and submits.
   */
  private fun reserve() {
    if (observingFields) {
      if (findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled) {
        hideKeyboard()
        findViewById<MaterialEditText>(R.id.booking_reservation_phone_number_edit_text).run {
          val phoneNumber = text.toString()
          bookingReservationViewModel.makeAReservation(phoneNumber)
        }
      }
    } else {
      observingFields = true
      reserveRequested.set(true)
      observeFields()
    }
  }

  /**
   * Returns Any because the branches yield different types; states other than these three are
   * ignored.
   */
  private fun updateFragmentState(state: BookingReservationUIModel): Any = when (state) {
    is ReservationCreated -> {
      val component = navArgs.component
      val reservation = state.reservation
      // Pops the back stack up to and including bookingFragment before pushing a new booking
      // screen, so back does not return to this form.
      navigateSafelyFromFragment(
          ActionGlobalBookingFragment(
              component,
              buildBookingReservationUrl(component.eventId, component.id, reservation)),
          NavOptions.Builder().setPopUpTo(R.id.bookingFragment, true).build())
    }
    is AlreadyReserved -> {
      getString(R.string.booking_alert_already_reserved).run {
        showSnackbarFromFragment(this, R.color.snackbar_red_background_color)
      }
      // Reloads the available slots after the conflict.
      bookingReservationViewModel.loadAvailableSlots()
    }
    is ReservationClosed -> {
      getString(R.string.booking_alert_reservation_is_closed).run {
        showSnackbarFromFragment(this, R.color.snackbar_red_background_color)
      }
    }
    else -> Unit
  }

  /**
   * The days layout is always shown, with an empty list in place of null. Null or empty days swap
   * the form and button for the placeholder; otherwise the form and button show and the
   * placeholder hides.
   */
  private fun onDaysUpdate(days: List<DayItem>?) {
    findViewById<DaysLayout>(R.id.booking_reservation_days_layout)!!.apply {
      setDays(days ?: emptyList())
      show()
    }

    when (days.isNullOrEmpty()) {
      true -> {
        findViewById<EmptyStatePlaceholder>(R.id.booking_reservation_placeholder)!!.apply {
          text = getString(R.string.booking_reservation_empty_slots_placeholder)
          show()
        }
        findViewById<NestedScrollView>(R.id.booking_reservation_nested_scroll_view)!!.hide()
        findViewById<MaterialButton>(R.id.booking_reservation_button)!!.hide()
      }
      false -> {
        findViewById<NestedScrollView>(R.id.booking_reservation_nested_scroll_view)!!.show()
        findViewById<EmptyStatePlaceholder>(R.id.booking_reservation_placeholder)!!.hide()
        findViewById<MaterialButton>(R.id.booking_reservation_button)!!.show()
      }
    }
  }

  /**
   * Unlike the other dropdowns, the filter field is never disabled; null filters give an empty
   * list.
   */
  private fun onFiltersUpdate(filters: List<BookingFilterDomainModel>?) {
    val filterTextList = filters?.map { it.name } ?: emptyList<String>()
    dropdownItems[R.id.booking_reservation_filter_autocomplete] = filterTextList
    val adapter = ArrayAdapter(requireContext(),
        android.R.layout.simple_dropdown_item_1line, filterTextList)

    findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_filter_autocomplete)!!.apply {
      setAdapter(adapter)
      // AutoCompleteTextView raises a threshold below 1 to 1, so filtering starts at the first
      // typed character; the focus and click listeners open the list while the field is empty.
      threshold = DEFAULT_INT
      // Clearing the text drops any earlier choice. While fields are observed, this change also
      // reaches the view model after the debounce.
      setText("")
    }
  }

  private fun onBuildingsUpdate(buildings: List<BookingPlaceDomainModel>?) {
    when {
      // With no buildings, the field is disabled and its adapter removed, so no item can be
      // picked.
      buildings.isNullOrEmpty() -> {
        findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_building_autocomplete)!!
            .apply {
          isEnabled = false
          setText("")
          setAdapter(null)
        }
      }
      else -> {
        val buildingsNameList = buildings.map { it.buildingName }
        dropdownItems[R.id.booking_reservation_building_autocomplete] = buildingsNameList
        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_dropdown_item_1line, buildingsNameList)

        findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_building_autocomplete)!!
            .apply {
          setAdapter(adapter)
          threshold = DEFAULT_INT
          isEnabled = true
          setText("")
        }
      }
    }
  }

  /**
   * Same handling as buildings, with entries labelled by room name.
   */
  private fun onRoomsUpdate(rooms: List<BookingPlaceDomainModel>?) {
    when {
      rooms.isNullOrEmpty() -> {
        findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)!!
            .apply {
          isEnabled = false
          setText("")
          setAdapter(null)
        }
      }
      else -> {
        val buildingsNameList = rooms.map { it.roomName }
        dropdownItems[R.id.booking_reservation_room_autocomplete] = buildingsNameList
        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_dropdown_item_1line, buildingsNameList)

        findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_room_autocomplete)!!
            .apply {
          setAdapter(adapter)
          threshold = DEFAULT_INT
          isEnabled = true
          setText("")
        }
      }
    }
  }

  /**
   * Each label is the start time in the event timezone, in the device's 12 or 24 hour style, then
   * a newline and the duration.
   */
  private fun onTimeSlotsUpdate(slots: List<BookingSlotDomainModel>?) {
    when {
      slots.isNullOrEmpty() -> {
        findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_time_autocomplete)!!
            .apply {
          isEnabled = false
          setText("")
          setAdapter(null)
        }
      }
      else -> {
        val slotsList = mutableListOf<String>()

        slots.forEach {
          val context = requireContext()
          val timezone = mainViewModel.eventTimezone!!
          val is24HourFormat = DateFormat.is24HourFormat(context)
          // Joda parses the slot times; only their millisecond difference feeds the duration.
          val timeStart = DateTime(it.timeStart).millis
          val timeEnd = DateTime(it.timeEnd).millis

          // Format times.
          val start = DateUtils.formatTimestamp(timeStart, is24HourFormat, timezone)
          // Integer division truncates. 10:00 to 11:30 is 5,400,000 ms, which gives 90 minutes; 59
          // minutes 59 seconds gives 59.
          val durationInMinutes = ((timeEnd - timeStart) / 1000 / 60).toInt()

          // Under an hour uses the minutes text. 90 minutes becomes 1 hour and 30 minutes, and 120
          // becomes 2 and 0.
          val duration = if (durationInMinutes < 60) DurationMinutes(durationInMinutes)
          else DurationHoursMinutes(
              hours = durationInMinutes / 60,
              minutes = durationInMinutes % 60
          )

          val durationString = when (duration) {
            is DurationMinutes -> context.getString(R.string.time_duration_minutes).format(
                duration.minutes
            )
            is DurationHoursMinutes -> context.getString(
                R.string.time_duration_hours_and_minutes).format(
                duration.hours,
                duration.minutes
            )
          }

          slotsList.add(start.plus("\n").plus(durationString))
        }

        val adapter = ArrayAdapter(requireContext(),
            android.R.layout.simple_dropdown_item_1line, slotsList)
        // The stored labels are the adapter entries, so fullListPosition matches a picked label to
        // its slot index; identical labels map to the first one.
        dropdownItems[R.id.booking_reservation_time_autocomplete] = slotsList

        findViewById<MaterialAutoCompleteTextView>(R.id.booking_reservation_time_autocomplete)!!
            .apply {
          setAdapter(adapter)
          threshold = DEFAULT_INT
          isEnabled = true
          setText("")
        }
      }
    }
  }

  /**
   * A null result counts as invalid.
   */
  private fun validateField(id: Int, valid: Boolean?) {
    if (valid == true) {
      findViewById<MaterialAutoCompleteTextView>(id)!!.error = null
    } else {
      findViewById<MaterialButton>(R.id.booking_reservation_button)!!.isEnabled = false
      findViewById<MaterialAutoCompleteTextView>(id)!!.error =
          getString(R.string.field_is_required)
    }
  }

  /** A view of this form, found through the fragment's view cache. */
  fun findFragmentViewById(id: Int): View? = findViewById<View?>(id)

  /**
   * Keeps the field's dropdown inside the measured form: it opens below the field and is at most as
   * tall as the space left under the field.
   */
  fun adjustAutoComplete(field: MaterialAutoCompleteTextView) {
    // Does nothing while the fragment has no view.
    val root = findViewById<CoordinatorLayout>(R.id.booking_reservation_root_layout) ?: return
    val location = IntArray(2)
    field.getLocationInWindow(location)
    val rootLocation = IntArray(2)
    root.getLocationInWindow(rootLocation)
    // Root bottom minus field bottom, in window coordinates. A root at 100 with height 1000 and a
    // field at 700 with height 60 give 1100 minus 760, which is 340 pixels.
    val spaceBelow = rootLocation[1] + root.height - (location[1] + field.height)
    // When the field reaches or passes the root's bottom, the previous dropdown height is kept.
    if (spaceBelow > 0) field.dropDownHeight = spaceBelow
  }

  companion object {
    /**
     * Used as every dropdown's threshold.
     */
    const val DEFAULT_INT = 0
    /**
     * Quiet time each field's text stream waits before emitting to the view model.
     */
    private const val FIELD_DEBOUNCE_MILLIS = 500L
  }
}
