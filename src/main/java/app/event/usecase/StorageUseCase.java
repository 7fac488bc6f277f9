/*
 * Clears the stored current event and reports the storage repository's Boolean result as a Single
 * through the inherited toSingle.
 */
package app.event.usecase;
import io.reactivex.Single;

import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class StorageUseCase extends ReactiveRequest {
    public final StorageRepository storageRepository;

    public StorageUseCase(SchedulersFacade facade, StorageRepository _storageRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(facade, "facade");
        Intrinsics.checkNotNullParameter(_storageRepository, "_storageRepository");
        this.storageRepository = _storageRepository;
    }

    /** Forgets the current event, which takes the app back to the dashboard. */
    @SuppressWarnings("unchecked")
    public final io.reactivex.Single<Boolean> execute() {
        // fromCallable defers clearCurrentEvent until subscription, so building the Single changes
        // nothing and each new subscription clears again. The repository is called through its
        // interface, so no cast is needed.
        return toSingle(Single.fromCallable(() -> this.storageRepository.clearCurrentEvent()));
    }
}
