/*
 * Validates a scanned code. The body goes to the REST manager's validateTreasureHuntQrCode, and
 * its single passes through the inherited toSingle.
 */
package treasurehunt;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.base.SchedulersFacade;
import domain.base.ReactiveRequest;
import treasurehuntbody.TreasureHuntBody;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import io.reactivex.Single;

/**
 * Sends a scanned treasure hunt code to the server; emits the treasure it names.
 */
public final class ValidateTreasureHuntQrCodeUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public ValidateTreasureHuntQrCodeUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // CommonUtils.emptyResultChecked receives both arguments with their names, and its result
        // is the base constructor's first argument. The facade must be an IoSchedulerProvider for
        // the cast.
        super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<TreasureHuntTreasureDomainModel> execute(TreasureHuntBody body) {
        // The repository is cast to RestApiManager, so another RestDomainRepository implementation
        // throws ClassCastException here.
        return toSingle(((RestApiManager) this.restDomainRepository).validateTreasureHuntQrCode(body));
    }
}
