/*
 * Exposes a stream of JalveTec categories. The repository is cast to JalveTecStorage and asked to
 * observe categories for the body. The result passes through the inherited toSecondObservable and
 * then toObservable. The parent is built with the main-thread scheduler, the facade's I/O
 * scheduler and 0.
 */
package jalvetec.usecases;

import domain.base.ReactiveRequest;
import com.quaderel.data.storage.jalvetec.JalveTecStorage;
import io.reactivex.Observable;
import java.util.List;
import app.jalvetec.JalveTecCategory;

import app.scheduling.IoSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import com.quaderel.domain.repository.AudioVisualsRepository;

import com.quaderel.domain.base.SchedulersFacade;

public final class ObserveAudioVisualCategoriesUseCase extends ReactiveRequest {

    public final AudioVisualsRepository jalveTecRepository;

    public ObserveAudioVisualCategoriesUseCase(@NotNull AudioVisualsRepository _jalveTecRepository,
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
    public final Observable<List<JalveTecCategory>> execute(@NotNull ObserveAudioVisualCategoriesDomainBody body) {
        // The cast throws ClassCastException when the repository is not also a JalveTecStorage.
        // The unchecked suppression covers treating the inherited method's result as
        // Observable<List<JalveTecCategory>>.
        return toObservable(toSecondObservable(((JalveTecStorage) jalveTecRepository).observeAudioVisualCategories(body)));
    }
}
