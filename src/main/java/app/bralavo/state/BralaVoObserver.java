/*
 * LiveData observer that turns a paging response into a MoreThreadsLoaded state and a failure into
 * ErrorOccurred, posting both to the view model's state LiveData. The LiveDataSingleObserver
 * superclass receives the error and loading LiveData plus the mode, and this class supplies only
 * handleResult and onErrorHook.
 */
package app.bralavo.state;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;

import app.velvelix.BralaVoPaginationMetaDomainModel;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

public final class BralaVoObserver extends LiveDataSingleObserver {

    public final BralaVoViewModel viewModel;
    /**
     * Selects a branch in each handler, but every value takes the same path in all three switches.
     */
    public final int kind;

    public BralaVoObserver(BralaVoViewModel viewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData loadingLiveData, NetworkObserverMode mode, int kind) {
        super(networkErrorLiveData, loadingLiveData, mode);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void handleResult(Object response) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the response is not
                // BralaVoPaginationMetaDomainModel.
                handleResponse((BralaVoPaginationMetaDomainModel) response);
                break;
            default:
                handleResponse((BralaVoPaginationMetaDomainModel) response);
                break;
        }
    }

    public void handleResponse(BralaVoPaginationMetaDomainModel response) {
        switch (kind) {
            case 0:
                // postValue hands the state to the LiveData for delivery on the main thread, so
                // this handler may run on another thread. The response's minTimestamp becomes the
                // state's lastTimestamp.
                viewModel.getStateLiveData().postValue(new MoreThreadsLoaded(
                        response.minTimestamp,
                        response.isMore
                ));
                break;
            default:
                viewModel.getStateLiveData().postValue(new MoreThreadsLoaded(
                        response.minTimestamp,
                        response.isMore
                ));
                break;
        }
    }

    @Override
    public void onErrorHook(Throwable error) {
        switch (kind) {
            case 0:
                // The shared error state carries no detail from the throwable.
                viewModel.getStateLiveData().postValue(ErrorOccurred.INSTANCE);
                break;
            default:
                viewModel.getStateLiveData().postValue(ErrorOccurred.INSTANCE);
                break;
        }
    }
}
