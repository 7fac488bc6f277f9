/*
 * Error consumer for refreshing notifications; the throwable is left unhandled.
 */
package com.quaderel.app.ui.main

object RefreshNotificationsErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
