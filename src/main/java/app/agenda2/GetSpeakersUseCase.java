/*
 * Use case built on ReactiveRequest that exposes the speaker categories of one session as an
 * observable read from the repository's database query.
 */
package app.agenda2;

import com.quaderel.domain.repository.SpeakersRepository;
import com.quaderel.domain.base.SchedulersFacade;
import app.scheduling.IoSchedulerProvider;
import domain.base.ReactiveRequest;
import app.speaker.models.SpeakerCategoryDomainModel;
import com.quaderel.data.storage.speakers.SpeakersStorage;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GetSpeakersUseCase extends ReactiveRequest {
    public final SpeakersRepository speakersRepository;

    /**
     * Takes the repository first and the facade second, the reverse of GetSessionsUseCase; the
     * facade must be an IoSchedulerProvider, and that cast runs in the super call before either
     * null check.
     */
    public GetSpeakersUseCase(SpeakersRepository speakersRepository2, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 0);
        Intrinsics.checkNotNullParameter(speakersRepository2, "_speakersRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");
        this.speakersRepository = speakersRepository2;
    }

    /**
     * The session's speakers by category, again each time they change in the local store.
     */
    @SuppressWarnings("unchecked")
    public final ObservableObserveOn<List<SpeakerCategoryDomainModel>> observeSpeakerCategories(int sessionId) {
        // Requires the repository to be a SpeakersStorage; the stream is wrapped twice by
        // ReactiveRequest helpers before it is returned.
        return toObservable(toSecondObservable(((SpeakersStorage) this.speakersRepository).observeSpeakerCategoriesFromDatabase(sessionId)));
    }
}
