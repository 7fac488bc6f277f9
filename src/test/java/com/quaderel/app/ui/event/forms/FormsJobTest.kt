package com.quaderel.app.ui.event.forms

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.formresult.FormFieldResultView
import com.quaderel.app.ui.event.engagement.EventJobTest
import com.quaderel.app.ui.event.forms.inputs.CustomFormCheckboxInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormStarsInput
import com.quaderel.app.ui.event.forms.inputs.CustomFormTextInput
import com.quaderel.app.ui.event.forms.response.FormResponseFragment
import com.quaderel.app.ui.event.forms.result.FormResultDialogFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** A form from the side menu, filled in and sent (a required answer left blank is refused first), then its result. */
class FormsJobTest : EventJobTest() {

    companion object {
        /**
         * The form config is built as JSON text and quoted into a JSON string literal, because
         * each form's json_config is spliced into the server data as a string value, not as a
         * nested object; labels are keyed as the field id plus "_label".
         */
        private val CONFIG = org.json.JSONObject.quote(
            """{"fields":[{"id":"name","order":1,"type":"text","required":true},{"id":"liked","order":2,"type":"checkbox"}],""" +
                """"locales":{"en":{"name_label":"Your name","liked_label":"I liked the event"}}}""")
        /**
         * Only the first star field is required, so a send with the second field unrated must pass
         * once the first has a value.
         */
        private val STARS = org.json.JSONObject.quote(
            """{"fields":[{"id":"stars","order":1,"type":"stars","required":true},{"id":"room","order":2,"type":"stars"}],"locales":{"en":{"stars_label":"Rate the speaker","room_label":"Rate the room"}}}""")

        /**
         * Both forms belong to component 43, whose name "Feedback" is the side menu entry openForm
         * taps; their order values put the survey before the rating.
         */
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"components":[${component(43, "Feedback", "FormComponent")}],""" +
                """"forms":[{"id":1,"event_id":1,"event_component_id":43,"order":1,"title":"Event survey","subtitle":"Two questions","json_config":$CONFIG},""" +
                """{"id":2,"event_id":1,"event_component_id":43,"order":2,"title":"Speaker rating","subtitle":null,"json_config":$STARS}]""")
    }

    /**
     * findText returns null until the list has drawn a row holding the title, which keeps waitFor
     * polling until the row can be tapped.
     */
    private fun tapRow(list: RecyclerView, title: String) = AppDriver.tap(waitFor("the row \"$title\"") { AppDriver.findText(list, title) })

    /** Opens [title] from the side menu's two forms: its screen and its inputs. */
    private fun openForm(title: String): Pair<FormResponseFragment, LinearLayout> {
        val forms = openFromSideMenu("Feedback") as FormsFragment
        val list = forms.requireView().findViewById<RecyclerView>(R.id.forms_recycler_view)
        // Waiting for exactly two items makes sure both forms from the server are in the adapter
        // before a row is searched for.
        waitFor("two forms") { list.adapter?.itemCount?.takeIf { it == 2 } }
        tapRow(list, title)
        // The fragment swap happens on a later main-thread pass, so the new screen is polled for
        // rather than read right after the tap.
        val response = waitFor("the form's screen") { currentFragment() as? FormResponseFragment }
        return response to response.requireView().findViewById(R.id.form_response_inputs_container)
    }

    @Test
    fun formIsFilledInSentAndItsResultShown() {
        val (response, inputs) = openForm("Event survey")
        // Two children means both configured fields are inflated; the text input comes first
        // because its order is 1.
        val name = waitFor("the form's inputs") { inputs.takeIf { it.childCount == 2 }?.getChildAt(0) as? CustomFormTextInput }
        val send = response.requireView().findViewById<View>(R.id.form_response_send_button)
        // The required name left blank: refused, with the field's error
        AppDriver.idle()
        AppDriver.tap(send)
        assertEquals("Field is required", waitFor("the name's error") { name.errorText })
        // The sent popup is what a successful send shows later in this test, so its absence here
        // confirms the refusal.
        assertNull(ShadowDialog.getLatestDialog())

        AppDriver.fill(name.findCachedViewById(R.id.custom_form_text_input) as EditText, "Anna Nowak")
        AppDriver.tap((inputs.getChildAt(1) as CustomFormCheckboxInput).findCachedViewById(R.id.custom_form_checkbox_checkbox))
        // The second send waits until filling the field has dropped its error.
        waitFor("the error cleared") { name.takeIf { it.errorText == null } }
        AppDriver.tap(send)
        val sent = waitFor("the sent popup") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Dismissing the popup returns to the forms list, which the next wait expects.
        AppDriver.tap(sent.getButton(AlertDialog.BUTTON_POSITIVE))

        // Back on the forms, the survey is sent; its result shows the answers
        waitFor("the forms list") { currentFragment() as? FormsFragment }
        val list2 = (currentFragment() as FormsFragment).requireView().findViewById<RecyclerView>(R.id.forms_recycler_view)
        // The row reads "Sent" only after the response has gone through, so this also confirms the
        // send reached the server.
        waitFor("the survey marked sent") { AppDriver.findText(list2, "Sent") }
        tapRow(list2, "Event survey")
        // The result opens as a dialog fragment in the nav host's child fragment manager, not as
        // the current screen, so it is looked up there.
        val result = waitFor("the result") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<FormResultDialogFragment>().firstOrNull()?.view
        }
        val fields = result.findViewById<LinearLayout>(R.id.form_result_fields_container)
        waitFor("two answers") { fields.takeIf { it.childCount == 2 } }
        // Each result row exposes a label-to-value pair, and the checked checkbox's answer comes
        // through as the string "true".
        val answers = (0 until 2).map { (fields.getChildAt(it) as FormFieldResultView).field }
        assertEquals(listOf("Your name" to "Anna Nowak", "I liked the event" to "true"), answers)
        // The same checked answer is displayed as a check mark, not as the raw "true".
        assertEquals("✅", (fields.getChildAt(1) as FormFieldResultView).findViewById<TextView>(R.id.form_field_result_value).text.toString())
    }

    /** A required star rating left without stars is refused as a blank name is, nothing sent; one star is sent as "1", an optional one unrated as "". */
    @Test
    fun requiredStarRatingIsRefusedUntilRated() {
        val (response, inputs) = openForm("Speaker rating")
        val stars = waitFor("the rating") { inputs.takeIf { it.childCount == 2 }?.getChildAt(0) as? CustomFormStarsInput }
        val send = response.requireView().findViewById<View>(R.id.form_response_send_button)
        AppDriver.idle()
        AppDriver.tap(send)
        assertEquals("Field is required", waitFor("the rating's error") { stars.errorText })
        assertNull(ShadowDialog.getLatestDialog())
        // No row for form 2 in the server's store shows that the refused send reached nothing.
        assertNull(server.store.first("form_responses") { it["form_id"].asInt == 2 })

        // The first star touched: sent as "1"
        val bar = stars.findViewById<View>(R.id.stars_rating_simple_rating_bar)
        // The touch point lies half the bar's height in from its left and top edges; for a bar at
        // window (100, 400) that is 48 px high, the touch lands at (124, 424), on the first star.
        val at = IntArray(2).also(bar::getLocationInWindow)
        AppDriver.touch(activity, at[0] + bar.height / 2f, at[1] + bar.height / 2f)
        AppDriver.tap(send)
        val sent = waitFor("the sent popup") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(activity.getString(R.string.form_response_sent), (sent.findViewById<TextView>(android.R.id.message))!!.text.toString())
        // The whole responses object is compared as text, so both the field order and the
        // string-typed values must match.
        assertEquals("""{"stars":"1","room":""}""", server.store.first("form_responses") { it["form_id"].asInt == 2 }!!["responses"].toString())
    }
}
