/*
 * Shows a swipeable pager with three ticket tabs whose tab strip lives in the activity's toolbar.
 * Dependencies are injected in onAttach and the layout is inflated in onCreateView. onViewCreated
 * then builds a TabPagerAdapter on the child fragment manager, adds the three tab fragments, and
 * links the toolbar's tabs to the pager.
 */
package com.quaderel.app.ui.event.tickets

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment
import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import app.ui.tabs.TabPagerAdapter

class TicketsFragment : Fragment() {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members are set before the superclass
        // does its attach work.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tickets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = requireView().findViewById<SwipeableViewPager>(R.id.tickets_viewpager)

        // childFragmentManager ties the tab fragments to this fragment's lifecycle rather than the
        // activity's.
        val adapter = TabPagerAdapter(
            childFragmentManager
        )

        adapter.addFragment(
            EventTicketsFragment().apply {
                // Every tab gets this fragment's arguments, so all three read the same keys.
                arguments = this@TicketsFragment.arguments
            },
            getString(R.string.tickets_event_tab_title)
        )

        adapter.addFragment(
            SessionTicketsFragment().apply {
                arguments = this@TicketsFragment.arguments
            },
            getString(R.string.tickets_session_tab_title)
        )

        adapter.addFragment(
            UserMelroVioFragment().apply {
                arguments = this@TicketsFragment.arguments
            },
            getString(R.string.user_event_coupons_tab_title)
        )

        // Tabs follow addFragment order: event, session, then coupons. The adapter must be set
        // before setupWithViewPager, which builds the tabs from the adapter's titles. If there is
        // no activity or no main_toolbar, the safe-call chain below leaves the pager without tabs.
        viewPager.adapter = adapter

        // The tabs live in the activity's toolbar, so they are bound to this pager from here
        activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.getTabLayout()?.setupWithViewPager(
            viewPager
        )
    }
}
