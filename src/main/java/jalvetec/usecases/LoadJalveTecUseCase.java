/*
 * Request for loading JalveTec data. The parent is set up with the main-thread scheduler and the
 * facade's I/O scheduler. The repository, held as an AudioVisualsRepository, is cast to
 * JalveTecStorage, and its result for the given body goes through the inherited toSingle.
 */
package jalvetec.usecases;

import domain.base.ReactiveRequest;

import com.quaderel.data.storage.jalvetec.JalveTecStorage;

import io.reactivex.Single;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.AudioVisualsRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class LoadJalveTecUseCase extends ReactiveRequest {

    public final AudioVisualsRepository jalveTecRepository;

    public LoadJalveTecUseCase(@NotNull AudioVisualsRepository _jalveTecRepository,
                                   @NotNull SchedulersFacade schedulersFacade) {
        // This runs before the null checks below, so the facade cast and the getIoScheduler call
        // come first. The value 2 is passed through to ReactiveRequest.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );

        Intrinsics.checkNotNullParameter(_jalveTecRepository, "_jalveTecRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.jalveTecRepository = _jalveTecRepository;
    }

    @NotNull
    public final Single loadJalveTec(@NotNull LoadJalveTecDomainBody body) {
        // The repository must also be an JalveTecStorage, or this cast throws on every call.
        return toSingle(((JalveTecStorage) jalveTecRepository).loadJalveTec(body));
    }
}
