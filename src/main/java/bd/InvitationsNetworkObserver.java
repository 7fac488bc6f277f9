/*
 * Handles results through the LiveDataSingleObserver base, built with two network-error LiveData
 * and a mode, and posts a UI state to the invitations view model's state LiveData. Only the
 * variant fixed at construction decides which state is posted: 0 posts IdleState, and any other
 * value posts LoadingState, whatever the Boolean result is. postValue queues the update for the
 * main thread, so results may arrive on any thread.
 */
package bd;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.global.friends.invitations.InvitationsViewModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

public final class InvitationsNetworkObserver extends LiveDataSingleObserver {
    public final int variant;
    public final InvitationsViewModel viewModel;

    public InvitationsNetworkObserver(InvitationsViewModel invitationsViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int i) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.variant = i;
        this.viewModel = invitationsViewModel;
    }

    @Override
    public final void handleResult(Object obj) {
        switch (this.variant) {
            case 0:
                // The result must be a non-null Boolean: null fails at unboxing, and any other
                // type throws ClassCastException.
                publishState(((Boolean) obj).booleanValue());
                return;
            default:
                publishState(((Boolean) obj).booleanValue());
                return;
        }
    }

    public final void publishState(boolean z) {
        int i = this.variant;
        InvitationsViewModel invitationsViewModel = this.viewModel;
        switch (i) {
            case 0:
                invitationsViewModel.getStateLiveData().postValue(IdleState.INSTANCE);
                return;
            default:
                invitationsViewModel.getStateLiveData().postValue(LoadingState.INSTANCE);
                return;
        }
    }
}
