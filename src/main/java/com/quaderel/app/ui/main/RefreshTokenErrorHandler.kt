/*
 * Error consumer for the token refresh; no action follows a failure.
 */
package com.quaderel.app.ui.main

object RefreshTokenErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
