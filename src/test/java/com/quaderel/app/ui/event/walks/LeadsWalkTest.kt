package com.quaderel.app.ui.event.walks

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.event.forms.inputs.CustomFormTextInput
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import github.nisrulz.qreader.QREader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import testing.AppDriver
import testing.AppTest

/** From MainActivity: the lead scan component's leads (open one, export them) and its lead forms (list, add one). */
class LeadsWalkTest : AppTest() {

    companion object {
        private fun lead(id: Int, user: String, first: String, last: String, company: String) =
            """{"id":$id,"event_id":1,"event_component_id":20,"owner_id":"u-anna","user_identity_token":"$user","email":"$first@example.com",
                "first_name":"$first","last_name":"$last","company":"$company","phone_number":"+4860010020$id",
                "created_at":"2026-12-0${id}T10:00:00+00:00","updated_at":"2026-12-0${id}T10:00:00+00:00","responses":[]}"""

        private fun form(id: Int, title: String, default: Boolean) =
            """{"id":$id,"event_id":1,"event_component_id":20,"owner_id":"u-anna","order":$id,"title":"$title","default":$default,
                "form_config":"{\"fields\":[{\"id\":\"note\",\"order\":1,\"type\":\"text\"},{\"id\":\"budget\",\"order\":2,\"type\":\"text\"},{\"id\":\"next\",\"order\":3,\"type\":\"text\"}],\"locales\":{\"en\":{\"note_label\":\"Note\",\"budget_label\":\"Budget\",\"next_label\":\"Next step\"}}}",
                "created_at":"2026-12-01T10:00:00+00:00","updated_at":"2026-12-01T10:00:00+00:00"}"""

        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":20,"event_id":1,"label":"Leads","icon":{"uuid":9,"url":""},"component_name":"TormeTorComponent","order":9,
                    "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-20"}"""))
            add("lead_scans", JsonParser.parseString("[${lead(1, "u-jan", "Jan", "Wisniewski", "Pharma")},${lead(2, "u-ewa", "Ewa", "Nowak", "Cardio")}]"))
            getAsJsonArray("lead_scans")[0].asJsonObject.add("responses", JsonParser.parseString("""[{"lead_scans_form_field_id":"interest","response":"Catheter kit"},
                {"lead_scans_form_field_id":"team","response":"7"},{"lead_scans_form_field_id":"region","response":"Silesia"}]"""))
            add("lead_scans_forms", JsonParser.parseString("[${form(7, "Visit", true)},${form(8, "Follow-up", false)}]"))
            getAsJsonArray("users").add(JsonParser.parseString("""{"user_identity_token":"u-ola","email":"ola@example.com","first_name":"Ola",
                "last_name":"Lis","qrcode":"https://conference-portal.example/app/user/u-ola/qr-u-ola","user_tags":[]}"""))
            getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":1,"user_id":"u-ola"}"""))
        })
    }

    @After
    fun clean() {
        AppDriver.server.store.all("lead_scans").removeIf { it["user_identity_token"].asString == "u-ola" }
        AppDriver.server.store.all("lead_scans_forms").removeIf { it["title"].asString == "Stand visit" }
        AppDriver.server.store.all("lead_scans_forms").forEach { it.addProperty("default", it["id"].asInt == 7) }
    }

    private fun openLeads(): MainActivity {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Leads")
        AppDriver.waitUntil("the lead list with both leads") {
            main.findViewById<RecyclerView>(R.id.lead_scan_recycler_view)?.adapter?.itemCount == 2
        }
        return main
    }

    /** Both leads are listed; one opens for editing with its contact details, the list is exported as CSV, and a scanned badge adds a lead. */
    @Test
    fun leadsAreListedOpenedAndExported() {
        val main = openLeads()
        editJansLead(main)
        AppDriver.waitUntil("the lead's screen with its e-mail") {
            main.findMainNavController().currentDestination?.id == R.id.newLeadFragment &&
                main.findViewById<EditText>(R.id.new_lead_email_edit_text)?.text?.toString() == "Jan@example.com"
        }
        main.onBackPressedDispatcher.onBackPressed()
        AppDriver.waitUntil("the lead list again") { main.findMainNavController().currentDestination?.id == R.id.tormeTorFragment }
        val download = main.findViewById<View>(R.id.appbar_download_button)
        AppDriver.waitUntil("the download button shows") { download.isShown }
        AppDriver.tap(download)
        AppDriver.waitUntil("the leads are exported") { AppDriver.findText(main.window.decorView, main.getString(R.string.lead_scan_exported, exported(main)?.name)) != null }
        val csv = exported(main)!!.readText()
        assertTrue(csv, csv.contains("\"Jan\"") && csv.contains("\"Ewa\""))
        assertEquals(3, csv.trim().lines().size)

        // A badge is scanned: a code that names no person is refused; Ola's code opens her as a new lead, saved to the list
        scan(main, "https://conference-portal.example/user/u-ola")
        AppDriver.waitUntil("the wrong code is refused") { AppDriver.findText(main.window.decorView, main.getString(R.string.qr_code_invalid)) != null }
        scanOla(main)
        // The wrong code's message lies over the save button until it closes.
        AppDriver.snackbarGone(main)
        AppDriver.tap(main.findViewById(R.id.new_lead_save_button))
        AppDriver.waitUntil("the lead saved") { AppDriver.server.store.first("lead_scans") { it["user_identity_token"].asString == "u-ola" } != null }
        AppDriver.waitUntil("and listed") { main.findViewById<RecyclerView>(R.id.lead_scan_recycler_view)?.let { AppDriver.findText(it, "Ola Lis") } != null }
    }

    /** With Ola's badge scanned, the form picked for her as a new lead asks its own questions, and Save sends their answers. */
    @Test
    fun newLeadTakesThePickedForm() {
        AppDriver.server.store.add("lead_scans_forms", JsonParser.parseString(form(9, "Stand visit", false)).asJsonObject.apply {
            addProperty("form_config", """{"fields":[{"id":"interest","order":1,"type":"text"},{"id":"samples","order":2,"type":"text"}],
                "locales":{"en":{"interest_label":"Interest","samples_label":"Samples"}}}""")
        })
        val main = openLeads()
        scanOla(main)
        AppDriver.waitUntil("the default form's three questions") { leadInputs(main).size == 3 }
        pickForm(main, "Stand visit")
        AppDriver.waitUntil("Stand visit's questions") { leadInputs(main).map { it.hint.toString() } == listOf("Interest", "Samples") }
        AppDriver.fill(leadInputs(main)[0], "Dialysis kits")
        AppDriver.idle(600)
        AppDriver.tap(main.findViewById(R.id.new_lead_save_button))
        AppDriver.waitUntil("the lead saved") { AppDriver.server.store.first("lead_scans") { it["user_identity_token"].asString == "u-ola" } != null }
        assertEquals("""[{"lead_scans_form_field_id":"interest","response":"Dialysis kits"},{"lead_scans_form_field_id":"samples","response":""}]""",
            AppDriver.server.store.first("lead_scans") { it["user_identity_token"].asString == "u-ola" }!!["responses"].toString())
    }

    /** Jan's lead, edited, shows its answers on its own form "Stand visit" once that is picked, and Save keeps them on the server. */
    @Test
    fun editedLeadKeepsItsAnswersOnItsForm() {
        AppDriver.server.store.add("lead_scans_forms", JsonParser.parseString(form(9, "Stand visit", false)).asJsonObject.apply {
            addProperty("form_config", """{"fields":[{"id":"interest","order":1,"type":"text"},{"id":"team","order":2,"type":"text"},{"id":"region","order":3,"type":"text"}],
                "locales":{"en":{"interest_label":"Interest","team_label":"Team","region_label":"Region"}}}""")
        })
        val main = openLeads()
        editJansLead(main)
        AppDriver.waitUntil("the default form's three questions") { leadInputs(main).map { it.hint.toString() } == listOf("Note", "Budget", "Next step") }
        pickForm(main, "Stand visit")
        AppDriver.waitUntil("Stand visit's questions") { leadInputs(main).map { it.hint.toString() } == listOf("Interest", "Team", "Region") }
        assertEquals(listOf("Catheter kit", "7", "Silesia"), leadInputs(main).map { it.text.toString() })
        AppDriver.tap(main.findViewById(R.id.new_lead_save_button))
        AppDriver.waitUntil("the lead list again") { main.findMainNavController().currentDestination?.id == R.id.tormeTorFragment }
        assertEquals("""[{"lead_scans_form_field_id":"interest","response":"Catheter kit"},{"lead_scans_form_field_id":"team","response":"7"},{"lead_scans_form_field_id":"region","response":"Silesia"}]""",
            AppDriver.server.store.first("lead_scans") { it["id"].asInt == 1 }!!["responses"].toString())
    }

    /** Taps the edit button of Jan's row in the lead list. */
    private fun editJansLead(main: MainActivity) {
        AppDriver.waitUntil("Jan's row") { main.findViewById<RecyclerView>(R.id.lead_scan_recycler_view)?.let { AppDriver.findText(it, "Jan Wisniewski") } != null }
        AppDriver.tap((AppDriver.findText(main.findViewById(R.id.lead_scan_recycler_view), "Jan Wisniewski")!!.parent as View).findViewById(R.id.item_lead_scan_edit_button))
    }

    /** The lead screen's answer fields, in its form's order (none before the screen shows). */
    private fun leadInputs(main: MainActivity): List<EditText> = main.findViewById<LinearLayout>(R.id.new_lead_inputs_container)
        ?.let { c -> (0 until c.childCount).map { (c.getChildAt(it) as CustomFormTextInput).findCachedViewById(R.id.custom_form_text_input) as EditText } }.orEmpty()

    /** Picks the form [title] in the lead screen's form dropdown. */
    private fun pickForm(main: MainActivity, title: String) {
        AppDriver.tap(main.findViewById(R.id.new_lead_form_spinner))
        var row: View? = null
        AppDriver.waitUntil("\"$title\" in the dropdown") { row = AppDriver.popupText(main, title); row != null }
        AppDriver.tap(row!!)
    }

    /** Scans Ola's badge and, from her profile, opens her as a new lead. */
    private fun scanOla(main: MainActivity) {
        scan(main, "https://conference-portal.example/user/u-ola/qr-u-ola")
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        fun leadButton() = host.childFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.user_actions_lead_button) }
        AppDriver.waitUntil("the user actions' lead button") { leadButton()?.isShown == true }
        // Below Ola's profile once it has loaded: scrolled up into the dialog, as a user does, and tapped there.
        AppDriver.tap(AppDriver.onScreen(leadButton()!!))
        AppDriver.waitUntil("Ola as a new lead") {
            main.findMainNavController().currentDestination?.id == R.id.newLeadFragment &&
                main.findViewById<EditText>(R.id.new_lead_email_edit_text)?.text?.toString() == "ola@example.com"
        }
    }

    /** Taps the scan button and lets the QR reader it opens read [code], handing its result back to MainActivity. */
    private fun scan(main: MainActivity, code: String) {
        AppDriver.tap(main.findViewById(R.id.lead_scan_scan_fab))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val started = shadowOf(main).nextStartedActivityForResult
        val reader = Robolectric.buildActivity(QrReaderActivity::class.java, started.intent).setup()
        AppDriver.idle()
        (QrReaderActivity::class.java.getDeclaredField("_qrReader").apply { isAccessible = true }.get(reader.get()) as QREader).listener.onDetected(code)
        reader.pause().stop().destroy()
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(reader.get()).resultIntent)
        AppDriver.idle()
    }

    private fun exported(main: MainActivity): File? =
        main.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)?.listFiles()?.singleOrNull { it.name.endsWith(".csv") }

    /** The lead forms list shows the server's forms; a new form saved with no field is refused, one with a field is added. */
    @Test
    fun leadFormIsAdded() {
        val main = openLeads()
        AppDriver.tap(main.findViewById(R.id.lead_scan_forms_button))
        val forms = { main.findViewById<RecyclerView>(R.id.lead_scan_forms_recycler_view)?.adapter?.itemCount }
        AppDriver.waitUntil("both forms listed") { forms() == 2 }
        AppDriver.tap(main.findViewById(R.id.lead_scan_forms_add_fab))
        val nav = main.findMainNavController()
        AppDriver.waitUntil("the form editor") { main.findViewById<View>(R.id.lead_scan_edit_title_edit_text) != null }
        AppDriver.fill(main.findViewById(R.id.lead_scan_edit_title_edit_text), "Booth visit")
        AppDriver.idle(600)
        val save = main.findViewById<View>(R.id.appbar_save_button)
        AppDriver.tap(save)
        AppDriver.waitUntil("a form with no field is refused") {
            AppDriver.findText(main.window.decorView, main.getString(R.string.lead_scan_form_add_at_least_one_field_error)) != null
        }
        assertEquals(R.id.tormeTorFormEditorFragment, nav.currentDestination?.id)
        AppDriver.waitUntil("the message closes") {
            AppDriver.findText(main.window.decorView, main.getString(R.string.lead_scan_form_add_at_least_one_field_error)) == null
        }
        AppDriver.tap(main.findViewById(R.id.lead_scan_form_edit_add_fab))
        AppDriver.waitUntil("the new field") { main.findViewById<RecyclerView>(R.id.lead_scan_form_edit_recycler_view)?.adapter?.itemCount == 1 }
        val field = main.findViewById<RecyclerView>(R.id.lead_scan_form_edit_recycler_view).getChildAt(0)
        AppDriver.fill(field.findViewById(R.id.item_lead_scan_field_id), "interest")
        AppDriver.fill(field.findViewById(R.id.item_lead_scan_field_title), "Interest")
        AppDriver.idle(600)
        AppDriver.tap(save)
        AppDriver.waitUntil("the forms list with the new form") { nav.currentDestination?.id == R.id.tormeTorFormsListFragment && forms() == 3 }
        val list = main.findViewById<RecyclerView>(R.id.lead_scan_forms_recycler_view)
        assertTrue((0 until 3).any { list.scrollToPosition(it); AppDriver.idle(); AppDriver.findText(list, "Booth visit") != null })
    }

    /** In the default form's editor each field offers the moves it can make; "Next step" moved up is saved so and a new lead asks it so. */
    @Test
    fun leadFormFieldIsMovedUp() {
        val main = openLeads()
        val fields = editForm(main, "Visit")
        val rows = { AppDriver.rowTexts(fields(), R.id.item_lead_scan_field_title, R.id.item_lead_scan_field_up_button, R.id.item_lead_scan_field_bottom_button) }
        assertEquals(listOf(listOf("Note", null, "Move down"), listOf("Budget", "Move up", "Move down"), listOf("Next step", "Move up", null)), rows())
        move(fields(), 2, R.id.item_lead_scan_field_up_button)
        AppDriver.waitUntil("Next step above Budget") {
            rows() == listOf(listOf("Note", null, "Move down"), listOf("Next step", "Move up", "Move down"), listOf("Budget", "Move up", null))
        }
        AppDriver.tap(main.findViewById(R.id.appbar_save_button))
        AppDriver.waitUntil("the forms list again") { main.findMainNavController().currentDestination?.id == R.id.tormeTorFormsListFragment }
        val config = JsonParser.parseString(AppDriver.server.store.first("lead_scans_forms") { it["id"].asInt == 7 }!!["form_config"].asString)
        assertEquals(listOf("note", "next", "budget"), config.asJsonObject.getAsJsonArray("fields").map { it.asJsonObject["id"].asString })
        main.onBackPressedDispatcher.onBackPressed()
        editJansLead(main)
        AppDriver.waitUntil("the lead asks its form's three questions") { leadInputs(main).size == 3 }
        assertEquals(listOf("Note", "Next step", "Budget"), leadInputs(main).map { it.hint.toString() })
    }

    /** On "Follow-up" (fields numbered from 1) with a field added, on a phone showing most rows, a second move moves the row it is tapped on. */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun leadFormFieldIsMovedTwice() {
        val main = openLeads()
        val fields = editForm(main, "Follow-up")
        AppDriver.tap(main.findViewById(R.id.lead_scan_form_edit_add_fab))
        AppDriver.waitUntil("the new field") { fields().adapter?.itemCount == 4 }
        val titles = { AppDriver.rowTexts(fields(), R.id.item_lead_scan_field_title).flatten() }
        assertEquals(listOf("Note", "Budget", "Next step", ""), titles())
        move(fields(), 2, R.id.item_lead_scan_field_up_button)
        AppDriver.waitUntil("Next step above Budget") { titles() == listOf("Note", "Next step", "Budget", "") }
        move(fields(), 2, R.id.item_lead_scan_field_bottom_button)
        AppDriver.waitUntil("Budget below the new field") { titles() == listOf("Note", "Next step", "", "Budget") }
    }

    /** "Follow-up" saved with "Default form" switched on is the one default form, on the server and in the forms list. */
    @Test
    fun leadFormIsSavedAsDefault() {
        val main = openLeads()
        editForm(main, "Follow-up")
        // The editor reads its copy of the form once more after making it, which sets the switch to the copy's word: that read is let pass.
        AppDriver.idle(1000)
        val switch = main.findViewById<Switch>(R.id.lead_scan_edit_switch)
        AppDriver.tap(switch)
        AppDriver.idle(1000)
        assertTrue("Default form switched on", switch.isChecked)
        AppDriver.tap(main.findViewById(R.id.appbar_save_button))
        AppDriver.waitUntil("the forms list again") { main.findMainNavController().currentDestination?.id == R.id.tormeTorFormsListFragment }
        assertEquals(listOf(8), AppDriver.server.store.where("lead_scans_forms") { it["default"].asBoolean }.map { it["id"].asInt })
        val list = main.findViewById<RecyclerView>(R.id.lead_scan_forms_recycler_view)
        AppDriver.waitUntil("only Follow-up marked default") {
            (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<View>(R.id.meeting_checkbox_checked_box_button).alpha == 1f }
                .map { it.findViewById<TextView>(R.id.item_lead_scan_form_title).text.toString() } == listOf("Follow-up")
        }
    }

    /** "Visit" saved, then "Follow-up" made the default: Visit's editor opened again shows "Default form" off, and its Save leaves Follow-up the default. */
    @Test
    fun leadFormEditedAgainShowsItsStoredDefault() {
        val main = openLeads()
        val save = {
            AppDriver.tap(main.findViewById(R.id.appbar_save_button))
            AppDriver.waitUntil("the forms list again") { main.findMainNavController().currentDestination?.id == R.id.tormeTorFormsListFragment }
            main.onBackPressedDispatcher.onBackPressed()
            AppDriver.waitUntil("the lead list again") { main.findViewById<View>(R.id.lead_scan_forms_button) != null }
        }
        editForm(main, "Visit")
        save()
        editForm(main, "Follow-up")
        // As in leadFormIsSavedAsDefault, the editor's second read of its copy (it sets the switch) is let pass before the switch is
        // tapped or read, and the tap's debounced write before Save.
        AppDriver.idle(1000)
        AppDriver.tap(main.findViewById(R.id.lead_scan_edit_switch))
        AppDriver.idle(1000)
        save()
        editForm(main, "Visit")
        AppDriver.idle(1000)
        assertFalse("Default form switched off", main.findViewById<Switch>(R.id.lead_scan_edit_switch).isChecked)
        save()
        assertEquals(listOf(8), AppDriver.server.store.where("lead_scans_forms") { it["default"].asBoolean }.map { it["id"].asInt })
    }

    /** Opens the editor of the lead form [title] from the forms list, where its three fields show; gives the editor's field list. */
    private fun editForm(main: MainActivity, title: String): () -> RecyclerView {
        AppDriver.tap(main.findViewById(R.id.lead_scan_forms_button))
        val forms = { main.findViewById<RecyclerView>(R.id.lead_scan_forms_recycler_view) }
        AppDriver.waitUntil("the $title form listed") { forms()?.let { AppDriver.findText(it, title) } != null }
        AppDriver.tap((0 until forms().childCount).map(forms()::getChildAt).first { AppDriver.findText(it, title) != null }.findViewById(R.id.item_lead_form_edit_button))
        val fields = { main.findViewById<RecyclerView>(R.id.lead_scan_form_edit_recycler_view) }
        AppDriver.waitUntil("the form's three fields") { fields()?.adapter?.itemCount == 3 }
        return fields
    }

    /** Taps the move [button] of the form editor's row [row], scrolled onto the screen. */
    private fun move(fields: RecyclerView, row: Int, button: Int) {
        fields.scrollToPosition(row)
        AppDriver.idle()
        AppDriver.tap(AppDriver.onScreen(fields.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(button)))
    }
}
