package com.quaderel.app.ui.event.engagement

import android.Manifest
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import github.nisrulz.qreader.QREader
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.AppDriver
import java.io.File

/**
 * Logged in as Anna through the login screen, on the start data's event (with a third member, Eva, and the test's
 * collections); opens screens from the side menu as a user would. Each test class starts the server with
 * [startServer] in its own @BeforeClass method, before the app reads the server's address.
 */
@RunWith(RobolectricTestRunner::class)
abstract class EventJobTest {

    companion object {
        lateinit var server: StandInServer

        /** Starts the server on the start data with Eva and [data] (JSON object members, no braces) added. */
        fun startServer(data: String) {
            val start = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
            val extra = JsonParser.parseString("{$data}").asJsonObject
            for ((name, items) in extra.entrySet()) {
                if (start.has(name)) start.getAsJsonArray(name).addAll(items.asJsonArray) else start.add(name, items)
            }
            // The event-info page as the event's first screen (the agenda's screen is not in the build)
            for (c in start.getAsJsonArray("components")) {
                c.asJsonObject.addProperty("default", c.asJsonObject["component_name"].asString == "EventInfoComponent")
            }
            start.getAsJsonArray("users").add(JsonParser.parseString(
                """{"user_identity_token":"u-eva","email":"eva@example.com","password":"eva123","first_name":"Eva","last_name":"Lis","qrcode":"https://conference-portal.example/app/user/u-eva/qr-u-eva","user_tags":[]}"""))
            start.getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":1,"user_id":"u-eva"}"""))
            server = StandInServer.start(start.toString())
        }

        fun component(id: Int, label: String, name: String, info: String = "{}") =
            """{"id":$id,"event_id":1,"label":"$label","icon":{"uuid":$id,"url":""},"component_name":"$name","order":$id,"default":false,"visible_in_app":true,"additional_info":${org.json.JSONObject.quote(info)},"uuid":"c-$id"}"""

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    protected lateinit var activity: MainActivity
    /** The event opened after logging in; null stays on the dashboard, with no event open. */
    protected open val event: String? = "Cardiology Days"
    protected lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    @Before
    fun logInAndOpenEvent() {
        controller = AppDriver.launch()
        activity = controller.get()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        event?.let { AppDriver.tapEvent(activity, it) }
    }

    @After
    fun reset() {
        reader?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        AppDriver.reset()
    }

    private var reader: org.robolectric.android.controller.ActivityController<QrReaderActivity>? = null
    private var readerRequest: Intent? = null

    /**
     * Starts the QR reader the screen asked for last, as Android would, with the camera allowed; the camera is a
     * device, so [code] is handed to the listener the reader gave it (as QrReaderActivityTest does).
     */
    protected fun scan(code: String): QrReaderActivity {
        if (reader == null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
            readerRequest = shadowOf(activity).nextStartedActivityForResult.intent
            reader = Robolectric.buildActivity(QrReaderActivity::class.java, readerRequest).setup()
            AppDriver.idle()
        }
        val screen = reader!!.get()
        (QrReaderActivity::class.java.getDeclaredField("_qrReader").apply { isAccessible = true }.get(screen) as QREader).listener.onDetected(code)
        return screen
    }

    /** Waits for the reader to close and hands its result to the screen that opened it. */
    protected fun readerCloses() {
        val screen = reader!!.get()
        waitFor("the reader closes") { screen.isFinishing.takeIf { it } }
        AppDriver.declinePendingPermission(activity)
        shadowOf(activity).receiveResult(readerRequest, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        reader!!.pause().stop().destroy()
        reader = null
        AppDriver.idle()
    }

    /** Taps the side menu's row with this label and waits for its screen. */
    protected fun openFromSideMenu(label: String): Fragment {
        AppDriver.openComponent(activity, label)
        return waitFor("the screen of $label") { currentFragment() }
    }

    /** Taps the row showing [text] where it shows, [list] scrolled to each row in turn until it shows. */
    protected fun tapListRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        var view: android.view.View? = waitFor("the row of $text") {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); AppDriver.idle(20); AppDriver.findText(list, text) }
        }
        while (!view!!.hasOnClickListeners()) view = view.parent as android.view.View
        AppDriver.tap(view)
    }

    /** The view of the dialog of this type that the main screen shows, if any. */
    protected fun dialogView(type: Class<out Fragment>): android.view.View? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.fragments?.firstOrNull(type::isInstance)?.view

    protected fun currentFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper until the condition gives a value (network answers come on other threads). */
    protected fun <T : Any> waitFor(what: String, condition: () -> T?): T {
        var value: T? = null
        AppDriver.waitUntil("$what; screen: ${currentFragment()}") { condition().also { value = it } != null }
        return value!!
    }
}
