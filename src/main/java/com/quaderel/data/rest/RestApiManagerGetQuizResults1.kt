package com.quaderel.data.rest

import app.quiz.GetQuizResultDomainBody
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.rest.model.quiz.QuizResultResponse

class RestApiManagerGetQuizResults1(
  val quizConfig: GetQuizResultDomainBody
) : Function1<QuizResultResponse, QuizResultDB> {
  override fun invoke(p1: QuizResultResponse) = p1.run {
    // -1 marks a missing score. correctAnswers takes points, not allPoints, so it also falls
    // back to -1.
    QuizResultDB(
      quizId = quizId,
      score = points ?: -1,
      totalCorrectAnswers = allPoints ?: -1,
      correctAnswers = points ?: -1,
      visibleResults = quizConfig.visibleResults
    )
  }
}
