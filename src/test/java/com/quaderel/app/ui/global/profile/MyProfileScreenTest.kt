package com.quaderel.app.ui.global.profile

import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.storage.AppPreferences
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.google.gson.JsonParser
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** My profile, opened from the bottom bar's last tab as a person would. */
@RunWith(RobolectricTestRunner::class)
class MyProfileScreenTest {

    companion object {
        private lateinit var server: StandInServer

        /** Started before the app, which takes the server's address as it starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee",""" +
                    """"qrcode":"u1","position":"Editor","company":"Acme","biography":"","user_tags":[]}]}"""
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
    }

    /** The app sets Picasso's process-wide instance as it starts; the next test's app sets it again. */
    @After
    fun releasePicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    private fun logIn(preferences: AppPreferences) {
        val request = Request.Builder().url(server.url + "api/v1/tokens")
            .post(FormBody.Builder().add("email", "ann@example.org").add("password", "abc123").build()).build()
        val tokens = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        preferences.saveAccessToken(tokens["token"].asString)
        preferences.saveRefreshToken(tokens["refresh_token"].asString)
        preferences.saveExpirationDate(tokens["expiration_date"].asString)
        preferences.saveUserAuthorization(true)
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        for (attempt in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun profileText(activity: MainActivity, id: Int): TextView? =
        activity.findViewById<View>(R.id.my_profile_layout)?.findViewById(id)

    @Test
    fun lastTabShowsTheLoggedInUsersProfile() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        logIn(activity.storageRepository as AppPreferences)

        activity.findViewById<AHBottomNavigation>(R.id.main_bottom_navigation).b(4, true)

        assertTrue(waitFor { profileText(activity, R.id.person_profile_name_text_view)?.text?.toString() == "Ann Lee" })
        assertEquals("Editor, Acme", profileText(activity, R.id.person_profile_position_text_view)!!.text.toString())
        // The own profile shows an empty field instead of hiding it, and no login button.
        val biography = profileText(activity, R.id.person_profile_biography_text_view)!!
        assertEquals(View.VISIBLE, biography.visibility)
        assertEquals(activity.getString(R.string.my_profile_field_empty), biography.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.person_profile_log_in_button).visibility)
    }

    @Test
    fun withoutAnAccountTheProfileTabAsksToLogIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.findViewById<AHBottomNavigation>(R.id.main_bottom_navigation).b(4, true)
        assertTrue(waitFor { activity.findViewById<View>(R.id.person_profile_log_in_button) != null })
        val login = activity.findViewById<View>(R.id.person_profile_log_in_button)
        assertEquals(View.VISIBLE, login.visibility)

        login.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(AuthorizeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
