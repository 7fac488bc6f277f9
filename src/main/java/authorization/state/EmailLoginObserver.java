/*
 * Receives the outcome of an email-and-password login request and reports it to
 * AuthorizationViewModel. On failure it forwards the error together with an EmailLogin GDPR source
 * carrying both credentials. On success it logs an analytics event only when a source view tag is
 * set, then calls onAuthorizationSuccess.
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

public final class EmailLoginObserver extends LiveDataSingleObserver {

    public final AuthorizationViewModel viewModel;
    public final String email;
    public final String password;

    /**
     * Both error live-data objects and the observer mode go unchanged to LiveDataSingleObserver.
     */
    public EmailLoginObserver(AuthorizationViewModel authorizationViewModel, String email, String password, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData secondaryErrorLiveData, NetworkObserverMode networkObserverMode) {
        super(networkErrorLiveData, secondaryErrorLiveData, networkObserverMode);
        this.viewModel = authorizationViewModel;
        this.email = email;
        this.password = password;
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public void onErrorHook(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.viewModel.onAuthorizationError(error, new GdprSourceType.EmailLogin(this.email, this.password));
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public void handleResult(Object result) {
        ((Boolean) result).booleanValue();
        AuthorizationViewModel authorizationViewModel = this.viewModel;
        ViewTag viewTag = authorizationViewModel._sourceViewTag;
        // Analytics is skipped when no source view tag was set, yet success is reported in both
        // cases.
        if (viewTag != null) {
            h3_2 analyticsEvent = new h3_2("user_logged_in", 25);
            analyticsEvent.t("source_view_tag", viewTag.getTag());
            analyticsEvent.t("authorization_type", "email");
            AnalyticsEventLogger.logEvent(analyticsEvent);
        }
        authorizationViewModel.onAuthorizationSuccess();
    }
}
