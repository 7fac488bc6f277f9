/*
 * Walks one path through the gamification screen against a server seeded once with a single
 * component: the rules popup, the user's own QR popup, a scanned code that opens the meeting
 * timer, and the friend offer that follows it. Popups are looked up among the child fragments of
 * the main nav host, by type through dialog() and by count through dialogsShown(). Each step waits
 * on one of these lookups before its next tap. The steps must run in this order, because each
 * popup covers the screen until it is closed.
 */
package com.quaderel.app.ui.event.engagement

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment
import com.quaderel.app.ui.event.gamification.info.GamificationInfoDialogFragment
import com.quaderel.app.ui.event.gamification.qr.GamificationQrDialogFragment
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import java.time.Duration

/** The gamification screen from the side menu: my QR code, a scanned person's code starts the meeting timer. */
class GamificationJobTest : EventJobTest() {

    /**
     * Runs once before the class's tests, so component 46 is the only component every test here
     * sees; its name is what the side menu and toolbar checks look for.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(""""components":[${component(46, "Meet and score", "GamificationComponent")}]""")
    }

    /**
     * Returns the first child fragment of type T only once its view exists, so callers can use
     * requireView without racing inflation; reified T allows both the type filter and the wait's
     * label.
     */
    private inline fun <reified T : DialogFragment> dialog(): T = waitFor("the ${T::class.simpleName}") {
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }
    }

    @Test
    fun myQrShowsAndAScannedCodeStartsTheMeetingTimer() {
        val screen = openFromSideMenu("Meet and score").requireView()
        // The rules popup opens first; its button closes it
        AppDriver.tap(dialog<GamificationInfoDialogFragment>().requireView().findViewById(R.id.info_gamification_ok_button))
        // takeIf turns false into null, so the wait keeps going until no dialog fragment is left
        // under the nav host.
        waitFor("the rules popup closes") { (dialogsShown() == 0).takeIf { it } }
        // The app bar still names the screen once a popup over it has closed
        assertNotNull(AppDriver.findText(activity.findViewById(R.id.main_toolbar), "Meet and score"))

        AppDriver.tap(screen.findViewById(R.id.gamification_my_qr_button))
        val qr = dialog<GamificationQrDialogFragment>().requireView()
        // A non-null drawable shows that an image was set on the view, and nothing more about its
        // content.
        assertNotNull(qr.findViewById<ImageView>(R.id.gamification_qr_image_view).drawable)
        AppDriver.tap(qr.findViewById(R.id.gamification_qr_close_button))
        waitFor("the QR popup closes") { (dialogsShown() == 0).takeIf { it } }
        assertNotNull(AppDriver.findText(activity.findViewById(R.id.main_toolbar), "Meet and score"))

        AppDriver.tap(screen.findViewById(R.id.gamification_scanner_button))
        // The value scan returns must carry request code 24420, compared as the number stands.
        assertEquals(24420, scan("qr-u-eva").requestCode)
        readerCloses()
        waitFor("the meeting timer") { currentFragment() as? GamificationTimerFragment }
        // Two minutes later the met person is offered as a friend; both buttons' words read against what lies behind them, and Done closes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        val friend = dialog<GamificationFriendDialogFragment>().requireView()
        for (id in listOf(R.id.friend_gamification_add_button, R.id.friend_gamification_done_button)) {
            val button = friend.findViewById<MaterialButton>(id)
            // The tint is resolved for the button's current state, defaulting to 0. A fill that is
            // not fully opaque, such as alpha 0 from a transparent tint, is replaced by white,
            // because ColorUtils.calculateContrast throws for a translucent background.
            val fill = button.backgroundTintList!!.getColorForState(button.drawableState, 0).takeIf { Color.alpha(it) == 255 } ?: Color.WHITE // else the card's white
            // Contrast ratios run from 1 to 21, black on white giving 21; each of the two buttons
            // must reach at least 3.0.
            assertTrue("\"${button.text}\" reads on its fill", ColorUtils.calculateContrast(button.currentTextColor, fill) >= 3.0)
        }
        AppDriver.tap(friend.findViewById(R.id.friend_gamification_done_button))
        waitFor("the friend dialog closes") { (dialogsShown() == 0).takeIf { it } }
    }

    /**
     * Counts every DialogFragment still attached under the nav host, so a leftover popup of any
     * type keeps the count above zero.
     */
    private fun dialogsShown() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        .childFragmentManager.fragments.count { it is DialogFragment }
}
