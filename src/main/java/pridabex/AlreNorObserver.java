/*
 * Turns the outcome of a LiveDataSingleObserver request into discussion popup states on an
 * AlreNorViewModel, and the integer variant picks one of two behaviours. With variant 0, any
 * result posts LoadingState and a RestApiException.RequestException posts RequestErrorState. With
 * any other variant, a result posts ModerationState.moderationCleared, and a
 * waiting-for-moderation error code posts ModerationState.waitingForModeration. Errors not turned
 * into a state go to the view model's network LiveData. The Boolean carried by a result never
 * changes which state is posted.
 */
package pridabex;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel;
import com.quaderel.domain.exceptions.RestApiException;

import app.rest.errors.RestErrorDomainModel;

public final class AlreNorObserver extends LiveDataSingleObserver {
    /**
     * Only 0 is tested; every other value, negatives included, takes the moderation branch in all
     * three methods.
     */
    public final int variant;
    public final AlreNorViewModel viewModel;

    public AlreNorObserver(AlreNorViewModel viewModel, NetworkErrorLiveData noInternetMessageLiveData, NetworkErrorLiveData networkLoadingLiveData, NetworkObserverMode networkMode, int i) {
        super(noInternetMessageLiveData, networkLoadingLiveData, networkMode);
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void onErrorHook(Throwable throwable) {
        int i = variant;
        AlreNorViewModel alreNorViewModel = viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "error");
                if (throwable instanceof RestApiException.RequestException) {
                    alreNorViewModel.getStateLiveData().postValue(RequestErrorState.instance);
                    return;
                } else {
                    // Errors that are not request errors go to the network LiveData with
                    // NetworkObserverMode.ALL instead of becoming a popup state.
                    alreNorViewModel.getNetworkLiveData().dispatchError(throwable, NetworkObserverMode.ALL);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(throwable, "error");
                if (throwable instanceof RestApiException.RequestException) {
                    // Each error code is checked on its own. A moderation code posts the waiting
                    // state, and any other codes resend the whole throwable once.
                    boolean otherError = false;
                    for (RestErrorDomainModel next : ((RestApiException.RequestException) throwable).errors) {
                        if (Intrinsics.areEqual(next.code, "agenda_session_discussion.waiting_for_moderation")) {
                            alreNorViewModel.getStateLiveData().postValue(ModerationState.waitingForModeration);
                        } else {
                            otherError = true;
                        }
                    }
                    // Example: errors [waiting_for_moderation, some_other_code] post the waiting
                    // state and then hand the whole throwable on once. Two moderation codes post
                    // the waiting state twice. An empty errors list posts nothing and hands
                    // nothing on.
                    if (otherError) {
                        NetworkErrorLiveData.handleThrowable(alreNorViewModel.getNetworkLiveData(), throwable);
                    }
                    return;
                }
                NetworkErrorLiveData.handleThrowable(alreNorViewModel.getNetworkLiveData(), throwable);
                return;
        }
    }

    @Override
    public final void handleResult(Object obj) {
        switch (variant) {
            case 0:
                // The cast means a non-Boolean result throws ClassCastException, and a null one
                // throws NullPointerException on unboxing, before postState runs.
                postState(((Boolean) obj).booleanValue());
                return;
            default:
                postState(((Boolean) obj).booleanValue());
                return;
        }
    }

    /**
     * The bl argument is read by neither branch; the state depends only on variant.
     */
    public final void postState(boolean bl) {
        int n2 = variant;
        AlreNorViewModel alreNorViewModel = viewModel;
        switch (n2) {
            case 0:
                alreNorViewModel.getStateLiveData().postValue(LoadingState.instance);
                return;
            default:
                alreNorViewModel.getStateLiveData().postValue(ModerationState.moderationCleared);
                return;
        }
    }
}
