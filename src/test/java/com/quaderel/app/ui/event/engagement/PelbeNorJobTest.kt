/*
 * Checks the fair-specials board against a seeded server with two groups, three purchases and a
 * prizes component 50. The introduction popup is closed first. The test then waits for the list
 * and for the user's place before it reads any field, since those fill in only after loading. The
 * asserted numbers follow from the seed: group 1, which holds u-anna, totals 120.5 + 10 = 130.5
 * and group 2 totals 300, so group 1 ranks second.
 */
package com.quaderel.app.ui.event.engagement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.pelbenor.PelbeNorFragment
import com.quaderel.app.ui.event.pelbenor.popup.PelbeNorOnBoardingDialogFragment
import com.quaderel.app.ui.event.resources.ResourcesFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver

/** The fair-specials board from the side menu, the user's own group, then its prizes. */
class PelbeNorJobTest : EventJobTest() {

    /**
     * Component 40's settings name 50 as the prizes component for group 1 and turn the
     * introduction on; the two group 1 purchases and the single group 2 purchase are what the
     * place and score below come from.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(40, "Fair specials", "PelbeNorComponent",
                """{"prizes_component_group_1_id":50,"onboarding_show":true,"onboarding_name":"Fair specials","onboarding_description":"Groups score together"}""")},""" +
                """${component(50, "Prizes", "WwwResourcesComponent")}],""" +
                """"targi_specjal_groups":[{"id":1,"event_id":1,"event_component_id":40,"group_name":"1 Cardio","company":"Medica","users":["u-anna"]},""" +
                """{"id":2,"event_id":1,"event_component_id":40,"group_name":"2 Neuro","company":"Pharma","users":["u-jan"]}],""" +
                """"targi_specjal_purchases":[{"group_id":1,"amount":120.5},{"group_id":2,"amount":300},{"group_id":1,"amount":10}]""")
    }

    @Test
    fun boardListsTheGroupsAndTheUsersPlace() {
        // The cast fails at once if the menu entry opens some other fragment.
        val screen = openFromSideMenu("Fair specials") as PelbeNorFragment
        // The board's introduction opens first; its button closes it
        val onboarding = waitFor("the introduction") { dialogView(PelbeNorOnBoardingDialogFragment::class.java) }
        assertEquals("Groups score together", onboarding.findViewById<TextView>(R.id.targi_specjal_description_text_view).text.toString())
        AppDriver.tap(onboarding.findViewById(R.id.targi_specjal_ok_button))
        // dialogView yields null once the introduction is gone; comparing to null and passing the
        // result through takeIf ends the wait only then.
        waitFor("the introduction closes") { (dialogView(PelbeNorOnBoardingDialogFragment::class.java) == null).takeIf { it } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.targi_specjal_recycler_view)
        waitFor("two groups") { list.adapter?.itemCount?.takeIf { it == 2 } }
        val view = screen.requireView()
        // The place text starts empty and is filled after the board loads, so reading it before
        // this wait could see an empty string.
        waitFor("my place") { view.findViewById<TextView>(R.id.targi_specjal_place_text_view).text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("2", view.findViewById<TextView>(R.id.targi_specjal_place_text_view).text.toString())
        // 130.5 shows as 130, so the score drops the fraction rather than rounding it up.
        assertEquals("130", view.findViewById<TextView>(R.id.targi_specjal_score_text_view).text.toString())
        assertEquals("Medica", view.findViewById<TextView>(R.id.targi_specjal_company_name_text_view).text.toString())
        AppDriver.tap(view.findViewById(R.id.targi_specjal_prizes_button))
        // The resources screen must receive component 50, the id set in component 40's settings.
        assertEquals(50, waitFor("the group's prizes") { currentFragment() as? ResourcesFragment }.navArgs.component.id)
    }
}
