/*
 * Fetches an exhibitor contact user from the Bravano storage and returns it as an RxJava Single of
 * UserDomainModel. The constructor configures ReactiveRequest with the main-thread and IO
 * schedulers, and execute is the one method that reads the repository.
 */
package app.bravano;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.BravanoRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.data.storage.bravano.BravanoStorage;
import com.quaderel.domain.user.UserDomainModel;
import io.reactivex.Single;
import vk.ExhibitorContactUserRequest;

public final class BravanoTaskOne extends ReactiveRequest {
    public final BravanoRepository bravanoRepository;

    public BravanoTaskOne(BravanoRepository bravanoRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast before the null checks, because super must run first; a wrong type
        // throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(bravanoRepository, "_bravanoRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.bravanoRepository = bravanoRepository;
    }

    /**
     * The execute method casts the repository to BravanoStorage, so any other repository type
     * throws ClassCastException at call time. The storage result goes through toSingle, and the
     * annotation silences the unchecked conversion to Single<UserDomainModel>.
     */
    @SuppressWarnings("unchecked")
    public final Single<UserDomainModel> execute(ExhibitorContactUserRequest request) {
        return toSingle(((BravanoStorage) this.bravanoRepository).getExhibitorContactUser(request));
    }
}
