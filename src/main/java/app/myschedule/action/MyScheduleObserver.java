/*
 * Observes a single network result and reacts by posting a filters effect to the view model's
 * state live data. The constructor used fixes the variant: the one taking a NetworkObserverMode
 * sets 0 and posts ShowFiltersEffect, and the other sets 1 and posts DismissFiltersEffect. The
 * base class receives the two NetworkErrorLiveData arguments, plus the mode when one is given.
 */
package app.myschedule.action;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleViewModel;

public final class MyScheduleObserver extends LiveDataSingleObserver {
    // selects which effect this instance posts
    public final int variant;
    public final MyScheduleViewModel viewModel;

    public MyScheduleObserver(MyScheduleViewModel myScheduleViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2) {
        super(networkErrorLiveData, networkErrorLiveData2);
        this.variant = 1;
        this.viewModel = myScheduleViewModel;
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public final void handleResult(Object obj) {
        switch (this.variant) {
            case 0:
                // Unboxing the Boolean into onResult's boolean parameter means a null result
                // throws NullPointerException before any effect is posted.
                onResult((Boolean) obj);
                return;
            default:
                onResult((Boolean) obj);
                return;
        }
    }

    public final void onResult(boolean result) {
        int variant = this.variant;
        MyScheduleViewModel myScheduleViewModel = this.viewModel;
        switch (variant) {
            case 0:
                // The result value is not read; only the variant decides which singleton effect is
                // posted.
                myScheduleViewModel.getStateLiveData().postValue(ShowFiltersEffect.INSTANCE);
                return;
            default:
                myScheduleViewModel.getStateLiveData().postValue(DismissFiltersEffect.INSTANCE);
                return;
        }
    }

    public MyScheduleObserver(MyScheduleViewModel myScheduleViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.variant = 0;
        this.viewModel = myScheduleViewModel;
    }
}
