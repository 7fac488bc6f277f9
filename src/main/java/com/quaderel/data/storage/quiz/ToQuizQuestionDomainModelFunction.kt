package com.quaderel.data.storage.quiz

import app.quiz.QuizAnswerDomainModel
import app.quiz.QuizQuestionDomainModel
import app.quiz.QuizResponseDomainModel
import app.quiz2.QuizQuestionWithAnswersAndResponses

/**
 * Builds question models with answers sorted by order, each answer paired with its response or
 * null.
 */
internal object ToQuizQuestionDomainModelFunction :
    (List<QuizQuestionWithAnswersAndResponses>) -> List<QuizQuestionDomainModel> {

    override fun invoke(
        list: List<QuizQuestionWithAnswersAndResponses>
    ): List<QuizQuestionDomainModel> {
        return list.map { questionAnswer ->
            QuizQuestionDomainModel(
                id = questionAnswer.quizQuestion.id,
                quizId = questionAnswer.quizQuestion.quizId,
                text = questionAnswer.quizQuestion.text,
                mode = questionAnswer.quizQuestion.mode,
                order = questionAnswer.quizQuestion.order,
                answers = questionAnswer.quizAnswers.sortedBy { it.order }
                    .associate { answer ->
                        QuizAnswerDomainModel(
                            id = answer.id,
                            quizQuestionId = answer.quizQuestionId,
                            text = answer.text,
                            mode = answer.mode,
                            order = answer.order
                        ) to questionAnswer.quizResponses.find {
                            // Responses may be null entries, hence the safe call.
                            answer.id == it?.quizAnswerId
                        }?.let { response ->
                            QuizResponseDomainModel(
                                answerId = response.quizAnswerId,
                                text = response.text
                            )
                        }
                    }
            )
        }
    }

}
