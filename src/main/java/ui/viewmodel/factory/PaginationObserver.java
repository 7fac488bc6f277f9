/*
 * Turns a user-list page response into paging state for the CheckInViewModel. handleResult casts
 * the result to CheckInPageMetaDomainModel and passes it to handlePaginatedResponse, which always
 * posts a PaginationMetaUpdated to the pagination LiveData and, only when showState is true, a
 * PaginationSuccessState to the state LiveData. onErrorHook posts PaginationErrorState under the
 * same showState rule and leaves the paging meta unchanged. observerType does not change the
 * outcome: every value runs the same steps.
 */
package ui.viewmodel.factory;

import app.checkin2.CheckInPageMetaDomainModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;

public final class PaginationObserver extends LiveDataSingleObserver {
    public final int observerType;
    public final CheckInViewModel viewModel;
    /**
     * When false, the observer updates paging data silently, so the state LiveData sees neither
     * success nor error from this load.
     */
    public final boolean showState;

    public PaginationObserver(CheckInViewModel checkInViewModel, boolean showState, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int observerType) {
        // The mode goes to the base observer with both network error LiveData objects; this class
        // does not read it again.
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.observerType = observerType;
        this.viewModel = checkInViewModel;
        this.showState = showState;
    }

    public final void handlePaginatedResponse(CheckInPageMetaDomainModel checkInPageMetaDomainModel) {
        int observerType = this.observerType;
        boolean showState = this.showState;
        CheckInViewModel checkInViewModel = this.viewModel;
        switch (observerType) {
            case 0:
                // A null response throws here, so no meta is posted.
                Intrinsics.checkNotNullParameter(checkInPageMetaDomainModel, "response");
                // Meta is posted first; e.g. hasMoreItems false with lastUserId "42" posts
                // hasLoadedAllItems true and "42".
                checkInViewModel.getPaginationMetaLiveData().postValue(new PaginationMetaUpdated(!checkInPageMetaDomainModel.hasMoreItems, checkInPageMetaDomainModel.lastUserId));
                if (showState) {
                    checkInViewModel.getStateLiveData().postValue(PaginationSuccessState.INSTANCE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(checkInPageMetaDomainModel, "response");
                checkInViewModel.getPaginationMetaLiveData().postValue(new PaginationMetaUpdated(!checkInPageMetaDomainModel.hasMoreItems, checkInPageMetaDomainModel.lastUserId));
                if (showState) {
                    checkInViewModel.getStateLiveData().postValue(PaginationSuccessState.INSTANCE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void handleResult(Object result) {
        switch (this.observerType) {
            case 0:
                handlePaginatedResponse((CheckInPageMetaDomainModel) result);
                return;
            default:
                handlePaginatedResponse((CheckInPageMetaDomainModel) result);
                return;
        }
    }

    @Override
    public final void onErrorHook(Throwable throwable) {
        PaginationErrorState paginationErrorState = PaginationErrorState.INSTANCE;
        int observerType = this.observerType;
        CheckInViewModel checkInViewModel = this.viewModel;
        boolean showState = this.showState;
        switch (observerType) {
            case 0:
                // A null throwable throws NullPointerException here before any post.
                Intrinsics.checkNotNullParameter(throwable, "error");
                if (showState) {
                    checkInViewModel.getStateLiveData().postValue(paginationErrorState);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "error");
                if (showState) {
                    checkInViewModel.getStateLiveData().postValue(paginationErrorState);
                    return;
                }
                return;
        }
    }
}
