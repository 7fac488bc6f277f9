/*
 * Error consumer for the inbox refresh; the failure produces no effect.
 */
package com.quaderel.app.ui.main

object RefreshInboxErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
