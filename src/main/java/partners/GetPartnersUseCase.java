/*
 * Hands the repository's observable of partner categories to scheduleObservable from
 * ReactiveRequest, so its emissions run on the schedulers given to the base class. The facade is
 * cast to IoSchedulerProvider in the super call, so any other facade throws ClassCastException.
 */
package partners;

import app.partners2.ObservePartnerCategoriesInput;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.PartnersRepository;
import domain.base.ReactiveRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import partners2.PartnersCategoryDomainModel;

/**
 * Observes the stored partner categories of a partners component, with their partners.
 */
public final class GetPartnersUseCase extends ReactiveRequest {
    public final PartnersRepository partnersRepository;

    /**
     * The cast and getIoScheduler run inside super, before the null checks, so a null facade
     * throws NullPointerException there rather than failing the parameter check.
     */
    public GetPartnersUseCase(PartnersRepository _partnersRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.partnersRepository = _partnersRepository;
    }

    /** The component's categories in their order, again on every change. */
    public final Observable<List<PartnersCategoryDomainModel>> execute(ObservePartnerCategoriesInput input) {
        // input is passed on unchecked, unlike the constructor's arguments; the returned
        // observable keeps emitting as long as the repository's does.
        return scheduleObservable(partnersRepository.observePartnerCategories(input));
    }
}
