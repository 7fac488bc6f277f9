/*
 * Routes the outcome of an attendee page load to a PelraVanChoosePersonViewModel, picking the
 * refresh callbacks or the plain load callbacks from the flag fixed at construction. A result
 * reaches handleResult, is cast to PagedUsersDomainModel and passed to deliverResponse, which
 * calls the matching success method. A failure reaches onErrorHook, which calls the matching error
 * method. The two error LiveData objects and the observer mode only go to the superclass.
 */
package app.pelravan.person;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.model.paged.PagedUsersDomainModel;

public final class AttendeesLoadCallback extends LiveDataSingleObserver {

    // Selects the shared body; both variants handle results the same way.
    public final int variant;

    /**
     * True sends outcomes to onRefreshAttendeesSuccess or onRefreshAttendeesError, false to
     * onLoadAttendeesSuccess or onLoadAttendeesError.
     */
    public final boolean isRefresh;

    public final PelraVanChoosePersonViewModel viewModel;

    public AttendeesLoadCallback(boolean refresh, PelraVanChoosePersonViewModel pelraVanChoosePersonViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData otherNetworkErrorLiveData, NetworkObserverMode networkObserverMode, int variantIndex) {
        super(networkErrorLiveData, otherNetworkErrorLiveData, networkObserverMode);
        this.variant = variantIndex;
        this.isRefresh = refresh;
        this.viewModel = pelraVanChoosePersonViewModel;
    }

    /**
     * The unchecked cast throws ClassCastException if the result is not a PagedUsersDomainModel.
     */
    @Override
    public final void handleResult(Object obj) {
        switch (this.variant) {
            case 0:
                deliverResponse((PagedUsersDomainModel) obj);
                break;
            default:
                deliverResponse((PagedUsersDomainModel) obj);
                break;
        }
    }

    /**
     * A null error throws before the view model hears of it, so neither error method runs.
     */
    @Override
    public final void onErrorHook(Throwable error) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.isRefresh) {
                    this.viewModel.onRefreshAttendeesError();
                    return;
                } else {
                    this.viewModel.onLoadAttendeesError();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.isRefresh) {
                    this.viewModel.onRefreshAttendeesError();
                    return;
                } else {
                    this.viewModel.onLoadAttendeesError();
                    return;
                }
        }
    }

    /**
     * Public, so a response can also be delivered directly; for example with isRefresh false a
     * non-null page goes to onLoadAttendeesSuccess, while a null one throws.
     */
    public final void deliverResponse(PagedUsersDomainModel pagedUsersDomainModel) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(pagedUsersDomainModel, "response");
                if (this.isRefresh) {
                    this.viewModel.onRefreshAttendeesSuccess(pagedUsersDomainModel);
                    return;
                } else {
                    this.viewModel.onLoadAttendeesSuccess(pagedUsersDomainModel);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(pagedUsersDomainModel, "response");
                if (this.isRefresh) {
                    this.viewModel.onRefreshAttendeesSuccess(pagedUsersDomainModel);
                    return;
                } else {
                    this.viewModel.onLoadAttendeesSuccess(pagedUsersDomainModel);
                    return;
                }
        }
    }
}
