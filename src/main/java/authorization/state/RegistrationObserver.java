/*
 * Receives the outcome of a user registration request and passes it to AuthorizationViewModel. On
 * failure the error goes along with a Registration GDPR source rebuilt from the stored names,
 * email, password and company id. On success only onAuthorizationSuccess runs, with no analytics
 * logging, unlike the email login observer.
 */
package authorization.state;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType;
import app.networkstate.LiveDataSingleObserver;
import app.networkstate.NetworkErrorLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationObserver extends LiveDataSingleObserver {

    public final AuthorizationViewModel viewModel;
    public final String email;
    public final String password;
    public final String firstName;
    public final String lastName;
    /**
     * Boxed, so it may be null and is passed as is into the Registration source.
     */
    public final Integer companyId;

    public RegistrationObserver(AuthorizationViewModel authorizationViewModel, String email, String password, String firstName, String lastName, Integer companyId, NetworkErrorLiveData networkErrorLiveData, NetworkErrorLiveData secondaryErrorLiveData, NetworkObserverMode networkObserverMode) {
        super(networkErrorLiveData, secondaryErrorLiveData, networkObserverMode);
        this.viewModel = authorizationViewModel;
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.companyId = companyId;
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public void onErrorHook(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.viewModel.onAuthorizationError(error, new GdprSourceType.Registration(this.firstName, this.lastName, this.email, this.password, this.companyId));
    }

    @Override // app.networkstate.LiveDataSingleObserver
    public void handleResult(Object result) {
        ((Boolean) result).booleanValue();
        this.viewModel.onAuthorizationSuccess();
    }
}
