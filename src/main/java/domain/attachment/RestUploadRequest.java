/*
 * Passes raw bytes to the REST repository's uploadAttachment and subscribes the returned Single on
 * secondSource, the facade's IO scheduler.
 */
package domain.attachment;

import app.scheduling.IoSchedulerProvider;
import app.ui.util.CommonUtils;
import com.quaderel.data.rest.RestApiManager;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;
import app.rest.repositories.RestDomainRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class RestUploadRequest extends ReactiveRequest {
    @NotNull
    public final RestDomainRepository restDomainRepository;

    public RestUploadRequest(
            @NotNull SchedulersFacade schedulersFacade,
            @NotNull RestDomainRepository _restDomainRepository){
        super(
                CommonUtils.checkNotNullAndGetMainThread(
                        _restDomainRepository, "_restDomainRepository", schedulersFacade, "schedulersFacade"),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                2);
        this.restDomainRepository = _restDomainRepository;
    }

    @NotNull
    public final Single sendBytes(@NotNull byte[] bytes){
        // A null array throws NullPointerException here, naming it "argument", before the
        // repository is touched.
        Intrinsics.checkNotNullParameter(bytes, "argument");
        // The repository must be a RestApiManager, or ClassCastException is thrown. Only
        // subscribeOn is applied, so the result arrives on whatever thread the upload emits on.
        return this.toSingle(((RestApiManager) this.restDomainRepository).uploadAttachment(bytes));
    }
}
