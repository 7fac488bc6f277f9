package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import testing.AppDriver

/** Logging in and the forgotten password from MainActivity's login screen, used as a person would. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}]}"""
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private var login: ActivityController<AuthorizeActivity>? = null

    @After
    fun reset() {
        login?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        AppDriver.reset()
    }

    /** The login screen the guest dashboard's "already have an account" link opens; MainActivity's controller too. */
    private fun loginScreen(): Pair<ActivityController<*>, AuthorizeActivity> {
        val controller = AppDriver.launch()
        login = Robolectric.buildActivity(AuthorizeActivity::class.java, AppDriver.tapDashboardLoginLink(controller.get())).setup()
        return controller to login!!.get()
    }

    private fun shows(activity: Activity, text: String) =
        AppDriver.views(activity.window.decorView, TextView::class.java).any { it.text?.toString() == text }

    /** A wrong password is refused with the server's message and the screen stays; the right one signs in and closes it with OK. */
    @Test
    fun wrongPasswordIsRefusedThenTheRightOneSignsIn() {
        val (controller, activity) = loginScreen()
        val button = activity.findViewById<View>(R.id.login_login_button)
        AppDriver.tap(button)
        AppDriver.fill(activity.findViewById(R.id.login_email_edit_text), "ann@example.org")
        val password = activity.findViewById<EditText>(R.id.login_password_edit_text)
        AppDriver.fill(password, "abc999")
        AppDriver.waitUntil("the wrong password refused") {
            if (button.isEnabled) AppDriver.tap(button)
            shows(activity, "Wrong e-mail or password")
        }
        assertFalse(activity.isFinishing)
        AppDriver.fill(password, "abc123")
        AppDriver.waitUntil("signed in and the screen closed") {
            if (!activity.isFinishing && button.isEnabled) AppDriver.tap(button)
            activity.isFinishing
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue((controller.get() as com.quaderel.app.ui.main.MainActivity).mainViewModel.getAuthorizationStatus())
    }

    /** Forgot password: an address that is not one is refused; a valid one is sent to the server, and the screen goes back to the login. */
    @Test
    fun forgotPasswordRefusesABadAddressAndSendsTheReminder() {
        val (_, activity) = loginScreen()
        AppDriver.tap(activity.findViewById(R.id.login_forgot_password_button))
        AppDriver.waitUntil("the forgot-password screen") { activity.findViewById<View>(R.id.forgot_password_send_button)?.isShown == true }
        val send = activity.findViewById<View>(R.id.forgot_password_send_button)
        val email = activity.findViewById<EditText>(R.id.forgot_password_email_edit_text)
        AppDriver.tap(send)
        AppDriver.fill(email, "ann@")
        AppDriver.waitUntil("the address refused") { email.error?.toString() == activity.getString(R.string.error_email) }
        AppDriver.fill(email, "ann@example.org")
        AppDriver.waitUntil("the reminder on the server") {
            if (send.isAttachedToWindow && send.isEnabled) AppDriver.tap(send)
            server.store.first("password_reminders") { it["email"].asString == "ann@example.org" } != null
        }
        AppDriver.waitUntil("back on the login screen") { activity.findViewById<View>(R.id.login_login_button)?.isShown == true }
    }

    /** Magic link: an address that has no account is answered with the server's message on the screen, for each of two addresses; nothing is sent to them. */
    @Test
    fun magicLinkToAnAddressWithoutAccountShowsTheServersMessage() {
        val (_, activity) = loginScreen()
        AppDriver.tap(activity.findViewById(R.id.login_magic_link_button))
        val button = activity.findViewById<TextView>(R.id.login_login_button)
        AppDriver.waitUntil("the magic-link form") { button.text.toString() == activity.getString(R.string.magic_link_send_button) }
        val email = activity.findViewById<EditText>(R.id.login_email_edit_text)
        for (address in listOf("nobody@example.org", "noone@example.org")) {
            AppDriver.fill(email, address)
            AppDriver.idle(700)
            AppDriver.tap(button)
            AppDriver.waitUntil("$address answered") { shows(activity, "user not found") }
            assertTrue(server.store.all("users").none { it.has("magic_link_token") })
            AppDriver.waitUntil("the message gone") { !shows(activity, "user not found") }
        }
    }
}
