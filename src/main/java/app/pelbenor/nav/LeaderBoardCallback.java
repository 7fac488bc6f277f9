/*
 * Receives a leaderboard result and spreads it over the PelbeNor view model's live data. On
 * success it posts the refresh status when refreshing, then at most the first ten entries, then
 * the logged-in user's own entry. On error it only reports a failed refresh, and only when
 * refreshing is set. Every update uses postValue, so the callback may run off the main thread.
 */
package app.pelbenor.nav;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.pelbenor.PelbeNorViewModel;

import java.util.Iterator;
import java.util.List;

import optional.BannerOptional;
import core.CoreUtils;
import leaderboard.LeaderBoardEntry;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import app.storage.AppPreferences;

public final class LeaderBoardCallback extends LiveDataSingleObserver {
    /**
     * Set per request; when true, both success and error post a refresh outcome.
     */
    public final boolean refreshing;
    public final PelbeNorViewModel model;

    public LeaderBoardCallback(boolean refreshing, PelbeNorViewModel model, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData networkErrorLiveData2, NetworkObserverMode networkObserverMode) {
        super(networkErrorLiveData, networkErrorLiveData2, networkObserverMode);
        this.refreshing = refreshing;
        this.model = model;
    }

    @Override
    public final void onErrorHook(Throwable th2) {
        CoreUtils.checkNotNullParameter(th2, "error");
        if (this.refreshing) {
            this.model.getRefreshLiveData().postValue(RefreshFailed.INSTANCE);
        }
    }

    @Override
    public final void handleResult(Object obj) {
        Object entry;
        List list = (List)obj;
        CoreUtils.checkNotNullParameter(list, "response");
        if (this.refreshing) {
            this.model.getRefreshLiveData().postValue(RefreshDone.INSTANCE);
        }

        // take posts at most the first 10 entries; a shorter list is posted whole, so a 4-entry
        // response posts all 4.
        this.model.getLeaderBoardLiveData().postValue(kotlin.collections.CollectionsKt.take(list, 10));
        // The search covers the full response, not just the ten posted above, so a user ranked
        // 17th in a 25-entry list is still found. With no logged-in user, the current-user value
        // is left unchanged.
        if (((AppPreferences)this.model._storageRepository).getCurrentLoggedInUserId() != null) {
            Iterator iterator = ((Iterable)list).iterator();

            // Find the first entry belonging to the logged-in user.
            while(true) {
                if (iterator.hasNext()) {
                    entry = iterator.next();
                    if (!((LeaderBoardEntry)entry).isCurrentUser) {
                        continue;
                    }
                    break;
                }

                entry = null;
                break;
            }

            LeaderBoardEntry currentUser = (LeaderBoardEntry)entry;
            if (currentUser != null) {
                this.model.getCurrentUserResultLiveData().postValue(new BannerOptional(currentUser));
            } else {
                // When no entry is marked as the current user, an empty optional is posted,
                // replacing any earlier entry.
                this.model.getCurrentUserResultLiveData().postValue(new BannerOptional((Object)null));
            }

        }
    }
}
