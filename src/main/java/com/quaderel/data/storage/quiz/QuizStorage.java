/*
 * Backs the quiz feature with Room tables for quizzes, questions, answers, responses and results,
 * plus the REST API for loading quizzes. The observe methods wrap hand-written queries in RxRoom
 * observables that re-run whenever a listed table changes. Local writes (saving responses,
 * deleting, resetting) wrap an ActionCallable in SingleFromCallable, so the work happens only on
 * subscription and repeats on each one. Loading quizzes fetches from the server and saves the
 * result before mapping it. getQuizResult and submitQuiz first read local rows, then flat-map them
 * into further work, and submitQuiz adds a side-effect step before the final mapping.
 */
package com.quaderel.data.storage.quiz;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.StringUtil;

import callables.ActionCallable;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import app.rx.adapters.LambdaAdapter;

import app.quiz.dao.QuizAnswerDao;
import app.quiz.dao.QuizDao;
import app.quiz.dao.QuizQueryCallable;
import app.quiz.dao.QuizQuestionDao;
import app.quiz.dao.QuizResponseDao;
import app.quiz.dao.QuizResultDao;

import app.quiz.DeleteQuizDomainBody;
import app.quiz.DeleteQuizzesFromComponentDomainBody;
import app.quiz.GetQuizResultDomainBody;
import app.quiz.LoadQuizzesDomainBody;
import app.quiz.ObserveQuizQuestionsDomainBody;
import app.quiz.ObserveQuizzesDomainBody;
import app.quiz.ResetQuizProgressDomainBody;
import app.quiz.SaveQuizResponseDomainBody;
import app.quiz.SubmitQuizDomainBody;

import app.room.query.QueryTask;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.domain.repository.QuizRepository;

import com.quaderel.data.rest.RestDataRepository;

import io.reactivex.schedulers.Schedulers;

public final class QuizStorage implements QuizRepository {

    public final RoomDB database;
    public final RestDataRepository api;
    public final QuizDao quizDao;
    public final QuizQuestionDao quizQuestionDao;
    public final QuizAnswerDao quizAnswerDao;
    public final QuizResponseDao quizResponseDao;
    public final QuizResultDao quizResultDao;

    /**
     * Only stores collaborators. loadQuizzes casts api to RestApiManager, so it must be one at
     * runtime.
     */
    public QuizStorage(RoomDB database, QuizAnswerDao quizAnswerDao, QuizDao quizDao, QuizQuestionDao quizQuestionDao, QuizResponseDao quizResponseDao, QuizResultDao quizResultDao, RestDataRepository api) {
        super();
        this.database = database;
        this.api = api;
        this.quizDao = quizDao;
        this.quizQuestionDao = quizQuestionDao;
        this.quizAnswerDao = quizAnswerDao;
        this.quizResponseDao = quizResponseDao;
        this.quizResultDao = quizResultDao;
    }

    @Override
    public final Observable observeQuizzes(ObserveQuizzesDomainBody body) {
        QuizDao dao = this.quizDao;
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("QUIZZES.*");
        // COUNT(DISTINCT quizQuestionId) counts the questions that have at least one response,
        // however many answers were picked. For example, a quiz with 3 questions where responses
        // exist for 2 of them gives responseCounter 2. COUNT skips the NULLs the LEFT JOINs
        // produce, so a quiz with no responses still appears, with 0.
        builder.append(", COUNT(DISTINCT RESPONSES.quizQuestionId) as responseCounter FROM quizzes QUIZZES LEFT JOIN quiz_questions QUESTIONS ON QUIZZES.quiz_id = QUESTIONS.quizId LEFT JOIN quiz_answers ANSWERS ON QUESTIONS.quiz_question_id = ANSWERS.quizQuestionId LEFT JOIN quiz_responses RESPONSES ON ANSWERS.quiz_answer_id = RESPONSES.quizAnswerId WHERE QUIZZES.componentId = ");
        builder.append("?");
        builder.append(" AND QUIZZES.isCompleted = ");
        builder.append("?");
        builder.append(" AND QUIZZES.mode IN (");
        List modeFilters = body.modeFilters;
        // modeFilters must not be null, since size() is called on it. An empty list appends no
        // placeholders, which leaves "IN ()" and an argument count of 2.
        int size = modeFilters.size();
        StringUtil.appendPlaceholders(builder, size);
        // one argument per mode filter, after componentId and isCompleted
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(") GROUP BY QUIZZES.quiz_id").toString(), size + 2);
        query.bindLong(1, body.componentId);
        // The flag is bound as the integer 1 or 0 because SQLite has no boolean type.
        query.bindLong(2, (long) (body.areCompleted ? 1 : 0));
        // Mode arguments start after the two fixed ones. With filters ["A", "B"], componentId goes
        // to 1, isCompleted to 2, "A" to 3 and "B" to 4, out of size + 2 = 4 arguments.
        int index = 3;
        for (String mode : (List<String>) modeFilters) {
            // A null entry is bound as SQL NULL rather than passed to bindString.
            if (mode == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, mode);
            }
            index++;
        }
        // Every joined table is listed, so a new response or changed answer re-runs the query and
        // refreshes responseCounter.
        String[] tableNames = {"quizzes", "quiz_questions", "quiz_answers", "quiz_responses"};
        QuizQueryCallable callable = new QuizQueryCallable(dao, query, 1);
        Observable quizzes = RxRoom.createObservable(dao.database, true, tableNames, callable);
        ToQuizListItemsFunction resultMapper = ToQuizListItemsFunction.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(3, resultMapper);
        return new ObservableMap(quizzes, adapter);
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        int componentId = body.component.id;
        QuizDao dao = this.quizDao;
        // Reads every quiz of the component once with no LIMIT. The mapper decides the result from
        // that list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quizzes WHERE componentId = ?", 1);
        query.bindLong(1, componentId);
        Single quizzes = RxRoom.createSingle(new QuizQueryCallable(dao, query, 0));
        IsComponentDataLoadedLambda resultMapper = IsComponentDataLoadedLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(12, resultMapper);
        return new SingleMap(quizzes, adapter);
    }

    @Override
    public final Observable observeQuizQuestions(ObserveQuizQuestionsDomainBody body) {
        QuizQuestionDao dao = this.quizQuestionDao;
        // order is quoted with backticks because it is an SQL keyword. quiz_question_id breaks
        // ties, so questions sharing an order value keep a stable sequence.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from quiz_questions WHERE quizId = ? ORDER BY `order`, quiz_question_id", 1);
        query.bindLong(1, body.quizId);
        // quiz_answers and quiz_responses are watched even though the query reads only
        // quiz_questions, so saving a response still re-emits the question list.
        String[] tableNames = {"quiz_answers", "quiz_responses", "quiz_questions"};
        QueryTask task = new QueryTask(15, dao, query);
        Observable questions = RxRoom.createObservable(dao.database, true, tableNames, task);
        ToQuizQuestionDomainModelFunction resultMapper = ToQuizQuestionDomainModelFunction.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(9, resultMapper);
        return new ObservableMap(questions, adapter);
    }

    /**
     * The request runs on Schedulers.io(); quizzes are then saved locally using the body before the
     * result is mapped.
     */
    @Override
    public final Single loadQuizzes(LoadQuizzesDomainBody body) {
        Single quizzes = ((RestApiManager) api).getQuizzes(body.eventId, body.componentId)
                .subscribeOn(Schedulers.io());
        LoadQuizzesTransactionLambda saveQuizzes = new LoadQuizzesTransactionLambda(this, body);
        LambdaAdapter saveAdapter = new LambdaAdapter(15, saveQuizzes);
        // doOnSuccess sits after subscribeOn, so the save step runs on the thread that delivers
        // the response. An exception from the save fails the Single instead of reaching the
        // mapper.
        Single saved = new SingleDoOnSuccess(quizzes, saveAdapter);
        LoadQuizzesCompleteLambda resultMapper = LoadQuizzesCompleteLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(16, resultMapper);
        return new SingleMap(saved, adapter);
    }

    @Override
    public final Single saveQuizResponses(SaveQuizResponseDomainBody body) {
        ActionCallable callable = new ActionCallable(13, this, body);
        // SingleFromCallable defers the work until subscription and runs it on the subscribing
        // thread, since no scheduler is set here. If the callable throws, the Single fails and the
        // mapper is skipped.
        io.reactivex.internal.operators.single.SingleFromCallable saved = new io.reactivex.internal.operators.single.SingleFromCallable(callable);
        SaveQuizResponsesCompleteLambda resultMapper = SaveQuizResponsesCompleteLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(13, resultMapper);
        return new SingleMap(saved, adapter);
    }

    @Override
    public final Single deleteQuiz(DeleteQuizDomainBody body) {
        ActionCallable callable = new ActionCallable(11, this, body);
        // The deletion runs anew on every subscription, so subscribing twice deletes twice.
        io.reactivex.internal.operators.single.SingleFromCallable deleted = new io.reactivex.internal.operators.single.SingleFromCallable(callable);
        DeleteQuizCompleteLambda resultMapper = DeleteQuizCompleteLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(7, resultMapper);
        return new SingleMap(deleted, adapter);
    }

    public final Single deleteQuizzesFromComponent(DeleteQuizzesFromComponentDomainBody body) {
        ActionCallable callable = new ActionCallable(12, this, body);
        io.reactivex.internal.operators.single.SingleFromCallable deleted = new io.reactivex.internal.operators.single.SingleFromCallable(callable);
        DeleteQuizzesFromComponentCompleteLambda resultMapper = DeleteQuizzesFromComponentCompleteLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(8, resultMapper);
        return new SingleMap(deleted, adapter);
    }

    public final Single resetQuizProgress(ResetQuizProgressDomainBody body) {
        ActionCallable callable = new ActionCallable(14, this, body);
        // Like deleteQuiz, each subscription repeats the reset.
        io.reactivex.internal.operators.single.SingleFromCallable reset = new io.reactivex.internal.operators.single.SingleFromCallable(callable);
        ResetQuizProgressCompleteLambda resultMapper = ResetQuizProgressCompleteLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(14, resultMapper);
        return new SingleMap(reset, adapter);
    }

    public final Single getQuizResult(GetQuizResultDomainBody body) {
        QuizResultDao dao = this.quizResultDao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM quiz_results WHERE quizId = ?", 1);
        query.bindLong(1, body.quizId);
        // Reads the stored results once. The flat map then hands them to GetQuizResultListLambda
        // along with the body, and the Single it returns replaces the query result. An error from
        // that inner Single fails the whole chain.
        Single results = RxRoom.createSingle(new QueryTask(17, dao, query));
        GetQuizResultListLambda resultConverter = new GetQuizResultListLambda(this, body);
        LambdaAdapter converterAdapter = new LambdaAdapter(10, resultConverter);
        Single converted = new SingleFlatMap(results, converterAdapter);
        ToQuizResultDomainModelFunction resultMapper = ToQuizResultDomainModelFunction.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(11, resultMapper);
        return new SingleMap(converted, adapter);
    }

    public final Single submitQuiz(SubmitQuizDomainBody body) {
        QuizResponseDao dao = this.quizResponseDao;
        // The WHERE on QQ.quizId drops any response without a matching question, because the NULL
        // that LEFT JOIN gives such rows never equals the bound id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT QR.* FROM quiz_responses AS QR LEFT JOIN quiz_questions as QQ ON QR.quizQuestionId = QQ.quiz_question_id WHERE QQ.quizId = ?",
                1);
        query.bindLong(1, body.quizId);
        Single responses = RxRoom.createSingle(new QueryTask(16, dao, query));
        SubmitQuizResponsesLambda responsesConverter = new SubmitQuizResponsesLambda(this, body);
        LambdaAdapter converterAdapter = new LambdaAdapter(4, responsesConverter);
        // The responses read locally feed SubmitQuizResponsesLambda, and only its Single's value
        // moves on. A failure there prevents the later steps.
        Single converted = new SingleFlatMap(responses, converterAdapter);
        SubmitQuizTransactionLambda submitAction = new SubmitQuizTransactionLambda(this, body);
        LambdaAdapter submitAdapter = new LambdaAdapter(5, submitAction);
        // The transaction step runs only after the converted Single succeeds and does not alter
        // the value passed to the final mapper. An exception it throws fails the Single.
        Single submitted = new SingleDoOnSuccess(converted, submitAdapter);
        SubmitQuizResultToDomainLambda resultMapper = SubmitQuizResultToDomainLambda.INSTANCE;
        LambdaAdapter adapter = new LambdaAdapter(6, resultMapper);
        return new SingleMap(submitted, adapter);
    }
}
