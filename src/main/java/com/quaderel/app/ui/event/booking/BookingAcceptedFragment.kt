/*
 * Shows a booking component's accepted reservations as a list filtered by day, with actions to add
 * a reservation and to open an onboarding popup. BookingViewModel is created lazily, and its
 * LiveData observers are registered inside that initializer, so observation begins when the view
 * model is first read, which happens by onViewCreated at the latest. The days strip sends the
 * selected day to the view model, whose days and reservation emissions then decide whether the
 * strip, the list or the empty placeholder is visible. The activity-scoped MainViewModel supplies
 * event colors and the timezone, and PusherViewModel forwards push updates into the booking view
 * model. A navigation destination listener is added in onViewCreated and removed in onDestroyView;
 * it triggers a local refresh whenever the view model asks for one.
 */
package com.quaderel.app.ui.event.booking

import dagger.android.support.AndroidSupportInjection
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

import app.navigation.booking.ActionBookingFragmentToBookingOnboardingPopup
import app.navigation.booking.ActionBookingFragmentToBookingReservationFragment
import app.navigation.booking.BannerActivityTag
import app.navigation.booking.BookingFragmentArgs
import app.navigation.booking.EventContext
import app.navigation.booking.PelraVanFragmentTag
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showSnackbarFromFragment
import com.quaderel.app.ui.event.booking.adapters.BookingReservationsAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.pusher.PusherViewModel
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.component.info.ComponentInfoModelMapper
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.viamedica.R

import androidx.core.content.ContextCompat as ContextColorCompat
import app.fragment.VisibilityAwareFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_booking_accepted.*
import ui.booking.adapter.CancelBookingListener
import util.InjectorRegistry.observe as observeLiveData
import com.quaderel.app.base.loadingscreen.LoadingScreenObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import app.ui.loading.ProgressBarController
import booking.BookingReservationDomainModel
import com.quaderel.app.extension.hide as makeGone
import com.quaderel.app.extension.show as makeVisible
import utils.trackPage
import app.injection2.ViewModelFactory

/**
 * Implements CancelBookingListener so the reservations adapter can pass cancel taps back to this
 * fragment through onCancelBooking.
 */
class BookingAcceptedFragment : VisibilityAwareFragment(), CancelBookingListener {

    /**
     * Set by injection in onAttach, so it is available before any lazy view model below reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: BookingFragmentArgs by navArgs()

    /**
     * Mapped once, on first use, from the navigation argument's component; used for the onboarding
     * check and passed to the onboarding popup.
     */
    private val componentInfo: ComponentInfoDomainModel.Booking by lazy {
        ComponentInfoModelMapper.getBookingComponentInfo(navArgs.component)
    }

    private val bookingViewModel: BookingViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(BookingViewModel::class.java).apply {

            // Events are compared by identity against singleton markers, and each of the three
            // selects its own message and snackbar color; any other value is ignored.
            observeLiveData(stateLiveData, this@BookingAcceptedFragment) { uiModel ->
                if (uiModel === EventContext.INSTANCE) {
                    val successMessage =
                        getString(R.string.booking_alert_reservation_canceled)
                    showSnackbarFromFragment(
                        message = successMessage,
                        colorResId = R.color.snackbar_green_background_color
                    )
                } else if (uiModel === PelraVanFragmentTag.INSTANCE) {
                    val errorMessage = getString(R.string.connection_offline_text)
                    showSnackbarFromFragment(
                        message = errorMessage,
                        colorResId = R.color.snackbar_red_background_color
                    )
                } else if (uiModel === BannerActivityTag.INSTANCE) {
                    val message = getString(R.string.connection_refreshed_successfully)
                    showSnackbarFromFragment(
                        message = message,
                        colorResId = R.color.snackbar_green_background_color
                    )
                }
            }

            // Besides toggling the strip, every days emission makes the view model refresh the
            // accepted reservations.
            observeLiveData(daysLiveData, this@BookingAcceptedFragment) { days ->
                booking_accepted_days_layout.setDays(days)
                if (days.isNullOrEmpty()) {
                    booking_accepted_days_layout.makeGone()
                } else {
                    booking_accepted_days_layout.makeVisible()
                }
                refreshLocalAcceptedReservations()
            }

            observeLiveData(acceptedReservationsLiveData, this@BookingAcceptedFragment) { reservations ->
                reservationsAdapter.submitList(reservations)

                if (reservations.isNullOrEmpty()) {
                    booking_accepted_recycler_view.makeGone()
                    booking_accepted_empty_placeholder.makeVisible()
                } else {
                    booking_accepted_empty_placeholder.makeGone()
                    booking_accepted_recycler_view.makeVisible()

                    // Tracking happens at most once per fragment instance, and only after a
                    // non-empty list arrives and a deep link is present.
                    if (!hasTrackedPage) {
                        navArgs.deepLink?.split("/")?.let {
                            // For a deep link "a/b/c/d/42" the split gives five parts, and index 4
                            // is "42"; with fewer parts this is null and nothing is tracked.
                            val componentId = it.elementAtOrNull(4)
                            if (componentId != null) {
                                trackPage(componentId, "accepted")
                            }
                            // Set even when no component id was found, so a short deep link is
                            // never retried; without a deep link the flag stays false, and each
                            // later non-empty list checks again.
                            hasTrackedPage = true
                        }
                    }
                }
            }

            observeLiveData(networkLiveData, this@BookingAcceptedFragment) { networkUIModel ->
                showFragmentError(networkUIModel)
            }
        }
    }

    /**
     * Scoped to the activity, so it is shared with other fragments; activity!! throws if the
     * fragment is not attached.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(MainViewModel::class.java)
    }

    private val pusherViewModel: PusherViewModel by lazy {
        ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(PusherViewModel::class.java).apply {
            // Each push update goes to the booking view model; this registration happens only when
            // pusherViewModel is first read.
            observeLiveData(pusherLiveData, this@BookingAcceptedFragment) { uiModel ->
                bookingViewModel.handlePusherUpdate(uiModel)
            }
        }
    }

    private lateinit var reservationsAdapter: BookingReservationsAdapter
    private lateinit var eventColors: EventColorsDomainModel
    private var hasTrackedPage: Boolean = false

    /**
     * Runs on every destination change, such as a return from the reservation screen, but
     * refreshes only when the view model's flag asks for it.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, _, _ ->
        if (bookingViewModel.shouldRefreshReservations) {
            bookingViewModel.refreshLocalAcceptedReservations()
        }
    }

    /**
     * Reloads the locally held accepted reservations each time the fragment becomes visible.
     */
    override fun onFragmentShown() {
        bookingViewModel.refreshLocalAcceptedReservations()
    }

    override fun onFragmentHidden() {}

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so viewModelFactory is set before any lifecycle
        // code uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_booking_accepted, container, false)

    @Suppress("UNUSED_EXPRESSION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bookingViewModel.setup(navArgs.component, true)

        // The LoadingScreenObserver links the view model's loading LiveData to this progress bar
        // controller; the instance is not kept.
        ProgressBarController(this).apply {
            LoadingScreenObserver(this@BookingAcceptedFragment, this, bookingViewModel.loadingScreenLiveData)
        }

        // Throws if MainViewModel has no colors yet. This must run before the days layout, the
        // adapter and showOnboarding, which all read eventColors.
        eventColors = mainViewModel.eventColors!!

        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        val primaryColor = Color.parseColor(eventColors.primaryColor)
        val secondaryColor = Color.parseColor(eventColors.secondaryColor)

        booking_accepted_days_layout.setup(eventColors) {
            bookingViewModel.selectDay(it)
        }
        booking_accepted_add_reservation_button.apply {
            setBackgroundTintList(ColorStateList.valueOf(primaryColor))
            setTextColor(secondaryColor)
        }

        // If there is no activity or no toolbar, no info listener is set.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.setOnInfoClickListener {
            showOnboarding()
        }

        // The button and the empty placeholder both open the reservation screen for this
        // component, with null as the second argument.
        booking_accepted_add_reservation_button.setOnClickListener {
            navigateSafelyFromFragment(
                ActionBookingFragmentToBookingReservationFragment(navArgs.component, null)
            )
        }

        booking_accepted_empty_placeholder.setOnClickListener {
            navigateSafelyFromFragment(
                ActionBookingFragmentToBookingReservationFragment(navArgs.component, null)
            )
        }

        // Paired with the removal in onDestroyView, so the listener lives only as long as the
        // view.
        findNavController().addOnDestinationChangedListener(destinationChangedListener)

        reservationsAdapter = BookingReservationsAdapter(
            colors = eventColors,
            eventTimezone = mainViewModel.eventTimezone!!,
            clickListener = this
        )

        // Fills the new adapter with any list the view model already holds, so rows appear without
        // waiting for the next emission.
        bookingViewModel.acceptedReservationsLiveData.value?.let {
            reservationsAdapter.submitList(it)
        }


        booking_accepted_recycler_view.apply {
            // Despite its name, this is a vertical divider decoration drawn with a 1dp spacer
            // drawable; the !! throws if the drawable cannot be loaded.
            val layoutManager = DividerItemDecoration(context, RecyclerView.VERTICAL)
            layoutManager.setDrawable(ContextColorCompat.getDrawable(
                requireContext(),
                R.drawable.item_space_divider_1dp
            )!!)
            addItemDecoration(layoutManager)
            adapter = reservationsAdapter
        }

        bookingViewModel.loadReservations(false)

        // Reading the property runs its lazy initializer and registers the pusher observer; the
        // @Suppress on this method silences the unused-expression warning.
        pusherViewModel

        // Onboarding opens automatically only when the component enables it and the view model
        // reports it has not been shown; it is marked as shown before navigating.
        if (componentInfo.onboardingVisible && bookingViewModel.shouldShowOnBoarding()) {
            bookingViewModel.setOnBoardingShown()
            showOnboarding()
        }
    }

    /**
     * Cancellation is left to the view model; a success shows the green snackbar once
     * stateLiveData posts EventContext.
     */
    override fun onCancelBooking(reservation: BookingReservationDomainModel) {
        bookingViewModel.cancelReservation(reservation)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the listener no longer runs once the view is gone.
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    /**
     * Reads eventColors, so it works only after onViewCreated has assigned it; the toolbar click
     * listener is set only after that assignment.
     */
    private fun showOnboarding() {
        navigateSafelyFromFragment(
            ActionBookingFragmentToBookingOnboardingPopup(navArgs.component.id, componentInfo, eventColors)
        )
    }
}
