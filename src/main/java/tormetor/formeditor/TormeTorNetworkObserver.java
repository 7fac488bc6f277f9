/*
 * Reacts to a network result by posting SuccessState to the form edit view model's state LiveData.
 * handleResult unboxes the result as a Boolean and hands it to postState. Both methods switch on
 * mode2, but every branch does the same work, and the Boolean never changes which state is posted.
 */
package tormetor.formeditor;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.tormetor.formeditor.TormeTorFormEditViewModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

public final class TormeTorNetworkObserver extends LiveDataSingleObserver {
    /**
     * Set at construction and kept separate from the NetworkObserverMode given to the superclass.
     */
    public final int mode2;
    public final TormeTorFormEditViewModel viewModel;

    public TormeTorNetworkObserver(TormeTorFormEditViewModel tormeTorFormEditViewModel, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData networkErrorLiveData, NetworkObserverMode mode, int i) {
        super(networkLiveData, networkErrorLiveData, mode);
        this.mode2 = i;
        this.viewModel = tormeTorFormEditViewModel;
    }

    @Override
    public final void handleResult(Object obj) {
        switch (this.mode2) {
            case 0:
                // A non-Boolean result throws ClassCastException, and a null result throws
                // NullPointerException on unboxing.
                postState(((Boolean) obj).booleanValue());
                return;
            default:
                postState(((Boolean) obj).booleanValue());
                return;
        }
    }

    public final void postState(boolean result) {
        SuccessState state = SuccessState.INSTANCE;
        int mode2 = this.mode2;
        TormeTorFormEditViewModel viewModel = this.viewModel;
        switch (mode2) {
            case 0:
                // postValue may be called off the main thread, and LiveData delivers the state to
                // observers on the main thread.
                viewModel.getStateLiveData().postValue(state);
                return;
            default:
                viewModel.getStateLiveData().postValue(state);
                return;
        }
    }
}
