/*
 * Searches a component's exhibitors by phrase: invoke checks the params, takes the repository's
 * search single and passes it through toSingle, inherited from ReactiveRequest. The constructor
 * hands the superclass the Android main-thread scheduler and the facade's IO scheduler.
 */
package exhibitorsusecase;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.BravanoRepository;
import vk.BravanoSearchParams;
import app.exhibitor.items.ExhibitorDomainModel;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * The exhibitors of a component that match the phrase.
 */
public final class SearchBravanoByPhraseUseCase extends ReactiveRequest {

    public final BravanoRepository bravanoRepository;

    public SearchBravanoByPhraseUseCase(@NotNull BravanoRepository _bravanoRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // Java runs super first, so the facade is cast to IoSchedulerProvider before the null
        // checks below, and a facade of another type throws ClassCastException here.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bravanoRepository = _bravanoRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<ExhibitorDomainModel>> invoke(@NotNull BravanoSearchParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The params go to the repository unchanged.
        return toSingle(this.bravanoRepository.searchBravanoByPhrase(params));
    }
}
