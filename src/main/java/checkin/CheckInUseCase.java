/*
 * Checks a user out by building a check-out body from the source's kind plus the user's uuid and
 * hash, then sending it through check-in storage. An agenda session source gives an agenda-session
 * body carrying event, component and session ids. Any other source is treated as an event and
 * gives an event body with the event id only. The storage stream is wrapped by the inherited
 * toSingle of ReactiveRequest.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.repository.CheckInDataSource;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.data.storage.checkin.CheckInStorage;
import app.checkin2.CheckOutEventTicketDomainBody;
import app.checkin2.CheckOutAgendaSessionTicketDomainBody;
import io.reactivex.Single;

public final class CheckInUseCase extends ReactiveRequest {

    public final CheckInDataSource checkInRepository;

    public CheckInUseCase(CheckInDataSource _checkInRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_checkInRepository, "_checkInRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.checkInRepository = _checkInRepository;
    }

    /** Checks the user out of the event or of the agenda session the source names. */
    @SuppressWarnings("unchecked")
    public final Single<Object> execute(CheckInUserSourceDomainModel source, String userUuid, String userHash) {
        CheckInStorage checkInStorage = (CheckInStorage) this.checkInRepository;
        if (source instanceof CheckInUserSourceDomainModel.AgendaSession) {
            CheckInUserSourceDomainModel.AgendaSession agendaSession = (CheckInUserSourceDomainModel.AgendaSession) source;
            // The constructor takes its arguments in this order: eventId, userUuid, componentId,
            // userHash, sessionId. Keep this order if any of these change. userUuid and userHash
            // are passed as given, with no null check.
            return toSingle(checkInStorage.checkOutAgendaSessionTicketWithUuid(new CheckOutAgendaSessionTicketDomainBody(agendaSession.eventId, userUuid, agendaSession.componentId, userHash, agendaSession.sessionId)));
        }
        // Every source that is not an AgendaSession is cast to Event. Another subtype throws
        // ClassCastException, and a null source passes the cast but throws NullPointerException
        // when eventId is read.
        return toSingle(checkInStorage.checkOutEventTicketWithUuid(new CheckOutEventTicketDomainBody(((CheckInUserSourceDomainModel.Event) source).eventId, userUuid, userHash)));
    }
}
