/*
 * Receives the result of a paged friends request and routes it into AddInboxThreadViewModel.
 * handleResult casts the result and passes it to handleResponse. handleResponse calls the view
 * model's refresh handler when isRefresh is set and its page handler otherwise. On error,
 * onErrorHook posts either the refreshing or the loading state to the matching LiveData of the
 * view model, chosen by the same flag. The two NetworkErrorLiveData values and the observer mode
 * are passed straight to the base class.
 */
package inbox.add.thread;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadViewModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.model.paged.PagedUsersDomainModel;

public final class AddInboxThreadFriendsCallback extends LiveDataSingleObserver {

    /**
     * Selects a switch branch; 0 and every other value behave the same in each method.
     */
    public final int kind;

    /**
     * Fixed at construction, so one callback instance serves either a refresh or a page load,
     * never both.
     */
    public final boolean isRefresh;

    public final AddInboxThreadViewModel viewModel;

    public AddInboxThreadFriendsCallback(boolean isRefresh, AddInboxThreadViewModel addInboxThreadViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int kind) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.kind = kind;
        this.isRefresh = isRefresh;
        this.viewModel = addInboxThreadViewModel;
    }

    // A refresh replaces the friends list, otherwise the next page is appended
    public final void handleResponse(PagedUsersDomainModel result) {
        int kind = this.kind;
        AddInboxThreadViewModel viewModel = this.viewModel;
        boolean isRefresh = this.isRefresh;
        switch (kind) {
            case 0:
                if (isRefresh) {
                    viewModel.onRefreshFriendsSuccess(result);
                    break;
                } else {
                    viewModel.onLoadFriendsPageSuccess(result);
                    break;
                }
            default:
                if (isRefresh) {
                    viewModel.onRefreshFriendsSuccess(result);
                    break;
                } else {
                    viewModel.onLoadFriendsPageSuccess(result);
                    break;
                }
        }
    }

    /**
     * Uses postValue, which may be called off the main thread; observers receive the state later
     * on the main thread.
     */
    @Override
    public final void onErrorHook(Throwable error) {
        AddInboxThreadRefreshing addInboxThreadRefreshing = AddInboxThreadRefreshing.INSTANCE;
        AddInboxThreadLoading addInboxThreadLoading = AddInboxThreadLoading.INSTANCE;
        int kind = this.kind;
        AddInboxThreadViewModel viewModel = this.viewModel;
        boolean isRefresh = this.isRefresh;
        switch (kind) {
            case 0:
                if (isRefresh) {
                    viewModel.getRefreshStateLiveData().postValue(addInboxThreadRefreshing);
                    return;
                } else {
                    viewModel.getStateLiveData().postValue(addInboxThreadLoading);
                    return;
                }
            default:
                if (isRefresh) {
                    viewModel.getRefreshStateLiveData().postValue(addInboxThreadRefreshing);
                    return;
                } else {
                    viewModel.getStateLiveData().postValue(addInboxThreadLoading);
                    return;
                }
        }
    }

    @Override
    public final void handleResult(Object result) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the base class delivers anything other
                // than a PagedUsersDomainModel.
                handleResponse((PagedUsersDomainModel) result);
                return;
            default:
                handleResponse((PagedUsersDomainModel) result);
                return;
        }
    }
}
