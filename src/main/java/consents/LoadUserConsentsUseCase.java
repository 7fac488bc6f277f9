/*
 * Picks where a form's consents come from by ConsentsType: a prefetched list is emitted as it is,
 * an event type asks the API for that event's missing consents, and any other type asks for the
 * system consents, both API calls wrapped by toSingle.
 */
package consents;

import app.event.domain.EventIdDomainBody;
import app.scheduling.IoSchedulerProvider;
import com.quaderel.data.rest.RestAuthApiManager;
import com.quaderel.data.rest.model.consent.ConsentsType;
import com.quaderel.domain.base.SchedulersFacade;
import com.quaderel.domain.consent.model.ConsentDomainModel;
import domain.base.ReactiveRequest;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import apimanager.AuthApiManager;

/**
 * The consents a form shows: the system consents, the event consents the user has not answered
 * yet, or the ones already loaded with the request.
 */
public final class LoadUserConsentsUseCase extends ReactiveRequest {
    public final AuthApiManager authApiManager;

    public LoadUserConsentsUseCase(AuthApiManager _authApiManager, SchedulersFacade schedulersFacade) {
        // Throws ClassCastException unless the facade is an IoSchedulerProvider; its IO scheduler
        // and the main thread go to ReactiveRequest.
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        Intrinsics.checkNotNullParameter(_authApiManager, "_authApiManager");
        this.authApiManager = _authApiManager;
    }

    @SuppressWarnings("unchecked")
    public final Single<List<ConsentDomainModel>> load(ConsentsType consentsType) {
        if (consentsType instanceof ConsentsType.PrefetchedEventUserConsents) {
            // Checked first, so a prefetched list skips the API manager cast and any network call.
            return Single.just(((ConsentsType.PrefetchedEventUserConsents) consentsType).getConsents());
        }
        // Only the two API branches need the concrete RestAuthApiManager; any other AuthApiManager
        // makes this cast throw.
        RestAuthApiManager api = (RestAuthApiManager) this.authApiManager;
        if (consentsType instanceof ConsentsType.EventUserConsents) {
            int eventId = ((ConsentsType.EventUserConsents) consentsType).getEventId();
            return (Single<List<ConsentDomainModel>>) toSingle(api.getMissingUserEventConsents(new EventIdDomainBody(eventId)));
        }
        return (Single<List<ConsentDomainModel>>) toSingle(api.getUserSystemConsents());
    }
}
