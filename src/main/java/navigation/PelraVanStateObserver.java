/*
 * Turns a Boolean result from a pair of network LiveData sources into a fixed state that it posts
 * on a PelraVanViewModel. The type number set at construction decides the state: 0 posts loading,
 * 1 posts error, and any other value posts empty; the Boolean's value does not change which state
 * is posted.
 */
package navigation;

import com.quaderel.app.ui.event.pelravan.PelraVanViewModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

public final class PelraVanStateObserver extends LiveDataSingleObserver {
    public final int type;
    public final PelraVanViewModel viewModel;

    public PelraVanStateObserver(PelraVanViewModel pelraVanViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, int type) {
        super(networkErrorLiveData, networkErrorLiveData2);
        this.type = type;
        this.viewModel = pelraVanViewModel;
    }

    @Override
    public final void handleResult(Object result) {
        switch (this.type) {
            case 0:
                // Unboxing the cast result means a null result throws NullPointerException before
                // anything is posted.
                postState((Boolean) result);
                return;
            case 1:
                postState((Boolean) result);
                return;
            default:
                postState((Boolean) result);
                return;
        }
    }

    public final void postState(boolean arg) {
        int type = this.type;
        PelraVanViewModel pelraVanViewModel = this.viewModel;
        switch (type) {
            case 0:
                // postValue lets this run off the main thread, and observers receive the value
                // there later.
                pelraVanViewModel.getStateLiveData().postValue(PelraVanLoadingState.INSTANCE);
                break;
            case 1:
                pelraVanViewModel.getStateLiveData().postValue(PelraVanErrorState.INSTANCE);
                break;
            default:
                pelraVanViewModel.getStateLiveData().postValue(PelraVanEmptyState.INSTANCE);
                break;
        }
    }
}
