/*
 * Error consumer for the Firebase token update; the throwable is discarded.
 */
package com.quaderel.app.ui.main

object UpdateFirebaseTokenErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore
    }

}
