/*
 * Plays the treasure hunt against two seeded treasures and one earlier scan by u-eva of the
 * 10-point silver. Once the introduction closes, the leaderboard must show Eva's 10. A scan of an
 * unknown code must be refused inside the reader, which stays open. Scanning gold must then lift
 * the user to 30 points and first place, and a second link form for silver brings the total to 40.
 * The totals checked depend on this order of scans.
 */
package com.quaderel.app.ui.event.engagement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** The treasure hunt from the side menu: the leaderboard, a wrong code refused, a found treasure's points, the prizes. */
class TreasureHuntJobTest : EventJobTest() {

    /**
     * Treasures are matched by qr_uuid within component 45; the seeded scan gives u-eva 10 points
     * before the user scans anything.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(45, "Treasure hunt", "TreasureHuntComponent",
                """{"legend_show":true,"onboarding_show":true,"legend_description":"","onboarding_description":"Find them all","onboarding_name":"Hunt"}""")}],""" +
                """"treasure_hunt_treasures":[{"id":70,"event_id":1,"event_component_id":45,"qr_uuid":"t-gold","name":"Gold","points":30},""" +
                """{"id":71,"event_id":1,"event_component_id":45,"qr_uuid":"t-silver","name":"Silver","points":10}],""" +
                """"treasure_hunt_scans":[{"treasure_id":71,"event_id":1,"event_component_id":45,"user_id":"u-eva","points":10}]""")

        /**
         * Links here carry event 1 and component 45, with the treasure's code appended as the last
         * segment.
         */
        private const val CODES = "https://conference-portal.example/app/1/treasure_hunt_component/45/"
    }

    @Test
    fun aFoundTreasureAddsItsPointsAndAWrongCodeIsRefused() {
        val screen = openFromSideMenu("Treasure hunt").requireView()
        // The hunt's introduction opens first; its button closes it
        AppDriver.tap(dialog<TreasureHuntOnboardingDialog>().findViewById(R.id.treasure_onboarding_ok_button))
        val board = screen.findViewById<RecyclerView>(R.id.treasure_hunt_recycler_view)
        // The first attached row of the board must show 10, Eva's points from the seeded scan.
        waitFor("Eva's row") { board.getChildAt(0)?.let { AppDriver.findText(it, "10") } }

        AppDriver.tap(screen.findViewById(R.id.treasure_hunt_scanner_button))
        val reader = scan(CODES + "t-none")
        waitFor("the refusal") { AppDriver.findText(reader.window.decorView, reader.getString(R.string.qr_code_invalid)) }
        // The reader stays open after a refused code, so the next scan goes to the same reader
        // without tapping the scanner button again.
        assertFalse(reader.isFinishing)

        scan(CODES + "t-gold")
        readerCloses()
        waitFor("the found snackbar") { AppDriver.findText(activity.window.decorView, activity.getString(R.string.treasure_hunt_qr_scan_success)) }
        // Gold's 30 points alone make up the user's score.
        waitFor("my points") { screen.findViewById<TextView>(R.id.treasure_hunt_score_text_view).text.toString().takeIf { it == "30" } }
        waitFor("two rows") { board.adapter?.itemCount?.takeIf { it == 2 } }
        // With 30 against Eva's 10, the user ranks first.
        assertEquals("1", screen.findViewById<TextView>(R.id.treasure_hunt_place_text_view).text.toString())

        // A code in the form of the links the app builds ("event/<id>/...") is found too
        AppDriver.tap(screen.findViewById(R.id.treasure_hunt_scanner_button))
        scan("https://conference-portal.example/app/event/1/treasure_hunt_component/45/t-silver")
        readerCloses()
        // Silver's 10 added to gold's 30 gives 40.
        waitFor("my points with silver") { screen.findViewById<TextView>(R.id.treasure_hunt_score_text_view).text.toString().takeIf { it == "40" } }

        // The toolbar's info button lists the treasures
        AppDriver.tap(activity.findViewById(R.id.appbar_info_button))
        waitFor("the gold treasure listed") { AppDriver.findText(dialog<TreasureHuntPrizesDialog>(), "Gold") }
    }

    /**
     * Returns the view rather than the fragment, and waits until that view exists, since a dialog
     * fragment found before inflation has a null view.
     */
    private inline fun <reified T : Fragment> dialog(): View = waitFor("the ${T::class.simpleName}") {
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull()?.view
    }
}
