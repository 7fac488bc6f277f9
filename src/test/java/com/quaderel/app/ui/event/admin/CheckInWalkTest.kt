package com.quaderel.app.ui.event.admin

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import github.nisrulz.qreader.QREader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.AppDriver

/** The admin row opens the admin panel; the event check-in lists the event's people and checks one in and out. */
class CheckInWalkTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            startServer(
            """"components":[${component(50, "Admin", "AdminComponent")}],
               "event_ticket_reservations":[{"id":7,"event_id":1,"owner_id":"u-jan","title":"Full pass","reservation_token":"tok-7","event_addons":[],
                 "event":{"id":1,"app_id":1,"title":"Cardiology Days","place_address":"Hall A","start_date":"2026-03-01T09:00:00+00:00","end_date":"2026-03-02T18:00:00+00:00","timezone":"UTC"}},
                 {"id":8,"event_id":1,"owner_id":"u-eva","title":"Day pass","reservation_token":"tok-eva","event_addons":[],
                 "event":{"id":1,"app_id":1,"title":"Cardiology Days","place_address":"Hall A","start_date":"2026-03-01T09:00:00+00:00","end_date":"2026-03-02T18:00:00+00:00","timezone":"UTC"}}],
               "agenda_attendances":[{"id":1,"event_id":1,"agenda_session_id":101,"user_id":"u-jan","checked_in":false},
                 {"id":2,"event_id":1,"agenda_session_id":101,"user_id":"u-eva","checked_in":false}],
               "badge_configs":[{"id":1,"event_id":1,"printer_device_name":"QL-820NWB","printer_label_size":"W62H100","automatic_printing":false,
                 "top_text":"Cardiology Days","top_text_font_size":20,"top_text_font_style":"bold","bottom_text":null,"bottom_text_size":12,
                 "bottom_text_style":"normal","user_name_font_size":36,"user_name_font_style":"bold","user_position_font_size":20,
                 "user_position_font_style":"normal","user_company_font_size":20,"user_company_font_style":"normal","qr_code_size":300,
                 "is_enabled":true,"user_position_visible":true,"user_company_visible":true,"user_first_name_visible":true,
                 "user_last_name_visible":true,"qr_visible":true,"updated_at":"2026-01-01T00:00:00+00:00"}]""")
            // Opening lecture (id 100) moved after Heart failure update (id 101): the agenda check-in lists them by time
            server.store.byId("agenda_sessions", 100).apply { addProperty("time_start", "2027-03-10T11:00:00+00:00"); addProperty("time_end", "2027-03-10T12:00:00+00:00") }
        }

        private fun checkIns(reservation: Int = 7) = server.store.byId("event_ticket_reservations", reservation).getAsJsonArray("user_check_ins")?.size() ?: 0
    }

    private fun openEventCheckIn(): CheckInFragment {
        val panel = openFromSideMenu("Admin") as AdminPanelFragment
        AppDriver.tap(panel.requireView().findViewById(R.id.admin_panel_event_check_in_button))
        return waitFor("the check-in list") { currentFragment() as? CheckInFragment }
    }

    /** The view showing [text] in [list], the list scrolled to each row in turn until one shows it; null if none does. */
    private fun rowText(list: RecyclerView, text: String): TextView? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); AppDriver.idle(20); AppDriver.findText(list, text) }

    /** The state icon on Jan's row, the list scrolled to his row as a user does; null while the row is not shown. */
    private fun janIcon(list: RecyclerView): ImageView? {
        var row: View = rowText(list, "Jan Wisniewski") ?: return null
        while (row.parent !== list) row = row.parent as View
        return AppDriver.onScreen(row).findViewById(R.id.item_user_check_in_state_icon_image_view)
    }

    /** Taps the state icon on Jan's row where it shows. */
    private fun tapJan(list: RecyclerView) {
        AppDriver.snackbarGone(activity) // the last check-in's, over the lower rows (also of the next screen)
        AppDriver.tap(waitFor("Jan's row") { janIcon(list) })
    }

    /** Taps the app bar's search button at its place on the screen, as a finger would; the search screen opens with its field focused. */
    /** The event check-in's scanner button opens the QR reader, the camera and the printer's Bluetooth allowed. */
    private fun openReader(): org.robolectric.android.controller.ActivityController<QrReaderActivity> {
        val screen = openEventCheckIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        AppDriver.tap(screen.requireView().findViewById(R.id.check_in_scanner_button))
        return AppDriver.startedActivity(activity, QrReaderActivity::class.java)
    }

    private fun openSearchFromAppBar(): org.robolectric.android.controller.ActivityController<SearchActivity> {
        AppDriver.tap(activity.findViewById<View>(R.id.main_toolbar).findViewById(R.id.appbar_search_button))
        val search = AppDriver.startedActivity(activity, SearchActivity::class.java)
        val box = search.get().findViewById<EditText>(R.id.search_box)
        assertTrue(box.isShown && box.hasFocus())
        return search
    }

    private fun janCheckedIn(screen: CheckInFragment) =
        screen.viewModel.checkInUsersLiveData.value!!.first { it.user.id == "u-jan" }.user.checkedIn

    @Test
    fun adminChecksAUserInAndOutFromTheEventList() {
        val screen = openEventCheckIn()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.check_in_recycler_view)
        // The event's members: Anna, Eva and Jan
        waitFor("the event's people") {
            screen.viewModel.checkInUsersLiveData.value?.size?.takeIf { it == 3 } }
        tapJan(list)
        waitFor("Jan checked in on the server") { checkIns().takeIf { it == 1 } }
        // As a user sees it: "Checked in" (over his row until it goes, as tapJan waits) and his row's tick (the list takes the view model's list after a diff on another thread)
        waitFor("\"Checked in\" shown") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.admin_check_in_success_message)) }
        waitFor("Jan's row ticked") { janIcon(list)?.takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.icon_accept } }
        tapJan(list)
        waitFor("Jan checked out on the server") { checkIns().takeIf { it == 0 } }
        waitFor("Jan shown checked out") { (!janCheckedIn(screen)).takeIf { it } }
        assertEquals(2, server.store.all("event_ticket_reservations").size)
    }

    /** The app bar's search opens a search field; a typed name finds Jan alone, and choosing him checks him in. */
    @Test
    fun adminFindsAUserBySearchAndChecksHimIn() {
        server.store.byId("event_ticket_reservations", 7).remove("user_check_ins")
        openEventCheckIn()
        val search = openSearchFromAppBar()
        AppDriver.fill(search.get().findViewById(R.id.search_box), "Wis")
        val found = search.get().findViewById<RecyclerView>(R.id.search_recycler_view)
        tapListRow(found, "Jan Wisniewski")
        assertEquals(1, found.adapter!!.itemCount)
        AppDriver.declinePendingPermission(activity)
        shadowOf(activity).receiveResult(search.get().intent,
            shadowOf(search.get()).resultCode, shadowOf(search.get()).resultIntent)
        waitFor("Jan checked in on the server") { checkIns().takeIf { it == 1 } }
        search.pause().stop().destroy()
        server.store.byId("event_ticket_reservations", 7).remove("user_check_ins")
    }

    /** The panel's buttons are labelled; the agenda check-in lists the agenda's sessions; a session opens the check-in of its attendees (with Jan and Eva); the app bar's search finds Jan, and closed, leaves the list; Jan is checked in. */
    @Test
    fun adminChecksAUserInToASession() {
        val panel = openFromSideMenu("Admin") as AdminPanelFragment
        assertEquals(listOf("Event check-in", "Session check-in"), listOf(R.id.admin_panel_event_check_in_button,
            R.id.admin_panel_agenda_check_in_button).map { panel.requireView().findViewById<TextView>(it).text.toString() })
        val screen = openSessionCheckIn(panel)
        waitFor("the session's people") { screen.viewModel.checkInUsersLiveData.value?.map { it.user.id }?.takeIf { it.containsAll(listOf("u-jan", "u-eva")) } }
        val search = openSearchFromAppBar()
        AppDriver.fill(search.get().findViewById(R.id.search_box), "Wis")
        val found = search.get().findViewById<RecyclerView>(R.id.search_recycler_view)
        waitFor("Jan found") { rowText(found, "Jan Wisniewski") }
        assertEquals(1, found.adapter!!.itemCount)
        AppDriver.tap(search.get().findViewById(R.id.close_button))
        waitFor("the search closes") { search.get().isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(search.get().intent, shadowOf(search.get()).resultCode, shadowOf(search.get()).resultIntent)
        search.pause().stop().destroy()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.check_in_recycler_view)
        waitFor("Eva and Jan listed again") { rowText(list, "Jan Wisniewski")?.takeIf { rowText(list, "Eva Lis") != null } }
        tapJan(list)
        waitFor("Jan checked in to the session") { server.store.byId("agenda_attendances", 1)["checked_in"].asBoolean.takeIf { it } }
        assertEquals(false, server.store.byId("agenda_attendances", 2)["checked_in"].asBoolean)
    }

    /** After Jan's event check-in, the session's list shows the session's own people and states: Jan not in yet, so a tap checks him in to it. */
    @Test
    fun sessionListShowsItsOwnCheckInStates() {
        server.store.byId("event_ticket_reservations", 7).remove("user_check_ins")
        server.store.byId("agenda_attendances", 1).addProperty("checked_in", false)
        val event = openEventCheckIn()
        waitFor("the event's people") { event.viewModel.checkInUsersLiveData.value?.size?.takeIf { it == 3 } }
        tapJan(event.requireView().findViewById(R.id.check_in_recycler_view))
        waitFor("Jan shown checked in to the event") { janCheckedIn(event).takeIf { it } }
        assertNotNull(AppDriver.findText(event.requireView(), "Full pass"))
        activity.onBackPressedDispatcher.onBackPressed()
        val screen = openSessionCheckIn(waitFor("the admin panel") { currentFragment() as? AdminPanelFragment })
        waitFor("the session's people") { screen.viewModel.checkInUsersLiveData.value?.map { it.user.id }?.toSet()?.takeIf { it == setOf("u-jan", "u-eva") } }
        // A session's attendance has no ticket title: its rows show none (the event's list shows Jan's "Full pass")
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.check_in_recycler_view)
        waitFor("Eva and Jan listed") { rowText(rows, "Jan Wisniewski")?.takeIf { rowText(rows, "Eva Lis") != null } }
        assertNull(rowText(rows, "null"))
        assertEquals(false, janCheckedIn(screen))
        tapJan(screen.requireView().findViewById(R.id.check_in_recycler_view))
        waitFor("Jan checked in to the session") { server.store.byId("agenda_attendances", 1)["checked_in"].asBoolean.takeIf { it } }
        // Back as the other tests find them
        server.store.byId("event_ticket_reservations", 7).remove("user_check_ins")
        server.store.byId("agenda_attendances", 1).addProperty("checked_in", false)
    }

    /** From the admin panel, the session check-in of "Heart failure update". */
    private fun openSessionCheckIn(panel: AdminPanelFragment): CheckInFragment {
        AppDriver.tap(panel.requireView().findViewById(R.id.admin_panel_agenda_check_in_button))
        val agenda = waitFor("the agenda check-in") { currentFragment() as? AgendaCheckInFragment }
        val sessions = agenda.requireView().findViewById<RecyclerView>(R.id.agenda_check_in_recycler_view)
        var row: View = waitFor("the agenda's sessions") { rowText(sessions, "Opening lecture")?.let { rowText(sessions, "Heart failure update") } }
        assertEquals(listOf("Heart failure update", "Opening lecture"), AppDriver.rowTexts(sessions, R.id.session_title_text_view).map { it[0] })
        while (!row.hasOnClickListeners()) row = row.parent as View
        AppDriver.snackbarGone(activity)
        AppDriver.tap(AppDriver.onScreen(row))
        return waitFor("the session's check-in") { currentFragment() as? CheckInFragment }
    }

    /**
     * The scanner button opens the QR reader for check-in (24424): a wrong code or ticket token is refused; the printer
     * settings take the label printer's address and print a test badge; a ticket's code checks its holder in, the frame's
     * buttons print the holder's badge and cancel the check-in (for Jan and Eva), and the frame is closed.
     */
    @Test
    fun scanningATicketChecksItsHolderInAndAWrongCodeIsRefused() {
        val controller = openReader()
        val reader = controller.get()
        assertEquals(24424, reader.requestCode)
        AppDriver.idle()
        val decor = reader.window.decorView
        // The check-in and printer frames are put away until a scan or the settings button brings them
        val frame = reader.findViewById<View>(R.id.qr_check_in_user_frame)
        val settings = reader.findViewById<View>(R.id.qr_printer_settings_frame)
        assertTrue(offScreen(frame) && offScreen(settings))
        // The camera is a device: the code it reads is handed to the listener the screen gave its reader.
        val qrReader = QrReaderActivity::class.java.getDeclaredField("_qrReader").apply { isAccessible = true }.get(reader) as QREader
        qrReader.listener.onDetected("1/not-a-ticket")
        waitFor("the wrong code refused") { AppDriver.findText(decor, reader.getString(R.string.qr_code_invalid)) }
        AppDriver.idle(1000)
        AppDriver.tap(reader.findViewById(R.id.qr_activity_gamification_error_try_again_button))
        waitFor("the scanner back") { AppDriver.findText(decor, reader.getString(R.string.admin_check_in_scanner_description)) }
        assertEquals(0, checkIns())
        // The ticket's link with another token: the server refuses it, and the reader shows its message
        qrReader.listener.onDetected("1/reservations/7/tok-8")
        val refused = waitFor("the wrong ticket refused") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("This ticket is not valid", refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        AppDriver.tap(refused.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(0, checkIns())
        // The printer settings take the label printer's address; a test badge then prints on it (a device: its stand-in logs each label).
        waitFor("the badge settings") { reader.qrReaderViewModel.getEventBadgeConfigLiveData().value }
        AppDriver.tap(reader.findViewById(R.id.qr_printer_settings_button))
        AppDriver.idle(1000)
        // Each field names what it takes, as drawn: the Bluetooth channel and address (none stored) their name, not "null"; the sizes their name over the config's number
        for ((field, name) in listOf(R.id.printer_settings_bluetooth_channel to R.string.printer_settings_bluetooth_channel_hint,
                R.id.printer_settings_ip_address to R.string.printer_settings_ip_address_hint, R.id.printer_settings_user_name_font to R.string.printer_settings_user_name_font_hint,
                R.id.printer_settings_user_position_font to R.string.printer_settings_user_position_font_hint,
                R.id.printer_settings_user_company_font to R.string.printer_settings_user_company_font_hint, R.id.printer_settings_qr_code_size to R.string.printer_settings_qr_code_size_hint)) {
            assertTrue("${reader.getString(name)} named", reader.getString(name) in drawnTexts(reader.findViewById(field)))
        }
        assertEquals("", reader.findViewById<EditText>(R.id.printer_settings_bluetooth_channel).text.toString())
        assertEquals("36", reader.findViewById<EditText>(R.id.printer_settings_user_name_font).text.toString())
        val address = reader.findViewById<EditText>(R.id.printer_settings_ip_address)
        AppDriver.fill(address, "label-printer.local")
        AppDriver.idle(1500)
        AppDriver.tap(reader.findViewById(R.id.printer_settings_test_print_button))
        waitFor("the test badge printed") { ShadowLog.getLogsForTag("PrinterDriver").firstOrNull { it.msg.startsWith("printImage 620x1000 ") } }
        AppDriver.tap(reader.findViewById(R.id.printer_settings_save_button))
        waitFor("the printer settings put away") { settings.takeIf { offScreen(it) } }
        // Each holder's ticket checks them in; "Print badge" prints their badge, "Cancel check-in" checks them out again
        for ((reservation, code, holder) in listOf(Triple(7, "1/reservations/7/tok-7", "Jan Wisniewski"), Triple(8, "1/reservations/8/tok-eva", "Eva Lis"))) {
            val printed = ShadowLog.getLogsForTag("PrinterDriver").size
            qrReader.listener.onDetected(code)
            waitFor("$holder checked in") { checkIns(reservation).takeIf { it == 1 } }
            waitFor("$holder's check-in shown") { AppDriver.findText(frame, reader.getString(R.string.admin_check_in_success_message))
                ?.takeIf { AppDriver.findText(frame, holder) != null && !offScreen(frame) } }
            AppDriver.idle(1000)
            AppDriver.tap(reader.findViewById(R.id.check_in_user_print_badge_button))
            waitFor("$holder's badge printed") { ShadowLog.getLogsForTag("PrinterDriver").drop(printed).firstOrNull { it.msg.startsWith("printImage 620x1000 ") } }
            AppDriver.idle(1000)
            AppDriver.tap(reader.findViewById(R.id.check_in_user_cancel_button))
            waitFor("$holder checked out") { checkIns(reservation).takeIf { it == 0 } }
            waitFor("$holder's check-out shown") { AppDriver.findText(frame, reader.getString(R.string.admin_check_out_success_message)) }
        }
        qrReader.listener.onDetected("1/reservations/7/tok-7")
        waitFor("the ticket's holder checked in") { checkIns().takeIf { it == 1 } }
        waitFor("the check-in shown") { AppDriver.findText(frame, reader.getString(R.string.admin_check_in_success_message))
            ?.takeIf { AppDriver.findText(frame, "Full pass") != null && !offScreen(frame) } }
        AppDriver.idle(1000)
        AppDriver.tap(reader.findViewById(R.id.check_in_user_dismiss_button))
        waitFor("the frame put away") { frame.takeIf { offScreen(it) } }
        controller.pause().stop().destroy()
    }

    /** The printer settings' reset puts back the event's badge config: a name font size typed over its 36 shows 36 again. */
    @Test
    fun printerSettingsResetShowsTheEventsBadgeConfig() {
        val controller = openReader()
        val reader = controller.get()
        waitFor("the badge settings") { reader.qrReaderViewModel.getEventBadgeConfigLiveData().value }
        AppDriver.tap(reader.findViewById(R.id.qr_printer_settings_button))
        AppDriver.idle(1000)
        val font = reader.findViewById<EditText>(R.id.printer_settings_user_name_font)
        AppDriver.fill(font, "48")
        waitFor("48 taken") { reader.qrReaderViewModel.getEventBadgeConfigLiveData().value?.userNameFontSize?.takeIf { it == 48 } }
        AppDriver.tap(AppDriver.onScreen(reader.findViewById(R.id.printer_settings_reset_button)))
        waitFor("the event's 36 shown") { font.text.toString().takeIf { it == "36" } }
        assertEquals(36, reader.qrReaderViewModel.getEventBadgeConfigLiveData().value!!.userNameFontSize)
        controller.pause().stop().destroy()
    }

    /** The texts [view] draws, in the order drawn. */
    private fun drawnTexts(view: View): List<String> {
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return shadowOf(canvas).let { drawn -> (0 until drawn.textHistoryCount).map { drawn.getDrawnTextEvent(it).text } }
    }

    /** Whether [view] lies wholly outside its window, where the scanner's frames are put away. */
    private fun offScreen(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height <= 0
}
