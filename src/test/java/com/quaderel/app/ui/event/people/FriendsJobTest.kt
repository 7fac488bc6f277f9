/*
 * Runs friend flows through the real UI against a server seeded once per class with two pending
 * invitations to the test user and one extra user registered for event 1. The tests go through the
 * Friends tab's invitations page, through a profile opened by a view intent, and through that
 * profile's overflow menu. Each outcome is checked in the friendships stored on the server.
 * Because the server is shared, the removal test first brings the friendship to "accepted" whether
 * the earlier link test made the row or not.
 */
package com.quaderel.app.ui.event.people

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.engagement.EventJobTest.Companion.startServer
import com.quaderel.app.ui.global.friends.FriendsFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import testing.AppDriver

/** Friend invitations from the Friends tab (one accepted, one declined), a friend added through a link, and one removed through their profile's menu. */
class FriendsJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"friendships":[{"from_user":"u-jan","to_user":"u-anna","status":"pending"},{"from_user":"u-eva","to_user":"u-anna","status":"pending"}],""" +
            """"users":[{"user_identity_token":"u-ola","email":"ola@example.com","password":"ola123","first_name":"Ola","last_name":"Nowak","qrcode":"https://conference-portal.example/app/user/u-ola/qr-u-ola","user_tags":[]}],""" +
            """"event_users":[{"event_id":1,"user_id":"u-ola"}]""")
    }

    /**
     * Finds one directed friendship by sender and receiver tokens, or gives null when none exists,
     * which the tests use to see a row removed.
     */
    private fun friendship(from: String, to: String) =
        server.store.first("friendships") { it.get("from_user").asString == from && it.get("to_user").asString == to }

    @Test
    fun invitationsAreAcceptedAndDeclinedOnTheFriendsTab() {
        // The side menu is closed first so the bottom tabs can be reached.
        AppDriver.closeSlidInSideMenu(activity)
        AppDriver.tapBottomTab(activity, "Friends")
        val friends = waitFor("the friends screen") { currentFragment() as? FriendsFragment }
        AppDriver.tapTab(activity, 1, friends.requireView().findViewById(R.id.friends_viewpager)) // Invitations
        // At least three items means a header plus both invitations are loaded.
        val list = waitFor("a header and two invitations") {
            friends.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.invitations_recycler_view) }
                .firstOrNull { (it.adapter?.itemCount ?: 0) >= 3 }
        }
        // Scrolls to each position in turn and scans the laid-out children, so a row below the
        // visible part is found once it is drawn; it gives the first child holding the name.
        fun row(name: String) = waitFor("the row of $name") {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); AppDriver.idle(20); (0 until list.childCount).map(list::getChildAt).firstOrNull { r -> AppDriver.findText(r, name) != null } }
        }
        // A received invitation offers Accept and Decline, and no Cancel (that is for a sent one)
        assertNull(AppDriver.findText(row("Jan Wisniewski"), "Cancel"))
        // The list's load shows "Refreshed" over the foot of the list, where Jan's buttons lie: waited out, as a user does
        AppDriver.snackbarGone(activity)
        AppDriver.tap(AppDriver.findText(row("Jan Wisniewski"), "Accept")!!)
        // Accepting changes the stored row's status to "accepted".
        waitFor("Jan a friend") { friendship("u-jan", "u-anna")?.takeIf { it.get("status").asString == "accepted" } }
        AppDriver.tap(AppDriver.findText(row("Eva Lis"), "Decline")!!)
        // Declining deletes the row rather than changing its status; waitFor needs a non-null
        // value, so a missing row yields true.
        waitFor("Eva's invitation gone") { if (friendship("u-eva", "u-anna") == null) true else null }
        // With both invitations handled, the adapter has zero items, the header included.
        waitFor("no invitation left") { list.adapter?.itemCount?.takeIf { it == 0 } }
    }

    @Test
    fun aFriendsLinkOpensTheirProfileToAddThem() {
        // The user's link is delivered to the running activity as a view intent, which opens that
        // user's profile.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/user/u-ola/t1")))
        val profile = waitFor("Ola's profile") { currentFragment() as? UserProfileFragment }
        AppDriver.closeSideMenu(activity) // slid in as the event opened
        val add = waitFor("the add-friend button") { profile.view?.findViewById<View>(R.id.person_profile_add_to_friends_icon)?.takeIf { it.isShown } }
        AppDriver.tap(add)
        // Adding creates a row from the test user to the other user.
        waitFor("the invitation sent") { friendship("u-anna", "u-ola") }
        assertEquals("pending", friendship("u-anna", "u-ola")!!.get("status").asString)
    }

    @Test
    fun aFriendIsRemovedFromTheirProfileMenu() {
        // An existing row is updated to "accepted"; otherwise an accepted row is added.
        friendship("u-anna", "u-ola")?.addProperty("status", "accepted") ?: server.store.add("friendships",
            JsonParser.parseString("""{"from_user":"u-anna","to_user":"u-ola","status":"accepted"}""").asJsonObject)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/user/u-ola/t1")))
        val profile = waitFor("Ola's profile") { currentFragment() as? UserProfileFragment }
        AppDriver.closeSideMenu(activity)
        // As a user waits for the profile to show Ola a friend (its add-friend button goes): the menu opened sooner is the not-friend one.
        waitFor("Ola shown a friend") { profile.view?.findViewById<View>(R.id.person_profile_add_to_friends_button)?.takeIf { it.visibility != View.VISIBLE } }
        // Each poll taps the dots button until a popup is showing, then looks for the remove entry
        // in it.
        val remove = waitFor("the menu's Remove from friends") {
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }
            if (menu == null) AppDriver.tap(activity.findViewById(R.id.appbar_dots_button))
            menu?.let { AppDriver.findText(it.contentView, "Remove from friends") }
        }
        AppDriver.tap(remove)
        // Removal deletes the friendship row.
        waitFor("Ola no longer a friend") { if (friendship("u-anna", "u-ola") == null) true else null }
    }
}
