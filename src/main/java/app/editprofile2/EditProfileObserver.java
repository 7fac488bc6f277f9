/*
 * Observer that turns results and errors into EditProfileState values posted on the view model's
 * state LiveData, with stateKind choosing how a result is read. Every kind maps an error to a new
 * UpdateError wrapping it. Kind 0 treats the result as a Boolean and posts UpdateSuccess. Any
 * other kind expects the result to already be an EditProfileState and posts it unchanged through
 * postState.
 */
package app.editprofile2;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

public final class EditProfileObserver extends LiveDataSingleObserver {

    public final EditProfileViewModel viewModel;
    public final int stateKind;

    public EditProfileObserver(EditProfileViewModel viewModel, NetworkErrorLiveData networkLiveData, NetworkErrorLiveData loadingLiveData, NetworkObserverMode mode, int stateKind) {
        // The two NetworkErrorLiveData instances and the mode go to LiveDataSingleObserver as
        // given; this class keeps only the view model and stateKind.
        super(networkLiveData, loadingLiveData, mode);
        this.viewModel = viewModel;
        this.stateKind = stateKind;
    }

    @Override
    public final void onErrorHook(Throwable error) {
        switch (stateKind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                viewModel.getStateLiveData().postValue(new UpdateError(error));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                viewModel.getStateLiveData().postValue(new UpdateError(error));
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                viewModel.getStateLiveData().postValue(new UpdateError(error));
                break;
        }

    }

    @Override
    public final void handleResult(Object result) {
        switch (stateKind) {
            case 0:
                ((Boolean) result).booleanValue();
                viewModel.getStateLiveData().postValue(UpdateSuccess.INSTANCE);
                break;
            case 1:
                // A result of any other type throws ClassCastException. Null passes the cast but
                // is then rejected by postState's null check.
                postState((EditProfileState) result);
                break;
            default:
                postState((EditProfileState) result);
                break;
        }
    }


    public final void postState(EditProfileState uiModel) {
        switch (stateKind) {
            case 1:
                Intrinsics.checkNotNullParameter(uiModel, "uiModel");
                viewModel.getStateLiveData().postValue(uiModel);
                break;
            default:
                Intrinsics.checkNotNullParameter(uiModel, "uiModel");
                viewModel.getStateLiveData().postValue(uiModel);
                break;
        }
    }
}
