/*
 * Casts the repository to UserStorage, takes its observable of the logged-in user and returns it
 * through toSecondObservable from ReactiveRequest. The IO scheduler comes from the facade, which
 * must be an IoSchedulerProvider.
 */
package profile;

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
 * The logged-in user's profile: first as the server returns it, then as stored locally whenever the
 * stored row changes.
 */
public final class GetMyProfileUseCase extends ReactiveRequest {

    /**
     * Declared as UserRepository, but execute casts it to UserStorage, so any other implementation
     * throws ClassCastException.
     */
    public final UserRepository userRepository;

    public GetMyProfileUseCase(UserRepository _userRepository, SchedulersFacade schedulersFacade) {
        // A null facade throws NullPointerException here, before the null checks below.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_userRepository, "_userRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.userRepository = _userRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<UserDomainModel> execute() {
        // The cast and getCurrentlyLoggedInUser run when execute is called, not when the
        // observable is subscribed.
        return toSecondObservable(((UserStorage) this.userRepository).getCurrentlyLoggedInUser());
    }
}
