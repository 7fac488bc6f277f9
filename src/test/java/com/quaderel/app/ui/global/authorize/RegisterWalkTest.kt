package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import testing.AppDriver
import java.io.File

/** Registration from MainActivity: the login screen's "don't have an account" link or the dashboard's create-account button opens the register form, then the consents and the e-mail confirmation. */
@RunWith(RobolectricTestRunner::class)
class RegisterWalkTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
            data.add("consents", JsonParser.parseString("""[{"id":7,"consent_type":"terms","required":true,"version_number":3,
                "display_type":"checkbox","display_config":{"text":"I agree to the terms","placeholders":[]}}]"""))
            data.getAsJsonObject("settings").addProperty("email_confirmation", true)
            server = StandInServer.start(data.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private var login: ActivityController<AuthorizeActivity>? = null

    /** The login screen is closed too, so the process lifecycle sees no screen left started. */
    @After
    fun reset() {
        login?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        AppDriver.reset()
    }

    /**
     * MainActivity's login screen, its "don't have an account" link tapped (or, [fromDashboard], the dashboard's
     * create-account button), the form filled in with [email] and [repeat] as the repeated password.
     */
    private fun filledRegisterForm(repeat: String, fromDashboard: Boolean = false, email: String = "bo@example.org"): AuthorizeActivity {
        val main = AppDriver.launch().get()
        val request = if (fromDashboard) {
            AppDriver.waitUntil("the dashboard's create-account button") { main.findViewById<View>(R.id.create_account_button)?.isShown == true }
            AppDriver.tap(AppDriver.findText(main.findViewById(R.id.create_account_button), "Create an account")!!)
            shadowOf(main).nextStartedActivityForResult.intent
        } else AppDriver.tapDashboardLoginLink(main)
        login = Robolectric.buildActivity(AuthorizeActivity::class.java, request).setup()
        val authorize = login!!.get()
        if (!fromDashboard) AppDriver.tapLink(authorize, authorize.findViewById(R.id.login_create_account_text_view))
        AppDriver.waitUntil("the register screen") { authorize.findViewById<View>(R.id.register_next_button)?.isShown == true }
        AppDriver.tap(authorize.findViewById(R.id.register_next_button))
        AppDriver.fill(authorize.findViewById(R.id.register_first_name_edit_text), "Bo")
        AppDriver.fill(authorize.findViewById(R.id.register_last_name_edit_text), "Kim")
        AppDriver.fill(authorize.findViewById(R.id.register_email_edit_text), email)
        AppDriver.fill(authorize.findViewById(R.id.register_password_edit_text), "bo12345")
        AppDriver.fill(authorize.findViewById(R.id.register_repeat_password_edit_text), repeat)
        return authorize
    }

    /** The form's next button tapped until the consents step shows. */
    private fun toConsentsStep(authorize: AuthorizeActivity) {
        val next = authorize.findViewById<View>(R.id.register_next_button)
        AppDriver.waitUntil("the consents step") {
            if (next.isAttachedToWindow && next.isEnabled) AppDriver.tap(next)
            authorize.findViewById<View>(R.id.custom_form_checkbox_checkbox)?.isShown == true
        }
        AppDriver.idle(500)
    }

    /** An unticked required consent is refused by "Accept", a word that fits a log-in's consents too; ticked, the account is made with it and the confirmation screen asks to confirm its e-mail. */
    @Test
    fun newUserRegistersWithTheConsentTickedAndIsAskedToConfirmTheEmail() {
        val authorize = filledRegisterForm("bo12345")
        toConsentsStep(authorize)
        AppDriver.tap(AppDriver.findText(authorize.window.decorView, "Accept")!!)
        val consent = AppDriver.views(authorize.window.decorView, CustomFormCheckboxInput::class.java).single()
        AppDriver.waitUntil("the unticked consent refused") { consent.errorText == authorize.getString(R.string.field_is_required) }
        assertNull(server.store.first("users") { it["email"].asString == "bo@example.org" })
        AppDriver.tap(authorize.findViewById(R.id.custom_form_checkbox_checkbox))
        AppDriver.idle(500)
        AppDriver.tap(authorize.findViewById(R.id.gdpr_register_button))
        AppDriver.waitUntil("the e-mail confirmation screen") {
            authorize.findViewById<TextView>(R.id.email_confirmation_email_text_view)?.text?.toString() == "bo@example.org"
        }
        val bo = server.store.first("users") { it["email"].asString == "bo@example.org" }!!
        assertNotNull(server.store.first("consent_answers") { it["user_id"] == bo["user_identity_token"] && it["consent_id"].asInt == 7 })
        AppDriver.tap(authorize.findViewById(R.id.email_confirmation_done_button))
        assertEquals(Activity.RESULT_OK, shadowOf(authorize).resultCode)
    }

    /** The dashboard's create-account button opens the register form itself; Cy's account is made from it. */
    @Test
    fun dashboardCreateAccountButtonOpensTheRegisterForm() {
        val authorize = filledRegisterForm("bo12345", fromDashboard = true, email = "cy@example.org")
        toConsentsStep(authorize)
        AppDriver.tap(authorize.findViewById(R.id.custom_form_checkbox_checkbox))
        AppDriver.idle(500)
        AppDriver.tap(authorize.findViewById(R.id.gdpr_register_button))
        AppDriver.waitUntil("the e-mail confirmation screen") {
            authorize.findViewById<TextView>(R.id.email_confirmation_email_text_view)?.text?.toString() == "cy@example.org"
        }
        assertNotNull(server.store.first("users") { it["email"].asString == "cy@example.org" })
    }

    /** A repeated password that differs is marked on its field, and the consents step is not reached. */
    @Test
    fun differentRepeatedPasswordIsRefused() {
        val authorize = filledRegisterForm("bo54321")
        val repeat = authorize.findViewById<EditText>(R.id.register_repeat_password_edit_text)
        AppDriver.waitUntil("the repeated password is refused") { repeat.error?.toString() == authorize.getString(R.string.error_repeat_password) }
        AppDriver.tap(authorize.findViewById(R.id.register_next_button))
        AppDriver.idle(1000)
        assertNull(authorize.findViewById<View>(R.id.custom_form_checkbox_checkbox))
    }

    /** With no consents to give, the consents step's register button makes the account at once. */
    @Test
    fun newUserRegistersWhenThereAreNoConsentsToGive() {
        val consents = server.store.all("consents").toList()
        consents.forEach { server.store.remove("consents", it) }
        try {
            val authorize = filledRegisterForm("bo12345", email = "di@example.org")
            val next = authorize.findViewById<View>(R.id.register_next_button)
            AppDriver.waitUntil("the consents step") {
                if (next.isAttachedToWindow && next.isEnabled) AppDriver.tap(next)
                authorize.findViewById<View>(R.id.gdpr_register_button)?.isShown == true
            }
            AppDriver.idle(500)
            AppDriver.tap(authorize.findViewById(R.id.gdpr_register_button))
            AppDriver.waitUntil("the e-mail confirmation screen") {
                authorize.findViewById<TextView>(R.id.email_confirmation_email_text_view)?.text?.toString() == "di@example.org"
            }
            assertNotNull(server.store.first("users") { it["email"].asString == "di@example.org" })
        } finally {
            consents.forEach { server.store.add("consents", it) }
        }
    }
}
