/*
 * Streams the repository's pending-invitation count through the ReactiveRequest base class, which
 * is given the main-thread and I/O schedulers at construction.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.FriendsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;

public final class ObserveFriendRequestsUseCase extends ReactiveRequest {
    public final FriendsRepository friendsRepository;

    public ObserveFriendRequestsUseCase(
        FriendsRepository _friendsRepository,
        SchedulersFacade schedulers
    ) {
        // This runs before the null checks because super must come first. The facade has to be an
        // IoSchedulerProvider, or the cast throws.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.friendsRepository = _friendsRepository;
    }


    /** The pending invitations count, delivered on the main thread. */
    public final io.reactivex.Observable<Integer> observeFriendRequests() {
        // This calls the FriendsRepository interface directly, so no FriendsStorage cast is
        // needed. The raw result of toObservable is cast to Observable<Integer>.
        return (io.reactivex.Observable<Integer>) toObservable(this.friendsRepository.observePendingInvitationsCount());
    }
}
