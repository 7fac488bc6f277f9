package com.quaderel.app.ui.qrreader

import android.Manifest
import android.app.Activity
import android.view.View
import com.quaderel.viamedica.R
import github.nisrulz.qreader.QREader
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver

/** The QR reader, opened from the dashboard, built with its view model from the graph. */
@RunWith(RobolectricTestRunner::class)
class QrReaderActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppDriver.stopServer()
    }

    @After
    fun reset() = AppDriver.reset()

    /** The dashboard's QR button opens the reader for an event code (24423); a scanned code goes back as its result. */
    @Test
    fun dashboardQrButtonOpensTheReaderWhichReturnsTheScannedCode() {
        val main = AppDriver.launch().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        main.findViewById<View>(R.id.qr_code_unauthorized_button).performClick()
        val controller = AppDriver.startedActivity(main, QrReaderActivity::class.java)
        val reader = controller.get()
        assertEquals(24423, reader.requestCode)
        assertTrue(reader.qrReaderViewModel is QrReaderViewModel)
        AppDriver.idle()
        // The camera is a device: the code it reads is handed to the listener the screen gave its reader.
        val qrReader = QrReaderActivity::class.java.getDeclaredField("_qrReader").apply { isAccessible = true }.get(reader) as QREader
        qrReader.listener.onDetected("https://app.example/event/7")
        assertTrue(reader.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        assertEquals("https://app.example/event/7", shadowOf(reader).resultIntent.getStringExtra("RQ_result"))
        // Closed, so the process-wide lifecycle sees it stop before the next test's start.
        controller.pause().stop().destroy()
    }
}
