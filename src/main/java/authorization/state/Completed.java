/*
 * Stateless AuthorizationUIModel singleton; equals is not overridden, so match it by identity with
 * INSTANCE.
 */
package authorization.state;

import com.quaderel.app.ui.global.authorize.AuthorizationUIModel;

public final class Completed extends AuthorizationUIModel {
    public static final Completed INSTANCE = new Completed();
}
