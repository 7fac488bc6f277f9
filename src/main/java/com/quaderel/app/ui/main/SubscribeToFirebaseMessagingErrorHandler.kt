/*
 * Error consumer for the Firebase messaging subscription; the throwable is discarded.
 */
package com.quaderel.app.ui.main

object SubscribeToFirebaseMessagingErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
