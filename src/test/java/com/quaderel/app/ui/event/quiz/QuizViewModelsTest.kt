package com.quaderel.app.ui.event.quiz

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.quiz.QuizResponseDomainModel
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.ui.event.quiz.question.QuizMoveDirection
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import heartbeat.HeartbeatFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import quizquestion.QuestionLoaded
import quizquestion.QuizSubmitSuccess
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizViewModelsTest {
    /**
     * Each question has exactly one answer marked correct, 300 and 310, which sets the expected
     * score.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "survey_quizzes":[{"id":3,"event_id":1,"event_component_id":6,"mode":"quiz","order":1,"visible_results":true,"name":"Maths",
             "is_login_required":true,"updated_at":"2026-01-01T00:00:00+00:00","survey_quiz_questions":[
               {"id":30,"survey_quiz_id":3,"mode":0,"order":1,"question":"2+2?","survey_quiz_answers":[
                 {"id":300,"survey_quiz_question_id":30,"mode":0,"order":1,"answer":"4","correct":true},
                 {"id":301,"survey_quiz_question_id":30,"mode":0,"order":2,"answer":"5","correct":false}]},
               {"id":31,"survey_quiz_id":3,"mode":0,"order":2,"question":"3+3?","survey_quiz_answers":[
                 {"id":310,"survey_quiz_question_id":31,"mode":0,"order":1,"answer":"6","correct":true},
                 {"id":311,"survey_quiz_question_id":31,"mode":0,"order":2,"answer":"7","correct":false}]}]}]}"""
    )

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * Polls done for up to 10 seconds, idling the main looper and sleeping 20 ms each round. It
     * returns without failing on timeout, so the assertion after each wait is what reports it.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A quiz is loaded by the quiz list's view model, answered question by question and submitted; the server's score comes back. */
    @Test
    fun quizIsAnsweredAndSubmitted() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        val factory = AppComponent.createViewModelMap(graph)
        val component = ComponentDomainModel(6, 1, "u6", "SurveyQuizComponent", 6, false, true, "Quizzes", ComponentIconDomainModel(1, "icon"), "{}")

        val quizzes = factory.create(QuizViewModel::class.java)
        // observeQuizzes comes before loadQuizzes, and the observer is attached before the load
        // too, so anything the load publishes has a listener.
        quizzes.observeQuizzes(6, false)
        var open = emptyList<Int>()
        // Keeps only the quiz ids, so the check below compares against listOf(3).
        quizzes.quizzesLiveData.observeForever { items -> open = items.map { it.quiz.id } }
        quizzes.loadQuizzes(component)
        waitFor { open.isNotEmpty() }
        assertEquals(listOf(3), open)

        val question = factory.create(QuizQuestionViewModel::class.java)
        var loaded: QuestionLoaded? = null
        var submitted: QuizSubmitSuccess? = null
        question.quizQuestionLiveData.observeForever { loaded = it }
        // Only a QuizSubmitSuccess is kept; other states pass by.
        question.stateLiveData.observeForever { if (it is QuizSubmitSuccess) submitted = it }
        question.setQuizQuestionParameters(1, 6, 3, true)
        // The parameters are set before observation starts.
        question.observeQuizQuestions()
        waitFor { loaded != null }
        // Answer 300 is "4", the correct answer to the first question.
        question.handleQuizResponse(QuizResponseDomainModel(300, null), true)
        question.saveQuestionResponseAndMoveInDirection(QuizMoveDirection.NEXT)
        // quizIndex 2 means the second question is shown, so the index counts from 1.
        waitFor { loaded?.quizIndex == 2 }
        // The first question's stored response comes back through the questions' observation: only the second is left.
        waitFor { question.findFirstUnansweredQuestion() == 31 }
        // Answer 311 is "7", the wrong answer to the second question.
        question.handleQuizResponse(QuizResponseDomainModel(311, null), true)
        // Answered, the question shown counts so at once, before its stored response comes back the same way.
        assertNull(question.findFirstUnansweredQuestion())
        question.saveQuestionResponseAndSubmitQuiz()
        waitFor { submitted != null }
        // The score counts right answers: 1, from 300, since 311 is wrong. totalCorrectAnswers is
        // 2, one correct answer per question. Both values are compared as one pair.
        assertEquals(1 to 2, submitted!!.quizResult.score to submitted!!.quizResult.totalCorrectAnswers)
    }
}
