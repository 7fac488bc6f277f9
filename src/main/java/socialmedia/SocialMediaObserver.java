/*
 * Single-result observer that routes the outcome of a news request to the view model. The
 * isRefresh flag, fixed at construction, decides whether success goes to the refresh handler or
 * the page-load handler, and errors are routed the same way. Results are cast to
 * SocialMediaNewsMetaModel and null-checked before they are passed on.
 */
package socialmedia;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.event.socialmedia.SocialMediaViewModel;

import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;

import app.socialmedia.SocialMediaNewsMetaModel;

public final class SocialMediaObserver extends LiveDataSingleObserver {
    public final int kind;
    public final boolean isRefresh;
    public final SocialMediaViewModel viewModel;

    @Override
    public final void onErrorHook(Throwable error) {
        int kind = this.kind;
        boolean isRefresh = this.isRefresh;
        SocialMediaViewModel socialMediaViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Error handling requires a non-null throwable before it chooses the refresh or
                // page-load error handler by isRefresh.
                Intrinsics.checkNotNullParameter(error, "error");
                if (isRefresh) {
                    socialMediaViewModel.onRefreshError();
                    return;
                } else {
                    socialMediaViewModel.onPageLoadError();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                if (isRefresh) {
                    socialMediaViewModel.onRefreshError();
                    return;
                } else {
                    socialMediaViewModel.onPageLoadError();
                    return;
                }
        }
    }

    @Override
    public final void handleResult(Object result) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The result is cast unchecked, so a value of another type fails with
                // ClassCastException before the view model is reached.
                handleResponse((SocialMediaNewsMetaModel) result);
                return;
            default:
                handleResponse((SocialMediaNewsMetaModel) result);
                return;
        }
    }

    public final void handleResponse(SocialMediaNewsMetaModel socialMediaNewsMetaModel) {
        int kind = this.kind;
        boolean isRefresh = this.isRefresh;
        SocialMediaViewModel socialMediaViewModel = this.viewModel;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(socialMediaNewsMetaModel, "response");
                // Refresh success and page success reach different view model handlers, so one
                // observer instance serves only one of the two request kinds.
                if (isRefresh) {
                    socialMediaViewModel.onRefreshSuccess(socialMediaNewsMetaModel);
                    return;
                } else {
                    socialMediaViewModel.onPageLoadSuccess(socialMediaNewsMetaModel);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(socialMediaNewsMetaModel, "response");
                if (isRefresh) {
                    socialMediaViewModel.onRefreshSuccess(socialMediaNewsMetaModel);
                    return;
                } else {
                    socialMediaViewModel.onPageLoadSuccess(socialMediaNewsMetaModel);
                    return;
                }
        }
    }

    public SocialMediaObserver(boolean isRefresh, SocialMediaViewModel socialMediaViewModel, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData secondNetworkErrorLiveData, NetworkObserverMode networkObserverMode, int kind) {
        // Both network error live data instances and the mode go to the base class unchanged; this
        // class keeps only kind, isRefresh and the view model.
        super(networkErrorLiveData, secondNetworkErrorLiveData, networkObserverMode);
        this.kind = kind;
        this.isRefresh = isRefresh;
        this.viewModel = socialMediaViewModel;
    }
}
