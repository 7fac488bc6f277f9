/*
 * Submits a consent form through the REST auth manager and flat-maps the response into a follow-up
 * Single. A callback that receives this use case builds that Single. The result goes through
 * toSingle, and the base class gets the main-thread scheduler and the IO scheduler.
 */
package com.quaderel.domain.consent.usecase;

import apimanager.AuthApiManager;
import domain.base.ReactiveRequest;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.domain.authorization.RefreshTokenUseCase;
import consent.ConsentFormDomainModel;
import com.quaderel.domain.base.SchedulersFacade;
import app.ixlebex.FunctionWrapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;
import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitUserConsentsUseCase extends ReactiveRequest {

    public final AuthApiManager authRepository;
    /**
     * Not read by execute itself; it stays reachable through this, which the flat-map callback
     * receives.
     */
    public final RefreshTokenUseCase refreshTokenUseCase;

    public SubmitUserConsentsUseCase(
        AuthApiManager _authRepository,
        RefreshTokenUseCase _refreshTokenUseCase,
        SchedulersFacade schedulersFacade
    ) {
        // super must run first, so a null schedulersFacade fails in getIoScheduler with a
        // NullPointerException before the named check below is reached.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(_refreshTokenUseCase, "_refreshTokenUseCase");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
        this.refreshTokenUseCase = _refreshTokenUseCase;
    }

    public final Single<Object> execute(ConsentFormDomainModel argument) {
        Intrinsics.checkNotNullParameter(argument, "argument");
        return toSingle(new SingleFlatMap(((RestAuthApiManager) authRepository).submitConsents(argument), new FunctionWrapper(1, new SubmitUserConsentsUseCase$execute$1(this))));
    }
}
