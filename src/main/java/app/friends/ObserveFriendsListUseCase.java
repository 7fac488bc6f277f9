/*
 * Asks the repository to load friend invitations and wraps the resulting Single with the base
 * class's toSingle. The base class was given the main-thread and I/O schedulers at construction.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.FriendsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;

public final class ObserveFriendsListUseCase extends ReactiveRequest {
    public final FriendsRepository friendsRepository;

    public ObserveFriendsListUseCase(
        FriendsRepository _friendsRepository,
        SchedulersFacade schedulersFacade
    ) {
        // The facade is cast and queried inside the super call, before the null checks, so it must
        // be an IoSchedulerProvider.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    /** Refreshes the stored friend invitations from the server. */
    public final io.reactivex.Single<Object> execute() {
        // This goes through the FriendsRepository interface, so no FriendsStorage cast is needed.
        // The raw result of toSingle is cast to Single<Object>.
        return (io.reactivex.Single<Object>) toSingle(this.friendsRepository.loadFriendInvitations());
    }
}
