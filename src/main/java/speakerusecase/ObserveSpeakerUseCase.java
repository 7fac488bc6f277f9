/*
 * Sets up the base request for observing one speaker, giving it the main-thread scheduler and the
 * facade's IO scheduler. prepareObservable passes an observable the caller built through the
 * inherited scheduleObservable.
 */
package speakerusecase;

import app.scheduling.IoSchedulerProvider;

import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.speakers.SpeakerDomainModel;

import domain.base.ReactiveRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * One stored speaker, observed on the IO scheduler; every change is delivered on the main thread.
 */
public final class ObserveSpeakerUseCase extends ReactiveRequest {
    public final SpeakersRepository speakersRepository;

    public ObserveSpeakerUseCase(SchedulersFacade schedulersFacade, SpeakersRepository speakersRepository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(speakersRepository, "_speakersRepository");
        this.speakersRepository = speakersRepository;
    }

    /**
     * The raw observable comes back typed as Observable<SpeakerDomainModel> without a check, so
     * the caller must pass one that emits speakers.
     */
    @SuppressWarnings("unchecked")
    public final Observable<SpeakerDomainModel> prepareObservable(Observable observable) {
        return scheduleObservable(observable);
    }
}
