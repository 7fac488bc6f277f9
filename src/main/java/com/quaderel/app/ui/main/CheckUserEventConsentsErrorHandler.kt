/*
 * Error consumer for the user event consent check stream; it takes no action.
 */
package com.quaderel.app.ui.main

object CheckUserEventConsentsErrorHandler : ((Throwable) -> Unit) {

    override fun invoke(error: Throwable) {
        // ignore error
    }

}
