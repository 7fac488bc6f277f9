/*
 * Handles the reply to a check-in by ticket code. A successful reply is a Speaker and goes to the
 * view model's onCheckInEventTicketSuccess. Errors are sorted here. A RequestException that
 * carries the already-checked-in code makes the view model look up the user for check-out, using
 * the same source, check-in id and ticket code this callback was built with. Other failures go to
 * the view model's network error live data. The two NetworkErrorLiveData arguments pass straight
 * to LiveDataSingleObserver.
 */
package app.event.state;

import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel;
import com.quaderel.domain.exceptions.RestApiException;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.rest.errors.RestErrorDomainModel;

import app.tickets.Speaker;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInByTicketCallback extends LiveDataSingleObserver {
    public final QrReaderViewModel viewModel;
    /**
     * These three values are stored so that the error path can start the check-out lookup with
     * exactly the request that failed.
     */
    public final CheckInUserSourceDomainModel.Event source;
    public final int checkInId;
    public final String ticketCode;

    public CheckInByTicketCallback(QrReaderViewModel qrReaderViewModel, CheckInUserSourceDomainModel.Event event, int checkInId, String ticketCode, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2) {
        super(networkErrorLiveData, networkErrorLiveData2);
        this.viewModel = qrReaderViewModel;
        this.source = event;
        this.checkInId = checkInId;
        this.ticketCode = ticketCode;
    }

    @Override
    public final void handleResult(Object result) {
        // The cast runs before the null check, so a reply of another class fails with
        // ClassCastException and a null reply is rejected by the check.
        Speaker speaker = (Speaker) result;
        Intrinsics.checkNotNullParameter(speaker, "response");
        this.viewModel.onCheckInEventTicketSuccess(speaker);
    }

    @Override
    public final void onErrorHook(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        boolean z = error instanceof RestApiException.RequestException;
        QrReaderViewModel qrReaderViewModel = this.viewModel;
        // Any throwable that is not a RequestException goes straight to the generic network error
        // handler, without looking at error codes.
        if (!z) {
            NetworkErrorLiveData.handleThrowable(qrReaderViewModel.getNetworkLiveData(), error);
            return;
        }
        // Scans all reported errors, then acts once: an already-checked-in code starts a single
        // check-out lookup; otherwise any other code sends the error to the handler once.
        Iterator it = ((RestApiException.RequestException) error).errors.iterator();
        boolean alreadyCheckedIn = false;
        boolean otherError = false;
        while (it.hasNext()) {
            if (Intrinsics.areEqual(((RestErrorDomainModel) it.next()).code, "check_in.user_has_already_checked_in")) {
                alreadyCheckedIn = true;
            } else {
                otherError = true;
            }
        }
        // With codes [other, check_in.user_has_already_checked_in] both flags end true, but only
        // the check-out lookup runs and the other code is not reported. An empty error list leaves
        // both flags false, and nothing is done.
        if (alreadyCheckedIn) {
            int checkInId = this.checkInId;
            String ticketCode = this.ticketCode;
            qrReaderViewModel.getUserForCheckOutByTicket(this.source, checkInId, ticketCode);
        } else if (otherError) {
            NetworkErrorLiveData.handleThrowable(qrReaderViewModel.getNetworkLiveData(), error);
        }
    }
}
