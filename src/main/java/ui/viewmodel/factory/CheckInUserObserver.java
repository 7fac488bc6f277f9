/*
 * Receives a user result from a network call and turns it into a state object posted on the
 * CheckInViewModel's state LiveData. handleResult casts the result to UserDomainModel and hands it
 * to handleUserResponse, where observerType alone picks the posted state. Because postValue is
 * used, the update may be made from a background thread and reaches observers on the main thread.
 */
package ui.viewmodel.factory;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.ui.event.admin.checkin.event.CheckInViewModel;
import com.quaderel.domain.user.UserDomainModel;

/**
 * observerType 0 posts check-in success for a user response; every other type (check-out) posts
 * CheckInFailureState, which the screen shows as check-out success.
 */
public final class CheckInUserObserver extends LiveDataSingleObserver {
    public final int observerType;
    public final CheckInViewModel viewModel;

    public CheckInUserObserver(CheckInViewModel checkInViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, int observerType) {
        super(networkErrorLiveData, networkErrorLiveData2);
        this.observerType = observerType;
        this.viewModel = checkInViewModel;
    }

    public final void handleUserResponse(UserDomainModel userDomainModel) {
        int observerType = this.observerType;
        CheckInViewModel checkInViewModel = this.viewModel;
        switch (observerType) {
            case 0:
                // A null response throws NullPointerException here, so nothing is posted for it.
                Intrinsics.checkNotNullParameter(userDomainModel, "response");
                checkInViewModel.getStateLiveData().postValue(CheckInSuccessState.INSTANCE);
                return;
            default:
                Intrinsics.checkNotNullParameter(userDomainModel, "response");
                checkInViewModel.getStateLiveData().postValue(CheckInFailureState.INSTANCE);
                return;
        }
    }

    @Override
    public final void handleResult(Object result) {
        switch (this.observerType) {
            case 0:
                // A result of another type fails this cast with ClassCastException before any
                // state is posted.
                handleUserResponse((UserDomainModel) result);
                return;
            default:
                handleUserResponse((UserDomainModel) result);
                return;
        }
    }
}
