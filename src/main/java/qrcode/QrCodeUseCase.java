package qrcode;

import app.rest.repositories.RestDomainRepository;
import app.scheduling.IoSchedulerProvider;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.base.SchedulersFacade;

import domain.base.ReactiveRequest;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import qrcodemodel.Event;

/**
 * Sends a scanned code to the QR-code component; the server adds the user to the code's groups and answers with
 * the code's text and link. Subscribed on the IO scheduler, delivered on the main thread.
 */
public final class QrCodeUseCase extends ReactiveRequest {
    public final RestDomainRepository repository;

    public QrCodeUseCase(SchedulersFacade schedulersFacade, RestDomainRepository repository) {
        super(AndroidSchedulers.mainThread(), ((IoSchedulerProvider) schedulersFacade).getIoScheduler(), 2);
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    public final Single<Event> execute(int eventId, int componentId, String qrCodeUuid) {
        return applySchedulers((Single<Event>) (Single<?>) ((RestApiManager) repository).scanQrCode(eventId, componentId, qrCodeUuid));
    }
}
