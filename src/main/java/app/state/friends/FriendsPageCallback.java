/*
 * Observer that forwards a loaded page of friends to MyFriendsViewModel and reports load failures
 * as the RefreshError state. handleResult receives the untyped result, casts it and passes it
 * through handleFriendsPage to onFriendsPageLoaded. onErrorHook posts the shared RefreshError
 * instance to the view model's state LiveData. Both branches of each switch do the same thing, so
 * the stored type does not change behaviour here.
 */
package app.state.friends;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import app.model.paged.PagedUsersDomainModel;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FriendsPageCallback extends LiveDataSingleObserver {

    public final int type;

    public final MyFriendsViewModel viewModel;

    public FriendsPageCallback(MyFriendsViewModel myFriendsViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode, int type) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.type = type;
        this.viewModel = myFriendsViewModel;
    }

    public final void handleFriendsPage(PagedUsersDomainModel pagedUsersDomainModel) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(pagedUsersDomainModel, "response");
                this.viewModel.onFriendsPageLoaded(pagedUsersDomainModel);
                return;
            default:
                Intrinsics.checkNotNullParameter(pagedUsersDomainModel, "response");
                this.viewModel.onFriendsPageLoaded(pagedUsersDomainModel);
                return;
        }
    }

    @Override
    public final void handleResult(Object obj) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException if the result is not a PagedUsersDomainModel.
                // A null result passes the cast and then fails the null check in
                // handleFriendsPage.
                handleFriendsPage((PagedUsersDomainModel) obj);
                return;
            default:
                handleFriendsPage((PagedUsersDomainModel) obj);
                return;
        }
    }

    @Override
    public final void onErrorHook(Throwable error) {
        RefreshError refreshError = RefreshError.INSTANCE;
        MyFriendsViewModel myFriendsViewModel = this.viewModel;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                myFriendsViewModel.getStateLiveData().postValue(refreshError);
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                myFriendsViewModel.getStateLiveData().postValue(refreshError);
                return;
        }
    }
}
