/*
 * Stateless AuthorizationUIModel singleton; without an equals override, compare against INSTANCE
 * by identity.
 */
package authorization.state;

import com.quaderel.app.ui.global.authorize.AuthorizationUIModel;

public final class Loading extends AuthorizationUIModel {
    public static final Loading INSTANCE = new Loading();
}
