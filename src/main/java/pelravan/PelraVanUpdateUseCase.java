/*
 * Binds a business matching repository to a ReactiveRequest built with the Android main thread
 * scheduler, the IO scheduler from the facade and the value 2; it defines no operations beyond
 * keeping the repository.
 */
package pelravan;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.BusinessMatchingRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PelraVanUpdateUseCase extends ReactiveRequest {
    public final BusinessMatchingRepository pelraVanRepository;

    public PelraVanUpdateUseCase(BusinessMatchingRepository _pelraVanRepository, SchedulersFacade schedulersFacade) {
        // Any facade that is not an IoSchedulerProvider makes this cast throw ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);

        this.pelraVanRepository = _pelraVanRepository;
    }
}
