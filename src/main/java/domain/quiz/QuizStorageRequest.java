/*
 * Holds a quiz repository with the main thread for delivery and the facade's IO scheduler for
 * subscription, passing variant 0. It defines no operations beyond the inherited wrappers.
 */
package domain.quiz;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Scheduler;
import com.quaderel.domain.repository.QuizRepository;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class QuizStorageRequest extends ReactiveRequest {

    @NotNull
    public final QuizRepository quizRepository;

    public QuizStorageRequest(
            @NotNull SchedulersFacade facade,
            @NotNull QuizRepository _quizRepository) {
        // Because checkArguments is evaluated first, a null facade or repository is reported by
        // name before getIoScheduler runs. A facade that is not an IoSchedulerProvider throws
        // ClassCastException.
        super(checkArguments(facade, _quizRepository),
                ((IoSchedulerProvider) facade).getIoScheduler(),
                0);
        this.quizRepository = _quizRepository;
    }

    // Runs the argument checks before the superclass constructor.
    private static Scheduler checkArguments(SchedulersFacade facade, QuizRepository quizRepository) {
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(quizRepository, "_quizRepository");
        return AndroidSchedulers.mainThread();
    }

}
