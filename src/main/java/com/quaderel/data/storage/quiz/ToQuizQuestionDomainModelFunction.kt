/*
 * Builds domain question models from questions joined with their answers and responses. Each
 * question keeps its id, quiz id, text, mode and order. It also gets an ordered map from each of
 * its answers to the response given for that answer, or to null when there is none.
 */
package com.quaderel.data.storage.quiz

import app.quiz.QuizAnswerDomainModel
import app.quiz.QuizQuestionDomainModel
import app.quiz.QuizResponseDomainModel
import app.quiz2.QuizQuestionWithAnswersAndResponses
import com.quaderel.data.database.model.quiz.QuizAnswerDB
import com.quaderel.data.database.model.quiz.QuizResponseDB

internal object ToQuizQuestionDomainModelFunction :
    (List<QuizQuestionWithAnswersAndResponses>) -> List<QuizQuestionDomainModel> {

    override fun invoke(
        list: List<QuizQuestionWithAnswersAndResponses>
    ): List<QuizQuestionDomainModel> {
        // Answers are sorted by order and collected into a LinkedHashMap, so the map iterates in
        // that order. For example, answers with orders 2 and 1 come out as 1, then 2.
        return list.map { questionAnswer ->
            QuizQuestionDomainModel(
                questionAnswer.quizQuestion.id,
                questionAnswer.quizQuestion.quizId,
                questionAnswer.quizQuestion.text,
                questionAnswer.quizQuestion.mode,
                questionAnswer.quizQuestion.order,
                (questionAnswer.quizAnswers as List<QuizAnswerDB>).sortedBy { it.order }
                    .associateTo(LinkedHashMap()) { answer ->
                        QuizAnswerDomainModel(
                            answer.id,
                            answer.quizQuestionId,
                            answer.text,
                            answer.mode,
                            answer.order
                        ) to (questionAnswer.quizResponses as List<QuizResponseDB?>).find {
                            // A response is matched by answer id, and the first match wins. A null
                            // entry matches only when the answer's id is also null, since
                            // it?.quizAnswerId yields null.
                            answer.id == it?.quizAnswerId
                        }?.let { response ->
                            QuizResponseDomainModel(
                                response.quizAnswerId,
                                response.text
                            )
                        }
                    }
            )
        }
    }

}
