/*
 * Checks AppPreferences under Robolectric against the raw SharedPreferences keys it writes. One
 * test fills a session, clears it and checks that every session key is gone. The other saves
 * access codes for two events and reads back the per-event keys and the index of event ids.
 */
package app.storage

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    // Neither rule below touches the database.
    private val preferences = AppPreferences(context, null)
    /**
     * Read directly so the tests see the stored keys themselves and not only what the getters
     * return.
     */
    private val file = context.getSharedPreferences("", Context.MODE_PRIVATE)

    /** Logging out drops both tokens, the expiry and the user, and leaves the user unauthorized. */
    @Test
    fun clearAuthorizationDropsTheSession() {
        preferences.saveAccessToken("access")
        preferences.saveRefreshToken("refresh")
        preferences.saveExpirationDate("2026-12-14T12:00:00+00:00")
        // commit() writes synchronously, so clearAuthorization sees these values at once.
        file.edit().putBoolean("_preferences_user_authorization", true).putString("_preferences_current_logged_in_user_id", "7").commit()

        preferences.clearAuthorization()

        assertFalse(preferences.getIsUserAuthorized())
        assertNull(preferences.getCurrentLoggedInUserId())
        // A null with a null default means each key was removed, not merely emptied.
        assertNull(file.getString("_preferences_access_token", null))
        assertNull(file.getString("_preferences_refresh_token", null))
        assertNull(file.getString("_preferences_expiration_date", null))
    }

    /** Each event's access code is kept under its own key and the event joins the index. */
    @Test
    fun accessCodesAreKeptPerEvent() {
        preferences.saveAccessCode(5, "AB12")
        preferences.saveAccessCode(9, "CD34")

        assertEquals("AB12", file.getString("_preferences_ac-5", null))
        assertEquals("CD34", file.getString("_preferences_ac-9", null))
        // The index keeps the event ids as strings.
        assertEquals(setOf("5", "9"), file.getStringSet("_preferences_ac", null))
        // Saving codes does not set a current event.
        assertNull(preferences.getCurrentEventId())
    }
}
