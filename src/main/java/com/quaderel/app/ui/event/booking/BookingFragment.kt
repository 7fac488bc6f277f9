/*
 * Builds the booking screen's two tabs, accepted first and pending second, and links them to the
 * tab layout of the activity's toolbar.
 */
package com.quaderel.app.ui.event.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.navigation.booking.BookingFragmentArgs
import app.ui.tabs.TabPagerAdapter
import com.quaderel.app.extension.setToolbarTitle
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import kotlinx.android.synthetic.main.fragment_booking.*

/**
 * The booking component: its accepted and its pending reservations on two tabs, each tab given
 * this screen's arguments.
 */
class BookingFragment : Fragment() {

    // Only the component's label is read here; each child reads the arguments again itself.
    private val args: BookingFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_booking, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(args.component.label)
        val adapter = TabPagerAdapter(childFragmentManager)
        // Both tabs get this fragment's own arguments, so their navArgs find the same component.
        adapter.addFragment(
            BookingAcceptedFragment().apply { arguments = this@BookingFragment.arguments },
            getString(R.string.booking_status_accepted)
        )
        adapter.addFragment(
            BookingPendingFragment().apply { arguments = this@BookingFragment.arguments },
            getString(R.string.booking_status_pending)
        )
        booking_viewpager.adapter = adapter
        // If the activity has no main_toolbar or the app bar has no tab layout, the pages still
        // exist but no tab strip is linked to them.
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.getTabLayout()?.setupWithViewPager(booking_viewpager)
    }
}
