/*
 * Converts quiz responses into QuizWithQuestions bundles, each pairing a QuizDB with flat lists of
 * that quiz's questions and answers. Question and answer rows link upward through the surveyQuizId
 * and surveyQuizQuestionId fields of the response, not through the nesting. The updated timestamp
 * is turned into milliseconds by DateUtils.toMillis.
 */
package com.quaderel.data.rest

import app.quiz2.QuizQuestionsWithAnswers
import app.quiz2.QuizWithQuestions
import com.quaderel.data.database.model.quiz.QuizAnswerDB
import com.quaderel.data.database.model.quiz.QuizDB
import com.quaderel.data.database.model.quiz.QuizQuestionDB
import com.quaderel.data.rest.model.quiz.QuizResponse
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel
import dates.DateUtils

class RestApiManagerGetQuizzes1 : Function1<List<QuizResponse>, List<QuizWithQuestions>> {
  /**
   * Missing visibleResults defaults to false and missing isLoginRequired to true.
   * isFilled always starts false, so local progress is reset by each fetch.
   */
  override fun invoke(p1: List<QuizResponse>) = p1.map { quizzesWithAnswers ->
    QuizWithQuestions(
      QuizDB(
        id = quizzesWithAnswers.id,
        componentId = quizzesWithAnswers.eventComponentId,
        order = quizzesWithAnswers.order,
        title = quizzesWithAnswers.name,
        mode = quizzesWithAnswers.mode,
        visibleResults = quizzesWithAnswers.visibleResults ?: false,
        questionCounter = quizzesWithAnswers.questionsCount,
        isCompleted = quizzesWithAnswers.isCompletedByMe,
        isLoginRequired = quizzesWithAnswers.isLoginRequired ?: true,
        isFilled = false,
        updatedAt = DateUtils.toMillis(quizzesWithAnswers.updatedAt)
      ),
      run {
        // The lists are created anew for each quiz, so a bundle holds only its own quiz's rows,
        // and answers are appended question by question in response order.
        val questions = arrayListOf<QuizQuestionDB>()
        val answers = arrayListOf<QuizAnswerDB>()
        quizzesWithAnswers.quizQuestions.forEach { quizQuestion ->
          questions.add(
            QuizQuestionDB(
              id = quizQuestion.id,
              quizId = quizQuestion.surveyQuizId,
              text = quizQuestion.question,
              // numeric question modes sent by the API
              mode = when (quizQuestion.mode) {
                // For example, mode 1 gives CHECKBOX. Any value outside 0 to 2 throws an
                // IllegalStateException through error(), which stops the mapping of the whole
                // response list, not just this quiz.
                0 -> QuizQuestionModeDomainModel.RADIO
                1 -> QuizQuestionModeDomainModel.CHECKBOX
                2 -> QuizQuestionModeDomainModel.TEXT
                else -> error("Unknown quizQuestion question mode.")
              },
              order = quizQuestion.order
            )
          )
          // isCorrect is always false here; answers stored before are replaced without any
          // selection.
          answers.addAll(
            quizQuestion.answers.map { questionAnswer ->
              QuizAnswerDB(
                id = questionAnswer.id,
                quizQuestionId = questionAnswer.surveyQuizQuestionId,
                text = questionAnswer.answer ?: "",
                isCorrect = false,
                mode = when (questionAnswer.mode) {
                  // Answers carry their own mode. It is mapped with the same table, fails the same
                  // way on unknown values, and does not depend on the parent question's mode.
                  0 -> QuizQuestionModeDomainModel.RADIO
                  1 -> QuizQuestionModeDomainModel.CHECKBOX
                  2 -> QuizQuestionModeDomainModel.TEXT
                  else -> error("Unknown quizQuestion question mode.")
                },
                order = questionAnswer.order
              )
            }
          )
        }
        // Pairs the rows collected for this quiz only.
        QuizQuestionsWithAnswers(questions, answers)
      }
    )
  }
}
