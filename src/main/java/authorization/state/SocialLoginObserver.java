/*
 * Receives the outcome of a token-based login and reports it to AuthorizationViewModel, with
 * loginType choosing one of three variants in both the error and the success path. Errors go to
 * onAuthorizationError with a GDPR source of the matching kind that wraps the token. Successes log
 * a user_logged_in analytics event tagged with the authorization type when a source view tag
 * exists, then call onAuthorizationSuccess. loginType is fixed at construction, so an instance
 * always reports as the same variant.
 */
package authorization.state;

import com.google.android.gms.internal.measurement.h3_2;
import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType;
import app.analytics.events.AnalyticsEventLogger;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class SocialLoginObserver extends LiveDataSingleObserver {

    // 0 = Facebook, 1 = LinkedIn, otherwise magic link
    public final int loginType;
    public final AuthorizationViewModel viewModel;
    /**
     * Kept so that a failed attempt can be described by a GDPR source wrapping it.
     */
    public final String token;

    /**
     * Leaves the observer mode to the two-argument LiveDataSingleObserver constructor; the caller
     * picks the variant through loginType.
     */
    public SocialLoginObserver(AuthorizationViewModel authorizationViewModel, String token, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData secondaryErrorLiveData, int loginType) {
        super(networkErrorLiveData, secondaryErrorLiveData);
        this.loginType = loginType;
        this.viewModel = authorizationViewModel;
        this.token = token;
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public void onErrorHook(Throwable error) {
        // Every value other than 0 and 1, not only 2, takes the magic-link path.
        switch (this.loginType) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "error");
                this.viewModel.onAuthorizationError(error, new GdprSourceType.FacebookLogin(this.token));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(error, "error");
                this.viewModel.onAuthorizationError(error, new GdprSourceType.LinkedInLogin(this.token));
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                AuthorizationViewModel authorizationViewModel = this.viewModel;
                // Only the magic-link path clears the view model's in-progress flag, and it does
                // so before onAuthorizationError runs, so that handler already sees false.
                authorizationViewModel._authorizationInProgress.set(false);
                authorizationViewModel.onAuthorizationError(error, new GdprSourceType.MagicLinkLogin(this.token));
                return;
        }
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public void handleResult(Object result) {
        // Every branch does the same cast, unboxing and delegation; a null or non-Boolean result
        // throws before any analytics or success call.
        switch (this.loginType) {
            case 0:
                handleLoginResult(((Boolean) result).booleanValue());
                return;
            case 1:
                handleLoginResult(((Boolean) result).booleanValue());
                return;
            default:
                handleLoginResult(((Boolean) result).booleanValue());
                return;
        }
    }

    /**
     * The boolean is never read, so any value counts as success; the branches differ only in the
     * authorization_type string: facebook, linked_in or magic_link.
     */
    public final void handleLoginResult(boolean result) {
        switch (this.loginType) {
            case 0: {
                ViewTag viewTag = this.viewModel._sourceViewTag;
                if (viewTag != null) {
                    h3_2 analyticsEvent = new h3_2("user_logged_in", 25);
                    analyticsEvent.t("source_view_tag", viewTag.getTag());
                    analyticsEvent.t("authorization_type", "facebook");
                    AnalyticsEventLogger.logEvent(analyticsEvent);
                }
                this.viewModel.onAuthorizationSuccess();
                return;
            }
            case 1: {
                ViewTag viewTag = this.viewModel._sourceViewTag;
                if (viewTag != null) {
                    h3_2 analyticsEvent = new h3_2("user_logged_in", 25);
                    analyticsEvent.t("source_view_tag", viewTag.getTag());
                    analyticsEvent.t("authorization_type", "linked_in");
                    AnalyticsEventLogger.logEvent(analyticsEvent);
                }
                this.viewModel.onAuthorizationSuccess();
                return;
            }
            default: {
                ViewTag viewTag = this.viewModel._sourceViewTag;
                if (viewTag != null) {
                    h3_2 analyticsEvent = new h3_2("user_logged_in", 25);
                    analyticsEvent.t("source_view_tag", viewTag.getTag());
                    analyticsEvent.t("authorization_type", "magic_link");
                    AnalyticsEventLogger.logEvent(analyticsEvent);
                }
                this.viewModel.onAuthorizationSuccess();
                return;
            }
        }
    }

    /**
     * Takes an explicit observer mode and always builds the variant with loginType 0.
     */
    public SocialLoginObserver(AuthorizationViewModel authorizationViewModel, String token, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData secondaryErrorLiveData, NetworkObserverMode networkObserverMode) {
        super(networkErrorLiveData, secondaryErrorLiveData, networkObserverMode);
        this.loginType = 0;
        this.viewModel = authorizationViewModel;
        this.token = token;
    }
}
