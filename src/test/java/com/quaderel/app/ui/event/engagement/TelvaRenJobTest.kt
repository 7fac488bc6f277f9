/*
 * Checks the shop-points board against three seeded purchases from two clients and a prizes
 * component 51. The introduction popup is closed first. The test then waits for both list rows and
 * for the score text to fill before it reads the count and score fields. The numbers follow from
 * the seed: Clinic A buys 100 + 20 and Clinic B buys 40.5, so two clients are counted.
 */
package com.quaderel.app.ui.event.engagement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.resources.ResourcesFragment
import com.quaderel.app.ui.event.telvaren.TelvaRenFragment
import com.quaderel.app.ui.event.telvaren.popup.TelvaRenOnBoardingDialogFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** The shop-points board from the side menu: the clients' totals, the user's own count and points, then the prizes. */
class TelvaRenJobTest : EventJobTest() {

    /**
     * Component 41's settings turn the introduction on and supply the title asserted below; the
     * two EX1 purchases belong to Clinic A, so they count as one of the two rows.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(41, "Our shop", "LivioComponent", """{"onboarding_show":true,"onboarding_name":"Shop points","onboarding_description":"Buy and score"}""")},${component(51, "Shop prizes", "WwwResourcesComponent")}],""" +
                """"nasz_sklep_purchases":[{"event_id":1,"event_component_id":41,"exhibitor_code":"EX1","client_name":"Clinic A","amount":100},""" +
                """{"event_id":1,"event_component_id":41,"exhibitor_code":"EX2","client_name":"Clinic B","amount":40.5},""" +
                """{"event_id":1,"event_component_id":41,"exhibitor_code":"EX1","client_name":"Clinic A","amount":20}]""")
    }

    @Test
    fun boardSumsEachClientsPurchases() {
        val screen = openFromSideMenu("Our shop") as TelvaRenFragment
        // The board's introduction opens first; its button closes it
        val onboarding = waitFor("the introduction") { dialogView(TelvaRenOnBoardingDialogFragment::class.java) }
        // The title comes from onboarding_name in component 41's settings, which proves those
        // settings reached the popup.
        assertEquals("Shop points", onboarding.findViewById<TextView>(R.id.nasz_sklep_onboarding_title_text_view).text.toString())
        AppDriver.tap(onboarding.findViewById(R.id.nasz_sklep_ok_button))
        waitFor("the introduction closes") { (dialogView(TelvaRenOnBoardingDialogFragment::class.java) == null).takeIf { it } }
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.nasz_sklep_recycler_view)
        waitFor("two clients") { list.adapter?.itemCount?.takeIf { it == 2 } }
        // The score text starts empty and fills after loading, so reading it earlier could see an
        // empty string.
        waitFor("my points") { view.findViewById<TextView>(R.id.nasz_sklep_score_text_view).text.toString().takeIf { it.isNotEmpty() } }
        // Two clients, 160.5 points in all (ViewModelCallback kind 5 sums the board)
        assertEquals("2", view.findViewById<TextView>(R.id.nasz_sklep_count_text_view).text.toString())
        // 160.5 shows as 160, so the fraction is dropped rather than rounded up.
        assertEquals("160", view.findViewById<TextView>(R.id.nasz_sklep_score_text_view).text.toString())
        AppDriver.tap(view.findViewById(R.id.nasz_sklep_prizes_button))
        // Only the screen type is checked here, not which component it shows.
        waitFor("the prizes") { currentFragment() as? ResourcesFragment }
    }
}
