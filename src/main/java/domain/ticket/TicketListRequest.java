/*
 * Triggers loadUserTickets on the ticket repository as a one-shot Single, under variant 3. Only
 * the subscription is moved, onto the facade's IO scheduler, and the delivery thread is left as
 * the repository emits.
 */
package domain.ticket;

import app.scheduling.IoSchedulerProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Scheduler;
import com.quaderel.domain.repository.TicketRepository;
import com.quaderel.domain.base.SchedulersFacade;

public final class TicketListRequest extends ReactiveRequest {

    @NotNull
    public final TicketRepository ticketRepository;

    public TicketListRequest(
            @NotNull TicketRepository _ticketRepository,
            @NotNull SchedulersFacade schedulersFacade) {
        // checkArguments is evaluated before the cast, so null inputs fail by name first. The
        // facade must implement IoSchedulerProvider, or ClassCastException is thrown.
        super(checkArguments(_ticketRepository, schedulersFacade),
                ((IoSchedulerProvider) schedulersFacade).getIoScheduler(),
                3);
        this.ticketRepository = _ticketRepository;
    }

    // Runs the argument checks before the superclass constructor.
    private static Scheduler checkArguments(TicketRepository ticketRepository, SchedulersFacade schedulersFacade) {
        Intrinsics.checkNotNullParameter(ticketRepository, "_ticketRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        return AndroidSchedulers.mainThread();
    }

    /** Fetches the user's tickets and stores them; the stored lists are observed separately. */
    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<Object> execute() {
        // Uses toSingle rather than applySchedulers, so subscribers receive the result on the
        // thread the repository emits on, not on firstSource. The raw Single is returned under an
        // unchecked conversion.
        return toSingle(ticketRepository.loadUserTickets());
    }
}
