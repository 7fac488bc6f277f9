/*
 * Shows a single agenda session as two swipeable tabs, description and questions, and links them
 * to the tab strip in the activity's toolbar. Both tab fragments get this fragment's own
 * arguments. On the first view creation only, a deep link whose sixth slash-separated segment is
 * "questions" opens the questions tab.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import session.navigation.SessionFragmentArgs
import app.ui.tabs.TabPagerAdapter

class SessionFragment : Fragment() {

    private val navArgs by navArgs<SessionFragmentArgs>()

    /**
     * Looked up on every access through requireView(), so it throws if used before onCreateView
     * returns or after the view is destroyed.
     */
    private val sessionViewPager: SwipeableViewPager
        get() = requireView().findViewById(R.id.session_viewpager)

    /**
     * Held on the fragment instance, not the view, so it survives view recreation: the deep link
     * picks the tab only on the first onViewCreated, and later recreations keep the pager's
     * default page.
     */
    private var initialized = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_session, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses childFragmentManager, so the tab fragments belong to this fragment.
        val pagerAdapter = TabPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(
            SessionDescriptionFragment().apply { arguments = this@SessionFragment.arguments },
            getString(R.string.agenda_description)
        )
        pagerAdapter.addFragment(
            AlreNorFragment().apply { arguments = this@SessionFragment.arguments },
            getString(R.string.agenda_questions)
        )
        sessionViewPager.adapter = pagerAdapter
        // If the activity has no main_toolbar or no tab layout, the safe calls skip the tab setup
        // and the pager still works.
        activity?.run {
            findViewById<MeetingAppBar>(R.id.main_toolbar)?.getTabLayout()
                ?.setupWithViewPager(sessionViewPager)
        }

        if (!initialized) {
            initialized = true
            navArgs.deepLink?.let {
                if (it.isNotBlank()) {
                    val deepLinkParams = it.split("/")
                    // For example, "a/b/c/d/e/questions" splits into six parts, index 5 is
                    // "questions", and tab 1 (questions) is selected; shorter links give null and
                    // stay on tab 0.
                    if (deepLinkParams.getOrNull(5) == "questions") {
                        sessionViewPager.currentItem = 1
                    }
                }
            }
        }
    }
}
