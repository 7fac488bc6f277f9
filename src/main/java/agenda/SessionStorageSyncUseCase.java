/*
 * Sets up a ReactiveRequest with the Android main thread scheduler, the IO scheduler taken from
 * the facade and the value 3. It keeps the storage and sessions repositories it is given and adds
 * no operations of its own.
 */
package agenda;

import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SessionStorageSyncUseCase extends ReactiveRequest {

    public final StorageRepository storageRepository;
    public final SessionsRepository sessionsRepository;

    public SessionStorageSyncUseCase(StorageRepository _storageRepository, SessionsRepository _sessionsRepository, SchedulersFacade facade) {
        // The facade must be an IoSchedulerProvider, or the cast throws ClassCastException before
        // either field is set.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) facade).getIoScheduler(), 3);

        this.storageRepository = _storageRepository;
        this.sessionsRepository = _sessionsRepository;
    }
}
