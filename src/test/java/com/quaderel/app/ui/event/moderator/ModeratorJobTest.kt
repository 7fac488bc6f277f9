/*
 * Runs moderator flows through the real UI against a server seeded once per class with a moderator
 * access listing two exhibitors, two coupon categories for exhibitor 70, and two coupons.
 * openExhibitor walks from the side menu to the first exhibitor's moderator screen, and
 * openCouponScanner goes on from there to a coupon category and the QR scanner. The tests set the
 * sold-out status through the spinner, check the scanner's launch intent, and scan codes, checking
 * each outcome in the coupon frame and in the server's store. Because the server is shared by the
 * class, the test that removes the access row puts it back in finally.
 */
package com.quaderel.app.ui.event.moderator

import android.view.View
import android.widget.Spinner
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.moderator.coupons.RenreRixFragment
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** A moderator opens an exhibitor she looks after, sets its sold-out status and sees its coupons. */
class ModeratorJobTest : EventJobTest() {

    companion object {
        /**
         * A full exhibitor row; sold_out starts false, which the status test relies on.
         */
        private const val HEART_TECH = """{"id":70,"uuid":"x-70","event_component_id":16,"event_id":1,"vip":false,"order":1,
            "name":"HeartTech","subname":"","description":"Diagnostic devices.","phone":"","email":"","www":"","sold_out":false,
            "for_logged_contact":false,"for_logged_sm":false,"tags_bravano":[],"exhibitor_contact_people":[],
            "exhibitor_contact_users":[],"exhibitor_attachments":[]}"""
        /**
         * The second exhibitor copies the first with only its id, uuid and name replaced.
         */
        private val LUNG_CARE = HEART_TECH.replace("\"id\":70", "\"id\":71").replace("x-70", "x-71").replace("HeartTech", "LungCare")

        /**
         * Component 45, "Moderator", is the side menu entry, and only exhibitor 70 has coupon
         * categories; each coupon's qrcode has the "1/coupon/<uuid>" form that the scan test feeds
         * to the scanner.
         */
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(45, "Moderator", "ModeratorComponent")}],
               "moderator_accesses":[{"event_id":1,"owner_id":"u-anna","bravano":[$HEART_TECH,$LUNG_CARE],"speakers":[]}],
               "coupon_categories":[{"id":3,"event_id":1,"exhibitor_id":70,"name":"Free coffee","description":"One cup.",
                   "redeemed_by_exhibitor_count":4},
                 {"id":4,"event_id":1,"exhibitor_id":70,"name":"Free book","description":"One book.","redeemed_by_exhibitor_count":0}],
               "coupons":[{"id":8,"uuid":"cp-8","event_id":1,"name":"Coffee voucher","description":"Bar","expires_at":"2027-12-31","is_used":false,"qrcode":"1/coupon/cp-8"},
                 {"id":9,"uuid":"cp-9","event_id":1,"name":"Book voucher","description":"Stand 4","expires_at":"2027-12-31","is_used":false,"qrcode":"1/coupon/cp-9"}]""")
    }

    /** From the side menu's moderator screen to the exhibitor's own moderator screen. */
    private fun openExhibitor(): ExhibitorModeratorFragment {
        openFromSideMenu("Moderator")
        // The matched text view may not be the clickable row, so parents are climbed until one has
        // a click listener; at the root the cast gives null and the wait polls again.
        var row: View? = null
        AppDriver.waitUntil("the moderator list shows HeartTech and LungCare") {
            // The match counts only when both exhibitors are drawn, so the list is fully loaded
            // before a row is tapped.
            row = AppDriver.findText(activity.window.decorView, "HeartTech")?.takeIf { AppDriver.findText(activity.window.decorView, "LungCare") != null }
            while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
            row != null
        }
        AppDriver.tap(row!!)
        return waitFor("the exhibitor's moderator screen") { currentFragment() as? ExhibitorModeratorFragment }
    }

    /** Someone who looks after no exhibitor sees the screen's empty state. */
    @Test
    fun nonModeratorSeesTheEmptyState() {
        // single() throws unless exactly one access entry is stored.
        val access = server.store.all("moderator_accesses").single()
        // With no access entry, the moderator screen has no exhibitors to show.
        server.store.remove("moderator_accesses", access)
        try {
            val screen = openFromSideMenu("Moderator")
            waitFor("the empty state") { screen.view?.findViewById<View>(R.id.moderator_empty_placeholder)?.takeIf { it.isShown } }
        } finally {
            // Restored even on failure, so later tests in the class, which share this server,
            // still find the access.
            server.store.add("moderator_accesses", access)
        }
    }

    @Test
    fun soldOutStatusIsSet() {
        val screen = openExhibitor()
        val spinner = screen.requireView().findViewById<Spinner>(R.id.moderator_exhibitor_sold_out_status_spinner)
        // Waits until the spinner shows the loaded status; position 1 is the in-stock entry this
        // exhibitor starts with.
        AppDriver.waitUntil("the status dropdown shows in stock") { spinner.isShown && spinner.selectedItemPosition == 1 }
        // Lets the freshly opened screen settle before the server's row is read.
        AppDriver.idle(500)
        // Opening the screen sends nothing: the server still has the exhibitor in stock
        assertFalse(server.store.byId("bravano", 70).get("sold_out").asBoolean)
        // The status is chosen as a user does: the dropdown opened with a tap, its "Sold out" row tapped in the list it shows
        AppDriver.tap(spinner)
        // popupText finds the "Sold out" label in the list the open dropdown shows.
        AppDriver.tap(waitFor("the status list") { AppDriver.popupText(activity, activity.getString(R.string.moderator_exhibitor_sold_out_label)) })
        AppDriver.waitUntil("the server has HeartTech sold out") { server.store.byId("bravano", 70).get("sold_out").asBoolean }
    }

    @Test
    fun couponCategoriesAreListedAndOpenTheScanner() {
        openCouponScanner()
        // The scanner is started for a result, so Robolectric records it as the next activity
        // started for a result.
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrReaderActivity::class.java.name, scanner.intent.component?.className)
        // getIntExtra returns the default 0 when the extra is absent, so a missing extra fails
        // this check.
        assertEquals(24426, scanner.intent.getIntExtra("extra_qr_request_code", 0))
    }

    /**
     * A scanned coupon shows in the scanner's coupon frame and is redeemed there once; a second redeem is refused as
     * used; the frame's close and cancel buttons put it away; a code that is no coupon (a ticket's, a word) is not valid.
     */
    @Test
    fun scannedCouponIsRedeemedOnce() {
        openCouponScanner()
        // scan hands back the scanner activity, whose coupon frame and buttons are read below.
        val reader = scan("1/coupon/cp-8")
        val frame = reader.findViewById<View>(R.id.qr_event_coupon_frame)
        val redeem = reader.findViewById<View>(R.id.event_coupon_frame_redeem_button)
        // The coupon counts as shown only once the frame lies on screen and the redeem button is
        // visible, not merely once the text is set.
        waitFor("the coupon Coffee voucher") { AppDriver.findText(frame, "Coffee voucher")?.takeIf { redeem.isShown && !offScreen(frame) } }
        AppDriver.idle(1000)
        AppDriver.tap(redeem)
        waitFor("the coupon redeemed") { AppDriver.findText(frame, reader.getString(R.string.event_coupon_redeemed)) }
        // Redeeming marks the coupon used on the server.
        assertTrue(server.store.byId("coupons", 8).get("is_used").asBoolean)
        AppDriver.tap(reader.findViewById(R.id.event_coupon_frame_dismiss_button))
        // Dismissing moves the frame above the window, off screen.
        waitFor("the frame put away") { frame.takeIf { offScreen(it) } }
        scan("1/coupon/cp-9")
        waitFor("the coupon Book voucher") { AppDriver.findText(frame, "Book voucher")?.takeIf { redeem.isShown && !offScreen(frame) } }
        AppDriver.idle(1000)
        AppDriver.tap(reader.findViewById(R.id.event_coupon_frame_cancel_button))
        waitFor("the frame put away again") { frame.takeIf { offScreen(it) } }
        // Cancel puts the frame away without redeeming, so coupon 9 stays unused.
        assertFalse(server.store.byId("coupons", 9).get("is_used").asBoolean)
        scan("1/coupon/cp-8")
        waitFor("the coupon Coffee voucher again") { AppDriver.findText(frame, "Coffee voucher")?.takeIf { redeem.isShown && !offScreen(frame) } }
        AppDriver.idle(1000)
        AppDriver.tap(redeem)
        // The coupon redeemed earlier is refused on a second redeem.
        waitFor("the coupon refused as used") { AppDriver.findText(frame, reader.getString(R.string.event_coupon_already_used)) }
        // A uuid the server does not have gives the not-found message.
        scan("1/coupon/cp-404")
        waitFor("an unknown coupon not found") { AppDriver.findText(frame, reader.getString(R.string.event_coupon_not_found)) }
        // A reservation's code and a plain word are both not coupons; the frame is dismissed
        // before each scan, so the invalid message is known to be freshly shown.
        for (code in listOf("1/reservations/7/tok-7", "hello")) {
            AppDriver.idle(1000)
            AppDriver.tap(reader.findViewById(R.id.event_coupon_frame_dismiss_button))
            waitFor("the frame put away before $code") { frame.takeIf { offScreen(it) } }
            scan(code)
            waitFor("$code not valid") { AppDriver.findText(frame, reader.getString(R.string.qr_code_invalid))?.takeIf { !offScreen(frame) } }
            // The earlier coupon's name is gone from the frame, and no redeem button is offered.
            assertTrue(AppDriver.findText(frame, "Coffee voucher") == null && !redeem.isShown)
        }
    }

    /** Whether [view] lies wholly outside its window, where the scanner's frames are put away. */
    private fun offScreen(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] + view.height <= 0

    /** From the exhibitor's moderator screen to its coupon categories; a category opens the coupon scanner. */
    private fun openCouponScanner() {
        val screen = openExhibitor()
        val coupons = screen.requireView().findViewById<View>(R.id.moderator_exhibitor_coupons_button)
        AppDriver.waitUntil("the coupons button shows") { coupons.isShown }
        AppDriver.tap(coupons)
        // The coupons button leads to the coupon category list.
        val list = waitFor("the coupon categories") { currentFragment() as? RenreRixFragment }
        var row: View? = null
        AppDriver.waitUntil("the categories Free coffee and Free book") {
            // Both categories must be drawn, with the same climb to a clickable parent as in
            // openExhibitor; the first category's row is tapped.
            row = AppDriver.findText(list.requireView(), "Free coffee")?.takeIf { AppDriver.findText(list.requireView(), "Free book") != null }
            while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? View
            row != null
        }
        AppDriver.tap(row!!)
    }
}
