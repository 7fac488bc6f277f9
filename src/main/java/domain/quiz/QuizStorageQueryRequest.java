/*
 * Wraps a quiz repository with ReactiveRequest's schedulers under variant 2. Its one operation
 * forwards a SaveQuizResponseDomainBody to the repository viewed as a QuizStorage and moves
 * subscription of the result onto the IO scheduler.
 */
package domain.quiz;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.quiz.QuizStorage;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import app.quiz.SaveQuizResponseDomainBody;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Scheduler;
import com.quaderel.domain.repository.QuizRepository;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class QuizStorageQueryRequest extends ReactiveRequest {

    @NotNull
    public final QuizRepository quizRepository;

    public QuizStorageQueryRequest(
            @NotNull SchedulersFacade facade,
            @NotNull QuizRepository _quizRepository) {
        // Arguments evaluate left to right, so the null checks run before the facade is cast to
        // IoSchedulerProvider. A wrong facade type throws ClassCastException there.
        super(checkArguments(facade, _quizRepository),
                ((IoSchedulerProvider) facade).getIoScheduler(),
                2);
        this.quizRepository = _quizRepository;
    }

    // Runs the argument checks before the superclass constructor.
    private static Scheduler checkArguments(SchedulersFacade facade, QuizRepository quizRepository) {
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(quizRepository, "_quizRepository");
        return AndroidSchedulers.mainThread();
    }

    @NotNull
    public final Single loadQuiz(SaveQuizResponseDomainBody param) {
        // Calls saveQuizResponses, not a load method, and the repository must be a QuizStorage or
        // ClassCastException is thrown. Only subscribeOn(secondSource) is applied, so the result
        // is not moved to the main thread.
        return this.toSingle(((QuizStorage) this.quizRepository).saveQuizResponses(param));
    }

}
