/*
 * Rejects a friend invitation from a given user by delegating to the repository, viewed as
 * FriendsStorage. It returns the Single<Boolean> wrapped by the ReactiveRequest base class.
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

public final class ObserveFriendsSearchUseCase extends ReactiveRequest {
    public final FriendsRepository friendsRepository;

    public ObserveFriendsSearchUseCase(
        FriendsRepository _friendsRepository,
        SchedulersFacade schedulersFacade
    ) {
        // Super must come first, so the facade is cast to IoSchedulerProvider and queried for its
        // I/O scheduler before either parameter is null-checked.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    /** Turns down the invitation from the user; emits true once it is removed. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> rejectInvitation(UserDomainModel user) {
        // The null check runs first, so a null user never reaches storage. The repository must
        // also be a FriendsStorage, or the cast below throws.
        Intrinsics.checkNotNullParameter(user, "user");
        return super.toSingle(((FriendsStorage) this.friendsRepository).rejectInvitation(user));
    }
}
