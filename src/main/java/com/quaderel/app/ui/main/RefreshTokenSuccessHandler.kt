/*
 * Success consumer for the token refresh; the authorization state is dropped.
 */
package com.quaderel.app.ui.main

import app.auth.AuthorizationState as AuthResult

object RefreshTokenSuccessHandler : ((AuthResult) -> Unit) {

    override fun invoke(authResult: AuthResult) {
        // ignore result
    }

}
