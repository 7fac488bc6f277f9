/*
 * Holds a ticket repository with the Android main thread as firstSource and the facade's IO
 * scheduler as secondSource, under variant 2. It defines no operations, so callers wrap repository
 * streams through the inherited methods.
 */
package domain.ticket;

import app.scheduling.IoSchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Scheduler;
import com.quaderel.domain.repository.TicketRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class TicketUpdateRequest extends ReactiveRequest {

    @NotNull
    public final TicketRepository ticketRepository;

    public TicketUpdateRequest(
            @NotNull TicketRepository _ticketRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // Java evaluates these arguments in order, so checkArguments reports a null repository or
        // facade before getIoScheduler is called. A facade that is not an IoSchedulerProvider
        // throws ClassCastException.
        super(checkArguments(_ticketRepository, schedulersFacade),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                2);
        this.ticketRepository = _ticketRepository;
    }

    // Runs the argument checks before the superclass constructor.
    private static Scheduler checkArguments(TicketRepository ticketRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(ticketRepository, "_ticketRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        return AndroidSchedulers.mainThread();
    }

}
