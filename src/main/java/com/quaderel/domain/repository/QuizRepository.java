/*
 * Declares the quiz operations that use cases call, each taking one request body. Two are
 * Observable streams, of quizzes and of a quiz's questions. The rest are one-shot Singles for
 * loading, answering, submitting, resetting, reading a result and deleting. All return types are
 * raw, so callers cast what is emitted.
 */
package com.quaderel.domain.repository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;
import app.quiz.DeleteQuizDomainBody;
import app.quiz.DeleteQuizzesFromComponentDomainBody;
import app.quiz.GetQuizResultDomainBody;
import app.quiz.LoadQuizzesDomainBody;
import app.quiz.ObserveQuizQuestionsDomainBody;
import app.quiz.ObserveQuizzesDomainBody;
import app.quiz.ResetQuizProgressDomainBody;
import app.quiz.SaveQuizResponseDomainBody;
import app.quiz.SubmitQuizDomainBody;

import io.reactivex.Observable;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by QuizStorage. */
public interface QuizRepository {

    Observable observeQuizzes(ObserveQuizzesDomainBody body);

    /**
     * Takes the same body type as the isComponentDataLoaded methods of the other repositories.
     */
    Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    Observable observeQuizQuestions(ObserveQuizQuestionsDomainBody body);

    Single loadQuizzes(LoadQuizzesDomainBody body);

    Single saveQuizResponses(SaveQuizResponseDomainBody body);

    Single deleteQuiz(DeleteQuizDomainBody body);

    Single deleteQuizzesFromComponent(DeleteQuizzesFromComponentDomainBody body);

    Single resetQuizProgress(ResetQuizProgressDomainBody body);

    Single getQuizResult(GetQuizResultDomainBody body);

    Single submitQuiz(SubmitQuizDomainBody body);
}
