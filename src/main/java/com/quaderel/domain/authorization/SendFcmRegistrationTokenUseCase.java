/*
 * A use case that passes a registration token to the REST layer's addFirebaseToken call and
 * converts the result with the inherited toSingle, built on schedulers handed to the base request
 * in the constructor.
 */
package com.quaderel.domain.authorization;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.base.SchedulersFacade;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/** Sends the device's Firebase messaging token to the server for the logged-in user. */
public final class SendFcmRegistrationTokenUseCase extends ReactiveRequest {

    public final RestDomainRepository restDomainRepository;

    public SendFcmRegistrationTokenUseCase(SchedulersFacade facade, RestDomainRepository _restDomainRepository) {
        // The base request gets the Android main-thread scheduler, the facade's I/O scheduler and
        // 2. The facade is cast to IoSchedulerProvider, so another SchedulersFacade implementation
        // fails here with ClassCastException, and a null facade fails with NullPointerException
        // before the null checks below run.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_restDomainRepository, "_restDomainRepository");
        this.restDomainRepository = _restDomainRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> sendFCMRegistrationToken(String registrationToken) {
        Intrinsics.checkNotNullParameter(registrationToken, "registrationToken");
        // The repository is cast to RestApiManager, so this call works only when that
        // implementation was injected.
        return toSingle(((RestApiManager) this.restDomainRepository).addFirebaseToken(registrationToken));
    }
}
