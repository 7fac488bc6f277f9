/*
 * Observer for one check-in request. A successful response goes to the view model as an
 * event-ticket success, and failures are routed by error kind. It keeps the event id, user id and
 * user source so that, when the server reports the user as already checked in, it can ask the view
 * model to load that user for check-out instead of showing an error. The loading and error live
 * data and the observer mode go to the superclass.
 */
package app.event.state;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.domain.exceptions.RestApiException;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.rest.errors.RestErrorDomainModel;
import app.tickets.Speaker;

import java.util.Iterator;

public final class CheckInTicketCallback extends LiveDataSingleObserver {
    public final QrReaderViewModel viewModel;
    public final CheckInUserSourceDomainModel userSource;
    public final String eventUuid;
    public final String userUuid;

    public CheckInTicketCallback(QrReaderViewModel viewModel, CheckInUserSourceDomainModel userSource, String eventUuid, String userUuid, NetworkErrorLiveData loadingLiveData, NetworkErrorLiveData errorLiveData, NetworkObserverMode mode) {
        super(loadingLiveData, errorLiveData, mode);
        this.viewModel = viewModel;
        this.userSource = userSource;
        this.eventUuid = eventUuid;
        this.userUuid = userUuid;
    }

    @Override
    public final void onErrorHook(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Only request exceptions carry a list of coded errors, so any other throwable goes
        // straight to the view model's network live data.
        if (error instanceof RestApiException.RequestException) {
            Iterator it = ((RestApiException.RequestException) error).errors.iterator();
            // All errors are scanned, then acted on once: an already-checked-in code starts a
            // single check-out lookup; otherwise any other code reports the error once, and an
            // empty list does nothing.
            boolean alreadyCheckedIn = false;
            boolean otherError = false;
            while (it.hasNext()) {
                RestErrorDomainModel apiRuntimeDomainErrorHelper = (RestErrorDomainModel) it.next();
                if (Intrinsics.areEqual(apiRuntimeDomainErrorHelper.code, "check_in.user_has_already_checked_in")) {
                    alreadyCheckedIn = true;
                } else {
                    otherError = true;
                }
            }
            // A mixed list such as [already-checked-in, another code] takes only this branch, so
            // the other code is not reported. The cast requires userSource to be an event source.
            if (alreadyCheckedIn) {
                this.viewModel.getUserForCheckOutByUuid((CheckInUserSourceDomainModel.Event) userSource, eventUuid, userUuid);
            } else if (otherError) {
                NetworkErrorLiveData.handleThrowable(this.viewModel.getNetworkLiveData(), error);
            }
        } else {
            NetworkErrorLiveData.handleThrowable(this.viewModel.getNetworkLiveData(), error);
        }
    }

    @Override
    public final void handleResult(Object result) {
        // The result is cast to the ticket type, and null is rejected before the view model sees
        // it.
        Speaker response = (Speaker) result;
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.viewModel.onCheckInEventTicketSuccess(response);
    }
}
