/*
 * Runs a JalveTec search within one component and returns a Single of audio-visual models. Unlike
 * the other JalveTec use cases, it calls searchJalveTecInComponent directly on
 * AudioVisualsRepository, with no cast to JalveTecStorage. The result is wrapped with the
 * inherited toSingle.
 */
package jalvetec.usecases;

import domain.base.ReactiveRequest;

import io.reactivex.Single;

import java.util.List;

import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.AudioVisualsRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class SearchJalveTecInComponentUseCase extends ReactiveRequest {

    public final AudioVisualsRepository jalveTecRepository;

    public SearchJalveTecInComponentUseCase(@NotNull AudioVisualsRepository _jalveTecRepository,
                                                @NotNull SchedulersFacade schedulersFacade) {
        // Passes 2 to the parent, like LoadJalveTecUseCase.
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 2
        );
        Intrinsics.checkNotNullParameter(_jalveTecRepository, "_jalveTecRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.jalveTecRepository = _jalveTecRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Single<List<AudioVisualDomainModel>> invoke(@NotNull SearchJalveTecInComponentDomainBody body) {
        // The body is checked before the repository is touched, so a null body fails here rather
        // than inside the repository call.
        Intrinsics.checkNotNullParameter(body, "body");
        return toSingle(this.jalveTecRepository.searchJalveTecInComponent(body));
    }
}
