/*
 * Adds the user with the given UUID to friends through the repository, and returns the result as a
 * Single<Boolean> wrapped by the ReactiveRequest base class.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.storage.friends.FriendsStorage;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.FriendsRepository;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;

public final class GetFriendUseCase extends ReactiveRequest {
    public final FriendsRepository friendsRepository;

    public GetFriendUseCase(
        FriendsRepository _friendsRepository,
        SchedulersFacade schedulersFacade
    ) {
        // The super call has to come first, so the facade is cast to IoSchedulerProvider and asked
        // for its I/O scheduler before the null checks below run. A facade of any other type fails
        // here with ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Boolean> observeFriend(String userUUID) {
        Intrinsics.checkNotNullParameter(userUUID, "userUUID");
        // At runtime the repository must be a FriendsStorage, or this cast throws
        // ClassCastException.
        return super.toSingle(((FriendsStorage) this.friendsRepository).addUserToFriends(userUUID));
    }

}
