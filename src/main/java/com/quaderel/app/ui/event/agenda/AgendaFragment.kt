/*
 * Shows an event's agenda in one of two ways, chosen in onViewCreated by the popAgendaWithDeeplink
 * nav argument. In the deep-link path it reads a day id and a session id from args.deepLink and
 * navigates to the session screen, taking itself off the back stack. Otherwise it fills a tab
 * pager with a general-schedule tab and a my-schedule tab and links those tabs to the activity
 * toolbar's tab layout.
 */
package com.quaderel.app.ui.event.agenda

import agenda2.ActionAgendaFragmentToSessionFragment
import agenda2.AgendaFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import urlutil.e_2
import app.ui.tabs.TabPagerAdapter

class AgendaFragment : Fragment() {

    private val args by navArgs<AgendaFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_agenda, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If deepLink is null or either id comes back null, nothing navigates and no tabs are
        // built, so the view stays empty.
        if (args.popAgendaWithDeeplink) {
            // Both ids are read from the deep link string
            val deepLinkDayId = args.deepLink?.let { e_2.deepLinkEntry2AsInt(it) }
            val deepLinkSessionId = args.deepLink?.let { e_2.deepLinkEntry4AsInt(it) }
            if (deepLinkDayId != null && deepLinkSessionId != null) {
                val action = ActionAgendaFragmentToSessionFragment(
                    args.eventId,
                    deepLinkDayId.toInt(),
                    deepLinkSessionId.toInt(),
                    args.deepLink
                )
                // setPopUpTo with inclusive true removes agendaFragment as well, so Back from the
                // session skips this screen.
                navigateSafelyFromFragment(
                    directions = action,
                    navOptions = NavOptions.Builder().setPopUpTo(
                        R.id.agendaFragment, true
                    ).build()
                )
            }
        } else {
            val adapter = TabPagerAdapter(childFragmentManager)

            val generalScheduleFragment = GeneralScheduleFragment().also {
                // Both tabs get this fragment's own arguments bundle, so they see the same event
                // id and deep-link values.
                it.arguments = this.arguments
            }
            adapter.addFragment(
                generalScheduleFragment,
                getString(R.string.agenda_general_schedule)
            )

            val myScheduleFragment = MyScheduleFragment().also {
                it.arguments = this.arguments
            }
            adapter.addFragment(myScheduleFragment, getString(R.string.agenda_my_schedule))
            requireView().findViewById<SwipeableViewPager>(R.id.agenda_view_pager).adapter = adapter
            // Every call here is null-safe, so if there is no activity, toolbar or tab layout, the
            // pager still works but shows no tabs.
            activity?.findViewById<MeetingAppBar>(R.id.main_toolbar)?.getTabLayout()?.setupWithViewPager(
                requireView().findViewById<SwipeableViewPager>(R.id.agenda_view_pager)
            )
        }
    }

    override fun onPause() {
        // Sets the activity toolbar's elevation to 4 whenever this fragment pauses.
        activity?.let { it.findViewById<MeetingAppBar>(R.id.main_toolbar).elevation = 4f }
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
