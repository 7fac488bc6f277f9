/*
 * invoke checks the input, passes it to the repository's searchPartnersFromComponent and returns
 * that Single through toSingle from ReactiveRequest. The constructor takes the IO scheduler from
 * the facade, which must therefore be an IoSchedulerProvider.
 */
package partnersusecase;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.PartnersRepository;
import app.partners2.SearchPartnersFromComponentInput;
import partners2.PartnerDomainModel;

import com.quaderel.domain.base.SchedulersFacade;

/**
 * The partners of a component that match the query.
 */
public final class SearchPartnersFromComponentUseCase extends ReactiveRequest {

    public final PartnersRepository partnersRepository;

    public SearchPartnersFromComponentUseCase(@NotNull PartnersRepository _partnersRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // The facade is cast and read before the null checks below run, so a null facade throws
        // NullPointerException from this call, and another facade type throws ClassCastException.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.partnersRepository = _partnersRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<PartnerDomainModel>> invoke(@NotNull SearchPartnersFromComponentInput params) {
        // A null input from a Java caller throws here, naming params, before the repository is
        // called.
        Intrinsics.checkNotNullParameter(params, "params");
        // The repository builds the query; toSingle applies the base class's handling to it before
        // it is returned.
        return toSingle(this.partnersRepository.searchPartnersFromComponent(params));
    }
}
