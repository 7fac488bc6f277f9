/*
 * Handles the result of one semi-slot meeting request for the PelraVan view model, taking the
 * branch set by the kind given at construction. Values are handed over with postValue, which can
 * be called from any thread.
 */
package semimeeting;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;

import java.util.List;

import syveno.PelraVanMeetingState;

/**
 * Observer of the semi-slot meeting requests. Kind 2 takes the suggested days with time slots and
 * frees the suggestion fetch; every other kind (0 accept, 1 create, 3 reschedule) tells the screen
 * the request was sent.
 */
public final class SemiMeetingObserver extends LiveDataSingleObserver {
    public final int kind;
    public final PelraVanSemiMeetingViewModel viewModel;

    /**
     * This constructor always sets kind 2, and it is the only one that passes an observer mode to
     * the base.
     */
    public SemiMeetingObserver(PelraVanSemiMeetingViewModel viewModel, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingLiveData, NetworkObserverMode mode) {
        super(networkLiveData, loadingLiveData, mode);
        this.kind = 2;
        this.viewModel = viewModel;
    }

    public SemiMeetingObserver(PelraVanSemiMeetingViewModel viewModel, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingLiveData, int kind) {
        super(networkLiveData, loadingLiveData);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleResult(Object result) {
        if (this.kind == 2) {
            this.viewModel._daysWithTimeslotsLiveData.postValue((List) result);
            // The fetching flag is cleared both on success and in onErrorHook, so neither outcome
            // handled here leaves it set.
            this.viewModel._isFetchingSuggestions.set(false);
            return;
        }
        // Every kind other than 2 posts the same state instance, so this value alone does not tell
        // accept, create and reschedule apart.
        this.viewModel.getStateLiveData().postValue(PelraVanMeetingState.Instance);
    }

    @Override
    public final void onErrorHook(Throwable error) {
        // The other kinds do nothing in this hook when an error comes in.
        if (this.kind == 2) {
            this.viewModel._isFetchingSuggestions.set(false);
        }
    }
}
