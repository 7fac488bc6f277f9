package partners;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.PartnersRepository;

import domain.base.ReactiveRequest;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads one stored partner; the partners screen loads the component's partners from the API first.
 */
public final class LoadPartnerUseCase extends ReactiveRequest {
    public final PartnersRepository partnersRepository;

    public LoadPartnerUseCase(PartnersRepository _partnersRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        this.partnersRepository = _partnersRepository;
    }

    /** The partner with this id; fails when it is not stored. */
    public final Single execute(int partnerId) {
        return toSingle(partnersRepository.getPartnerFromDatabase(partnerId));
    }
}
