/*
 * Stateless AuthorizationUIModel singleton, told apart by identity with INSTANCE, since equals is
 * not overridden.
 */
package authorization.state;

import com.quaderel.app.ui.global.authorize.AuthorizationUIModel;

public final class Idle extends AuthorizationUIModel {
    public static final Idle INSTANCE = new Idle();
}
