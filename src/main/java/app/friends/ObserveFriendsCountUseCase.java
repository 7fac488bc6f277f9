/*
 * Exposes the storage's observable of friend invitations, typed as List<Object>. It goes through
 * the base class's toSecondObservable rather than toObservable.
 */
package app.friends;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.data.storage.friends.FriendsStorage;
import io.reactivex.Observable;
import java.util.List;
import com.quaderel.domain.repository.FriendsRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;

public final class ObserveFriendsCountUseCase extends ReactiveRequest {
    public final FriendsRepository friendsRepository;

    public ObserveFriendsCountUseCase(
        FriendsRepository _friendsRepository,
        SchedulersFacade schedulersFacade
    ) {
        // Super must run first, so the facade is cast to IoSchedulerProvider and asked for its I/O
        // scheduler before either null check.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 1);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.friendsRepository = _friendsRepository;
    }

    /** The stored invitations as list items, again on every change, on the I/O scheduler. */
    @SuppressWarnings("unchecked")
    public final Observable<List<Object>> observeInvitations() {
        // The repository must be a FriendsStorage, or this cast throws ClassCastException each
        // time the method is called.
        return super.toSecondObservable(((FriendsStorage) this.friendsRepository).observeFriendInvitations());
    }
}
