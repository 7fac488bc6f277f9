package testing

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.quaderel.app.extension.showLoginScreen
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app from MainActivity as a person would, for the tests: launch, log in through the
 * login screen, tap an event on the dashboard, tap a side-menu row. Start the stand-in server
 * (`server.StandInServer.start(json)`) in a @BeforeClass method, before Robolectric creates the
 * app (which reads the server's address as it starts), and call [reset] after each test.
 */
object AppDriver {

    /** Launches MainActivity (the app's start) and lets its first work run. */
    fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // The Facebook SDK starts from its own manifest provider, which this build's manifest
        // leaves out (its start fetches settings from Facebook); the login screen needs it started.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        installProviders()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        launched = controller
        idle()
        return controller
    }

    private var launched: ActivityController<MainActivity>? = null

    /**
     * Creates the manifest's content providers (Firebase's start-up, the process lifecycle and
     * start-up initializers) as Android does at a process start; Robolectric's runner leaves them out.
     */
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers ?: return
        for (provider in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
    }

    /** Runs the main looper for a while (frames, posted values), letting background work land. */
    fun idle(millis: Long = 100) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Idles until [condition] holds, failing with [what] after about ten seconds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        for (i in 0 until 100) {
            if (condition()) return
            idle()
        }
        assertTrue(what, condition())
    }

    /**
     * Logs in as a user the server holds: MainActivity opens the login screen, the credentials are
     * typed and sent with its button, and its result goes back to MainActivity as Android would
     * hand it (MainActivity stopped meanwhile, then restarted and resumed).
     */
    fun logIn(controller: ActivityController<MainActivity>, email: String, password: String) {
        val main = controller.get()
        main.showLoginScreen(null)
        val request = shadowOf(main).nextStartedActivityForResult
        controller.pause().stop()
        val login = Robolectric.buildActivity(AuthorizeActivity::class.java, request.intent).setup()
        val activity = login.get()
        val button = activity.findViewById<View>(R.id.login_login_button)
        // The first tap starts checking the typed fields; once they are valid the login is sent.
        button.performClick()
        activity.findViewById<EditText>(R.id.login_email_edit_text).setText(email)
        activity.findViewById<EditText>(R.id.login_password_edit_text).setText(password)
        for (i in 0 until 10) idle()
        if (!activity.isFinishing && button.isEnabled) button.performClick()
        waitUntil("the login screen closes") { activity.isFinishing }
        assertTrue("login result", shadowOf(activity).resultCode == Activity.RESULT_OK)
        login.pause().stop().destroy()
        controller.restart()
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent ?: Intent())
        controller.resume()
        idle()
    }

    /**
     * Logs in through the dashboard's "already have an account" link (the span its text makes tappable), and
     * hands the login screen's result back to MainActivity.
     */
    fun logInFromDashboardLink(main: MainActivity, email: String, password: String) {
        val link = main.findViewById<TextView>(R.id.create_account_already_text_view)
        (link.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(link) }
        val started = shadowOf(main).nextStartedActivityForResult
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val authorize = Robolectric.buildActivity(AuthorizeActivity::class.java, started.intent).setup().get()
        val login = authorize.findViewById<View>(R.id.login_login_button)
        login.performClick()
        authorize.findViewById<EditText>(R.id.login_email_edit_text).setText(email)
        authorize.findViewById<EditText>(R.id.login_password_edit_text).setText(password)
        Thread.sleep(700)
        shadowOf(Looper.getMainLooper()).idle()
        login.performClick()
        waitUntil("login finished") { authorize.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(authorize).resultCode, shadowOf(authorize).resultIntent)
    }

    /** Taps the dashboard's card of the event with this title, scrolling the event rows to it. */
    fun tapEvent(main: MainActivity, title: String) {
        var card: View? = null
        waitUntil("the dashboard shows \"$title\"") {
            card = findText(main.window.decorView, title)?.let(::clickableParent)
            for (list in views(main.window.decorView, RecyclerView::class.java)) {
                for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                    if (card != null) break
                    list.scrollToPosition(position)
                    idle(20)
                    card = findText(list, title)?.let(::clickableParent)
                }
            }
            card != null
        }
        card!!.performClick()
        idle()
    }

    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /** Taps the side menu's row with this label (the menu opens when an event opens). */
    fun openComponent(main: MainActivity, label: String) {
        val list = main.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        var row: View? = null
        waitUntil("the side menu shows \"$label\"") {
            row = findText(list, label)?.let(::clickableParent)
            row != null
        }
        row!!.performClick()
        idle()
    }

    /** The activity started last by [activity], started by Robolectric from its intent. */
    fun <T : Activity> startedActivity(activity: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(activity).nextStartedActivity
        assertTrue("started: $intent", intent?.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The view showing exactly this text under [root], if any is laid out. */
    fun findText(root: View, text: String): TextView? {
        if (root is TextView && root.text?.toString() == text && root.isShown) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    private fun clickableParent(view: View): View? {
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

    /** Closes the launched MainActivity, so the process-wide lifecycle sees the app stop before a next [launch]. */
    fun close() {
        launched?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        launched = null
        idle(800)
    }

    /** The app's start sets Picasso's process-wide instance; it is cleared for the next start. */
    fun reset() {
        close()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}
