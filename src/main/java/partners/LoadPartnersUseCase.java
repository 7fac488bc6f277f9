package partners;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.PartnersRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a partners component from the API into the database; the caller builds the request on partnersRepository and runs it through toSingle.
 */
public final class LoadPartnersUseCase extends ReactiveRequest {
    public final PartnersRepository partnersRepository;

    public LoadPartnersUseCase(PartnersRepository _partnersRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_partnersRepository, "_partnersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.partnersRepository = _partnersRepository;
    }
}
