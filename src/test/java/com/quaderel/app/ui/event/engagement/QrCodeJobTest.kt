package com.quaderel.app.ui.event.engagement

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaderel.app.ui.event.qrcode.QrCodeFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 52: the QR-code component from the side menu: a scanned code joins its groups, an unknown one is refused. */
class QrCodeJobTest : EventJobTest() {

    override fun data() =
        """"components":[${component(42, "Join groups", "QrCodeComponent")}],""" +
            """"qr_codes":[{"id":1,"event_id":1,"event_component_id":42,"uuid":"qr-group-a","text_to_show":"Welcome to A","user_group_ids":[7]},""" +
            """{"id":2,"event_id":1,"event_component_id":42,"uuid":"qr-group-b","text_to_show":"Welcome to B","user_group_ids":[8]}]"""

    private fun scan(code: String) {
        val screen = currentFragment() as QrCodeFragment
        screen.requireView().findViewById<View>(R.id.qr_code_scan_button).performClick()
        val scanner = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrReaderActivity::class.java.name, scanner.intent.component!!.className)
        assertEquals(QrCodeFragment.QR_CODE_SCANNER_REQUEST_CODE, scanner.intent.getIntExtra("extra_qr_request_code", 0))
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("RQ_result", code))
    }

    @Test
    fun scannedCodesJoinTheirGroups() {
        openFromSideMenu("Join groups")
        scan("qr-group-a")
        waitFor("group A joined") { server.store.first("user_group_members") { it.get("user_group_id").asInt == 7 } }
        waitFor("the success popup") { currentDialogText("Welcome to A") }
    }

    @Test
    fun anUnknownCodeIsRefused() {
        openFromSideMenu("Join groups")
        scan("no-such-code")
        val message = activity.getString(R.string.qr_code_component_invalid)
        waitFor("the refusal") { findText(activity.window.decorView, message) }
        assertTrue(server.store.all("user_group_members").isEmpty())
    }

    private fun currentDialogText(text: String): View? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }
            .firstNotNullOfOrNull { findText(it, text) }

    private fun findText(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
