/*
 * Wraps the speakers repository's search in the base request class. The constructor gives the base
 * the Android main-thread scheduler and the IO scheduler taken from the facade. invoke then passes
 * the search parameters unchanged to the repository and returns the repository's single through
 * the inherited toSingle.
 */
package speakers;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.SpeakersRepository;
import speakers.SpeakersSearchParams;
import com.quaderel.domain.common.IPerson;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * The speakers of a component whose name, position or company contains the query.
 */
public final class SearchSpeakersUseCase extends ReactiveRequest {

    public final SpeakersRepository speakersRepository;

    /**
     * The facade must be an IoSchedulerProvider. The cast in super runs before the null checks
     * below, so a facade of another type throws ClassCastException there.
     */
    public SearchSpeakersUseCase(@NotNull SpeakersRepository _speakersRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_speakersRepository, "_speakersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.speakersRepository = _speakersRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<IPerson>> invoke(@NotNull SpeakersSearchParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return toSingle(this.speakersRepository.searchSpeakers(params));
    }
}
