/*
 * Turns the outcome of a one-shot network call into state updates on one of nine view models, with
 * the index choosing the view model and the values posted. LiveDataSingleObserver receives the
 * error and success targets and the mode; this class only overrides onErrorHook for failures and
 * handleResult for successes. handleResult sends Boolean results to postState and list results to
 * updateLeaderBoard, and handles the photo response itself. The notify flag gates most posts. The
 * exceptions are the leaderboard lists and the index-1 Loading state, which are posted regardless,
 * and the index-6 MorePhotosLoaded state, which is posted only when notify is false.
 */
package app.navigation.booking;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bralavo.model.TormeTorNoArgsDestinationTwo;
import app.bralavo.state.Dismissed;
import app.bralavo.state.Loading;
import app.forms.FormsErrorState;
import app.tormetor.state.TormeTorRefreshed;
import kotlin.jvm.internal.Intrinsics;
import telvaren.NavigateBack;
import telvaren.NavigateHome;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.navigation.privario.MorePhotosLoaded;
import app.navigation.privario.PrivaRioIdle;
import app.navigation.privario.PhotoUploadSucceeded;
import app.privario.model.PhotosResponse;
import app.quiz.navigation.FiltersReset;
import app.quiz.navigation.QuizSubmitCancelled;
import app.storage.AppPreferences;
import app.treasurehunt.state.TreasureHuntRefreshFailed;
import app.treasurehunt.state.TreasureHuntRefreshed;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.app.ui.event.bralavo.BralaVoViewModel;
import com.quaderel.app.ui.event.forms.FormsViewModel;
import com.quaderel.app.ui.event.tormetor.TormeTorViewModel;
import com.quaderel.app.ui.event.tormetor.formslist.TormeTorFormsListViewModel;
import com.quaderel.app.ui.event.telvaren.TelvaRenViewModel;
import com.quaderel.app.ui.event.privario.PrivaRioViewModel;
import com.quaderel.app.ui.event.quiz.QuizViewModel;
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntViewModel;
import com.quaderel.domain.telvaren.model.TelvaRenLeaderBoardEntryDomainModel;
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel;

import java.util.Iterator;
import java.util.List;

public final class ViewModelCallback extends LiveDataSingleObserver {
    /**
     * Index table: 0 booking, 1 BralaVo, 2 forms, 3 TormeTor, 4 TormeTor forms list, 5 TelvaRen, 6
     * PrivaRio, 7 quiz, 8 treasure hunt. The viewModel field is cast to the matching type, so a
     * mismatch fails with ClassCastException when a callback runs.
     */
    public final int index;
    /**
     * When false, most branches skip their state posts; the branches below note the exceptions.
     */
    public final boolean notify;
    public final ViewModel viewModel;

    /**
     * General constructor: error, success and mode go straight to LiveDataSingleObserver, and
     * index must agree with the runtime type of viewModel.
     */
    public ViewModelCallback(boolean notify, ViewModel viewModel,
            NetworkErrorLiveData error, NetworkErrorLiveData success, NetworkObserverMode mode, int index) {
        super(error, success, mode);
        this.index = index;
        this.notify = notify;
        this.viewModel = viewModel;
    }

    /**
     * Shortcut for the BralaVo case that fixes the index to 1, so this view model cannot be paired
     * with another branch.
     */
    public ViewModelCallback(BralaVoViewModel viewModel, boolean notify,
            NetworkErrorLiveData error, NetworkErrorLiveData success, NetworkObserverMode mode) {
        super(error, success, mode);
        this.index = 1;
        this.viewModel = viewModel;
        this.notify = notify;
    }

    @Override
    public final void onErrorHook(Throwable error) {
        // Every branch first checks that the error is non-null; a null error fails there before
        // any state is posted.
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.notify) {
                    ((BookingViewModel) this.viewModel).getStateLiveData().postValue(PelraVanFragmentTag.INSTANCE);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                BralaVoViewModel bralaVoViewModel = (BralaVoViewModel) this.viewModel;
                // Loading is posted even when notify is false. With notify true, Dismissed follows
                // it, and because postValue keeps only the latest pending value, observers may see
                // only Dismissed.
                bralaVoViewModel.getStateLiveData().postValue(Loading.INSTANCE);
                if (this.notify) {
                    bralaVoViewModel.getStateLiveData().postValue(Dismissed.INSTANCE);
                    return;
                }
                return;
            // No state is posted on failure for these indexes or for any unlisted one.
            case 2:
            case 3:
            case 4:
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                return;
            // With notify set, a TelvaRen failure posts NavigateHome on the refresh LiveData
            // rather than on the state LiveData.
            case 5:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.notify) {
                    ((TelvaRenViewModel) this.viewModel).getRefreshLiveData().postValue(NavigateHome.INSTANCE);
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.notify) {
                    ((PrivaRioViewModel) this.viewModel).getStateLiveData().postValue(PhotoUploadSucceeded.INSTANCE);
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.notify) {
                    ((QuizViewModel) this.viewModel).getStateLiveData().postValue(QuizSubmitCancelled.INSTANCE);
                    return;
                }
                return;
            // Treasure hunt failures post TreasureHuntRefreshFailed on the refresh LiveData, the
            // same LiveData that receives TreasureHuntRefreshed on success.
            case 8:
                Intrinsics.checkNotNullParameter(error, "error");
                if (this.notify) {
                    ((TreasureHuntViewModel) this.viewModel).getRefreshLiveData().postValue(TreasureHuntRefreshFailed.INSTANCE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void handleResult(Object obj) {
        int index = this.index;
        boolean notify = this.notify;
        ViewModel viewModel = this.viewModel;
        // Dispatch by result type: indexes 0, 2, 3, 4 and 7 expect a Boolean, 5 and 8 a List, and
        // 6 a PhotosResponse, while index 1 and unlisted indexes ignore the result. A result of
        // another type fails the cast.
        switch (index) {
            case 0:
                // A null Boolean result throws NullPointerException while unboxing.
                postState(((Boolean) obj).booleanValue());
                return;
            case 1:
            default:
                return;
            case 2:
                postState(((Boolean) obj).booleanValue());
                return;
            case 3:
                postState(((Boolean) obj).booleanValue());
                return;
            case 4:
                postState(((Boolean) obj).booleanValue());
                return;
            case 5:
                updateLeaderBoard((List) obj);
                return;
            case 6:
                // The response is checked for null, then notify alone decides the state:
                // PrivaRioIdle when true, otherwise a MorePhotosLoaded built with null and false.
                PhotosResponse photosResponse = (PhotosResponse) obj;
                Intrinsics.checkNotNullParameter(photosResponse, "response");
                if (notify) {
                    ((PrivaRioViewModel) viewModel).getStateLiveData().postValue(PrivaRioIdle.INSTANCE);
                    return;
                } else {
                    ((PrivaRioViewModel) viewModel).getStateLiveData().postValue(new MorePhotosLoaded(null, false));
                    return;
                }
            case 7:
                postState(((Boolean) obj).booleanValue());
                return;
            case 8:
                updateLeaderBoard((List) obj);
                return;
        }
    }

    /**
     * The state posted depends only on index and notify: 0 posts BannerActivityTag to booking, 2
     * FormsErrorState, 3 TormeTorRefreshed, 4 TormeTorNoArgsDestinationTwo, and 7 or any other
     * index FiltersReset to quiz.
     */
    public final void postState(boolean result) {
        int index = this.index;
        boolean notify = this.notify;
        ViewModel viewModel = this.viewModel;
        switch (index) {
            case 0:
                if (notify) {
                    ((BookingViewModel) viewModel).getStateLiveData().postValue(BannerActivityTag.INSTANCE);
                    return;
                }
                return;
            case 2:
                if (notify) {
                    ((FormsViewModel) viewModel).getStateLiveData().postValue(FormsErrorState.INSTANCE);
                    return;
                }
                return;
            case 3:
                if (notify) {
                    ((TormeTorViewModel) viewModel).getStateLiveData().postValue(TormeTorRefreshed.INSTANCE);
                    return;
                }
                return;
            case 4:
                if (notify) {
                    ((TormeTorFormsListViewModel) viewModel).getStateLiveData().postValue(TormeTorNoArgsDestinationTwo.INSTANCE);
                    return;
                }
                return;
            case 7:
            // The default shares the quiz branch, so any index that reaches postState without its
            // own case must hold a QuizViewModel or the cast fails.
            default:
                if (notify) {
                    ((QuizViewModel) viewModel).getStateLiveData().postValue(FiltersReset.INSTANCE);
                    return;
                }
                return;
        }
    }

    /**
     * Case 5 handles the TelvaRen leaderboard; every other index is treated as a treasure-hunt
     * leaderboard.
     */
    public final void updateLeaderBoard(List list) {
        int index = this.index;
        boolean notify = this.notify;
        ViewModel viewModel = this.viewModel;
        switch (index) {
            // In the TelvaRen branch, notify only gates NavigateBack; the full list is posted to
            // the leaderboard LiveData regardless.
            case 5:
                Intrinsics.checkNotNullParameter(list, "response");
                if (notify) {
                    ((TelvaRenViewModel) viewModel).getRefreshLiveData().postValue(NavigateBack.INSTANCE);
                }
                TelvaRenViewModel telvaRenViewModel = (TelvaRenViewModel) viewModel;
                telvaRenViewModel.getLeaderBoardLiveData().postValue(list);
                // The summary needs a logged-in user and at least one entry, since first() on an
                // empty list would throw NoSuchElementException.
                if (((AppPreferences) telvaRenViewModel._storageRepository).getCurrentLoggedInUserId() != null && !list.isEmpty()) {
                    // The summary entry takes the first entry's exhibitorCode and clientName, the
                    // list size and the summed totalAmount; for entries of 10.5 and 4.5 it gets
                    // size 2 and total 15.0.
                    TelvaRenLeaderBoardEntryDomainModel telvaRenLeaderBoardEntryDomainModel = (TelvaRenLeaderBoardEntryDomainModel) kotlin.collections.CollectionsKt.first(list);
                    MutableLiveData<TelvaRenLeaderBoardEntryDomainModel> currentUserResultLiveData = telvaRenViewModel.getCurrentUserResultLiveData();
                    String userId = telvaRenLeaderBoardEntryDomainModel.exhibitorCode;
                    String displayName = telvaRenLeaderBoardEntryDomainModel.clientName;
                    Iterator iterator = list.iterator();
                    // Sum the points of every entry in the response
                    double totalPoints = 0.0d;
                    while (iterator.hasNext()) {
                        totalPoints += ((TelvaRenLeaderBoardEntryDomainModel) iterator.next()).totalAmount;
                    }
                    currentUserResultLiveData.postValue(new TelvaRenLeaderBoardEntryDomainModel(list.size(), userId, displayName, totalPoints));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "response");
                // In the treasure hunt branch, as with TelvaRen, notify gates only the refresh
                // signal and the list is posted either way.
                if (notify) {
                    ((TreasureHuntViewModel) viewModel).getRefreshLiveData().postValue(TreasureHuntRefreshed.INSTANCE);
                }
                TreasureHuntViewModel treasureHuntViewModel = (TreasureHuntViewModel) viewModel;
                treasureHuntViewModel.getLeaderBoardLiveData().postValue(list);
                String currentLoggedInUserId = ((AppPreferences) treasureHuntViewModel._storageRepository).getCurrentLoggedInUserId();
                // Without a logged-in user id the search is skipped and no current-user result is
                // posted.
                if (currentLoggedInUserId != null) {
                    // Every entry whose user id matches is posted. If several match, each
                    // postValue replaces the pending one, so observers normally see the last
                    // match; no match leaves the current-user LiveData unchanged.
                    for (TreasureHuntLeaderBoardEntryDomainModel treasureHuntLeaderBoardEntryDomainModel : (List<TreasureHuntLeaderBoardEntryDomainModel>) list) {
                        if (Intrinsics.areEqual(treasureHuntLeaderBoardEntryDomainModel.user.getId(), currentLoggedInUserId)) {
                            treasureHuntViewModel.getCurrentUserResultLiveData().postValue(treasureHuntLeaderBoardEntryDomainModel);
                        }
                    }
                }
                return;
        }
    }
}
