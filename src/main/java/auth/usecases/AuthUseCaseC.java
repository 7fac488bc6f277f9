/*
 * Auth request wired exactly like AuthUseCaseA, including the constant 2 given to ReactiveRequest;
 * only the class name differs.
 */
package auth.usecases;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.base.SchedulersFacade;

public final class AuthUseCaseC extends ReactiveRequest {

    public final AuthApiManager authRepository;

    public AuthUseCaseC(@NotNull SchedulersFacade schedulersFacade,
                        @NotNull AuthApiManager _authRepository) {
        // The facade cast happens before the parameter checks below, so a facade that is not an
        // IoSchedulerProvider fails with ClassCastException first.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2);

        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
    }
}
