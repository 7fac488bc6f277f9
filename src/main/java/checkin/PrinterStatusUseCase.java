/*
 * Prints a test badge for an event through the printer repository and returns the boolean result
 * as a Single. The repository call is wrapped by the inherited toSingle of ReactiveRequest, which
 * holds the main-thread scheduler and the facade's I/O scheduler.
 */
package checkin;

import app.scheduling.IoSchedulerProvider;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import repository.PrinterRepository;
import com.quaderel.domain.base.SchedulersFacade;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class PrinterStatusUseCase extends ReactiveRequest {

    public final PrinterRepository printerRepository;

    public PrinterStatusUseCase(PrinterRepository _printerRepository, SchedulersFacade schedulersFacade) {
        // The facade is cast to IoSchedulerProvider before the null checks, so a facade of the
        // wrong type throws ClassCastException here.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_printerRepository, "_printerRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.printerRepository = _printerRepository;
    }

    /** Prints a test badge with the event's badge settings. */
    @SuppressWarnings("unchecked")
    public final Single<Boolean> execute(int eventId) {
        // The event id is a primitive int, so there is no null case. The repository is called
        // through its own type, with no cast.
        return toSingle(this.printerRepository.printTestBadge(eventId));
    }
}
