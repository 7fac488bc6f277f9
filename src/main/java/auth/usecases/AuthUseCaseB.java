/*
 * Same wiring as AuthUseCaseA: the parent gets the main-thread scheduler and the facade's I/O
 * scheduler, and the AuthApiManager is kept in a final field.
 */
package auth.usecases;

import apimanager.AuthApiManager;

import domain.base.ReactiveRequest;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.base.SchedulersFacade;

public final class AuthUseCaseB extends ReactiveRequest {

    public final AuthApiManager authRepository;

    public AuthUseCaseB(@NotNull SchedulersFacade schedulersFacade,
                        @NotNull AuthApiManager _authRepository) {
        // This differs from AuthUseCaseA only in passing 3 instead of 2 as the third parent
        // argument. The facade cast still runs before the null checks.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 3);

        Intrinsics.checkNotNullParameter(_authRepository, "_authRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.authRepository = _authRepository;
    }
}
