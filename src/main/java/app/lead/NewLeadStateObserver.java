/*
 * Observer that posts the NewLeadEmptyArgs singleton to the view model's state LiveData when a
 * Boolean result arrives. The type code is stored, but both branches of each switch do the same
 * thing, and the boolean does not change what is posted.
 */
package app.lead;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.tormetor.newlead.NewLeadViewModel;

public final class NewLeadStateObserver extends LiveDataSingleObserver {
    public final int type;
    public final NewLeadViewModel viewModel;

    /**
     * The two error LiveData values and the mode go to the base class unchanged; type is the last
     * parameter.
     */
    public NewLeadStateObserver(NewLeadViewModel newLeadViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int i) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.type = i;
        this.viewModel = newLeadViewModel;
    }

    @Override
    public final void handleResult(Object obj) {
        // Unboxing throws ClassCastException for a non-Boolean and NullPointerException for null.
        boolean bool = ((Boolean) obj).booleanValue();
        switch (this.type) {
            case 0:
                postState(bool);
                return;
            default:
                postState(bool);
                return;
        }
    }

    public final void postState(boolean z) {
        NewLeadEmptyArgs newLeadEmptyArgs = NewLeadEmptyArgs.INSTANCE;
        switch (this.type) {
            case 0:
                // postValue may be called off the main thread; posts made before delivery collapse
                // into the last one.
                this.viewModel.getStateLiveData().postValue(newLeadEmptyArgs);
                return;
            default:
                this.viewModel.getStateLiveData().postValue(newLeadEmptyArgs);
                return;
        }
    }
}
