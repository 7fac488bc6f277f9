package com.quaderel.app.ui.event.people

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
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
import org.robolectric.shadows.ShadowPopupMenu
import testing.AppDriver

/** Job 29: friend invitations from the Friends tab with no event open (one accepted, one declined), a friend added through a link, and one removed through their profile's menu. */
class FriendsJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"friendships":[{"from_user":"u-jan","to_user":"u-anna","status":"pending"},{"from_user":"u-eva","to_user":"u-anna","status":"pending"}],""" +
            """"users":[{"user_identity_token":"u-ola","email":"ola@example.com","password":"ola123","first_name":"Ola","last_name":"Nowak","qrcode":"https://conference-portal.example/app/user/u-ola/qr-u-ola","user_tags":[]}],""" +
            """"event_users":[{"event_id":1,"user_id":"u-ola"}]""")
    }

    // Friends is outside any event: the walk starts on the dashboard, with no event open
    override val event: String? = null

    private fun friendship(from: String, to: String) =
        server.store.first("friendships") { it.get("from_user").asString == from && it.get("to_user").asString == to }

    @Test
    fun invitationsAreAcceptedAndDeclinedOnTheFriendsTab() {
        activity.findViewById<AHBottomNavigation>(R.id.main_bottom_navigation).b(1, true)
        val friends = waitFor("the friends screen") { currentFragment() as? FriendsFragment }
        AppDriver.tap(waitFor("the Invitations tab") { AppDriver.findText(activity.findViewById(R.id.main_toolbar), activity.getString(R.string.friends_invitations)) })
        val pager = friends.requireView().findViewById<View>(R.id.friends_viewpager)
        val list = waitFor("a header and two invitations on the page slid in") {
            pager.computeScroll() // the pager's slide steps on each drawn frame, and no frame is drawn here
            friends.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.invitations_recycler_view) }
                .firstOrNull { (it.adapter?.itemCount ?: 0) >= 3 && IntArray(2).also(it::getLocationInWindow)[0] == 0 }
        }
        fun row(name: String) = waitFor("the row of $name") {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); AppDriver.idle(20); (0 until list.childCount).map(list::getChildAt).firstOrNull { r -> AppDriver.findText(r, name) != null } }
        }
        // A received invitation offers Accept and Decline, and no Cancel (that is for a sent one)
        assertNull(AppDriver.findText(row("Jan Wisniewski"), "Cancel"))
        AppDriver.findText(row("Jan Wisniewski"), "Accept")!!.performClick()
        waitFor("Jan a friend") { friendship("u-jan", "u-anna")?.takeIf { it.get("status").asString == "accepted" } }
        AppDriver.findText(row("Eva Lis"), "Decline")!!.performClick()
        waitFor("Eva's invitation gone") { if (friendship("u-eva", "u-anna") == null) true else null }
        waitFor("no invitation left") { list.adapter?.itemCount?.takeIf { it == 0 } }
    }

    @Test
    fun aFriendsLinkOpensTheirProfileToAddThem() {
        AppDriver.tapEvent(activity, "Cardiology Days")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/user/u-ola/t1")))
        val profile = waitFor("Ola's profile") { currentFragment() as? UserProfileFragment }
        val add = waitFor("the add-friend button") { profile.view?.findViewById<View>(R.id.person_profile_add_to_friends_icon)?.takeIf { it.isShown } }
        add.performClick()
        waitFor("the invitation sent") { friendship("u-anna", "u-ola") }
        assertEquals("pending", friendship("u-anna", "u-ola")!!.get("status").asString)
    }

    @Test
    fun aFriendIsRemovedFromTheirProfileMenu() {
        friendship("u-anna", "u-ola")?.addProperty("status", "accepted") ?: server.store.add("friendships",
            JsonParser.parseString("""{"from_user":"u-anna","to_user":"u-ola","status":"accepted"}""").asJsonObject)
        AppDriver.tapEvent(activity, "Cardiology Days")
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/user/u-ola/t1")))
        waitFor("Ola's profile") { currentFragment() as? UserProfileFragment }
        val (menu, remove) = waitFor("the menu's Remove from friends") {
            activity.findViewById<View>(R.id.appbar_dots_button).performClick()
            ShadowPopupMenu.getLatestPopupMenu()?.let { p -> (0 until p.menu.size()).map(p.menu::getItem).firstOrNull { it.title == "Remove from friends" }?.let { p to it } }
        }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(remove)
        waitFor("Ola no longer a friend") { if (friendship("u-anna", "u-ola") == null) true else null }
    }
}
