/*
 * Reads the logged-in user through the repository's UserStorage side and passes the resulting
 * Single to toSingle, with the main thread and the facade's IO scheduler handed to
 * ReactiveRequest.
 */
package user;

import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.user.UserDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import optional.BannerOptional;
import app.scheduling.IoSchedulerProvider;

/**
 * Reads the logged-in user from local storage, wrapped so that no logged-in user gives an empty
 * value instead of an error.
 */
public final class GetLocalCurrentUserUseCase extends ReactiveRequest {

    public final UserRepository userRepository;

    public GetLocalCurrentUserUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast and read inside the super call, before the null checks below, so a
        // null facade throws NullPointerException here and a facade that is no IoSchedulerProvider
        // throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<BannerOptional<UserDomainModel>> execute() {
        // The repository is cast to UserStorage on each call, so a repository of another type
        // passes the constructor and fails only here with ClassCastException.
        return toSingle(((UserStorage) this.userRepository).getLocalCurrentUserWithDetails());
    }
}
