package com.quaderel.app.ui.event.engagement

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.menu.SlideMenuAdapter
import app.network.api.RestAuthApi
import app.storage.AppPreferences
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/** Logged in as Anna on the stand-in server, with event 1 and the given components; opens them from the side menu. */
@RunWith(RobolectricTestRunner::class)
abstract class EventJobTest {

    protected fun component(id: Int, label: String, name: String, info: String = "{}") =
        """{"id":$id,"event_id":1,"label":"$label","icon":{"uuid":$id,"url":""},"component_name":"$name","order":$id,"default":false,"visible_in_app":true,"additional_info":${org.json.JSONObject.quote(info)},"uuid":"c-$id"}"""


    protected lateinit var server: StandInServer
    protected lateinit var activity: MainActivity

    /** The test's collections beside the users, the event and its membership (JSON object members, no braces). */
    abstract fun data(): String

    @Before
    fun logInAndOpenEvent() {
        server = StandInServer.start(
            """{"users":[{"user_identity_token":"u-anna","email":"anna@example.com","password":"anna123","first_name":"Anna","last_name":"Kowalska","qrcode":"qr-u-anna","user_tags":[]},""" +
                """{"user_identity_token":"u-jan","email":"jan@example.com","password":"jan123","first_name":"Jan","last_name":"Nowak","qrcode":"qr-u-jan","user_tags":[]}],""" +
                """"event_types":[{"id":1,"name":"Conference"}],""" +
                """"events":[{"id":1,"type_id":1,"title":"Cardiology Days","access_mode_type":"public","access_code_on":false,"start_date":"2027-03-10T08:00:00+00:00","end_date":"2027-03-11T18:00:00+00:00","updated_at":"2027-01-01T00:00:00+00:00","timezone":"Europe/Warsaw","has_user_tags":false,"main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF","selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"}],""" +
                """"event_users":[{"event_id":1,"user_id":"u-anna"},{"event_id":1,"user_id":"u-jan"}],""" + data() + "}"
        )
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        val retrofit = Retrofit.Builder().baseUrl(server.url + "api/v1/").client(OkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
        val tokens = retrofit.create(RestAuthApi::class.java).loginUserWithEmail("anna@example.com", "anna123", true).blockingGet()
        val preferences = AppPreferences(app, null)
        preferences.saveAccessToken(tokens.token)
        preferences.saveExpirationDate("2100-01-01T00:00:00+00:00")
        preferences.saveUserAuthorization(true)
        preferences.setCurrentLoggedInUserId("u-anna")

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.mainViewModel.prepareEvent(1)
        waitFor("the event's side menu") { menuRow(null) }
    }

    @After
    fun tearDown() {
        server.close()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /** Taps the side menu's row of the component with this label and waits for its screen. */
    protected fun openFromSideMenu(label: String): Fragment {
        waitFor("side menu row $label") { menuRow(label) }.performClick()
        return waitFor("the screen of $label") { currentFragment() }
    }

    protected fun currentFragment(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun menuRow(label: String?): View? {
        val lists = ArrayList<RecyclerView>()
        collect(activity.window.decorView, lists)
        val menu = lists.firstOrNull { it.adapter is SlideMenuAdapter } ?: return null
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        menu.layout(0, 0, 1080, 4000)
        for (i in 0 until menu.childCount) {
            val row = menu.getChildAt(i)
            val title = row.findViewById<TextView>(R.id.text_button_title_text_view)?.text?.toString()
            if (label == null || title == label) return row
        }
        return null
    }

    private fun collect(view: View, into: MutableList<RecyclerView>) {
        if (view is RecyclerView) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Runs the main looper until the condition gives a value (network answers come on other threads). */
    protected fun <T : Any> waitFor(what: String, condition: () -> T?): T {
        for (attempt in 0 until 300) {
            ShadowLooper.idleMainLooper()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        val lists = ArrayList<RecyclerView>()
        collect(activity.window.decorView, lists)
        throw AssertionError("timed out waiting for $what; menu rows: " +
            lists.firstOrNull { it.adapter is SlideMenuAdapter }?.adapter?.itemCount + ", screen: " + currentFragment() +
            ", colors: " + activity.mainViewModel.getEventColors())
    }
}
