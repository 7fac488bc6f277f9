package com.quaderel.app.ui.global.profile

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testing.AppDriver

/** My profile, opened from the bottom bar's last tab as a person would. */
@RunWith(RobolectricTestRunner::class)
class MyProfileScreenTest {

    companion object {
        private lateinit var server: StandInServer

        /** Started before the app, which takes the server's address as it starts. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Ann is a member of the start data's event, whose screens show the bottom bar
            server = StandInServer.start(AppDriver.startData {
                getAsJsonArray("users").add(JsonParser.parseString("""{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee",""" +
                    """"qrcode":"u1","position":"Editor","company":"Acme","biography":"","user_tags":[]}"""))
                getAsJsonArray("event_users").add(JsonParser.parseString("""{"event_id":1,"user_id":"u1"}"""))
                // The tags a profile can take
                add("profile_tags", JsonParser.parseString("""[{"id":5,"event_id":1,"value":"Cardiology","hex":"#1565C0"},{"id":6,"event_id":1,"value":"Neonatology","hex":"#2E7D32"}]"""))
                // An event open to guests (no account needed to join), with its info page
                getAsJsonArray("events").add(getAsJsonArray("events")[0].deepCopy().asJsonObject.apply {
                    addProperty("id", 3); addProperty("title", "Open Day"); addProperty("access_mode_type", "open") })
                getAsJsonArray("components").add(JsonParser.parseString(
                    """{"id":92,"event_id":3,"label":"Event info","icon":{"uuid":9,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-92"}"""))
            })
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @Before
    fun setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
    }

    /** The app's process-wide state (Picasso, the process lifecycle, WorkManager) is cleared for the next test's app. */
    @After
    fun reset() = AppDriver.reset()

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

    /** The bottom bar's last tab tapped once the event is open (the bar shows with an event; its side menu, slid in over the screen, is shut first). */
    private fun tapProfileTab(activity: MainActivity) {
        AppDriver.tapEvent(activity, "Cardiology Days")
        AppDriver.closeSlidInSideMenu(activity)
        AppDriver.tapBottomTab(activity, "My profile")
    }

    /** Launches the app, logs Ann in, opens the event and my profile from the bottom bar's last tab, once her name shows. */
    private fun openMyProfile(): MainActivity {
        val controller = AppDriver.launch()
        val activity = controller.get()
        AppDriver.logIn(controller, "ann@example.org", "abc123")
        tapProfileTab(activity)
        assertTrue(waitFor { profileText(activity, R.id.person_profile_name_text_view)?.text?.endsWith("Lee") == true })
        return activity
    }

    /** The code that the QR dialog's picture shows, read as a scanner reads it (null while none shows). */
    private fun shownQrCode(activity: MainActivity): String? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        val dialog = host.childFragmentManager.fragments.lastOrNull { it is QrCodeDialogFragment && it.view != null } ?: return null
        val bitmap = (dialog.requireView().findViewById<ImageView>(R.id.dialog_qr_code_image_view).drawable as? BitmapDrawable)?.bitmap ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text }.getOrNull()
    }

    @Test
    fun lastTabShowsTheLoggedInUsersProfile() {
        val activity = openMyProfile()
        assertEquals("Ann Lee", profileText(activity, R.id.person_profile_name_text_view)!!.text.toString())
        assertEquals("Editor, Acme", profileText(activity, R.id.person_profile_position_text_view)!!.text.toString())
        // The own profile shows an empty field instead of hiding it, and no login button.
        val biography = profileText(activity, R.id.person_profile_biography_text_view)!!
        assertEquals(View.VISIBLE, biography.visibility)
        assertEquals(activity.getString(R.string.my_profile_field_empty), biography.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.person_profile_log_in_button).visibility)
    }

    /** A guest who joined an event open to guests finds my profile's tab asking to log in. */
    @Test
    fun withoutAnAccountTheProfileTabAsksToLogIn() {
        val controller = AppDriver.launch()
        val activity = controller.get()
        // A guest joins an event open to guests without an account (JoinEventViewModel.joinEvent), and the event opens
        AppDriver.tapEvent(activity, "Open Day")
        controller.pause().stop()
        val join = AppDriver.startedActivity(activity, JoinEventActivity::class.java).get()
        AppDriver.tap(join.findViewById(R.id.join_event_join_button))
        AppDriver.waitUntil("the join screen closes") { join.isFinishing }
        controller.restart().resume()
        AppDriver.closeSlidInSideMenu(activity)
        AppDriver.tapBottomTab(activity, "My profile")
        assertTrue(waitFor { activity.findViewById<View>(R.id.person_profile_log_in_button) != null })
        val login = activity.findViewById<View>(R.id.person_profile_log_in_button)
        assertEquals(View.VISIBLE, login.visibility)

        AppDriver.tap(login)
        ShadowLooper.idleMainLooper()
        assertEquals(AuthorizeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /**
     * The side menu header's edit button opens the editor (my profile's own is tapped below); an emptied first name and an unknown
     * country are refused, the mended ones saved on the server; the tag list opens only when its field is tapped, and two tags picked there are saved.
     */
    @Test
    fun editingMyProfileRefusesAnEmptyFirstName() {
        val activity = openMyProfile()
        AppDriver.snackbarGone(activity)
        AppDriver.openSideMenu(activity)
        AppDriver.tap(activity.findViewById(R.id.side_menu_edit_profile_button))
        assertTrue(waitFor { activity.findViewById<EditText>(R.id.edit_first_name_edit_text)?.text?.toString() == "Ann" })
        val tags = activity.findViewById<android.widget.AutoCompleteTextView>(R.id.edit_tag_auto_complete_text_view)
        AppDriver.waitUntil("the tags loaded") { tags.adapter != null }
        val firstName = activity.findViewById<EditText>(R.id.edit_first_name_edit_text)
        AppDriver.fill(firstName, "")

        assertTrue(waitFor { firstName.error?.toString() == activity.getString(R.string.error_first_name) })
        // No tag list covers the form before the tag field is tapped
        assertEquals(null, AppDriver.popupText(activity, "Cardiology"))
        assertFalse(activity.findViewById<View>(R.id.appbar_save_button).isEnabled)
        AppDriver.fill(firstName, "Anna")
        assertTrue(waitFor { firstName.error == null })
        // A country no locale names is refused and cut back to the longest one that is.
        val country = activity.findViewById<EditText>(R.id.edit_country_auto_complete_text_view)
        AppDriver.fill(country, "Polandx")
        assertTrue(waitFor { country.text.toString() == "Poland" })

        // Each tag is picked from the list its field opens when tapped
        for (tag in listOf("Cardiology", "Neonatology")) {
            AppDriver.tap(AppDriver.onScreen(tags))
            AppDriver.waitUntil("$tag offered") { AppDriver.popupText(activity, tag) != null }
            AppDriver.tap(AppDriver.popupText(activity, tag)!!)
            AppDriver.waitUntil("$tag chosen") { AppDriver.findText(activity.findViewById(R.id.edit_tag_group), tag) != null }
        }

        // With no photo yet, the add-photo choice offers no removal.
        AppDriver.tap(AppDriver.onScreen(activity.findViewById(R.id.edit_add_photo_button)))
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertTrue(waitFor { host.childFragmentManager.fragments.any { it is app.editprofile2.AddPhotoDialogFragment && it.view != null } })
        val choice = host.childFragmentManager.fragments.first { it is app.editprofile2.AddPhotoDialogFragment }.requireView()
        assertEquals(View.GONE, choice.findViewById<View>(R.id.remove_avatar_text_view).visibility)

        AppDriver.tap(activity.findViewById(R.id.appbar_save_button))
        assertTrue(waitFor { server.store.first("users") { it["first_name"].asString == "Anna" && it["country"]?.asString == "PL" } != null })
        AppDriver.waitUntil("the tags saved") { server.store.first("users") { it["user_identity_token"].asString == "u1" }!!["user_tags"].asJsonArray.map { it.asJsonObject["id"].asInt } == listOf(5, 6) }
    }

    private fun photoChoice(activity: MainActivity): View {
        AppDriver.tap(activity.findViewById(R.id.edit_add_photo_button))
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        AppDriver.waitUntil("the add-photo choice") { host.childFragmentManager.fragments.any { it is app.editprofile2.AddPhotoDialogFragment && it.view != null } }
        return host.childFragmentManager.fragments.first { it is app.editprofile2.AddPhotoDialogFragment }.requireView()
    }

    /** My profile's edit button tapped (the dashboard's notification request declined first), once the editor shows my name. */
    private fun openEditor(): MainActivity {
        val activity = openMyProfile()
        AppDriver.declinePendingPermission(activity)
        AppDriver.tap(activity.findViewById(R.id.appbar_edit_button))
        assertTrue(waitFor { activity.findViewById<EditText>(R.id.edit_first_name_edit_text)?.text?.startsWith("Ann") == true })
        return activity
    }

    /** On the editor a gallery picture, accepted in the cropper, becomes my avatar on the server; its removal takes it off again. */
    @Test
    fun editorUploadsAnAvatarAndRemovesIt() {
        val activity = openEditor()

        AppDriver.tap(photoChoice(activity).findViewById(R.id.gallery_text_view))
        AppDriver.idle()
        AppDriver.pickAndCropPicture(activity, shadowOf(activity).nextStartedActivityForResult.intent, "8")
        AppDriver.waitUntil("the avatar on the server") { server.store.first("users") { it.has("picture") } != null }
        AppDriver.waitUntil("the avatar shown") { activity.findViewById<View>(R.id.edit_avatar_image_view).isShown }

        AppDriver.tap(photoChoice(activity).findViewById(R.id.remove_avatar_text_view))
        AppDriver.waitUntil("the avatar removed on the server") { server.store.first("users") { it.has("picture") } == null && server.store.all("attachments").isEmpty() }
        AppDriver.waitUntil("the placeholder shown") { activity.findViewById<View>(R.id.edit_avatar_placeholder).isShown }
    }

    /** "Take a photo" on the editor: with the camera refused its screen closes and no avatar is set; allowed, a photo taken and accepted in the cropper becomes my avatar. */
    @Test
    fun editorTakesAPhotoOnceTheCameraIsAllowed() {
        val activity = openEditor()
        try {
            for (allowed in listOf(false, true)) {
                AppDriver.tap(photoChoice(activity).findViewById(R.id.camera_text_view))
                val started = AppDriver.startedForResult(activity, CameraActivity::class.java)!!
                val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
                val ask = shadowOf(camera).lastRequestedPermission
                if (allowed) shadowOf(camera.application).grantPermissions(Manifest.permission.CAMERA)
                camera.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(if (allowed) PERMISSION_GRANTED else PERMISSION_DENIED))
                AppDriver.idle()
                assertEquals("the camera screen closed", !allowed, camera.isFinishing)
                if (allowed) {
                    AppDriver.tap(camera.findViewById(R.id.camera_capture_button))
                    AppDriver.acceptCrop(activity, started.intent, camera)
                } else {
                    shadowOf(activity).receiveResult(started.intent, shadowOf(camera).resultCode, null)
                    AppDriver.waitUntil("the editor unchanged") { activity.findViewById<View>(R.id.edit_avatar_placeholder)?.isShown == true }
                }
            }
            AppDriver.waitUntil("the photo on the server") { server.store.first("users") { it.has("picture") }?.let { it["picture"].asJsonObject["meta"].asJsonObject["width"].asInt > 0 } == true }
            // The uploaded 512 x 384 photo itself shows, cut to a circle as tall as the photo
            val shown = activity.findViewById<ImageView>(R.id.edit_avatar_image_view)
            AppDriver.waitUntil("the photo shown") { shown.isShown && (shown.drawable as? BitmapDrawable)?.bitmap?.let { it.width == 384 && it.height == 384 } == true }
        } finally {
            server.store.first("users") { it["user_identity_token"].asString == "u1" }!!.remove("picture")
            server.store.all("attachments").clear()
        }
    }

    /** Outside an event (no event colours), my profile's settings open the change-password form. */
    @Test
    fun settingsChangePasswordOpensOutsideAnEvent() {
        val activity = openMyProfile()
        AppDriver.tap(activity.findViewById(R.id.appbar_settings_button))
        assertTrue(waitFor { activity.findViewById<View>(R.id.settings_change_password_button) != null })
        AppDriver.tap(activity.findViewById(R.id.settings_change_password_button))
        assertTrue(waitFor { activity.findViewById<View>(R.id.change_password_old_password_edit_text)?.isShown == true })
    }

    /** My profile's QR button shows my code; its scan button closes it and opens the reader for a person's code; the side menu header's QR button shows my code too. */
    @Test
    fun myQrCodeOpensAndItsScanButtonStartsTheReader() {
        val activity = openMyProfile()

        AppDriver.tap(activity.findViewById(R.id.person_profile_qr_code_button))
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        assertTrue(waitFor { host.childFragmentManager.fragments.any { it is QrCodeDialogFragment } })
        val dialog = host.childFragmentManager.fragments.first { it is QrCodeDialogFragment } as QrCodeDialogFragment
        ShadowLooper.idleMainLooper()

        AppDriver.tap(AppDriver.findText(dialog.requireView(), "Scan")!!)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(QrReaderActivity::class.java.name, started.intent.component?.className)
        assertEquals(24427, started.requestCode)

        AppDriver.snackbarGone(activity)
        AppDriver.openSideMenu(activity)
        AppDriver.tap(activity.findViewById(R.id.side_menu_qr_code_button))
        AppDriver.waitUntil("my code in the QR dialog") { shownQrCode(activity) == "u1" }
    }
}
