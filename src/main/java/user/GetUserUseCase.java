/*
 * Turns a user id into the storage's user stream: execute checks the id, casts the repository to
 * UserStorage and passes getUserById's result to toSecondObservable.
 */
package user;

import com.quaderel.data.storage.users.UserStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.UserRepository;
import com.quaderel.domain.user.UserDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import app.scheduling.IoSchedulerProvider;

/**
 * Reads one user by id: the stored copy first, then the server's, on the I/O scheduler.
 */
public final class GetUserUseCase extends ReactiveRequest {

    public final UserRepository userRepository;

    public GetUserUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        // The cast and the getIoScheduler call run before the null checks, so a null facade throws
        // NullPointerException here rather than from the named check.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<UserDomainModel> execute(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // A repository that is not a UserStorage is accepted by the constructor and throws
        // ClassCastException only here.
        return toSecondObservable(((UserStorage) this.userRepository).getUserById(userId));
    }
}
