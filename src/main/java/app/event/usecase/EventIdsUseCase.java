/*
 * Loads the ids of all stored events as one list by running a raw Room query on the events
 * storage's DAO and wrapping the resulting Single with the inherited toSingle.
 */
package app.event.usecase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import app.data.component.EventDao;
import app.data.component.EventQueryTask;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import com.quaderel.domain.repository.EventsRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class EventIdsUseCase extends ReactiveRequest {
    public final EventsRepository eventsRepository;

    public EventIdsUseCase(SchedulersFacade schedulers, EventsRepository _eventsRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulers).getIoScheduler(), 3);
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(_eventsRepository, "_eventsRepository");
        this.eventsRepository = _eventsRepository;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<Integer>> loadEventIds() {
        // Reads the DAO field of EventsStorageImpl directly, so the repository must be that class
        // or the cast throws ClassCastException.
        EventDao eventDao = ((com.quaderel.data.storage.events.EventsStorageImpl) this.eventsRepository).eventDao;
        // The query has no placeholders, hence zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT event_id FROM events", 0);
        // The task receives the DAO, the query and a trailing 5 passed as is; RxRoom.createSingle
        // runs the task only when the Single is subscribed.
        EventQueryTask task = new EventQueryTask(eventDao, query, 5);
        return toSingle(RxRoom.createSingle(task));
    }
}
