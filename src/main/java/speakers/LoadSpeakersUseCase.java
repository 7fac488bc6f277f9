package speakers;

import app.scheduling.IoSchedulerProvider;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.repository.SpeakersRepository;
import domain.base.ReactiveRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads a speakers component from the API into the database; the caller builds the request on speakersRepository and runs it through toSingle.
 */
public final class LoadSpeakersUseCase extends ReactiveRequest {
    public final SpeakersRepository speakersRepository;

    public LoadSpeakersUseCase(SpeakersRepository _speakersRepository, SchedulersFacade schedulersFacade) {
        // The facade must be an IoSchedulerProvider, or this cast throws ClassCastException.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_speakersRepository, "_speakersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.speakersRepository = _speakersRepository;
    }
}
