/*
 * Binds a REST domain repository to the two schedulers of ReactiveRequest with variant 2, and adds
 * no operations of its own.
 */
package domain.attachment;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import domain.base.ReactiveRequest;
import org.jetbrains.annotations.NotNull;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestAttachmentRequest extends ReactiveRequest {
    @NotNull
    public final RestDomainRepository restDomainRepository;

    public RestAttachmentRequest(
            @NotNull SchedulersFacade schedulersFacade,
            @NotNull RestDomainRepository _restDomainRepository){
        // The helper's result becomes firstSource. The facade must also implement
        // IoSchedulerProvider, or the cast below throws ClassCastException. Its IO scheduler
        // becomes secondSource.
        super(
                CommonUtils.checkNotNullAndGetMainThread(
                        _restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                2);
        this.restDomainRepository = _restDomainRepository;
    }
}
