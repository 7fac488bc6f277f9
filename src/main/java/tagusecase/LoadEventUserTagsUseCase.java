/*
 * Loads an event's user tags through the events repository. The request body goes to loadUserTags,
 * and that single passes through the inherited toSingle, whose schedulers the constructor sets to
 * the main thread and the facade's IO scheduler.
 */
package tagusecase;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.storage.events.EventsStorageImpl;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;
import domain.base.ReactiveRequest;
import event.tags.domain.LoadEventUserTagsDomainBody;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the tags users can pick for an event from the server and keeps them; the facade must be an
 * IoSchedulerProvider.
 */
public final class LoadEventUserTagsUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public LoadEventUserTagsUseCase(EventsRepository _eventsRepository, SchedulersFacade schedulersFacade) {
        // Java runs super first, so the facade is cast and read before the repository check below.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<ProfileTagDomainModel>> loadEvents(LoadEventUserTagsDomainBody request) {
        // The repository is cast to EventsStorageImpl, so any other EventsRepository
        // implementation throws ClassCastException here.
        return (Single<List<ProfileTagDomainModel>>) toSingle(((EventsStorageImpl) this.eventsRepository).loadUserTags(request));
    }
}
