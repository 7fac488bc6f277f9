package testing

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quaderel.app.extension.findMainNavController
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBar
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import server.StandInServer
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/**
 * Drives the app from MainActivity as a person would, for the tests: launch, log in through the
 * login screen, tap an event on the dashboard, tap a side-menu row. Start the stand-in server
 * ([startServer]) in a @BeforeClass method, before Robolectric creates the app (which reads the
 * server's address as it starts); [AppTest] stops it after the class and calls [reset] after each test.
 */
object AppDriver {

    /** The stand-in server that the running test class started. */
    lateinit var server: StandInServer

    /** Starts the stand-in server over [json] (default: the start data as it is) for the test class. */
    fun startServer(json: String = File("stubs/server/start-data.json").readText()) {
        server = StandInServer.start(json)
    }

    fun stopServer() = server.close()

    /** The start data with the event-info page as the events' first screen, as [change] alters it further. */
    fun startData(change: JsonObject.() -> Unit = {}): String {
        val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
        for (component in data.getAsJsonArray("components")) {
            component.asJsonObject.addProperty("default", component.asJsonObject["component_name"].asString == "EventInfoComponent")
        }
        return data.apply(change).toString()
    }

    /** Launches the app, logs in as [email] and taps the dashboard's event [title]; the main screen. */
    fun openEvent(email: String, password: String, title: String): MainActivity {
        val controller = launch()
        logIn(controller, email, password)
        tapEvent(controller.get(), title)
        return controller.get()
    }

    /** Launches MainActivity (the app's start, by [intent] if given: a link or a tapped notification) and lets its first work run. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        endProcessForeground() // a screen an earlier test class left started
        if ((workManagerField("sDefaultInstance").get(null) as WorkManagerImpl?)?.applicationContext?.let { it !== app } == true) dropWorkManager()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // The Facebook SDK starts from its own manifest provider, which this build's manifest
        // leaves out (its start fetches settings from Facebook); the login screen needs it started.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(app)
        installProviders()
        // Android grants the normal permissions the manifest asks for at install; Robolectric grants none. The
        // measurement SDK drops events without them, and looks again a second after it found them missing (at the
        // app's start, before this grant). The ones the app asks the user for at run time stay ungranted.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            .filter { it !in askedAtRunTime }.toTypedArray())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controller.windowFocusChanged(true) // as Android gives a shown window focus (Robolectric's setup gives none)
        launched = controller
        idle()
        return controller
    }

    private var launched: ActivityController<MainActivity>? = null

    /** The manifest's dangerous permissions (Robolectric knows no protection levels): Android grants them only when the user allows. */
    private val askedAtRunTime = setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS)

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

    /**
     * Main-looper tasks that one [idle] runs at most (0: until none is due). A screen that posts work again from the
     * work it runs (the taxi order screen once a destination is chosen, see TaxiJobTest) never lets the looper go idle;
     * with a cap its tasks take turns with the test's taps, as on a device's looper. [reset] sets it back to 0.
     */
    var tasksPerIdle = 0

    /** Runs the main looper for a while (frames, posted values), letting background work land. */
    fun idle(millis: Long = 100) {
        Thread.sleep(millis)
        val looper = shadowOf(Looper.getMainLooper())
        if (tasksPerIdle == 0) return looper.idleFor(Duration.ofMillis(millis))
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis))
        for (i in 0 until tasksPerIdle) if (looper.isIdle) break else looper.runOneTask()
    }

    /** Gives the device a location fix here, as its GPS and network providers' last known location. */
    fun locate(lat: Double, lon: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(manager).setLastKnownLocation(provider, Location(provider).apply { latitude = lat; longitude = lon; time = System.currentTimeMillis() })
        }
    }

    /** The texts of views [ids] in each row of [list], top to bottom, scrolled to each row in turn (a view not shown reads null). */
    fun rowTexts(list: RecyclerView, vararg ids: Int) = (0 until (list.adapter?.itemCount ?: 0)).map { position ->
        list.scrollToPosition(position)
        idle(20)
        ids.map { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(it)?.takeIf(View::isShown)?.text?.toString() }
    }

    /** Idles until [condition] holds, failing with [what] after about thirty seconds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        for (i in 0 until 300) {
            if (condition()) return
            idle()
        }
        assertTrue(what, condition())
    }

    /**
     * Logs in as a user the server holds from the guest dashboard: its "already have an account" link opens the login
     * screen, the credentials are typed and sent with its button, and its result goes back to MainActivity as Android would
     * hand it (MainActivity stopped meanwhile, then restarted and resumed).
     */
    fun logIn(controller: ActivityController<MainActivity>, email: String, password: String) {
        answerLogIn(controller, tapDashboardLoginLink(controller.get()), email, password)
    }

    /** Taps the words "Log in" of the guest dashboard's "already have an account" text (its link span), scrolled onto the screen; the login screen's intent. */
    fun tapDashboardLoginLink(main: MainActivity): Intent {
        waitUntil("the dashboard's login link") { main.findViewById<View>(R.id.create_account_already_text_view)?.isShown == true }
        tapLink(main, main.findViewById(R.id.create_account_already_text_view))
        val started = startedForResult(main, AuthorizeActivity::class.java)
        assertTrue("the login link opens the login screen", started != null)
        return started!!.intent
    }

    /** Touches the words of [link]'s one link span where they show, scrolled onto the screen (its LinkMovementMethod opens the span under the finger). */
    fun tapLink(activity: Activity, link: TextView) {
        onScreen(link)
        val text = link.text as Spanned
        val span = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        val line = link.layout.getLineForOffset(text.getSpanStart(span))
        val at = IntArray(2).also { link.getLocationInWindow(it) }
        // The middle of the span's words on its line (Robolectric's legacy graphics measure a run of text as one piece).
        val x = at[0] + link.totalPaddingLeft - link.scrollX + (link.layout.getPrimaryHorizontal(text.getSpanStart(span)) + link.layout.getPrimaryHorizontal(text.getSpanEnd(span))) / 2
        val y = at[1] + link.totalPaddingTop - link.scrollY + (link.layout.getLineTop(line) + link.layout.getLineBottom(line)) / 2f
        assertTrue("the link shows on the screen (at $x, $y)", y < activity.window.decorView.height)
        touch(activity, x, y)
    }

    /** Fills in and sends the login screen that MainActivity opened with [request] (as [logIn] does), and hands back its result. */
    fun answerLogIn(controller: ActivityController<MainActivity>, request: Intent, email: String, password: String) {
        val main = controller.get()
        controller.pause().stop()
        val login = Robolectric.buildActivity(AuthorizeActivity::class.java, request).setup()
        val activity = login.get()
        val button = activity.findViewById<View>(R.id.login_login_button)
        // The first tap starts checking the typed fields; once they are valid the login is sent.
        tap(button)
        fill(activity.findViewById(R.id.login_email_edit_text), email)
        fill(activity.findViewById(R.id.login_password_edit_text), password)
        for (i in 0 until 10) idle()
        if (!activity.isFinishing && button.isEnabled) tap(button)
        waitUntil("the login screen closes") { activity.isFinishing }
        assertTrue("login result", shadowOf(activity).resultCode == Activity.RESULT_OK)
        login.pause().stop().destroy()
        controller.restart()
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(activity).resultIntent ?: Intent())
        controller.resume()
        idle()
    }

    private var declined: Any? = null

    /**
     * Declines the permission [activity] asked for last, once, as a person would (the dashboard asks for the
     * notification permission on SDK 33+). Robolectric never answers it, and unanswered its place in the
     * fragments' queue of pending requests would take the next activity result.
     */
    fun declinePendingPermission(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === declined) return
        declined = request
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    /** What [activity] started for a result as [started], found under any request it made before (the dashboard's notification permission request). */
    fun startedForResult(activity: Activity, started: Class<out Activity>) =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == started.name }

    /** Closes the onboarding that the app's first launch opens, as its "done" would (the app then opens its intent). */
    fun finishOnboarding(controller: ActivityController<MainActivity>) {
        val onboarding = startedForResult(controller.get(), OnboardingActivity::class.java)
        assertTrue("the onboarding is opened", onboarding != null)
        shadowOf(controller.get()).receiveResult(onboarding!!.intent, Activity.RESULT_OK, null)
        idle()
    }

    /** The app as [email] left it: onboarding done, logged in, [event] opened from the dashboard and left for it again; then closed. */
    fun usedBefore(email: String, password: String, event: String) {
        val controller = launch()
        finishOnboarding(controller)
        logIn(controller, email, password)
        tapEvent(controller.get(), event)
        waitUntil("\"$event\" opens") { controller.get().mainViewModel.eventWithComponentsLiveData.value?.event?.title == event }
        openSideMenu(controller.get()) // the side menu holds the button
        tap(controller.get().findViewById(R.id.side_menu_back_to_dashboard_button))
        waitUntil("back on the dashboard") { !controller.get().storageRepository.hasCurrentEvent() }
        close()
    }

    /**
     * Runs the work the app queued under [name] as WorkManager does when it is due (Robolectric's
     * WorkManager queues it but runs nothing): the worker that the app's factory builds from the
     * queued request; its result.
     */
    fun runQueuedWork(name: String): ListenableWorker.Result {
        val app = RuntimeEnvironment.getApplication()
        var queued: WorkInfo? = null
        var spec: WorkSpec? = null
        val executor = Executors.newSingleThreadExecutor()
        // A request queued again under the same name replaces the one found: look its spec up until both agree.
        waitUntil("work $name is queued") {
            queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().lastOrNull { it.state == WorkInfo.State.ENQUEUED }
            spec = queued?.let { q -> executor.submit<WorkSpec?> { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(q.id.toString()) }.get() }
            spec != null
        }
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(queued!!.id, spec!!.input, queued!!.tags, WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val worker = factory.createWorkerWithDefaultFallback(app, spec!!.workerClassName, params)!!
        return executor.submit<ListenableWorker.Result> { if (worker is RxWorker) worker.createWork().blockingGet() else (worker as Worker).doWork() }.get()
    }

    /** Waits until the main screen shows the navigation destination [id]. */
    fun waitForScreen(main: MainActivity, id: Int) {
        val controller = main.findMainNavController()
        waitUntil("screen ${main.resources.getResourceEntryName(id)}") { controller.currentDestination?.id == id }
    }

    /** Taps the dashboard's card of the event with this title (on the screen, not in the side menu under it), scrolling the event rows to it. */
    fun tapEvent(main: MainActivity, title: String) {
        var card: View? = null
        val screen = main.findViewById<View>(R.id.main_nav_host_fragment)
        fun find(): View? {
            var found = findText(screen, title)?.let(::clickableParent)
            for (list in views(screen, RecyclerView::class.java)) {
                for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                    if (found != null) break
                    list.scrollToPosition(position)
                    idle(20)
                    found = findText(list, title)?.let(::clickableParent)
                }
            }
            return found
        }
        waitUntil("the dashboard shows \"$title\"") { find() != null }
        // Scrolled into the screen as a finger would (its row to the card's start), then tapped where it shows; looked up
        // again while the dashboard is still being replaced (a card of the one before is no longer in the window).
        waitUntil("\"$title\" on the screen") {
            card = find()?.takeIf { it.isAttachedToWindow } ?: return@waitUntil false
            (card!!.parent as? RecyclerView)?.let { row -> row.scrollBy(card!!.left - row.paddingLeft, 0) }
            card!!.rootView === main.window.decorView && liesOnScreen(onScreen(card!!))
        }
        tap(card!!)
        idle()
    }

    fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    /**
     * Taps the side menu's row with this label where it shows, scrolling the menu to it (the menu opens when an event opens; a closed one lies
     * under the screen and is opened with the bottom bar's home tab tapped again, as a user does).
     */
    fun openComponent(main: MainActivity, label: String) {
        val list = main.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        var row: View? = null
        waitUntil("the side menu shows \"$label\"") {
            row = findText(list, label)?.let(::clickableParent)
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                if (row != null) break
                list.scrollToPosition(position)
                idle(20)
                row = findText(list, label)?.let(::clickableParent)
            }
            row != null
        }
        onScreen(row!!)
        openSideMenu(main)
        tap(row!!)
        idle()
    }

    /** Slides the side menu open as a user does, with the bottom bar's home tab tapped again (it slides in by itself when an event opens). */
    fun openSideMenu(main: MainActivity) {
        val menu = main.findViewById<slidingnav.SlidingMenuRootLayout>(R.id.sliding_menu_root_layout)
        for (i in 0 until 2) if (!menu.isMenuOpened) tapBottomTab(main, "Home")
        waitUntil("the side menu slides open") { menu.getChildAt(menu.childCount - 1).translationX >= menu.width * 0.7f - 1 }
    }

    /** Waits for the side menu that slides in by itself as an event opens, then closes it (the bottom bar lies under it). */
    fun closeSlidInSideMenu(main: MainActivity) {
        waitUntil("the event open, its side menu slid in") { main.findViewById<slidingnav.SlidingMenuRootLayout>(R.id.sliding_menu_root_layout).isMenuOpened }
        closeSideMenu(main)
    }

    /** Closes the side menu if it is open, as a user does: a tap on the screen slid aside beside it. */
    fun closeSideMenu(main: MainActivity) {
        val menu = main.findViewById<slidingnav.SlidingMenuRootLayout>(R.id.sliding_menu_root_layout)
        val content = menu.getChildAt(menu.childCount - 1)
        if (menu.isMenuOpened) touch(main, (content.x + menu.width) / 2, menu.height / 2f)
        waitUntil("the side menu slides shut") { content.translationX == 0f }
    }

    /** Taps the bottom bar's tab that shows this word (Home, Friends, Inbox, Notifications, My profile) where it shows on the screen. */
    fun tapBottomTab(main: MainActivity, word: String) {
        val bar = main.findViewById<View>(R.id.main_bottom_navigation)
        var tab: View? = null
        waitUntil("the bottom bar shows \"$word\"") { tab = findText(bar, word); tab != null }
        tap(tab!!)
    }

    /** [view], scrolled wholly onto the screen as a user scrolls to it (the lists and forms around it scroll it into their view). */
    fun onScreen(view: View): View {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        return view
    }

    /**
     * Fills [field] as a user does: taps it where it shows (a field lying under another does not get the tap, and the walk
     * fails), clears what it holds and types [text] with [type].
     */
    fun fill(field: EditText, text: String) {
        tap(onScreen(field))
        assertTrue("${idName(field)} takes the typing after its tap", field.isFocused)
        val typing = field.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
        typing.setSelection(0, field.length())
        typing.commitText("", 1)
        type(field, text)
    }

    /** Types [text] as a keyboard does: into the input connection of the field focused in [view]'s window, a character at a time. */
    fun type(view: View, text: String) {
        val typing = view.rootView.findFocus()!!.onCreateInputConnection(android.view.inputmethod.EditorInfo())!!
        for (c in text) typing.commitText(c.toString(), 1)
        idle()
    }

    /**
     * Gives [view]'s window (a dialog's, or the activity's) visibility and focus as Android gives them to a shown window:
     * Robolectric marks none shown without native graphics and gives a dialog's no focus, and an AutoCompleteTextView
     * drops its matches only in a shown window that has focus.
     */
    fun showWindow(view: View) {
        view.viewRootImpl.dispatchAppVisibility(true)
        view.viewRootImpl.windowFocusChanged(true)
        waitUntil("the window shows with focus") { view.windowVisibility == View.VISIBLE && view.hasWindowFocus() }
    }

    /** Waits, as a user does before tapping there, until no snackbar lies over the foot of [activity]'s screen ("Refreshed", a refusal ...). */
    fun snackbarGone(activity: Activity) = waitUntil("the snackbar goes") {
        views(activity.window.decorView, Snackbar.SnackbarLayout::class.java).none { it.isShown }
    }

    /** Taps [activity]'s screen at this point, as a finger would: whatever view shows there gets the touch. */
    fun touch(activity: Activity, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    /**
     * Taps [view] at its middle, as a finger would: the touch goes to its window (the activity's, a dialog's or a
     * popup's) at that point, so a view that lies under another, or that shows nowhere on the screen, does not get it.
     */
    fun tap(view: View) = press(view, 0)

    /** Whether [view] shows with its middle on its window's screen, where [tap] touches it. */
    fun liesOnScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        return view.isShown && view.width > 0 && view.height > 0 && at[0] + view.width / 2f < window.width && at[1] + view.height / 2f < window.height
    }

    /** Presses [view] at its middle as [tap] does, held past the long-press timeout before the finger lifts (its long-press check runs meanwhile). */
    fun longPress(view: View) = press(view, ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout().toLong())

    private fun press(view: View, hold: Long) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val window = view.rootView
        assertTrue("${view.javaClass.simpleName} ${idName(view)} shows on the screen (at $x, $y of ${window.width} x ${window.height})", liesOnScreen(view))
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        if (hold > 0) idle(hold)
        window.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Waits until [pager] shows its page [position] (by default the one chosen last) where the pager lies, drawing its window
     * as a device draws frames: a ViewPager slides to a page only as it is drawn (its computeScroll), and Robolectric draws
     * no frames. The page's own view is waited for: a restored pager can have its scroll right while the page lies elsewhere.
     */
    fun waitForPage(pager: ViewPager, position: Int = pager.currentItem) {
        val root = pager.rootView
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        val pageOf = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
        fun x(view: View) = IntArray(2).also(view::getLocationInWindow)[0]
        waitUntil("page $position slides in") {
            root.draw(frame)
            val page = (0 until pager.childCount).map(pager::getChildAt).firstOrNull { (it.layoutParams as ViewPager.LayoutParams).let { p -> !p.isDecor && pageOf.getInt(p) == position } }
            pager.currentItem == position && page != null && x(page) == x(pager)
        }
    }

    /** Taps the app bar's tab [position] where it shows, as a user does, and waits for its page of [pager] to slide in. */
    fun tapTab(activity: Activity, position: Int, pager: ViewPager) {
        val tabs = activity.findViewById<MeetingAppBar>(R.id.main_toolbar).getTabLayout()
        waitUntil("the app bar's tab $position") { tabs.getTabAt(position) != null }
        tap(tabs.getTabAt(position)!!.view)
        waitForPage(pager, position)
    }

    private fun idName(view: View) = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /** The activity started last by [activity], started by Robolectric from its intent. */
    fun <T : Activity> startedActivity(activity: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(activity).nextStartedActivity
        assertTrue("started: $intent", intent?.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The view showing [text] in a window other than [activity]'s own (a dropdown's list, a popup), if one shows. */
    fun popupText(activity: Activity, text: String): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return windows.filter { it !== activity.window.decorView }.firstNotNullOfOrNull { findText(it, text) }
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
        declined = null
        idle(800)
    }

    /**
     * Answers the gallery [picker] that [activity] started with a small picture, and accepts it in the
     * CameraActivity cropper the screen then opens; the cropper's result goes back to [activity].
     */
    fun pickAndCropPicture(activity: Activity, picker: Intent, path: String) {
        val picture = android.net.Uri.parse("content://media/external/images/media/$path")
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picture) { java.io.ByteArrayInputStream(png.toByteArray()) }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picture))
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        org.junit.Assert.assertEquals(com.quaderel.app.ui.camera.CameraActivity::class.java.name, crop?.intent?.component?.className)
        acceptCrop(activity, crop.intent, Robolectric.buildActivity(com.quaderel.app.ui.camera.CameraActivity::class.java, crop.intent).setup().get())
    }

    /** Accepts the picture that [camera] (started by [activity] for a result as [crop]) shows in its cropper; the result goes back to [activity]. */
    fun acceptCrop(activity: Activity, crop: Intent, camera: Activity) {
        val cropper = camera.findViewById<ViewGroup>(R.id.image_cropper_view)
        waitUntil("the picture laid out in the cropper") { (cropper.getChildAt(0) as android.widget.ImageView).drawable != null && cropper.width > 0 }
        idle()
        tap(camera.findViewById(R.id.image_cropper_accept_button))
        waitUntil("the cropper hands the picture back") { camera.isFinishing }
        shadowOf(activity).receiveResult(crop, shadowOf(camera).resultCode, null)
    }

    /** The app's start sets Picasso's process-wide instance; it is cleared for the next start, also when closing the app failed the test. */
    fun reset() {
        tasksPerIdle = 0
        try {
            close()
        } finally {
            endProcessForeground()
            dropWorkManager()
            Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The process lifecycle is one static for all tests: an activity a test leaves started would keep
     * it in the foreground, so the next test's start would never bring the app to the foreground.
     */
    private fun endProcessForeground() {
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (field("mStartedCounter").getInt(owner) == 0) return
        field("mResumedCounter").setInt(owner, 0)
        field("mStartedCounter").setInt(owner, 0)
        val registry = owner.lifecycle as LifecycleRegistry
        if (!field("mPauseSent").getBoolean(owner)) registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        if (!field("mStopSent").getBoolean(owner)) registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        field("mPauseSent").setBoolean(owner, true)
        field("mStopSent").setBoolean(owner, true)
    }

    private fun workManagerField(name: String) = WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** WorkManager's instance is one static for all tests: the one an app made goes with it, so the next app makes its own. */
    private fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) workManagerField(name).set(null, null)
    }
}
