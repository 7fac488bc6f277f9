/*
 * Receives results and errors for the booking reservation screen and turns them into LiveData
 * updates on BookingReservationViewModel. The integer id chosen at construction decides the role.
 * Id 0 posts fetched booking slots, and other ids post a ReservationCreated state on success. Only
 * id 1 translates request errors into closed or already-reserved states. The two
 * NetworkErrorLiveData instances and the mode go straight to LiveDataSingleObserver, and the view
 * model is kept for later posting.
 */
package app.booking.reservation;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.rest.errors.RestErrorDomainModel;
import booking.BookingReservationDomainModel;
import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.booking.reservation.AlreadyReserved;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.app.ui.event.booking.reservation.ReservationClosed;
import com.quaderel.domain.exceptions.RestApiException;

import java.util.List;

public final class BookingReservationObserver extends LiveDataSingleObserver {

    public final int classId;
    public final BookingReservationViewModel viewModel;

    @Override
    public final void handleResult(Object obj) {
        int i = this.classId;
        BookingReservationViewModel bookingReservationViewModel = this.viewModel;
        // Id 0 treats the result as the slot list. Every other id treats it as a finished
        // reservation and wraps it in ReservationCreated for the state stream.
        switch (i) {
            case 0:
                List list = (List) obj;
                // A null response fails here, before anything is posted.
                Intrinsics.checkNotNullParameter(list, "response");
                bookingReservationViewModel._bookingSlotsLiveData.postValue(list);
                break;
            default:
                BookingReservationDomainModel bookingReservationDomainModel = (BookingReservationDomainModel) obj;
                Intrinsics.checkNotNullParameter(bookingReservationDomainModel, "response");
                bookingReservationViewModel.getStateLiveData().postValue(new ReservationCreated(bookingReservationDomainModel));
                break;
        }
    }

    @Override
    public final void onErrorHook(Throwable th) {
        BookingReservationViewModel bookingReservationViewModel;
        int i = this.classId;
        BookingReservationViewModel bookingReservationViewModel2 = this.viewModel;
        // Only id 1 reacts to errors. For any other id the error is null-checked and then dropped
        // without posting any state.
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(th, "error");
                // Request failures are read by their first error code. Any other throwable goes to
                // the view model's network error LiveData instead.
                if (th instanceof RestApiException.RequestException) {
                    RestErrorDomainModel restErrorDomainModel = kotlin.collections.CollectionsKt.firstOrNull(((RestApiException.RequestException) th).errors);
                    // An empty error list makes firstOrNull return null, so nothing is posted.
                    if (restErrorDomainModel != null) {
                        String str = restErrorDomainModel.code;
                        int iHashCode = str.hashCode();
                        bookingReservationViewModel = bookingReservationViewModel2;
                        // Switching on the code's hash narrows the candidates, and equals confirms
                        // the match. A code with a colliding hash but different text therefore
                        // posts nothing, and so do unknown codes.
                        switch (iHashCode) {
                            case -97281337:
                                if (str.equals("booking.orders.reservation_limit_reached")) {
                                    // Reaching the reservation limit is reported with the same
                                    // state as a closed reservation.
                                    bookingReservationViewModel.getStateLiveData().postValue(ReservationClosed.INSTANCE);
                                }
                                break;
                            case 353349786:
                                if (str.equals("booking.orders.reservation_is_closed")) {
                                    bookingReservationViewModel.getStateLiveData().postValue(ReservationClosed.INSTANCE);
                                }
                                break;
                            case 1587484284:
                                if (str.equals("booking.orders.slot_already_reserved")) {
                                    bookingReservationViewModel.getStateLiveData().postValue(AlreadyReserved.INSTANCE);
                                }
                                break;
                        }
                    }
                } else {
                    NetworkErrorLiveData.handleThrowable(this.viewModel.getNetworkLiveData(), th);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(th, "error");
                break;
        }
    }

    public BookingReservationObserver(BookingReservationViewModel bookingReservationViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int i) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.classId = i;
        this.viewModel = bookingReservationViewModel;
    }
}
