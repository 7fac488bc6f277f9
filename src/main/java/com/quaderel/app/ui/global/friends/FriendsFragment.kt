/*
 * Shows a two-tab screen in a swipeable pager whose tabs appear in the activity toolbar's tab
 * layout, with MyFriendsFragment on page 0 and InvitationsFragment on page 1. On attach it starts
 * a screen timer and logs a screen display event. onCreate keeps only the deep_link argument.
 * onViewCreated builds the pager, splits that link on "/" to pick a page, and may open a user
 * profile. The link is then cleared, so it is applied once per onCreate.
 */
package com.quaderel.app.ui.global.friends

import app.analytics.events.AnalyticsEventLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.quaderel.app.extension.navigateSafelyFromFragment
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment
import com.quaderel.app.ui.widget.SwipeableViewPager
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import friends.FriendsFragmentArgs
import app.navigation.actions.ActionGlobalUserProfileFragment
import app.analytics2.ScreenOnTimeRecorder
import app.ui.tabs.TabPagerAdapter

class FriendsFragment : Fragment() {
    private var deepLink: String? = null

    override fun onAttach(context: Context) {
        val tag = ViewTag.MyFriendsViewTag
        // The timer and the display event use the same view tag, and both run before
        // super.onAttach.
        ScreenOnTimeRecorder(tag, null, null).start(this)
        AnalyticsEventLogger.logDisplayScreen(tag)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            val bundle = args
            // The bundle's class loader is set before anything is read from it, as generated
            // argument classes expect.
            bundle.classLoader = FriendsFragmentArgs::class.java.classLoader
            // A missing key becomes null for deep_link and -1 for the two ids. Only deepLink is
            // kept, so the id values are dropped here.
            val safeArgs = FriendsFragmentArgs(
                if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null,
                if (bundle.containsKey("invitation_id")) bundle.getInt("invitation_id") else -1,
                if (bundle.containsKey("friend_id")) bundle.getInt("friend_id") else -1
            )
            deepLink = safeArgs.deepLink
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_friends, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // The child gets this fragment's own arguments Bundle, so it can read deep_link and the
        // ids itself.
        val myFriendsFragment = MyFriendsFragment().apply {
            this.arguments = arguments
        }
        val invitationsListFragment = InvitationsFragment()
        // The order of addFragment calls sets the page indices: my friends is 0 and invitations is
        // 1, which match the VIEW_PAGER_INDEX constants.
        val pagerAdapter = TabPagerAdapter(childFragmentManager).apply {
            addFragment(
                myFriendsFragment,
                getString(R.string.friends_my_friends)
            )
            addFragment(
                invitationsListFragment,
                getString(R.string.friends_invitations)
            )
        }
        // The adapter is set before the toolbar tab layout is attached, so the tabs take these
        // titles. If there is no activity or toolbar, the safe calls skip the tab setup.
        requireView().findViewById<SwipeableViewPager>(R.id.friends_viewpager)
            .adapter = pagerAdapter

        (activity?.findViewById<MeetingAppBar>(R.id.main_toolbar))?.getTabLayout()?.setupWithViewPager(
            requireView().findViewById(R.id.friends_viewpager)
        )

        // Deep link paths look like "<prefix>/invitation" or "<prefix>/my_friends/<friendId>"
        deepLink?.let {
            // Example: "x/invitation" splits to [x, invitation] and selects page 1.
            // "x/my_friends/42" splits to [x, my_friends, 42], selects page 0 and opens profile
            // "42". "x/my_friends/" has an empty third segment, so it selects page 0 without
            // navigating.
            val deepLinkModel = it.split("/")
            val invitationModel = deepLinkModel.getOrNull(INVITATION_POSITION)
            if (invitationModel != null && invitationModel == INVITATION_WEB_PATH) {
                requireView().findViewById<SwipeableViewPager>(R.id.friends_viewpager)
                    .setCurrentItem(INVITATION_VIEW_PAGER_INDEX)
            }
            val myFriendsModel = it.split("/")
            val myFriendsPathModel = myFriendsModel.getOrNull(MY_FRIENDS_POSITION)
            if (myFriendsPathModel != null && myFriendsPathModel == MY_FRIENDS_PATH) {
                requireView().findViewById<SwipeableViewPager>(R.id.friends_viewpager)
                    .setCurrentItem(MY_FRIENDS_VIEW_PAGER_INDEX)
                val friendModel = it.split("/")
                val friendPathModel = friendModel.getOrNull(FRIEND_ID_POSITION)
                // The friend id is passed on as the raw path text and is not parsed as a number.
                if (friendPathModel != null && friendPathModel.isNotEmpty()) {
                    navigateSafelyFromFragment(
                        this,
                        ActionGlobalUserProfileFragment(
                            friendPathModel, null, false
                        )
                    )
                }
            }
            // Clearing the link stops a later onViewCreated on the same instance from switching
            // pages or navigating again.
            deepLink = null
        }
    }

    /**
     * The POSITION constants are indexes into the "/"-split segments, and the VIEW_PAGER_INDEX
     * constants are pager pages.
     */
    private companion object {
        const val INVITATION_WEB_PATH = "invitation"
        const val INVITATION_VIEW_PAGER_INDEX = 1
        const val MY_FRIENDS_PATH = "my_friends"
        const val MY_FRIENDS_VIEW_PAGER_INDEX = 0
        const val INVITATION_POSITION = 1
        const val FRIEND_ID_POSITION = 2
        const val MY_FRIENDS_POSITION = 1
    }
}
