/*
 * One callback class serves several QR reader requests, and the type code fixed at construction
 * decides how a success or an error becomes a state posted on one of the view model's live data
 * streams. Types 0 to 4 post check-in or check-out states to the check-in user stream. Types 6 and
 * 7 post coupon states to the BelraRix stream, and type 8 posts treasure hunt validation states.
 * Type 5 is handled only on the error path, for printer errors. The optional NetworkObserverMode
 * is passed to LiveDataSingleObserver together with the two NetworkErrorLiveData arguments.
 */
package app.event.state;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.qrreader.QrReaderViewModel;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.rest.errors.RestErrorDomainModel;

import app.tickets.Speaker;

import coupons.BelraRixDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class QrReaderResultCallback extends LiveDataSingleObserver {
    /**
     * Every method switches on this value. An unlisted value makes handleResult do nothing and
     * makes onErrorHook only null-check the error.
     */
    public final int type;
    public final QrReaderViewModel viewModel;
    public QrReaderResultCallback(QrReaderViewModel qrReaderViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, int type) {
        super(networkErrorLiveData, networkErrorLiveData2);
        this.type = type;
        this.viewModel = qrReaderViewModel;
    }
    public QrReaderResultCallback(QrReaderViewModel qrReaderViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode mode, int type) {
        super(networkErrorLiveData, networkErrorLiveData2, mode);
        this.type = type;
        this.viewModel = qrReaderViewModel;
    }
    @Override
    public final void handleResult(Object result) {
        int type = this.type;
        QrReaderViewModel qrReaderViewModel = this.viewModel;
        // Types 0 and 1 expect a UserDomainModel. Type 2 expects a Speaker whose user is passed
        // on, and types 3 and 4 expect a Speaker. A result of the wrong class for the type fails
        // the cast.
        switch (type) {
            case 0:
                this.postUserResult((UserDomainModel) result);
                break;
            case 1:
                this.postUserResult((UserDomainModel) result);
                break;
            case 2:
                this.postUserResult(((Speaker) result).user);
                break;
            case 3:
                this.postCheckInResult((Speaker) result);
                break;
            case 4:
                this.postCheckInResult((Speaker) result);
                break;
            case 6:
                ((Boolean) result).booleanValue();
                qrReaderViewModel.getBelraRixLiveData().postValue(BelraRixConfirmed.INSTANCE);
                break;
            case 7:
                BelraRixDomainModel belraRixDomainModel = (BelraRixDomainModel) result;
                Intrinsics.checkNotNullParameter(belraRixDomainModel, "response");
                // Type 7 wraps the returned BelraRixDomainModel in ShowBelraRix, on the same live
                // data that type 6 uses for its confirmed state.
                qrReaderViewModel.getBelraRixLiveData().postValue(new ShowBelraRix(belraRixDomainModel));
                break;
            case 8:
                Intrinsics.checkNotNullParameter((TreasureHuntTreasureDomainModel) result, "response");
                // Type 8 posts QrCodeValid, and the treasure model is only null-checked.
                qrReaderViewModel.getTreasureHuntQrCodeValidationLiveData().postValue(QrCodeValid.INSTANCE);
                break;
            default:
                break;
        }
    }
    @Override
    public final void onErrorHook(Throwable error) {
        BelraRixNotFound notFound = BelraRixNotFound.INSTANCE;
        int type = this.type;
        String code = null;
        QrReaderViewModel qrReaderViewModel = this.viewModel;
        switch (type) {
            // For type 5, only an IllegalStateException becomes a PrinterError, carrying its
            // message or "Printer not found" when the message is null. Any other error posts
            // nothing here.
            case 5:
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof IllegalStateException) {
                    String message = error.getMessage();
                    if (message == null) {
                        message = "Printer not found";
                    }
                    qrReaderViewModel.getCheckInUserLiveData().postValue(new PrinterError(message));
                    break;
                }
                break;
            case 6:
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof RestApiException.RequestException) {
                    // Only the first error in the list is read. An empty list gives a null code,
                    // which matches neither of the checks below.
                    RestErrorDomainModel restErrorDomainModel = kotlin.collections.CollectionsKt.firstOrNull(((RestApiException.RequestException) error).errors);
                    if (restErrorDomainModel != null) {
                        code = restErrorDomainModel.code;
                    }
                    if (Intrinsics.areEqual(code, "event_coupons.not_authorized_to_scan_coupon")) {
                        qrReaderViewModel.getBelraRixLiveData().postValue(BelraRixNotAuthorized.INSTANCE);
                        break;
                    } else if (Intrinsics.areEqual(code, "event_coupons.already_used")) {
                        qrReaderViewModel.getBelraRixLiveData().postValue(BelraRixAlreadyUsed.INSTANCE);
                        break;
                    }
                } else if (error instanceof RestApiException.NotFoundException) {
                    qrReaderViewModel.getBelraRixLiveData().postValue(notFound);
                    break;
                } else {
                    NetworkErrorLiveData.handleThrowable(qrReaderViewModel.getNetworkLiveData(), error);
                    break;
                }
                // This line is reached only by a RequestException whose first code matched neither
                // coupon check. No state and no network error is posted for it.
                break;
            case 7:
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof RestApiException.RequestException) {
                    RestErrorDomainModel restErrorDomainModel2 = kotlin.collections.CollectionsKt.firstOrNull(((RestApiException.RequestException) error).errors);
                    // Type 7 checks a single code, again taken from the first error only. Any
                    // other RequestException reaches the break below without posting.
                    if (Intrinsics.areEqual(restErrorDomainModel2 != null ? restErrorDomainModel2.code : null, "event_coupons.exhibitor_not_authorized_to_scan")) {
                        qrReaderViewModel.getBelraRixLiveData().postValue(ExhibitorNotAuthorized.INSTANCE);
                        break;
                    }
                } else if (error instanceof RestApiException.NotFoundException) {
                    qrReaderViewModel.getBelraRixLiveData().postValue(notFound);
                    break;
                } else {
                    NetworkErrorLiveData.handleThrowable(qrReaderViewModel.getNetworkLiveData(), error);
                    break;
                }
                break;
            case 8:
                Intrinsics.checkNotNullParameter(error, "error");
                if (error instanceof RestApiException.RequestException) {
                    RestErrorDomainModel restErrorDomainModel3 = kotlin.collections.CollectionsKt.firstOrNull(((RestApiException.RequestException) error).errors);
                    // The first error's message, or null when the list is empty, is passed inside
                    // TreasureHuntQrCodeError.
                    qrReaderViewModel.getTreasureHuntQrCodeValidationLiveData().postValue(new TreasureHuntQrCodeError(restErrorDomainModel3 != null ? restErrorDomainModel3.message : null));
                    break;
                } else if (error instanceof RestApiException.NotFoundException) {
                    qrReaderViewModel.getTreasureHuntQrCodeValidationLiveData().postValue(TreasureHuntQrCodeNotFound.INSTANCE);
                    break;
                } else {
                    NetworkErrorLiveData.handleThrowable(qrReaderViewModel.getNetworkLiveData(), error);
                    break;
                }
            default:
                // For types 0 to 4 and for unlisted types, this hook only null-checks the error.
                Intrinsics.checkNotNullParameter(error, "error");
                break;
        }
    }
    /**
     * Called from handleResult for types 3 and 4. Both branches post CheckInUserAlreadyCheckIn
     * with the speaker and the view model's printing flag, read at the moment of posting.
     */
    public final void postCheckInResult(Speaker speaker) {
        int type = this.type;
        QrReaderViewModel qrReaderViewModel = this.viewModel;
        switch (type) {
            case 3:
                Intrinsics.checkNotNullParameter(speaker, "response");
                qrReaderViewModel.getCheckInUserLiveData().postValue(new CheckInUserAlreadyCheckIn(speaker, qrReaderViewModel.isPrintingEnabled()));
                break;
            default:
                Intrinsics.checkNotNullParameter(speaker, "response");
                qrReaderViewModel.getCheckInUserLiveData().postValue(new CheckInUserAlreadyCheckIn(speaker, qrReaderViewModel.isPrintingEnabled()));
                break;
        }
    }
    /**
     * Called for types 0, 1 and 2. Types 0 and 1 post CheckInAgendaSessionTicketSuccess, while
     * type 2 falls to the default and posts CheckOutUserSuccess for the speaker's user.
     */
    public final void postUserResult(UserDomainModel userDomainModel) {
        int type = this.type;
        QrReaderViewModel qrReaderViewModel = this.viewModel;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(userDomainModel, "response");
                qrReaderViewModel.getCheckInUserLiveData().postValue(new CheckInAgendaSessionTicketSuccess(userDomainModel));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(userDomainModel, "response");
                qrReaderViewModel.getCheckInUserLiveData().postValue(new CheckInAgendaSessionTicketSuccess(userDomainModel));
                break;
            default:
                Intrinsics.checkNotNullParameter(userDomainModel, "response");
                qrReaderViewModel.getCheckInUserLiveData().postValue(new CheckOutUserSuccess(userDomainModel));
                break;
        }
    }
}
