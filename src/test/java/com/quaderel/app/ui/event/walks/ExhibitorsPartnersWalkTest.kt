/*
 * Checks through the screens that an event's exhibitors and partners come from the test server and
 * open to their details. The class starts one server for all its tests, adding a Partners
 * component, two exhibitors and one partner category to the start data. Each test logs Anna into
 * the event, opens a component by its label, waits for the list, then taps a row and waits until
 * the details screen shows that entry's name.
 */
package com.quaderel.app.ui.event.walks

import android.widget.TextView
import com.google.gson.JsonParser
import com.quaderel.viamedica.R
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** From MainActivity: an event's exhibitors and partners listed from the server, one of each opened to its details. */
class ExhibitorsPartnersWalkTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":18,"event_id":1,"label":"Partners","icon":{"uuid":9,"url":""},"component_name":"PartnerComponent","order":9,
                    "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-18"}"""))
            // LungCare alone has sold_out set, which the exhibitors test expects to see as
            // "Coupons: Sold out"; HeartTech leaves it out.
            add("bravano", JsonParser.parseString(
                """[{"id":70,"uuid":"x-70","event_component_id":16,"event_id":1,"vip":false,"order":1,"name":"HeartTech","subname":"","description":"",
                     "phone":"","email":"","www":"","for_logged_contact":false,"for_logged_sm":false,"tags_bravano":[],
                     "exhibitor_contact_people":[],"exhibitor_contact_users":[],"exhibitor_attachments":[]},
                    {"id":71,"uuid":"x-71","event_component_id":16,"event_id":1,"vip":false,"order":2,"name":"LungCare","subname":"","description":"","sold_out":true,
                     "phone":"+48 200","email":"info@lungcare.example","www":"","for_logged_contact":true,"for_logged_sm":false,"tags_bravano":[],
                     "exhibitor_contact_people":[{"id":1,"exhibitor_id":71,"order":1,"first_name":"Eva","last_name":"Nowak"}],
                     "exhibitor_contact_users":[],"exhibitor_attachments":[]}]"""))
            // One category holding two partners, so the partners grid should show exactly two
            // items; MedBank has order 1, which the partners test expects as the grid's first
            // child.
            add("partner_categories", JsonParser.parseString(
                """[{"id":5,"event_component_id":18,"event_id":1,"level":1,"order":1,"name":"Gold","partners":[
                    {"id":90,"partners_category_id":5,"order":1,"name":"MedBank","description":"Loans.","for_logged_contact":false,"for_logged_sm":false,
                     "phone":"+48 300","email":"hi@medbank.example","www":"medbank.example",
                     "partners_contact_people":[{"id":3,"partner_id":90,"order":1,"first_name":"Ola","last_name":"Lis"}]},
                    {"id":91,"partners_category_id":5,"order":2,"name":"PharmaOne","for_logged_contact":false,"for_logged_sm":false,
                     "partners_contact_people":[]}]}]"""))
        })
    }

    private fun openComponent(label: String) = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days").also {
        AppDriver.openComponent(it, label)
    }

    /**
     * Taps the clickable row holding the given text, retrying within waitUntil until the list
     * shows that text.
     */
    private fun tapRow(root: android.view.View, text: String) {
        var row: android.view.View? = null
        AppDriver.waitUntil("the list shows \"$text\"") {
            row = AppDriver.findText(root, text)
            // The text found is often a plain label with no click listener, so this climbs its
            // parents to the first view that has one; at the top the parent is not a View, the
            // cast gives null, and the wait tries again.
            while (row != null && !row!!.hasOnClickListeners()) row = row!!.parent as? android.view.View
            row != null
        }
        AppDriver.tap(row!!)
    }

    /** The exhibitors list shows the server's exhibitors; tapping one opens its details. */
    @Test
    fun exhibitorIsListedAndOpened() {
        val main = openComponent("Exhibitors")
        val decor = main.window.decorView
        AppDriver.waitUntil("both exhibitors listed") {
            AppDriver.findText(decor, "HeartTech") != null && AppDriver.findText(decor, "LungCare") != null
        }
        AppDriver.waitUntil("LungCare's coupons sold out") {
            AppDriver.findText(decor, "Coupons: Sold out") != null
        }
        tapRow(decor, "LungCare")
        AppDriver.waitUntil("the exhibitor's details") {
            main.findViewById<TextView>(R.id.exhibitor_details_name_text_view)?.text?.toString() == "LungCare"
        }
    }

    /** The partners list shows the server's partners (as logos, names being off in this build); tapping one opens its details. */
    @Test
    fun partnerIsListedAndOpened() {
        val main = openComponent("Partners")
        var grid: androidx.recyclerview.widget.RecyclerView? = null
        AppDriver.waitUntil("both partners listed") {
            grid = main.findViewById(R.id.partners_category_recycler_view)
            // Both counts are checked because the adapter can already hold two items before any
            // rows are laid out, and getChildAt(0) below needs a laid-out row.
            grid?.adapter?.itemCount == 2 && grid!!.childCount == 2
        }
        // Taps the first laid-out row, which should be MedBank, the name the details screen is
        // then expected to show.
        AppDriver.tap(grid!!.getChildAt(0))
        AppDriver.waitUntil("the partner's details") {
            main.findViewById<TextView>(R.id.partner_details_name_text_view)?.text?.toString() == "MedBank"
        }
    }
}
