/*
 * Turns results of thread view model operations into screen states, which it posts to the view
 * model's state LiveData; the type fixed at construction chooses the mapping. Types 0 to 4 expect
 * a Boolean result whose value is not used, and they map to ScrollToTop, Resumed, Cleared, Resumed
 * and Cleared in that order. Any other type expects an AttachmentDomainModel and posts
 * AttachmentUploaded. On error, only type 2 posts a state, which is Paused.
 */
package app.navigation.bralavo;

import app.bralavo.state.AttachmentUploaded;
import app.bralavo.state.Cleared;
import app.bralavo.state.Paused;
import app.bralavo.state.Resumed;
import app.bralavo.state.ScrollToTop;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadViewModel;
import com.quaderel.domain.attachment.AttachmentDomainModel;

import kotlin.jvm.internal.Intrinsics;

public final class BralaVoThreadStateObserver extends LiveDataSingleObserver {

    public final BralaVoThreadViewModel viewModel;

    @Override
    public final void handleResult(Object obj) {
        switch (this.type) {
            case 0:
                // Unboxing a null result throws NullPointerException before postState runs.
                postState((Boolean) obj);
                return;
            case 1:
                postState((Boolean) obj);
                return;
            case 2:
                postState((Boolean) obj);
                return;
            case 3:
                postState((Boolean) obj);
                return;
            case 4:
                postState((Boolean) obj);
                return;
            default:
                AttachmentDomainModel attachmentDomainModel = (AttachmentDomainModel) obj;
                // Throws if the upload response is null.
                Intrinsics.checkNotNullParameter(attachmentDomainModel, "response");
                // postValue hands the value to the main thread, so this line can run on a
                // background thread. If several values are posted before dispatch, observers see
                // only the last.
                this.viewModel.getStateLiveData().postValue(new AttachmentUploaded(attachmentDomainModel));
                return;
        }
    }

    @Override
    public final void onErrorHook(Throwable th2) {
        switch (this.type) {
            case 2:
                // Type 2 falls back to Paused when its operation fails; the other types leave the
                // state unchanged.
                Intrinsics.checkNotNullParameter(th2, "error");
                this.viewModel.getStateLiveData().postValue(Paused.INSTANCE);
                break;
            default:
                Intrinsics.checkNotNullParameter(th2, "error");
                break;
        }
    }

    /**
     * The flag is ignored, and only type selects the state. For example, type 3 posts Resumed
     * whether the flag is true or false.
     */
    public final void postState(boolean z3) {
        Cleared cleared = Cleared.INSTANCE;
        Resumed resumed = Resumed.INSTANCE;
        BralaVoThreadViewModel bralaVoThreadViewModel = this.viewModel;
        switch (this.type) {
            case 0:
                bralaVoThreadViewModel.getStateLiveData().postValue(ScrollToTop.INSTANCE);
                return;
            case 1:
                bralaVoThreadViewModel.getStateLiveData().postValue(resumed);
                return;
            case 2:
                bralaVoThreadViewModel.getStateLiveData().postValue(cleared);
                return;
            case 3:
                bralaVoThreadViewModel.getStateLiveData().postValue(resumed);
                return;
            default:
                bralaVoThreadViewModel.getStateLiveData().postValue(cleared);
                return;
        }
    }

    public final int type;

    /**
     * Both NetworkErrorLiveData instances go to the LiveDataSingleObserver base; this class only
     * keeps the view model and the type.
     */
    public BralaVoThreadStateObserver(BralaVoThreadViewModel viewModel, NetworkErrorLiveData networkLiveData,
                                       NetworkErrorLiveData loadingLiveData, int type) {
        super(networkLiveData, loadingLiveData);
        this.type = type;
        this.viewModel = viewModel;
    }
}
