package com.quaderel.domain.user.usecase;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.user.UserDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.internal.operators.observable.i_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The logged-in user's profile: first as the server sends it, then as it changes in local storage.
 */
public final class GetMyProfileUseCase extends ReactiveRequest {

    public final UserRepository userRepository;

    public GetMyProfileUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        super(pq.c_2.a(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    @SuppressWarnings("unchecked")
    public final i_2<UserDomainModel> execute() {
        return toObservable(toSecondObservable(((UserStorage) this.userRepository).getCurrentlyLoggedInUser()));
    }
}
