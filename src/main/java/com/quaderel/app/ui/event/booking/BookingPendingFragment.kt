/*
 * Shows the pending reservations of the booking component passed in the navigation arguments,
 * reusing the accepted tab's layout with its day strip hidden. onViewCreated builds the adapter
 * from the activity's MainViewModel, then first touches the lazy BookingViewModel, which registers
 * the list and error observers, sets up the component and loads. Cancelling a row goes back to the
 * view model through onCancelBooking.
 */
package com.quaderel.app.ui.event.booking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.fragment.VisibilityAwareFragment
import app.injection2.ViewModelFactory
import app.navigation.booking.BookingFragmentArgs
import app.navigation.booking.BookingPendingClickListener
import booking.BookingReservationDomainModel
import com.quaderel.app.extension.hide
import com.quaderel.app.extension.show
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.booking.adapters.BookingReservationsAdapter
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.viamedica.R
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_booking_accepted.*
import ui.booking.adapter.CancelBookingListener
import util.InjectorRegistry

/** The pending reservations of a booking component, on the second tab of [BookingFragment]. */
class BookingPendingFragment : VisibilityAwareFragment(), CancelBookingListener {

    /**
     * Must be set before the view model is first created or onViewCreated runs; onAttach runs
     * injection before anything reads it.
     */
    lateinit var vmFactory: ViewModelFactory

    @JvmField
    val navArgs = navArgs<BookingFragmentArgs>()

    /**
     * Observers are registered once, on first access, with the fragment itself as lifecycle owner.
     * That access must come after reservationsAdapter is assigned, because the list observer uses
     * it.
     */
    @JvmField
    val bookingViewModel = lazy {
        ViewModelProviders.of(this, vmFactory).get(BookingViewModel::class.java).apply {
            InjectorRegistry.observe(pendingReservationsLiveData, this@BookingPendingFragment) { reservations ->
                reservationsAdapter.submitList(reservations)
                // An empty list hides the recycler and shows the placeholder, which has its own
                // click listener like the add button.
                if (reservations.isEmpty()) {
                    booking_accepted_recycler_view.hide()
                    booking_accepted_empty_placeholder.show()
                } else {
                    booking_accepted_empty_placeholder.hide()
                    booking_accepted_recycler_view.show()
                }
            }
            InjectorRegistry.observe(networkLiveData, this@BookingPendingFragment) { showFragmentError(it) }
        }
    }

    private lateinit var reservationsAdapter: BookingReservationsAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_booking_accepted, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainViewModel = ViewModelProviders.of(requireActivity(), vmFactory).get(MainViewModel::class.java)
        // Both !! throw if MainViewModel does not yet hold the event colors or timezone.
        reservationsAdapter = BookingReservationsAdapter(mainViewModel.eventColors!!, mainViewModel.eventTimezone!!, this)
        booking_accepted_recycler_view.adapter = reservationsAdapter
        booking_accepted_days_layout.hide()
        booking_accepted_add_reservation_button.setOnClickListener(BookingPendingClickListener(this, 0))
        booking_accepted_empty_placeholder.setOnClickListener(BookingPendingClickListener(this, 1))
        // This is the first access of the lazy view model, so the observers start here, after the
        // adapter exists.
        bookingViewModel.value.setup(navArgs.value.component, false)
        bookingViewModel.value.loadReservations(false)
    }

    override fun onFragmentShown() {}

    override fun onFragmentHidden() {}

    override fun onCancelBooking(reservation: BookingReservationDomainModel) {
        bookingViewModel.value.cancelReservation(reservation)
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
