package com.quaderel.app.ui.qrreader

import android.Manifest
import android.app.Activity
import android.view.View
import com.quaderel.viamedica.R
import github.nisrulz.qreader.QREader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** The QR reader, opened from the dashboard, built with its view model from the graph. */
class QrReaderActivityTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    /**
     * The app bar's QR button opens the reader for an event code (24423), with no event open; the scanned event
     * link goes back to MainActivity as its result, which opens that event.
     */
    @Test
    fun scannedEventCodeOpensTheEvent() {
        val controller = AppDriver.launch()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        val main = controller.get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val button = main.findViewById<View>(R.id.appbar_qr_button)
        AppDriver.waitUntil("the app bar's QR button") { button.hasOnClickListeners() }
        AppDriver.tap(button)
        val request = shadowOf(main).peekNextStartedActivityForResult()
        val reader = AppDriver.startedActivity(main, QrReaderActivity::class.java)
        assertEquals(24423, reader.get().requestCode)
        assertTrue(reader.get().qrReaderViewModel is QrReaderViewModel)
        AppDriver.idle()
        // The reader shows its own words alone: no check-in, badge or coupon frame over an event scan
        val decor = reader.get().window.decorView
        assertNotNull(AppDriver.findText(decor, reader.get().getString(R.string.qr_code_description_event)))
        assertTrue(listOf("Cancel check-in", "Print badge", "Redeem", "Close").all { AppDriver.findText(decor, it) == null })
        // The camera is a device: the code it reads is handed to the listener the screen gave its reader.
        val qrReader = QrReaderActivity::class.java.getDeclaredField("_qrReader").apply { isAccessible = true }.get(reader.get()) as QREader
        qrReader.listener.onDetected("https://conference-portal.example/app/event/1")
        assertTrue(reader.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reader.get()).resultCode)
        val result = shadowOf(reader.get()).resultIntent
        // Closed, so the process-wide lifecycle sees it stop before the next test's start.
        reader.pause().stop().destroy()
        AppDriver.declinePendingPermission(main)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result)
        AppDriver.waitUntil("the scanned event opens") { main.mainViewModel.eventWithComponentsLiveData.value?.event?.id == 1 }
    }
}
