/*
 * Routes a fixed integer id to one of several static AuthorizationViewModel helpers, so one class
 * can act as either an RxJava Function or Consumer in the authorization chains. The id and the
 * Kotlin handler are set once at construction. Both apply and accept read them, and each helper
 * receives the handler unchanged.
 */
package authorization.state;

import com.quaderel.app.ui.global.authorize.AuthorizationViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

public final class AuthorizationDispatcher implements Function<Object, Object>, Consumer {

    /**
     * Picks the branch in both apply and accept; ids 8 and 9 have dedicated branches only in
     * accept.
     */
    public final int dispatchId;
    public final Function1 handler;

    public AuthorizationDispatcher(int dispatchId, Function1 handler) {
        this.dispatchId = dispatchId;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        // Any id without its own case, including 8, 9 and negative values, falls to
        // applySendFcmRegistrationToken, so an added id must get a case above default.
        switch (this.dispatchId) {
            case 0:
                return AuthorizationViewModel.applyLoginWithEmail(value, this.handler);
            case 1:
                return AuthorizationViewModel.applyLoginWithLinkedIn(value, this.handler);
            case 2:
                return AuthorizationViewModel.applyRegister(value, this.handler);
            case 3:
                return AuthorizationViewModel.applyRegisterSecondStep(value, this.handler);
            case 4:
                return AuthorizationViewModel.applyAfterAuthorizationSixth(value, this.handler);
            case 5:
                return AuthorizationViewModel.applyAfterAuthorizationSeventh(value, this.handler);
            case 6:
                return AuthorizationViewModel.applyAfterAuthorizationEighth(value, this.handler);
            case 7:
                return AuthorizationViewModel.applyAfterAuthorizationNinth(value, this.handler);
            case 10:
                return AuthorizationViewModel.applyLoginWithMagicLink(value, this.handler);
            case 11:
                return AuthorizationViewModel.applyLoginWithFacebook(value, this.handler);
            default:
                return AuthorizationViewModel.applySendFcmRegistrationToken(value, this.handler);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Function1 handler = this.handler;
        // Only 8 and 9 reach dedicated view-model helpers; every other id, 13 included, invokes
        // the handler directly with the emitted value.
        switch (this.dispatchId) {
            case 8:
                AuthorizationViewModel.acceptAfterAuthorization(value, handler);
                return;
            case 9:
                AuthorizationViewModel.acceptAfterAuthorizationEleventh(value, handler);
                return;
            default: {
                // Throws NullPointerException before invoke when the handler was constructed as
                // null.
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(handler, "$tmp0");
                handler.invoke(value);
                return;
            }
        }
    }
}
