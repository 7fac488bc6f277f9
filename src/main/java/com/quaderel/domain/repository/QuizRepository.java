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

import ar.g_2;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by QuizStorage. */
public interface QuizRepository {

    g_2 observeQuizzes(ObserveQuizzesDomainBody body);

    c_2 isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body);

    g_2 observeQuizQuestions(ObserveQuizQuestionsDomainBody body);

    c_2 loadQuizzes(LoadQuizzesDomainBody body);

    c_2 saveQuizResponses(SaveQuizResponseDomainBody body);

    c_2 deleteQuiz(DeleteQuizDomainBody body);

    c_2 deleteQuizzesFromComponent(DeleteQuizzesFromComponentDomainBody body);

    c_2 resetQuizProgress(ResetQuizProgressDomainBody body);

    c_2 getQuizResult(GetQuizResultDomainBody body);

    c_2 submitQuiz(SubmitQuizDomainBody body);
}
