/*
 * Exercises the quizzes and surveys of component 14 in three independent tests that share one
 * seed. The first test reads the order of the uncompleted list, answers the heart quiz through a
 * refused early submit, and checks the Completed tab. The other two tests each send one survey and
 * read the stored response back from the server. The helpers tap() and answer() find views by
 * their visible text anywhere in the window, so that text must be on screen when they run.
 */
package com.quaderel.app.ui.event.engagement

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver

/** Quizzes and surveys listed under their headers; a quiz from the side menu: its row opens its questions, answered one by one and sent (sending one unanswered is refused first). */
class QuizJobTest : EventJobTest() {

    /**
     * Within each kind, the order fields put Heart (2) before Lung (3), and Hydration (1) before
     * Lunch (5) and Venue (6). Kidney quiz's seeded result for u-anna keeps it off the uncompleted
     * list and puts it on the Completed tab. Mode 2 answers such as "Your idea" and "Other (type
     * it)" are the typed ones the survey tests use.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = startServer(
            """"survey_quizzes":[{"id":60,"event_id":1,"event_component_id":14,"mode":"quiz","order":2,"visible_results":true,"name":"Heart quiz",""" +
                """"is_login_required":false,"updated_at":"2027-01-01T00:00:00+00:00","survey_quiz_questions":[""" +
                """{"id":61,"survey_quiz_id":60,"mode":0,"order":1,"question":"Chambers of the heart?","survey_quiz_answers":[""" +
                """{"id":62,"survey_quiz_question_id":61,"mode":0,"order":1,"answer":"Four","correct":true},{"id":63,"survey_quiz_question_id":61,"mode":0,"order":2,"answer":"Three"}]},""" +
                """{"id":64,"survey_quiz_id":60,"mode":1,"order":2,"question":"Resting heart rate?","survey_quiz_answers":[""" +
                """{"id":65,"survey_quiz_question_id":64,"mode":0,"order":1,"answer":"60-100","correct":true},{"id":66,"survey_quiz_question_id":64,"mode":0,"order":2,"answer":"120-160"}]}]},""" +
                """{"id":67,"event_id":1,"event_component_id":14,"mode":"quiz","order":3,"visible_results":true,"name":"Lung quiz","is_login_required":false,""" +
                """"updated_at":"2027-01-01T00:00:00+00:00","survey_quiz_questions":[{"id":68,"survey_quiz_id":67,"mode":0,"order":1,"question":"Lobes?","survey_quiz_answers":[]}]},""" +
                """{"id":69,"event_id":1,"event_component_id":14,"mode":"quiz","order":4,"visible_results":true,"name":"Kidney quiz","is_login_required":false,""" +
                """"updated_at":"2027-01-01T00:00:00+00:00","survey_quiz_questions":[]},""" +
                """{"id":70,"event_id":1,"event_component_id":14,"mode":"survey","order":1,"visible_results":false,"name":"Hydration survey","is_login_required":false,""" +
                """"updated_at":"2027-01-01T00:00:00+00:00","survey_quiz_questions":[]},""" +
                """{"id":71,"event_id":1,"event_component_id":14,"mode":"survey","order":5,"visible_results":false,"name":"Lunch survey","is_login_required":false,""" +
                """"updated_at":"2027-01-01T00:00:00+00:00","survey_quiz_questions":[{"id":72,"survey_quiz_id":71,"mode":2,"order":1,"question":"Ideas for lunch?",""" +
                """"survey_quiz_answers":[{"id":73,"survey_quiz_question_id":72,"mode":2,"order":1,"answer":"Your idea"}]}]},""" +
                """{"id":74,"event_id":1,"event_component_id":14,"mode":"survey","order":6,"visible_results":false,"name":"Venue survey","is_login_required":false,""" +
                """"updated_at":"2027-01-01T00:00:00+00:00","survey_quiz_questions":[{"id":75,"survey_quiz_id":74,"mode":0,"order":1,"question":"How was the venue?","survey_quiz_answers":[""" +
                """{"id":76,"survey_quiz_question_id":75,"mode":0,"order":1,"answer":"Fine"},{"id":77,"survey_quiz_question_id":75,"mode":0,"order":2,"answer":"Poor"},""" +
                """{"id":78,"survey_quiz_question_id":75,"mode":2,"order":3,"answer":"Other (type it)"}]}]}],""" +
                """"survey_quiz_results":[{"survey_quiz_id":69,"owner_id":"u-anna","score":0,"all_points":0,"responses":[]}]""")
    }

    /**
     * Waits until some view in the window shows the text, then taps that view itself.
     */
    private fun tap(text: String) = AppDriver.tap(waitFor("\"$text\" shown") { AppDriver.findText(activity.window.decorView, text) })

    /** Taps the answer's card (the row behind its text). */
    private fun answer(text: String) {
        // The answer text's parent is taken as the row, and the tap goes to the card inside that
        // row rather than to the label.
        val row = waitFor("\"$text\" shown") { AppDriver.findText(activity.window.decorView, text) }.parent as View
        // findViewById returns null when the row has no radio card, so the elvis falls back to the
        // checkbox card.
        AppDriver.tap(row.findViewById<View>(R.id.quiz_answer_radio_card_view) ?: row.findViewById(R.id.quiz_answer_checkbox_card_view))
    }

    @Test
    fun quizIsAnsweredFromItsRow() {
        openFromSideMenu("Quizzes")
        // The list can be null before the screen inflates and empty before it loads, so the wait
        // passes over both cases. Header rows then give section text and item rows give title
        // text, and the nulls for the view each row lacks are dropped before the comparison.
        val list = waitFor("the list") { activity.findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view)?.takeIf { AppDriver.findText(it, "Heart quiz") != null } }
        // Quizzes, then surveys, each under its own header, read down the list as a user scrolls it
        assertEquals(listOf("Quizzes", "Heart quiz", "Lung quiz", "Warm-up quiz", "Surveys", "Hydration survey", "Lunch survey", "Venue survey"),
            AppDriver.rowTexts(list, R.id.quiz_item_section_text_view, R.id.quiz_item_title_text_view).flatten().filterNotNull())
        // Reading every row can leave the list scrolled down, so it returns to the top to bring
        // Heart quiz back on screen for tap.
        list.scrollToPosition(0)
        tap("Heart quiz")
        val questions = waitFor("the question screen") { currentFragment() as? QuizQuestionFragment }
        answer("Four")
        // Next moves from the first question to the second, the last in this quiz.
        AppDriver.tap(questions.requireView().findViewById(R.id.quiz_question_next_button))
        // Sent with the last question unanswered: refused with a message
        val submit = questions.requireView().findViewById<View>(R.id.quiz_question_submit_button)
        // Submit is shown only on the last question, so isShown marks that the screen got there.
        AppDriver.waitUntil("the last question, with its submit button") { submit.isShown }
        AppDriver.tap(submit)
        // ShadowDialog tracks the most recent dialog shown; the cast yields null until that dialog
        // is an AlertDialog.
        val refused = waitFor("the unanswered message") { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals(activity.getString(R.string.quiz_unanswered_question_error), refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The positive button dismisses the refusal and returns to the question, so it can be
        // answered.
        AppDriver.tap(refused.getButton(AlertDialog.BUTTON_POSITIVE))
        answer("60-100")
        AppDriver.tap(questions.requireView().findViewById(R.id.quiz_question_submit_button))
        val result = waitFor("the quiz's result") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<QuizCompletionDialog>().firstOrNull()
        }
        // The Completed tab lists it beside the quiz answered before, neither with a button to send it again
        AppDriver.tap(result.requireView().findViewById(R.id.popup_quiz_success_done_button))
        // Tab index 1 of the quiz pager is the Completed tab.
        AppDriver.tapTab(activity, 1, activity.findViewById(R.id.quiz_viewpager))
        val completed = waitFor("both completed quizzes listed") {
            activity.findViewById<View>(R.id.quiz_completed_recycler_view)
                ?.takeIf { AppDriver.findText(it, "Heart quiz") != null && AppDriver.findText(it, "Kidney quiz") != null }
        }
        // No text matching the submit string anywhere in the completed list means neither row
        // offers to send again.
        assertNull(AppDriver.findText(completed, activity.getString(R.string.button_submit)))
    }

    /** A survey question answered by typing: Submit sends the typed text as its response and the survey's thanks show. */
    @Test
    fun typedSurveyAnswerIsSent() {
        openFromSideMenu("Quizzes")
        tapListRow(waitFor("the list") { activity.findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view) }, "Lunch survey")
        val questions = waitFor("the question screen") { currentFragment() as? QuizQuestionFragment }
        // The field is found by its hint, which is the text of seeded answer 73, so renaming that
        // answer breaks this lookup.
        AppDriver.fill(waitFor("the answer field") { AppDriver.views(questions.requireView(), EditText::class.java).firstOrNull { it.hint?.toString() == "Your idea" } }, "More vegetarian dishes")
        AppDriver.tap(questions.requireView().findViewById(R.id.quiz_question_submit_button))
        waitFor("the survey's thanks") { dialogView(SurveyCompletionDialog::class.java) }
        // The result for survey 71 must be in the store once the thanks show; its single response
        // carries the typed text under "response".
        val sent = server.store.first("survey_quiz_results") { it["survey_quiz_id"].asInt == 71 }!!["responses"].asJsonArray
        assertEquals("More vegetarian dishes", sent.single().asJsonObject["response"].asString)
    }

    /** A choice tapped beside a typed answer left empty: Submit sends the choice and the survey's thanks show. */
    @Test
    fun choiceBesideAnEmptyTypedAnswerIsSent() {
        openFromSideMenu("Quizzes")
        tapListRow(waitFor("the list") { activity.findViewById<RecyclerView>(R.id.quiz_uncompleted_recycler_view) }, "Venue survey")
        val questions = waitFor("the question screen") { currentFragment() as? QuizQuestionFragment }
        answer("Fine")
        // Idled a while: a state the question posts anew takes the place of Submit's answer before it shows (on a device, now and then)
        var posted = 0
        // Each delivery to this observer adds one to the count, and the idles below give such
        // deliveries room to arrive.
        questions.viewModel.stateLiveData.observe(questions) { posted++ }
        // Running the main looper three times lets any queued post arrive before Submit is
        // pressed.
        repeat(3) { AppDriver.idle() }
        assertEquals("states the question posted after the choice", 0, posted)
        AppDriver.tap(questions.requireView().findViewById(R.id.quiz_question_submit_button))
        waitFor("the survey's thanks") { dialogView(SurveyCompletionDialog::class.java) }
        val sent = server.store.first("survey_quiz_results") { it["survey_quiz_id"].asInt == 74 }!!["responses"].asJsonArray
        // The single response must name answer 76, "Fine", so the empty typed answer 78 added
        // nothing.
        assertEquals(76, sent.single().asJsonObject["answer"].asInt)
    }
}
