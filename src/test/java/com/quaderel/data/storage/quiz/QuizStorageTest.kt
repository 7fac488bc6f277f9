/*
 * Checks the quiz flow of QuizStorage against a server with one quiz, 3, whose two questions each
 * have one correct answer. The test stores event 1 and quiz component 6, then loads the
 * component's quizzes. It saves two responses to question 30 and observes the open quizzes to see
 * how many questions count as answered. It then submits quiz 3, checks the server's score, and
 * observes again with the completed flag set to find the quiz among the completed ones.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.storage.loggedInRetrofit
import android.app.Application
import androidx.room.Room
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import app.quiz.LoadQuizzesDomainBody
import app.quiz.ObserveQuizzesDomainBody
import app.quiz.QuizResponseDomainModel
import app.quiz.SaveQuizResponseDomainBody
import app.quiz.SubmitQuizDomainBody
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import quiz2.QuizListItem
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * The correct answers are 300 for question 30 and 310 for question 31, while 301 and 311 are
     * wrong. Answering only question 30 correctly therefore scores one out of two.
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
        db.close()
        server.close()
    }

    /** Answered questions are counted from the stored responses; a submit is scored by the server and completes the quiz. */
    @Test
    fun responsesCountAsAnsweredAndTheSubmittedQuizIsScoredAndCompleted() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val retrofit = loggedInRetrofit(server.url, preferences)
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        // Component 6 of event 1 matches event_component_id in the seed.
        db.componentDao().insertNewEntities(listOf(ComponentDB(6, 1, "C6", "Quiz", 6, false, true, "u6", ComponentIconDb(1, "icon"), "{}")))
        val storage = QuizStorage(db, db.quizAnswerDao(), db.quizDao(), db.quizQuestionDao(), db.quizResponseDao(), db.quizResultDao(),
            RestApiManager(retrofit.create(MeetingApi::class.java)))

        // Stores quiz 3 with its questions and answers.
        assertEquals(true, storage.loadQuizzes(LoadQuizzesDomainBody(1, 6)).blockingGet())
        // The first response to question 30 picks the wrong answer, 301.
        storage.saveQuizResponses(SaveQuizResponseDomainBody(30, arrayListOf(QuizResponseDomainModel(301, null)))).blockingGet()
        // A second response to the same question picks 300. The answered count of 1 and the score
        // of 1 below expect it to take the place of 301 rather than add to it.
        storage.saveQuizResponses(SaveQuizResponseDomainBody(30, arrayListOf(QuizResponseDomainModel(300, null)))).blockingGet()
        @Suppress("UNCHECKED_CAST")
        val open = storage.observeQuizzes(ObserveQuizzesDomainBody(6, arrayListOf("quiz"), false)).blockingFirst() as List<QuizListItem>
        // Quiz 3 has one question answered: question 30 counts once despite two saves, and
        // question 31 is untouched.
        assertEquals(listOf(3 to 1), open.map { it.quiz.id to it.quiz.questionsAnswered })

        // Submits quiz 3 of event 1, component 6.
        val result = storage.submitQuiz(SubmitQuizDomainBody(1, 6, 3, true)).blockingGet() as QuizResultDomainModel
        // A score of 1 is the correct answer to question 30; 2 matches the seed's two correct
        // answers, one per question.
        assertEquals(1 to 2, result.score to result.totalCorrectAnswers)
        @Suppress("UNCHECKED_CAST")
        val completed = storage.observeQuizzes(ObserveQuizzesDomainBody(6, arrayListOf("quiz"), true)).blockingFirst() as List<QuizListItem>
        assertEquals(listOf(3), completed.map { it.quiz.id })
    }
}
