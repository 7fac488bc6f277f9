package com.quaderel.app.ui.global.authorize

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import com.facebook.FacebookSdk
import com.squareup.picasso.Picasso
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The sign-in screen the app opens for a guarded item, used as a person would. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}]}"""
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /** The app sets Picasso's process-wide instance as it starts; the next test's app sets it again. */
    @After
    fun releasePicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /** Typed credentials, checked and sent with the login button, sign the user in and close the screen with OK. */
    @Test
    fun loginWithEmailClosesTheScreenWithOk() {
        // The Facebook SDK starts from its own manifest provider, which this build's manifest leaves
        // out; its background work (settings fetched from Facebook) is not run here.
        FacebookSdk.setExecutor { }
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        val activity = Robolectric.buildActivity(AuthorizeActivity::class.java).setup().get()
        val login = activity.findViewById<android.view.View>(R.id.login_login_button)
        login.performClick()
        activity.findViewById<EditText>(R.id.login_email_edit_text).setText("ann@example.org")
        activity.findViewById<EditText>(R.id.login_password_edit_text).setText("abc123")
        Thread.sleep(700)
        shadowOf(Looper.getMainLooper()).idle()
        login.performClick()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(10)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
