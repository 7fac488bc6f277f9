/*
 * Scans two codes through the QR-code component against a server seeded with one known code,
 * qr-join, which is tied to user groups 7 and 8. An unknown code must show the invalid-code
 * message on the main window once the reader closes. The known code must show its text in a popup
 * and leave memberships for u-anna in both groups in the server store. The scanner button is
 * tapped before each scan, because the reader closes after each one.
 */
package com.quaderel.app.ui.event.engagement

import android.view.View
import android.widget.TextView
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** The QR-code component from the side menu: an unknown code is reported, a known one joins its user groups. */
class QrCodeJobTest : EventJobTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(47, "Scan and join", "QrCodeComponent")}],""" +
                """"qr_codes":[{"id":1,"event_id":1,"event_component_id":47,"uuid":"qr-join","text_to_show":"Welcome to the club","user_group_ids":[7,8]}]""")
    }

    @Test
    fun aKnownCodeJoinsItsGroupsAndAnUnknownOneIsReported() {
        val screen = openFromSideMenu("Scan and join").requireView()
        AppDriver.tap(screen.findViewById(R.id.qr_code_scan_button))
        scan("qr-unknown")
        readerCloses()
        waitFor("the error snackbar") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.qr_code_component_invalid)) }

        AppDriver.tap(screen.findViewById(R.id.qr_code_scan_button))
        scan("qr-join")
        readerCloses()
        // Waits on the popup's view rather than on the fragment, so the text is read only after
        // inflation.
        val popup = waitFor("the success popup") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<QrCodeUserGroupsSuccessDialog>().firstOrNull()?.view
        }
        assertEquals("Welcome to the club", popup.findViewById<TextView>(R.id.popup_qr_code_text_text_view).text.toString())
        // The memberships must be exactly 7 then 8; list equality depends on order, so the same
        // groups stored in another order fail this check.
        assertEquals(listOf(7, 8), server.store.all("user_group_members").filter { it.get("user_id").asString == "u-anna" }.map { it.get("user_group_id").asInt })
    }
}
