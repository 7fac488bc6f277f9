/*
 * Wraps the repository's speaker observation as a reactive request: the constructor hands the base
 * class its two schedulers, and execute passes the body to the repository and runs the returned
 * stream through the base class's two conversions.
 */
package app.speakers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;

import app.scheduling.IoSchedulerProvider;
import app.speaker.requests.ObserveSpeakersDomainBody;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.speakers.SpeakerDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the stored speakers of a component: the database is read on the IO scheduler and every
 * change is delivered on the main thread.
 */
public final class SpeakersRefresher extends ReactiveRequest {
    public final SpeakersRepository speakersRepository;

    public SpeakersRefresher(SchedulersFacade schedulersFacade, SpeakersRepository _speakersRepository) {
        // The facade must be an IoSchedulerProvider because its IO scheduler is read through a
        // cast; any other facade fails here with a ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        Intrinsics.checkNotNullParameter(_speakersRepository, "_speakersRepository");
        this.speakersRepository = _speakersRepository;
    }

    @SuppressWarnings("unchecked")
    public final Observable<List<SpeakerDomainModel>> execute(ObserveSpeakersDomainBody body) {
        // This class keeps no stream between calls, so each call builds a fresh chain from the
        // repository.
        return toObservable(toSecondObservable(speakersRepository.observeSpeakers(body)));
    }
}
