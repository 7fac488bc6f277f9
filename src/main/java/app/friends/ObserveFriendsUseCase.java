/*
 * Accepts a friend invitation from a given user through the repository, viewed as FriendsStorage.
 * The storage's Single<Boolean> is wrapped by the ReactiveRequest base class.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.domain.user.UserDomainModel;
import io.reactivex.Single;
import com.quaderel.domain.repository.FriendsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;

public final class ObserveFriendsUseCase extends ReactiveRequest {
    public final FriendsRepository friendsRepository;

    public ObserveFriendsUseCase(
        FriendsRepository _friendsRepository,
        SchedulersFacade schedulersFacade
    ) {
        // Because super must be the first statement, the facade is cast and its I/O scheduler
        // fetched before the null checks. A non-IoSchedulerProvider facade throws here.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    /** Accepts the invitation from the user; emits true once the user is stored as a friend. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> acceptInvitation(UserDomainModel user) {
        // The user is null-checked before the cast, so a null user never reaches storage. The cast
        // requires the repository to be a FriendsStorage.
        Intrinsics.checkNotNullParameter(user, "user");
        return super.toSingle(((FriendsStorage) this.friendsRepository).acceptInvitation(user));
    }
}
