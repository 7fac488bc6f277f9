/*
 * Streams audio-visual file models for one category. The repository is cast to JalveTecStorage and
 * observeAudioVisualFiles is called with the body. The result is wrapped first by
 * toSecondObservable, then by toObservable, both inherited from ReactiveRequest. It mirrors
 * ObserveAudioVisualCategoriesUseCase, including the 0 passed to the parent.
 */
package jalvetec.usecases;

import domain.base.ReactiveRequest;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import io.reactivex.Observable;
import java.util.List;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.AudioVisualsRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class ObserveAudioVisualFilesUseCase extends ReactiveRequest {

    public final AudioVisualsRepository jalveTecRepository;

    public ObserveAudioVisualFilesUseCase(@NotNull AudioVisualsRepository _jalveTecRepository,
                                          @NotNull SchedulersFacade schedulersFacade) {
        super(
                AndroidSchedulers.mainThread(), ((IoSchedulerProvider)schedulersFacade).getIoScheduler(), 0
        );

        Intrinsics.checkNotNullParameter(_jalveTecRepository, "_jalveTecRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.jalveTecRepository = _jalveTecRepository;
    }

    @SuppressWarnings("unchecked")
    @NotNull
    public final Observable<List<AudioVisualDomainModel>> observeAudioVisualFiles(@NotNull ObserveAudioVisualFilesDomainBody body) {
        // Throws ClassCastException if the repository is not a JalveTecStorage. The body is not
        // null-checked before it is handed on.
        return toObservable(toSecondObservable(((JalveTecStorage) jalveTecRepository).observeAudioVisualFiles(body)));
    }
}
