/*
 * Pairs a friends repository with the main thread as firstSource and the facade's IO scheduler as
 * secondSource, under variant 2. It adds no operations beyond the inherited wrappers.
 */
package domain.friends;

import app.scheduling.IoSchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Scheduler;
import com.quaderel.domain.repository.FriendsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class FriendsRequest extends ReactiveRequest {
    @NotNull
    public final FriendsRepository friendsRepository;

    public FriendsRequest(
            @NotNull FriendsRepository _friendsRepository,
            @NotNull SchedulersFacade schedulersFacade){
        // Arguments evaluate left to right, so a null repository or facade fails in checkArguments
        // with a named message before getIoScheduler is called. A facade that is not an
        // IoSchedulerProvider throws ClassCastException.
        super(
                checkArguments(_friendsRepository, schedulersFacade),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                2);
        this.friendsRepository = _friendsRepository;
    }

    // Runs the argument checks before the superclass constructor.
    private static Scheduler checkArguments(FriendsRepository friendsRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        return AndroidSchedulers.mainThread();
    }

}
