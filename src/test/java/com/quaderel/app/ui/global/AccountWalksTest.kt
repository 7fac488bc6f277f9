package com.quaderel.app.ui.global

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.engagement.EventJobTest.Companion.startServer
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.app.ui.global.settings.SettingsFragment
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment
import com.quaderel.app.ui.global.settings.licenses.LicensesFragment
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment
import com.quaderel.app.ui.global.user.UserActionsDialogFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import app.storage.AppPreferences
import okhttp3.OkHttpClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import github.nisrulz.qreader.QREader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** Account jobs walked from MainActivity, logged in as Anna with the event open: event consents, settings and log-out, a person's profile and a contact person, a scanned person. */
class AccountWalksTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"bravano":[{"id":71,"uuid":"x-71","event_component_id":16,"event_id":1,"vip":false,"order":2,"name":"LungCare","subname":"","description":"",""" +
                """"phone":"","email":"","www":"","for_logged_contact":false,"for_logged_sm":false,"tags_bravano":[],""" +
                """"exhibitor_contact_people":[{"id":1,"exhibitor_id":71,"order":1,"first_name":"Ola","last_name":"Nowak","position":"Sales","company":"LungCare"}],""" +
                """"exhibitor_contact_users":[],"exhibitor_attachments":[]}],""" +
                """"components":[${component(19, "Leads", "TormeTorComponent")}]""")
    }

    private fun anna(): JsonObject = server.store.first("users") { it["user_identity_token"].asString == "u-anna" }!!

    private lateinit var annaAsStarted: JsonObject

    @Before
    fun keepAnna() {
        annaAsStarted = anna().deepCopy()
    }

    /** The settings tests change or delete Anna's account; the next test logs in as she started. */
    @After
    fun restoreAnna() {
        server.store.all("users").removeIf { it["user_identity_token"].asString == "u-anna" }
        server.store.add("users", annaAsStarted)
    }

    /** My profile's tab tapped once the event is open (the bottom bar shows with an event, its side menu slid in over the screen and shut first). */
    private fun myProfile() {
        AppDriver.closeSlidInSideMenu(activity)
        AppDriver.tapBottomTab(activity, "My profile")
        waitFor("my profile") {
            activity.findViewById<View>(R.id.my_profile_layout)?.findViewById<TextView>(R.id.person_profile_name_text_view)
                ?.takeIf { it.text.isNotEmpty() }
        }
    }

    private fun click(id: Int) {
        AppDriver.tap(activity.findViewById(id))
    }

    /** An event consent Anna has not given is asked for when she comes back to the app with the event open, and still after the phone turns; unticked it is refused, ticked it reaches the server. */
    @Test
    fun missingEventConsentIsAskedForAndGiven() {
        val consent = server.store.add("consents", JsonParser.parseString("""{"id":77,"event_id":1,"consent_type":"event","required":true,""" +
            """"version_number":1,"display_type":"checkbox","display_config":{"text":"Share my badge","placeholders":[]}}""").asJsonObject)
        try {
            waitFor("the event open") { activity.mainViewModel.getCurrentEvent() }
            controller.pause().stop() // Anna switches to another app and back
            controller.restart().resume()
            waitFor("the consents dialog") { activity.supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") }
            controller.recreate() // the phone turned: the dialog still asks for the event's consent
            activity = controller.get()
            val dialog = waitFor("the consents dialog") {
                (activity.supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") as? DialogFragment)?.dialog as? AlertDialog
            }
            val box = waitFor("the consent") { AppDriver.views(dialog.window!!.decorView, CheckBox::class.java).singleOrNull() }
            AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            AppDriver.idle(300)
            assertTrue(dialog.isShowing)
            AppDriver.tap(box)
            AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            waitFor("the consent on the server") { server.store.first("consent_answers") { it["user_id"].asString == "u-anna" && it["consent_id"].asInt == 77 } }
        } finally {
            server.store.remove("consents", consent)
        }
    }

    /** A system consent Anna has not given is asked for when she opens an event to join; when her answer can't reach the server, the dialog says so and stays. */
    @Test
    fun systemConsentThatCannotBeSentIsSaidToHaveFailed() {
        waitFor("the event open") { activity.mainViewModel.getCurrentEvent() }
        AppDriver.closeSlidInSideMenu(activity)
        AppDriver.openSideMenu(activity)
        AppDriver.tap(activity.findViewById(R.id.side_menu_back_to_dashboard_button))
        waitFor("the dashboard's events") { activity.findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)?.takeIf { it.childCount > 0 } }
        server.store.add("consents", JsonParser.parseString("""{"id":78,"consent_type":"terms","required":true,""" +
            """"version_number":1,"display_type":"checkbox","display_config":{"text":"Keep my data","placeholders":[]}}""").asJsonObject)
        try {
            AppDriver.tapEvent(activity, "Closed Workshop")
            controller.pause().stop()
            val join = AppDriver.startedActivity(activity, JoinEventActivity::class.java)
            AppDriver.tap(join.get().findViewById(R.id.join_event_join_button))
            waitFor("the join screen closes") { join.get().isFinishing.takeIf { it } }
            join.pause().stop().destroy()
            controller.restart().resume()
            val dialog = waitFor("the consents dialog") {
                (activity.supportFragmentManager.findFragmentByTag("user_consents_dialog_fragment") as? DialogFragment)?.dialog as? AlertDialog
            }
            AppDriver.tap(waitFor("the consent") { AppDriver.views(dialog.window!!.decorView, CheckBox::class.java).singleOrNull() })
            AppDriver.snackbarGone(activity)
            server.close()
            AppDriver.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
            waitFor("the failure said") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.error_server_unavailable)) }
            assertTrue(dialog.isShowing)
        } finally {
            start() // a server again for the next test
        }
    }

    /** My profile's settings button opens settings; the e-mail and then the password are changed on the server, and about lists the licences. */
    @Test
    fun settingsChangeEmailAndPasswordAndShowAbout() {
        myProfile()
        click(R.id.appbar_settings_button)
        waitFor("settings") { currentFragment() as? SettingsFragment }
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.settings_version_text_view).text.toString())

        click(R.id.settings_change_email_button)
        waitFor("change e-mail") { currentFragment() as? ChangeEmailFragment }
        AppDriver.fill(activity.findViewById(R.id.change_email_email_edit_text), "anna.n@example.com")
        AppDriver.fill(activity.findViewById(R.id.change_email_password_edit_text), "anna123")
        AppDriver.tap(activity.findViewById(R.id.change_email_button))
        // The button's tap has the fields checked (half a second after typing); both valid, the change is sent.
        waitFor("the new e-mail on the server") { anna().takeIf { it["email"].asString == "anna.n@example.com" } }
        waitFor("the button off after the change") { activity.findViewById<View>(R.id.change_email_button).takeIf { !it.isEnabled } }

        // Twice: with all three fields filled in, one tap on the button sends the change.
        for ((old, new) in listOf("anna123" to "anna456", "anna456" to "anna789")) {
            activity.onSupportNavigateUp()
            waitFor("settings again") { currentFragment() as? SettingsFragment }
            click(R.id.settings_change_password_button)
            waitFor("change password") { currentFragment() as? ChangePasswordFragment }
            AppDriver.fill(activity.findViewById(R.id.change_password_old_password_edit_text), old)
            AppDriver.fill(activity.findViewById(R.id.change_password_new_password_edit_text), new)
            AppDriver.fill(activity.findViewById(R.id.change_password_new_password_confirmation_edit_text), new)
            AppDriver.tap(activity.findViewById(R.id.change_password_button))
            waitFor("$new on the server") { anna().takeIf { it["password"].asString == new } }
        }

        activity.onSupportNavigateUp()
        waitFor("settings again") { currentFragment() as? SettingsFragment }
        click(R.id.settings_about_button)
        waitFor("about") { currentFragment() as? AboutApplicationFragment }
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.about_version_text_view).text.toString())
        click(R.id.about_licenses_button)
        waitFor("the licences") { currentFragment() as? LicensesFragment }
    }

    /** Settings: an e-mail address that is not one is refused on its field, and nothing is sent. */
    @Test
    fun invalidEmailIsRefusedOnTheField() {
        myProfile()
        click(R.id.appbar_settings_button)
        waitFor("settings") { currentFragment() as? SettingsFragment }
        click(R.id.settings_change_email_button)
        waitFor("change e-mail") { currentFragment() as? ChangeEmailFragment }
        click(R.id.change_email_button)
        AppDriver.fill(activity.findViewById(R.id.change_email_email_edit_text), "anna.n@")
        AppDriver.fill(activity.findViewById(R.id.change_email_password_edit_text), "anna123")
        waitFor("the e-mail refused") {
            activity.findViewById<EditText>(R.id.change_email_email_edit_text).error?.takeIf { it.toString() == activity.getString(R.string.error_email) }
        }
        click(R.id.change_email_button)
        AppDriver.idle(500)
        assertEquals("anna@example.com", anna()["email"].asString)
    }

    /** Settings: deleting the account, once confirmed, removes it on the server and signs the user out. */
    @Test
    fun deletedAccountIsGoneAndTheUserSignedOut() {
        myProfile()
        click(R.id.appbar_settings_button)
        waitFor("settings") { currentFragment() as? SettingsFragment }
        click(R.id.settings_delete_account_button)
        val dialog = waitFor("the confirmation") { org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        AppDriver.tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        waitFor("the account removed") { (server.store.first("users") { it["user_identity_token"].asString == "u-anna" } == null).takeIf { it } }
        waitFor("signed out") { activity.mainViewModel.getAuthorizationStatus().takeIf { !it } }
    }

    /** Settings' log out ends the session on the server, and the dashboard offers to log in again; Anna, then Eva. */
    @Test
    fun logOutEndsTheSessionAndTheDashboardOffersLogIn() {
        for ((email, password) in listOf("anna@example.com" to "anna123", "eva@example.com" to "eva123")) {
            if (email != "anna@example.com") {
                AppDriver.logIn(controller, email, password)
                AppDriver.tapEvent(activity, "Cardiology Days")
            }
            val token = (activity.storageRepository as AppPreferences).preferences.getString("_preferences_access_token", null)
            val refresh = (activity.storageRepository as AppPreferences).preferences.getString("_preferences_refresh_token", null)
            myProfile()
            click(R.id.appbar_settings_button)
            waitFor("settings") { currentFragment() as? SettingsFragment }
            AppDriver.tap(activity.findViewById(R.id.settings_log_out_button))
            waitFor("the dashboard's log-in link") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.already_have_an_account)) }
            assertTrue(activity.findViewById<View>(R.id.create_account_button).isShown)
            val probe = Request.Builder().url(server.url + "api/v1/current_user").header("Authorization", "Bearer $token").build()
            waitFor("$email's session ended on the server") { OkHttpClient().newCall(probe).execute().use { it.code }.takeIf { it == 401 } }
            val renew = Request.Builder().url(server.url + "api/v1/tokens/refresh")
                .post("""{"refresh_token":"$refresh"}""".toRequestBody("application/json".toMediaType())).build()
            assertEquals("$email's refresh token refused after log-out", 400, OkHttpClient().newCall(renew).execute().use { it.code })
        }
    }

    /** An exhibitor's contact person opens as a card with their name and position. */
    @Test
    fun exhibitorContactPersonOpensAsACard() {
        openFromSideMenu("Exhibitors")
        var row: View? = null
        waitFor("LungCare listed") { AppDriver.findText(activity.window.decorView, "LungCare") }.let { row = it }
        while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
        AppDriver.tap(row!!)
        var person: View? = waitFor("the contact person") { AppDriver.findText(activity.window.decorView, "Ola Nowak") }
        while (person != null && !person.hasOnClickListeners()) person = person.parent as? View
        AppDriver.tap(person!!)
        val card = waitFor("the contact person's card") { currentFragment() as? ContactPersonFragment }
        val name = card.requireView().findViewById<TextView>(R.id.person_profile_name_text_view)
        waitFor("the name shown") { name.takeIf { it.text.toString() == "Ola Nowak" } }
    }

    /**
     * A person's link opens their profile with their name; "Message" and "Add to friends" show apart, each word under a
     * target that a fingertip landing off its middle still touches (a friend request reaches the server, a thread with her opens);
     * back on the profile, their photo, tapped, opens large in the avatar popup.
     */
    @Test
    fun personsProfileShowsThemAndTheirPhotoLarge() {
        val eva = server.store.first("users") { it["user_identity_token"].asString == "u-eva" }!!
        eva.add("picture", JsonParser.parseString("""{"id":901,"file_name":"eva.png","file_url":"${server.url}eva.png","thumbnail_200_url":null,""" +
            """"thumbnail_750_url":null,"meta":{"content_type":"image/png","height":1,"width":1,"size":1.0}}"""))
        try {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/user/u-eva/t1")))
            val profile = waitFor("Eva's profile") { currentFragment() as? UserProfileFragment }
            waitFor("her name") { profile.view?.findViewById<TextView>(R.id.person_profile_name_text_view)?.takeIf { it.text.toString() == "Eva Lis" } }
            AppDriver.closeSideMenu(activity) // slid in as the event opened
            val message = profile.requireView().findViewById<TextView>(R.id.person_profile_message_title_text_view)
            val add = waitFor("Add to friends") { profile.requireView().findViewById<TextView>(R.id.person_profile_add_to_friends_title_text_view).takeIf { it.isShown } }
            fun at(v: View) = IntArray(2).also(v::getLocationInWindow)
            val dp = activity.resources.displayMetrics.density
            assertTrue("\"Message\" and \"Add to friends\" read apart", at(message)[0] + message.width + 8 * dp <= at(add)[0])
            /** A fingertip's touch on the target over [word], landing 16 dp off its middle. */
            fun touchAbove(word: View) {
                val target = (word.parent as android.view.ViewGroup).getChildAt(0)
                AppDriver.touch(activity, at(target)[0] + target.width / 2f + 16 * dp, at(target)[1] + target.height / 2f + 16 * dp)
            }
            touchAbove(add)
            waitFor("the friend request on the server") {
                server.store.first("friendships") { it["from_user"].asString == "u-anna" && it["to_user"].asString == "u-eva" }
            }
            touchAbove(message)
            waitFor("the thread with Eva") { (currentFragment() as? com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment)?.takeIf { it.requireArguments().getString("recipient_id") == "u-eva" } }
            activity.onBackPressedDispatcher.onBackPressed()
            // bound again: the name is set after the photo's click
            val back = waitFor("back on Eva's profile") {
                (currentFragment() as? UserProfileFragment)?.takeIf { it.view?.isShown == true && it.requireView().findViewById<TextView>(R.id.person_profile_name_text_view).text.toString() == "Eva Lis" }
            }
            AppDriver.tap(back.requireView().findViewById(R.id.person_profile_avatar_view))
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
            waitFor("the avatar popup") { host.childFragmentManager.fragments.firstOrNull { it is AvatarDialogFragment } }
        } finally {
            eva.remove("picture")
            server.store.all("friendships").removeIf { it["from_user"].asString == "u-anna" && it["to_user"].asString == "u-eva" }
        }
    }

    /** A person's Instagram name with a dot in it, tapped on their profile, opens their page on Instagram. */
    @Test
    fun personsInstagramNameWithADotOpensTheirInstagramPage() {
        val eva = server.store.first("users") { it["user_identity_token"].asString == "u-eva" }!!
        eva.addProperty("instagram_profile", "eva.lis")
        try {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/user/u-eva/t1")))
            val profile = waitFor("Eva's profile") { currentFragment() as? UserProfileFragment }
            val instagram = waitFor("her Instagram") { profile.view?.findViewById<View>(R.id.person_profile_social_instagram_image_button)?.takeIf { it.isShown } }
            AppDriver.closeSideMenu(activity) // slid in as the event opened
            AppDriver.tap(AppDriver.onScreen(instagram))
            val opened = generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }
            assertEquals("https://www.instagram.com/eva.lis", opened?.data?.toString())
        } finally {
            eva.remove("instagram_profile")
        }
    }

    /** A person's code scanned from my QR code opens the user actions: a friend request goes to them, and their lead opens as a new lead. */
    @Test
    fun scannedPersonCanBeAddedAsFriendAndSavedAsLead() {
        myProfile()
        click(R.id.person_profile_qr_code_button)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val qr = waitFor("my QR code") { host.childFragmentManager.fragments.firstOrNull { it is QrCodeDialogFragment } }
        AppDriver.idle()
        AppDriver.tap(qr.requireView().findViewById(R.id.dialog_qr_code_scan_button))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val started = shadowOf(activity).nextStartedActivityForResult
        val controller = org.robolectric.Robolectric.buildActivity(QrReaderActivity::class.java, started.intent).setup()
        val reader = controller.get()
        AppDriver.idle()
        val qrReader = QrReaderActivity::class.java.getDeclaredField("_qrReader").apply { isAccessible = true }.get(reader) as QREader
        qrReader.listener.onDetected("https://conference-portal.example/user/u-eva/qr-u-eva")
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        controller.pause().stop().destroy()
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(reader).resultIntent)

        val actions = waitFor("the user actions") { host.childFragmentManager.fragments.firstOrNull { it is UserActionsDialogFragment } }
        val friend = waitFor("the friend button") { actions.view?.findViewById<View>(R.id.user_actions_friend_button)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Eva Lis", actions.requireView().findViewById<TextView>(R.id.person_profile_name_text_view).text.toString())
        AppDriver.tap(AppDriver.onScreen(friend)) // the popup scrolled to it, as a user does
        waitFor("the friend request on the server") {
            server.store.first("friendships") { it["from_user"].asString == "u-anna" && it["to_user"].asString == "u-eva" }
        }

        val lead = waitFor("the lead button") { actions.view?.findViewById<View>(R.id.user_actions_lead_button)?.takeIf { it.visibility == View.VISIBLE } }
        AppDriver.tap(AppDriver.onScreen(lead))
        waitFor("the person as a new lead") { currentFragment() as? NewLeadFragment }
    }

    /** A scanned code that names no person is refused with a message, and no user actions open. */
    @Test
    fun scannedCodeOfNoPersonIsRefused() {
        activity.mainViewModel.showUserActions("https://conference-portal.example/user/u-eva")
        waitFor("the refusal") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.qr_code_invalid)) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertNull(host.childFragmentManager.fragments.firstOrNull { it is UserActionsDialogFragment })
    }
}
