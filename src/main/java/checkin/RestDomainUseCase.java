/*
 * Searches for check-in users through the REST repository and returns the list found as a Single.
 * The call goes through the inherited toSingle of ReactiveRequest.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import app.checkin2.CheckInSearchBody;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.user.UserDomainModel;
import io.reactivex.Single;
import java.util.List;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestDomainUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public RestDomainUseCase(SchedulersFacade schedulersFacade, RestDomainRepository _restDomainRepository) {
        // The first super argument is the result of CommonUtils.emptyResultChecked for the
        // repository and facade. The facade is also cast to IoSchedulerProvider, which throws
        // ClassCastException for any other type.
        super(CommonUtils.emptyResultChecked(_restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.restDomainRepository = _restDomainRepository;
    }

    /** One page of the users found for the search body, after its lastUserId. */
    @SuppressWarnings("unchecked")
    public final Single<List<UserDomainModel>> getData(CheckInSearchBody body) {
        // The repository is cast to RestApiManager on each call. The body goes to
        // searchCheckInUsers unchanged.
        return toSingle(((RestApiManager) this.restDomainRepository).searchCheckInUsers(body));
    }
}
